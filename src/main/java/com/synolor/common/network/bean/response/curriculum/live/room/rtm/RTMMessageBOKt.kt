/*
 * Converts RTMMessageBO to and from JSON, building a new Gson on every call that writes nulls,
 * applies GsonNullFactory and routes RTMMessageBO through RTMMessageTypeAdapter. The constants
 * below are the codes that ChatCmdType and NoticeType allow, and Java callers reach everything
 * here through RTMMessageBOKt.
 */
@file:JvmName("RTMMessageBOKt")

package com.synolor.common.network.bean.response.curriculum.live.room.rtm

import com.google.gson.GsonBuilder
import com.synolor.common.network.retrofit.GsonNullFactory

fun toJson(rtmMessageBO: RTMMessageBO): String {
    // serializeNulls writes null fields as explicit JSON nulls instead of leaving them out.
    return GsonBuilder().serializeNulls().registerTypeAdapterFactory(GsonNullFactory())
        .registerTypeAdapter(RTMMessageBO::class.java, RTMMessageTypeAdapter())
        .create().toJson(rtmMessageBO)
}

fun fromJson(rtmMessageJsonString: String): RTMMessageBO {
    return GsonBuilder().serializeNulls().registerTypeAdapterFactory(GsonNullFactory())
        .registerTypeAdapter(RTMMessageBO::class.java, RTMMessageTypeAdapter())
        .create().fromJson(rtmMessageJsonString, RTMMessageBO::class.java)
}

/**
 * cmdType 表示信令类型：
 * 1：发送聊天消息
 * 3：课堂信息改变
 * 4: 删除消息
 */
const val CHAT = 1// 聊天
const val REMOVE = 2
const val ROOM_INFO_CHANGED = 3
const val DELETE_CHAT = 4
const val STUDENT_ACTIVE = 5

const val NOTICE = 2

// NoticeType
const val ERROR = -1
const val CREATE = 1
const val ACTIVE = 1
const val INACTIVE = 2
const val OFFLINE = 3
