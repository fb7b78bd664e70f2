/*
 * Suspending shorthand that returns the result of getOnlineCourseList unchanged.
 */
package com.synolor.xinghuoxue.viewModel

internal suspend fun MainActivityViewModel.LoadOnlineCourseListCoroutine() =
    getOnlineCourseList()
