package com.synolor.common.network.bean.gf

/**
 * 星级概览接口
 * 表示包含星星总数信息的对象
 */
interface StarSummary {
    /**
     * 总星级数量
     */
    var totalStarCount: Int
}
