/*
 * Shows the word-book ranking list and a card for the logged-in student's own place.
 * initializeViews shows a loading indicator, asks WordBankViewModel for the ranking and observes
 * mWbRankingInfoLiveData. Each emission is a pair: either its first part holds the ranking data,
 * or the second part's message is shown as a toast. With data, the list gets per-index avatars and
 * an adapter, the own card is filled from myRank, and updateMyRankingStyle restyles that card by
 * rank, with -1 meaning "not ranked".
 */
package com.synolor.xinghuoxue.control.wordbank.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.synolor.common.basenew.activity.CommonDataBindingActivity
import com.synolor.common.biz.user.AccountManager
import com.synolor.common.util.CommonUtils
import com.synolor.common.util.ext.gone
import com.synolor.common.util.ext.invisible
import com.synolor.common.util.ext.visible
import com.synolor.framework.util.DisplayUtil
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.english.widget.OnSingleClickWordbankListener
import com.synolor.xinghuoxue.control.wordbank.WordBankViewModel
import com.synolor.xinghuoxue.control.wordbank.adapter.WbRankingAdapter
import com.synolor.xinghuoxue.databinding.ActivityWbRankingBinding

// 单词本排名
class WbRankingActivity : CommonDataBindingActivity<ActivityWbRankingBinding>() {
    /**
     * Parsed once per activity. mineColor tints the own card outside the top three, while gold,
     * dark and bronze colour the count text for ranks 1 to 3.
     */
    private val mineColor = Color.parseColor("#A35EFF")
    private val nameColor = Color.parseColor("#5C5F6B")
    private val darkColor = Color.parseColor("#232533")
    private val goldColor = Color.parseColor("#9E5528")
    private val bronzeColor = Color.parseColor("#B4563C")

    /**
     * Lazy, so ViewModelProvider runs on first use in initializeViews, and the model is scoped to
     * this activity.
     */
    private val viewModel by lazy { createViewModel() }

    override fun getDataBindingLayoutId(): Int {
        return R.layout.activity_wb_ranking
    }

    override fun isUseSystemUI(): Boolean {
        return false
    }

