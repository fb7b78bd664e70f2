/*
 * Lets a predicate set through setTouchInterceptor decide whether this frame takes touch events
 * away from its children. The decision is kept in intercepted, which onInterceptTouchEvent writes
 * and onTouchEvent reads.
 */
package com.synolor.xinghuoxue.control.tab.learn.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

class TransparentOverlay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var touchInterceptor: ((MotionEvent) -> Boolean)? = null
    private var intercepted = false

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null) {
            // 没有设置拦截器时保留上一次的拦截结果
            touchInterceptor?.let { intercepted = it(ev) }
        }
        return intercepted
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // After an interception the rest of the gesture comes straight here, so the flag saved on
        // intercept decides that it is consumed.
        return if (intercepted) {
            // 如果已拦截，直接返回 true，消费事件，不传递下去
            true
        } else {
            super.onTouchEvent(event)
        }
    }

    fun setTouchInterceptor(interceptor: (MotionEvent) -> Boolean) {
        this.touchInterceptor = interceptor
    }
}
