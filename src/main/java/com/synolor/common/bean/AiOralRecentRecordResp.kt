/*
 * Immutable holder of four non-null strings, including createTime kept as plain text.
 */
package com.synolor.common.bean

import com.synolor.framework.network.bean.IGsonBean

data class AiOralRecentRecordResp(
    val recordId: String,
    val readConfigId: String,
    val completionStatus: String,
    val createTime: String,
) : IGsonBean
