/*
 * Carries one streamed text chunk; Gson reads the JSON keys is_final and is_from_self into the two
 * flags.
 */
package com.synolor.common.bean

import com.google.gson.annotations.SerializedName
import com.synolor.framework.network.bean.IGsonBean

data class ChatStreamContentResp(
    val content: String?,
    @SerializedName("is_final")
    val isFinal: Boolean,
    @SerializedName("is_from_self")
    val isFromSelf: Boolean
):IGsonBean
