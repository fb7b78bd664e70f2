/*
 * Draws a circular progress arc, either as a stroked ring over an optional filled circle or as a
 * filled sector, and lets it be driven by a timed animation or set directly. XML attributes read
 * in init configure the paints, the colours, the start angle and the final sweep angle. startAnim
 * animates mCurrentAngle from 0 to mTargetAngle and reports onStart and onEnd through the
 * listener. updateProgress sets the angle directly and stops any running animation. onDraw reads
 * only mCurrentAngle, so every path ends by calling invalidate.
 */
package com.synolor.xinghuoxue.control.english.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.annotation.AttrRes
import com.ft.sdk.garble.utils.TrackLog
import com.synolor.framework.BaseApplication
import com.synolor.framework.util.DisplayUtil
import com.synolor.xinghuoxue.R
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Description:圆形进度条，可自动定时加满，也可手动控制进度
 */
class WodkBankRoundProgressbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defaultStyle: Int = 0
) : View(context, attrs, defaultStyle) {
    /**
     * Nullable because destroy sets it to null; onDraw then skips drawing the arc.
     */
    private var mProgressPaint: Paint? = Paint(Paint.ANTI_ALIAS_FLAG)
    private var mBackgroundPaint: Paint? = Paint(Paint.ANTI_ALIAS_FLAG)//STROKE模式背景部分画笔
    private var mProgressColor = Color.WHITE//进度条颜色
    private var mProgressBackgroundColor = Color.WHITE//STROKE模式下背景色
    private var mProgressStartColor = Color.WHITE
    private var mProgressEndColor = Color.WHITE
    /**
     * The fallback without attrs is 4dp; the attribute fallback in init is 6dp.
     */
    private var mStrokeWidth = DisplayUtil.dp2px(BaseApplication.getApplication(),4f) * 1f//STROKE模式下进度宽度
    private var mStartAngle = -90f//进度开始角度
    private var mCurrentAngle = 0f//当前进度角度
    /**
     * Set from mMaxProgress only when attrs are present. With the default max of 100 it becomes
     * 359 degrees.
     */
    private var mTargetAngle = -90f
    private var mMaxProgress = 100

    private var mDuration = 3000//进度执行时长 毫秒
    private var animator: ValueAnimator? = null
    @Style
    private var mStyle = STROKE
    private var isGradientProgressbar = false
    private var mListener: ProgressStateChangedListener? = null

    interface ProgressStateChangedListener {
        fun onStart()
        fun onEnd()
    }

    /**
     * Only one listener is held, and it is called from the animator's update callback and from
     * stopAnim.
     */
    fun setListener(listener: ProgressStateChangedListener?) {
        mListener = listener
    }

    /**
     * The listener is cleared before end(); end() jumps the animator to its final value, and that
     * final update reaches no onEnd callback.
     */
    fun destroy() {
        mListener = null
        mProgressPaint = null
        if (animator != null) {
            animator?.end()
            animator = null
        }
    }

    private var mBackgroundColor = 0

    init {
        if (attrs != null) {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.RoundProgressbar)
            mStyle = ta.getInt(R.styleable.RoundProgressbar_style, STROKE)
            mProgressColor =
                ta.getColor(R.styleable.RoundProgressbar_progress_color, Color.WHITE)
            mBackgroundColor =
                ta.getColor(R.styleable.RoundProgressbar_progress_background_color, Color.TRANSPARENT)
            isGradientProgressbar =
                ta.getBoolean(R.styleable.RoundProgressbar_isGradientProgressbar, false)
            mProgressStartColor =
                ta.getColor(R.styleable.RoundProgressbar_progress_start_color, Color.WHITE)
            mProgressEndColor =
                ta.getColor(R.styleable.RoundProgressbar_progress_end_color, Color.WHITE)
            mStrokeWidth = ta.getDimension(
                R.styleable.RoundProgressbar_stroke_width,
                DisplayUtil.dp2px(context,6f) * 1f
            )
            mStartAngle = ta.getFloat(R.styleable.RoundProgressbar_start_angle, -90f)
            mMaxProgress = ta.getInt(R.styleable.RoundProgressbar_max, 100)
            mDuration = ta.getInt(R.styleable.RoundProgressbar_duration, 3000)
            ta.recycle()
            // Scales the maximum to a sweep of up to 359 degrees. For example, max 50 gives 179.5.
            mTargetAngle = mMaxProgress.toFloat() / 100 * 359
            if (mProgressPaint != null) {
                mProgressPaint!!.color = mProgressColor
                // STROKE draws a ring with round caps of mStrokeWidth; otherwise the arc is drawn
                // as a filled pie.
                if (mStyle == STROKE) {
                    mProgressPaint!!.style = Paint.Style.STROKE
                    mProgressPaint!!.strokeWidth = mStrokeWidth
                    mProgressPaint!!.strokeCap = Paint.Cap.ROUND
                } else {
                    mProgressPaint!!.style = Paint.Style.FILL
                }
            }
            if (mBackgroundPaint != null && mStyle == STROKE) {
                mBackgroundPaint!!.color = mBackgroundColor
            }
            // Only views inflated with attributes get the 20dp minimum size.
            minimumWidth = defaultSize
            minimumHeight = minimumWidth
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A background colour of 0, the transparent default, skips the circle. Its radius is half
        // the width.
        if (mStyle == STROKE && mBackgroundColor != 0 && mBackgroundPaint != null) {
            //STROKE模式下，绘制背景
            canvas.drawCircle(
                width * 1F / 2,
                height * 1F / 2,
                width * 1F / 2,
                mBackgroundPaint!!
            )
        }
        if (mProgressPaint != null) {
            // The flag is cleared after the first draw, so the sweep gradient is built once with
            // the centre measured at that moment.
            if (isGradientProgressbar) {
                isGradientProgressbar = false
                val sweepGradient = SweepGradient(
                    width / 2 * 1.toFloat(),
                    height / 2 * 1.toFloat(),
                    mProgressStartColor, mProgressEndColor
                )
                val matrix = Matrix()
                // SweepGradient starts at 3 o'clock; rotating by -90 moves the colour start to 12
                // o'clock, which matches the default start angle.
                matrix.setRotate(
                    -90f,
                    width / 2 * 1f, height / 2 * 1f
                ) //-90f为了从垂直方向开始
                sweepGradient.setLocalMatrix(matrix)
                mProgressPaint!!.shader = sweepGradient
            }
            val circleSize = width.coerceAtMost(height) * 1F
            // Insets by half the stroke so the stroke stays inside the view. Example: a 100x100
            // view with a 6px stroke gives l=3 and an oval from 3 to 97.
            val l = (width - circleSize) / 2 * 1F + mStrokeWidth / 2
            val t = l
            val radius = circleSize - l
            val oval = RectF(l, t, radius, radius)
            // The sweep is mCurrentAngle, measured from mStartAngle; a sweep of 0 draws nothing.
            canvas.drawArc(oval, mStartAngle, mCurrentAngle, false, mProgressPaint!!)
        }
    }

    /**
     * 设置动画时长
     *
     * @param duration
     */
    fun setDuration(duration: Int) {
        // Only affects animators created after this call; one that is already running keeps its
        // duration.
        mDuration = duration
    }

    /**
     * 开始动画
     * 在mDuration时间内执行完
     */
    @Synchronized
    fun startAnim() {
        // A second call while an animator exists is ignored, so the progress cannot restart in the
        // middle of a run.
        if (animator == null) {
            animator =
                ValueAnimator.ofFloat(0f, mTargetAngle)
                    .also { vdur ->
                        vdur.interpolator = LinearInterpolator()
                        vdur.duration = mDuration.toLong()
                        vdur.addUpdateListener { valueAnimator: ValueAnimator ->
                            mCurrentAngle = valueAnimator.animatedValue as Float
                            invalidate()
                            // onEnd fires when the final value is reached. Setting animator to
                            // null first lets startAnim create a new run later.
                            if (mCurrentAngle == mTargetAngle) {
                                if (animator != null) {
                                    animator = null
                                    mListener?.onEnd()
                                }
                            }
                        }
                        vdur.start()
                        // onStart is called after start(), synchronously within startAnim.
                        mListener?.onStart()

                    }
        }
    }

    /**
     * 立即停止，进度条不会走到最后一步
     */
    @Synchronized
    fun stopAnim() {
        // Does nothing if no animation is running, so onEnd is not reported twice.
        if (animator != null) {
            animator?.cancel()
            animator = null
            mListener?.onEnd()
        }
    }

    /**
     * 跟新进度
     */
    fun updateProgress( percent: Float) {
        // Values outside 0 to 100 are ignored and leave the current arc unchanged.
        if(percent < 0 || percent > 100)
            return
        // Example: percent 50 gives a sweep of 179.5°.
        val targetAngle = percent / 100 * 359
        // The angle is set before stopAnim, so a cancelled animator cannot overwrite it; stopAnim
        // reports onEnd only if an animation was running.
        mCurrentAngle = targetAngle

        // 置空animator，之后可再次调用startAnim
        stopAnim()
        TrackLog.e("wordbank","updateProgress: mCurrentAngle=$mCurrentAngle")
        invalidate()
    }

    companion object {
        const val STROKE = 0
        const val FILL = 1
        /**
         * Computed once per process from the application context, in pixels.
         */
        private val defaultSize = DisplayUtil.dp2px(BaseApplication.getApplication(),20f)

        @Retention(AnnotationRetention.SOURCE)
        annotation class Style
    }
}
