/*
 * Binds each preview ranking entry into a shared ranking row, filling the name, a fixed avatar,
 * the score in points and a rank badge. The base adapter inflates the row from getItemLayoutId and
 * calls fillData for each position. Each branch of fillData sets all four rank views, so a
 * recycled row never keeps the badge state of the item it showed before. The optional
 * highlightMine flag marks the row whose studentId matches the logged-in student.
 */
package com.synolor.xinghuoxue.control.english.adapter

import android.content.Context
import android.view.View

import com.synolor.common.basenew.adapter.CommomRvBindingAdapter
import com.synolor.common.biz.user.AccountManager
import com.synolor.common.network.bean.response.gf.PreviewGameRankResp
import com.synolor.common.util.CommonUtils
import com.synolor.common.util.ext.gone
import com.synolor.common.util.ext.visible
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.databinding.ItemRankingListLayoutBinding

/**
 * 预习排行榜
 */
class PreviewRankingListAdapter(
    context: Context,
    dataList: MutableList<PreviewGameRankResp>,
    private val highlightMine: Boolean = false
) : CommomRvBindingAdapter<PreviewGameRankResp, ItemRankingListLayoutBinding>(
    context,
    dataList
) {
    override fun getItemLayoutId(): Int = R.layout.item_ranking_list_layout

    override fun fillData(
        binding: ItemRankingListLayoutBinding,
        position: Int,
        itemData: PreviewGameRankResp
    ) {

        // Names longer than 5 characters show their first 5 plus "...", so a 7-character name
        // shows 5 characters and an ellipsis. A null name shows empty text.
        val studentName = itemData.studentName
        if (studentName != null) {
            if (studentName.length > 5) {
                binding.mTvStudentName.text = "${studentName.substring(0, 5)}..."
            } else {
                binding.mTvStudentName.text = studentName
            }

        } else {
            binding.mTvStudentName.text = ""
        }
        // Every row gets the avatar for index 0, and no field of the entry is used to pick it.
        binding.mAvatar.setImageResource(CommonUtils.getAvatar(0))
        // When highlightMine is false, mMyRankingView is never touched here, so it keeps whatever
        // visibility the layout gives it.
        if (highlightMine) {
            // The marker is hidden again on rows that don't match, because a recycled row may have
            // shown it for the logged-in student.
            if (itemData.studentId == AccountManager.getInstance().loginStudent.xhBossID) {
                binding.mMyRankingView.visible()
            } else {
                binding.mMyRankingView.gone()
            }
        }

        // Only a positive score gets a rank. For example, a score of 12 with rankNum 2 shows "12分"
        // and the second-place badge and border.
        if (itemData.totalWordReadTotalPoint > 0) {
            binding.mTvWordReadCount.text = itemData.totalWordReadTotalPoint.toString() + "分"

            // Ranks 1 to 3 get an image badge and an avatar border. Any other rank, including 0 or
            // a negative value, falls to the text badge.
            when (itemData.rankNum) {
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
                    // A rankNum of 7 shows the text "7".
                    binding.mTvPlaceTag.text = itemData.rankNum.toString()
                }
            }
        } else {
            // A zero or negative score always shows the literal "0分" and the not-in-ranking view,
            // whatever rankNum holds.
            binding.mTvWordReadCount.text = "0分"
            binding.mIvPlaceTag.visibility = View.GONE
            binding.mIvAvatarBorder.visibility = View.INVISIBLE
            binding.mTvPlaceTag.visibility = View.GONE
            binding.mTvNoInRanking.visibility = View.VISIBLE
        }
    }


}
