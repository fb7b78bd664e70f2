/*
 * Suspending shorthand that returns the result of getStudentClassList unchanged.
 */
package com.synolor.xinghuoxue.viewModel

internal suspend fun MainActivityViewModel.LoadStudentClassListCoroutine() =
    getStudentClassList()
