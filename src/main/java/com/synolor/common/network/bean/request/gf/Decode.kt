/*
 * Holds a required event ID and event type, both non-null strings.
 */
package com.synolor.common.network.bean.request.gf

import com.synolor.framework.network.bean.IGsonBean

data class Decode(
    //事件id
    val eventId: String,
    //事件类型
    val eventType: String,
): IGsonBean
