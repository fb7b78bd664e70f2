/*
 * Gson maps the JSON keys appId, liveUid and rtmToken onto this read-only bean, which carries the
 * credentials returned for a live room.
 */
package com.synolor.common.network.bean.response.curriculum.live.room

import com.google.gson.annotations.SerializedName
import com.synolor.framework.network.bean.IGsonBean

/**
 * Every field is a non-null val, and liveUid is parsed as an Int, matching
 * LiveRoomInfo.MainTeacherLiveUid.liveUid.
 */
data class LiveRoomToken(
    /**
     * "appId": "XXXXXX",
    "liveUid": 123456,
    "rtmToken": "XXXXXX"
     */
    @SerializedName("appId") val appId: String,
    @SerializedName("liveUid") val liveUid: Int,
    @SerializedName("rtmToken") val rtmToken: String
) : IGsonBean
