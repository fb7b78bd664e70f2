package com.synolor.common.network.bean.response.studious

import com.google.gson.annotations.SerializedName
import com.synolor.framework.network.bean.IGsonBean

/**
 * @Description 居家学习视频详情系列课视频
 */
data class StudiousDetailSeriesVideoBO(
    @SerializedName("title")
    val title: String = "",
    @SerializedName("seriesVideoId")
    val seriesVideoId: Long = -1L,
    @SerializedName("src")
    val src: String = "",
    @SerializedName("detail")
    val detail: String = "",
    @SerializedName("seriesVideoList")
    val seriesVideoList: ArrayList<StudiousVideoBO> = arrayListOf()
) : IGsonBean
