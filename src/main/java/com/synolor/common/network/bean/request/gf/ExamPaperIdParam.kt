package com.synolor.common.network.bean.request.gf

import com.synolor.framework.network.bean.IGsonBean

/**
 * 抽卷ID请求参数
 */
data class ExamPaperIdParam(
    //试卷id
    val examPaperId: String? = null,
    //课本试卷id
    val textbookExamPaperId: String? = null,
) : IGsonBean
