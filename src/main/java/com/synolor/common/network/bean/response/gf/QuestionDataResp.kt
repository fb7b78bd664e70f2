/*
 * Holds one question's stem, difficulty, options, correct options, tags and analysis as nullable
 * fields, and implements IGsonBean.
 */
package com.synolor.common.network.bean.response.gf

import com.synolor.framework.network.bean.IGsonBean

data class QuestionDataResp(
    val analysis: String?,
    val difficulty: String?,
    val layoutType: String?,
    val questionCorrectOptionVoList: List<QuestionCorrectOptionVo>?,
    val questionId: String?,
    val questionOptionVoList: List<QuestionOptionVo>?,
    val questionStem: String?,
    val status: String?,
    val tagList: List<Tag>?,
    val type: String?
) : IGsonBean {
    /**
     * Declared in the body, so the generated equals, hashCode, toString and copy ignore it; it
     * starts as null.
     */
    var examAnswerId: String? = null
}
