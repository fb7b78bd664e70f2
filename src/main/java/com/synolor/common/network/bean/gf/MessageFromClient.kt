/*
 * Wraps a single string payload in an immutable data class.
 */
package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean

data class MessageFromClient(
    val data: String,
) : IGsonBean
