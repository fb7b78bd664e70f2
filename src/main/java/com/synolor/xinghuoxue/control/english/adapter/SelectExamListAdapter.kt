/*
 * Renders each exam name as a card in the study-plan item layout. Each item's selected flag
 * decides the text color, background, text size and side decorations.
 */
package com.synolor.xinghuoxue.control.english.adapter

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.View

import com.synolor.common.basenew.adapter.CommomRvBindingAdapter
import com.synolor.common.network.bean.response.gf.QueryScorResp
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.databinding.ItemEditTodayStudyPlanBinding

/**
 * 选择考试的适配器
 */
class SelectExamListAdapter(context: Context, dataList: List<QueryScorResp>) :
    CommomRvBindingAdapter<QueryScorResp, ItemEditTodayStudyPlanBinding>(context, dataList) {

    override fun fillData(binding: ItemEditTodayStudyPlanBinding, position: Int, itemData: QueryScorResp) {
        binding.tvCount.text = itemData.examName.toString()
        // Both branches set all five properties, so a recycled card never keeps selected styling.
        // A selected card uses 18sp text, while a normal card uses 14sp.
        if (itemData.selected) {
            binding.tvCount.setTextColor(Color.parseColor("#ff323233"))
            binding.rlRoot.setBackgroundResource(R.drawable.item_plan_count_checked)
            binding.tvCount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            // The decorations on both sides appear only on the selected card and are removed with
            // GONE otherwise.
            binding.ivPlanLeft.visibility = View.VISIBLE
            binding.ivPlanRight.visibility = View.VISIBLE
        } else {
            binding.tvCount.setTextColor(Color.parseColor("#AAACB6"))
            binding.rlRoot.setBackgroundResource(R.drawable.item_plan_count_normal)
            binding.tvCount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            binding.ivPlanLeft.visibility = View.GONE
            binding.ivPlanRight.visibility = View.GONE
        }
    }

    /**
     * Reuses the study-plan item layout, so the binding fields carry that layout's names.
     */
    override fun getItemLayoutId(): Int {
        return R.layout.item_edit_today_study_plan
    }
}
