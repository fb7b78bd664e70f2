/*
 * Carries a required questionId together with lookup options in an IGsonBean data class.
 */
package com.synolor.common.network.bean.request.gf

import com.synolor.framework.network.bean.IGsonBean

/**
 * needFileUrlTypeList has no default, so every caller must pass it, even if only as null.
 */
data class QuestionIdParam(
    val questionId: String,
    val needAnswer: Boolean = true,
    val needFileUrlTypeList: List<String?>?,
    val textbookExamPaperId: String? = null,
) : IGsonBean
