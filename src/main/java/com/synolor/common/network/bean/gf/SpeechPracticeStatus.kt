package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean

/**
 * 口语练习完成状态
 */
data class SpeechPracticeStatus(
    /** 是否已完成练习 */
    val isCompleted: Boolean,

    /** 是否有进行中的练习 */
    val hasInProgress: Boolean,

    /** 口语练习完成记录ID */
    val speechRecordCompletionId: String?,

    /** 练习类型 */
    val recordType: String?,

    /** 全文练习ID */
    val fullTextSpeechPracticeId: String?,

    /** 单句练习ID */
    val sentenceSpeechPracticeId: String?
) : IGsonBean
