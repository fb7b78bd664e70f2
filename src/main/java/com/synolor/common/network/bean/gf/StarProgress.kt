package com.synolor.common.network.bean.gf

/**
 * 星级进度接口
 * 继承自StarSummary，增加星级数
 */
interface StarProgress : StarSummary {
    /**
     * 星级数
     */
    var starCount: Int
}
