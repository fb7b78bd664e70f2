/*
 * Displays its drawable through a private matrix: a base fit chosen by the stored scale type, then
 * a zoom, a rotation and a center position given as fractions of the view size. Image setters and
 * size changes rebuild the base through resetBaseMatrix, which also returns zoom, rotation and
 * center to their defaults. setZoom starts again from that base, so repeated calls never stack,
 * and ZoomAnimation calls it once per animation frame with interpolated values. Zoom requests made
 * before the first onDraw are held and applied at that draw, and syncImage turns SyncImageData
 * steps into direct or animated zooms.
 */
package com.synolor.framework.widget.touchview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.max
import kotlin.math.min

open class SyncImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : AppCompatImageView(context, attrs, defStyle) {
    /**
     * Scale type used to build the base fit; the ImageView itself stays on MATRIX, and
     * getScaleType reports this value instead.
     */
    private var imageScaleType: ScaleType? = null
    private var imageReady = false
    /**
     * False until the first onDraw; until then setZoom only stores its request and setScaleType
     * skips rebuilding the base.
     */
    private var drawn = false
    // zoom requested before the first draw, applied in onDraw
    private var pendingZoom: ZoomVariables? = null
    // the zoom animation last posted, taken off the queue when another zoom or a reset comes
    private var zoomAnimation: Runnable? = null
    /**
     * View size from onSizeChanged, zero before the first layout; center ratios are multiplied by
     * these.
     */
    private var viewWidth = 0
    private var viewHeight = 0
    /**
     * Drawable size after the base fit, before any zoom: a 400x400 drawable fitted into a 1000x500
     * view gives 500x500.
     */
    private var imageBaseWidth = 0f
    private var imageBaseHeight = 0f
    private var state: ImageActionState? = null
    /**
     * Last SyncImageData applied by syncImage; while null, the next step is applied directly
     * whatever its action.
     */
    private var syncData: SyncImageData? = null
    private val matrix: Matrix = Matrix()
    private val baseMatrix: Matrix = Matrix()
    private val matrixValues: FloatArray = FloatArray(9)
    var currentZoom = 1f
        private set
    var currentRotate = 0f
        private set
    /**
     * Image center as fractions of view width and height, (0.5, 0.5) being the middle; the same
     * PointF is updated in place, so a caller holding it sees later changes.
     */
    var currentCenterRatio: PointF = PointF(0.5f, 0.5f)
        private set

    private val imageWidth: Float
        get() = imageBaseWidth * currentZoom

    private val imageHeight: Float
        get() = imageBaseHeight * currentZoom

    /**
     * Defaults the base fit to FIT_CENTER and puts the ImageView itself on MATRIX, which
     * setScaleType passes to the superclass without storing.
     */
    init {
        if (imageScaleType == null) {
            imageScaleType = ScaleType.FIT_CENTER
        }
        imageMatrix = matrix
        setScaleType(ScaleType.MATRIX)
        setState(ImageActionState.NONE)
        drawn = false
    }

    /**
     * drawn is set first so the setZoom call below applies the held request rather than storing it
     * again.
     */
    override fun onDraw(canvas: Canvas) {
        drawn = true
        imageReady = true
        val zoom = pendingZoom
        if (zoom != null) {
            setZoom(zoom.scale, zoom.focusX, zoom.focusY, zoom.scaleType, zoom.rotate)
            pendingZoom = null
        }
        super.onDraw(canvas)
    }

    fun setZoom(scale: Float, rotate: Float) {
        setZoom(scale, 0.5f, 0.5f, rotate)
    }

    fun setZoomAnimated(scale: Float, centerX: Float, centerY: Float, rotate: Float) {
        setZoomAnimated(scale, centerX, centerY, 400, rotate)
    }

    fun setZoom(scale: Float, centerX: Float, centerY: Float, rotate: Float) {
        setZoom(scale, centerX, centerY, imageScaleType, rotate)
    }

