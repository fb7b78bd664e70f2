/*
 * Immutable holder pairing the integer audioSecond with a record detail id string.
 */
package com.synolor.common.bean

import com.synolor.framework.network.bean.IGsonBean

data class UpdateAiRecordResp(
    val audioSecond: Int,
    val aiReadRecordDetailId: String,
) : IGsonBean
