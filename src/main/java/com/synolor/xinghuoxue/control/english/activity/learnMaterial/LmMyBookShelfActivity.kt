/*
 * Shows a two-tab shelf in fl_content, with LmMyCollectionFragment in the first tab and
 * LmRecentRecordFragment in the second. initData recovers fragments that the FragmentManager
 * restored under the tags 0 and 1. initializeViews creates any fragments still missing and selects
 * tab 0, and tab clicks call selectTab. selectTab restyles the tab headers and has switchFragment
 * hide the other fragments and add or show the chosen one. Each fragment is tagged with its index
 * so a later restore can find it.
 */
package com.synolor.xinghuoxue.control.english.activity.learnMaterial

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import com.ft.sdk.FTAutoTrack
import com.synolor.common.basenew.activity.CommonDataBindingActivity
import com.synolor.framework.widget.OnSingleClickListener
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.english.fragment.learnMaterial.LmMyCollectionFragment
import com.synolor.xinghuoxue.control.english.fragment.learnMaterial.LmRecentRecordFragment
import com.synolor.xinghuoxue.databinding.ActivityLmMyBookShelfBinding

/**
 * 我的书架
 * **/
class LmMyBookShelfActivity : CommonDataBindingActivity<ActivityLmMyBookShelfBinding>() {

    /**
     * A fragment's index in this list is both its tab number and its fragment tag; the list is
     * filled once, by initData or initializeViews.
     */
    private val fragments = mutableListOf<Fragment>()
    /**
     * Starts null, so the first switch always goes through.
     */
    private var currentFragment: Fragment? = null
    /**
     * -1 means nothing is selected yet, so the first selectTab(0) is not skipped as a repeat.
     */
    private var selectedTab = -1


    companion object {
        fun start(
            context: Context
        ) {
            val intent = Intent(context, LmMyBookShelfActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Runs only on a restore; on a fresh start fragments stays empty and initializeViews fills
        // it.
        savedInstanceState?.let {
            val fragmentMyCollection =
                supportFragmentManager.findFragmentByTag(0.toString())
            val fragmentUploadHitory =
                supportFragmentManager.findFragmentByTag(1.toString())

            if (fragmentMyCollection != null) {
                fragments.add(fragmentMyCollection)
            } else {
                fragments.add(LmMyCollectionFragment.newInstance())
            }

            if (fragmentUploadHitory != null) {
                fragments.add(fragmentUploadHitory)
            } else {
                fragments.add(LmRecentRecordFragment.newInstance())
            }
        }
    }

    override fun initializeViews() {
        // Fills the list on a fresh start; after a restore, initData has already added both
        // fragments.
        if (fragments.isEmpty()) {
            fragments.add(LmMyCollectionFragment.newInstance())
            fragments.add(LmRecentRecordFragment.newInstance())
        }

        selectTab(0)
    }

    override fun setViewListeners() {
        mDataBinding.ivBack.setOnClickListener(tabClickListener)
        mDataBinding.tvMyAvorite.setOnClickListener(tabClickListener)
        mDataBinding.tvRecentRecord.setOnClickListener(tabClickListener)
    }

    private fun selectTab(targetTab: Int) {
        // Ignores a repeat click on the current tab and any index outside the list.
        if (selectedTab != targetTab && targetTab >= 0 && targetTab < fragments.size) {
            selectedTab = targetTab
            updateTabStyles()
            // selectedTab is set before switchFragment, which uses it as the tag for a newly added
            // fragment.
            val targetFragment = fragments[targetTab]
            switchFragment(currentFragment, targetFragment)
        }
    }

    private fun updateTabStyles() {
        // Any value other than 0 styles the second tab as the selected one.
        val isTab1Selected = selectedTab == 0 // 是否选中第一个tab
        mDataBinding.tvMyAvorite.apply {
            setBackgroundResource(if (isTab1Selected) R.mipmap.icon_course_list_tab else 0)
            setTextColor(if (isTab1Selected) Color.parseColor("#ffffffff") else Color.parseColor("#5C5F6B"))
        }
        mDataBinding.tvRecentRecord.apply {
            setBackgroundResource(if (isTab1Selected) 0 else R.mipmap.icon_course_list_tab)
            setTextColor(if (isTab1Selected) Color.parseColor("#5C5F6B") else Color.parseColor("#ffffffff"))
        }
    }

    private fun switchFragment(from: Fragment?, to: Fragment) {
        if (from === to) return
        val ft = supportFragmentManager.beginTransaction()
        // from is one of the fragments; after a restore the others may be shown too.
        fragments.filter { it !== to && it.isAdded && !it.isHidden }.forEach { ft.hide(it) }
        if (!to.isAdded) {
            // The tag is the tab index, for example "1" for the recent-record fragment, which
            // matches what initData looks up.
            ft.add(R.id.fl_content, to, selectedTab.toString())
        } else {
            ft.show(to)
        }
        // Lets the commit run even after state was saved, at the cost that this change may be lost
        // on restore.
        ft.commitAllowingStateLoss()
        currentFragment = to
    }

    private val tabClickListener = object : OnSingleClickListener() {
        override fun onSingleClick(v: View?) {
            FTAutoTrack.trackViewOnClick(javaClass, v)
            when (v?.id) {
                R.id.iv_back -> {
                    finish()
                }

                R.id.tv_my_avorite -> {
                    selectTab(0)
                }

                R.id.tv_recent_record -> {
                    selectTab(1)
                }
            }
        }
    }

    override fun getDataBindingLayoutId(): Int {
        return R.layout.activity_lm_my_book_shelf
    }

    override fun getStatisticTag(): String {
        return "LmMyBookShelfActivity"
    }

    override fun isFullScreen(): Boolean {
        return true;
    }

    override fun isContentFillStatusbar(): Boolean {
        return true;
    }

    override fun isCutoutEnable(): Boolean {
        return true;
    }
}
