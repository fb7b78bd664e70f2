/*
 * Queries the answer status for one question and turns the outcome into a pair posted to
 * studentAnswerInfoLiveData. The first element is the student answer id, or null on error, and the
 * second is the error text, which is empty on success.
 */
package com.synolor.xinghuoxue.control.tab.learn.viewModel

import com.synolor.common.network.bean.response.gf.AnswerQuestionVoResp
import com.synolor.common.network.bean.response.gf.ExamQuestionVoResp

/**
 * description: 按试卷、题目和答卷请求学生答题 id，结果发布到 studentAnswerInfoLiveData
 */
class SubmitStudentAnswer(
    private val examId: String,
    private val questionId: String,
    private val examAnswerId: String,
    private val viewModel: ExercisesViewModel
) {
    /**
     * Must run in a coroutine and returns nothing, so callers read the result from the LiveData.
     */
    suspend fun submit() {
        var examQuestionVoResp: AnswerQuestionVoResp? = null

        try {
            // The labeled this is needed because the request has its own examAnswerId. An
            // unqualified name inside apply would resolve to that property and assign it to
            // itself.
            examQuestionVoResp = viewModel.getExamListStatus(ExamQuestionVoResp(examId, listOf(questionId)).apply {
                this.examAnswerId = this@SubmitStudentAnswer.examAnswerId
            })
        } catch (e: Exception) {
            // Any thrown failure of the request ends here with a null id and the exception text.
            viewModel.studentAnswerInfoLiveData.value = Pair(null, e.toString())
            return
        }

        try {
            // An empty questions list throws here and is caught below. A null response or list
            // falls through to an empty id.
            val studentAnswerInfoVoResps = examQuestionVoResp?.questions?.get(0)
            val studentAnswerId = studentAnswerInfoVoResps?.studentAnswerId
            // A missing id is posted as "" with no error, so observers see a success with an empty
            // id.
            viewModel.studentAnswerInfoLiveData.value = Pair(studentAnswerId ?: "", "")
        } catch (e: Exception) {
            viewModel.studentAnswerInfoLiveData.value = Pair(null, e.toString())
        }
    }
}
