/*
 * Immutable holder of four non-null values: three strings and one boolean, marked as IGsonBean.
 */
package com.synolor.common.bean

import com.synolor.framework.network.bean.IGsonBean

data class AiOralConfigInfoResp(
    val readConfigId: String,
    val eventType: String,
    val eventId: String,
    val isCompleted: Boolean,
) : IGsonBean
