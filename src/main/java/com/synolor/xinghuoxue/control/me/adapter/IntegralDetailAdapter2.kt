/*
 * Fills integral flow rows from StudentFlowListBeanResp with the source, the flow time, a subject
 * and curriculum view fed with category and title, a signed point amount and an optional course
 * line. The category decides the sign and colour of the amount and whether the course line may
 * appear. getItemLayoutId names the row layout, and fillData writes one item into that layout's
 * generated binding.
 */
package com.synolor.xinghuoxue.control.me.adapter

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.View

import com.synolor.common.basenew.adapter.CommomRvBindingAdapter
import com.synolor.common.network.bean.gf.StudentFlowListBeanResp
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.databinding.ItemIntegralDetailListLayoutBinding

class IntegralDetailAdapter2(context: Context, dataList: List<StudentFlowListBeanResp>) : CommomRvBindingAdapter<StudentFlowListBeanResp, ItemIntegralDetailListLayoutBinding>(context, dataList) {

    override fun getItemLayoutId(): Int {
        return R.layout.item_integral_detail_list_layout
    }

    override fun fillData(binding: ItemIntegralDetailListLayoutBinding, position: Int, itemData: StudentFlowListBeanResp) {
        binding.tvTeacher.text = itemData.source
        binding.tvTime.text = "时间：${itemData.flowTime}"
        // The subject view is given the numeric category, not a text name.
        binding.mSubjectNameAndCurriculumNameView.setSubjectName(itemData.category)
        binding.mSubjectNameAndCurriculumNameView.setCurriculumName(itemData.title)



        // Categories 0 to 2 prefix the point with "+" in #A35EFF, and 3 to 5 prefix it with "-" in
        // #7C7F8D; for example, category 4 with point 20 shows "-20" plus the course line if
        // miniClassName is set.
        if (itemData.category == 0) {
            binding.tvIntegral.text = "+${itemData.point}"
            binding.tvIntegral.setTextColor(Color.parseColor("#A35EFF"))
            // TextUtils.isEmpty is true for both null and "", so either one hides the course line.
            if (TextUtils.isEmpty(itemData.miniClassName)){
                binding.tvMiniClassName.visibility = View.GONE
            }else{
                binding.tvMiniClassName.visibility = View.VISIBLE
                binding.tvMiniClassName.text = "课程：${itemData.miniClassName}"
            }
        } else if (itemData.category == 1) {
            binding.tvIntegral.text = "+${itemData.point}"
            binding.tvIntegral.setTextColor(Color.parseColor("#A35EFF"))
            // Categories 1, 3 and 5 always hide the course line; every branch sets this visibility
            // explicitly because a recycled row would otherwise keep the previous item's state.
            binding.tvMiniClassName.visibility = View.GONE
        } else if (itemData.category == 2) {
            binding.tvIntegral.text = "+${itemData.point}"
            binding.tvIntegral.setTextColor(Color.parseColor("#A35EFF"))
            if (TextUtils.isEmpty(itemData.miniClassName)){
                binding.tvMiniClassName.visibility = View.GONE
            }else{
                binding.tvMiniClassName.visibility = View.VISIBLE
                binding.tvMiniClassName.text = "课程：${itemData.miniClassName}"
            }
        } else if (itemData.category == 3) {
            binding.tvIntegral.text = "-${itemData.point}"
            binding.tvIntegral.setTextColor(Color.parseColor("#7C7F8D"))
            binding.tvMiniClassName.visibility = View.GONE
        } else if (itemData.category == 4) {
            binding.tvIntegral.text = "-${itemData.point}"
            binding.tvIntegral.setTextColor(Color.parseColor("#7C7F8D"))
            if (TextUtils.isEmpty(itemData.miniClassName)){
                binding.tvMiniClassName.visibility = View.GONE
            }else{
                binding.tvMiniClassName.visibility = View.VISIBLE
                binding.tvMiniClassName.text = "课程：${itemData.miniClassName}"
            }
        } else if (itemData.category == 5) {
            binding.tvIntegral.text = "-${itemData.point}"
            binding.tvIntegral.setTextColor(Color.parseColor("#7C7F8D"))
            binding.tvMiniClassName.visibility = View.GONE
        }else{
            if (TextUtils.isEmpty(itemData.miniClassName)){
                binding.tvMiniClassName.visibility = View.GONE
            }else{
                binding.tvMiniClassName.visibility = View.VISIBLE
                binding.tvMiniClassName.text = "课程：${itemData.miniClassName}"
            }
        }

    }

}
