/*
 * Binds one ranking row per SpellRankingInfo: the rank, a shortened name, the completed count with
 * a suffix, and an avatar. Ranks up to 3 show medal images and a border, and ranks 1 to 3 also get
 * a tinted background and count color. Other ranks show the number as text and highlight the
 * logged-in student's row. Both branches set the same five visibilities, because recycled rows
 * keep their earlier state.
 */
package com.synolor.xinghuoxue.control.english.spell

import android.content.Context
import android.graphics.Color
import com.synolor.common.basenew.adapter.CommomRvBindingAdapter
import com.synolor.common.biz.user.AccountManager
import com.synolor.common.network.bean.gf.SpellRankingInfo
import com.synolor.common.util.ext.invisible
import com.synolor.common.util.ext.visible
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.databinding.SpellRankingItemLayoutBinding

class SpellRankingAdapter(context: Context, dataList: List<SpellRankingInfo>) : CommomRvBindingAdapter<SpellRankingInfo, SpellRankingItemLayoutBinding>(context,dataList) {
    override fun getItemLayoutId() = R.layout.spell_ranking_item_layout

    private val mineColor = Color.parseColor("#A35EFF")
    private val grayColor = Color.parseColor("#5C5F6B")
    private val darkColor = Color.parseColor("#232533")
    private val goldColor = Color.parseColor("#9E5528")
    private val bronzeColor = Color.parseColor("#B4563C")

    override fun fillData(binding: SpellRankingItemLayoutBinding, position: Int, itemData: SpellRankingInfo) {
        val rankingId = itemData.rank
        // Compares against the logged-in student's id, so the current user's row reads "我" and,
        // outside the top three, uses mineColor.
        val me = itemData.appStudentId == AccountManager.getInstance().loginStudent.id
        binding.mTvPlaceTag.text = rankingId.toString()
        val name = if (me) "我" else itemData.studentName ?: ""
        // Names longer than five characters keep the first four plus "...", so a six-character
        // name shows four characters and an ellipsis; five or fewer show in full.
        if (name.length > 5) {
            binding.mTvStudentName.text = "${name.substring(0,4)}..."
        } else {
            binding.mTvStudentName.text = name
        }
        binding.mTvWordReadCount.text = "${itemData.completedCount}关"
        binding.mAvatar.setImageResource(itemData.avatarRes)
        // Top rows swap the text rank for an image and hide the divider. Every view toggled here
        // is toggled back in the else branch.
        if (rankingId <= 3) {
            binding.mTvPlaceTag.invisible()
            binding.mIvPlaceTag.visible()
            binding.mIvAvatarBorder.visible()
            binding.mIvTag.visible()
            binding.mViewDivider.invisible()
            binding.mTvStudentName.setTextColor(grayColor)
            // Each medal rank picks its own border, icon, number image, background shape and count
            // color; the gold, silver and bronze backgrounds go with ranks 1, 2 and 3.
            when (rankingId) {
                1 -> {
                    binding.mIvAvatarBorder.setImageResource(R.drawable.ranking_firse_place_border)
                    binding.mIvTag.setImageResource(R.drawable.ranking_firse_place_icon)
                    binding.mIvPlaceTag.setImageResource(R.drawable.ranking_firse_place_num)
                    binding.mViewBg.setBackgroundResource(R.drawable.shape_spell_ranking_item_gold_bg)
                    binding.mTvWordReadCount.setTextColor(goldColor)


                }
                2 -> {
                    binding.mIvAvatarBorder.setImageResource(R.drawable.ranking_second_place_border)
                    binding.mIvTag.setImageResource(R.drawable.ranking_second_place_icon)
                    binding.mIvPlaceTag.setImageResource(R.drawable.ranking_second_place_num)
                    binding.mViewBg.setBackgroundResource(R.drawable.shape_spell_ranking_item_silver_bg)
                    binding.mTvWordReadCount.setTextColor(darkColor)
                }
                3 -> {
                    binding.mIvAvatarBorder.setImageResource(R.drawable.ranking_third_place_border)
                    binding.mIvTag.setImageResource(R.drawable.ranking_third_place_icon)
                    binding.mIvPlaceTag.setImageResource(R.drawable.ranking_third_place_num)
                    binding.mViewBg.setBackgroundResource(R.drawable.shape_spell_ranking_item_bronze_bg)
                    binding.mTvWordReadCount.setTextColor(bronzeColor)
                }
            }
        } else {
            binding.mTvPlaceTag.visible()
            binding.mIvPlaceTag.invisible()
            binding.mIvAvatarBorder.invisible()
            binding.mIvTag.invisible()
            binding.mViewDivider.visible()
            binding.mTvWordReadCount.setTextColor(darkColor)
            // Outside the top three, the logged-in student's row colors the rank, name and count
            // with mineColor and uses its own background. Inside the top three, the row is styled
            // by rank alone.
            if (me) {
                binding.mViewBg.setBackgroundResource(R.drawable.shape_spell_ranking_item_mine_bg)
                binding.mTvPlaceTag.setTextColor(mineColor)
                binding.mTvStudentName.setTextColor(mineColor)
                binding.mTvWordReadCount.setTextColor(mineColor)

            } else {
                // Clearing the background removes any medal or mine shape left on a recycled row.
                binding.mViewBg.background = null
                binding.mTvPlaceTag.setTextColor(grayColor)
                binding.mTvStudentName.setTextColor(grayColor)
                binding.mTvWordReadCount.setTextColor(darkColor)
            }
        }

    }
}
