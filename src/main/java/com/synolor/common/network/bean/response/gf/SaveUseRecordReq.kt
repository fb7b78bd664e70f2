package com.synolor.common.network.bean.response.gf

import com.synolor.framework.network.bean.IGsonBean

/**
 * request
 */
data class SaveUseRecordReq (

    val textbookContentResourceId: String,
    val sessionId: String,
    val content: String,
    val audioUrl: String,
    val audioSecond: Int

): IGsonBean