    /**
     * Start values are taken when the animation is built here; any earlier queued animation is
     * dropped first, so only the latest target runs.
     */
    fun setZoomAnimated(
        scale: Float, centerX: Float, centerY: Float, zoomTimeMs: Int, rotate: Float
    ) {
        val anim: Runnable = ZoomAnimation(scale, PointF(centerX, centerY), zoomTimeMs, rotate)
        removeCallbacks(zoomAnimation)
        zoomAnimation = anim
        postAnimation(anim)
    }

    /**
     * Sets an absolute zoom, rotation and center; before the first draw the request is only stored
     * for onDraw, a later call replacing an earlier one.
     */
    fun setZoom(
        scale: Float, centerX: Float, centerY: Float, scaleType: ScaleType?, rotate: Float
    ) {
        if (!drawn) {
            pendingZoom = ZoomVariables(scale, centerX, centerY, scaleType, rotate)
            return
        }
        // A null scaleType throws here, since imageScaleType is never null after init.
        if (scaleType != imageScaleType) {
            setScaleType(scaleType!!)
        }
        // resetZoom sets currentZoom to 1, so imageWidth below is the base width; it also drops
        // any queued zoomAnimation, so a direct call stops a running animation, while inside
        // ZoomAnimation.run the runnable is not queued then and reposts itself afterwards.
        resetZoom()
        matrix.getValues(matrixValues)
        // Only the translation entries change. Example: view 1000x500, base image 500x500, center
        // (0.3, 0.5) gives translation (50, 0) and image center (300, 250).
        matrixValues[Matrix.MTRANS_X] = centerX * viewWidth - imageWidth / 2
        matrixValues[Matrix.MTRANS_Y] = centerY * viewHeight - imageHeight / 2
        matrix.setValues(matrixValues)
        val imageX = matrixValues[Matrix.MTRANS_X] + imageWidth / 2
        val imageY = matrixValues[Matrix.MTRANS_Y] + imageHeight / 2
        currentCenterRatio.x = imageX / viewWidth
        currentCenterRatio.y = imageY / viewHeight
        // Rotation and scale both pivot on the image center, so the stored center ratio stays
        // valid.
        matrix.postRotate(rotate, imageX, imageY)
        currentRotate = rotate
        matrix.postScale(scale, scale, imageX, imageY)
        currentZoom = scale
        imageMatrix = matrix
    }

    private fun postAnimation(anim: Runnable) {
        postOnAnimation(anim)
    }

    private fun resetBaseMatrix() {
        val drawable = drawable
        // Without a drawable or with a zero intrinsic size nothing changes and the previous matrix
        // stays.
        if (drawable == null || drawable.intrinsicWidth == 0 || drawable.intrinsicHeight == 0) {
            return
        }
        // The field can still be null when an image setter runs from the superclass constructor,
        // before the property initializers.
        if (matrix == null) {
            return
        }
        val drawableWidth = drawable.intrinsicWidth
        val drawableHeight = drawable.intrinsicHeight
        var widthRatio = viewWidth / drawableWidth.toFloat()
        var heightRatio = viewHeight / drawableHeight.toFloat()
        val scaleType = imageScaleType
        // CENTER keeps 1:1, CENTER_CROP takes the larger ratio, CENTER_INSIDE the smaller but at
        // most 1, the FIT types the smaller; others such as FIT_XY keep separate ratios and
        // stretch. A 400x400 drawable in a 1000x500 view gives 2.5 and 1.25, so FIT_CENTER uses
        // 1.25, CENTER_CROP 2.5.
        when (scaleType) {
            ScaleType.CENTER -> widthRatio = 1f
                .also { heightRatio = it }
            ScaleType.CENTER_CROP -> widthRatio = max(widthRatio, heightRatio)
                .also { heightRatio = it }
            ScaleType.CENTER_INSIDE -> widthRatio = min(
                1.0f, min(
                    widthRatio, heightRatio
                )
            ).also { heightRatio = it }
            ScaleType.FIT_CENTER, ScaleType.FIT_START, ScaleType.FIT_END -> widthRatio =
                min(widthRatio, heightRatio).also { heightRatio = it }
            else -> {}
        }
        // Negative when the image exceeds the view, as for CENTER_CROP above: 500 - 1000 = -500,
        // so centering shifts it up by 250.
        val redundantXSpace = viewWidth.toFloat() - widthRatio * drawableWidth.toFloat()
        val redundantYSpace = viewHeight.toFloat() - heightRatio * drawableHeight.toFloat()
        imageBaseWidth = viewWidth - redundantXSpace
        imageBaseHeight = viewHeight - redundantYSpace
        matrix.setScale(widthRatio, heightRatio)
        currentZoom = 1f
        // FIT_START keeps the image at the top-left, FIT_END moves it to the bottom-right, every
        // other type centers it.
        when (scaleType) {
            ScaleType.FIT_START -> matrix.postTranslate(0f, 0f)
            ScaleType.FIT_END -> matrix.postTranslate(
                redundantXSpace, redundantYSpace
            )
            ScaleType.FIT_CENTER, ScaleType.CENTER_INSIDE -> matrix.postTranslate(
                redundantXSpace / 2, redundantYSpace / 2
            )
            else -> matrix.postTranslate(redundantXSpace / 2, redundantYSpace / 2)
        }
        currentRotate = 0f
        currentCenterRatio.x = 0.5f
        currentCenterRatio.y = 0.5f
        imageMatrix = matrix
    }

