/*
 * Request body pairing a studentTestId with a voiceId, which Gson writes as two integer fields.
 */
package com.synolor.common.network.bean.request.curriculum.ten.khlx

import com.google.gson.annotations.SerializedName
import com.synolor.framework.network.bean.IGsonBean

data class KHLXVoiceReadedParams(
        @SerializedName("studentTestId")
        val studentTestId: Int,
        @SerializedName("voiceId")
        val voiceId: Int
): IGsonBean
