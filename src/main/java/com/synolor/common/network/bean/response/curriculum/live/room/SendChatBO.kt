/*
 * Carries the reply to sending a chat message: the message id, whether sensitive words were found,
 * and which words they were.
 */
package com.synolor.common.network.bean.response.curriculum.live.room

import com.google.gson.annotations.SerializedName
import com.synolor.framework.network.bean.IGsonBean

/**
 * The defaults mark a message as containing sensitive words, with an empty id and empty list.
 */
data class SendChatBO(
    @SerializedName("messageId")
    val messageId: String = "",
    @SerializedName("hasSensitiveWord")
    val hasSensitiveWord: Boolean = true,
    @SerializedName("sensitiveWordList")
    val sensitiveWordList: ArrayList<String> = arrayListOf()
) : IGsonBean
