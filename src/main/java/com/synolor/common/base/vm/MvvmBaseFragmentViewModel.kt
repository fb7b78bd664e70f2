/*
 * Makes the view model's resumed flag follow the fragment's show and hide calls instead of
 * lifecycle events.
 */
package com.synolor.common.base.vm

abstract class MvvmBaseFragmentViewModel : MvvmBaseViewModel() {
    open fun onShow() {
        mIsResumed = true
    }

    open fun onHide() {
        mIsResumed = false
    }

    /**
     * Empty overrides without super, so lifecycle events no longer change mIsResumed.
     */
    override fun onResume() {}

    override fun onStop() {}
}
