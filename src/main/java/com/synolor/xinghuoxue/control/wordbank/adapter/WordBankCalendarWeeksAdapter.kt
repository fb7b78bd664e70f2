/*
 * Draws each day cell of a clock-in calendar strip from the item's status, choosing the text,
 * background drawable, text color and status icon. The status is compared with the type of each
 * ClockInEnum constant in turn, and the first match decides the look. Past and future days without
 * a check-in show the day number. Missed past days show "补", and today without a check-in shows
 * "今". Checked-in days blank the text and show an icon instead.
 */
package com.synolor.xinghuoxue.control.wordbank.adapter

import android.content.Context
import android.graphics.Color
import android.view.View

import com.synolor.common.basenew.adapter.CommomRvBindingAdapter
import com.synolor.common.network.bean.gf.ClockInEnum
import com.synolor.common.network.bean.gf.ClockInfo
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.databinding.WordBankItemCalendarWeeksBinding

class WordBankCalendarWeeksAdapter(context: Context, dataList: List<ClockInfo>) : CommomRvBindingAdapter<ClockInfo, WordBankItemCalendarWeeksBinding>(context, dataList) {

    override fun fillData(binding: WordBankItemCalendarWeeksBinding, position: Int, itemData: ClockInfo) {
        // If the status matches none of these types, this call changes no view.
        when {
            itemData.status.equals(ClockInEnum.PRE_NORMAL.type) -> {
                binding.tvItem.text = itemData.day
                binding.tvItem.setBackgroundResource(R.drawable.word_bank_calandar_prev)
                binding.tvItem.setTextColor(Color.parseColor("#A35EFF"))
                // Cases without an icon set ivStatus to GONE explicitly, so a reused cell does not
                // keep the icon from an earlier checked-in day.
                binding.ivStatus.visibility = View.GONE
            }

            itemData.status.equals(ClockInEnum.PRE_NO_CLOCKIN.type) -> {
                binding.tvItem.text = "补"
                binding.tvItem.setBackgroundResource(R.drawable.word_bank_calandar_prev)
                binding.tvItem.setTextColor(Color.parseColor("#FF8600"))
                binding.ivStatus.visibility = View.GONE

            }

            // The three checked-in cases share the today background and blank text. They differ
            // only in the icon drawable and, for a past day, the text color.
            itemData.status.equals(ClockInEnum.PRE_IS_CLOCKIN.type) -> {
                binding.tvItem.text = ""
                binding.tvItem.setBackgroundResource(R.drawable.word_bank_calandar_today)
                binding.tvItem.setTextColor(Color.parseColor("#FF8600"))
                binding.ivStatus.visibility = View.VISIBLE
                binding.ivStatus.setBackgroundResource(R.drawable.word_bank_is_clock_in)
            }

            itemData.status.equals(ClockInEnum.TODAY_NO_CLOCKIN.type) -> {
                binding.tvItem.text = "今"
                binding.tvItem.setBackgroundResource(R.drawable.word_bank_calandar_today)
                binding.tvItem.setTextColor(Color.WHITE)
                binding.ivStatus.visibility = View.GONE
            }

            itemData.status.equals(ClockInEnum.TODAY_IS_CLOCKIN.type) -> {
                binding.tvItem.text = ""
                binding.tvItem.setBackgroundResource(R.drawable.word_bank_calandar_today)
                binding.tvItem.setTextColor(Color.WHITE)
                binding.ivStatus.visibility = View.VISIBLE
                binding.ivStatus.setBackgroundResource(R.drawable.word_bank_is_clock_in_today)
            }

            itemData.status.equals(ClockInEnum.FIRST_CLOCKIN.type) -> {
                binding.tvItem.text = ""
                binding.tvItem.setBackgroundResource(R.drawable.word_bank_calandar_today)
                binding.tvItem.setTextColor(Color.WHITE)
                binding.ivStatus.visibility = View.VISIBLE
                binding.ivStatus.setBackgroundResource(R.drawable.word_bank_is_clock_in_first)
            }

            // Future days use their own next background and show the day number as given.
            itemData.status.equals(ClockInEnum.NEXT.type) -> {
                binding.tvItem.text = itemData.day
                binding.tvItem.setBackgroundResource(R.drawable.word_bank_calandar_next)
                binding.tvItem.setTextColor(Color.parseColor("#EACEAC"))
                binding.ivStatus.visibility = View.GONE
            }
        }
    }

    override fun getItemLayoutId(): Int {
        return R.layout.word_bank_item_calendar_weeks
    }
}
