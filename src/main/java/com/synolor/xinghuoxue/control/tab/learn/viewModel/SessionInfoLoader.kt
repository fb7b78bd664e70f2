/*
 * Requests the common token from the view model with the fixed flags true, false and false.
 */
package com.synolor.xinghuoxue.control.tab.learn.viewModel

internal suspend fun SessionInfoLoader(model: ExercisesViewModel): Any? {
    return model.getCommonToken(true, false, false)
}
