package com.synolor.xinghuoxue.common.im.bean

import com.synolor.framework.network.bean.IGsonBean

/**
 * IM答疑的自定义消息
 */
data class IMCustomHdAnswerAuthBean(
    val answerMode: Int?,
    val textbookExamPaperId:String?,
    val extension: String?,
    val miniClassCourseId: String?,
    val questionId: String?
): IGsonBean
