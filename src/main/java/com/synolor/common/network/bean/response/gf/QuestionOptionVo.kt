/*
 * Carries a question option's text, correctness flag, alias, id and integer order number.
 */
package com.synolor.common.network.bean.response.gf

import com.synolor.framework.network.bean.IGsonBean

data class QuestionOptionVo(
    val content: String?,
    val isCorrect: String?,
    val optionAlias: String?,
    val questionOptionId: String?,
    val seq: Int
):IGsonBean
