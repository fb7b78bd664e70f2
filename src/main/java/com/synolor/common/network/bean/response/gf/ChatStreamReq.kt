/*
 * Bundles message text with the textbook resource, session and message ids.
 */
package com.synolor.common.network.bean.response.gf

import com.synolor.framework.network.bean.IGsonBean

data class ChatStreamReq(
    val content: String,
    val textbookContentResourceId: String,
    val sessionId: String,
    val messageId: String
) : IGsonBean
