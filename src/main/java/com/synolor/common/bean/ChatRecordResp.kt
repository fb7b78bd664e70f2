/*
 * Holds one stored chat message with its role, optional audio URL and audio length in seconds.
 */
package com.synolor.common.bean

import com.synolor.framework.network.bean.IGsonBean

data class ChatRecordResp(
    val enAiChatRecordId: String,
    val role: String,
    val audioUrl: String?,
    val content: String,
    val messageId: String,
    val createTime: String,
    val audioSecond: Int = 0
):IGsonBean
