/*
 * Fills a horizontal tab strip of word banks. Each item carries both a normal and a selected
 * layout, filled with the same name and cover, and the item's isSelected flag decides which one is
 * visible. The default cover is one of four drawables, picked by WbUtils.getGroupIndex on
 * wordLibraryId. Without a cover URL only that drawable is shown. With one, a generic book
 * background is shown and the image is loaded through GlideLoader, using the default cover in its
 * display options. refreshSelectedCurrent rebinds a single position.
 */
package com.synolor.xinghuoxue.control.wordbank.adapter

import android.content.Context
import android.widget.ImageView
import com.synolor.common.basenew.adapter.CommomRvBindingAdapter
import com.synolor.common.glide.DisplayImageOptions
import com.synolor.common.glide.GlideLoader
import com.synolor.common.network.bean.gf.WordBankInfo
import com.synolor.common.util.ext.getFileCompleteUrl
import com.synolor.common.util.ext.gone
import com.synolor.common.util.ext.visible
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.wordbank.WbUtils
import com.synolor.xinghuoxue.databinding.TabItemCustomErrorWordBankBinding

/**
 * 自定义错词词库
 */
class WbErrorWordTopAdapter(context: Context, dataList: MutableList<WordBankInfo>) :
    CommomRvBindingAdapter<WordBankInfo, TabItemCustomErrorWordBankBinding>(context, dataList) {
    private var currentSelected = false
    /**
     * Indexed by WbUtils.getGroupIndex, so that result must fall within 0..3.
     */
    private val defaultCovers = intArrayOf(
        R.drawable.wb_book_default_cover1,
        R.drawable.wb_book_default_cover2,
        R.drawable.wb_book_default_cover3,
        R.drawable.wb_book_default_cover4
    )

    override fun fillData(
        binding: TabItemCustomErrorWordBankBinding,
        position: Int,
        itemData: WordBankInfo
    ) {
        // 添加一个分割左边的 view，让 Tab 能到手机的左侧，并空出第一个位置的左边距
        if (position == 0) {
            // Only the first tab shows the left spacer.
            binding.mViewSpace.visible()
        } else {
            binding.mViewSpace.gone()
        }

        // Both layouts are filled on every bind, so a change of selection only needs a visibility
        // swap.
        binding.mTvNormal.text = itemData.name
        binding.mTvSelected.text = itemData.name

        val defaultCover = defaultCovers[WbUtils.getGroupIndex(itemData.wordLibraryId)]
        bindCover(itemData, binding.mIvNormalBookBg, binding.mIvNormal, defaultCover)
        bindCover(itemData, binding.mIvSelectedBookBg, binding.mIvSelected, defaultCover)
        // Visibility follows the item's isSelected flag, so callers update the flag and then
        // rebind the position.
        if (itemData.isSelected) {
            binding.mClNormalView.gone()
            binding.mClSelectedView.visible()
            itemData.isHasPlayedAnimation
        } else {
            binding.mClNormalView.visible()
            binding.mClSelectedView.gone()
        }
    }

    private fun bindCover(
        itemData: WordBankInfo,
        coverBgView: ImageView,
        coverView: ImageView,
        defaultCover: Int
    ) {
        // With no URL, the front image is hidden, the background view is cleared through
        // GlideLoader, and then it gets the default cover drawable. With a URL, the generic book
        // background sits behind the loaded image.
        if (itemData.coverImageUrl.isNullOrBlank()) {
            coverView.gone()
            GlideLoader.get(context).clearView(coverBgView)
            coverBgView.setImageResource(defaultCover)
        } else {
            coverBgView.setImageResource(R.drawable.wb_book_bg)
            coverView.visible()
            // The same default cover is passed for all three display options.
            val options = DisplayImageOptions(defaultCover, defaultCover, defaultCover)
            GlideLoader.get(context).displayImage(
                itemData.coverImageUrl.getFileCompleteUrl(),
                coverView,
                options
            )
        }
    }


    override fun getItemLayoutId(): Int {
        return R.layout.tab_item_custom_error_word_bank
    }

    fun refreshSelectedCurrent(position: Int) {
        // Sets the flag and then rebinds the given position.
        currentSelected = true
        notifyItemChanged(position)
    }
}
