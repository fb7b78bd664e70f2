/*
 * Carries an answer status flag with exam paper, question, student and course IDs; every field is
 * nullable.
 */
package com.synolor.xinghuoxue.common.im.bean

import com.synolor.framework.network.bean.IGsonBean

data class IMCustomHdSendAnswerBean(
    val answerStatus: Boolean?,
    val examPaperId: String?,
    val extension: String?,
    val miniClassCourseId: String?,
    val questionId: String?,
    val studentId: String?
):IGsonBean{
}
