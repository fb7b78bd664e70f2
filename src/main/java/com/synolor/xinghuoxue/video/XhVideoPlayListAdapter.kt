/*
 * Binds each SuperPlayerModel in a video play list to a row showing its title, a rounded cover
 * image, a status badge and a selected or normal style. The badge is chosen by openFlag first and
 * then isComplete. Incomplete videos show a watched percentage computed from currenctDuration and
 * duration.
 */
package com.synolor.xinghuoxue.video

import android.content.Context
import android.graphics.Color
import com.tencent.liteav.demo.superplayer.SuperPlayerModel
import com.synolor.common.basenew.adapter.CommomRvBindingAdapter
import com.synolor.common.glide.DisplayImageOptions
import com.synolor.common.glide.GlideLoader
import com.synolor.framework.util.ViewUtil
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.databinding.ItemXhVideoPlayListBinding

class XhVideoPlayListAdapter(
    context: Context,
    dataList: List<SuperPlayerModel>
) :
    CommomRvBindingAdapter<SuperPlayerModel, ItemXhVideoPlayListBinding>(context, dataList) {


    override fun fillData(
        binding: ItemXhVideoPlayListBinding,
        position: Int,
        itemData: SuperPlayerModel
    ) {
        // Binding is skipped entirely while the adapter's list is empty.
        if (dataList.isEmpty()) {
            return
        }
        binding.tvVideoName.text = itemData.title
        // The corner radius is 10dp converted to pixels. The default poster is shown when the
        // cover URL is empty or the load fails.
        GlideLoader.get(context).displayRoundImage(
            itemData.coverPictureUrl,
            binding.coverImage,
            DisplayImageOptions()
                .setImageResOnFail(R.drawable.video_default_poster)
                .setImageResForEmptyUri(R.drawable.video_default_poster),
            ViewUtil.dp2px(context, 10f)
        )

        // Videos that are not open always get the not-yet-open badge, whatever their completion
        // state.
        if (itemData.openFlag) {
            if (itemData.isComplete) {
                // 状态是否为已观看
                binding.tvStatus.text = "已观看"
                binding.tvStatus.setTextColor(Color.parseColor("#219D21"))
                binding.tvStatus.setBackgroundResource(R.drawable.shape_d7f3d6_top_bottom_radius_10)
            } else {
                // 判断观看时长
                if (itemData.duration == 0) {
                    // A zero duration is shown as 0% so the division below never divides by zero.
                    binding.tvStatus.text = "观看0%"
                } else {
                    // The watched ratio is multiplied by 100, and toInt() drops any fractional
                    // part before it is shown as a percentage.
                    binding.tvStatus.text =
                        "观看" + ((itemData.currenctDuration / itemData.duration) * 100).toInt() + "%"
                }
                binding.tvStatus.setTextColor(Color.parseColor("#A764FE"))
                binding.tvStatus.setBackgroundResource(R.drawable.shape_eee4ff_top_bottom_radius_10)
            }
        } else {
            binding.tvStatus.text = "暂未开放"
            binding.tvStatus.setTextColor(Color.parseColor("#FF6352"))
            binding.tvStatus.setBackgroundResource(R.drawable.shape_fff1f0_top_bottom_radius_10)
        }

        // Each branch sets both the row background and the title colour, so a reused row loses the
        // styling of its previous state.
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
