/*
 * Binds each InformationKindResp to a kind list row, showing kindName and styling the title by the
 * item's checked flag. The highlight lives on the data items, so moving the selection means
 * changing checked and rebinding.
 */
package com.synolor.xinghuoxue.control.english.adapter.learnMaterial

import android.content.Context
import android.graphics.Color
import com.synolor.common.basenew.adapter.CommomRvBindingAdapter
import com.synolor.common.network.bean.gf.InformationKindResp
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.databinding.LmItemKindLayoutBinding

class LmKindListAdapter(context: Context, dataList: MutableList<InformationKindResp>) :
    CommomRvBindingAdapter<InformationKindResp, LmItemKindLayoutBinding>(context, dataList) {

    override fun getItemLayoutId(): Int = R.layout.lm_item_kind_layout

    override fun fillData(
        binding: LmItemKindLayoutBinding,
        position: Int,
        itemData: InformationKindResp
    ) {
        binding.tvTitle.text = itemData.kindName
        // Both branches set the background and the text color, so a recycled row that was selected
        // does not keep the selected look when it is rebound to an unchecked item.
        if (itemData.checked) {
            binding.tvTitle.setBackgroundResource(R.drawable.lm_kind_item_selected_bg)
            binding.tvTitle.setTextColor(Color.parseColor("#914C00"))
        } else {
            binding.tvTitle.setBackgroundResource(R.drawable.lm_kind_item_normal_bg)
            binding.tvTitle.setTextColor(Color.parseColor("#FFFFFF"))
        }
    }
}
