package com.synolor.common.network.bean.request.gf

import com.synolor.framework.network.bean.IGsonBean

/**
 * 考试列表请求参数
 */
data class ExamListParam(
    // 是否需要弹窗广告
    val popAdFlag: String?, // 1 - 需要
    // 当前用户是否需要补录
    val recordFlag: String? //1 - 需要
) : IGsonBean
