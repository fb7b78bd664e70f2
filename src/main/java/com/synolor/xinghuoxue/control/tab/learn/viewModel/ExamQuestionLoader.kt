package com.synolor.xinghuoxue.control.tab.learn.viewModel

import com.synolor.common.network.bean.response.gf.ExamQuestionVoResp

internal suspend fun ExamQuestionLoader(
        model: ExercisesViewModel,
        examQuestionId: String,
): ExamQuestionVoResp? {
    // Any Exception from the fetch is swallowed and returned as null.
    return try {
        model.getExamListIds(examQuestionId) as ExamQuestionVoResp?
    } catch (e: Exception) {
        return null
    }
}
