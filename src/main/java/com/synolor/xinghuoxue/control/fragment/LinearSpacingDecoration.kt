/*
 * Gives list items a top offset based on their adapter position.
 */
package com.synolor.xinghuoxue.control.fragment

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 竖向列表的间距：第一项之外每项上方留 spacing
 */
class LinearSpacingDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Position 0 and views with no position (-1) get no offset.
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.top = spacing
        }
    }
}
