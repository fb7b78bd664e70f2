package com.synolor.framework.widget.imageview

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import com.synolor.framework.widget.touchview.ImageActionState
import com.synolor.framework.widget.touchview.SyncImageView
import kotlin.math.max
import kotlin.math.min

/**
 * An image the user can zoom with two fingers (1x to 3x) or a double tap, and pan with one finger
 * while zoomed. A single tap is a click. resetZoom (from SyncImageView) shows the whole image
 * again.
 */
open class TouchImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : SyncImageView(context, attrs, defStyle) {

    private var state = ImageActionState.NONE
    private var lastX = 0f
    private var lastY = 0f

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
            state = ImageActionState.ZOOM
            return true
        }

        override fun onScale(detector: ScaleGestureDetector): Boolean {
            zoomAround(currentZoom * detector.scaleFactor, detector.focusX, detector.focusY, false)
            return true
        }
    })

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean = performClick()

        override fun onDoubleTap(e: MotionEvent): Boolean {
            if (currentZoom > MIN_ZOOM) {
                resetZoomAnimated()
            } else {
                zoomAround(DOUBLE_TAP_ZOOM, e.x, e.y, true)
            }
            return true
        }
    })

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val drawable = drawable
        if (drawable == null || drawable.intrinsicWidth <= 0 || drawable.intrinsicHeight <= 0) {
            return super.onTouchEvent(event)
        }
        scaleDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x
                lastY = event.y
                state = ImageActionState.DRAG
            }
            MotionEvent.ACTION_MOVE -> if (state == ImageActionState.DRAG && event.pointerCount == 1) {
                panBy(event.x - lastX, event.y - lastY)
                lastX = event.x
                lastY = event.y
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_POINTER_UP ->
                state = ImageActionState.NONE
        }
        // While zoomed the image takes the gestures, so a surrounding pager does not page.
        parent?.requestDisallowInterceptTouchEvent(currentZoom > MIN_ZOOM)
        return true
    }

    private fun panBy(dx: Float, dy: Float) {
        if (width == 0 || height == 0 || currentZoom <= MIN_ZOOM) return
        setCentered(currentZoom, currentCenterRatio.x + dx / width, currentCenterRatio.y + dy / height, false)
    }

    /**
     * Zooms to zoom keeping the image point under (focusX, focusY) in place.
     */
    private fun zoomAround(zoom: Float, focusX: Float, focusY: Float, animated: Boolean) {
        if (width == 0 || height == 0) return
        val newZoom = min(MAX_ZOOM, max(MIN_ZOOM, zoom))
        val factor = newZoom / currentZoom
        val fx = focusX / width
        val fy = focusY / height
        setCentered(
            newZoom,
            fx + (currentCenterRatio.x - fx) * factor,
            fy + (currentCenterRatio.y - fy) * factor,
            animated
        )
    }

    /**
     * Places the image centre at (centerX, centerY), as fractions of the view, held so that a
     * zoomed image leaves no gap at its edges and an image narrower than the view stays centred.
     */
    private fun setCentered(zoom: Float, centerX: Float, centerY: Float, animated: Boolean) {
        val drawable = drawable ?: return
        val fit = min(width.toFloat() / drawable.intrinsicWidth, height.toFloat() / drawable.intrinsicHeight)
        val x = clampCenter(centerX, drawable.intrinsicWidth * fit * zoom / width)
        val y = clampCenter(centerY, drawable.intrinsicHeight * fit * zoom / height)
        if (animated) {
            setZoomAnimated(zoom, x, y, currentRotate)
        } else {
            setZoom(zoom, x, y, currentRotate)
        }
    }

    /**
     * size is the image's extent as a fraction of the view's.
     */
    private fun clampCenter(center: Float, size: Float): Float {
        if (size <= 1f) return 0.5f
        return min(size / 2, max(1 - size / 2, center))
    }

    companion object {
        private const val MIN_ZOOM = 1f
        private const val MAX_ZOOM = 3f
        private const val DOUBLE_TAP_ZOOM = 2f
    }
}
