package com.synolor.common.network.bean.response.curriculum.live.room

import com.google.gson.annotations.SerializedName
import com.synolor.framework.network.bean.IGsonBean

/**
 * 课堂内答题结果汇总列表
 */
data class LiveQuestionAnswerResultBO(
    // 答题统计信息
    @SerializedName("answerStat")
    val answerStat: AnswerStatBO?,
    // 简版题目信息
    @SerializedName("simpleQuestionInfo")
    val simpleQuestionInfo: LiveQuestionInfoBO?,
    // 学生答题结果信息
    @SerializedName("studentAnswerInfo")
    val studentAnswerInfo: StudentAnswerInfoBO?
) : IGsonBean
