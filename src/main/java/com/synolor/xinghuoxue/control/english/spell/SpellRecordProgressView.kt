package com.synolor.xinghuoxue.control.english.spell

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * The ring around the record button that fills as the recording time runs out (progress 0 to 1).
 */
class SpellRecordProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        color = 0xFFA35EFF.toInt()
        strokeWidth = 4 * resources.displayMetrics.density
    }
    private val oval = RectF()
    private var progress = 0f

    fun setProgress(progress: Float) {
        this.progress = progress.coerceIn(0f, 1f)
        invalidate()
    }

    fun setStrokeWidthPx(width: Int) {
        paint.strokeWidth = width.toFloat()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val half = paint.strokeWidth / 2f
        oval.set(half, half, width - half, height - half)
        canvas.drawArc(oval, -90f, 360f * progress, false, paint)
    }
}
