/*
 * Request bean with an event type and event id, either of which may be null.
 */
package com.synolor.common.network.bean.request.gf

import com.synolor.framework.network.bean.IGsonBean

data class FileDecodeDto(
        val eventType: String?,
        val eventId : String?
) :IGsonBean
