/*
 * run sends the id to loadVideoRecordLog as a one-item list, with a null id becoming an empty
 * string.
 */
package com.synolor.xinghuoxue.viewModel

import kotlin.collections.listOf

class SubmitCourseIds(
    private val model: MainHomeViewModel,
    private val id: String?
) {
    suspend fun run() = model.loadVideoRecordLog(listOf(id.orEmpty()))
}
