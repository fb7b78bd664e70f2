package com.synolor.common.network.bean.request.gf

import com.synolor.framework.network.bean.IGsonBean

/**
 * 提分名校请求参数
 */
data class ExamGradeParam(
    // 名校ID
    val sourceId: String,
    // 名校类型(1:学案;2:作业)
    val sourceType: String
) : IGsonBean
