/*
 * Fetches an exam answer's detail through the view model, returning null when the fetch throws any
 * Exception.
 */
package com.synolor.xinghuoxue.control.tab.learn.viewModel

import com.synolor.common.network.bean.response.gf.AnswerExamDetailVoResp

internal suspend fun ExamDetailLoader(
    model: ExercisesViewModel,
    examAnswerId: String,
): AnswerExamDetailVoResp? {
    return try {
        model.getExamAnswerDetail(examAnswerId)
    } catch (e: Exception) {
        return null
    }
}
