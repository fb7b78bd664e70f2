/*
 * Holds one streamed chat piece, with Gson's SerializedName mapping the snake_case keys is_final
 * and is_from_self onto these fields.
 */
package com.synolor.common.network.bean.response.gf

import com.google.gson.annotations.SerializedName
import com.synolor.framework.network.bean.IGsonBean

data class ChatStreamContentResp(
    val content: String,
    @SerializedName("is_final")
    val isFinal: Boolean,
    @SerializedName("is_from_self")
    val isFromSelf: Boolean
) : IGsonBean
