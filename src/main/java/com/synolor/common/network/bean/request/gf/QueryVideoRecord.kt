/*
 * Holds a non-null list of miniClassCourseIds in an IGsonBean data class.
 */
package com.synolor.common.network.bean.request.gf

import com.synolor.framework.network.bean.IGsonBean

data class QueryVideoRecord(
    val miniClassCourseIds:List<String>
):IGsonBean
