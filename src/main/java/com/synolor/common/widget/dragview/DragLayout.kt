/*
 * Lets a FrameLayout be dragged inside its parent by moving its x and y on each move event, and
 * reports a tap to an OnDragClickListener when the finger moved less than 2px. onMeasure caches
 * the parent's measured size, which onTouchEvent uses to keep positions inside the parent.
 * Attributes read in the constructors decide whether dragging is on and whether a release animates
 * the view to the left or right edge. onInterceptTouchEvent claims each event whose screen point
 * is inside this view's visible rect, so touches over children are handled here instead of being
 * passed to them.
 */
package com.synolor.common.widget.dragview

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import com.synolor.common.R
import com.synolor.framework.util.ViewUtil
import kotlin.math.sqrt

class DragLayout : FrameLayout {
    /**
     * When true, releasing the finger moves the view to whichever side of the parent the finger is
     * on.
     */
    private var attach = false
    /**
     * Set by onMeasure and 0 until the first measure pass.
     */
    private var parentWidth = 0
    private var parentHeight = 0
    private var downX = 0f
    private var downY = 0f
    /**
     * Reset on each down and set once the finger has moved at least 2px.
     */
    private var isDragging = false
    private var dragClickListener: OnDragClickListener? = null
    private var draggable = true
    
    /**
     * This constructor reads no attributes, so attach stays false and draggable stays true.
     */
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        readAttributes(context, attrs)
    }
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        readAttributes(context, attrs)
    }
    
    /**
     * Both the visible rect and rawX/rawY are in screen coordinates, so they can be compared
     * directly.
     */
    private fun isTouchInside(view: View, event: MotionEvent): Boolean {
        val rect = Rect()
        view.getGlobalVisibleRect(rect)
        return rect.contains(event.rawX.toInt(), event.rawY.toInt())
    }
    
    private fun readAttributes(context: Context, attrs: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.DragLayout)
        attach = typedArray.getBoolean(R.styleable.DragLayout_isAttach, false)
        draggable = typedArray.getBoolean(R.styleable.DragLayout_isDraggable, true)
        typedArray.recycle()
    }
    
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return isTouchInside(this, ev)
    }
    
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        
        // 计算父布局大小
        val parentView = this.parent as ViewGroup
        parentView.getLocationOnScreen(IntArray(2))
        // The cached sizes come from the parent's latest measure pass.
        parentHeight = parentView.measuredHeight
        parentWidth = parentView.measuredWidth
    }
    
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (draggable) {
            // Stops ancestors such as scrolling containers from taking over the rest of the
            // gesture.
            parent.requestDisallowInterceptTouchEvent(true)
            val totalMoveX = event.x
            val totalMoveY = event.y
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    isDragging = false
                    downX = totalMoveX
                    downY = totalMoveY
                }
                MotionEvent.ACTION_UP -> {
                    // 实现靠左或靠右停留
                    val middle: Float = (parentWidth / 2).toFloat()
                    if (attach) {
                        if (event.rawX > middle) {
                            // The overshoot interpolator passes the target and settles back over
                            // 400ms.
                            animate().setInterpolator(OvershootInterpolator())
                                .setDuration(400L)
                                .x((parentWidth - width - ViewUtil.dp2px(context, 0f)).toFloat())
                                .start()
                        } else {
                            animate().setInterpolator(OvershootInterpolator())
                                .setDuration(400L)
                                .x(ViewUtil.dp2px(context, 0f).toFloat())
                                .start()
                        }
                    }
                    // 不滑动，即为单击
                    if (!isDragging) {
                        dragClickListener?.onClick()
                    }
                }
                MotionEvent.ACTION_MOVE -> {
                    // 计算Move
                    val moveX = totalMoveX - downX
                    val moveY = totalMoveY - downY
                    if (!isDragging) {
                        // 滑动阈值（不超过2px算做点击事件）
                        isDragging = sqrt(moveX * moveX + moveY * moveY.toDouble()) >= 2
                    }
                    // 移动后的坐标
                    val toX = x + moveX
                    val toY = y + moveY
                    // 初始化右下角坐标
                    val maxX = (parentWidth - width).toFloat()
                    // Leaves a 15dp margin plus the bottom padding above the parent's bottom edge.
                    val maxY = (parentHeight - height - ViewUtil.dp2px(context, 15f) - paddingBottom).toFloat()
                    // 把当前点的x，y坐标分别约束在父容器内部
                    val finalX = if (toX < 0) 0f else (if (toX > maxX) maxX else toX)
                    val finalY = if (toY < 0) 0f else (if (toY > maxY) maxY else toY)
                    x = finalX
                    y = finalY
                }
            }
        }
        // A detected drag consumes the event and skips the FrameLayout's own click handling;
        // otherwise the event goes to super as usual.
        if (isDragging) {
            return true
        }
        return super.onTouchEvent(event)
    }
    
    /**
     * Replaces any previously set listener.
     */
    fun setOnDragClickListener(listener: OnDragClickListener) {
        dragClickListener = listener
    }
    
    interface OnDragClickListener {
        fun onClick()
    }
}
