/*
 * One stream event: a type tag, an optional payload and message id.
 */
package com.synolor.common.bean

import com.synolor.framework.network.bean.IGsonBean

data class ChatStreamResp(
    val type: String,
    val payload: ChatStreamContentResp?,
    val message_id: String?
):IGsonBean
