/*
 * Describes one preview activity sent by the server, with its time window, poster, points, mini
 * class and the user's completion state.
 */
package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean

/**
 * completionTime is the only nullable field, and selected defaults to false and can be changed
 * after parsing.
 */
data class PreviewActivityResp(
    val previewActivityId: String,
    val previewActivityName: String,
    val startTime: String,
    val endTime: String,
    val posterUrl: String,
    val status: String,//判断状态是否用户完成
    val point: Int,
    val miniClassId: String,
    val completionTime: String?,
    var selected: Boolean = false,
) : IGsonBean
