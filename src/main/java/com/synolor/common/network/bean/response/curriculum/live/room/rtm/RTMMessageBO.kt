package com.synolor.common.network.bean.response.curriculum.live.room.rtm

import com.google.gson.annotations.SerializedName
import com.synolor.framework.network.bean.IGsonBean

/**
 * RTM 消息
 */
data class RTMMessageBO(
    @SerializedName("cmd")
    val cmd: Int = -1,
    var dynamicData: Any,
    @SerializedName("channelId")
    val channelId: String
) : IGsonBean
