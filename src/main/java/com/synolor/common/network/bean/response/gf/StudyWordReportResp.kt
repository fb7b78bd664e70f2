/*
 * Holds right, wrong and completed counts for both word learning and word testing.
 */
package com.synolor.common.network.bean.response.gf

import com.synolor.framework.network.bean.IGsonBean

/**
 * All six counts are non-null Ints with no default values.
 */
data class StudyWordReportResp(
    val wordLearningRightCount: Int,//单词学习正确数
    val wordLearningWrongCount: Int,//单词学习错误数
    val wordLearningCompleteCount: Int,//单词学习完成数
    val wordTestRightCount: Int,//单词测试正确数
    val wordTestWrongCount: Int,//单词测试错误数
    val wordTestCompleteCount: Int//单词测试完成数
) : IGsonBean
