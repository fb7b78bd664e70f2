/*
 * Immutable response holder with record, config and status strings plus a non-null list of detail
 * entries.
 */
package com.synolor.common.bean

import com.synolor.framework.network.bean.IGsonBean

data class StartAiReadResp(
    val recordId: String,
    val readConfigId: String,
    val completionStatus: String,
    val eventType: String,
    val detailList: List<StartAiReadDetailListResp>,
) : IGsonBean
