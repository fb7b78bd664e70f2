/*
 * Binds each primary word-bank tag into a row holding two text views, one styled as selected and
 * one as normal. The item's selected flag decides which of the two is shown, and both carry the
 * tag name.
 */
package com.synolor.xinghuoxue.control.wordbank.adapter

import android.content.Context

import com.synolor.common.basenew.adapter.CommomRvBindingAdapter
import com.synolor.common.network.bean.gf.WordBankTagResp
import com.synolor.common.util.ext.gone
import com.synolor.common.util.ext.visible
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.databinding.WordBankItemPrimaryTagBinding

class WbPrimaryTagAdapter(context: Context, dataList: List<WordBankTagResp>) : CommomRvBindingAdapter<WordBankTagResp, WordBankItemPrimaryTagBinding>(context, dataList) {
    override fun fillData(binding: WordBankItemPrimaryTagBinding, position: Int, itemData: WordBankTagResp) {
        // Each branch sets both views because rows are reused. Without this, a recycled row could
        // keep the other state's view visible.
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
        return R.layout.word_bank_item_primary_tag
    }
}
