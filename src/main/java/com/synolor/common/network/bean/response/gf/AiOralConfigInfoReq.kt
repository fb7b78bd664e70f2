/*
 * Immutable request holding an event type and an event id, typed as IGsonBean.
 */
package com.synolor.common.network.bean.response.gf

import com.synolor.framework.network.bean.IGsonBean

data class AiOralConfigInfoReq(
    val eventType: String,
    val eventId: String
) : IGsonBean
