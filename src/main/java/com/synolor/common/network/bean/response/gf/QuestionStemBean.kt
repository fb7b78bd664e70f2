/*
 * Holds one question's stem and type name (both reassignable) plus option, blank-answer and
 * left/right pairing lists; only mistakeNotebookId is non-nullable.
 */
package com.synolor.common.network.bean.response.gf

import com.synolor.framework.network.bean.IGsonBean

data class QuestionStemBean(
    val mistakeNotebookExportQuestionId: String?,
    val mistakeNotebookId: String,
    var questionStem: String?,
    var typeName: String?,
    val options:List<String>?,
    val blankAnswerList:List<BlankBean>?,
    //配对
    val leftOptions: List<String>?,
    val rightOptions: List<String>?
) : IGsonBean
