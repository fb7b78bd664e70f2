/*
 * Builds the question-number list for an exercise page and publishes it through the view model.
 * The question-id fetch and, unless class live is shown, a session-info fetch run concurrently on
 * the given scope. Then the answer status of each question is fetched, the question to select is
 * picked, and ExercisesNumBean items are filled. The results go to exercisesIndexList and to
 * exercisesIdWithStatusLiveData, either as (list, session response) with an empty message or as
 * null with an error text.
 */
package com.synolor.xinghuoxue.control.tab.learn.viewModel

import com.synolor.common.network.bean.gf.LiveCommonVoResp
import com.synolor.common.network.bean.response.gf.AnswerQuestionVoResp
import com.synolor.common.network.bean.response.gf.ExercisesNumBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun ExercisesIndexLoader(
    scope: CoroutineScope,
    showClassLive: Boolean,
    model: ExercisesViewModel,
    examAnswerId: String,
    index: Int,
    examQuestionId: String,
    status: String,
) {
    try {
        val examQuestionVoDef = scope.async {
            ExamQuestionLoader(model, examQuestionId)
        }
        val sessionInfoDef = showClassLive.let {
            if (it) {
                null
            } else {
                scope.async {
                    SessionInfoLoader(model)
                }
            }
        }
        // resp stays null when showClassLive is true, because no session request was started.
        val resp = sessionInfoDef?.await() as LiveCommonVoResp?
        val questionVoResp = examQuestionVoDef.await()
        // The list is cleared before validation, so a missing or empty id list leaves it empty.
        model.exercisesIndexList.clear()
        if (null == questionVoResp ||
            null == questionVoResp.questionIds ||
            questionVoResp.questionIds?.isEmpty() == true
        ) {
            model.exercisesIdWithStatusLiveData.value = Pair(null, "id列表为空")
            return
        }
        val list2 = ArrayList<ExercisesNumBean>()
        questionVoResp.examAnswerId = examAnswerId
        val resp2 = (model.getExamListStatus(
            questionVoResp
        ) as AnswerQuestionVoResp?)
        var i = 0
        // If two entries share a questionId, associateBy keeps the last one.
        val map = resp2?.questions?.associateBy {
            it.questionId
        }
        // first question that is neither answered nor in status "1"/"2"
        var realIndex =
            resp2?.questions?.indexOfFirst {
                !(it.studentAnswerId != null && it.studentAnswerId!!.isNotEmpty() || it.status == "1" || it.status == "2")
            }
        // A nonzero index from the caller wins. Otherwise the first unanswered question is chosen,
        // or 0 if there is none. For example, with answered, answered and open questions, index 2
        // is chosen.
        realIndex = if (index != 0) {
            index
        } else {
            if (null != realIndex && -1 != realIndex) {
                realIndex
            } else {
                0
            }
        }
        questionVoResp.questionIds?.forEach {
            list2.add(ExercisesNumBean(i, it, status).apply {
                if (i == realIndex) {
                    this.isCheck = true
                }
                // Ids missing from the status map are marked unsubmitted, with correctRatio -1 and
                // an empty status.
                this.isOriginExam = map?.get(it)?.studentAnswerId.isNullOrEmpty()
                this.isSubmit = map?.get(it)?.studentAnswerId.isNullOrEmpty().not()
                this.examAnswerId = resp2?.examAnswerId ?: ""
                this.studentAnswerId = map?.get(it)?.studentAnswerId ?: ""
                this.correctRatio = map?.get(it)?.correctRatio ?: -1
                this.status = map?.get(it)?.status ?: ""
            })
            i++
        }
        model.exercisesIndexList.addAll(list2)
        model.exercisesIdWithStatusLiveData.value =
            Pair(Pair(list2, resp), "")
    } catch (e: Exception) {
        // Any failure, including one from getExamListStatus, clears the list and publishes the
        // exception text with a null payload.
        model.exercisesIndexList.clear()
        model.exercisesIdWithStatusLiveData.value = Pair(null, e.toString())
    }
}
