/*
 * Backs a three-page guide pager with GuidePagerFragment pages, and only the visible page is
 * resumed.
 */
package com.synolor.xinghuoxue.splash

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class GuidePagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = 3

    /**
     * Maps positions 0 to 2 onto types 1 to 3.
     */
    override fun getItem(position: Int): Fragment = GuidePagerFragment.newInstance(position + 1)

    fun setPosition() {
    }
}
