/*
 * Carries one question option: its text, correct text, correctness flag, position, id and order.
 */
package com.synolor.common.network.bean.response.gf

import com.synolor.framework.network.bean.IGsonBean

data class QuestionOption(
    val content: String?,
    val correctContent: String?,
    val isCorrect: String?,
    val optionPosition: String?,
    val questionOptionId: String?,
    val seq: Int
) : IGsonBean
