package com.synolor.common.network.bean.response.curriculum.live.room.rtm

import com.google.gson.annotations.SerializedName
import com.synolor.framework.network.bean.IGsonBean

/**
 * 删除消息bo
 */
data class RTMDeleteChatBO(
    @SerializedName("messageId")
    val messageId: String
) : IGsonBean
