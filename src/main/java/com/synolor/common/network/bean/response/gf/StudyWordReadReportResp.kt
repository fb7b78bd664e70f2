/*
 * Carries how many times a student completed word reading.
 */
package com.synolor.common.network.bean.response.gf

import com.synolor.framework.network.bean.IGsonBean

data class StudyWordReadReportResp(
    val studentId: String, //学生id
    val wordReadCompleteTimes: Int
) : IGsonBean
