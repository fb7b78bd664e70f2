package com.synolor.common.network.bean.request.gf

import com.synolor.framework.network.bean.IGsonBean

/**
 * 考试ID请求参数
 */
data class ExamAnswerIdParam(
    //答案ID
    val examAnswerId: String?
) : IGsonBean
