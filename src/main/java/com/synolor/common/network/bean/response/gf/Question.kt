/*
 * Carries one question's ids, an Int correctRatio and a status string, with every field nullable.
 */
package com.synolor.common.network.bean.response.gf

import com.synolor.framework.network.bean.IGsonBean

data class Question(
    val questionId: String?,
    val studentAnswerId: String?,
    val correctRatio: Int?,
    val status: String?
) : IGsonBean
