/*
 * Groups three nullable ids in an IGsonBean data class, and none has a default, so each must be
 * passed.
 */
package com.synolor.common.network.bean.request.gf

import com.synolor.framework.network.bean.IGsonBean

data class QuestionReqParam(
    val textbookExamPaperId: String?,
    val questionId: String?,
    val miniClassCourseId: String?,
) : IGsonBean
