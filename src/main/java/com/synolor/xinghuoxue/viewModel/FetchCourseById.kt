/*
 * Keeps a view model and an id, and run passes that id to loadCompletionInfo.
 */
package com.synolor.xinghuoxue.viewModel

class FetchCourseById(private val model: MainHomeViewModel, private val id: String) {
    suspend fun run() = model.loadCompletionInfo(id)
}
