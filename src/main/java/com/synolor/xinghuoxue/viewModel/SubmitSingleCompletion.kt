/*
 * run wraps the single id, or an empty string when it is null, in a one-item list inside
 * CourseMaterialCompletionParmas2 for loadLearningBoard.
 */
package com.synolor.xinghuoxue.viewModel

import com.synolor.common.network.bean.gf.CourseMaterialCompletionParmas2

import kotlin.collections.listOf

class SubmitSingleCompletion(
    private val id: String?,
    private val model: MainHomeViewModel
) {
    suspend fun run() = model.loadLearningBoard(CourseMaterialCompletionParmas2(listOf(id.orEmpty())))
}
