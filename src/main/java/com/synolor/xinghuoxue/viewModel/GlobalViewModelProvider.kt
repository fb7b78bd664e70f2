/*
 * Lazily creates one ResourceRefreshViewModel on the first request and returns that same instance
 * on every later call.
 */
package com.synolor.xinghuoxue.viewModel

object GlobalViewModelProvider {
    private var cachedViewModel: ResourceRefreshViewModel? = null
    fun getViewModel(): ResourceRefreshViewModel {
        if (cachedViewModel == null) {
            cachedViewModel = ResourceRefreshViewModel()
        }
        return cachedViewModel!!
    }
}
