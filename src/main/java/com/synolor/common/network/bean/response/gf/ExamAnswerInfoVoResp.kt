/*
 * Carries the identifiers of one exam answer event decoded from JSON; every field is a nullable
 * string.
 */
package com.synolor.common.network.bean.response.gf

import com.synolor.framework.network.bean.IGsonBean

data class ExamAnswerInfoVoResp(
    val eventId: String?,
    val eventType: String?,
    val examAnswerId: String?,
    val examPaperId: String?,
    val studentAnsweringId: String?,
    val studentId: String?,
    val userId: String?
): IGsonBean
