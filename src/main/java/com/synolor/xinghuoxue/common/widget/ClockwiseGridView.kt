/*
 * Arranges child views in a grid whose cells are filled clockwise: along the top row left to
 * right, down the right column, back along the bottom row and up the left side. With fewer
 * children than columns, it centres them in a single row instead. onMeasure sizes each child to
 * one cell and sets the height to the row count times the first child's height. onLayout then
 * reuses that first child's measured height as the cell height, so all children are expected to
 * share it. setSpanCount changes the column count and requests a new measure and layout pass.
 */
package com.synolor.xinghuoxue.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import kotlin.math.ceil

class ClockwiseGridView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    /**
     * Number of columns, three by default; both passes divide by it, so it must be positive.
     */
    private var spanCount = 3

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val childCount = childCount
        if (childCount == 0) return

        // Cell width is the view's width split evenly and any remainder pixels stay unused, e.g.
        // 1000 / 3 gives 333-pixel cells and one spare pixel.
        val cellWidth = width / spanCount
        val cellHeight = getChildAt(0).measuredHeight

        // Here children keep their measured widths and sit side by side at the top, with the
        // leftover width split on both sides; e.g. width 900 and two 200-wide children give a
        // 250-pixel left offset.
        if (childCount < spanCount) {
            //居中显示
            var totalWidth = 0
            (0 until childCount).forEach {
                val child = getChildAt(it)
                totalWidth += child.measuredWidth
            }
            // Clamped at zero so that children wider in total than the view start at the left edge
            // instead of a negative offset.
            val padLeft = maxOf(width - totalWidth, 0)
            var leftOffset = padLeft / 2
            (0 until childCount).forEach {
                val child = getChildAt(it)
                val left = leftOffset
                val right = left + child.measuredWidth
                child.layout(left, 0, right, child.measuredHeight)
                leftOffset = right
            }
        } else {

            // The cursor starts on the top-left cell; each child is placed at the cursor, which
            // then moves one cell in the current direction or turns clockwise at an edge.
            var left = 0
            var top = 0
            var right = cellWidth
            var bottom = cellHeight

            var direction = 0 // 0: right, 1: down, 2: left, 3: up
            var col = 0
            var row = 0


            for (i in 0 until childCount) {
                val child = getChildAt(i)
                child.layout(left, top, right, bottom)

                when (direction) {
                    0 -> { // 向右
                        if (col < spanCount - 1) {
                            col++
                            left += cellWidth
                            right += cellWidth
                        } else {
                            direction = 1
                            row++
                            top += cellHeight
                            bottom += cellHeight
                        }
                    }

                    1 -> { // 向下
                        // The last row index is (childCount - 1) / spanCount. E.g. 6 children in 3
                        // columns give row 1, so the cursor steps down once and turns left,
                        // placing children 3, 4, 5 right to left on the bottom row.
                        if (row < (childCount - 1) / spanCount) {
                            row++
                            top += cellHeight
                            bottom += cellHeight
                        } else {
                            direction = 2
                            col--
                            left -= cellWidth
                            right -= cellWidth
                        }
                    }

                    2 -> { // 向左
                        if (col > 0) {
                            col--
                            left -= cellWidth
                            right -= cellWidth
                        } else {
                            direction = 3
                            row--
                            top -= cellHeight
                            bottom -= cellHeight
                        }
                    }

                    3 -> { // 向上
                        // Moving up stops at row 1, not row 0, because row 0 was filled first;
                        // with 9 children in 3 columns child 7 lands at row 1 column 0, then the
                        // turn right puts child 8 in the centre cell.
                        if (row > 1) {
                            row--
                            top -= cellHeight
                            bottom -= cellHeight
                        } else {
                            direction = 0
                            col++
                            left += cellWidth
                            right += cellWidth
                        }
                    }
                }
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)

        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        var finalWidth: Int
        var finalHeight: Int

        finalHeight = 0
        finalWidth = widthSize // 初始宽度设置为父视图传递的宽度
        val childCount = childCount
        if (childCount > 0) {

            // 确定每个子视图的测量规格
            val childWidthSpec = if (widthMode == MeasureSpec.EXACTLY) {
                // Only an exact parent width gives each child an exact one-column width; otherwise
                // children measure at their natural size.
                MeasureSpec.makeMeasureSpec(widthSize / spanCount, MeasureSpec.EXACTLY)
            } else {
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            }

            val childHeightSpec = if (heightMode == MeasureSpec.EXACTLY) {
                // An exact parent height is also divided by spanCount, the column count, not by
                // the number of rows.
                MeasureSpec.makeMeasureSpec(heightSize / spanCount, MeasureSpec.EXACTLY)
            } else {
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            }

            // 测量每个子视图
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                measureChild(child, childWidthSpec, childHeightSpec)
            }

            // 计算ClockwiseGridView的最终宽高
            val row = ceil((childCount.toDouble() / spanCount)).toInt()
            // Height is the row count rounded up times the first child's height, e.g. 7 children
            // in 3 columns give ceil(7 / 3) = 3 rows; width stays at the offered size in every
            // mode.
            finalHeight = row * getChildAt(0).measuredHeight
        } else {
            finalWidth = 0
        }


        // 设置ClockwiseGridView的实际测量尺寸
        setMeasuredDimension(finalWidth, finalHeight)
    }

    /**
     * 设置布局的列数
     */
    fun setSpanCount(count: Int) {
        spanCount = count
        // Reruns onMeasure and onLayout so the new column count changes both the height and cell
        // placement.
        requestLayout()
    }
}
