/*
 * Fetches grade info for an exam answer with a fixed second argument "1", returning null on any
 * Exception.
 */
package com.synolor.xinghuoxue.control.tab.learn.viewModel

import com.synolor.common.network.bean.response.gf.ExamGradeInfoVoResp

internal suspend fun ExamGradeLoader(
    model: ExercisesViewModel,
    examAnswerId: String,
): ExamGradeInfoVoResp? {
    return try {
        model.getExamGradeDetail(examAnswerId, "1")
    } catch (e: Exception) {
        return null
    }
}
