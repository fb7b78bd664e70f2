/*
 * Reports which of four word-review stages one student has finished in a course.
 */
package com.synolor.common.network.bean.response.gf

import com.synolor.framework.network.bean.IGsonBean

/**
 * Each stage flag is set independently.
 */
data class WordReviewLearnStatusResp(
    val studentId: String,
    val miniClassCourseId: String,
    val isWordCardComplete: Boolean,//是否学习卡片完成（卡片学习）
    val isWordLearningComplete: Boolean,//是否微学完成（微学）
    val isWordTestComplete: Boolean,//是否小节完成（测试、默写）
    val isWordReadComplete: Boolean,//是否朗读打卡
) : IGsonBean
