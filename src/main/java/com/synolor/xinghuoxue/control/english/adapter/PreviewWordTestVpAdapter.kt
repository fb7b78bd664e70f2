/*
 * Supplies one PreviewWordTestFragment page per entry in wordList to a ViewPager2. Only the list's
 * size is read here; the word beans themselves are not passed to the pages.
 */
package com.synolor.xinghuoxue.control.english.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.synolor.common.network.bean.response.gf.PreviewWordTestDetailListBean
import com.synolor.xinghuoxue.control.english.fragment.PreviewWordTestFragment

/**
 * 预习单词测试分页适配器
 */
class PreviewWordTestVpAdapter(
    fragmentActivity: FragmentActivity,
    private val wordList: List<PreviewWordTestDetailListBean>,
    private val miniClassCourseId: String,
    private val textbookWordExerciseId: String,
    private val textbookPreviewId: String
) : FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int = wordList.size

    override fun createFragment(position: Int): Fragment {
        // The three ids are the same for every page, so pages differ only by their position
        // argument.
        return PreviewWordTestFragment.newInstance(miniClassCourseId, textbookWordExerciseId, textbookPreviewId,position)
    }
}
