/*
 * Binds Resource items to the play-list row layout. Each row shows the name, a fixed cover image
 * and a status badge. The badge depends only on completeStatus, and the row background and title
 * colour depend on isSelected.
 */
package com.synolor.xinghuoxue.video.aliplayer

import android.content.Context
import android.graphics.Color
import com.synolor.common.basenew.adapter.CommomRvBindingAdapter
import com.synolor.common.glide.DisplayImageOptions
import com.synolor.common.glide.GlideLoader
import com.synolor.common.network.bean.response.gf.Resource
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.databinding.ItemXhVideoPlayListBinding

class XhVideoPlayListAdapter(
    context: Context,
    dataList: List<Resource>
) :
    CommomRvBindingAdapter<Resource, ItemXhVideoPlayListBinding>(context, dataList) {
    override fun fillData(
        binding: ItemXhVideoPlayListBinding,
        position: Int,
        itemData: Resource
    ) {
        binding.tvVideoName.text = itemData.name
        // The cover is always the bundled default poster, never an image taken from the item.
        GlideLoader.get(context).displayImage(context,
            R.drawable.video_default_poster, binding.coverImage,
            DisplayImageOptions()
                .setImageResOnFail(R.drawable.video_default_poster)
                .setImageResForEmptyUri(R.drawable.video_default_poster))
        // 状态是否为已观看
        if (itemData.completeStatus == "1") {
            // Only the exact string "1" counts as watched. Any other value, including null, takes
            // the else branch.
            binding.tvStatus.text = "已观看"
            binding.tvStatus.setTextColor(Color.parseColor("#219D21"))
            binding.tvStatus.setBackgroundResource(R.drawable.shape_d7f3d6_top_bottom_radius_10)
        } else {
            // Unwatched items get empty badge text but still receive a colour and background,
            // which replaces anything left from a watched binding.
            binding.tvStatus.text = ""
            binding.tvStatus.setTextColor(Color.parseColor("#A764FE"))
            binding.tvStatus.setBackgroundResource(R.drawable.shape_eee4ff_top_bottom_radius_10)
        }
        // Selection sets both the row background and the title colour, so either state fully
        // replaces the other on a reused row.
        if (itemData.isSelected) {
            binding.itemRoot.setBackgroundResource(R.drawable.shape_a35eff_radius_10)
            binding.tvVideoName.setTextColor(Color.parseColor("#FFFFFF"))
        } else {
            binding.itemRoot.setBackgroundResource(R.drawable.shape_white_radius_10)
            binding.tvVideoName.setTextColor(
                Color.parseColor("#33364B")
            )
        }

    }

    override fun getItemLayoutId(): Int {
        return R.layout.item_xh_video_play_list
    }

}
