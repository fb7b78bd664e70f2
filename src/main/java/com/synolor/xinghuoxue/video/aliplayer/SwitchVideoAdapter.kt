/*
 * Binds Resource items to the same switch-list row layout used for player models. Each row shows
 * the resource name, with a highlighted or normal look chosen by isSelected.
 */
package com.synolor.xinghuoxue.video.aliplayer

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import com.synolor.common.basenew.adapter.CommomRvBindingAdapter
import com.synolor.common.network.bean.response.gf.Resource
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.databinding.ItemSwitchVideoListBinding

/**
 * Unlike the player-model version, this adapter takes no type, so every label comes straight from
 * the item's name.
 */
class SwitchVideoAdapter(
    context: Context,
    dataList: List<Resource>
) : CommomRvBindingAdapter<Resource, ItemSwitchVideoListBinding>(context, dataList) {
    override fun fillData(
        binding: ItemSwitchVideoListBinding,
        position: Int,
        itemData: Resource,
    ) {
        binding.tvVideoName.text = itemData.name
        Handler(Looper.getMainLooper())
        // Each branch sets the label fill, the text colour and the row background, so nothing from
        // the previous binding remains.
        if (itemData.isSelected) {
            binding.tvVideoName.setSolid(Color.parseColor("#FDDD2D"))
            binding.tvVideoName.setTextColor(Color.parseColor("#9D6C00"))
            binding.llRoot.setBackgroundResource(R.drawable.shape_switch_video_item_selected)
        } else {
            binding.tvVideoName.setSolid(Color.parseColor("#4D000000"))
            binding.tvVideoName.setTextColor(Color.parseColor("#A6FFFFFF"))
            binding.llRoot.setBackgroundResource(R.drawable.shape_switch_video_item_normal)
        }
    }

    override fun getItemLayoutId(): Int {
        return R.layout.item_switch_video_list
    }

}
