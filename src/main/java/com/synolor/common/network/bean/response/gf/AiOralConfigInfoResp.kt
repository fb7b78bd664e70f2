/*
 * Immutable response holding a read config id, an event type and event id, and a completion flag.
 */
package com.synolor.common.network.bean.response.gf

import com.synolor.framework.network.bean.IGsonBean

data class AiOralConfigInfoResp(
    val readConfigId: String,
    val eventType: String,
    val eventId: String,
    val isCompleted: Boolean
) : IGsonBean
