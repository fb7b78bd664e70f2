package com.synolor.common.network.bean.response.curriculum.live.room

import com.google.gson.annotations.SerializedName
import com.synolor.framework.network.bean.IGsonBean

import java.util.ArrayList

/**
 * @param status 0表示未开播，1表示直播中，2表示已结束
 * @param rtsPullUrl 使用rts技术的拉流地址
 * @param recordUrl 直播结束后的回放地址
 * @param pullStreamType 0://m3u8直接拉流 1://拉流地址为rts 2:rtc拉流
 * @param preStartTime 预计开始时间
 * @param preEndTime 预计结束时间
 * @param onlineCourseId 关联课程id
 * @param mainTeacherLiveUid 主讲老师数组 uidType 音频:0,视频:1,视频音频(推普通流):2 ，屏幕:3 ,辅助摄像头:4
 * @param mainTeacherId 主讲老师id
 * @param mainTeacherName 主讲老师名字
 * @param liveName 直播标题
 * @param liveId 直播间主键
 * @param channelName 大班课频道名
 * @param commChannelName 小班课频道名
 * @param normalPullUrl 普通m3u8拉流地址
 * @param anchorPushStatus 0：未开始推流，1：推流中
 * @param anchorOnlineStatus 0离线 1在线
 */
data class LiveRoomInfo(
    @SerializedName("anchorOnlineStatus") val anchorOnlineStatus: Int,
    @SerializedName("anchorPushStatus") val anchorPushStatus: Int,
    @SerializedName("channelName") val channelName: String,
    @SerializedName("commChannelName") val commChannelName: String,
    @SerializedName("liveId") val liveId: Int,
    @SerializedName("liveName") val liveName: String,
    @SerializedName("mainTeacherId") val mainTeacherId: String,
    @SerializedName("mainTeacherLiveUid") val mainTeacherLiveUid: ArrayList<MainTeacherLiveUid>,
    @SerializedName("mainTeacherName") val mainTeacherName: String,
    @SerializedName("normalPullUrl") val normalPullUrl: String,
    @SerializedName("onlineCourseId") val onlineCourseId: Int,
    @SerializedName("preEndTime") val preEndTime: String,
    @SerializedName("preStartTime") val preStartTime: String,
    @SerializedName("recordUrl") val recordUrl: String,
    @SerializedName("rtsPullUrl") val rtsPullUrl: String,
    @SerializedName("mainRtcChannelName") val mainRtcChannelName: String,
    @SerializedName("pullStreamType") val pullStreamType: Int,
    @SerializedName("status") val status: Int
) : IGsonBean {

    companion object {
        /**
         * 主讲老师的视频状态
         */
        const val CAMERA_STATUS_SHOW = 1
        const val CAMERA_STATUS_HIDE = 0

        /**
         * 0://m3u8直接拉流 1://拉流地址为rts 2:rtc拉流
         */
        const val PULL_STREAM_TYPE_M3U8 = 0
        /**
         * With 0 the player pulls normalPullUrl as m3u8, and with 1 it pulls rtsPullUrl.
         */
        const val PULL_STREAM_TYPE_RTS = 1
        const val PULL_STREAM_TYPE_RTC = 2

        /**
         * 0:未开播 1:直播中 2:已结束
         */
        const val STATUS_LIVING = 1
        /**
         * 0 means the live has not started yet, not that it was stopped. Finished lives use
         * STATUS_END (2), and the three constants follow the status field's values.
         */
        const val STATUS_STOP = 0
        const val STATUS_END = 2

        /**
         * 主讲老师推流状态
         */
        const val PUSH_STATUS_STOP = 0
        /**
         * These match anchorPushStatus. anchorOnlineStatus also uses 0 and 1, but there they mean
         * offline and online.
         */
        const val PUSH_STATUS_START = 1
    }

    /**
     * There is one entry per stream the main teacher publishes. uidType is 0 for audio, 1 for
     * video, 2 for combined audio and video, 3 for screen, and 4 for the auxiliary camera.
     */
    data class MainTeacherLiveUid(
        @SerializedName("liveUid") val liveUid: Int,
        @SerializedName("uidType") val uidType: Int
    ) : IGsonBean
}
