package com.synolor.common.network.bean.request.twoteacher

import com.google.gson.annotations.SerializedName
import com.synolor.framework.network.bean.IGsonBean

/**
 *
 * 看完视频请求
 *
 */
data class TwoTeacherSetVideoWatched(
    @SerializedName("paperVideoId") val paperVideoId: Int,
    @SerializedName("paperPartId") val paperPartId: Int,
) : IGsonBean
