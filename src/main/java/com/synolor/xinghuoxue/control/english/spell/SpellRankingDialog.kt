/*
 * Shows a leaderboard for a spelling activity, along with a separate row for the logged-in
 * student. `newInstance` stores the activity type in the fragment arguments. `onViewCreated` reads
 * the type back, picks the header icon and sets up the list. It then observes the view model's
 * ranking LiveData before asking it to load that type. When a result arrives, `onRankingLoaded`
 * assigns avatars, builds the adapter and fills the student's own row, then `applyRankStyle`
 * restyles that row by rank. A null response or null list instead shows a toast carrying the
 * pair's message.
 */
package com.synolor.xinghuoxue.control.english.spell

import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ft.sdk.FTAutoTrack
import com.synolor.common.base.view.fragment.BaseDialogFragment
import com.synolor.common.biz.user.AccountManager
import com.synolor.common.network.bean.gf.SpellActivityType
import com.synolor.common.network.bean.gf.SpellRankingResp
import com.synolor.common.util.CommonUtils
import com.synolor.common.util.XToast
import com.synolor.common.util.ext.invisible
import com.synolor.common.util.ext.visible
import com.synolor.framework.util.DisplayUtil
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.english.viewModel.SpellViewModel
import com.synolor.xinghuoxue.databinding.SpellRankingDialogBinding

class SpellRankingDialog : BaseDialogFragment() {

    private lateinit var mBinding: SpellRankingDialogBinding

    /**
     * Row colours used by `applyRankStyle`: accent for ranks outside the top three, muted for
     * names on the podium or when unranked, and gold, dark and bronze for the count text of first,
     * second and third place.
     */
    private val accentColor = Color.parseColor("#A35EFF")
    private val mutedColor = Color.parseColor("#5C5F6B")
    private val darkColor = Color.parseColor("#232533")
    private val goldColor = Color.parseColor("#9E5528")
    private val bronzeColor = Color.parseColor("#B4563C")

    /**
     * Scoped to this fragment through `ViewModelProvider(this)`, so each dialog instance gets its
     * own view model; it is first touched in `onViewCreated`.
     */
    private val viewModel: SpellViewModel by lazy {
        ViewModelProvider(this).get(SpellViewModel::class.java)
    }

