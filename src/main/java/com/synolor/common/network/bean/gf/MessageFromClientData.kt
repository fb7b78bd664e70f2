/*
 * Carries the micStatus and cameraStatus flags as one immutable value.
 */
package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean

data class MessageFromClientData(
    val micStatus: Boolean,
    val cameraStatus: Boolean,
) : IGsonBean
