/*
 * Immutable request data that carries an event type and an event id as strings.
 */
package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean

data class AddCollectionReq(
    val eventType: String,
    val eventId: String,
): IGsonBean
