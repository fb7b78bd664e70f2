package com.synolor.common.network.bean.response.common.singsound

import com.google.gson.annotations.SerializedName
import com.synolor.framework.network.bean.IGsonBean
import java.util.ArrayList

/**
 * 评测结果实体类，T为评测明细的实体类型
 */
data class SingSoundResultBean<T>(
    /**
     * 评测语句实际声音时长
     */
    @SerializedName("wavetime") val wavetime: Int = 0,

    /**
     * overall为最终总分
     */
    @SerializedName("overall") val overall: Float = 0F,

    /**
     * 发音评分
     */
    @SerializedName("pron") val pron: Float = 0F,

    /**
     * 完整性评分
     */
    @SerializedName("integrity") val integrity: Float = 0F,

    /**
     * 流利度评分
     */
    @SerializedName("fluency") val fluency: Float = 0F,

    /**
     * 准确度评分
     */
    @SerializedName("accuracy") val accuracy: Float = 0F,

    /**
     * 多项分数明细结果数组
     */
    @SerializedName("details") val details: ArrayList<T>? = null,

    /**
     * 录音信息info
     */
    @SerializedName("info") val info: SingSoudRecordInfo? = null
) : IGsonBean
