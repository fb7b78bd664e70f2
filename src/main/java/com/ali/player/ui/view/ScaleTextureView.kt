/*
 * Shows TextureView content with pinch zoom and optional rounded corners. A host forwards
 * ScaleGestureDetector callbacks to onScaleBegin and onScale. onScale adds a per-event step to the
 * shared scale field, clamps it to 1..3 and applies it through setTransform, pivoted at the
 * gesture focus. setDispatchDraw turns on a 20-pixel corner clip in both dispatchDraw and the view
 * outline.
 */
package com.ali.player.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Outline
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.ScaleGestureDetector
import android.view.TextureView
import android.view.View
import android.view.ViewOutlineProvider

class ScaleTextureView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextureView(context, attrs, defStyleAttr) {
    private var scale = 0f
    /**
     * Holds the detector scaleFactor from the previous onScale call. onScaleBegin resets it, so
     * each gesture's steps are measured from its own first factor.
     */
    private var lastScaleFactor = 0f
    private val matrix = Matrix()
    private var clipEnabled = false

    // Keeps the scale between min and 3
    fun clampScale(scale: Float, min: Float): Float {
        return if (scale < min) min else Math.min(scale.toDouble(), 3.0).toFloat()
    }

    override fun dispatchDraw(canvas: Canvas) {
        if (clipEnabled) {
            val clipPath = Path()
            val rect = RectF(0f, 0f, measuredWidth.toFloat(), measuredHeight.toFloat())
            clipPath.addRoundRect(rect, 20f, 20f, Path.Direction.CW)
            canvas.clipPath(clipPath)
        }
        super.dispatchDraw(canvas)
    }

    fun setDispatchDraw(dispatchDraw: Boolean) {
        clipEnabled = dispatchDraw
        if (dispatchDraw) {
            // The outline uses the same 20-pixel radius as the clip path. Turning clipping off
            // later leaves this provider set and only clears clipToOutline.
            outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    outline.setRoundRect(0, 0, view.width, view.height, 20f)
                }
            }
        }
        clipToOutline = dispatchDraw
    }

    fun isScaleStatus(): Boolean = !(scale == 0f || scale == 1f)

    fun resetScale() {
        // A scale of 0, meaning never zoomed, does not return here, so the view gets an explicit
        // 1x transform.
        if (scale == 1f) {
            return
        }
        scale = 1f
        matrix.setScale(scale, scale, width / 2f, height / 2f)
        this.setTransform(matrix)
    }

    fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        lastScaleFactor = detector.scaleFactor
        return true
    }

    fun onScale(detector: ScaleGestureDetector): Boolean {
        // Returning false makes the detector keep accumulating, so scaleFactor stays relative to
        // the gesture start, and subtracting the previous factor gives the step. Example: scale
        // 1.2, last 1.1 and now 1.3 give a step of 0.2 and a scale of 1.4.
        val scaleFactor = detector.scaleFactor - lastScaleFactor
        lastScaleFactor = detector.scaleFactor
        // A minimum of 1 stops zoom-out at natural size, and a first step taken from 0 is lifted
        // to at least 1.
        scale = clampScale(scale + scaleFactor, 1f)
        matrix.setScale(scale, scale, detector.focusX, detector.focusY)
        this.setTransform(matrix)

        return false
    }

    fun onScaleEnd(detector: ScaleGestureDetector?) {
    }
}
