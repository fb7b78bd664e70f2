/*
 * Binds each ranking entry into the same row layout used by the preview ranking. It shows the read
 * count in 次 instead of points and picks the avatar from the entry's image value. Each branch sets
 * all four rank views, so recycled rows never keep a stale badge.
 */
package com.synolor.xinghuoxue.control.english.adapter

import android.content.Context
import android.view.View

import com.synolor.common.basenew.adapter.CommomRvBindingAdapter
import com.synolor.common.network.bean.gf.RankingListInfoBean
import com.synolor.common.util.CommonUtils
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.databinding.ItemRankingListLayoutBinding

/**
 * 排行榜
 */
class RankingListAdapter(
    context: Context,
    dataList: MutableList<RankingListInfoBean>
) : CommomRvBindingAdapter<RankingListInfoBean, ItemRankingListLayoutBinding>(
    context,
    dataList
) {
    override fun getItemLayoutId(): Int = R.layout.item_ranking_list_layout

    override fun fillData(
        binding: ItemRankingListLayoutBinding,
        position: Int,
        itemData: RankingListInfoBean
    ) {
        val name = itemData.name
        if (name != null) {
            // Names longer than 5 characters show their first 5 plus "...". A null name clears the
            // text.
            if (name.length > 5){
                binding.mTvStudentName.text = "${name.substring(0,5)}..."
            }else{
                binding.mTvStudentName.text = name
            }

        } else {
            binding.mTvStudentName.text = ""
        }
        // The image value is converted with toInt, and that number selects the avatar through
        // CommonUtils.getAvatar.
        binding.mAvatar.setImageResource(CommonUtils.getAvatar(itemData.image.toInt()))
        // Only a positive readCount gets a rank. For example, readCount 15 with rank 1 shows
        // "15次", the first-place badge and the border.
        if (itemData.readCount > 0) {
            binding.mTvWordReadCount.text = itemData.readCount.toString() + "次"

            // Ranks 1 to 3 use image badges. Every other rank value, including 0, is shown as
            // text.
            when (itemData.rank) {
                1 -> {
                    binding.mIvPlaceTag.visibility = View.VISIBLE
                    binding.mIvAvatarBorder.visibility = View.VISIBLE
                    binding.mTvPlaceTag.visibility = View.GONE
                    binding.mTvNoInRanking.visibility = View.GONE
                    binding.mIvPlaceTag.setImageResource(R.drawable.ranking_firse_place_num)
                    binding.mIvAvatarBorder.setImageResource(R.drawable.ranking_firse_place_border)
                }
                2 -> {
                    binding.mIvPlaceTag.visibility = View.VISIBLE
                    binding.mIvAvatarBorder.visibility = View.VISIBLE
                    binding.mTvPlaceTag.visibility = View.GONE
                    binding.mTvNoInRanking.visibility = View.GONE
                    binding.mIvPlaceTag.setImageResource(R.drawable.ranking_second_place_num)
                    binding.mIvAvatarBorder.setImageResource(R.drawable.ranking_second_place_border)
                }

                3 -> {
                    binding.mIvPlaceTag.visibility = View.VISIBLE
                    binding.mIvAvatarBorder.visibility = View.VISIBLE
                    binding.mTvPlaceTag.visibility = View.GONE
                    binding.mTvNoInRanking.visibility = View.GONE
                    binding.mIvPlaceTag.setImageResource(R.drawable.ranking_third_place_num)
                    binding.mIvAvatarBorder.setImageResource(R.drawable.ranking_third_place_border)
                }
                else -> {
                    binding.mIvPlaceTag.visibility = View.GONE
                    // INVISIBLE keeps the border's layout space, unlike GONE.
                    binding.mIvAvatarBorder.visibility = View.INVISIBLE
                    binding.mTvPlaceTag.visibility = View.VISIBLE
                    binding.mTvNoInRanking.visibility = View.GONE
                    // A rank of 12 shows the text "12".
                    binding.mTvPlaceTag.text = itemData.rank.toString()
                }
            }
        } else {
            // A zero or negative readCount always shows the literal "0次" and the not-in-ranking
            // view, and rank is ignored.
            binding.mTvWordReadCount.text = "0次"
            binding.mIvPlaceTag.visibility = View.GONE
            binding.mIvAvatarBorder.visibility = View.INVISIBLE
            binding.mTvPlaceTag.visibility = View.GONE
            binding.mTvNoInRanking.visibility = View.VISIBLE
        }
    }


}
