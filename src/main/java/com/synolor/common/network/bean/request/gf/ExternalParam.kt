/*
 * Wraps a single nullable event type string as a request bean.
 */
package com.synolor.common.network.bean.request.gf

import com.synolor.framework.network.bean.IGsonBean

data class ExternalParam(
    val eventType: String?
):IGsonBean
