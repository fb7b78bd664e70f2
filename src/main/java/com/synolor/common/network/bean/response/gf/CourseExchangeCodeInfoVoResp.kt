/*
 * Holds one course exchange code record parsed from a response; exchangeCode is its only nullable
 * field.
 */
package com.synolor.common.network.bean.response.gf

import com.synolor.framework.network.bean.IGsonBean

/**
 * Because isCheck sits in the class body, equals, hashCode and copy ignore it, and every copy
 * starts unchecked.
 */
data class CourseExchangeCodeInfoVoResp (
    val codeStatus: String,
    val courseExchangeBatchId: String,
    val courseExchangeId: String,
    val exchangeCode: String?,
    val exchangeTime: String,
    val orderId: String,
    val orderItemId: String,
    val picUrl: String,
    val skuId: String,
    val spuId: String,
    val spuName: String,
) : IGsonBean {
    // 是否选中 默认为false
    var isCheck: Boolean = false
}
