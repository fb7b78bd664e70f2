/*
 * Guide overlay that plays an arrow animation, pulses an icon and reports taps on the icon or the
 * go area to a single listener. Every constructor runs initView, which inflates the layout into
 * this view, starts both animations and wires the clicks. The pulse is restarted on attach and
 * cancelled on detach.
 */
package com.synolor.xinghuoxue.guide

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.RelativeLayout
import com.ft.sdk.FTAutoTrack
import com.synolor.framework.widget.OnSingleClickListener
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.common.widget.MainTabLayout

class StudiousGuideView : RelativeLayout {
    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context)
    }

    /**
     * Kotlin runs these initializers before each secondary constructor body, so these nulls never
     * overwrite what initView assigns.
     */
    private var context: Context? = null
    private lateinit var mRootView: View
    private var listener: OnGuideViewClickListener? = null
    private var scaleAnimator: AnimatorSet? = null

    private fun initView(context: Context) {
        this.context = context
        // With attachToRoot true, inflate returns the parent, so mRootView is this view itself and
        // the find helpers search its new children.
        mRootView = LayoutInflater.from(context).inflate(R.layout.view_studious_guide, this, true)
        mRootView.findArrowAnimView().playAnimation()
        startScaleAnimation()

        // Consumes clicks so they don't reach the views underneath the guide
        mRootView.setOnClickListener {
            FTAutoTrack.trackViewOnClick(it)
        }

        // The go area and the icon fire the same callback. With no listener set, a tap is only
        // tracked.
        mRootView.findGoClickView().setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                FTAutoTrack.trackViewOnClick(javaClass, v)
                listener?.onClick()
            }
        })

        mRootView.findIconView().setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                FTAutoTrack.trackViewOnClick(javaClass, v)
                listener?.onClick()
            }
        })
    }

    private fun startScaleAnimation() {
        val animatorSet = AnimatorSet()
        val scaleX: ValueAnimator =
            ObjectAnimator.ofFloat(mRootView.findIconView(), "scaleX", 1.0f, 1.2f, 1.0f)
        val scaleY: ValueAnimator =
            ObjectAnimator.ofFloat(mRootView.findIconView(), "scaleY", 1.0f, 1.2f, 1.0f)
        // Each axis goes from 1.0 to 1.2 and back over 2400 ms, linearly, so the icon peaks at
        // 1.2x near 1200 ms. Because both children repeat forever, the set never ends on its own
        // and has to be cancelled.
        scaleX.repeatCount = ValueAnimator.INFINITE
        scaleY.repeatCount = ValueAnimator.INFINITE
        animatorSet.duration = 2400
        animatorSet.interpolator = LinearInterpolator()
        animatorSet.play(scaleX).with(scaleY)
        animatorSet.start()
        scaleAnimator = animatorSet
    }

    interface OnGuideViewClickListener {
        fun onClick()
    }

    fun setOnGuideViewClickListener(l: OnGuideViewClickListener) {
        this.listener = l
    }

    fun removeListener() {
        this.listener = null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The first attach finds the pulse already started by initView. This only restarts it
        // after onDetachedFromWindow cancelled it.
        scaleAnimator?.let { if (!it.isStarted) it.start() }
    }

    override fun onDetachedFromWindow() {
        // Stops the endless pulse so it doesn't keep running while the view is detached.
        scaleAnimator?.cancel()
        super.onDetachedFromWindow()
    }

    fun getStudioIcon(): MainTabLayout {
        return mRootView.findStudiousLayout()
    }

    fun getTopBlank(): View {
        return mRootView.findTopBlankView()
    }

    fun getRightBlank(): View {
        return mRootView.findRightBlankView()
    }

}
