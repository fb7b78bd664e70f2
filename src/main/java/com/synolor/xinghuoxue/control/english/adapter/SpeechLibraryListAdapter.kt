/*
 * Generic card adapter for any ISpeechBaseItem. It shows a title, a topic tag (or a fixed blue
 * "AI" tag when isAiLib is set), a completion mark for SpeechContentResp items only, and a
 * selected style. The card height can be forced through itemHeight; setItemHeight stores a new
 * height and rebinds every row.
 */
package com.synolor.xinghuoxue.control.english.adapter

import android.content.Context
import android.graphics.Color

import com.synolor.common.basenew.adapter.CommomRvBindingAdapter
import com.synolor.common.network.bean.gf.ISpeechBaseItem
import com.synolor.common.network.bean.gf.SpeechContentResp
import com.synolor.common.util.ext.gone
import com.synolor.common.util.ext.visible
import com.synolor.framework.util.DisplayUtil
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.databinding.SpeechLibraryItemLayoutBinding

class SpeechLibraryListAdapter<T : ISpeechBaseItem>(
    context: Context, dataList: List<T>,
    private var itemHeight: Int = 0, private val isAiLib : Boolean = false
) : CommomRvBindingAdapter<T, SpeechLibraryItemLayoutBinding>(
    context,
    dataList
) {
    override fun getItemLayoutId(): Int = R.layout.speech_library_item_layout

    override fun fillData(
        binding: SpeechLibraryItemLayoutBinding,
        position: Int,
        itemData: T
    ) {
        // 如果指定了卡片的高度，则按该高度调整卡片
        if (itemHeight > 0){
            // The same params object is assigned back after its height changes, and assigning
            // layoutParams makes the view lay itself out again.
            binding.root.layoutParams = binding.root.layoutParams.apply {
                height = itemHeight
            }
        }
        // A null title shows empty text.
        binding.mTvContent.text = itemData.getDisplayTitle() ?: ""
        // AI库特殊处理
        if (isAiLib){
            binding.mTvTopic.text = "AI"
            binding.mTvTopic.visible()
            binding.mTvTopic.setTextColor(Color.parseColor("#2578FF"))
            binding.mTvTopic.setBackgroundResource(R.drawable.speech_library_item_card_ai_tag_bg)
        }else{
            // 绑定标签角标的显示效果
            binding.mTvTopic.text = itemData.getDisplayTopic() ?: ""
            binding.mTvTopic.setTextColor(Color.parseColor("#ffa35eff"))
            binding.mTvTopic.setBackgroundResource(R.drawable.speech_library_item_card_tag_bg)
            // A null or blank topic hides the tag, even though its text and colors were already
            // set above.
            if (itemData.getDisplayTopic().isNullOrBlank()) {
                binding.mTvTopic.gone()
            } else {
                binding.mTvTopic.visible()
            }
        }

        // 显示完成标志
        if (itemData is SpeechContentResp) {
            // For items that aren't SpeechContentResp, the completion icon and the content color
            // are never set. They keep whatever the layout or an earlier binding left.
            if (itemData.getDisplayComplete()) {
                binding.mIvCompleteTag.visible()
                binding.mTvContent.setTextColor(Color.parseColor("#13CE71"))
            } else {
                binding.mIvCompleteTag.gone()
                binding.mTvContent.setTextColor(Color.parseColor("#232533"))
            }
        }
        // 展示选中效果
        if (itemData.getDisplaySelected()) {
            // A selected card shifts the tag 2.5dp right and down, converted to pixels. An
            // unselected card resets the shift to 0, so a recycled card never keeps the offset.
            binding.mTvTopic.translationX = DisplayUtil.dp2px(context, 2.5f).toFloat()
            binding.mTvTopic.translationY = DisplayUtil.dp2px(context, 2.5f).toFloat()
            binding.mRootView.setBackgroundResource(R.drawable.speech_library_item_card_selectd_bg)
        } else {
            binding.mRootView.setBackgroundResource(R.drawable.speech_library_item_card_bg)
            binding.mTvTopic.translationX = 0f
            binding.mTvTopic.translationY = 0f
        }
    }

    /**
     * 更新卡片高度
     */
    fun setItemHeight(height: Int) {
        itemHeight = height
        // notifyDataSetChanged rebinds all rows so the new height takes effect. A value of 0 or
        // less makes fillData skip the height step, so cards keep the height last set on them.
        notifyDataSetChanged()
    }
}
