/*
 * Renders one row of a ranking list: the place, the student name, the total days, the avatar and
 * an optional streak line. The row is then restyled depending on whether the rank is in the top
 * three. Ranks 1 to 3 replace the numeric place label with an image, show an avatar border, and
 * take a background and text colors chosen for that rank. Any other rank shows the plain number
 * and a divider, with no background. Visibilities and colors are set in both branches because rows
 * are reused.
 */
package com.synolor.xinghuoxue.control.wordbank.adapter

import android.content.Context
import android.graphics.Color

import com.synolor.common.basenew.adapter.CommomRvBindingAdapter
import com.synolor.common.biz.user.AccountManager
import com.synolor.common.network.bean.gf.WbRankingListInfo
import com.synolor.common.util.ext.gone
import com.synolor.common.util.ext.invisible
import com.synolor.common.util.ext.visible
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.databinding.WbRankingItemLayoutBinding

class WbRankingAdapter(context: Context, dataList: List<WbRankingListInfo>) : CommomRvBindingAdapter<WbRankingListInfo, WbRankingItemLayoutBinding>(context, dataList) {
    /**
     * The colors are parsed once per adapter instance instead of on every bind.
     */
    private val purpleColor = Color.parseColor("#A35EFF")
    private val grayColor = Color.parseColor("#5C5F6B")
    private val darkColor = Color.parseColor("#232533")
    private val goldColor = Color.parseColor("#9E5528")
    private val silverColor = Color.parseColor("#3264B7")
    private val bronzeColor = Color.parseColor("#B4563C")
    override fun fillData(binding: WbRankingItemLayoutBinding, position: Int, itemData: WbRankingListInfo) {
        val rank = itemData.rank
        val isSelf = itemData.appStudentId == AccountManager.getInstance().loginStudent.id
        binding.mTvPlaceTag.text = rank.toString() + ""
        val studentName = itemData.studentName ?: ""
        // A name longer than five characters is cut to its first four characters plus "...". A
        // six-character name therefore shows four characters and an ellipsis, while a
        // five-character name is shown whole. A null name becomes empty.
        if (studentName.length > 5) {
            binding.mTvStudentName.text = studentName.substring(0, 4) + "..."
        } else {
            binding.mTvStudentName.text = studentName
        }
        // Total days is shown with a 天 suffix, so 12 becomes "12天".
        binding.mTvWordReadCount.text = "${itemData.totalDays}天"
        binding.mAvatar.setImageResource(itemData.avatarRes)
        // The streak text and its icon are shown together only when continuousDays is positive.
        // Zero or a negative value hides both.
        if (itemData.continuousDays > 0) {
            binding.mTvContinuousDays.text = "连续打卡${itemData.continuousDays}天"
            binding.mTvContinuousDays.visible()
            binding.mIvContinuousDays.visible()
        } else {
            binding.mTvContinuousDays.gone()
            binding.mIvContinuousDays.gone()
        }
        // In the top-three branch the name is first set to gray, then the when below overrides it
        // with the rank's own color.
        if (rank <= 3) {
            binding.mTvPlaceTag.invisible()
            binding.mIvPlaceTag.visible()
            binding.mIvAvatarBorder.visible()
            binding.mViewDivider.invisible()
            binding.mTvStudentName.setTextColor(grayColor)
            when (rank) {
                1 -> {
                    binding.mIvAvatarBorder.setImageResource(R.drawable.ranking_firse_place_border)
                    binding.mIvPlaceTag.setImageResource(R.drawable.ranking_firse_place_num)
                    binding.mClRoot.setBackgroundResource(R.drawable.shape_spell_ranking_item_gold_bg)
                    binding.mTvWordReadCount.setTextColor(goldColor)
                    binding.mTvStudentName.setTextColor(goldColor)
                }
                2 -> {
                    binding.mIvAvatarBorder.setImageResource(R.drawable.ranking_second_place_border)
                    binding.mIvPlaceTag.setImageResource(R.drawable.ranking_second_place_num)
                    binding.mClRoot.setBackgroundResource(R.drawable.shape_spell_ranking_item_silver_bg)
                    binding.mTvWordReadCount.setTextColor(silverColor)
                    binding.mTvStudentName.setTextColor(silverColor)
                }
                3 -> {
                    binding.mIvAvatarBorder.setImageResource(R.drawable.ranking_third_place_border)
                    binding.mIvPlaceTag.setImageResource(R.drawable.ranking_third_place_num)
                    binding.mClRoot.setBackgroundResource(R.drawable.shape_spell_ranking_item_bronze_bg)
                    binding.mTvWordReadCount.setTextColor(bronzeColor)
                    binding.mTvStudentName.setTextColor(bronzeColor)
                }
            }

        } else {
            binding.mTvPlaceTag.visible()
            binding.mIvPlaceTag.invisible()
            binding.mIvAvatarBorder.invisible()
            binding.mViewDivider.visible()
            binding.mTvWordReadCount.setTextColor(darkColor)
            // Clearing the background removes a top-three background left on this view by a row it
            // displayed earlier.
            binding.mClRoot.background = null
            binding.mTvPlaceTag.setTextColor(grayColor)
            binding.mTvStudentName.setTextColor(grayColor)
            binding.mTvWordReadCount.setTextColor(darkColor)
        }

    }

    override fun getItemLayoutId(): Int {
        return R.layout.wb_ranking_item_layout
    }
}
