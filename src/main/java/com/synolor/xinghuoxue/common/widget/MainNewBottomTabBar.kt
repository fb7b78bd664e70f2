/*
 * Bottom tab bar that inflates its layout into itself and keeps the tab items in the inner
 * LinearLayout. addTabBtn rebuilds the items from data and styles the one at selectedPosition;
 * clicking any other item goes through selectTab, which restyles every item, notifies the listener
 * and stores the index. A selectedPosition of -1 means no tab is selected.
 */
package com.synolor.xinghuoxue.common.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.ft.sdk.FTAutoTrack
import com.synolor.common.network.bean.gf.MainTabDataBean
import com.synolor.xinghuoxue.R

/**
 * 首页的底部按钮
 */
class MainNewBottomTabBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    private var tabButtonLayout: LinearLayout? = null

    init {
        tabButtonLayout = LayoutInflater.from(context)
            .inflate(R.layout.main_new_bottom_tab_bar_layout, this)
            .findViewById<LinearLayout>(R.id.tab_btn_layout)
    }

    interface OnTabClickListener {
        fun onTabClick(position: Int)
    }

    private var tabClickListener: OnTabClickListener? = null

    // 添加 Tab 按钮
    @SuppressLint("InflateParams")
    fun addTabBtn(tabBtnList: MutableList<MainTabDataBean>) {
        // An empty list clears the selection, and a kept index past the new list is dropped: with
        // tab 3 selected, rebuilding with three tabs leaves none selected.
        tabButtonLayout?.removeAllViews()
        if (tabBtnList.isEmpty()) {
            selectedPosition = -1
            return
        }
        if (selectedPosition >= tabBtnList.size) {
            selectedPosition = -1
        }

        for (i in tabBtnList.indices) {
            val item = LayoutInflater.from(context).inflate(R.layout.mian_new_bottom_item_tab, tabButtonLayout, false)
            val iv: ImageView = item.findViewById(R.id.iv_tab_item)
            val tv: TextView = item.findViewById(R.id.text_tab_item)
            val ivSelectBg: ImageView = item.findViewById(R.id.iv_select_bg)
            // Rebuilding only restyles the kept selection and never calls the listener.
            if (selectedPosition == i) {
                tv.setTextColor(this@MainNewBottomTabBar.resources.getColor(R.color.black))
                ivSelectBg.visibility = VISIBLE
            } else {
                tv.setTextColor(this@MainNewBottomTabBar.resources.getColor(R.color.black_35))
                ivSelectBg.visibility = GONE
            }
            iv.setBackgroundResource(tabBtnList[i].tabIcon)
            tv.text = tabBtnList[i].tabName
            item.setOnClickListener {
                FTAutoTrack.trackViewOnClick(it)
                // Clicks on the selected tab are ignored, so item clicks notify the listener only
                // on a change; calling selectTab directly with the current index still notifies.
                if (selectedPosition == i) {
                    return@setOnClickListener
                }
                selectTab(i)
            }
            tabButtonLayout?.addView(item)
        }
    }

    private var selectedPosition = -1

    fun getCurrentPosition(): Int {
        return selectedPosition
    }

    /**
     * Clears the selection and all items; addTabBtn has to run again before selectTab can select
     * anything.
     */
    fun reset() {
        selectedPosition = -1
        tabButtonLayout?.removeAllViews()
    }

    /**
     * 选中当前需要的 按钮
     */
    fun selectTab(index: Int) {
        // Indices outside the current items are ignored with no callback. The listener runs before
        // selectedPosition is updated, so getCurrentPosition inside onTabClick returns the old
        // tab.
        val itemCount = tabButtonLayout?.childCount ?: return
        if (index < 0 || index >= itemCount) return
        for (i in 0 until itemCount) {
            val item = tabButtonLayout?.getChildAt(i) ?: continue
            val tv: TextView = item.findViewById(R.id.text_tab_item)
            val ivSelectBg: ImageView = item.findViewById(R.id.iv_select_bg)
            if (i == index) {
                tv.setTextColor(this@MainNewBottomTabBar.resources.getColor(R.color.black))
                ivSelectBg.visibility = VISIBLE
                tabClickListener?.onTabClick(index)
                if ( (tabButtonLayout?.childCount ?: 0) > index ) {
                    selectedPosition = index
                }
            } else {
                tv.setTextColor(this@MainNewBottomTabBar.resources.getColor(R.color.black_35))
                ivSelectBg.visibility = GONE
            }
        }
    }

    fun setOnTabClickListener(onTabClickListener: OnTabClickListener) {
        tabClickListener = onTabClickListener
    }
}
