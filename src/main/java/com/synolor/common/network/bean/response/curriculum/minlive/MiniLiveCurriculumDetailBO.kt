/*
 * Holds the details of a small-class live room as Gson reads them from JSON: connection ids and
 * tokens, the room, its start time and duration, a recording URL and the live state. Every
 * property has a default, so a field missing from the response keeps that default.
 */
package com.synolor.common.network.bean.response.curriculum.minlive

import com.google.gson.annotations.SerializedName
import com.synolor.framework.network.bean.IGsonBean

/**
 * 小班直播课-直播间详情
 */
data class MiniLiveCurriculumDetailBO(
        @SerializedName("agoraAppId")
        val agoraAppId: String? = null,
        @SerializedName("appIdentifier")
        val appIdentifier: String? = null,
        @SerializedName("duration")
        val duration: Int = 0,
        @SerializedName("liveId")
        val liveId: Int? = null,
        @SerializedName("onlineMiniCourseId")
        val onlineMiniCourseId: Int? = null,
        @SerializedName("recordUrl")
        val recordUrl: String = "",
        @SerializedName("region")
        val region: String? = null,
        @SerializedName("roomId")
        val roomId: String? = null,
        @SerializedName("roomName")
        val roomName: String = "",
        @SerializedName("roomToken")
        val roomToken: String? = null,
        @SerializedName("rtmToken")
        val rtmToken: String? = null,
        @SerializedName("startTime")
        val startTime: Long = 0,
        @SerializedName("liveStatus")
        val liveStatus: Int = STATE_BEFORE_CLASS,
        @SerializedName("xhBossId")
        val xhBossId: String = "",
) : IGsonBean {
    /**
     * Values for liveStatus. When the response leaves liveStatus out, it stays at
     * STATE_BEFORE_CLASS (0), so a room with no state reads as not yet started.
     */
    companion object {
        const val STATE_BEFORE_CLASS = 0 // 课前
        const val STATE_IN_CLASS = 1 // 上课中
        const val STATE_AFTER_CLASS = 2 // 课后
    }
}
