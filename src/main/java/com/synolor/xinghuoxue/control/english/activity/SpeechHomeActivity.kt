/*
 * Runs a three-tab speech screen that swaps fragments inside one container. At startup it gathers
 * the three tab fragments, reusing any the fragment manager already holds under their tag, then
 * selects tab 0. Both startup and tab clicks go through selectTab, which updates the tab
 * highlights and runs one transaction that hides the visible fragments and shows or adds the
 * chosen one. List order, tab index and tag all share positions 0 to 2 and must stay aligned.
 */
package com.synolor.xinghuoxue.control.english.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.synolor.common.basenew.activity.CommonDataBindingActivity
import com.synolor.framework.widget.OnSingleClickListener
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.english.fragment.SpeechAiFragment
import com.synolor.xinghuoxue.control.english.fragment.SpeechLibraryFragment
import com.synolor.xinghuoxue.control.english.fragment.SpeechPracticeRecordFragment
import com.synolor.xinghuoxue.databinding.ActivitySpeechHomeBinding

class SpeechHomeActivity : CommonDataBindingActivity<ActivitySpeechHomeBinding>() {
    /**
     * Index of the shown tab, used for both the fragments list and the tag; it starts at 0, so the
     * library tab opens first.
     */
    private var selectedIndex = 0
    private val fragments: MutableList<Fragment> = ArrayList()

    override fun getDataBindingLayoutId(): Int = R.layout.activity_speech_home

    override fun getStatisticTag(): String = "SpeechHomeActivity"

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initializeViews() {
        // Looking up by tag reuses fragments the manager restored instead of adding a second copy;
        // the list must be filled before selectTab reads it.
        fragments.add(supportFragmentManager.findFragmentByTag(fragmentTag(0)) ?: SpeechLibraryFragment().newInstance())
        fragments.add(supportFragmentManager.findFragmentByTag(fragmentTag(1)) ?: SpeechAiFragment().newInstance())
        fragments.add(supportFragmentManager.findFragmentByTag(fragmentTag(2)) ?: SpeechPracticeRecordFragment().newInstance())
        selectTab(selectedIndex)
    }

    override fun setViewListeners() {
        mDataBinding.tabSpeechLibrary.setOnClickListener(tabClickListener)
        mDataBinding.tabSpeechAi.setOnClickListener(tabClickListener)
        mDataBinding.tabSpeechPracticeRecord.setOnClickListener(tabClickListener)
    }

    override fun isFullScreen(): Boolean = true

    override fun isContentFillStatusbar(): Boolean = true

    override fun isCutoutEnable(): Boolean = true

    private val tabClickListener = object : OnSingleClickListener() {
        override fun onSingleClick(v: View?) {
            // Any view other than the first two tabs maps to index 2, and the guards skip a
            // transaction for the tab already shown.
            when (v) {
                mDataBinding.tabSpeechLibrary -> {
                    if (selectedIndex != 0) {
                        selectTab(0)
                    }
                }

                mDataBinding.tabSpeechAi -> {
                    if (selectedIndex != 1) {
                        selectTab(1)
                    }
                }

                else -> {
                    if (selectedIndex != 2) {
                        selectTab(2)
                    }
                }
            }
        }
    }

    private fun selectTab(position: Int) {
        selectedIndex = position
        mDataBinding.tabSpeechLibrary.setSelectedTab(position == 0)
        mDataBinding.tabSpeechAi.setSelectedTab(position == 1)
        mDataBinding.tabSpeechPracticeRecord.setSelectedTab(position == 2)
        showSelectedFragment()
    }

    private fun showSelectedFragment() {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        hideAllFragments(fragmentTransaction)
        val fragment = fragments[selectedIndex]
        // A fragment is added with its tag only once and is just shown after that, so it keeps its
        // view.
        if (fragment.isAdded) {
            fragmentTransaction.show(fragment)
        } else {
            fragmentTransaction.add(R.id.fl_content, fragment, fragmentTag(selectedIndex))
        }
        // Commits even after the activity's state was saved, though this change may then be lost
        // on restore.
        fragmentTransaction.commitAllowingStateLoss()
    }

    /**
     * Index 1 gives "speech_home_tab_1", the same tag used for adding and for lookup.
     */
    private fun fragmentTag(index: Int): String = "speech_home_tab_$index"

    private fun hideAllFragments(fragmentTransaction: FragmentTransaction) {
        for (fragment in fragments) {
            // Fragments that were never added stay out of the transaction.
            if (fragment != null && fragment.isAdded && !fragment.isHidden) {
                fragmentTransaction.hide(fragment)
            }
        }
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, SpeechHomeActivity::class.java))
        }
    }
}
