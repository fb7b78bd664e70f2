/*
 * Binds one word row per DetailListBean, showing the word, the stored total count and a playable
 * pronunciation. It also shows a group header above the first row whose type is "0" and above the
 * first row whose type is "1". Each bind scans the whole dataList to find those first rows.
 * setStudyCount updates the count and rebinds only row 0, so other rows show the new count only
 * when they are bound again.
 */
package com.synolor.xinghuoxue.control.wordbank.adapter

import android.content.Context

import com.synolor.common.basenew.adapter.CommomRvBindingAdapter
import com.synolor.common.network.bean.gf.DetailListBean
import com.synolor.common.util.ext.gone
import com.synolor.common.util.ext.visible
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.databinding.ItemErrorWordBankListBinding

class WordBankThisStudyWordListAdapter(context: Context, dataList: List<DetailListBean>) :
    CommomRvBindingAdapter<DetailListBean, ItemErrorWordBankListBinding>(context, dataList) {

    /**
     * Shown on every row as the total; stays 0 until setStudyCount is called.
     */
    private var studyCount = 0

    override fun getItemLayoutId(): Int {
        return R.layout.item_error_word_bank_list
    }

    override fun fillData(binding: ItemErrorWordBankListBinding, position: Int, itemData: DetailListBean) {

        binding.tvWord.text = itemData.word.name
        binding.mTvStudyCount.text = "总数量：${studyCount}个"
        //设置单词播放地址
        binding.ivPlayWord.setAudioUrl(itemData.word?.pronunciationMp3Url)

        // Used only to check whether any type "0" row exists.
        val newWordList = this.dataList.toMutableList().filter {
            it.type == "0"
        }

        // This first pass is overridden below whenever the matching type is present. Example with
        // types [1,0,0]: row 0 first gets the new-word header, then the pass below hides it and
        // shows the unfamiliar header, and row 1 gets the new-word header.
        if (newWordList.isNotEmpty()) {
            when (position) {
                0 -> {
                    binding.mGroupNewWord.visible()
                    binding.mGroupUnFamiliarWord.gone()
                }

                else -> {
                    binding.mGroupNewWord.gone()
                    binding.mGroupUnFamiliarWord.gone()
                }
            }
        } else {
            binding.mGroupNewWord.gone()
        }

        // 每个类型第一个词的位置
        var newWordPosition = -1
        var unfamiliarWordPosition = -1
        // return@code leaves the whole run block, which stops the scan at the first match, so the
        // position holds the first index of that type.
        run code@ {
            this.dataList.toMutableList().forEachIndexed { index, detailListBean ->
                if (detailListBean.type == "0") {
                    newWordPosition = index
                    return@code
                }
            }
        }

        run code@ {
            this.dataList.toMutableList().forEachIndexed { index, detailListBean ->
                if (detailListBean.type == "1") {
                    unfamiliarWordPosition = index
                    return@code
                }
            }
        }

        // When the value is -1, no row has this type, and the group keeps whatever visibility the
        // first pass gave it.
        if (newWordPosition != -1) {
            when (newWordPosition) {
                position -> {
                    binding.mGroupNewWord.visible()
                }

                else -> {
                    binding.mGroupNewWord.gone()
                }
            }
        }

        if (unfamiliarWordPosition != -1) {
            when (unfamiliarWordPosition) {
                position -> {
                    binding.mGroupUnFamiliarWord.visible()
                }

                else -> {
                    binding.mGroupUnFamiliarWord.gone()
                }
            }
        }
    }

    /**
     * Only row 0 is asked to rebind.
     */
    fun setStudyCount(count: Int) {
        this.studyCount = count
        notifyItemChanged(0)
    }
}
