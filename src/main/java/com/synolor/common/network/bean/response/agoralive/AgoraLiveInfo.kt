/*
 * Maps a live-class server payload, through Gson field names, into an immutable object holding the
 * Agora app id, room, signalling token, timing, status codes and a nested video encoding config.
 * Status and course type stay raw integers to be read against the companion constants, and the
 * nested config holds plain numbers for encoder width, height, frame rate and bitrate.
 */
package com.synolor.common.network.bean.response.agoralive

import com.google.gson.annotations.SerializedName
import com.synolor.framework.network.bean.IGsonBean

/**
 * 描述：声网直播信息实体类
 */
data class AgoraLiveInfo(
    @SerializedName("agoraAppId")
    val agoraAppId: String? = null, // 声网 AppId
    //课程类型：1正常,2准备课,3临时课
    @SerializedName("courseType")
    val courseType: Int = 0,
    //int 直播时长
    @SerializedName("duration")
    val duration: Int = 0,
    //long 开课时间 time
    @SerializedName("launchStartTime")
    val launchStartTime: Long = 0,
    @SerializedName("liveConfig")
    val liveConfig: AgoraLiveConfig? = null, // 直播分辨率配置
    @SerializedName("liveId")
    val liveId: Int = 0,
    @SerializedName("region")
    val region: String? = null, // 区域标识
    @SerializedName("roomId")
    val roomId: String? = null,
    @SerializedName("roomName")
    val roomName: String = "",
    @SerializedName("rtmToken")
    val rtmToken: String? = null, // 信令Token
    // 课程状态
    @SerializedName("status")
    val status: Int = CLASS_STATE_BEFORE,
    @SerializedName("userId")
    val userId: String = "",
) : IGsonBean {
    /**
     * Plain integer codes only; nothing here checks them, so a status or courseType value outside
     * these sets is kept as received.
     */
    companion object{

        //一对一
        const val BUSINESS_TYPE_ONE = 4

        //小班课
        const val BUSINESS_TYPE_TEN = 3

        /**
         * 当前课程状态: 0上课前，1上课中，2已经下课
         */
        const val CLASS_STATE_BEFORE = 0
        /**
         * Value 0 is also the status default, so an object built without a status reads as before
         * class.
         */
        const val CLASS_STATE_ING = 1
        const val CLASS_STATE_AFTER = 2

        //课程类型常量  1正常 2准备课 3临时课
        const val COURSE_TYPE_NORMAL = 1
        const val COURSE_TYPE_READY = 2
        const val COURSE_TYPE_TEMP = 3
    }

    /**
     * 直播分辨率配置参数
     */
    data class AgoraLiveConfig(
        @SerializedName("videoEncodeBitrate")
        val videoEncodeBitrate: Int = 0,
        @SerializedName("videoEncodeFrameRate")
        val videoEncodeFrameRate: Int = 0,
        @SerializedName("videoEncodeHeight")
        val videoEncodeHeight: Int = 0,
        @SerializedName("videoEncodeWidth")
        val videoEncodeWidth: Int = 0
    ) : IGsonBean
}
