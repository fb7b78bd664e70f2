/*
 * Gson bean holding record and config ids, completion status and event type strings, and a list of
 * StartAiReadDetailListResp entries.
 */
package com.synolor.common.network.bean.response.gf

import com.synolor.framework.network.bean.IGsonBean

data class StartAiReadResp (
    val recordId: String,
    val readConfigId: String,
    val completionStatus: String,
    val eventType: String,
    val detailList: List<StartAiReadDetailListResp>
): IGsonBean
