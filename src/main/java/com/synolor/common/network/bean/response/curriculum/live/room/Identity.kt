package com.synolor.common.network.bean.response.curriculum.live.room

import androidx.annotation.IntDef

//聊天消息发送者身份
@IntDef(ME, OTHER_STUDENT, TUTOR, TEACHER)
@Retention(AnnotationRetention.SOURCE)
annotation class Identity
