package com.synolor.framework.base.vm

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel

/**
 * A ViewModel that a page adds to its lifecycle as an observer; the page's resume and stop reach
 * onResume and onStop.
 */
open class LifecycleViewModel : ViewModel(), LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> onResume()
            Lifecycle.Event.ON_STOP -> onStop()
            else -> {}
        }
    }

    open fun onResume() {}

    open fun onStop() {}
}
