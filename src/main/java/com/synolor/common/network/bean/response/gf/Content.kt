/*
 * Holds one blank-answer entry, which can also go through Java serialization; richTextContent and
 * unit may be null, and isCorrect is a String, not a Boolean.
 */
package com.synolor.common.network.bean.response.gf

import com.synolor.framework.network.bean.IGsonBean

import java.io.Serializable

data class Content(
    val blankAnswerContentId: String,
    val blankAnswerId: String,
    val content: String,
    val isCorrect: String,
    val questionId: String,
    val richTextContent: String?,
    val sort: Int,
    val unit: String?
) : IGsonBean,  Serializable
