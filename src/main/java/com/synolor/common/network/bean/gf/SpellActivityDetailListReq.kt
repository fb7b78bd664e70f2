package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean

/**
 * 拼词活动子集请求
 * Request for spell activity detail
 */
data class SpellActivityDetailListReq(
    override val activityId: String
) : IGsonBean, HasActivityId
