/*
 * Draws a circular progress ring and can fill it over time. onDraw paints a faint full track and a
 * coloured arc of sweepAngle degrees, starting at 12 o'clock. startAnim runs a linear animator
 * from 0 to 360 degrees over duration ms. The listener gets onStart on starting, and onEnd either
 * when the ring fills or when stopAnim cuts it short, whichever happens first. updateProgress sets
 * the arc directly from a percentage. destroy cancels the animation without any callback.
 */
package com.synolor.xinghuoxue.common.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.synolor.framework.util.ViewUtil

/**
 * 录音按钮外圈的倒计时进度：startAnim 后在 duration 毫秒内画满一圈，画满或 stopAnim 时回调 onEnd。
 */
class CircularProgressBarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /** 一圈的总时长（毫秒） */
    var duration: Int = 15000

    private var listener: ProgressStateChangedListener? = null
    private var animator: ValueAnimator? = null
    /**
     * The arc length in degrees, from 0 to 360.
     */
    private var sweepAngle = 0f
    /**
     * In pixels. Both paints use it, and onDraw insets the ring by half of it.
     */
    private val strokeWidth = ViewUtil.dp2px(context, 4f).toFloat()
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = this@CircularProgressBarView.strokeWidth
        color = Color.parseColor("#33FFFFFF")
    }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = this@CircularProgressBarView.strokeWidth
        strokeCap = Paint.Cap.ROUND
        color = Color.parseColor("#8F5CFF")
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The ring fits the largest centred square and is inset by half the stroke so the stroke
        // stays inside the view. For a 100 × 80 view with a 4 px stroke, size is 80 and the oval
        // spans 12..88 horizontally and 2..78 vertically.
        val size = minOf(width, height).toFloat()
        val left = (width - size) / 2 + strokeWidth / 2
        val top = (height - size) / 2 + strokeWidth / 2
        val oval = RectF(left, top, left + size - strokeWidth, top + size - strokeWidth)
        canvas.drawArc(oval, 0f, 360f, false, trackPaint)
        // −90 degrees starts the arc at the top, and a positive sweep runs clockwise.
        canvas.drawArc(oval, -90f, sweepAngle, false, progressPaint)
    }

    fun setListener(listener: ProgressStateChangedListener?) {
        this.listener = listener
    }

    fun startAnim() {
        // While an animation is running, further starts are ignored. The current run keeps going
        // and onStart is not repeated.
        if (animator != null) return
        animator = ValueAnimator.ofFloat(0f, 360f).apply {
            interpolator = LinearInterpolator()
            // duration is read here, so changing it mid-run doesn't affect the current animation.
            duration = this@CircularProgressBarView.duration.toLong()
            addUpdateListener {
                sweepAngle = it.animatedValue as Float
                invalidate()
                // The identity check lets only the current animator finish the run, so onEnd fires
                // once. After stopAnim has cleared the field, this check fails.
                if (it.animatedFraction >= 1f && animator === it) {
                    animator = null
                    listener?.onEnd()
                }
            }
            start()
        }
        listener?.onStart()
    }

    fun stopAnim() {
        // When nothing is running, stopAnim does nothing and onEnd is not sent.
        val running = animator ?: return
        // The field is cleared before cancel, so the update listener can't report a second end.
        animator = null
        running.cancel()
        listener?.onEnd()
    }

    /** @param percent 0 到 100 */
    fun updateProgress(percent: Float) {
        // Values outside 0 to 100 are ignored. 50 gives 180 degrees. While the animator is
        // running, its next frame overwrites this value.
        if (percent < 0 || percent > 100) return
        sweepAngle = percent / 100 * 360
        invalidate()
    }

    /** 停止动画且不再回调 */
    fun destroy() {
        // The listener is cleared first, so cancelling sends no onEnd.
        listener = null
        animator?.cancel()
        animator = null
    }

    interface ProgressStateChangedListener {
        fun onStart()
        fun onEnd()
    }
}
