package com.synolor.common.network.bean.request.gf

import com.synolor.framework.network.bean.IGsonBean

/**
 *  考试活动列表请求参数
 */
data class ExamActivityListV2Param(
    // 是否需要弹窗广告 1=需要
    val popAdFlag: String? = null,
    // 当前用户是否需要补录 1=需要 2=不需要
    val recordFlag: String? = null,
    // 是否仅可填写信息的问卷列表（未填7，已逾期8，已填写9除外）
    val onlyFillable: Boolean? = null,
) : IGsonBean
