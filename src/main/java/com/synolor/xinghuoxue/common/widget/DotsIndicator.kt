/*
 * Draws a centred row of pageCount oval views and colours the one for the pager's page; a callback
 * on the pager recolours the row on every page selection. pageCount and viewPager each select from
 * the other's current value, so either can be set first. Auto scroll is a runnable on the main
 * looper that advances the pager one page per interval and reposts itself. The autoScrolling flag
 * lets it resume when the view is attached again.
 */
package com.synolor.xinghuoxue.common.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import com.synolor.framework.util.ViewUtil

/**
 * 页面圆点指示器：一页一个圆点，当前页高亮；可按固定间隔自动翻到下一页。
 * 适配器页数多于 pageCount（循环翻页）时按 position % pageCount 显示。
 */
class DotsIndicator @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val dotSize = ViewUtil.dp2px(context, 6f)
    private val dotMargin = ViewUtil.dp2px(context, 3f)
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Stays true across detach, since onDetachedFromWindow only removes the runnable, so
     * onAttachedToWindow can restart the loop.
     */
    private var autoScrolling = false

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            selectDot(position)
        }
    }

    private val autoScrollRunnable = object : Runnable {
        override fun run() {
            // Without a pager the runnable returns without reposting, which ends the loop.
            val pager = viewPager ?: return
            val count = pager.adapter?.itemCount ?: 0
            if (count > 1) {
                // Wraps at the end: with 5 pages, item 4 goes to 0. With 0 or 1 page the item is
                // left alone, but the loop still reposts.
                pager.currentItem = (pager.currentItem + 1) % count
            }
            handler.postDelayed(this, AUTO_SCROLL_INTERVAL)
        }
    }

    var pageCount: Int = 0
        set(value) {
            field = value
            buildDots()
        }

    var viewPager: ViewPager2? = null
        set(value) {
            field?.unregisterOnPageChangeCallback(pageChangeCallback)
            field = value
            value?.registerOnPageChangeCallback(pageChangeCallback)
            // A null pager selects dot 0.
            selectDot(value?.currentItem ?: 0)
        }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    private fun buildDots() {
        removeAllViews()
        for (i in 0 until pageCount) {
            addView(View(context), LayoutParams(dotSize, dotSize).apply {
                setMargins(dotMargin, 0, dotMargin, 0)
            })
        }
        selectDot(viewPager?.currentItem ?: 0)
    }

    private fun selectDot(position: Int) {
        // No dots means nothing to colour, and this also keeps the modulo below from dividing by
        // zero.
        if (pageCount <= 0) return
        // With 3 dots, page 7 selects dot 1.
        val selected = position % pageCount
        for (i in 0 until childCount) {
            getChildAt(i).background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(if (i == selected) SELECTED_COLOR else NORMAL_COLOR)
            }
        }
    }

    fun startAutoScroll() {
        // Removing any pending run first keeps repeated calls from queueing a second loop.
        stopAutoScroll()
        autoScrolling = true
        handler.postDelayed(autoScrollRunnable, AUTO_SCROLL_INTERVAL)
    }

    fun stopAutoScroll() {
        autoScrolling = false
        handler.removeCallbacks(autoScrollRunnable)
    }

    override fun onDetachedFromWindow() {
        handler.removeCallbacks(autoScrollRunnable)
        super.onDetachedFromWindow()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (autoScrolling) startAutoScroll()
    }

    companion object {
        private const val AUTO_SCROLL_INTERVAL = 3000L
        private val SELECTED_COLOR = Color.parseColor("#8F5CFF")
        private val NORMAL_COLOR = Color.parseColor("#D9D9E0")
    }
}
