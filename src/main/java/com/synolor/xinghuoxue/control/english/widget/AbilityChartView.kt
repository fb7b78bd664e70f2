/*
 * Draws a bar chart of scores out of 100, one group per BarData item, with the item's name and an
 * optional trend icon under an axis line. setData stores the list and runs an 800 ms animator
 * whose fraction scales every bar's height, so the bars grow up from the axis. onDraw works out
 * the chart height and axis position from the view height, padding and text metrics, splits the
 * width into equal groups, and calls drawBar and drawTrendIcon for each item. Items with a
 * lastScore get two bars side by side plus a trend icon; the others get one centred bar.
 */
package com.synolor.xinghuoxue.control.english.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import com.synolor.common.network.bean.gf.BarData
import com.synolor.xinghuoxue.R

class AbilityChartView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {
    /** 指标名称文字大小 */
    var axisTextSize: Float = spToPx(16f)
        set(value) {
            // onDraw subtracts the text height when sizing the chart, so a new size needs both a
            // layout pass and a redraw.
            field = value
            textPaint.textSize = value
            requestLayout()
            invalidate()
        }

    /** 正负反馈图形大小 */
    var iconSize: Float = dpToPx(15f)
        set(value) {
            field = value
            invalidate()
        }

    /** 当前柱子颜色 */
    private val accentColor = Color.parseColor("#BB77FF")

    /** 上个周期柱子颜色 */
    private val lastBarColor = Color.parseColor("#F2F2F2")

    /** 坐标轴线颜色 */
    private val axisLineColor = Color.parseColor("#DCDCDC")

    /** 指标名称文字颜色 */
    private var axisTextColor = Color.parseColor("#BB77FF")

    /** 正反馈图标颜色 */
    private val positiveColor = Color.parseColor("#13ce71")

    /** 负反馈图标颜色 */
    private val negativeColor = Color.parseColor("#ff4863")

    /** 柱子顶部圆角半径 */
    private val barCornerRadius = dpToPx(6f)

    /** 柱子应该的高度(像素) */
    private var chartHeight = 0f

    /** 刻度值文字间距 */
    private val axisSpacing = dpToPx(12f)

    /** 刻度值文字与正负反馈间距 */
    private val labelIconGap = dpToPx(5f)

    /** 条目之间间距 */
    private val groupSpacing = dpToPx(30f)

    /** 动画执行比例 */
    private var animationFraction = 0f

    /** 数据模型列表 */
    private var data = mutableListOf<BarData>()

    // The axis line, the bars and the trend icons all share this paint, so each one sets its own
    // style and colour first. Otherwise it would draw with whatever the previous user left behind.
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { isFakeBoldText = true }

    init {
        // textPaint is already built when this block runs, so assigning axisTextSize here goes
        // through its setter safely. The fallbacks match the 16sp and 15dp property defaults.
        context.obtainStyledAttributes(attrs, R.styleable.AbilityChartView).apply {
            axisTextSize = getDimension(R.styleable.AbilityChartView_axisTextSize, spToPx(16f))
            iconSize = getDimension(R.styleable.AbilityChartView_iconSize, dpToPx(15f))
            axisTextColor = getColor(R.styleable.AbilityChartView_axisTextColor, axisTextColor)
            recycle()
        }
        textPaint.textSize = axisTextSize
        // axisTextColor has no setter, so its colour reaches the paint only here.
        textPaint.color = axisTextColor
    }

    // Fills a bar that rises from bottomY with only its top corners rounded. The height is
    // score/100 of chartHeight times the animation fraction. For example, score 80, chartHeight
    // 300px and fraction 0.5 give 0.8 × 300 × 0.5 = 120px.
    private fun drawBar(
        canvas: Canvas,
        left: Float,
        bottomY: Float,
        width: Float,
        score: Float,
        color: Int,
    ) {
        fillPaint.color = color
        fillPaint.style = Paint.Style.FILL

        val actualHeight = (score / 100f) * chartHeight * animationFraction
        // Skips scores of zero or below and the first animation frame, where the fraction is 0.
        if (actualHeight <= 0) return

        val barRect = RectF(left, bottomY - actualHeight, left + width, bottomY)
        val path = Path().apply {
            // The eight radii come in x/y pairs for top-left, top-right, bottom-right and
            // bottom-left, so only the top two corners are rounded.
            addRoundRect(
                barRect,
                floatArrayOf(
                    barCornerRadius, barCornerRadius,
                    barCornerRadius, barCornerRadius,
                    0f, 0f, 0f, 0f
                ),
                Path.Direction.CW
            )
        }
        canvas.drawPath(path, fillPaint)
    }

