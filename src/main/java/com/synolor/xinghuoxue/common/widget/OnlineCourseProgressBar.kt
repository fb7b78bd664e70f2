/*
 * Draws a ring-shaped progress indicator: a background track with a progress arc on top of it,
 * both stroked with round caps inside the same bounding square. Colors, stroke width, angles and
 * progress are read from XML attributes in the constructor, and the setters change them later and
 * call invalidate. onSizeChanged fixes the center and radius, and onDraw paints the track first
 * and then the arc. The arc length is the clamped progress ratio times either a full circle or,
 * when the visible-range flag is on, the span from startAngle to endAngle.
 */
package com.synolor.xinghuoxue.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import com.synolor.xinghuoxue.R

/**
 * 圆环进度条
 */
class OnlineCourseProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    // Progress properties
    private var progress: Int = 0 // Current progress

    /**
     * Denominator of the progress ratio; setMaxProgress keeps it positive by ignoring values of
     * zero or less.
     */
    private var maxProgress: Int = 100 // Maximum progress value

    // Background stroke properties
    private var strokeWidth = 10f // Stroke width of the arcs
    /**
     * Both drawing paths use this paint; its stroke width and color are set in readAttributes and
     * in the setters, not here.
     */
    private val backgroundPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }
    /**
     * Kept in step with backgroundPaint.color, but drawing reads only the paint.
     */
    private var bgColor = Color.parseColor("#EBEBEB") // Color for background arc
    /**
     * Canvas angles start at 3 o'clock and grow clockwise, so 90 puts the start of both arcs at
     * the bottom of the ring.
     */
    private var startAngle = 90f // Start angle for the background arc
    /**
     * With the defaults, 450 is the start plus 360, so the visible span is one full turn.
     */
    private var endAngle = 450f // End angle for the background arc

    // Progress stroke properties
    private val progressPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }
    private var progressColor = Color.parseColor("#13CE71") // Color for progress arc

    // Center coordinates
    private var centerX = 0f
    private var centerY = 0f
    /**
     * Center and radius are set only in onSizeChanged and setStrokeWidth, and stay 0 until then.
     */
    private var radius = 0f

    // Visible range configuration
    private var useVisibleRange = false // Flag to enable/disable visible range
    private var startPercent = 10f // Starting percentage of visible range
    private var endPercent = 90f // Ending percentage of visible range

    /**
     * Runs after the field initializers above, so their values are already there as fallbacks for
     * any attribute missing from XML.
     */
    init {
        // Initialize with attributes from styleable
        readAttributes(context, attrs)
    }

    /**
     * Draw background arcs.
     */
    private fun drawBackground(canvas: Canvas) {
        // With the visible range on, the track is an arc over visibleSweepAngle; otherwise it is a
        // full circle and startAngle has no effect on it.
        if (useVisibleRange) {
            val visibleSweepAngle = visibleSweepAngle()
            // Uses the same rectangle as drawProgress, so the progress arc lies exactly on the
            // track.
            canvas.drawArc(
                RectF(
                    centerX - radius,
                    centerY - radius,
                    centerX + radius,
                    centerY + radius
                ),
                startAngle, visibleSweepAngle, false, backgroundPaint
            )
        } else {
            canvas.drawCircle(centerX, centerY, radius, backgroundPaint)
        }
    }

    /**
     * Draw progress arcs.
     */
    private fun drawProgress(canvas: Canvas) {
        // At zero progress no arc is drawn at all.
        if (progress > 0) {
            val sweepAngle = progressSweepAngle()
            canvas.drawArc(
                RectF(
                    centerX - radius,
                    centerY - radius,
                    centerX + radius,
                    centerY + radius
                ),
                startAngle, sweepAngle, false, progressPaint
            )
        }
    }

    /**
     * Read and apply attributes from XML.
     */
    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        // Each attribute missing from XML falls back to the current field value. The stroke width
        // falls back to the literal 10f, and getDimension returns pixels.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomRingProgressView)
        strokeWidth = typedArray.getDimension(R.styleable.CustomRingProgressView_crp_stroke_width, 10f)
        bgColor = typedArray.getColor(R.styleable.CustomRingProgressView_crp_bg_color, bgColor)
        progressColor = typedArray.getColor(R.styleable.CustomRingProgressView_crp_progress_color, progressColor)
        startAngle = typedArray.getFloat(R.styleable.CustomRingProgressView_crp_start_angle, startAngle)
        endAngle = typedArray.getFloat(R.styleable.CustomRingProgressView_crp_end_angle, endAngle)
        maxProgress = typedArray.getInt(R.styleable.CustomRingProgressView_crp_max_progress, maxProgress)
        // Not clamped here; progressSweepAngle clamps it to 0..maxProgress at draw time.
        progress = typedArray.getInt(R.styleable.CustomRingProgressView_crp_progress, progress)
        useVisibleRange = typedArray.getBoolean(R.styleable.CustomRingProgressView_crp_use_visible_range, useVisibleRange)
        // Recycled only after the last read, because values cannot be read from a recycled
        // TypedArray.
        typedArray.recycle()

        // Apply properties
        backgroundPaint.apply {
            // The qualified this is needed because inside apply a bare strokeWidth would refer to
            // the Paint's own property.
            strokeWidth = this@OnlineCourseProgressBar.strokeWidth
            color = bgColor
        }

        progressPaint.apply {
            strokeWidth = this@OnlineCourseProgressBar.strokeWidth
            color = progressColor
        }
    }

    /**
     * Calculate progress sweep angle.
     */
    private fun progressSweepAngle(): Float {
        // Example: progress 30 and max 100 on a full ring give 0.3 × 360 = 108°. With the visible
        // range on, a start of 135 and an end of 45 give a span of 270, so the arc is 81°.
        val effectiveProgress = progress.coerceIn(0, maxProgress)
        val progressRatio = effectiveProgress.toFloat() / maxProgress
        val range = if (useVisibleRange) visibleSweepAngle() else 360f
        return range * progressRatio
    }

    /**
     * Calculate visible sweep angle.
     */
    private fun visibleSweepAngle(): Float {
        val sweep = endAngle - startAngle
        // Wraps a negative span into a positive one: start 135 and end 45 give −90, which becomes
        // 270. The defaults 90 to 450 give 360. Spans above 360 are not reduced.
        return if (sweep < 0) 360f + sweep else sweep
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The background is drawn first so the progress arc paints over it.
        drawBackground(canvas)
        drawProgress(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        centerX = w / 2f
        centerY = h / 2f
        // Half the stroke is subtracted so the stroke stays inside the view. Example: w 200, h
        // 100, stroke 10 gives 50 − 5 = 45.
        radius = minOf(w, h) / 2f - strokeWidth / 2
    }

    /**
     * Set the background color of the ring.
     */
    fun setBgColor(color: Int) {
        bgColor = color
        backgroundPaint.color = color
        invalidate()
    }

    // Setters for properties
    fun getProgress(): Int = progress

    fun setProgress(progress: Int) {
        // Clamped against the current max. A later setMaxProgress does not re-clamp it, but
        // progressSweepAngle clamps it again when drawing.
        this.progress = progress.coerceIn(0, maxProgress)
        invalidate()
    }

    fun setMaxProgress(max: Int) {
        // A max of zero or less is ignored, which keeps the division in progressSweepAngle away
        // from zero.
        if (max > 0) {
            maxProgress = max
            invalidate()
        }
    }

    fun setProgressColor(color: Int) {
        progressColor = color
        progressPaint.color = color
        invalidate()
    }

    fun setStrokeWidth(width: Float) {
        strokeWidth = width
        backgroundPaint.strokeWidth = width
        progressPaint.strokeWidth = width
        // Uses the same formula as onSizeChanged, so the new width takes effect without waiting
        // for a resize.
        radius = minOf(this.width, height) / 2f - strokeWidth / 2
        invalidate()
    }

    fun setStartAngle(angle: Float) {
        startAngle = angle
        invalidate()
    }

    fun setEndAngle(angle: Float) {
        endAngle = angle
        invalidate()
    }

    // Enable or disable visible range and configure its percentages
    fun setUseVisibleRange(enable: Boolean, startPercent: Float = 10f, endPercent: Float = 90f) {
        // Turning the flag on or off changes both the track and the progress range on the next
        // draw.
        this.useVisibleRange = enable
        this.startPercent = startPercent
        this.endPercent = endPercent
        invalidate()
    }

    companion object
}