    override fun getStatisticTag(): String {
        return "WbRankingActivity"
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    /**
     * The loading indicator is shown before the request, and each observer call hides it again.
     */
    override fun initializeViews() {
        adjustBackButtonMargin()
        showXhrLoading()
        viewModel.getWordBankRanking()
        observeRankingData()
        //给最后一个Item加大一点底部距离
        mDataBinding.mRvRanking.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                // Only the row whose position equals itemCount - 1 gets the 20dp bottom gap, for
                // example position 9 of 10 items. All other rows keep a zero offset.
                val absoluteAdapterPosition = parent.getChildAdapterPosition(view)
                if (absoluteAdapterPosition == (parent.adapter?.itemCount ?: 0) - 1) {
                    outRect.bottom = DisplayUtil.dp2px(this@WbRankingActivity, 20f)
                }
            }
        })
    }

    override fun setViewListeners() {
        mDataBinding.mIvBack.setOnClickListener(mOnSingleClickListener)
    }

    /**
     * Only the back button is wired to this listener; any other id falls through the when and does
     * nothing.
     */
    private val mOnSingleClickListener: OnSingleClickWordbankListener = object : OnSingleClickWordbankListener() {
        override fun onSingleClick(v: View?) {
            when (v?.id) {
                R.id.mIvBack -> finish()
            }
        }
    }

    private fun createViewModel(): WordBankViewModel {
        return ViewModelProvider(this).get(WordBankViewModel::class.java)
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, WbRankingActivity::class.java))
        }
    }

    /**
     * Ranks 1 to 3 get medal images, a border and a coloured background. Any other value,
     * including -1 and ranks above 3, gets the purple "mine" style. Here the divider is made
     * invisible for top ranks but gone otherwise, which changes the layout spacing.
     */
    private fun updateMyRankingStyle(rank: Int) {
        with(mDataBinding.mMyRankingItemView) {
            if (rank in 1..3) {
                mTvPlaceTag.invisible()
                mIvPlaceTag.visible()
                mIvAvatarBorder.visible()
                mViewDivider.invisible()
                mTvStudentName.setTextColor(nameColor)
                when (rank) {
                    1 -> {
                        mIvAvatarBorder.setImageResource(R.drawable.ranking_firse_place_border)
                        mIvPlaceTag.setImageResource(R.drawable.ranking_firse_place_num)
                        mClRoot.setBackgroundResource(R.drawable.shape_spell_ranking_item_gold_bg)
                        mTvWordReadCount.setTextColor(goldColor)
                    }

                    2 -> {
                        mIvAvatarBorder.setImageResource(R.drawable.ranking_second_place_border)
                        mIvPlaceTag.setImageResource(R.drawable.ranking_second_place_num)
                        mClRoot.setBackgroundResource(R.drawable.shape_spell_ranking_item_silver_bg)
                        mTvWordReadCount.setTextColor(darkColor)
                    }

                    3 -> {
                        mIvAvatarBorder.setImageResource(R.drawable.ranking_third_place_border)
                        mIvPlaceTag.setImageResource(R.drawable.ranking_third_place_num)
                        mClRoot.setBackgroundResource(R.drawable.shape_spell_ranking_item_bronze_bg)
                        mTvWordReadCount.setTextColor(bronzeColor)
                    }
                }
            } else {
                mTvPlaceTag.visible()
                mIvPlaceTag.invisible()
                mIvAvatarBorder.invisible()
                mViewDivider.gone()
                // Overwritten a few lines later by mineColor, so the count text ends up purple in
                // this branch.
                mTvWordReadCount.setTextColor(darkColor)
                mClRoot.setBackgroundResource(R.drawable.shape_spell_ranking_item_mine_bg)
                mTvPlaceTag.setTextColor(mineColor)
                mTvStudentName.setTextColor(mineColor)
                mTvWordReadCount.setTextColor(mineColor)
                mTvNoInRanking.setTextColor(mineColor)
                // -1 is the value the observer passes when myRank or its rank is missing or not
                // positive. It shows the not-in-ranking label in place of a number.
                if (rank == -1) {
                    mTvNoInRanking.visible()
                    mTvPlaceTag.invisible()
                } else {
                    mTvPlaceTag.text = rank.toString()
                    mTvNoInRanking.invisible()
                    mTvPlaceTag.visible()
                }
            }
        }
    }

    private fun observeRankingData() {
        viewModel.mWbRankingInfoLiveData.observe(this) { rankingInfo ->
            hideXhrLoading()
            if (rankingInfo.first != null) {
                mDataBinding.mRvRanking.layoutManager = LinearLayoutManager(this)
                // This mutates the items in place and must run before the adapter is built and
                // before the own avatar is looked up. Avatars cycle through 18 choices by index,
                // so index 20 gets avatar 2.
                val rankingList = rankingInfo.first?.rankingList ?: emptyList()
                rankingList.forEachIndexed { index, wbRankingListInfo ->
                    wbRankingListInfo.avatarRes = CommonUtils.getAvatar(index % 18)
                }
                mDataBinding.mRvRanking.adapter = WbRankingAdapter(this, rankingInfo.first?.rankingList ?: emptyList())
                val myRanking = rankingInfo.first?.myRank
                mDataBinding.mMyRankingItemView.mTvStudentName.text = AccountManager.getInstance().loginStudent.name
                // A null or non-positive rank takes the not-ranked branch at the end.
                if (myRanking?.rank != null && myRanking.rank > 0) {
                    // The count view shows totalDays with a "天" (days) suffix, for example 12
                    // becomes "12天".
                    val wordCount = myRanking.totalDays.toString() + "天"
                    mDataBinding.mMyRankingItemView.mTvWordReadCount.text = wordCount
                    // Matches the logged-in student's id against appStudentId. If the student is
                    // absent from the list, the avatar view keeps its current image.
                    val me = rankingList.find { it.appStudentId == AccountManager.getInstance().loginStudent.id }
                    if (me != null) {
                        mDataBinding.mMyRankingItemView.mAvatar.setImageResource(me.avatarRes)
                    }
                    // The streak icon and text are shown only for a streak above zero. Otherwise
                    // they are gone, so they take no space.
                    if (myRanking.continuousDays > 0) {
                        mDataBinding.mMyRankingItemView.mTvContinuousDays.text = "连续打卡${myRanking.continuousDays}天"
                        mDataBinding.mMyRankingItemView.mIvContinuousDays.visible()
                        mDataBinding.mMyRankingItemView.mTvContinuousDays.visible()
                    } else {
                        mDataBinding.mMyRankingItemView.mIvContinuousDays.gone()
                        mDataBinding.mMyRankingItemView.mTvContinuousDays.gone()
                    }
                    // exceedPercent is inserted as given, with no "%" added. A null or blank value
                    // falls back to the 0% text.
                    if (!myRanking.exceedPercent.isNullOrBlank()) {
                        mDataBinding.mTvExceedPercent.text = "你已超越${myRanking.exceedPercent}的学生"
                    } else {
                        mDataBinding.mTvExceedPercent.text = "你已超越0%的学生"

                    }
                    updateMyRankingStyle(myRanking.rank)
                } else {
                    // In this branch the count, avatar and streak views are not touched, so they
                    // keep whatever the layout or a previous emission set.
                    mDataBinding.mTvExceedPercent.text = "你已超越0%的学生"
                    updateMyRankingStyle(-1)
                }
            } else {
                showToast(rankingInfo.second)
            }
        }
    }

    //调整返回按键的位置，留出状态栏高度
    private fun adjustBackButtonMargin() {
        val param =
            mDataBinding.mIvBack.layoutParams as ConstraintLayout.LayoutParams

        // topMargin is in pixels, so the button sits 4 pixels below the status bar height.
        param.topMargin = DisplayUtil.getStatusBarHeight(this) + 4

        // Assigning the params back makes the view request a new layout, so the margin takes
        // effect.
        mDataBinding.mIvBack.layoutParams = param
    }

}
