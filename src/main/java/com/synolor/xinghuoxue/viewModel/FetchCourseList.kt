/*
 * run calls loadTodayLiveCourse, and any Exception thrown there makes run return null instead.
 */
package com.synolor.xinghuoxue.viewModel

class FetchCourseList(private val model: MainHomeViewModel) {
    suspend fun run() = try {
        model.loadTodayLiveCourse()
    } catch (e: Exception) {
        null
    }
}
