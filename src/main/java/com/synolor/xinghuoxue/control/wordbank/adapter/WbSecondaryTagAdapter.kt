/*
 * Binds each secondary word-bank tag into its own layout. The item's selected flag decides whether
 * the selected-style or the normal text view is shown, and both views carry the tag name.
 */
package com.synolor.xinghuoxue.control.wordbank.adapter

import android.content.Context

import com.synolor.common.basenew.adapter.CommomRvBindingAdapter
import com.synolor.common.network.bean.gf.WordBankTagResp
import com.synolor.common.util.ext.gone
import com.synolor.common.util.ext.visible
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.databinding.WordBankItemSecondaryTagBinding

class WbSecondaryTagAdapter(context: Context, dataList: List<WordBankTagResp>) : CommomRvBindingAdapter<WordBankTagResp, WordBankItemSecondaryTagBinding>(context, dataList) {
    override fun fillData(binding: WordBankItemSecondaryTagBinding, position: Int, itemData: WordBankTagResp) {
        // Each branch sets both views, so a reused row never ends up with both visible or with
        // neither visible.
        if (itemData.selected) {
            binding.mTvSelectedTag.visible()
            binding.mTvNormalTag.gone()
        } else {
            binding.mTvSelectedTag.gone()
            binding.mTvNormalTag.visible()
        }
        binding.mTvSelectedTag.text = itemData.tagName
        binding.mTvNormalTag.text = itemData.tagName
    }

    override fun getItemLayoutId(): Int {
        return R.layout.word_bank_item_secondary_tag
    }
}
