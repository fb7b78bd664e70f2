/*
 * Holds one replay viewing record and its detail entry as a Gson request body.
 */
package com.synolor.common.network.bean.request.gf

import com.synolor.framework.network.bean.IGsonBean

data class VodExpandDateJson(
    // 回看记录明细
    val duration: Long,
    val miniClassCourseId: String,
    val recordVideoDetailId: String,

    // 回看记录
    val recordVideoId: String,
    val viewTime: Long,
) : IGsonBean {
    /**
     * Marked transient, so Gson's default settings leave opt and matchId out of the JSON.
     */
    @Transient
    var opt: Int = 1

    @Transient
    var matchId: Int = 1
}
