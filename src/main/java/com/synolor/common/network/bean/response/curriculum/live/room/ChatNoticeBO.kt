/*
 * Gson bean pairing a live room's notice text with its channel name, id and live id; its defaults
 * give a no-arg constructor.
 */
package com.synolor.common.network.bean.response.curriculum.live.room

import com.google.gson.annotations.SerializedName
import com.synolor.framework.network.bean.IGsonBean

data class ChatNoticeBO(
        @SerializedName("channelName") val channelName: String = "",
        @SerializedName("id") val id: Int = 0,
        @SerializedName("liveId") val liveId: Int = 0,
        @SerializedName("notice") val notice: String = ""
) : IGsonBean
