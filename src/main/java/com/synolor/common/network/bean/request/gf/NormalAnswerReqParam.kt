/*
 * Answer request parameters; answerTime is required, every other field is nullable.
 */
package com.synolor.common.network.bean.request.gf

import com.synolor.framework.network.bean.IGsonBean

/**
 * Start and end times are strings, unlike the Long answerTime.
 */
data class NormalAnswerReqParam (
        val answerTime: Long, //答题耗时
        val endTime: String?,
        val examPaperId: String?,
        val groupId: String?,
        val miniClassCourseId: String?,
        val questionId: String?,
        val startTime: String?,
        val studentAnswer: String?,
        val studentAnswerAlias: String?
        ):IGsonBean
