/*
 * Frame layout that inflates a circle image and spins it with an endless 250 ms rotation while the
 * view is visible. Visibility changes, whether set directly or reported by the framework, go to
 * start or stop. start first pauses any current animator and then builds a new one, and stop only
 * pauses it. Detaching from the window cancels the animator and drops it.
 */
package com.synolor.common.widget.pulltorefresh

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.synolor.common.R

class LoadingCircleView : FrameLayout {

    /**
     * 当前View旋转动画是否在执行
     */
    private var isRunning = false

    private var animator: ObjectAnimator? = null

    constructor(mContext: Context) : super(mContext) {
        initView(mContext)
    }

    constructor(mContext: Context, mAttributeSet: AttributeSet) : super(mContext, mAttributeSet) {
        initView(mContext)
    }

    constructor(mContext: Context, mAttributeSet: AttributeSet, defStyle: Int) : super(mContext, mAttributeSet, defStyle) {
        initView(mContext)
    }

    // region init view
    private fun initView(mContext: Context) {
        LayoutInflater.from(mContext).inflate(R.layout.view_loading_circle, this)
    }
    // endregion

    // region remove
    override fun onDetachedFromWindow() {
        // Cancel and release the animator so it stops driving the image once the view is detached.
        animator?.cancel()
        animator = null
        super.onDetachedFromWindow()
    }
    // endregion

    // region visibility change
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)

        if (visibility == View.VISIBLE) {
            start()
        } else {
            stop()
        }
    }

    override fun setVisibility(visibility: Int) {
        // An unchanged value returns early, so setting VISIBLE again does not restart the spin
        // from zero.
        if (getVisibility() == visibility) {
            return
        }

        super.setVisibility(visibility)

        if (visibility == View.VISIBLE) {
            start()
        } else {
            stop()
        }
    }
    // endregion

    // region start & stop
    fun start() {
        // Pause the previous animator before its reference is replaced, so only the new one keeps
        // turning.
        stop()

        isRunning = true

        // One full turn from 0 to 360 degrees every 250 ms, repeated until it is paused or
        // cancelled.
        animator = ObjectAnimator
            .ofFloat(findCircleImage(), "rotation", 0f, 360f)
            .setDuration(250)
            ?.apply {
                repeatMode = ObjectAnimator.RESTART
                repeatCount = ObjectAnimator.INFINITE
            }
        animator?.start()
    }

    fun stop() {
        isRunning = false

        // The paused animator is kept, but the next start builds a new one instead of resuming
        // this one.
        animator?.pause()
    }
    // endregion
}
