package com.synolor.common.network.bean.response.common.singsound

import com.google.gson.annotations.SerializedName
import com.synolor.framework.network.bean.IGsonBean

/**
 * 录音信息info
 */
data class SingSoudRecordInfo(
    /**
     * 信噪比
     */
    @SerializedName("snr") val snr: Float,

    /**
     * 裁剪比列
     */
    @SerializedName("clip") val clip: Float,

    /**
     * 标识音频音量的大小
     */
    @SerializedName("volume") val volume: Int,

    /**
     * 音频的状态编码
     */
    @SerializedName("tipId") val tipId: Int,
) : IGsonBean
