/*
 * Request body sending one message's text within a chat session.
 */
package com.synolor.common.bean

import com.synolor.framework.network.bean.IGsonBean

data class ChatStreamReq(
    val aiChatSessionId: String,
    val messageId: String,
    val content: String
):IGsonBean
