/*
 * Carries one mistake-notebook question with its type, correct answer, blank answers, left and
 * right options, integer lists of correct options, and analysis; only mistakeNotebookId is
 * non-nullable.
 */
package com.synolor.common.network.bean.response.gf

import com.synolor.framework.network.bean.IGsonBean

data class AnswerExercisesBean(
    val mistakeNotebookExportQuestionId: String?,
    val mistakeNotebookId: String,
    val typeName: String?,
    val correctAnswer: String?,
    val blankAnswerList: MutableList<BlankBean>?,
    val leftOptions: MutableList<String>?,
    val rightOptions: MutableList<String>?,
    val correctLeftOptions: MutableList<Int>?,
    val correctRightOptions: MutableList<Int>?,
    val analysis: String?,
) : IGsonBean
