/*
 * Wraps the single course student paper record id returned by a response.
 */
package com.synolor.common.network.bean.response.gf

import com.synolor.framework.network.bean.IGsonBean

data class CourseStudentPaperRecordIdResp (
    val courseStudentPaperRecordId: String,
) : IGsonBean
