/*
 * Binds word rows in a learning report and places a section header above the first row of each
 * word type. Outside review mode, each row also gets a status label chosen from the word's type
 * and first-attempt result. In unfamiliar mode, every row hides the status label and only the
 * first row shows the unfamiliar header.
 */
package com.synolor.xinghuoxue.control.wordbank.adapter

import android.content.Context
import android.graphics.Color

import com.synolor.common.basenew.adapter.CommomRvBindingAdapter
import com.synolor.common.network.bean.gf.WordDetailListBean
import com.synolor.common.util.ext.gone
import com.synolor.common.util.ext.visible
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.databinding.WbItemReportWordListLayoutBinding

class WbReportAdapter(context: Context, dataList: List<WordDetailListBean>,isUmfamiliar: Boolean,mIsReview:Boolean ) :
    CommomRvBindingAdapter<WordDetailListBean, WbItemReportWordListLayoutBinding>(context, dataList) {
    private val unfamiliarMode = isUmfamiliar
    private val reviewMode = mIsReview
    override fun fillData(
        binding: WbItemReportWordListLayoutBinding,
        position: Int,
        itemData: WordDetailListBean
    ) {
        binding.tvWord.text = itemData.name
        // Returns early, so this mode skips both the status label and the header scan below.
        if (unfamiliarMode) {
            if(position==0){
                binding.mGroupNewWord.gone()
                binding.mGroupUnFamiliarWord.visible()
            }else {
                binding.mGroupNewWord.gone()
                binding.mGroupUnFamiliarWord.gone()
            }


            binding.tvWordLearnStatue.gone()
            return
        }
        if (reviewMode) {
            binding.tvWordLearnStatue.gone()
        } else {
            binding.tvWordLearnStatue.visible()
            // Type "0" chooses between the first two labels, and any other type between the last
            // two. A true firstTimeCorrect picks the first label of each pair. For example, a type
            // "1" word missed on the first try falls to the else label.
            val (learnStatusText, learnStatusColor) = when {
                itemData.type == "0" && itemData.firstTimeCorrect -> "已掌握" to "#14CE71"
                itemData.type == "0" && !itemData.firstTimeCorrect -> "已加入生词库" to "#FF6F5E"
                itemData.type != "0" && itemData.firstTimeCorrect -> "完成本次复习" to "#14CE71"
                else -> "继续复习" to "#FF6F5E"
            }
            binding.tvWordLearnStatue.apply {
                text = learnStatusText
                setTextColor(Color.parseColor(learnStatusColor))
            }
        }

        // Both indices are recomputed over the whole list on every bind. For types ["0","0","1"],
        // the new-word header shows at row 0 and the unfamiliar header at row 2.
        val newWordIndex = this.dataList.indexOfFirst { it.type == "0"} //新的生词
        val unfamiliarWordIndex = this.dataList.indexOfFirst { it.type == "1"} //不熟悉的单词

        if (newWordIndex != -1) {
           if( newWordIndex ==position){
               binding.mGroupNewWord.visible()
           }else{
               binding.mGroupNewWord.gone()
           }
        }
        if (unfamiliarWordIndex != -1) {
            if (unfamiliarWordIndex ==position){
                binding.mGroupUnFamiliarWord.visible()
            }else{
                binding.mGroupUnFamiliarWord.gone()
            }
        }
    }

    override fun getItemLayoutId(): Int {
        return R.layout.wb_item_report_word_list_layout
    }
}
