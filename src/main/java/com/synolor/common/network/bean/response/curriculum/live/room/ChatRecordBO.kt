package com.synolor.common.network.bean.response.curriculum.live.room

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.synolor.framework.network.bean.IGsonBean

/**
 * identity, messageId and state stay mutable after parsing; state lacks SerializedName so Gson
 * matches its field name; identity defaults to 1.
 */
data class ChatRecordBO(
        @SerializedName("channelName") val channelName: String = "",
        @SerializedName("chatTime") val chatTime: Long = 0,
        @SerializedName("content") val content: String = "",
        @SerializedName("identity") var identity: Int = 1,
        @SerializedName("liveId") val liveId: Int = 0,
        @SerializedName("liveUid") val liveUid: Int = 0,
        @SerializedName("userId") val userId: String = "",
        @SerializedName("userName") val userName: String = "",
        @SerializedName("messageId") var messageId: String = "",
        @Expose
        var state: Int = 0, // 消息的发送状态
): IGsonBean
