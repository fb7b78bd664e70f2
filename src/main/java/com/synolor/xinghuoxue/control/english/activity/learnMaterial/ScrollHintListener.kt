/*
 * Provides a one-shot RecyclerView scroll listener for LmSearchActivity. On the first downward
 * scroll while the list is visible, it fades the scroll hint to transparent, hides it when the
 * fade ends, and removes itself from the list. The activity property must be assigned before the
 * listener is attached, because onScrolled reads it without any check.
 */
package com.synolor.xinghuoxue.control.english.activity.learnMaterial

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ScrollHintListener : RecyclerView.OnScrollListener() {

    lateinit var activity: LmSearchActivity

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // 当用户向下滚动且列表可见时，淡出并隐藏滚动提示
        if (dy > 0) {
            if (activity.mDataBinding.mRvRightMaterial.visibility == View.VISIBLE) {
                val hostActivity = activity
                activity.mDataBinding.ivScrollMoreHint.animate()
                        .alpha(0.0f)
                        .setDuration(300) // 300毫秒
                        .withEndAction {
                            hideScrollHintView(hostActivity)
                        }.start()
                // 移除滚动监听器
                activity.mDataBinding.mRvRightMaterial.removeOnScrollListener(this@ScrollHintListener)
            }
        }
    }

    companion object {
        // 隐藏滚动提示
        private fun hideScrollHintView(activity: LmSearchActivity) {
            activity.mDataBinding.ivScrollMoreHint.visibility = View.GONE
        }
    }
}
