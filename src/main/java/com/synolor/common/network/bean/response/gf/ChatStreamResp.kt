/*
 * Pairs a type string with one ChatStreamContentResp payload.
 */
package com.synolor.common.network.bean.response.gf

import com.synolor.framework.network.bean.IGsonBean

data class ChatStreamResp(
    val type: String,
    val payload: ChatStreamContentResp
) : IGsonBean
