/*
 * Builds linear alpha animators that fade a group of views in or out. Each factory sets the views'
 * starting alpha right away and returns the animator unstarted. Its update listener copies the
 * animated value to every view until the final value, then detaches itself.
 */
package com.synolor.xinghuoxue.util

import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.view.animation.LinearInterpolator
import com.synolor.framework.base.view.activity.BaseActivity

/**
 * 动画工厂类,提供各种简单动画的生成, 简化编码.
 */
class AnimFactory {
    companion object {
        @JvmStatic
        fun createFadeInAnim(context: Context, duration: Long, vararg views: View): ValueAnimator {
            return ValueAnimator.ofFloat(0f, 1f).also { animator ->
                animator.duration = duration
                animator.interpolator = LinearInterpolator()
                animator.addUpdateListener { animation ->
                    if (context is BaseActivity && !context.isAlive) {
                        // Skips frames once a BaseActivity context is no longer alive, so views of
                        // a finished screen are left alone.
                        return@addUpdateListener
                    }
                    val value = animation.animatedValue as Float
                    for (view in views) {
                        view.alpha = value
                    }
                    // On the final frame the listener removes itself, so restarting the same
                    // animator no longer changes alpha.
                    if (value == 1f) {
                        animator.removeAllUpdateListeners()
                    }
                }
                // Hides the views immediately, before start, so they do not flash at full opacity.
                for (view in views) {
                    view.alpha = 0f
                }
            }
        }

        @JvmStatic
        fun createFadeOutAnim(context: Context, duration: Long, vararg views: View): ValueAnimator {
            return ValueAnimator.ofFloat(1f, 0f).also { animator ->
                animator.duration = duration
                animator.interpolator = LinearInterpolator()
                animator.addUpdateListener { animation ->
                    if (context is BaseActivity && !context.isAlive) {
                        return@addUpdateListener
                    }
                    val value = animation.animatedValue as Float
                    for (view in views) {
                        view.alpha = value
                    }
                    if (value == 0f) {
                        animator.removeAllUpdateListeners()
                    }
                }
                for (view in views) {
                    view.alpha = 1f
                }
            }
        }
    }
}
