/*
 * Draws a horizontal audio progress bar by hand: a rounded track, a fill, a thumb and optional A/B
 * marker icons. Position is stored in progress units from 0 to maxProgress. The range setters
 * convert milliseconds into these units with ms / totalMs * maxProgress, save the result and call
 * invalidate. onDraw converts progress units back into x positions across the padded width. The
 * mode decides how the fill looks: NORMAL fills from the start up to the thumb, while SYSTEM_SEG
 * and CUSTOM_AB draw a highlighted range and show progress only inside it. Touch input sets
 * progress and calls the listener with fromUser set to true.
 */
package com.synolor.xinghuoxue.control.tab.learn.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.synolor.xinghuoxue.R

/**
 * JvmOverloads creates the View constructors needed for XML inflation and for building the view in
 * code.
 */
class CustomAudioSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    // 音频模式：普通播放、系统片段高亮、自定义AB区间
    enum class Mode {
        /**
         * NORMAL fills from the start up to the thumb. The other two modes highlight a range and
         * clip the progress fill to it.
         */
        NORMAL, SYSTEM_SEG, CUSTOM_AB
    }

    // 公开的属性
    var progress: Float = 0f
        set(value) {
            // Clamps the value to between 0 and maxProgress; with a max of 100, 130 becomes 100
            // and -5 becomes 0. This setter does not call onProgressChangeListener.
            field = Math.min(maxProgress, Math.max(0f, value))
            invalidate() // 触发重绘
        }

    /**
     * Every value in milliseconds is scaled to this maximum before it is stored, so changing it
     * affects all converted positions.
     */
    private var maxProgress: Float = 100f

    private var trackColor: Int = Color.parseColor("#FFFFFF")
    private var progressColor: Int = Color.parseColor("#A35EFF")
    private var thumbColor: Int = Color.parseColor("#A35EFF")
    private var segmentTrackColor: Int = Color.parseColor("#DEC8FF")

    private var thumbDrawable: Drawable? = null

    /**
     * Only onTouchEvent calls this, so fromUser is true in this file.
     */
    var onProgressChangeListener: ((progress: Float, fromUser: Boolean) -> Unit)? = null

    /**
     * Defaults are converted from dp to pixels. XML attributes read in init can override them.
     */
    private var trackHeight: Float = dpToPx(10f)
    private var cornerRadius: Float = dpToPx(5f)
    private var thumbRadius: Float = dpToPx(12f)

    /**
     * These drawing objects are reused on every onDraw call, so drawing creates no new objects.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val path = Path()
    private val rect = RectF()

    private var mode = Mode.NORMAL

    // 系统片段
    private var segmentStart = 0f
    /**
     * Both ends are in progress units, converted from milliseconds by setSegmentRange.
     */
    private var segmentEnd = 0f

    // 自定义AB点
    private var pointAProgress = 0f
    private var pointBProgress = 0f
    /**
     * The marker icons are drawn whenever these flags are true, whatever the mode is.
     */
    private var pointAVisible = false
    private var pointBVisible = false

    // A/B点图标
    private var pointAIcon: Drawable? = null
    private var pointBIcon: Drawable? = null

    init {
        // 加载默认A/B点图标
        pointAIcon = ContextCompat.getDrawable(context, R.mipmap.icon_audio_a_yellow)
        pointBIcon = ContextCompat.getDrawable(context, R.mipmap.icon_audio_b_yellow)

        // The styled attributes are read only when the view comes from XML. Otherwise the defaults
        // above stay, including a 5dp corner radius.
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.CustomSeekBar, defStyleAttr, 0)
            trackHeight = a.getDimension(R.styleable.CustomSeekBar_csb_trackHeight, trackHeight)
            // The default corner radius is half the track height that was just read, so a 10dp
            // track gets 5dp corners.
            cornerRadius = a.getDimension(R.styleable.CustomSeekBar_csb_cornerRadius, trackHeight / 2)
            thumbRadius = a.getDimension(R.styleable.CustomSeekBar_csb_thumbRadius, thumbRadius)
            trackColor = a.getColor(R.styleable.CustomSeekBar_csb_trackColor, trackColor)
            segmentTrackColor = a.getColor(R.styleable.CustomSeekBar_csb_segment_trackColor, segmentTrackColor)
            progressColor = a.getColor(R.styleable.CustomSeekBar_csb_progressColor, progressColor)
            thumbColor = a.getColor(R.styleable.CustomSeekBar_csb_thumbColor, thumbColor)
            // If no drawable is given this stays null, and onDraw then draws a filled circle in
            // thumbColor.
            thumbDrawable = a.getDrawable(R.styleable.CustomSeekBar_csb_thumbDrawable)
            maxProgress = a.getFloat(R.styleable.CustomSeekBar_csb_maxProgress, maxProgress)
            // This is read after maxProgress, so the setter clamps it against the maximum set in
            // XML.
            progress = a.getFloat(R.styleable.CustomSeekBar_csb_progress, progress)
            a.recycle()
        }
    }

    private fun dpToPx(dp: Float): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)
    }

    fun setThumbDrawable(drawable: Drawable?) {
        thumbDrawable = drawable
        invalidate()
    }

    /**
     * Example: aMs 30000, bMs 90000, totalMs 120000 and maxProgress 100 give A = 25 and B = 75.
     * Closing, or a totalMs of 0 or less, only sets NORMAL mode; the visibility flags are
     * unchanged, so markers that were already visible keep drawing.
     */
    fun setCustomABRange(isOpen: Boolean, aMs: Int, bMs: Int, totalMs: Int) {
        if (isOpen && totalMs > 0) {
            mode = Mode.CUSTOM_AB
            pointAProgress = (aMs.toFloat() / totalMs) * maxProgress
            pointBProgress = (bMs.toFloat() / totalMs) * maxProgress
            pointAVisible = true
            pointBVisible = true
        } else {
            mode = Mode.NORMAL
        }
        invalidate()
    }

    /**
     * This shows marker A without changing the mode. A totalMs of 0 or less is ignored without
     * redrawing.
     */
    fun setPointAProgress(aMs: Int, totalMs: Int) {
        if (totalMs > 0) {
            pointAProgress = (aMs.toFloat() / totalMs) * maxProgress
            pointAVisible = true
            invalidate()
        }
    }

    fun setPointBProgress(bMs: Int, totalMs: Int) {
        if (totalMs > 0) {
            pointBProgress = (bMs.toFloat() / totalMs) * maxProgress
            pointBVisible = true
            invalidate()
        }
    }

    /**
     * Same scaling as the AB range. Closing returns to NORMAL mode and leaves segmentStart and
     * segmentEnd as they were.
     */
    fun setSegmentRange(isOpen: Boolean, startMs: Int, endMs: Int, totalMs: Int) {
        if (isOpen && totalMs > 0) {
            mode = Mode.SYSTEM_SEG
            segmentStart = (startMs.toFloat() / totalMs) * maxProgress
            segmentEnd = (endMs.toFloat() / totalMs) * maxProgress
        } else {
            mode = Mode.NORMAL
        }
        invalidate()
    }

    /**
     * Hides both markers and sets NORMAL mode, which also ends a SYSTEM_SEG highlight.
     */
    fun clearABPoints() {
        pointAVisible = false
        pointBVisible = false
        mode = Mode.NORMAL
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val paddingStart = paddingLeft.toFloat()
        val paddingEnd = paddingRight.toFloat()
        val height = height.toFloat()
        val width = width.toFloat()

        // The drawable width is inset by thumbRadius on each side so the thumb stays inside the
        // view at both ends. Example: width 300, no padding and thumbRadius 36px give startX 36,
        // endX 264 and progressWidth 228, so progress 50 of 100 puts the thumb at x 150.
        val startX = paddingStart + thumbRadius
        val endX = width - paddingEnd - thumbRadius
        val progressWidth = endX - startX
        val centerY = height / 2f

        // If the padding and thumb leave no room, nothing is drawn at all, including the thumb and
        // markers.
        if (progressWidth <= 0) return

        val progressX = (progress / maxProgress) * progressWidth + startX

        // 1. 背景轨道
        paint.color = trackColor
        canvas.drawRoundRect(startX, centerY - trackHeight / 2, endX, centerY + trackHeight / 2, cornerRadius, cornerRadius, paint)

        // 2. 按模式绘制进度或片段
        when (mode) {
            Mode.NORMAL -> {
                paint.color = progressColor
                canvas.drawRoundRect(startX, centerY - trackHeight / 2, progressX, centerY + trackHeight / 2, cornerRadius, cornerRadius, paint)
            }

            // The segment is drawn first. The progress fill is then clipped to the segment, so
            // progress before segStartX is not shown.
            Mode.SYSTEM_SEG -> {
                val segEndX = (segmentEnd / maxProgress) * progressWidth + startX
                paint.color = segmentTrackColor
                canvas.drawRoundRect(
                    (segmentStart / maxProgress) * progressWidth + startX,
                    centerY - trackHeight / 2,
                    segEndX,
                    centerY + trackHeight / 2,
                    cornerRadius,
                    cornerRadius,
                    paint
                )
                val segStartX = (segmentStart / maxProgress) * progressWidth + startX
                if (progressX > segStartX) {
                    drawClippedProgress(canvas, segStartX, segEndX, centerY, progressX)
                }
            }

            Mode.CUSTOM_AB -> {
                // A and B may be set in either order; taking the min and max keeps the highlighted
                // range from left to right.
                val minVal = pointAProgress.coerceAtMost(pointBProgress)
                val maxVal = pointAProgress.coerceAtLeast(pointBProgress)
                val endSegX = (maxVal / maxProgress) * progressWidth + startX

                paint.color = segmentTrackColor
                canvas.drawRoundRect(
                    (minVal / maxProgress) * progressWidth + startX,
                    centerY - trackHeight / 2,
                    endSegX,
                    centerY + trackHeight / 2,
                    cornerRadius,
                    cornerRadius,
                    paint
                )

                val segStartX = (minVal / maxProgress) * progressWidth + startX
                if (progressX > segStartX) {
                    drawClippedProgress(canvas, segStartX, endSegX, centerY, progressX)
                }
            }
        }

        // 3. 绘制进度指示圆点
        thumbDrawable?.let {
            // The thumb drawable gets a square 2 * thumbRadius wide, centred on progressX.
            it.setBounds(
                (progressX - thumbRadius).toInt(),
                (centerY - thumbRadius).toInt(),
                (progressX + thumbRadius).toInt(),
                (centerY + thumbRadius).toInt()
            )
            it.draw(canvas)
        } ?: run {
            paint.color = thumbColor
            canvas.drawCircle(progressX, centerY, thumbRadius, paint)
        }

        // 4. 绘制自定义AB点图标
        drawABMarkers(canvas, startX, progressWidth, centerY)
    }

    /**
     * The canvas is clipped to the rounded segment shape and the fill stops at endX, so the
     * progress fill cannot go past either end of the range. save and restore keep the clip from
     * affecting the thumb and markers drawn afterwards.
     */
    private fun drawClippedProgress(canvas: Canvas, startX: Float, endX: Float, centerY: Float, progressX: Float) {
        canvas.save()
        path.reset()
        rect.set(startX, centerY - trackHeight / 2, endX, centerY + trackHeight / 2)
        path.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW)
        canvas.clipPath(path)
        paint.color = progressColor
        canvas.drawRect(startX, centerY - trackHeight / 2, progressX.coerceAtMost(endX), centerY + trackHeight / 2, paint)
        canvas.restore()
    }

    /**
     * Markers are drawn after the thumb, so they appear on top of it. Each icon is 2 * thumbRadius
     * square, centred on its point.
     */
    private fun drawABMarkers(canvas: Canvas, startX: Float, progressWidth: Float, centerY: Float) {
        val iconSize = (thumbRadius * 2).toInt()

        // 绘制A点
        if (pointAVisible && pointAIcon != null) {
            val AX = (pointAProgress / maxProgress) * progressWidth + startX
            val left = (AX - thumbRadius).toInt()
            val top = (centerY - thumbRadius).toInt()
            pointAIcon!!.setBounds(left, top, left + iconSize, top + iconSize)
            pointAIcon!!.draw(canvas)
        }

        // 绘制B点
        if (pointBVisible && pointBIcon != null) {
            val BX = (pointBProgress / maxProgress) * progressWidth + startX
            val left = (BX - thumbRadius).toInt()
            val top = (centerY - thumbRadius).toInt()
            pointBIcon!!.setBounds(left, top, left + iconSize, top + iconSize)
            pointBIcon!!.draw(canvas)
        }
    }

    /**
     * The width is taken from the spec whatever its mode. The preferred height is the larger of
     * the thumb diameter and trackHeight, plus vertical padding; for example, thumbRadius 36px,
     * track 30px and no padding give 72. EXACTLY uses the parent's size and AT_MOST takes the
     * smaller of the two.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var desiredHeight = (Math.max(thumbRadius * 2, trackHeight) + paddingTop + paddingBottom).toInt()
        val desiredWidth = MeasureSpec.getSize(widthMeasureSpec)

        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        desiredHeight = when (heightMode) {
            MeasureSpec.EXACTLY -> heightSize
            MeasureSpec.AT_MOST -> Math.min(desiredHeight, heightSize)
            else -> desiredHeight
        }

        setMeasuredDimension(desiredWidth, desiredHeight)
    }

    /**
     * Returning true on ACTION_DOWN makes the view receive the MOVE and UP events that follow.
     * Example: with startX 36 and progressWidth 228, x 150 gives (114 / 228) * 100 = 50.
     * ACTION_CANCEL and other actions go to super.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN,
            MotionEvent.ACTION_MOVE,
            MotionEvent.ACTION_UP -> {
                val startX = paddingLeft + thumbRadius
                val endX = width - paddingRight - thumbRadius
                val progressWidth = endX - startX
                if (progressWidth > 0) {
                    val x = event.x.coerceIn(startX, endX)
                    progress = ((x - startX) / progressWidth) * maxProgress
                    onProgressChangeListener?.invoke(progress, true)
                }
                return true
            }
        }
        return super.onTouchEvent(event)
    }
}
