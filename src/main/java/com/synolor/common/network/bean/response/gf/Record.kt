/*
 * Holds one mistake-notebook question with its counts, times and question details, plus
 * client-side selection state and display text.
 */
package com.synolor.common.network.bean.response.gf

import com.synolor.framework.network.bean.IGsonBean

data class Record(
    val createTime: String?,
    val difficulty: String?,
    val lastMistakeTime: String?,
    val totalMistakeCount: Int,
    val mistakeNotebookId: String,
    val questionId: String?,
    val questionStem: String?,
    val quoteNameList: List<String>?,
    val type: String?,
    val questionInfo: QuestionInfoVoResp?,
    val mistakeNotebookExportQuestionId: String?
): IGsonBean {
    /**
     * 选中时间
     */
    @Transient
    var selectTime = 0L

    /**
     * 是否选中
     */
    var selected = false

    /**
     * Properties declared in the class body, like this one, are left out of equals, hashCode and
     * copy, so a copied Record goes back to the empty default.
     */
    var quoteNameStr: String = ""

    var typeName: String = ""
}