    companion object {
        /**
         * The "activityType" key must match the one read in `onViewCreated`; with no argument the
         * dialog shows the word-spelling board.
         */
        fun newInstance(activityType: String = SpellActivityType.WORD_SPELLING.value): SpellRankingDialog {
            return SpellRankingDialog().apply {
                arguments = Bundle().apply {
                    putString("activityType", activityType)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.spell_ranking_dialog, container, false)
        return mBinding.root
    }

    /**
     * Window settings are applied here because the dialog window exists by `onStart`: wrap-content
     * width, full height, and dismissal on an outside tap or back press.
     */
    override fun onStart() {
        super.onStart()
        dialog?.run {
            window?.setGravity(Gravity.CENTER)
            window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setCanceledOnTouchOutside(true)
            setCancelable(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Missing arguments fall back to word spelling; a type that matches neither branch keeps
        // whatever icon the layout declares.
        val activityType = arguments?.getString("activityType") ?: SpellActivityType.WORD_SPELLING.value
        if (activityType == SpellActivityType.WORD_SPELLING.value) {
            mBinding.mIvTopIcon.setImageResource(R.drawable.spell_zrpd_ranking_top_icon)
        } else if (activityType == SpellActivityType.LETTER_PRACTICE.value) {
            mBinding.mIvTopIcon.setImageResource(R.drawable.spell_letter_ranking_top_icon)
        }

        mBinding.mRvRanking.layoutManager = LinearLayoutManager(requireContext())
        // Sets the plain "mine" background before any data arrives; `applyRankStyle` may replace
        // it once the rank is known.
        mBinding.mMyRankingItemView.mViewBg.setBackgroundResource(R.drawable.shape_spell_ranking_item_mine_bg)


        // Adds 80dp of space below the last adapter item only; every other item keeps zero
        // offsets.
        mBinding.mRvRanking.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val position = parent.getChildAdapterPosition(view)
                val count = parent.adapter?.itemCount ?: 0
                if (position == count - 1) { // last item
                    outRect.bottom = DisplayUtil.dp2px(requireContext(), 80f)
                }
            }
        })

        // The observer is tied to `viewLifecycleOwner`, so updates stop once the dialog's view is
        // destroyed; the request is issued right after registering it.
        viewModel.mSpellRankingLiveData.observe(viewLifecycleOwner) { onRankingLoaded(it) }
        viewModel.getSpellRanking(activityType)

        mBinding.mIvClose.setOnClickListener(::onCloseClick)
    }

    /**
     * The pair holds the response (or null) and a message; the method returns early only when both
     * the response and its `rankingList` are non-null.
     */
    private fun onRankingLoaded(rankingRespResult: Pair<SpellRankingResp?, String?>) {
        val rankingResp = rankingRespResult.first
        if (rankingResp != null) {
            val rankings = rankingResp.rankingList
            // Avatar indices cycle through 18 values, so entry i = 19 gets avatar 19 % 18 = 1, the
            // same as entry i = 1.
            rankings?.let {
                // give each ranked student an avatar by position
                rankings.forEachIndexed { i, e ->
                    e.avatarRes = CommonUtils.getAvatar(i % 18)
                }
                mBinding.mRvRanking.adapter = SpellRankingAdapter(requireContext(), rankings)

                val myRankingInfo = rankingResp.myRank
                // The name is always filled from the logged-in student, whether or not they are
                // ranked.
                mBinding.mMyRankingItemView.mTvStudentName.text = AccountManager.getInstance().loginStudent.name
                // A missing `myRank` or a rank of 0 or below is treated as not ranked.
                if (myRankingInfo != null && myRankingInfo.rank > 0) {
                    mBinding.mMyRankingItemView.mTvWordReadCount.text = "${myRankingInfo.completedCount}关"
                    // The student's avatar is looked up by id in the list, so their row matches
                    // their list entry; if they are absent from the list, the avatar keeps its
                    // layout default.
                    val avatarRes = rankings.find {
                        it.appStudentId == AccountManager.getInstance().loginStudent.id
                    }?.avatarRes
                    avatarRes?.run {
                        mBinding.mMyRankingItemView.mAvatar.setImageResource(avatarRes)
                    }

                    // `exceedPercent` is inserted verbatim, so any percent sign must already be in
                    // the string; null or blank text falls back to "0%".
                    val exceedPercent = myRankingInfo.exceedPercent
                    if (exceedPercent == null || exceedPercent.isBlank()) {
                        mBinding.mTvDesc.text = "太棒了！你已超越0%的学生"
                    } else {
                        mBinding.mTvDesc.text = "太棒了！你已超越${exceedPercent}的学生"
                    }
                    applyRankStyle(myRankingInfo.rank)
                } else {
                    mBinding.mTvDesc.text = "太棒了！你已超越0%的学生"
                    // -1 is the sentinel `applyRankStyle` reads as "not in the ranking".
                    applyRankStyle(-1)
                }
                return
            }
        }
        // Reached when the response or its list is null; the message shown is the pair's second
        // element, which may itself be null.
        XToast.show(requireContext(), rankingRespResult.second, null)
    }

    /**
     * Records the click with the tracking SDK before closing the dialog.
     */
    private fun onCloseClick(view: View) {
        FTAutoTrack.trackViewOnClick(view)
        dismiss()
    }

    /**
     * Ranks 1–3 swap the numeric tag for a place image, border and badge, hide the divider, and
     * take a medal background, e.g. rank 2 gets the silver background and dark count text. Other
     * ranks show the number and the divider, in accent colours on the plain background.
     */
    private fun applyRankStyle(rank: Int) {
        mBinding.mMyRankingItemView.run {
            if (rank in 1..3) {
                mTvPlaceTag.invisible()
                mIvPlaceTag.visible()
                mIvAvatarBorder.visible()
                mIvTag.visible()
                mViewDivider.invisible()
                mTvStudentName.setTextColor(mutedColor)
                when (rank) {
                    1 -> {
                        mIvAvatarBorder.setImageResource(R.drawable.ranking_firse_place_border)
                        mIvTag.setImageResource(R.drawable.ranking_firse_place_icon)
                        mIvPlaceTag.setImageResource(R.drawable.ranking_firse_place_num)
                        mViewBg.setBackgroundResource(R.drawable.shape_spell_ranking_item_gold_bg)
                        mTvWordReadCount.setTextColor(goldColor)
                    }
                    2 -> {
                        mIvAvatarBorder.setImageResource(R.drawable.ranking_second_place_border)
                        mIvTag.setImageResource(R.drawable.ranking_second_place_icon)
                        mIvPlaceTag.setImageResource(R.drawable.ranking_second_place_num)
                        mViewBg.setBackgroundResource(R.drawable.shape_spell_ranking_item_silver_bg)
                        mTvWordReadCount.setTextColor(darkColor)
                    }
                    3 -> {
                        mIvAvatarBorder.setImageResource(R.drawable.ranking_third_place_border)
                        mIvTag.setImageResource(R.drawable.ranking_third_place_icon)
                        mIvPlaceTag.setImageResource(R.drawable.ranking_third_place_num)
                        mViewBg.setBackgroundResource(R.drawable.shape_spell_ranking_item_bronze_bg)
                        mTvWordReadCount.setTextColor(bronzeColor)
                    }
                }

            } else {
                mTvPlaceTag.visible()
                mIvPlaceTag.invisible()
                mIvAvatarBorder.invisible()
                mIvTag.invisible()
                mViewDivider.visible()
                mTvWordReadCount.setTextColor(darkColor)
                mViewBg.setBackgroundResource(R.drawable.shape_spell_ranking_item_mine_bg)
                mTvPlaceTag.setTextColor(accentColor)
                mTvStudentName.setTextColor(accentColor)
                mTvWordReadCount.setTextColor(accentColor)
                // For -1 the "not in ranking" label replaces the number and the name is muted; any
                // other value, such as 7, is shown as the text "7".
                if (rank == -1) {
                    mTvNoInRanking.visible()
                    mTvPlaceTag.invisible()
                    mTvStudentName.setTextColor(mutedColor)
                } else {
                    mTvPlaceTag.text = rank.toString()
                    mTvNoInRanking.invisible()
                    mTvPlaceTag.visible()
                }
            }
        }
    }

    /**
     * These three overrides each return true, switching on the matching window options of
     * `BaseDialogFragment` for this dialog.
     */
    override fun isContentFillStatusBar() = true

    override fun isCutoutEnable() = true

    override fun isFullScreen() = true


}
