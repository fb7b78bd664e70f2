/*
 * Plays a short result badge over its own area. showResult sets a red wrong or green right label,
 * pops the whole view in from zero scale, holds it, then fades it out. An AnimatorSet runs the two
 * steps in order and calls onSpineFinish when it ends. A new call cancels any running set first,
 * and detaching cancels it without calling the listener.
 */
package com.synolor.xinghuoxue.common.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import com.synolor.framework.util.ViewUtil

/**
 * 答题后的结果动画：弹出“回答正确”或“回答错误”，停留后收起，结束时回调 onSpineFinish。
 */
class AnswerResultSpineView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var spineResultListener: OnSpineResultListener? = null
    private var animatorSet: AnimatorSet? = null

    private val resultText = TextView(context).apply {
        gravity = Gravity.CENTER
        textSize = 24f
        setTextColor(Color.WHITE)
        // The vertical padding is half the horizontal padding.
        val padding = ViewUtil.dp2px(context, 24f)
        setPadding(padding, padding / 2, padding, padding / 2)
    }

    init {
        addView(resultText, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    fun showResult(isWrong: Boolean) {
        resultText.text = if (isWrong) "回答错误" else "回答正确"
        resultText.background = GradientDrawable().apply {
            cornerRadius = ViewUtil.dp2px(context, 16f).toFloat()
            setColor(Color.parseColor(if (isWrong) "#F25C5C" else "#2DBE6C"))
        }
        visibility = VISIBLE
        // Pops from 0 through 1.05 to 1 over 600 ms.
        val show = ObjectAnimator.ofPropertyValuesHolder(
            this,
            PropertyValuesHolder.ofFloat("scaleX", 0f, 1.05f, 1f),
            PropertyValuesHolder.ofFloat("scaleY", 0f, 1.05f, 1f)
        ).setDuration(600)
        val hide = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f).setDuration(400)
        // The fade starts 1200 ms after the pop ends, so one result takes about 2200 ms in total.
        hide.startDelay = 1200
        // Cancelling an AnimatorSet also calls onAnimationEnd. Removing the listeners first stops
        // an interrupted run from reporting a finish.
        animatorSet?.run {
            removeAllListeners()
            cancel()
        }
        animatorSet = AnimatorSet().apply {
            playSequentially(show, hide)
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    spineResultListener?.onSpineFinish()
                }
            })
            start()
        }
    }

    fun setOnSpineResultListener(listener: OnSpineResultListener?) {
        spineResultListener = listener
    }

    override fun onDetachedFromWindow() {
        // Cleared before cancel, so the end callback triggered by cancel reaches no listener.
        spineResultListener = null
        animatorSet?.cancel()
        super.onDetachedFromWindow()
    }

    interface OnSpineResultListener {
        fun onSpineFinish()
    }
}
