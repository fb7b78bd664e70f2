/*
 * Contract for a list header view, giving read and write access to its state, visible height and
 * maximum height, plus background color and content layout.
 */
package com.synolor.common.widget.pulltorefresh

import android.view.View

interface IXListViewHeader {
    fun getState(): Int

    fun setState(state: Int)

    fun getVisiableHeight(): Int

    fun setVisiableHeight(height: Int)

    fun getMaxHeight(): Int

    fun setMaxHeight(maxHeight: Int)

    fun setBackgroundColor(color: Int)

    fun getContentLayout(): View
}
