/*
 * Carries one exam grade event decoded from JSON, holding the grade values, their source and a
 * url, all as nullable strings.
 */
package com.synolor.common.network.bean.response.gf

import com.synolor.framework.network.bean.IGsonBean

data class ExamGradeInfoVoResp(
    val eventId: String?,
    val eventType: String?,
    val examGradeId: String?,
    val grade: String?,
    val gradeContent: String?,
    val gradeId: String?,
    val sourceId: String?,
    val sourceType: String?,
    val url: String?
): IGsonBean
