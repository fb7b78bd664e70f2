/*
 * Covers its area with a half-transparent black mask, cuts a transparent rounded rectangle out of
 * it at a target area, and shows an image or layout as the prompt for a two-step guide. Callers
 * pick currentGuideMode, then call setTargetRect to move the highlight and setGuideSlogan to place
 * the prompt for step 1 or 2. Prompt views are built lazily and reused, so step 2 can remove the
 * step-1 view of the same mode before adding its own.
 */
package com.synolor.xinghuoxue.common.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import com.synolor.xinghuoxue.R

/**
 * 新手引导遮罩提示
 */
class GuideMaskView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    private var maskPaint: Paint? = null
    private var clearPaint: Paint? = null

    init {
        maskPaint = Paint().apply {
            color = Color.parseColor("#80000000")  //透明度 50%
            style = Paint.Style.FILL
        }

        clearPaint = Paint().apply {
            color = Color.TRANSPARENT
            // 关键：设置模式为 CLEAR，表示“擦除”
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }

        // The software layer gives this view its own bitmap, so the CLEAR paint erases only the
        // mask just drawn and the hole shows the screen below instead of a black area.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        // A FrameLayout skips onDraw by default; without this call neither the mask nor the hole
        // would ever be drawn.
        setWillNotDraw(false)
    }

    /**
     * Null means no hole is cut; the radius is in pixels and is used for both corner axes.
     */
    private var targetRect: Rect? = null
    private var cornerRadius = 0

    /**
     * 当前引导模式
     */
    var currentGuideMode = MAIN_GUIDE_MODE
        set(value) {
            field = value
        }

    /**
     * setGuideSlogan only tests for MAIN_GUIDE_MODE; any other value, COURSE_GUIDE_MODE included,
     * selects the literacy views.
     */
    companion object {
        /**
         * 主页 引导
         */
        const val MAIN_GUIDE_MODE = 0

        /**
         * 课程详情 引导
         */
        const val COURSE_GUIDE_MODE = 1
    }

    //主页
    private val mainGuideStep1ViewLazy = lazy { createMainGuideStep1View(context) }
    private val mainGuideStep2ViewLazy = lazy { createMainGuideStep2View(context) }

    //素养中心
    private val literacyGuideStep1ViewLazy = lazy { createLiteracyGuideStep1View(context) }
    private val literacyGuideStep2ViewLazy = lazy { createLiteracyGuideStep2View(context) }

    /**
     * Each property builds its view on first read and returns that same instance afterwards, which
     * lets setGuideSlogan remove exactly the view it added earlier.
     */
    private val literacyGuideStep1View by literacyGuideStep1ViewLazy
    private val literacyGuideStep2View by literacyGuideStep2ViewLazy

    private val mainGuideStep1View by mainGuideStep1ViewLazy
    private val mainGuideStep2View by mainGuideStep2ViewLazy

    /**
     * 构建素养中心的引导的 第一步 View
     */
    private fun createLiteracyGuideStep1View(context: Context): ImageView {
        val slogan1 = ImageView(context)
        slogan1.setImageResource(R.mipmap.icon_literacy_guide_1)
        return slogan1
    }

    /**
     * 构建素养中心的引导的 第二步 View
     */
    private fun createLiteracyGuideStep2View(context: Context): ImageView {
        val slogan2 = ImageView(context)
        slogan2.setImageResource(R.mipmap.icon_literacy_guide_2)
        slogan2.scaleType = ImageView.ScaleType.FIT_START
        return slogan2
    }

    /**
     * 构建主页的引导的 第一步 View
     */
    private fun createMainGuideStep1View(context: Context): ImageView {
        val slogan1 = ImageView(context)
        slogan1.setImageResource(R.mipmap.icon_main_guide_1)
        return slogan1
    }

    /**
     * 构建主页的引导的 第二步 View
     */
    private fun createMainGuideStep2View(context: Context): View {
        // Inflated with no parent, so the root's layout params from XML are not applied;
        // setGuideSlogan sets its own before adding it.
        return (LayoutInflater.from(context)
            .inflate(R.layout.main_guide_step_2_layout, null))
    }

    /**
     * 当前步骤
     */
    var currentStep = 1

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // 1. 绘制半透明背景
        maskPaint?.let {
            // The fill covers the whole canvas first; the clear rectangle has to come after it,
            // because erasing before filling would leave nothing cut out.
            canvas.drawPaint(it)
        }
        // 2. 准备“擦除”画笔 (PorterDuff.Mode.CLEAR)
        if (targetRect != null && clearPaint != null) {
            // 3. 在半透明背景上，用“擦除”画笔画出高亮区
            // 这会使该区域变为透明，露出底部的界面
            canvas.drawRoundRect(
                targetRect!!.left.toFloat(), targetRect!!.top.toFloat(),
                targetRect!!.right.toFloat(), targetRect!!.bottom.toFloat(),
                cornerRadius.toFloat(), cornerRadius.toFloat(),
                clearPaint!!
            )
        }
    }

    /**
     * Passing null removes the hole on the next draw; postInvalidate lets this be called from a
     * non-UI thread.
     */
    fun setTargetRect(rect: Rect?, cornerRadius: Int = 0) {
        this.targetRect = rect
        this.cornerRadius = cornerRadius
        postInvalidate() // 矩形更新后必须重绘
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
            }

            MotionEvent.ACTION_MOVE -> {
            }

            MotionEvent.ACTION_UP -> {
            }

            MotionEvent.ACTION_CANCEL -> {
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * 添加视图前，移除之前的引导提示内容
     */
    fun setGuideSlogan(step: Int, x: Float, y: Float, width: Int, height: Int) {
        // Steps 1 and 2 choose the prompt view for the current mode; step 2 detaches the step-1
        // view first so only one prompt of that mode is shown.
        currentStep = step
        val view = if (currentGuideMode == MAIN_GUIDE_MODE) {
            when (step) {
                1 -> {
                    mainGuideStep1View
                }
                2 -> {
                    removeView(mainGuideStep1View)
                    mainGuideStep2View
                }
                else -> null
            }
        } else {
            when (step) {
                1 -> {
                    literacyGuideStep1View
                }
                2 -> {
                    removeView(literacyGuideStep1View)
                    literacyGuideStep2View
                }
                else -> null
            }
        }
        // x and y become left and top margins truncated toward zero, so x = 12.9f places the
        // prompt 12 px from the left edge, with width and height as its size in pixels.
        val params = LayoutParams(width, height)
        params.leftMargin = x.toInt()
        params.topMargin = y.toInt()
        view?.layoutParams = params
        addView(view)
    }
}
