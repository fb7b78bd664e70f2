package com.synolor.common.network.bean.response.gf

import com.synolor.framework.network.bean.IGsonBean

/**
 * AI分析录音response
 */
data class SaveAiRecordResp (
    val audioUrl: String,
    val aiReadRecordDetailId: String,
): IGsonBean
