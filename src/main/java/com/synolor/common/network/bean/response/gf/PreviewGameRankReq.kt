package com.synolor.common.network.bean.response.gf

import com.synolor.framework.network.bean.IGsonBean

/**
 * 预习游戏排行榜
 */
data class PreviewGameRankReq(
    val miniClassCourseId: String
) : IGsonBean
