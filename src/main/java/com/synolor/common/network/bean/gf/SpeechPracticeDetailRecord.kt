package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean

/**
 * 口语练习记录详情数据
 */
data class SpeechPracticeDetailRecord(
    /** 口语录音记录ID */
    val speechRecordId: String,

    /** 口语练习ID */
    val speechPracticeId: String,

    /** 记录类型 */
    val recordType: String,

    /** 口语内容ID */
    val speechContentId: String,

    /** 口语内容详情ID */
    val speechContentDetailId: String,

    /** 学生ID */
    val appStudentId: String,

    /** 口语来源类型 */
    val speechSourceType: String,

    /** 内容 */
    val content: String,

    /** 学生录音URL */
    val studentAudioUrl: String?,

    /** 原文音频URL */
    val originalAudioUrl: String,

    /** 总分 */
    val totalScore: Double,

    /** 准确分 */
    val accuracyScore: Double,

    /** 流畅分 */
    val fluencyScore: Double,

    /** 完整分 */
    val integrityScore: Double,

    /** 匹配结果JSON字符串 */
    val matchingJson: String
) : IGsonBean