    // Draws an icon iconSize wide starting at x, centred on centerY. Trend 1 gives a green up
    // arrow, -1 a red down arrow and 0 a green rounded dash. Any other value draws nothing.
    private fun drawTrendIcon(canvas: Canvas, x: Float, centerY: Float, trend: Int) {
        when (trend) {
            // 正反馈 ↑ / 负反馈 ↓
            1, -1 -> {
                fillPaint.apply {
                    style = Paint.Style.STROKE
                    strokeWidth = dpToPx(3.5f)
                    strokeCap = Paint.Cap.ROUND
                    strokeJoin = Paint.Join.ROUND
                    color = if (trend > 0) positiveColor else negativeColor
                }

                // The arrow is 85% of iconSize tall; with iconSize 15 it is 12.75. Each side of
                // the head reaches 0.9 × half that height out from the shaft and sits 40% of the
                // height back from the tip.
                val arrowHeight = iconSize * 0.85f
                val halfHeight = arrowHeight / 2
                val centerX = x + iconSize / 2
                val topY = centerY - halfHeight
                val bottomY = centerY + halfHeight

                if (trend > 0) {
                    canvas.drawLine(centerX, bottomY, centerX, topY, fillPaint)
                    val path = Path().apply {
                        moveTo(centerX - halfHeight * 0.9f, topY + arrowHeight * 0.4f)
                        lineTo(centerX, topY)
                        lineTo(centerX + halfHeight * 0.9f, topY + arrowHeight * 0.4f)
                    }
                    canvas.drawPath(path, fillPaint)
                } else if (trend < 0) {
                    canvas.drawLine(centerX, topY, centerX, bottomY, fillPaint)
                    val path = Path().apply {
                        moveTo(centerX - halfHeight * 0.9f, bottomY - arrowHeight * 0.4f)
                        lineTo(centerX, bottomY)
                        lineTo(centerX + halfHeight * 0.9f, bottomY - arrowHeight * 0.4f)
                    }
                    canvas.drawPath(path, fillPaint)
                }
            }

            // 中性反馈 —（实心）
            0 -> {
                // The style must go back to FILL here, because the arrow branch or the axis line
                // may have left the paint in STROKE.
                fillPaint.style = Paint.Style.FILL
                fillPaint.color = positiveColor

                // 在指定位置绘制圆角矩形横线
                val lineWidth = iconSize * 0.9f
                val lineHeight = dpToPx(4.5f) // 线条高度
                val centerX = x + iconSize / 2

                val left = centerX - lineWidth / 2
                val top = centerY - lineHeight / 2
                val right = centerX + lineWidth / 2
                val bottom = centerY + lineHeight / 2

                // 使用 drawRoundRect 绘制圆角效果
                canvas.drawRoundRect(RectF(left, top, right, bottom), lineHeight / 2, lineHeight / 2, fillPaint)
            }
        }
    }

    @Suppress("NOTHING_TO_INLINE")
    private inline fun dpToPx(dp: Float) = dp * resources.displayMetrics.density

    @Suppress("NOTHING_TO_INLINE")
    private inline fun spToPx(sp: Float) = sp * resources.displayMetrics.scaledDensity

    fun setData(
        data: List<BarData>,
        isSmall: Boolean = false,
    ) {
        this.data = data.toMutableList()
        ValueAnimator.ofFloat(0f, 1f)
            .apply {
                duration = 800
                interpolator = DecelerateInterpolator()
                addUpdateListener {
                    animationFraction = it.animatedValue as Float
                    invalidate()
                }
            }
            .start()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // An empty list draws nothing, not even the axis. This also keeps data.size away from zero
        // in the group-width division below.
        if (data.isEmpty()) return

        val fm = textPaint.fontMetrics
        val textHeight = fm.descent - fm.ascent
        // A score of 100 maps to this height, with an extra 15dp kept free at the top.
        chartHeight = height - textHeight - axisSpacing - paddingTop - paddingBottom - dpToPx(15f)
        // 文字中心在 y 轴方向上的位置
        val textY = height - paddingBottom - fm.descent
        // The ascent is negative, so adding half of ascent plus descent to the baseline gives the
        // visual middle of the text. The trend icon is centred on this point.
        val textCenterY = textY + (fm.ascent + fm.descent) / 2f

        // The axis sits one text height plus axisSpacing above the baseline. Bars stand on it and
        // the names sit below it.
        val bottomY = textY - textHeight - axisSpacing
        fillPaint.apply {
            style = Paint.Style.STROKE
            strokeWidth = dpToPx(1f)
            color = axisLineColor
        }
        canvas.drawLine(
            paddingLeft.toFloat(),
            bottomY,
            width - paddingRight.toFloat(),
            bottomY,
            fillPaint
        )
        // The width left after padding and the 30dp gaps is split evenly. At density 1, a 600px
        // view with no padding and 3 items gives (600 − 2×30) / 3 = 180px per group.
        val availableWidth =
            width - paddingLeft - paddingRight - (data.size - 1) * groupSpacing
        val groupWidth = availableWidth / data.size

        // 绘制指标名称与柱子
        data.forEachIndexed { index, item ->
            val groupLeft = paddingLeft + index * (groupWidth + groupSpacing)
            val centerX = groupLeft + groupWidth / 2f

            // 指标名称
            val indicatorWidth = textPaint.measureText(item.name)

            // When a previous score exists, the name and icon are centred together as one unit, so
            // the text starts half their combined width left of the group centre.
            val afterIndicatorWidth =
                if (item.lastScore != null) indicatorWidth + labelIconGap + iconSize else indicatorWidth

            val textLeft = centerX - afterIndicatorWidth / 2f
            canvas.drawText(item.name, textLeft, textY, textPaint)

            if (item.lastScore != null) {
                drawTrendIcon(
                    canvas,
                    textLeft + indicatorWidth + labelIconGap,
                    textCenterY,
                    item.getTrend()
                )
            }

            // 柱子绘制
            val barWidth = groupWidth * 0.38f
            // Each bar is 38% of the group wide. The current and previous bars meet at the group
            // centre, with the current one on the left. With a 180px group, each bar is 68.4px.
            if (item.lastScore != null) {
                drawBar(
                    canvas,
                    centerX - barWidth,
                    bottomY,
                    barWidth,
                    item.currentScore,
                    accentColor
                )
                drawBar(
                    canvas,
                    centerX,
                    bottomY,
                    barWidth,
                    item.lastScore ?: 0f,
                    lastBarColor
                )
            } else {
                drawBar(
                    canvas,
                    centerX - barWidth / 2,
                    bottomY,
                    barWidth,
                    item.currentScore,
                    accentColor
                )
            }
        }
    }
}
