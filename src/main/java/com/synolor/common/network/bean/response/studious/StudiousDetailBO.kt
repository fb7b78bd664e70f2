package com.synolor.common.network.bean.response.studious

import com.google.gson.annotations.SerializedName
import com.synolor.framework.network.bean.IGsonBean

/**
 * @Description 居家学习视频详情
 */
data class StudiousDetailBO(
    @SerializedName("recommendVideo")
    val recommendVideo: ArrayList<StudiousVideoBO> = arrayListOf(),
    @SerializedName("seriesVideoVO")
    val seriesVideo: StudiousDetailSeriesVideoBO?,
    @SerializedName("videoInfo")
    val videoInfo: StudiousVideoBO?
) : IGsonBean
