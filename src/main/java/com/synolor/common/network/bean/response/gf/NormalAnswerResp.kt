/*
 * Holds one answer record parsed from a response. Every constructor field is nullable.
 */
package com.synolor.common.network.bean.response.gf

import com.synolor.framework.network.bean.IGsonBean

data class NormalAnswerResp(
    val correctRatio: Int?,
    val answerType: String?,
    val examAnswerId: String?,
    val examPaperId: String?,
    val mistakeFlag: String?,
    val questionId: String?,
    val status: String?,
    val studentAnswerId: String?,
    val studentAnsweringRecordId: String?,
    val studentId: String?,
    val userId: String?
) : IGsonBean{
    /**
     * Declared in the body, so it is left out of the generated equals, hashCode, copy and
     * toString; it starts false.
     */
    var isShowResult = false
}
