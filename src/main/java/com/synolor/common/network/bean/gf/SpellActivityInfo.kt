package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean

/**
 * 拼词活动信息
 * Word catalog master item
 */
data class SpellActivityInfo(
    val activityId: String,
    val activityName: String,
    override var totalStarCount: Int,
    var studentStarCount: Int,
    override var selected: Boolean = false
) : IGsonBean, StarSummary, SelectableItem
