package com.synolor.common.network.bean.response.common.singsound

import com.google.gson.annotations.SerializedName
import com.synolor.framework.network.bean.IGsonBean

/**
 * 流畅度评分信息
 */
data class SingSoundDetailFluencyBean(
    /**
     * 流畅度分数
     */
    @SerializedName("overall") val overall: Float,

    /**
     * 停顿次数
     */
    @SerializedName("pause") val pause: Int,

    /**
     * 语速
     */
    @SerializedName("speed") val speed: Int
) : IGsonBean
