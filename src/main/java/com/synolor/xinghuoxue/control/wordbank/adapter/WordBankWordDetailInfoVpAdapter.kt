/*
 * Serves one WordBankWordDetailInfoFragment per ViewPager2 page, built from unfamiliarRecords or
 * detailList depending on isUnfamiliad. It keeps each created fragment by position, so
 * cancelAllAutoPlay can reach every one and resumeCurrentAutoPlay can reach a single one. The
 * autoPlayPaused flag is passed to each newly created page, so pages built while paused also start
 * paused.
 */
package com.synolor.xinghuoxue.control.wordbank.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.synolor.common.network.bean.gf.DetailListBean
import com.synolor.common.network.bean.gf.UnfamiliarWordRecords
import com.synolor.xinghuoxue.control.wordbank.fragment.WordBankWordDetailInfoFragment

/**
 * 单词详情Vp适配器
 */
class WordBankWordDetailInfoVpAdapter(
    fragmentActivity: FragmentActivity,
    private val unfamiliarRecords: MutableList<UnfamiliarWordRecords>?,
    private val detailList: List<DetailListBean>?,
    private val isUnfamiliad: Boolean
) : FragmentStateAdapter(
    fragmentActivity
) {
    /**
     * A position created again replaces its earlier entry here.
     */
    private val fragments = mutableMapOf<Int, WordBankWordDetailInfoFragment>()
    private var autoPlayPaused = false

    fun cancelAllAutoPlay() {
        autoPlayPaused = true
        fragments.values.forEach { it.cancelAutoPlayForPageChange() }
    }

    override fun createFragment(position: Int): Fragment {
        val fragment = if (isUnfamiliad) {
            // The list chosen by isUnfamiliad must be non-null here. getItemCount reports zero
            // pages for a null list, so the pager does not request pages from it.
            WordBankWordDetailInfoFragment.newInstance(unfamiliarRecords!![position])
        } else {
            WordBankWordDetailInfoFragment.newInstance2(detailList!![position])
        }
        fragment.setAutoPlayPausedForPageChange(autoPlayPaused)
        fragments[position] = fragment
        return fragment
    }

    fun getFragment(position: Int) = fragments[position]

    override fun getItemCount(): Int {
        return if (isUnfamiliad) unfamiliarRecords?.size ?: 0 else detailList?.size ?: 0
    }

    /**
     * The flag is cleared before resuming, so pages created after this call start unpaused.
     * Nothing plays if that position has no stored fragment.
     */
    fun resumeCurrentAutoPlay(position: Int) {
        autoPlayPaused = false
        getFragment(position)?.playAutoAudioAfterPageIdle()
    }
}
