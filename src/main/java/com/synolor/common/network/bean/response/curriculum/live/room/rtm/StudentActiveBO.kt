package com.synolor.common.network.bean.response.curriculum.live.room.rtm

import com.google.gson.annotations.SerializedName
import com.synolor.framework.network.bean.IGsonBean

/**
 * 学生活跃状态
 */
data class StudentActiveBO(
    @SerializedName("status")
    @StudentActiveStatus
    val status: Int = 2,
    @SerializedName("liveUid")
    val liveUid: Int = 0,
): IGsonBean
