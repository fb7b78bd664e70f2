/*
 * Carries only a list of miniClassCourseIds, which may be empty.
 */
package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean

data class StudentLiveCourseParmas(
    val miniClassCourseIds: List<String>
) : IGsonBean