    /**
     * Each axis is sized separately from the drawable plus padding, so the aspect ratio is not
     * kept: an 800x600 drawable without padding, width AT_MOST 400 and height UNSPECIFIED,
     * measures 400x600.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val drawable = drawable
        if (drawable == null || drawable.intrinsicWidth == 0 || drawable.intrinsicHeight == 0) {
            setMeasuredDimension(0, 0)
            return
        }
        var totalWidth = 0
        var totalHeight = 0
        val drawableWidth = drawable.intrinsicWidth
        val drawableHeight = drawable.intrinsicHeight
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        totalWidth = measureDimension(widthMode, widthSize, drawableWidth + this.paddingLeft + this.paddingRight)
        totalHeight = measureDimension(heightMode, heightSize, drawableHeight + this.paddingTop + this.paddingBottom)
        // The measured size includes the padding: an intrinsic size is the drawable's plus the
        // padding on each side.
        setMeasuredDimension(totalWidth, totalHeight)
    }

    private fun measureDimension(mode: Int, size: Int, imageSize: Int): Int {
        return when (mode) {
            MeasureSpec.EXACTLY -> size
            MeasureSpec.AT_MOST -> min(imageSize, size)
            MeasureSpec.UNSPECIFIED -> imageSize
            else -> size
        }
    }

    /**
     * The base rebuild also resets zoom, rotation and center, so any size change drops the current
     * zoom.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = w
        viewHeight = h
        resetBaseMatrix()
    }

    /**
     * The defaults are set here too because resetBaseMatrix leaves them unchanged when there is no
     * usable drawable.
     */
    fun resetZoom() {
        removeCallbacks(zoomAnimation)
        currentZoom = 1.0f
        currentRotate = 0f
        currentCenterRatio.x = 0.5f
        currentCenterRatio.y = 0.5f
        resetBaseMatrix()
    }

    fun resetZoomAnimated() {
        setZoomAnimated(1f, 0.5f, 0.5f, 0f)
    }

    private fun setState(state: ImageActionState) {
        this.state = state
    }

    /**
     * This and the three setters below rebuild the base for the new image, which also drops the
     * current zoom.
     */
    override fun setImageBitmap(bm: Bitmap) {
        imageReady = false
        super.setImageBitmap(bm)
        resetBaseMatrix()
    }

    override fun setImageDrawable(drawable: Drawable?) {
        imageReady = false
        super.setImageDrawable(drawable)
        resetBaseMatrix()
    }

    override fun setImageResource(resId: Int) {
        imageReady = false
        super.setImageResource(resId)
        resetBaseMatrix()
    }

    override fun setImageURI(uri: Uri?) {
        imageReady = false
        super.setImageURI(uri)
        resetBaseMatrix()
    }

    /**
     * Reports the base-fit type, not the MATRIX type the ImageView draws with.
     */
    override fun getScaleType(): ScaleType {
        return imageScaleType!!
    }

