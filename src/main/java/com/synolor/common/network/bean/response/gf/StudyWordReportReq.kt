/*
 * Holds a course id, the only field of this word report request.
 */
package com.synolor.common.network.bean.response.gf

import com.synolor.framework.network.bean.IGsonBean

data class StudyWordReportReq(
    val miniClassCourseId: String //课程id
):IGsonBean
