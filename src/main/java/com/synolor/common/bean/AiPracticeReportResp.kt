package com.synolor.common.bean

import com.synolor.framework.network.bean.IGsonBean

/**
 * ai分析报告
 */
data class AiPracticeReportResp(
    val fluencyComment: String?,
    val accuracyComment: String?,
    val suggest: String?,
    val completionTime: String?
) : IGsonBean
