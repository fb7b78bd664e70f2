/*
 * Shows an image that can be pinch-zoomed, zoomed by double tap and dragged, using three matrices.
 * baseMatrix fits the drawable, centred, inside the view. suppMatrix collects the user's zoom and
 * pan. drawMatrix is the two combined and is set as the image matrix. Pinches, scrolls and
 * double-tap animations all change suppMatrix and then call applyMatrix, which clamps the result
 * to the view's bounds. resetMatrix runs on every size change and on every new drawable,
 * discarding the user's zoom and setting scale back to 1.
 */
package com.synolor.xinghuoxue.common.photoview

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import androidx.appcompat.widget.AppCompatImageView

/**
 * 可缩放查看的图片：双指缩放（minimumScale 到 maximumScale），双击在 1 倍、mediumScale、
 * maximumScale 之间切换，放大后单指拖动；单击回调 OnViewTapListener（没有时作为点击）。
 */
open class PhotoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : AppCompatImageView(context, attrs, defStyle) {

    /**
     * The factor passed is the relative step of that change, not the new absolute scale. For
     * example, going from 1.75 to 3 reports about 1.714.
     */
    fun interface OnScaleChangedListener {
        fun onScaleChange(scaleFactor: Float, focusX: Float, focusY: Float)
    }

    fun interface OnViewTapListener {
        fun onViewTap(view: View, x: Float, y: Float)
    }

    /**
     * zoomBy clamps every scale to the range from minimumScale to maximumScale. The double-tap
     * cycle expects minimumScale < mediumScale < maximumScale.
     */
    var minimumScale = 1.0f
    var mediumScale = 1.75f
    var maximumScale = 3.0f
    private var zoomDuration = 200L
    private var scaleChangeListener: OnScaleChangedListener? = null
    private var viewTapListener: OnViewTapListener? = null

