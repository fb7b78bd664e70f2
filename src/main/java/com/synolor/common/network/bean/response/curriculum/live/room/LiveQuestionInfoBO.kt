package com.synolor.common.network.bean.response.curriculum.live.room

import com.google.gson.annotations.SerializedName
import com.synolor.framework.network.bean.IGsonBean

/**
 * 答题题目信息
 */
data class LiveQuestionInfoBO(
    // 直播课答题和题目的关联id
    @SerializedName("questionRelId")
    val questionRelId: Int = 0,
    // 题目的选项内容
    @SerializedName("options")
    val options: ArrayList<String> = ArrayList(),
    // 题目类型:1 单选;2 判断
    @SerializedName("questionType")
    val questionType: Int = SINGLE_CHOOSE,
    // 题目的正确答案
    @SerializedName("rightAnswer")
    val rightAnswer: ArrayList<String> = ArrayList()
) : IGsonBean
