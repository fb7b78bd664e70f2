package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean

/**
 * 拼词活动子集信息
 * Word catalog detail item
 */
data class SpellActivityDetailListInfo(
    val activityDetailId: String,
    val activityDetailName: String,
    val activityDetailCover: String,
    override var starCount: Int,
    override var totalStarCount: Int,
    override var selected: Boolean = false
) : IGsonBean, StarProgress, SelectableItem
