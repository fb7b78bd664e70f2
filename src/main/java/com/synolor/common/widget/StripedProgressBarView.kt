/*
 * Draws a horizontal bar whose filled part runs from the left padding edge to a point set by
 * progress over maxProgress, as a rounded rectangle covered with slanted stripes. Stripe sizes
 * start from dp defaults in init, XML attributes then override them, and applyColors copies the
 * colors into the two paints; each public setter updates state and calls invalidate. onDraw builds
 * the filled rectangle, clips the canvas to its rounded outline, fills it and lets drawStripes
 * tile parallelograms across it. onDraw and getProgressRightX both use getProgressRatio, so the
 * right edge they report matches, including the minimum-visible bump.
 */
package com.synolor.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.annotation.AttrRes
import com.synolor.common.R
import com.synolor.framework.util.DisplayUtil

class StripedProgressBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }
    private val stripePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }
    private val bounds = RectF()
    private val clipPath = Path()
    private val stripePath = Path()

    /**
     * Starts equal to the default maxProgress, so a bar with no progress attribute or setter call
     * draws full.
     */
    private var progress: Float = 100f

    private var maxProgress: Float = 100f

    private var progressColor: Int = 0xFFB169FF.toInt()

    private var stripeColor: Int = 0xFF9F4EF5.toInt()

    /**
     * Stripe geometry in pixels; init fills these with dp defaults before readAttributes, which
     * passes them to getDimension as fallbacks.
     */
    private var stripeWidth: Float = 0f
    private var stripeGap: Float = 0f
    private var stripeSlant: Float = 0f
    private var cornerRadius: Float = 0f
    private var enableMinVisibleProgress: Boolean = true

    init {
        // These defaults must be set before readAttributes runs, or an unset attribute would fall
        // back to 0.
        stripeWidth = DisplayUtil.dp2px(context, 10f).toFloat()
        stripeGap = DisplayUtil.dp2px(context, 12f).toFloat()
        stripeSlant = DisplayUtil.dp2px(context, 8f).toFloat()

        readAttributes(context, attrs)
        applyColors()
        // onMeasure treats these minimums as the desired content size.
        minimumWidth = DisplayUtil.dp2px(context, 180f)
        minimumHeight = DisplayUtil.dp2px(context, 28f)
    }

    fun setProgress(progress: Float) {
        // Clamps against the current max; a later smaller max re-clamps progress in
        // setMaxProgress.
        this.progress = progress.coerceIn(0f, maxProgress)
        invalidate()
    }

    fun setMaxProgress(maxProgress: Float) {
        // A floor of 1 keeps the divisor in getProgressRatio positive.
        this.maxProgress = maxProgress.coerceAtLeast(1f)
        progress = progress.coerceIn(0f, this.maxProgress)
        invalidate()
    }

    fun setProgressColor(color: Int) {
        progressColor = color
        progressPaint.color = color
        invalidate()
    }

    fun setStripeColor(color: Int) {
        stripeColor = color
        stripePaint.color = color
        invalidate()
    }

    fun setEnableMinVisibleProgress(enable: Boolean) {
        enableMinVisibleProgress = enable
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val startX = paddingLeft.toFloat()
        val startY = paddingTop.toFloat()
        val endX = (width - paddingRight).toFloat()
        val endY = (height - paddingBottom).toFloat()

        // Padding that leaves no content area means nothing is drawn.
        if (endX <= startX || endY <= startY) {
            return
        }

        // Example: content from x=10 to x=210 with a ratio of 0.5 gives progressEndX = 10 + 200 *
        // 0.5 = 110.
        val progressEndX = startX + (endX - startX) * getProgressRatio()
        if (progressEndX <= startX) {
            return
        }

        bounds.set(startX, startY, progressEndX, endY)
        // With no corner radius set, half the height gives round ends; a 28px high bar gets radius
        // 14.
        val radius = if (cornerRadius > 0f) cornerRadius else bounds.height() / 2f

        clipPath.reset()
        clipPath.addRoundRect(bounds, radius, radius, Path.Direction.CW)

        // The clip keeps the stripes, which reach past the bounds, inside the rounded outline;
        // restoring to the saved count removes the clip for later drawing.
        val save = canvas.save()
        canvas.clipPath(clipPath)
        canvas.drawRoundRect(bounds, radius, radius, progressPaint)
        drawStripes(canvas)
        canvas.restoreToCount(save)
    }

    /**
     * Returns the filled part's right edge in view coordinates using the same math as onDraw, or
     * the left padding edge when there is no content width.
     */
    fun getProgressRightX(): Float {
        val startX = paddingLeft.toFloat()
        val endX = (width - paddingRight).toFloat()

        if (endX <= startX) {
            return startX
        }

        return startX + (endX - startX) * getProgressRatio()
    }

    /**
     * Each stripe's top edge runs from x to x + stripeWidth, and its bottom edge is shifted right
     * by stripeSlant. Starting height + slant before the left edge and stopping the same distance
     * past the right edge fills both clipped ends with partial stripes. With width 10 and gap 12,
     * stripes repeat every 22px.
     */
    private fun drawStripes(canvas: Canvas) {
        val step = stripeWidth + stripeGap
        val extra = bounds.height() + stripeSlant
        var x = bounds.left - extra

        while (x < bounds.right + extra) {
            stripePath.reset()
            stripePath.moveTo(x, bounds.top)
            stripePath.lineTo(x + stripeWidth, bounds.top)
            stripePath.lineTo(x + stripeWidth + stripeSlant, bounds.bottom)
            stripePath.lineTo(x + stripeSlant, bounds.bottom)
            stripePath.close()
            canvas.drawPath(stripePath, stripePaint)
            x += step
        }
    }

    private fun applyColors() {
        progressPaint.color = progressColor
        stripePaint.color = stripeColor
    }

    /**
     * When enabled, a ratio above 0 but under 0.2 is raised to 0.2 so small progress stays
     * visible. Example: 5 of 100 gives 0.05 and draws as 0.2; 0 stays 0 and 30 stays 0.3.
     */
    private fun getProgressRatio(): Float {
        val ratio = (progress / maxProgress).coerceIn(0f, 1f)
        if (!enableMinVisibleProgress || ratio <= 0f || ratio >= MIN_VISIBLE_PROGRESS_RATIO) {
            return ratio
        }

        return MIN_VISIBLE_PROGRESS_RATIO
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        // The finally block recycles the typed array even if reading an attribute throws.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.StripedProgressBarView)
        try {
            progress = typedArray.getFloat(R.styleable.StripedProgressBarView_spb_progress, 100f)
            // Uses the same floor of 1 as setMaxProgress.
            maxProgress = typedArray.getFloat(R.styleable.StripedProgressBarView_spb_max_progress, 100f).coerceAtLeast(1f)
            progressColor = typedArray.getColor(R.styleable.StripedProgressBarView_spb_progress_color, 0xFFB169FF.toInt())
            stripeColor = typedArray.getColor(R.styleable.StripedProgressBarView_spb_stripe_color, 0xFF9F4EF5.toInt())
            stripeWidth = typedArray.getDimension(R.styleable.StripedProgressBarView_spb_stripe_width, stripeWidth)
            stripeGap = typedArray.getDimension(R.styleable.StripedProgressBarView_spb_stripe_gap, stripeGap)
            stripeSlant = typedArray.getDimension(R.styleable.StripedProgressBarView_spb_stripe_slant, stripeSlant)
            // A default of 0 makes onDraw use half the bar height as the radius.
            cornerRadius = typedArray.getDimension(R.styleable.StripedProgressBarView_spb_corner_radius, 0f)
            enableMinVisibleProgress = typedArray.getBoolean(R.styleable.StripedProgressBarView_spb_enable_min_visible_progress, true)
        } finally {
            typedArray.recycle()
        }
    }

    /**
     * resolveSize returns the desired size when the spec allows it, caps it under AT_MOST and uses
     * the given size under EXACTLY; desired is the minimum plus padding, for example 180dp of
     * width plus 8px of padding on each side.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val desiredWidth = paddingLeft + minimumWidth + paddingRight
        val desiredHeight = paddingTop + minimumHeight + paddingBottom
        setMeasuredDimension(
            resolveSize(desiredWidth, widthMeasureSpec),
            resolveSize(desiredHeight, heightMeasureSpec)
        )
    }

    companion object {
        private const val MIN_VISIBLE_PROGRESS_RATIO = 0.2f
    }
}
