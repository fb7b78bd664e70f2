/*
 * Binds a numbered grid of answered questions. Each cell's background, number colour and tag icon
 * depend on whether answerStatus matches the CORRECT type. After layout, each cell is made square
 * by copying its measured width into its height.
 */
package com.synolor.xinghuoxue.control.english.adapter

import android.content.Context
import android.graphics.Color
import com.synolor.common.basenew.adapter.CommomRvBindingAdapter
import com.synolor.common.network.bean.response.gf.AnswerStatusTypeEnum
import com.synolor.common.network.bean.response.gf.WordReviewStarDetailListResp
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.databinding.WrItemWordResultBinding

/**
 * 词汇课程-单词复习详细页面的-题目列表适配器
 */
class WrWordResultAdapter(context: Context, dataList: MutableList<WordReviewStarDetailListResp>) : CommomRvBindingAdapter<WordReviewStarDetailListResp, WrItemWordResultBinding>(context, dataList) {

    override fun fillData(binding: WrItemWordResultBinding, position: Int, itemData: WordReviewStarDetailListResp) {
        // This is posted so it runs after the view has been laid out and has a real width; calling
        // it directly during binding could read 0. It runs again on every bind.
        binding.root.post {
            adjustItemHeight(binding)
        }
        // Numbers are 1-based, so position 0 shows 1.
        binding.tvNum.text = "${position + 1}"
        // Any status that is not CORRECT takes the error styling below.
        if (itemData.answerStatus == AnswerStatusTypeEnum.CORRECT.type) {
            //正确
            binding.clRoot.setBackgroundResource(R.drawable.shape_result_correct)
            binding.tvNum.setTextColor(Color.parseColor("#13CE71"))
            //正确icon
            binding.ivStatusTag.setImageResource(R.drawable.wr_correct_result_tag)
        } else {
            //错误
            binding.clRoot.setBackgroundResource(R.drawable.shape_result_error)
            binding.tvNum.setTextColor(Color.parseColor("#FF6F5E"))
            //错误icon
            binding.ivStatusTag.setImageResource(R.drawable.wr_error_result_tag)
        }
    }

    override fun getItemLayoutId(): Int {
        return R.layout.wr_item_word_result
    }

    companion object {
        /**根据宽度 设置高度*/
        private fun adjustItemHeight(binding: WrItemWordResultBinding) {
            // A width of 240px sets the height to 240px, and requestLayout makes the new height
            // take effect.
            val width = binding.root.width
            val layoutParams = binding.root.layoutParams
            layoutParams.height = width
            binding.root.requestLayout()
        }
    }
}
