/*
 * Request body naming the chat session to end.
 */
package com.synolor.common.bean

import com.synolor.framework.network.bean.IGsonBean

data class EndChatSessionReq(
    val aiChatSessionId: String
):IGsonBean
