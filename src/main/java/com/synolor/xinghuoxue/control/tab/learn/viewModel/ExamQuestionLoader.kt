package com.synolor.xinghuoxue.control.tab.learn.viewModel

import com.synolor.common.network.bean.response.gf.ExamQuestionVoResp
import kotlin.coroutines.cancellation.CancellationException

internal suspend fun ExamQuestionLoader(
        model: ExercisesViewModel,
        examQuestionId: String,
): ExamQuestionVoResp? {
    // Cancellation is rethrown; any other Exception from the fetch is swallowed and returned as null.
    return try {
        model.getExamListIds(examQuestionId) as ExamQuestionVoResp?
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        return null
    }
}
