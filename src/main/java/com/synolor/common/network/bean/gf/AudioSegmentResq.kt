/*
 * Immutable request data that names an event type and a file id.
 */
package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean

data class AudioSegmentResq(
    val eventType: String,
    val fileId: String
):IGsonBean
