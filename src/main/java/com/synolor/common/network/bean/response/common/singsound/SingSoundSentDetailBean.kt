/*
 * Holds one evaluated sentence as Gson maps it from JSON: its score, original text, nested fluency
 * scores and per-word details, usable as the detail type T of SingSoundResultBean.
 */
package com.synolor.common.network.bean.response.common.singsound

import com.google.gson.annotations.SerializedName
import com.synolor.framework.network.bean.IGsonBean
import java.util.ArrayList

data class SingSoundSentDetailBean(
    /**
     * 句子评分
     */
    @SerializedName("score") val score: Float,

    /**
     * 句子原文
     */
    @SerializedName("text") val text: String,

    /**
     * 流畅度评分
     */
    @SerializedName("fluency") val fluency: SingSoundDetailFluencyBean,

    /**
     * 单词详情
     */
    @SerializedName("snt_details") val snt_details: ArrayList<SingSoundWordDetailBean>
) : IGsonBean