    /**
     * MATRIX goes to the superclass and is never stored; other types are only stored, so the
     * superclass stays on MATRIX. Before the first draw, onSizeChanged or an image setter builds
     * the base.
     */
    override fun setScaleType(type: ScaleType) {
        if (type == ScaleType.MATRIX) {
            super.setScaleType(ScaleType.MATRIX)
        } else {
            imageScaleType = type
            if (drawn) {
                resetBaseMatrix()
            }
        }
    }

    private inner class ZoomAnimation(
        endZoom: Float, endCenter: PointF, durationMs: Int, endRotate: Float
    ) : Runnable {
        private val startTime: Long
        private val startZoom: Float
        private val startCenter: PointF
        private val endCenter: PointF
        private val startRotate: Float
        private val endZoom: Float
        private val durationMs: Int
        private val endRotate: Float
        private val interpolator: LinearInterpolator = LinearInterpolator()

        /**
         * Fraction of the duration passed, capped at 1: 100 ms into a 400 ms animation gives 0.25.
         */
        private val elapsed: Float
            get() {
                val t: Float = min(
                    1.0f, (System.currentTimeMillis() - startTime).toFloat() / durationMs
                )
                return interpolator.getInterpolation(t)
            }

        init {
            this.endZoom = endZoom
            this.endCenter = endCenter
            this.durationMs = durationMs
            this.endRotate = endRotate
            // state returns to NONE only when a run reaches the end.
            setState(ImageActionState.ANIMATE_ZOOM)
            startTime = System.currentTimeMillis()
            startZoom = currentZoom
            startCenter = PointF(currentCenterRatio.x, currentCenterRatio.y)
            startRotate = currentRotate
        }

        /**
         * Zoom 1 to 3 at t = 0.5 gives 2; angles are interpolated as plain numbers, so 350 to 10
         * sweeps through 180.
         */
        override fun run() {
            val t: Float = elapsed
            val newZoom = startZoom + t * (endZoom - startZoom)
            val newCenterX = startCenter.x + t * (endCenter.x - startCenter.x)
            val newCenterY = startCenter.y + t * (endCenter.y - startCenter.y)
            val rotate = startRotate + t * (endRotate - startRotate)
            setZoom(newZoom, newCenterX, newCenterY, rotate)
            // The animation reposts itself until the full duration has passed, unless a later
            // zoom or a reset has taken it off the queue.
            if (t < 1f) {
                postAnimation(this)
            } else {
                setState(ImageActionState.NONE)
            }
        }
    }

    /**
     * A null step or unusable drawable resets at once and clears syncData. Otherwise the first
     * step applies directly; later DRAG steps apply directly, SCALE animates only when the angle
     * equals the current rotation exactly, ROTATE animates, RESET animates to defaults ignoring
     * the step's values, and an unknown action changes nothing but is still stored.
     */
    fun syncImage(data: SyncImageData?) {
        if (data == null || drawable == null || drawable.intrinsicWidth == 0 || drawable.intrinsicHeight == 0) {
            syncData = null
            resetZoom()
        } else {
            if (syncData == null) {
                setZoom(data.scale, data.centerXRatio, data.centerYRatio, data.angle)
            } else if (data.action == SyncImageData.ACTION_DRAG) {
                setZoom(data.scale, data.centerXRatio, data.centerYRatio, data.angle)
            } else if (data.action == SyncImageData.ACTION_SCALE) {
                if (data.angle == currentRotate) {
                    setZoomAnimated(
                        data.scale, data.centerXRatio, data.centerYRatio, data.angle
                    )
                } else {
                    setZoom(data.scale, data.centerXRatio, data.centerYRatio, data.angle)
                }
            } else if (data.action == SyncImageData.ACTION_ROTATE) {
                setZoomAnimated(
                    data.scale, data.centerXRatio, data.centerYRatio, data.angle
                )
            } else if (data.action == SyncImageData.ACTION_RESET) {
                resetZoomAnimated()
            }
            syncData = data
        }
    }

    companion object
}
