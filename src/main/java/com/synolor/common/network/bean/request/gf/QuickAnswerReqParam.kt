/*
 * Groups four nullable ids, including groupId, in an IGsonBean data class, and none has a default.
 */
package com.synolor.common.network.bean.request.gf

import com.synolor.framework.network.bean.IGsonBean

data class QuickAnswerReqParam(
    val textbookExamPaperId: String?,
    val groupId: String?,
    val miniClassCourseId: String?,
    val questionId: String?,
) : IGsonBean
