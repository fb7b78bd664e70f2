/*
 * Draws a progress bar whose filled length is progress divided by max, times the view width,
 * painted with the track color and overlaid with repeating slanted stripes from a bitmap shader.
 * Attributes are read once in init; setStripeColor rebuilds the stripe tile, and setProgress
 * clamps and redraws. The top-level helpers convert dp to pixels with the system display metrics
 * rather than this view's context.
 */
package com.synolor.xinghuoxue.common.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.Shader
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

import com.synolor.xinghuoxue.R

/**
 * dp 转 px
 */
fun getDp(value: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, Resources.getSystem().displayMetrics)

/**
 * Dp 转 Px 只是一个数值类型转换
 */
val Float.dp: Float
    /**
     * Without this JVM name the getter would compile to the same static getDp(float) signature as
     * the function above, and the two would clash.
     */
    @JvmName("floatDp") get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this,
        Resources.getSystem().displayMetrics
    )

class MarqueeProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    private var maxProgress = 100
    private var stripeColor = Color.BLACK
    private var stripeWidth = getDp(12f)
    private var stripeAngle = 45f
    private var trackColor = Color.LTGRAY

    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var progress: Int = 0

    private var stripeShader: BitmapShader? = null

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.MarqueeProgressView)
        maxProgress = ta.getInt(R.styleable.MarqueeProgressView_max, 100)
        progress = ta.getInt(R.styleable.MarqueeProgressView_progress, 0)
        stripeColor = ta.getColor(R.styleable.MarqueeProgressView_stripeColor, Color.BLACK)
        stripeWidth = ta.getDimension(R.styleable.MarqueeProgressView_stripeWidth, getDp(12f))
        stripeAngle = ta.getFloat(R.styleable.MarqueeProgressView_stripeAngle, 45f)
        trackColor = ta.getColor(R.styleable.MarqueeProgressView_trackColor, Color.LTGRAY)
        ta.recycle()

        trackPaint.color = trackColor
        updateShader()
    }

    private fun createStripeBitmap(): Bitmap {
        // The tile is 1.5 stripe widths wide and one high: with stripeWidth 24 px it is 36 by 24
        // px, holding a parallelogram through (0,0), (24,0), (36,24) and (12,24). Each row
        // therefore has 24 px of stripe and 12 px of gap, and the slant is set by this path.
        val width = (stripeWidth * 1.5).toInt()
        val height = stripeWidth.toInt()

        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        // 背景透明
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)

        // 条纹
        val p = Paint().apply {
            color = stripeColor
        }

        // 倾斜四边形
        val path = Path().apply {
            moveTo(0f, 0f)
            lineTo(stripeWidth, 0f)
            lineTo(stripeWidth * 1.5f, stripeWidth)
            lineTo(stripeWidth * 0.5f, stripeWidth)
            close()
        }
        canvas.drawPath(path, p)

        return bitmap
    }

    private fun updateShader() {
        val bitmap = createStripeBitmap()
        // Tiles repeat along x; along y the tile's edge rows of pixels are repeated beyond its
        // height.
        stripeShader = BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP)
        progressPaint.shader = stripeShader
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        canvas.save()
        val radius = getDp(12f)

        // With progress 30, max 100 and a 300 px wide view, both rounded rects are 90 px wide, and
        // the track shows only through the stripe gaps.
        val progressPercent = progress.toFloat() / maxProgress
        val progressWidth = width * progressPercent

        canvas.drawRoundRect(0f, 0f, progressWidth, height.toFloat(), radius, radius, trackPaint)
        canvas.drawRoundRect(0f, 0f, progressWidth, height.toFloat(), radius, radius, progressPaint)

        canvas.restore()
    }

    fun setProgress(value: Int) {
        // With max 100, -5 becomes 0 and 150 becomes 100.
        progress = value.coerceIn(0, maxProgress)
        invalidate()
    }

    fun setStripeColor(color: Int) {
        stripeColor = color
        updateShader()
        invalidate()
    }
}
