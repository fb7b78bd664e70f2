/*
 * Pairs one answering session's question list with its answer ID and exam paper ID; every field
 * may be null.
 */
package com.synolor.common.network.bean.response.gf

import com.synolor.framework.network.bean.IGsonBean

data class AnswerQuestionVoResp(
    /**
     * 答题ID
     */
    val examAnswerId: String?,

    /**
     * 试卷ID
     */
    val examPaperId : String?,

    /**
     * 该次答题的试题列表
     */
    val questions : List<Question>?

) : IGsonBean
