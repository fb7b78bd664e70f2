/*
 * Binds the spell activity category tabs. Each tab shows its name and star progress, a divider
 * hidden only on the last tab, and selected or unselected text colours and background taken from
 * itemData.selected.
 */
package com.synolor.xinghuoxue.control.english.adapter

import android.content.Context
import android.graphics.Color

import com.synolor.common.basenew.adapter.CommomRvBindingAdapter
import com.synolor.common.network.bean.gf.SpellActivityInfo
import com.synolor.common.util.ext.invisible
import com.synolor.common.util.ext.visible
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.databinding.SpellItemTopCategoryBinding

class SpellTopCategoryAdapter(context: Context, dataList: List<SpellActivityInfo>) :
    CommomRvBindingAdapter<SpellActivityInfo, SpellItemTopCategoryBinding>(context, dataList) {
    override fun getItemLayoutId(): Int {
        return R.layout.spell_item_top_category
    }

    override fun fillData(binding: SpellItemTopCategoryBinding, position: Int, itemData: SpellActivityInfo) {
        binding.mTvCategoryName.text = itemData.activityName
        // For example, 5 earned stars out of 12 shows "5/12".
        binding.mTvCount.text = "${itemData.studentStarCount}/${itemData.totalStarCount}"
        if (position == dataList.size - 1) {
            // Invisible rather than gone, so the last tab keeps the same layout space as the
            // others.
            binding.viewLine.invisible()
        } else {
            binding.viewLine.visible()
        }

        // A selected tab uses white text on the purple button image. An unselected tab uses
        // #715893 text on the shape background.
        if (itemData.selected) {
            binding.mTvCategoryName.setTextColor(Color.parseColor("#ffffff"))
            binding.mTvCount.setTextColor(Color.parseColor("#ffffff"))
            binding.mIvTagBg.setImageResource(R.mipmap.icon_purple_btn_bg2)
        } else {
            binding.mTvCategoryName.setTextColor(Color.parseColor("#715893"))
            binding.mTvCount.setTextColor(Color.parseColor("#715893"))
            binding.mIvTagBg.setImageResource(R.drawable.shape_spell_top_category_tab_bg)
        }
    }
}
