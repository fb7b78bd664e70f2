/*
 * Describes one titled audio segment, with start and end times in two forms, startTime/endTime and
 * in milliseconds, plus a mutable isCurrent flag that defaults to false.
 */
package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean

data class AudioSegmentResp (
    val markerId: String,
    var startTime:Int,
    var endTime:Int,
    var startTimeMs: Int,
    var endTimeMs: Int,
    val title: String,
    var isCurrent:Boolean = false
):IGsonBean
