/*
 * Draws each StudyPlanCountBean as a count cell that looks selected or unselected, based only on
 * its checked flag. The adapter never changes the selection itself, so callers update checked and
 * then rebind.
 */
package com.synolor.xinghuoxue.control.wordbank.adapter

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.View

import com.synolor.common.basenew.adapter.CommomRvBindingAdapter
import com.synolor.common.network.bean.gf.StudyPlanCountBean
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.databinding.ItemEditTodayStudyPlanBinding

class WordBankEditStudyPlanCountAdapter(
    context: Context,
    dataList: MutableList<StudyPlanCountBean>
) :
    CommomRvBindingAdapter<StudyPlanCountBean, ItemEditTodayStudyPlanBinding>(context, dataList) {
    override fun getItemLayoutId(): Int {
        return R.layout.item_edit_today_study_plan
    }

    override fun fillData(binding: ItemEditTodayStudyPlanBinding, position: Int, itemData: StudyPlanCountBean) {
        binding.tvCount.text = itemData.count.toString()
        // Both branches set colour, background, size and the two side images, so a reused row
        // never keeps the checked look. The checked look uses 31sp text and the unchecked look
        // uses 20sp.
        if (itemData.checked) {
            binding.tvCount.setTextColor(Color.parseColor("#ff323233"))
            binding.rlRoot.setBackgroundResource(R.drawable.item_plan_count_checked)
            binding.tvCount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 31f)
            binding.ivPlanLeft.visibility = View.VISIBLE
            binding.ivPlanRight.visibility = View.VISIBLE
        } else {
            binding.tvCount.setTextColor(Color.parseColor("#AAACB6"))
            binding.rlRoot.setBackgroundResource(R.drawable.item_plan_count_normal)
            binding.tvCount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
            binding.ivPlanLeft.visibility = View.GONE
            binding.ivPlanRight.visibility = View.GONE
        }
    }
}
