/*
 * Draws a circular progress arc whose sweep comes either from updateProgress or from a
 * ValueAnimator started by startAnim. XML attributes read in init set the style, colours, stroke
 * width, start angle, max and duration, and they size the animation's target angle. Each animation
 * frame writes currentAngle and calls invalidate, and onDraw sweeps the arc from startAngle by
 * currentAngle. The animator field doubles as the "running" flag: startAnim only creates one when
 * it is null, and stopAnim and the final frame clear it and report onEnd to the listener. destroy
 * drops the listener and paint, so later draws skip the arc.
 */
package com.synolor.framework.widget.progressbar

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.TypedArray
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
import androidx.annotation.IntDef

import com.synolor.framework.BaseApplication
import com.synolor.framework.R
import com.synolor.framework.util.DisplayUtil
import com.synolor.framework.util.LogUtil

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

class RoundProgressbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defaultStyle: Int = 0
) :
    View(context, attrs, defaultStyle) {

    private var progressPaint: Paint? = Paint(Paint.ANTI_ALIAS_FLAG)
    private var backgroundPaint: Paint? = Paint(Paint.ANTI_ALIAS_FLAG)
    //进度的颜色，默认圆环，参见style参数注释
    private var progressColor: Int = Color.WHITE
    //背景颜色，仅默认圆环适用，参见style参数注释
    private var progressBackgroundColor: Int = Color.TRANSPARENT
    //渐变开关
    private var isGradientProgressbar: Boolean = false
    //渐变的起始色
    private var startColor: Int = Color.WHITE
    //渐变的结束色
    private var endColor: Int = Color.WHITE
    //圆环的宽度，仅当描边色时起作用，同background
    private var strokeWidth: Float = DisplayUtil.dp2px(BaseApplication.getApplication(), 6F) * 1.0F
    //起始角度，顺时针增加
    private var startAngle: Float = -90F
    //当前角度，顺时针增加
    private var currentAngle: Float = 0F
    //动画结束时的角度
    private var targetAngle: Float = -90F
    //最大进度
    private var max: Int = 100
    //总时
    private var duration: Int = 3000
    //样式{@link Style}
    @Style
    private var mStyle: Int = STROKE
    private var listener: ProgressStateChangedListener? = null
    private var animator: ValueAnimator? = null

    companion object {
        //描边
        const val STROKE = 0
        //填充
        const val FILL = 1

        @IntDef(
            value = [STROKE, FILL]
        )
        @Retention(AnnotationRetention.SOURCE)
        annotation class Style

        /**
         * Minimum width and height, 20dp converted to pixels, applied only when attributes are
         * supplied.
         */
        private val minSize = DisplayUtil.dp2px(BaseApplication.getApplication(), 20F)
    }

    init {
        // Without attributes every field keeps its declared default, including targetAngle at -90
        // and no minimum size.
        if (attrs != null) {
            val typeValue: TypedArray =
                context.obtainStyledAttributes(attrs, R.styleable.RoundProgressbar)
            mStyle = typeValue.getInt(R.styleable.RoundProgressbar_style, STROKE)
            progressColor = typeValue.getColor(R.styleable.RoundProgressbar_progress_color, Color.WHITE)
            progressBackgroundColor =
                typeValue.getColor(R.styleable.RoundProgressbar_progress_background_color, Color.TRANSPARENT)
            isGradientProgressbar =
                typeValue.getBoolean(R.styleable.RoundProgressbar_isGradientProgressbar, false)
            startColor = typeValue.getColor(R.styleable.RoundProgressbar_progress_start_color, Color.WHITE)
            endColor = typeValue.getColor(R.styleable.RoundProgressbar_progress_end_color, Color.WHITE)
            strokeWidth = typeValue.getDimension(
                R.styleable.RoundProgressbar_stroke_width,
                DisplayUtil.dp2px(context, 6F) * 1.0F
            )
            startAngle = typeValue.getFloat(R.styleable.RoundProgressbar_start_angle, -90F)
            max = typeValue.getInt(R.styleable.RoundProgressbar_max, 100)
            duration = typeValue.getInt(R.styleable.RoundProgressbar_duration, 3000)
            typeValue.recycle()
            // The full circle is mapped to 359 degrees scaled by max, e.g. max 100 gives 359 and
            // max 50 gives 179.5.
            targetAngle = max / 100F * 359

            progressPaint?.let {
                it.color = progressColor
                if (mStyle == STROKE) {
                    it.style = Paint.Style.STROKE
                    it.strokeWidth = strokeWidth
                    it.strokeCap = Paint.Cap.ROUND
                } else {
                    it.style = Paint.Style.FILL
                }
            }

            // In FILL style the background paint keeps its default colour, and onDraw never uses
            // it there.
            backgroundPaint?.let {
                if (mStyle == STROKE) {
                    it.color = progressBackgroundColor
                }
            }
            minimumWidth = minSize
            minimumHeight = minimumWidth
        }
    }

    /**
     * The listener is cleared before the animator is ended, so any final update from end() does
     * not deliver onEnd; with the paint gone, onDraw stops drawing the arc.
     */
    fun destroy() {
        listener = null
        progressPaint = null
        animator?.let {
            it.end()
            animator = null
        }

    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The background disc is drawn with a radius of half the width, only in STROKE style with
        // a non-transparent background colour.
        if (mStyle == STROKE && progressBackgroundColor != 0) {
            backgroundPaint?.let {
                canvas.drawCircle(1F * width / 2, 1F * height / 2, 1F * (width) / 2, it)
            }
        }
        progressPaint?.let {
            if (isGradientProgressbar) {
                // The sweep shader is built once, on the first draw after the flag is set, and
                // then kept on the paint; the flag is cleared so later draws reuse it.
                isGradientProgressbar = false
                val sgColor =
                    SweepGradient(width / 2 * 1F, height / 2 * 1F, startColor, endColor)
                val matrix = Matrix()
                // SweepGradient begins at the 3 o'clock position, and the -90 rotation moves the
                // colour start to 12 o'clock.
                matrix.setRotate(-90F, width / 2 * 1F, height / 2 * 1F)
                sgColor.setLocalMatrix(matrix)
                it.shader = sgColor
            }
            // The arc fits a centred square with sides equal to the shorter side, inset by half
            // the stroke so the stroke stays inside the view; e.g. 200x100 with a 6px stroke gives
            // the oval 53,3 to 147,97.
            val size = width.coerceAtMost(height) * 1.0F
            val minimum = (width - size) / 2 * 1F + strokeWidth / 2
            val minimumY = (height - size) / 2 * 1F + strokeWidth / 2
            val oval = RectF(minimum, minimumY, minimum + size - strokeWidth, minimumY + size - strokeWidth)
            canvas.drawArc(oval, startAngle, currentAngle, false, it)
        }
    }

    //总动画时间
    fun setDuration(duration: Int) {
        this.duration = duration
    }

    //进度条状态监听器
    fun setListener(listener: ProgressStateChangedListener?) {
        this.listener = listener
    }

    @Synchronized
    fun startAnim() {
        // A second call while an animation is running does nothing; it animates linearly from 0 to
        // targetAngle over duration milliseconds.
        if (animator == null) {
            animator = ValueAnimator.ofFloat(0F, targetAngle)
            animator?.let {
                it.interpolator = LinearInterpolator()
                it.duration = duration.toLong()
                it.addUpdateListener { v ->
                    onAnimationUpdate(v)
                }
                it.start()

                listener?.onStart()
            }
        }
    }

    @Synchronized
    fun stopAnim() {
        // Cancelling stops further updates, so onEnd comes from here rather than from
        // onAnimationUpdate.
        animator?.let {
            it.cancel()
            animator = null

            listener?.onEnd()
        }
    }

    fun updateProgress(percent: Float) {
        // Values outside 0 to 100 inclusive are ignored, and the arc keeps its previous sweep.
        if (percent < 0 || percent > 100) {
            return
        }
        // For example, 50 gives 179.5 and 100 gives 359.
        currentAngle = percent / 100 * 359
        invalidate()
    }

    private fun onAnimationUpdate(it: ValueAnimator) {
        currentAngle = it.animatedValue as Float
        LogUtil.logDebug("jyj", "currentAngle = $currentAngle")
        invalidate()

        // With a linear interpolator the final frame yields exactly targetAngle, which marks
        // completion and frees the animator so startAnim can run again.
        if (currentAngle == targetAngle) {
            animator = null
            listener?.onEnd()
        }
    }

    //进度条状态监听器
    interface ProgressStateChangedListener {
        fun onStart()
        fun onEnd()
    }
}
