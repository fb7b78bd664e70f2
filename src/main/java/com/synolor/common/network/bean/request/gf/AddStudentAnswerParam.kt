/*
 * Request body carrying one student's answer to a question. Every field is nullable with no
 * default, so each one must be passed explicitly, even as null.
 */
package com.synolor.common.network.bean.request.gf

import com.synolor.framework.network.bean.IGsonBean

data class AddStudentAnswerParam(
    val answerTime: Int?,
    val answeringRecordDto: List<AnsweringRecordDto>?,
    val examAnswerId: String?,
    val questionId: String?,
    val type: String?,
    val files: List<Files>?,
    val studentAnswerId: String?,
    val answerFileIds: List<String>?
) : IGsonBean
