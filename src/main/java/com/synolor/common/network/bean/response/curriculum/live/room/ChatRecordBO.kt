/*
 * Gson bean for one live-room chat message, with sender identity and send state in mutable fields
 * coded by the constants below.
 */
package com.synolor.common.network.bean.response.curriculum.live.room

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.synolor.framework.network.bean.IGsonBean

/**
 * Defaults give a no-arg constructor, so identity falls back to OTHER_STUDENT and state to
 * STATE_SUCCESSED.
 */
data class ChatRecordBO(
        @SerializedName("channelName") val channelName: String = "",
        @SerializedName("chatTime") val chatTime: Long = 0,
        @SerializedName("content") val content: String = "",
        @SerializedName("identity") var identity: Int = OTHER_STUDENT,
        @SerializedName("liveId") val liveId: Int = 0,
        @SerializedName("liveUid") val liveUid: Int = 0,
        @SerializedName("userId") val userId: String = "",
        @SerializedName("userName") val userName: String = "",
        @SerializedName("messageId") var messageId: String = "",
        @Expose
        var state: Int = STATE_SUCCESSED, // 消息的发送状态
): IGsonBean

/**
 * Values held in state; two separate failure codes keep network and SDK failures apart.
 */
const val STATE_SUCCESSED = 0
const val STATE_UPLOADING = 1
const val STATE_FAILED_NET = 2 //网络失败
const val STATE_FAILED_SDK = 3 //信鸽失败

/**
 * Values held in identity; SYSTEM_MESSAGE uses -1, outside the 0 to 3 sender range.
 */
const val ME = 0 //自己的消息
const val OTHER_STUDENT = 1 //别的学生的消息
const val TUTOR = 2           //whiteboardadminer/班导
const val TEACHER = 3       //老师
const val SYSTEM_MESSAGE = -1
