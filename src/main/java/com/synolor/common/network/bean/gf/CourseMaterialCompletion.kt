package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean

import java.io.Serializable

/**
 * 完成情况
 */
data class CourseMaterialCompletion(
    val miniClassCourseId: String,  // 小班课课程id
    val courseNum: Int,  // 课次
    val textbookContentId: String,  // 正文id
    val studentId: String,  // 学生id
    val havePreview: Boolean = false,  // 是否有预习
    val previewCount: Int = 0,  // 多少个预习
    val previewCompleteCount: Int = 0,  // 多少个预习完成
    val haveAfterClassExplain: Boolean = false,  // 是否有课后讲解
    val afterClassExplainCount: Int = 0,  // 多少个课后讲解
    val afterClassExplainCompleteCount: Int = 0,  // 多少个课后讲解完成
    val haveWordReview: Boolean = false,  // 是否有单词回顾
    val isWordReviewComplete: Boolean = false,  // 单词回顾是否完成
    val haveSentenceReview: Boolean = false,  // 是否有造句回顾
    val isSentenceReviewComplete: Boolean = false,  // 造句回顾是否完成
    val isFreeReadComplete: Boolean = false,  // 课程自由读是否完成
    val haveAiRead: Boolean = false,  // 是否有AI带读
    val isAiReadComplete: Boolean = false,  // AI带读是否完成
    val isPreAiReadComplete: Boolean = false,  // 预习AI带读是否完成
    val isWordCardComplete: Boolean = false,   //单词卡是否已完成

    val isWordLearningComplete: Boolean = false,
    val isWordTestComplete: Boolean = false,
    val isWordReadComplete: Boolean = false
) : IGsonBean,Serializable
