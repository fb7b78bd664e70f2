/*
 * Holds one student's answer detail for a question: ids, an answer list, attached files, a correct
 * ratio and an answer time, all nullable.
 */
package com.synolor.common.network.bean.response.gf

import com.synolor.framework.network.bean.IGsonBean

/**
 * Only files is a var, so it alone can be reassigned after construction.
 */
data class StudentAnsweringDetailVoResp(
    val answeringList: List<Answering>?,
    var files: List<FileBean>?,
    val bossStudentId: String?,
    val examAnswerId: String?,
    val questionId: String?,
    val studentAnswerId: String?,
    val studentAnsweringRecordId: String?,
    val correctRatio: Int?,
    val userId: String?,
    val answerTime:String?
) : IGsonBean
