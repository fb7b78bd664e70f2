/*
 * Holds one answered question's record; questionSeq is its only non-nullable field.
 */
package com.synolor.common.network.bean.response.gf

import com.synolor.framework.network.bean.IGsonBean

data class Answer(
	val correctRatio: Int?,
    val status: String?,
    val questionId: String?,
    val questionSeq: Int,
    val studentAnswerId: String?
): IGsonBean
