package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean

/**
 * <pre>
 *
 *     desc   : 强化练习 开始答题请求信息
 *
 * </pre>
 */
data class StartGkPracticeReq(
    override val activityId: String,
    //"活动详情ID"
    override val activityDetailId: String
) : HasActivityDetailId, IGsonBean