    /** 以适应视图的大小为 1 的当前缩放倍数 */
    var scale = 1.0f
        private set
    private val baseMatrix = Matrix()
    private val suppMatrix = Matrix()
    private val drawMatrix = Matrix()
    /**
     * The superclass constructor can call setImageDrawable before these matrices are initialised,
     * so resetMatrix waits until init sets this flag.
     */
    private var matricesReady = false

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // scaleFactor is the change since the previous scale event, so zoomBy multiplies it
            // onto the current scale.
            zoomBy(detector.scaleFactor, detector.focusX, detector.focusY)
            return true
        }
    })

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            // With no tap listener set, the tap falls back to performClick, so ordinary click
            // listeners still fire.
            val listener = viewTapListener ?: return performClick()
            listener.onViewTap(this@PhotoView, e.x, e.y)
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            // Cycles through the preset scales. With the defaults, 1 → 1.75, 1.75 → 3, and 3 → 1.
            // A scale between the presets moves up to the next one, so 2.2 goes to 3.
            val target = when {
                scale < mediumScale -> mediumScale
                scale < maximumScale -> maximumScale
                else -> minimumScale
            }
            animateScale(target, e.x, e.y)
            return true
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            // Scroll events are ignored during a pinch, so panning and zooming don't fight over
            // suppMatrix.
            if (scaleDetector.isInProgress) return false
            // distanceX and distanceY are the previous position minus the current one, so they are
            // negated to move the image with the finger.
            suppMatrix.postTranslate(-distanceX, -distanceY)
            applyMatrix()
            return true
        }
    })

    init {
        // imageMatrix only takes effect with the MATRIX scale type.
        super.setScaleType(ScaleType.MATRIX)
        matricesReady = true
    }

    fun setZoomTransitionDuration(milliseconds: Int) {
        zoomDuration = milliseconds.toLong()
    }

    /** Zooms to [scale] (kept between minimumScale and maximumScale) about the view's centre. */
    fun setScale(scale: Float, animate: Boolean) {
        // zoomBy expects a relative factor, so the target is divided by the current scale. From
        // 1.5 to 3 this gives a factor of 2.
        if (animate) animateScale(scale, width / 2f, height / 2f) else zoomBy(scale / this.scale, width / 2f, height / 2f)
    }

    fun setOnScaleChangeListener(listener: OnScaleChangedListener?) {
        scaleChangeListener = listener
    }

    fun setOnViewTapListener(listener: OnViewTapListener?) {
        viewTapListener = listener
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        if (matricesReady) resetMatrix()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        resetMatrix()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (drawable == null) return super.onTouchEvent(event)
        scaleDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
        // 放大时由图片处理手势，外层 ViewPager 不翻页
        parent?.requestDisallowInterceptTouchEvent(scale > minimumScale)
        // Consuming every event keeps the later events of the gesture coming to this view.
        return true
    }

    private fun zoomBy(factor: Float, focusX: Float, focusY: Float) {
        // For example, at scale 2.8 a factor of 1.2 asks for 3.36. That is clamped to 3.0, so the
        // applied factor is 3.0 / 2.8 ≈ 1.071.
        val target = (scale * factor).coerceIn(minimumScale, maximumScale)
        val applied = target / scale
        // An applied factor of 1 means the scale is already at the limit. In that case nothing
        // changes and the listener isn't called.
        if (applied == 1f) return
        suppMatrix.postScale(applied, applied, focusX, focusY)
        scale = target
        applyMatrix()
        scaleChangeListener?.onScaleChange(applied, focusX, focusY)
    }

    private fun animateScale(target: Float, focusX: Float, focusY: Float) {
        val start = scale
        ValueAnimator.ofFloat(start, target).apply {
            duration = zoomDuration
            // The animator yields absolute scales. Dividing by the current scale turns each frame
            // into a relative step, so the steps multiply up to the target.
            addUpdateListener { zoomBy(it.animatedValue as Float / scale, focusX, focusY) }
            start()
        }
    }

    private fun resetMatrix() {
        val d = drawable
        // Resetting both matrices drops any zoom and pan. This is why changing the drawable or the
        // view size always returns to scale 1.
        baseMatrix.reset()
        suppMatrix.reset()
        scale = 1f
        // Until both the drawable and the view have a non-zero size, baseMatrix stays at identity.
        if (d != null && d.intrinsicWidth > 0 && d.intrinsicHeight > 0 && width > 0 && height > 0) {
            baseMatrix.setRectToRect(
                RectF(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat()),
                RectF(0f, 0f, width.toFloat(), height.toFloat()),
                Matrix.ScaleToFit.CENTER
            )
        }
        applyMatrix()
    }

    /** Keeps the image covering the view where it is larger, centred where it is smaller. */
    private fun applyMatrix() {
        val d = drawable
        if (d != null) {
            drawMatrix.set(baseMatrix)
            drawMatrix.postConcat(suppMatrix)
            val rect = RectF(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat())
            drawMatrix.mapRect(rect)
            // Horizontal correction. Take a view 1000 wide. An image mapped to width 600 at left
            // 100 gets dx = 200 − 100 = 100, which centres it. An image 1500 wide at left 50 gets
            // dx = −50, so its left edge meets the view's edge.
            val dx = when {
                rect.width() <= width -> (width - rect.width()) / 2 - rect.left
                rect.left > 0 -> -rect.left
                rect.right < width -> width - rect.right
                else -> 0f
            }
            val dy = when {
                rect.height() <= height -> (height - rect.height()) / 2 - rect.top
                rect.top > 0 -> -rect.top
                rect.bottom < height -> height - rect.bottom
                else -> 0f
            }
            // The correction is written into suppMatrix, so the next gesture starts from the
            // clamped position. drawMatrix is then rebuilt to include it.
            suppMatrix.postTranslate(dx, dy)
            drawMatrix.set(baseMatrix)
            drawMatrix.postConcat(suppMatrix)
        } else {
            // With no drawable the identity matrix is used.
            drawMatrix.reset()
        }
        imageMatrix = drawMatrix
    }
}
