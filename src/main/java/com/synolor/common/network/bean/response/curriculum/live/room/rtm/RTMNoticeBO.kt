/*
 * Payload of a cmd 2 message, with a type that defaults to 2 and a text.
 */
package com.synolor.common.network.bean.response.curriculum.live.room.rtm

import com.google.gson.annotations.SerializedName
import com.synolor.framework.network.bean.IGsonBean

data class RTMNoticeBO(
    @SerializedName("type")
    val type: Int = 2,
    @SerializedName("text")
    val text: String = ""
): IGsonBean
