/*
 * Immutable response of four non-null strings; completionStatus and createTime are plain strings,
 * not enum or date types.
 */
package com.synolor.common.network.bean.response.gf

import com.synolor.framework.network.bean.IGsonBean

data class AiOralRecentRecordResp(
    val recordId: String,
    val readConfigId: String,
    val completionStatus: String,
    val createTime: String
) : IGsonBean
