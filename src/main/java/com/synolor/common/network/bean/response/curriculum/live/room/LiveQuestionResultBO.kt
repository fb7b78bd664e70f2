package com.synolor.common.network.bean.response.curriculum.live.room

import com.google.gson.annotations.SerializedName
import com.synolor.framework.network.bean.IGsonBean

/**
 * 直播课答题结果汇总信息
 */
data class LiveQuestionResultBO(
    // 答题id
    @SerializedName("answerId")
    val answerId: Int = 0,
    // 题目答题结果列表
    @SerializedName("answerResultInfos")
    val answerResultInfos: ArrayList<LiveQuestionAnswerResultBO>?,
    // 排名列表
    @SerializedName("rankInfos")
    val rankInfos: ArrayList<RankInfoBO>?
) : IGsonBean
