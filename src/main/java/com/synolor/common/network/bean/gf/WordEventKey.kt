/*
 * Requires implementers to expose two read-only string keys: event type and id.
 */
package com.synolor.common.network.bean.gf

interface WordEventKey {
    val eventType: String
    val eventId: String
}
