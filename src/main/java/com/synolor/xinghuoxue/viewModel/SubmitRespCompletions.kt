/*
 * run maps every response to its miniClassCourseId, keeping the list order, and hands the
 * resulting CourseMaterialCompletionParmas2 to loadLearningBoard, so two responses give a two-id
 * request.
 */
package com.synolor.xinghuoxue.viewModel

import com.synolor.common.network.bean.gf.CourseMaterialCompletionParmas2
import com.synolor.common.network.bean.response.gf.OfflineCourseResp

class SubmitRespCompletions(
    private val resps: List<OfflineCourseResp>,
    private val model: MainHomeViewModel
) {
    suspend fun run() = model.loadLearningBoard(CourseMaterialCompletionParmas2(resps.map { it.miniClassCourseId }))
}
