/*
 * Binds rows of unfamiliar words: the name, the audio URL for the row's play view, the next review
 * date and the progress value. The date string is parsed as an ISO yyyy-MM-dd LocalDate and shown
 * as month and day, with "复习" on the second line. If parsing fails, the raw string is shown
 * instead. A parsed date of today or earlier is replaced by the "今日 待复习" label in a different
 * colour.
 */
package com.synolor.xinghuoxue.control.wordbank.adapter

import android.content.Context
import android.graphics.Color
import com.synolor.common.basenew.adapter.CommomRvBindingAdapter
import com.synolor.common.network.bean.gf.UnfamiliarWordRecords
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.databinding.ItemErrorWordBankList2Binding
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.Locale

/**
 * 自定义词库管理 ： 生词列表
 */
class WbErrorWordListAdapter(
    context: Context,
    dataList: MutableList<UnfamiliarWordRecords>
) :
    CommomRvBindingAdapter<UnfamiliarWordRecords, ItemErrorWordBankList2Binding>(
        context,
        dataList
    ) {
    /**
     * Built once and reused for every row. Month and day are written without leading zeros.
     */
    private val dateFormatter: DateTimeFormatter =
        DateTimeFormatter.ofPattern("M月d日", Locale.getDefault())

    override fun fillData(
        binding: ItemErrorWordBankList2Binding,
        position: Int,
        itemData: UnfamiliarWordRecords
    ) {
        binding.tvWord.text = itemData.name
        binding.ivPlayWord.setAudioUrl(itemData.pronunciationMp3Url)
        
        if (!itemData.nextDate.isNullOrEmpty()) {
            val nextDate = parseDate(itemData.nextDate)
            // Falls back to the raw string when it cannot be parsed.
            val nextDateStr = nextDate?.format(dateFormatter) ?: itemData.nextDate
            
            binding.tvNextDateValue.text = "$nextDateStr\n复习"
            binding.tvNextDateValue.setTextColor(Color.parseColor("#7C7F8D"))
            
            // 如果日期<=今天，显示"今日 待复习"
            if (nextDate != null && !nextDate.isAfter(LocalDate.now())) {
                // This overrides the text and colour set just above. It runs only for a parsed
                // date, so an unparseable string never shows as due. Today is taken from the
                // device's current date.
                binding.tvNextDateValue.text = "今日\n待复习"
                binding.tvNextDateValue.setTextColor(Color.parseColor("#FF6F5E"))
            }
        } else {
            // Text and colour are reset explicitly because the view may be reused from a row that
            // had a date.
            binding.tvNextDateValue.text = ""
            binding.tvNextDateValue.setTextColor(Color.parseColor("#7C7F8D"))
        }
        binding.tvProgressValue.text = itemData.wordProgress.toString()
    }

    private fun parseDate(dateString: String?): LocalDate? {
        // LocalDate.parse expects the ISO yyyy-MM-dd form, and any other format returns null here.
        // The caller only passes non-empty strings.
        return try {
            LocalDate.parse(dateString)
        } catch (e: DateTimeParseException) {
            null
        }
    }

    override fun getItemLayoutId(): Int {
        return R.layout.item_error_word_bank_list2
    }
}
