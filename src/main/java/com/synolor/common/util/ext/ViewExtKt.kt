@file:JvmName("ViewExtKt")

package com.synolor.common.util.ext

import android.app.Activity
import android.content.ContextWrapper
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.ft.sdk.FTAutoTrack

/**
 * 获取View控件所在的生命周期管理者
 *
 * @receiver View 视图控件
 * @return LifecycleOwner 生命周期管理者
 */
fun View.getLifecycleOwner(): LifecycleOwner {
    var context = context
    // Unwraps ContextWrapper layers until a LifecycleOwner is found; a context that is neither
    // throws ClassCastException.
    while (context !is LifecycleOwner) context = (context as ContextWrapper).baseContext
    return context
}

/**
 * 键盘监听
 *
 * @receiver Activity 当前 Activity
 * @param onShow 键盘显示后执行的方法
 * @param onHide 键盘隐藏后执行的方法
 */
fun Activity.addKeyboardListener(
    onShow: () -> Unit = {},
    onHide: () -> Unit = {},
) {
    val contentView = findViewById<View>(android.R.id.content)
    // Runs on every global layout, so onShow or onHide may be called repeatedly without a change.
    contentView.viewTreeObserver.addOnGlobalLayoutListener {
        val rect = Rect()
        contentView.getWindowVisibleDisplayFrame(rect)
        val screenHeight = contentView.rootView.height
        val keypadHeight = screenHeight - rect.bottom
        // A gap above 15% of the root height counts as keyboard shown, e.g. root 2000, bottom 1600
        // gives 400 > 300.
        if (keypadHeight > screenHeight * 0.15) {
            onShow()

        } else {
            onHide()
        }
    }
}

/**
 * 添加View点击后的缩放效果
 *
 * @receiver View 当前View
 * @param scale Float 缩放比例值
 * @param duration Long 缩放动画执行时间
 */
fun View.addClickScale(
    scale: Float = 0.9f,
    duration: Long = 100,
) {
    // Replaces any earlier touch listener on this view.
    setOnTouchListener { view, event ->
        FTAutoTrack.trackViewOnTouch(view, event)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                view.animate().scaleX(scale).scaleY(scale).setDuration(duration).start()
            }

            // Cancel also restores the scale so a press dragged off the view does not stay shrunk.
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL
            -> {
                view.animate().scaleX(1f).scaleY(1f).setDuration(duration).start()
            }
        }

        // False leaves the event unconsumed, so click handling still runs.
        return@setOnTouchListener false
    }
}

/**
 * View.visibility扩展函数
 * 参数名: 是否可见
 */
var View.isVisible
    get() = visibility == View.VISIBLE
    set(visible) {
        // False maps to GONE, so the view also gives up its layout space.
        visibility = if (visible) View.VISIBLE else View.GONE
    }

/**
 * For callers that write view.isVisible() as a call (under another JVM name, which the getter
 * holds).
 */
@JvmName("isViewVisible")
fun View.isVisible(): Boolean = isVisible

/**
 * Kotlin cannot call the isVisible setter by its JVM name, so callers that write
 * view.setVisible(b) get this function (under another JVM name, which the setter holds).
 */
@JvmName("setVisibleView")
fun View.setVisible(visible: Boolean) {
    isVisible = visible
}

/**
 * View.visibility取反扩展函数
 * 参数名: 是否隐藏
 */
fun View.setInvisible(invisible: Boolean) {
    // True hides the view but keeps its layout space.
    visibility = if (invisible) View.INVISIBLE else View.VISIBLE
}

/**
 * View.visibility扩展函数
 * 显示View
 */
fun View.visible() {
    isVisible = true
}

/**
 * View.visibility扩展函数
 * 不显示View
 */
fun View.gone() {
    isVisible = false
}

/** visible(view) and gone(view): the same as view.visible() and view.gone(), for callers that pass the view. */
@JvmName("visibleView")
fun visible(view: View) = view.visible()

@JvmName("goneView")
fun gone(view: View) = view.gone()

/**
 * View.visibility扩展函数
 * 隐藏View
 */
fun View.invisible() {
    visibility = View.INVISIBLE
}
