/*
 * Network request bean carrying an event type and an event id, both required.
 */
package com.synolor.common.bean

import com.synolor.framework.network.bean.IGsonBean

data class AiOralConfigInfoReq(
     val eventType: String,
     val eventId: String,
) : IGsonBean
