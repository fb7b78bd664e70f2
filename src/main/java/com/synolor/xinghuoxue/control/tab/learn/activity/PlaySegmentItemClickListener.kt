/*
 * Forwards a row click to the activity's playSegment with the clicked row's position; the clicked
 * view itself is ignored.
 */
package com.synolor.xinghuoxue.control.tab.learn.activity

import android.view.View
import com.synolor.common.basenew.adapter.CommomRvBindingAdapter

/**
 * <p>
 * 功能描述：列表条目点击事件
 * <p>
 */
class PlaySegmentItemClickListener(
    private val activity: AudioNewUIActivity
) : CommomRvBindingAdapter.OnItemClickListener {
    override fun onItemClick(view: View, position: Int) {
        activity.playSegment(position)
    }
}
