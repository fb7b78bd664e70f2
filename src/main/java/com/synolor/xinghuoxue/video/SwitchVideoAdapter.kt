/*
 * Binds each SuperPlayerModel in a video-switch list to a label and a selected or normal style.
 * The label depends on the currentType given at construction. A type prefix plus the 1-based
 * position is written first. Study material then overwrites it with an episode label, and extra
 * classes or extra texts overwrite it with the item's own title.
 */
package com.synolor.xinghuoxue.video

import android.content.Context
import android.graphics.Color
import com.tencent.liteav.demo.superplayer.SuperPlayerModel
import com.synolor.common.basenew.adapter.CommomRvBindingAdapter
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.tab.learn.constants.VideoPlayEnum
import com.synolor.xinghuoxue.databinding.ItemSwitchVideoListBinding

/**
 * currentType is compared against VideoPlayEnum type values, so it must be one of those strings to
 * get a specific label.
 */
class SwitchVideoAdapter(
    context: Context,
    dataList: List<SuperPlayerModel>,
    private val currentType: String,
) : CommomRvBindingAdapter<SuperPlayerModel, ItemSwitchVideoListBinding>(context, dataList) {

    override fun fillData(
        binding: ItemSwitchVideoListBinding,
        position: Int,
        itemData: SuperPlayerModel,
    ) {
        // tip stays empty for any type other than the three checked here, so, for example,
        // position 2 of such a type is labelled just "3".
        var tip = ""
        if (currentType == VideoPlayEnum.REPLAY.type) {
            tip = "课程回放"
        } else if (currentType == VideoPlayEnum.AFTER_CLASS_EXPLAIN.type) {
            tip = "课后题"
        } else if (currentType == VideoPlayEnum.PREVIEW.type) {
            tip = "课前预习"
        }
        binding.tvVideoName.text = tip + (position + 1)

        // This assignment runs after the prefixed label above, so for this type the label becomes
        // the episode form, e.g. "第1集" at position 0.
        if (currentType == VideoPlayEnum.STUDY_MATERIAL.type) {
            binding.tvVideoName.text = "第" + (position + 1) + "集"
        }

        //拓展课和课外文
        if (currentType == VideoPlayEnum.EXTRA_CLASS.type || currentType == VideoPlayEnum.EXTRA_TEXT.type) {
            // This is the last assignment to the label, so the item title wins for these two types
            // whatever was set above.
            binding.tvVideoName.text = itemData.title
        }


        // Both branches set the label fill, the text colour and the row background, so a view
        // bound earlier in the other state is fully overwritten.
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
