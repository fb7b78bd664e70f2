/*
 * Runs a given task once, 250 ms after the first global layout of a FrameLayout, and removes
 * itself so later layout passes don't repeat it.
 */
package com.synolor.xinghuoxue.control.english.activity.learnMaterial

import android.view.ViewTreeObserver
import android.widget.FrameLayout

internal class LmKindleReadGlobalLayoutListener(private val layout: FrameLayout, private val runnable: Runnable) :
    ViewTreeObserver.OnGlobalLayoutListener {
    //防止重复调用，onGlobalLayout多次触发
    override fun onGlobalLayout() {
        layout.viewTreeObserver.removeOnGlobalLayoutListener(this)
        layout.postDelayed(runnable, 250)
    }
}
