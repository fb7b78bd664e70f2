package com.synolor.common.network.bean.response.gf

import com.synolor.framework.network.bean.IGsonBean

/**
 * @data
appStudentId string
createTime string
exportQuestionId	string
mistakeNotebookId	string
questionId	string
questionInfo {...}
 */
data class MistakeErrorOutputResp(
    val appStudentId: String,
    val createTime: String,
    val exportQuestionId: String,
    val mistakeNotebookId: String,
    val questionId: String,
    val questionInfo: QuestionInfoVoResp?
): IGsonBean
