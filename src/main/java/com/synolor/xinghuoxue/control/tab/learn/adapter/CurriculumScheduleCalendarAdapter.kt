/*
 * Draws one calendar day cell for each CurriculumScheduleInfo. A day of "0" is a placeholder whose
 * root is hidden. Today shows "今" instead of its number, and a dot marks days that have a course.
 * The checked state sets all of the colouring by itself. Otherwise default colours apply first,
 * then isBefore greys the dot, and then isPrev or isNext greys both text and dot, with later rules
 * overriding earlier ones.
 */
package com.synolor.xinghuoxue.control.tab.learn.adapter

import android.content.Context
import android.graphics.Color
import android.view.View

import com.synolor.common.basenew.adapter.CommomRvBindingAdapter
import com.synolor.common.network.bean.gf.CurriculumScheduleInfo
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.databinding.ItemCurriculumScheduleCalendarBinding

class CurriculumScheduleCalendarAdapter(context: Context, dataList: List<CurriculumScheduleInfo>) :
    CommomRvBindingAdapter<CurriculumScheduleInfo, ItemCurriculumScheduleCalendarBinding>(
        context,
        dataList
    ) {
    //自定义数据填充
    override fun fillData(
        binding: ItemCurriculumScheduleCalendarBinding,
        position: Int,
        itemData: CurriculumScheduleInfo
    ) {
        // A placeholder cell is still bound, but GONE keeps it from showing or taking space.
        if (itemData.day == "0") { //占位
            binding.rlRoot.visibility = View.GONE
        } else {
            binding.rlRoot.visibility = View.VISIBLE
        }
        // The day number is written first and then replaced for today, so a today cell never shows
        // its number.
        binding.tvValue.text = itemData.day
        if (itemData.isToday) {
            binding.tvValue.text = "今"
        }
        if (itemData.isHasCourse) {
            binding.stvDot.visibility = View.VISIBLE
        } else {
            binding.stvDot.visibility = View.GONE
        }
        // A checked cell ignores isBefore, isPrev and isNext; it always gets white text and a
        // white dot over the checked background.
        if (itemData.isChecked) {
            binding.stvCheckedBg.visibility = View.VISIBLE
            binding.tvValue.setTextColor(Color.WHITE)
            binding.stvDot.setSolid(Color.parseColor("#ffffff"))
        } else {
            binding.stvCheckedBg.visibility = View.GONE
            binding.tvValue.setTextColor(Color.parseColor("#232533"))
            binding.stvDot.setSolid(Color.parseColor("#A35EFF"))
            // Order matters here. A past day that also belongs to the previous month ends up with
            // the lighter isPrev text colour, because that check runs last.
            if (itemData.isBefore) {
                binding.tvValue.setTextColor(Color.parseColor("#232533"))
                binding.stvDot.setSolid(Color.parseColor("#E1E2E6"))
            }
            if(itemData.isPrev || itemData.isNext){
                binding.tvValue.setTextColor( Color.parseColor("#AAACB6"))
                binding.stvDot.setSolid(Color.parseColor("#E1E2E6"))
            }
        }
    }

    override fun getItemLayoutId(): Int {
        return R.layout.item_curriculum_schedule_calendar
    }
}
