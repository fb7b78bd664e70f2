package com.synolor.common.network.bean.response.curriculum.live.room

import com.google.gson.annotations.SerializedName
import com.synolor.framework.network.bean.IGsonBean

/**
 * 做题结果 的解析类
 */
data class StudentAnswerInfoBO(
    @SerializedName("correctResult") val correctResult: Int? = null,
    @SerializedName("studentAnswer") val studentAnswer: ArrayList<String>
) : IGsonBean
