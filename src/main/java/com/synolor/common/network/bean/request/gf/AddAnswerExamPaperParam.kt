/*
 * Request body for answering an exam paper; textbookExamPaperId may be omitted and defaults to
 * null.
 */
package com.synolor.common.network.bean.request.gf

import com.synolor.framework.network.bean.IGsonBean

data class AddAnswerExamPaperParam(
    val eventId: String,
    val eventType: String,
    val examPaperId: String,
    val miniClassCourseId: String,
    //课本
    val textbookExamPaperId: String?=null,
):IGsonBean
