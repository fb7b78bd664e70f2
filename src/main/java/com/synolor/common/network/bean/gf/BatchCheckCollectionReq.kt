package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean

/**
 * 批量查看收藏状态请求参数
 * @param eventId 当前主题ID
 */
data class BatchCheckCollectionReq(
    val eventType: String,
    val eventId: List<String>
) : IGsonBean
