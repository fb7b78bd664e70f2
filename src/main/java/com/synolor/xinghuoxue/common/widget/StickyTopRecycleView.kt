/*
 * Lets a drag resize a header container of calendar pagers above a course list and snaps it to one
 * of two heights: 300dp, with the month pager shown, or 62dp, with the week pager shown.
 * onInterceptTouchEvent watches vertical drags. It takes over the gesture only when the header is
 * collapsed, the drag is downward, and the list is at its top or the tips view is showing, or when
 * the header is expanded and the drag is upward. onTouchEvent then adds each move delta to the
 * header height. It snaps near either limit and again on release, and tells the listener which
 * state was reached. modelType tracks which pager is showing.
 */
package com.synolor.xinghuoxue.common.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.ft.sdk.garble.utils.TrackLog
import com.synolor.common.widget.tipslayout.CommonTipsView2
import com.synolor.framework.util.ViewUtil
import com.synolor.xinghuoxue.R
import kotlin.math.abs

/**
 * @描述 自定义的布局，上面是ViewPager2，下面是RecycleView
 * @Classname StickyTopRecycleView
 */
class StickyTopRecycleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    private val TAG = "StickyTopRecycleView"
    private var listener: OnStickyTopListener? = null
    /**
     * These three dp values are turned into pixels once, at construction, and are compared
     * directly with the header's pixel height.
     */
    private val maxHeight = ViewUtil.dp2px(context, 300f) // 最大高度，底部布局吸顶布局
    private val minHeight = ViewUtil.dp2px(context, 62f) // 最小高度，顶部布局悬浮的高度
    private val stickyOffset = ViewUtil.dp2px(context, 50f) // 临界值偏移距离，用于判断是吸顶还是悬浮
    private var lastY = 0F // 记录导致事件拦截的即时位置，防止同时进来的onTouch时间获取到y的值时其实其已经移动一段距离了
    private var downY = 0F
    private var downX = 0F
    /**
     * Only refreshed from pager visibility by getModelType; setModel_type can overwrite it at any
     * time.
     */
    private var modelType = MODEL_MONTH // 记录显示时候的布局   默认是month布局
    private var viewPagerLayout: FrameLayout? = null
    /**
     * Set once in init from the inflated layout; outside code reaches the pagers, list, tips view
     * and count label through these.
     */
    var monthViewPager2: ViewPager2? = null
    var weekViewPager2: ViewPager2? = null
    var mRvCourse: RecyclerView? = null
    var mCommonTipsView: CommonTipsView2? = null
    var tvCourseNum: TextView? = null

    init {
        // Passing this as root attaches the inflated layout as children of this FrameLayout, so
        // the lookups below search those children.
        LayoutInflater.from(context).inflate(R.layout.layout_stick_top_recycle_view, this).apply {
            monthViewPager2 = findViewById(R.id.monthViewPager2)
            weekViewPager2 = findViewById(R.id.weekViewPager2)
            viewPagerLayout = findViewById(R.id.viewPager2_layout)
            mRvCourse = findViewById(R.id.mRvCourse)
            mCommonTipsView = findViewById(R.id.mCommonTipsView)
            tvCourseNum = findViewById(R.id.tv_course_num)
        }
    }

    // 拖动时回调
    private fun onDragging() {

    }

    // 收起时回调
    private fun onCollapsing() {
    }

    /**
     * Reads the pagers' visibility first, so the result follows the last snap. If neither pager is
     * visible, the previously stored value is returned.
     */
    fun getModelType(): Int {
        if (weekViewPager2?.isVisible == true) {
            modelType = MODEL_WEEK
        } else if (monthViewPager2?.isVisible == true) {
            modelType = MODEL_MONTH
        }
        return modelType
    }

    /**
     * Returns the stored value without checking visibility, unlike getModelType.
     */
    fun getModel_type(): Int {
        return modelType
    }

    fun setModel_type(type: Int) {
        this.modelType = type
    }

    /**
     * Returning true on a MOVE routes the rest of the gesture to onTouchEvent. Returning false
     * leaves it with the children, such as the RecyclerView.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                // Anchor for slop and direction checks. It is moved forward after each move that
                // passes the slop, so later checks measure from the last such move.
                downY = ev.y
                downX = ev.x
                false  // 不拦截事件等ACTION_DOWN传递完后再增加是否拦截的判断
            }

            MotionEvent.ACTION_MOVE -> {
                val moveY = ev.y
                val moveX = ev.x
                val deltaY = moveY - downY
                val deltaX = moveX - downX
                val touchSlop = ViewConfiguration.get(context).scaledTouchSlop // 最小触发TouchMove的距离
                // 先判断是横向滑动还是纵轴滑动
                if (abs(deltaX) > touchSlop || abs(deltaY) > touchSlop) {
                    // A horizontal-dominant move (for example dx=20, dy=5) is left to the pagers.
                    // Resetting the anchor makes the next move be judged from here.
                    if (abs(deltaX) > abs(deltaY)) {
                        TrackLog.d(TAG, "横向滑动")
                        downY = moveY
                        downX = moveX
                        return false
                    } else {
                        TrackLog.d(TAG, "竖向滑动")
                        val layout = viewPagerLayout
                        if (layout != null) {
                            val curHeight = layout.height
                            val offY = moveY - downY
                            val mLinearLayoutManager =
                                mRvCourse?.layoutManager as? LinearLayoutManager
                            val mFirstVisibleItemPosition =
                                mLinearLayoutManager?.findFirstVisibleItemPosition()
                            // The header is collapsed and the finger moves down. It is taken over
                            // only if the list cannot scroll further up, meaning position 0 is the
                            // first visible item, or if the tips view covers the list.
                            if (curHeight <= minHeight && offY > 0) {
                                if (mFirstVisibleItemPosition != null && mFirstVisibleItemPosition == 0) {
                                    // 已经是最小值时，继续向下滑动需要拦截事件，回传onMove事件，直到可以正常向上滑动
                                    lastY = moveY
                                    downY = moveY
                                    downX = moveX
                                    return true
                                } else if (mCommonTipsView?.isVisible == true) {
                                    lastY = moveY
                                    downY = moveY
                                    downX = moveX
                                    return true // 为空页面，需要拦截
                                }
                            }
                            // The header is fully expanded and the finger moves up. The header
                            // must shrink before the list scrolls.
                            if (curHeight >= maxHeight && offY < 0) {
                                // 继续上滑时需要拦截事件，其余情况交给RecyclerView处理
                                lastY = moveY
                                downY = moveY
                                downX = moveX
                                return true
                            }
                        }
                    }
                }
                // The down point is reset only once the slop is exceeded, so slow drags still
                // accumulate distance from ACTION_DOWN.
                if (abs(deltaX) > touchSlop || abs(deltaY) > touchSlop) {
                    downY = moveY
                    downX = moveX
                }
                false
            }

            // UP and other actions never intercept; snapping on release happens only in
            // onTouchEvent.
            MotionEvent.ACTION_UP -> {
                false
            }

            else -> {
                false
            }
        }
    }

    /**
     * Consumes every event (it always returns true) so that, once a gesture reaches this view,
     * every later move and the release come here too.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                lastY = event.y
            }

            MotionEvent.ACTION_MOVE -> {
                val moveY = event.y
                // Per-move delta rather than total distance; lastY advances each time, so the
                // deltas add up to the drag.
                val offY = moveY - lastY
                lastY = moveY
                if (moveY != offY) {
                    val layout = viewPagerLayout ?: return true
                    val curHeight = layout.height
                    // disH is the height the header would have after this move, based on its last
                    // measured height.
                    val offset = offY.toInt()
                    val disH = curHeight + offset
                    if (offset > 0) {
                        // The header grows freely until it comes within stickyOffset of the
                        // maximum. With 300dp max and 50dp offset, any target above 250dp jumps
                        // straight to 300dp.
                        if ((disH + stickyOffset) <= maxHeight) {
                            layout.layoutParams.height = disH
                            layout.requestLayout()
                        } else if (curHeight != maxHeight) {
                            layout.layoutParams.height = maxHeight
                            layout.requestLayout()
                            weekViewPager2?.visibility = View.GONE
                            monthViewPager2?.visibility = View.VISIBLE
                            listener?.onStickyBottom()
                            TrackLog.e(TAG, "onTouchEvent initialHeight 当满足条件时，将事件返回给bottomRecyclerView $maxHeight")
                        }
                    } else {
                        // The header shrinks freely while the target stays at least 50dp above the
                        // 62dp minimum, that is 112dp or more; below that it snaps to 62dp.
                        if ((disH - stickyOffset) >= minHeight) {
                            layout.layoutParams.height = disH
                            layout.requestLayout()
                            onDragging()
                        } else if (curHeight != minHeight) {
                            layout.layoutParams.height = minHeight
                            layout.requestLayout()
                            onCollapsing()
                            weekViewPager2?.visibility = View.VISIBLE
                            monthViewPager2?.visibility = View.GONE
                            listener?.onStickyTop()
                            TrackLog.e(TAG, "onTouchEvent minHeight ${layout.height} 当满足条件时，将事件返回给bottomRecyclerView $minHeight")
                        }
                    }
                }
            }
            MotionEvent.ACTION_UP -> {
                val layout = viewPagerLayout ?: return true
                val curHeight = layout.height
                // Released between the two limits: the header settles at whichever state it is
                // closer to by the 150dp midpoint of the maximum. For example, 140dp collapses to
                // 62dp and 160dp expands to 300dp.
                if (curHeight != maxHeight && curHeight != minHeight) {
                    when {
                        curHeight < maxHeight / 2 -> {
                            onCollapsing()
                            layout.layoutParams.height = minHeight
                            layout.requestLayout()
                            weekViewPager2?.visibility = View.VISIBLE
                            monthViewPager2?.visibility = View.GONE
                            listener?.onStickyTop()
                            TrackLog.e(TAG, "onTouchEvent 抬起返回到最小高度 $curHeight")
                        }
                        else -> {
                            layout.layoutParams.height = maxHeight
                            layout.requestLayout()
                            weekViewPager2?.visibility = View.GONE
                            monthViewPager2?.visibility = View.VISIBLE
                            listener?.onStickyBottom()
                            TrackLog.e(TAG, "onTouchEvent 抬起返回到最大高度 $curHeight")
                        }
                    }
                }
            }
        }
        return true
    }

    /**
     * Holds one listener; a new call replaces the old one.
     */
    fun setOnStickyTopListener(onStickyTopListener: OnStickyTopListener) {
        listener = onStickyTopListener
    }

    /**
     * onStickyBottom fires when the header reaches full height (month view). onStickyTop fires
     * when it reaches minimum height (week view).
     */
    interface OnStickyTopListener {
        fun onStickyBottom()
        fun onStickyTop()
    }

    companion object {
        const val MODEL_MONTH = 0
        const val MODEL_WEEK = 1
    }
}
