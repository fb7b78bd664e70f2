/*
 * Serves a fixed list of fragments to FragmentPagerAdapter: the page count is the list size, and
 * getItem returns the fragment stored at the requested index.
 */
package com.synolor.xinghuoxue.control.tab.learn.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class NewTabLearnFragmentPageAdapter(
    fm: FragmentManager,
    private val fragmentList: List<Fragment>
) : FragmentPagerAdapter(fm) {
    private val fragmentManager: FragmentManager

    init {

        fragmentManager = fm
    }

    override fun getCount(): Int {
        return fragmentList.size
    }

    override fun getItem(position: Int): Fragment {
        return fragmentList[position]
    }
}
