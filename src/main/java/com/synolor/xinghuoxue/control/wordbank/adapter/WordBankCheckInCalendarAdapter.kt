/*
 * Renders one cell of a clock-in calendar for each ClockInfo, using the getItemLayoutId and
 * fillData hooks of CommomRvBindingAdapter. fillData first shows or hides the whole cell based on
 * the day value, then matches the status against seven ClockInEnum types. Each type sets the label
 * text and colour, picks one of three background images and shows or hides the status icon. Every
 * branch sets the same seven view properties, so a reused cell with any of these statuses keeps
 * nothing from the item it showed before.
 */
package com.synolor.xinghuoxue.control.wordbank.adapter

import android.content.Context
import android.graphics.Color
import android.view.View

import com.synolor.common.basenew.adapter.CommomRvBindingAdapter
import com.synolor.common.network.bean.gf.ClockInEnum
import com.synolor.common.network.bean.gf.ClockInfo
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.databinding.ItemClockinCalendraViewBinding

class WordBankCheckInCalendarAdapter(context: Context, dataList: List<ClockInfo>) :
    CommomRvBindingAdapter<ClockInfo, ItemClockinCalendraViewBinding>(
        context,
        dataList
    ) {
    override fun getItemLayoutId(): Int {
        return R.layout.item_clockin_calendra_view
    }

    override fun fillData(binding: ItemClockinCalendraViewBinding, position: Int, itemData: ClockInfo) {
        // A day of "0" collapses the cell with GONE so it takes no space, but the status branch
        // below still runs on the hidden views.
        if (itemData.day == "0") {
            binding.clRoot.visibility = View.GONE
        } else {
            binding.clRoot.visibility = View.VISIBLE
        }
        // In every branch exactly one of ivItem, ivItem2 and ivItem3 is visible: ivItem for the
        // two PRE_NORMAL and PRE_NO_CLOCKIN states, ivItem3 for NEXT, and ivItem2 for the rest.
        when (itemData.status) {
            ClockInEnum.PRE_NORMAL.type -> {
                // Only PRE_NORMAL and NEXT show the day number itself; the other statuses show a
                // fixed character or no text.
                binding.tvItem.text = itemData.day
                binding.tvItem.setTextColor(Color.parseColor("#A35EFF"))
                binding.ivItem.visibility = View.VISIBLE
                binding.ivItem2.visibility = View.GONE
                binding.ivItem3.visibility = View.GONE
                binding.tvItem.visibility = View.VISIBLE
                binding.ivStatus.visibility = View.GONE
            }

            ClockInEnum.PRE_NO_CLOCKIN.type -> {
                // Shows a fixed character instead of the day number, in the same colour that the
                // other PRE_ statuses use.
                binding.tvItem.text = "补"
                binding.tvItem.setTextColor(Color.parseColor("#FF8600"))
                binding.ivItem.visibility = View.VISIBLE
                binding.ivItem2.visibility = View.GONE
                binding.ivItem3.visibility = View.GONE
                binding.tvItem.visibility = View.VISIBLE
                binding.ivStatus.visibility = View.GONE
            }

            ClockInEnum.PRE_IS_CLOCKIN.type -> {
                // The text is emptied as well as hidden, so a reused cell does not keep the
                // character from an earlier status.
                binding.tvItem.text = ""
                binding.tvItem.setTextColor(Color.parseColor("#FF8600"))
                binding.ivItem.visibility = View.GONE
                binding.ivItem2.visibility = View.VISIBLE
                binding.ivItem3.visibility = View.GONE
                binding.tvItem.visibility = View.GONE // 不展示字，自己显示小图标√
                binding.ivStatus.visibility = View.VISIBLE
                // The icon is set as a background, and the three checked-in statuses differ only
                // in this drawable: plain, today or first.
                binding.ivStatus.setBackgroundResource(R.drawable.word_bank_is_clock_in)
            }

            // Today without a clock-in keeps the label visible in white over ivItem2, and shows no
            // status icon.
            ClockInEnum.TODAY_NO_CLOCKIN.type -> {
                binding.tvItem.text = "今"
                binding.tvItem.setTextColor(Color.WHITE)
                binding.ivItem.visibility = View.GONE
                binding.ivItem2.visibility = View.VISIBLE
                binding.ivItem3.visibility = View.GONE
                binding.tvItem.visibility = View.VISIBLE// 展示字
                binding.ivStatus.visibility = View.GONE
            }

            ClockInEnum.TODAY_IS_CLOCKIN.type -> {
                binding.tvItem.text = ""
                binding.tvItem.setTextColor(Color.WHITE)
                binding.ivItem.visibility = View.GONE
                binding.ivItem2.visibility = View.VISIBLE
                binding.ivItem3.visibility = View.GONE
                binding.tvItem.visibility = View.GONE// 不展示字，自己显示小图标√
                binding.ivStatus.visibility = View.VISIBLE
                binding.ivStatus.setBackgroundResource(R.drawable.word_bank_is_clock_in_today)
            }

            ClockInEnum.FIRST_CLOCKIN.type -> {
                binding.tvItem.text = ""
                binding.tvItem.setTextColor(Color.WHITE)
                binding.ivItem.visibility = View.GONE
                binding.ivItem2.visibility = View.VISIBLE
                binding.ivItem3.visibility = View.GONE
                binding.tvItem.visibility = View.GONE// 不展示字，自己显示小图标√
                binding.ivStatus.visibility = View.VISIBLE
                binding.ivStatus.setBackgroundResource(R.drawable.word_bank_is_clock_in_first)
            }

            // Shows the day number like PRE_NORMAL, but with its own colour and with ivItem3 as
            // the background.
            ClockInEnum.NEXT.type -> {
                binding.tvItem.text = itemData.day
                binding.tvItem.setTextColor(Color.parseColor("#EACEAC"))
                binding.ivItem.visibility = View.GONE
                binding.ivItem2.visibility = View.GONE
                binding.ivItem3.visibility = View.VISIBLE
                binding.tvItem.visibility = View.VISIBLE
                binding.ivStatus.visibility = View.GONE
            }
        }
    }
}
