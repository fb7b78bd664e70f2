/*
 * Shows one row per lecture with its number, drawn in one of four looks. The look depends on
 * whether the lecture is still waiting for class or already learned, and on whether it is
 * selected. Each branch sets the views of both states, so a recycled row never keeps the look of
 * the item it showed before.
 */
package com.synolor.xinghuoxue.control.english.adapter

import android.content.Context

import com.synolor.common.basenew.adapter.CommomRvBindingAdapter
import com.synolor.common.network.bean.gf.RankingLectureBean
import com.synolor.common.util.ext.gone
import com.synolor.common.util.ext.visible
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.databinding.ItemRankingLectureBinding

/**
 * 排行榜课程
 */
class RankingLectureAdapter(context: Context, dataList: MutableList<RankingLectureBean>) : CommomRvBindingAdapter<RankingLectureBean, ItemRankingLectureBinding>(context, dataList) {
    private var needAnimate = false

    override fun fillData(binding: ItemRankingLectureBinding, position: Int, itemData: RankingLectureBean) {
        // Both labels get the same text, for example "第3讲" for courseNum 3. Only the group for the
        // current state is visible.
        binding.mTvSelectedCourseNum.text = "第${itemData.courseNum}讲"
        binding.mTvCompleteCourseNum.text = "第${itemData.courseNum}讲"
        // Any status other than exactly "WAIT_FOR_CLASS" takes the learned branch, and so does
        // null.
        if (itemData.courseStudentStatus == "WAIT_FOR_CLASS") {
            //待上课
            binding.mClSelectedView.gone()
            binding.mGroupComplete.gone()
            binding.mIvNoComplete.visible()
            // Selection swaps the plain pending icon for its selected version. The learned-state
            // views stay hidden either way.
            if (itemData.isSelected) {
                binding.mIvNoComplete.gone()
                binding.mIvNoCompleteSelected.visible()
            } else {
                binding.mIvNoComplete.visible()
                binding.mIvNoCompleteSelected.gone()
            }
        } else {
            //已学习
            binding.mIvNoComplete.gone()
            binding.mIvNoCompleteSelected.gone()
            // A selected learned lecture shows the selected view. An unselected one shows the
            // completed group instead.
            if (itemData.isSelected) {
                binding.mClSelectedView.visible()
                binding.mGroupComplete.gone()
            } else {
                binding.mClSelectedView.gone()
                binding.mGroupComplete.visible()
            }
        }
    }

    override fun getItemLayoutId(): Int {
        return R.layout.item_ranking_lecture
    }

    fun setNeedAnimate(needAnimate: Boolean) {
        this.needAnimate = needAnimate
    }
}
