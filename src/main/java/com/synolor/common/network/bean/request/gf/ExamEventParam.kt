package com.synolor.common.network.bean.request.gf

import com.synolor.framework.network.bean.IGsonBean

/**
 * 热点事件请求参数
 */
data class ExamEventParam(
    // 热点事件 ID
    val eventId: String,
    // 热点事件类型:hot专题，reading推荐阅读
    val eventType: String
) : IGsonBean
