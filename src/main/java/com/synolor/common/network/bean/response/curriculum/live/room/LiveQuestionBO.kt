package com.synolor.common.network.bean.response.curriculum.live.room

import com.google.gson.annotations.SerializedName
import com.synolor.framework.network.bean.IGsonBean

/**
 * 课堂内答题bean
 */
data class LiveQuestionBO(
    // 答题id
    @SerializedName("answerId")
    val answerId: Int = 0,
    // 答题时间
    @SerializedName("startTime")
    val startTime: String,
    // 答案结束倒计时时间
    @SerializedName("endTime")
    val endTime: String = "",
    // 是否提交答案
    @SerializedName("hasCommit")
    var hasCommit: Int = DID_NOT_COMMIT,
    // 答题状态: 1 发送题目 ; 2 答案已培训; 3 老师结束答题; 4 全体学员完成答题; 5老师取消了本次答题
    @SerializedName("status")
    val status: Int = QUESTION_TEACHER_CANCEL,
    // 直播课单id
    @SerializedName("onlineCourseId")
    val onlineCourseId: Int,
    // 题目信息列表
    @SerializedName("questionInfos")
    val questionInfos: ArrayList<LiveQuestionInfoBO>?,
    //答题结果
    @SerializedName("answerResult")
    val answerResult: LiveQuestionResultBO?
) : IGsonBean
