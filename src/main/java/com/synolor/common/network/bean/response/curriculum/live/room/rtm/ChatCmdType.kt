package com.synolor.common.network.bean.response.curriculum.live.room.rtm

import androidx.annotation.IntDef

/**
 * cmdType
 */
@IntDef(CHAT, REMOVE, ROOM_INFO_CHANGED, DELETE_CHAT, STUDENT_ACTIVE)
@Retention(AnnotationRetention.SOURCE)
annotation class ChatCmdType
