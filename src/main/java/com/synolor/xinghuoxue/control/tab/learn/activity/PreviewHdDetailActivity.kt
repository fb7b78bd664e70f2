/*
 * Shows one preview activity's detail page: a horizontal strip of activities, the learner's
 * progress or completion card, and a ranking list. The entry id arrives through start and
 * initData. initializeViews then builds both lists, shows the loading indicator and asks
 * PreviewViewModel for the activity list before subscribing to its LiveData. When the list
 * arrives, the selected entry drives loadSelectedActivity, which requests that entry's detail and
 * ranking. The detail observer routes into bindDetail and one of two layout builders, and the rank
 * observer switches between the list and an empty view. activityList and rankList are changed in
 * place and handed to their adapters, so each change is followed by notifyDataSetChanged.
 */
package com.synolor.xinghuoxue.control.tab.learn.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.synolor.common.basenew.activity.CommonDataBindingActivity
import com.synolor.common.basenew.adapter.CommomRvBindingAdapter
import com.synolor.common.biz.user.AccountManager
import com.synolor.common.network.bean.gf.PreviewActivityDetailResp
import com.synolor.common.network.bean.gf.PreviewActivityRankListInfo
import com.synolor.common.network.bean.gf.PreviewActivityResp
import com.synolor.common.util.CommonUtils
import com.synolor.common.util.ext.gone
import com.synolor.common.util.ext.setInvisible
import com.synolor.common.util.ext.setVisible
import com.synolor.common.util.ext.visible
import com.synolor.framework.widget.OnSingleClickListener
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.english.viewModel.PreviewViewModel
import com.synolor.xinghuoxue.control.tab.learn.adapter.PreviewHdRankAdapter
import com.synolor.xinghuoxue.control.tab.learn.adapter.PreviewHdTopListAdapter
import com.synolor.xinghuoxue.databinding.ActivityPreviewHdDetailBinding
import com.synolor.xinghuoxue.dialog.PreviewHdRulesDialog
import com.synolor.xinghuoxue.dialog.PreviewHdShareDialog

class PreviewHdDetailActivity : CommonDataBindingActivity<ActivityPreviewHdDetailBinding>() {

    companion object {
        /**
         * Puts the id under the same "miniClassId" key that initData reads back; a missing extra
         * becomes an empty string there.
         */
        fun start(context: Context, miniClassId: String) {
            val intent = Intent(context, PreviewHdDetailActivity::class.java)
            intent.putExtra("miniClassId", miniClassId)
            context.startActivity(intent)
        }
    }

    private var topListAdapter: PreviewHdTopListAdapter? = null
    private var rankAdapter: PreviewHdRankAdapter? = null

    /**
     * The last detail handed to bindDetail; the share dialog and the continue-preview button read
     * it, and it is null until the first detail response.
     */
    private var detail: PreviewActivityDetailResp? = null
    private var miniClassId = ""

    /**
     * Handed to the top strip adapter and changed in place; the selected flag on its items decides
     * which entry loadSelectedActivity requests.
     */
    private var activityList: MutableList<PreviewActivityResp> = mutableListOf()

    /**
     * Cleared and refilled on every rank response, then shown through rankAdapter.
     */
    private val rankList: MutableList<PreviewActivityRankListInfo> = mutableListOf()

    /**
     * Created on first use and scoped to this activity through ViewModelProvider.
     */
    private val viewModel by lazy {
        ViewModelProvider(this)[PreviewViewModel::class.java]
    }

    override fun getDataBindingLayoutId(): Int = R.layout.activity_preview_hd_detail

    override fun isFullScreen(): Boolean = true

    override fun isContentFillStatusbar(): Boolean = true

    override fun isCutoutEnable(): Boolean = true

    override fun getStatisticTag(): String = "PreviewHdHomeActivity"

    override fun initData(savedInstanceState: Bundle?) {
        miniClassId = intent.getStringExtra("miniClassId") ?: ""
    }

    override fun setViewListeners() {
        mDataBinding.ivBack.setOnClickListener(clickListener)
        mDataBinding.mIvSorllMoreRank.setOnClickListener(clickListener)
        mDataBinding.mIvAcyivitiesRules.setOnClickListener(clickListener)
        mDataBinding.mIvAcyivitiesShare.setOnClickListener(clickListener)
        mDataBinding.mTvContinutePreview.setOnClickListener(clickListener)
    }

    override fun initializeViews() {
        mDataBinding.mTvStudentName.text = AccountManager.getInstance().loginStudent.name
        mDataBinding.mAvatar.setImageResource(CommonUtils.getAvatar(AccountManager.getInstance().loginStudent.xhBossID))

        // 顶部活动列表：横向滚动，数据由接口返回后刷新
        mDataBinding.mRvTopActivities.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        topListAdapter = PreviewHdTopListAdapter(this, activityList).apply {
            setOnItemClickListener(object : CommomRvBindingAdapter.OnItemClickListener {
                override fun onItemClick(view: View, position: Int) {
                    // Sets selected on items equal to the tapped one and clears it on the rest, so
                    // firstOrNull in loadSelectedActivity finds the new choice.
                    activityList.forEach { item ->
                        item.selected = item == activityList[position]
                    }
                    topListAdapter?.notifyDataSetChanged()
                    // Posted so the scroll runs after the layout that notifyDataSetChanged
                    // schedules, when the visible positions reflect the new data.
                    mDataBinding.mRvTopActivities.post {
                        scrollTopListTo(position)
                    }
                    loadSelectedActivity()
                }
            })
        }
        mDataBinding.mRvTopActivities.adapter = topListAdapter

        // 排行榜列表
        setupRankRecycler()

        // The indicator is hidden by whichever response comes next: a null list, a detail or a
        // ranking.
        showXhrLoading()
        viewModel.getPreviewActivityList(miniClassId)

        observeViewModel()
    }

    private fun setupRankRecycler() {
        mDataBinding.mRvRanking.layoutManager = LinearLayoutManager(this)
        rankAdapter = PreviewHdRankAdapter(this, rankList)
        mDataBinding.mRvRanking.adapter = rankAdapter
        // Every scroll event rechecks whether rows remain below, so the more-rank arrow disappears
        // once the end is reached.
        mDataBinding.mRvRanking.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                updateMoreRankVisibility()
            }
        })
    }

    /**
     * canScrollVertically(1) is true while content remains below the viewport; the check is posted
     * so it reads the layout after pending changes.
     */
    private fun updateMoreRankVisibility() {
        mDataBinding.mRvRanking.post {
            val canScrollVertically = mDataBinding.mRvRanking.canScrollVertically(1)
            mDataBinding.mIvSorllMoreRank.visibility = if (canScrollVertically) View.VISIBLE else View.GONE
        }
    }

    private fun observeViewModel() {
        viewModel.mPreviewActivityListLiveData.observe(this, Observer { (list, _) ->
            if (list != null) {
                activityList.addAll(list)
                topListAdapter?.notifyDataSetChanged()
                // indexOfFirst gives -1 when no entry is selected, which skips the scroll;
                // loadSelectedActivity still runs and then sends empty ids to both requests.
                val selectedFlag = activityList.indexOfFirst { it.selected }
                if (selectedFlag >= 0) {
                    mDataBinding.mRvTopActivities.post {
                        scrollTopListTo(selectedFlag)
                    }
                }
                loadSelectedActivity()
            } else {
                // A null list means no detail or rank request follows, so the indicator has to be
                // hidden here or it would stay up.
                hideXhrLoading()
            }
        })

        viewModel.mPreviewActivityDetailLiveData.observe(this, Observer { (data, _) ->
            hideXhrLoading()
            data?.let { bindDetail(it) }
        })
        viewModel.mPreviewActivityRankLiveData.observe(this, Observer { (rank, _) ->
            rankList.clear()
            hideXhrLoading()
            rank?.let {
                rankList.addAll(it.rankList ?: emptyList())
                // A null rankedCount is shown as "0".
                mDataBinding.mTvCompleteCount.text = it.rankedCount ?: "0"
            }
            // With no rows the list, its description labels, the count and the more arrow are all
            // hidden; the other branch leaves the arrow to updateMoreRankVisibility.
            if (rankList.isEmpty()) {
                mDataBinding.mEmptyView.visible()
                mDataBinding.mRvRanking.gone()
                mDataBinding.mTvDesc1.gone()
                mDataBinding.mTvDesc2.gone()
                mDataBinding.mTvCompleteCount.gone()
                mDataBinding.mTvDesc3.gone()
                mDataBinding.mIvSorllMoreRank.gone()
            } else {
                mDataBinding.mEmptyView.gone()
                mDataBinding.mRvRanking.visible()
                mDataBinding.mTvDesc1.visible()
                mDataBinding.mTvDesc2.visible()
                mDataBinding.mTvCompleteCount.visible()
                mDataBinding.mTvDesc3.visible()
            }
            rankAdapter?.notifyDataSetChanged()
            // Deferred until the new rows are laid out, so canScrollVertically measures the new
            // content.
            if (rankList.isNotEmpty()) {
                mDataBinding.mRvRanking.post {
                    updateMoreRankVisibility()
                }
            }
        })
    }

    private fun loadSelectedActivity() {
        // Detail is fetched by the selected entry's miniClassId and the ranking by its
        // previewActivityId; with no selected entry both requests get an empty string.
        val active = activityList.firstOrNull { it.selected }
        viewModel.getPreviewActivityDetail(active?.miniClassId ?: "")
        viewModel.getPreviewActivityRank(active?.previewActivityId ?: "")
    }

    private fun bindDetail(detail: PreviewActivityDetailResp) {
        // Stored before the info check, so the share and continue buttons use this response even
        // when info is null and the views are left unchanged.
        this.detail = detail
        val info = detail.info ?: return

        mDataBinding.mTvClassName.text = detail.classNameList?.joinToString(" | ") ?: ""
        mDataBinding.mTvDesc1.text = "完成全部${detail.totalLectures}讲课前预习后可上榜，按完成时间排序"
        mDataBinding.mStvRankingStatusTag.text =
            if (detail.completionTime.isNullOrEmpty()) "尚未上榜" else "已上榜"

        // A null finishRank is shown as 0.
        mDataBinding.mTvIngCompletedRank.text = "${this.detail?.finishRank ?: 0}"

        val isEnded = viewModel.isPreviewActivityEnded(info)
        val unfinished = detail.completionTime.isNullOrEmpty()
        val remainingDays = viewModel.calculateRemainingDays(info.endTime)

        // The flag is false only when the activity has ended and completionTime is empty; every
        // other combination passes true.
        mDataBinding.mIvAcyivitiesShare.setInvisible(!isEnded || !unfinished)

        // Four states result: unfinished while running, unfinished after the end, completed while
        // running and completed after the end. Both unfinished ones go to showOngoingLayout, which
        // picks its panel with isEnded.
        if (unfinished) {
            showOngoingLayout(detail, info, isEnded, remainingDays)
        } else {
            showCompletedLayout(detail, info, isEnded, remainingDays)
        }
    }

    private fun showOngoingLayout(
        detail: PreviewActivityDetailResp,
        info: PreviewActivityResp,
        isEnded: Boolean,
        remainingDays: Int
    ) {
        // Hides the completed card and its side icons that an earlier binding may have shown,
        // since both builders work on the same views.
        mDataBinding.mClIngCompletedLayout.gone()
        mDataBinding.mIvLeftYellowIcon.gone()
        mDataBinding.mIvRightYellowIcon.gone()

        mDataBinding.mClIngNoCompletedLayout.setVisible(!isEnded)

        mDataBinding.mClIngEndNoCompletedLayout.setVisible(isEnded)

        // Lecture counts arrive as strings, and null or non-numeric values count as 0. Example: 3
        // of 8 gives 3*100/8 = 37 by integer division, shown as "3/8讲·37%"; a total of 0 gives 0
        // instead of dividing by zero.
        val complete = detail.completedLectures?.toIntOrNull() ?: 0
        val total = detail.totalLectures?.toIntOrNull() ?: 0
        val progress = if (total > 0) complete * 100 / total else 0
        // Both panels get the same text and bar value, so the running and ended variants differ
        // only in which one is visible.
        mDataBinding.mTvProgressValue.text = "${complete}/${total}讲·${progress}%"
        mDataBinding.mTvProgressValue3.text = "${complete}/${total}讲·${progress}%"
        mDataBinding.mProgressBar.setProgress(progress.toFloat())
        mDataBinding.mProgressBar3.setProgress(progress.toFloat())

        mDataBinding.mTvExceedPercent.text = buildExceedSpan(detail.exceedPercent)
        // The point tag and the points wording appear only for a positive point value; otherwise
        // the text gives just the end notice or the remaining days.
        if (isEnded) {
            mDataBinding.mIvPointTag3.setVisible(info.point > 0)
            mDataBinding.mTvRemainDays3.text =
                if (info.point > 0) "本期活动已结束·未获取${info.point}积分" else "本期活动已结束"
        } else {
            mDataBinding.mIvPointTag.setVisible(info.point > 0)
            mDataBinding.mTvRemainDays.text = if (info.point > 0) {
                buildOngoingSpan(remainingDays, info.point)
            } else {
                "活动剩余${remainingDays}天"
            }
        }
    }

    private fun showCompletedLayout(
        detail: PreviewActivityDetailResp,
        info: PreviewActivityResp,
        isEnded: Boolean,
        remainingDays: Int
    ) {
        mDataBinding.mClIngNoCompletedLayout.gone()
        mDataBinding.mClIngEndNoCompletedLayout.gone()
        mDataBinding.mClIngCompletedLayout.visible()
        // The side icons appear only for an ended activity, and below the rank labels switch
        // between a final place and a current finishing position.
        mDataBinding.mIvLeftYellowIcon.setVisible(isEnded)
        mDataBinding.mIvRightYellowIcon.setVisible(isEnded)
        mDataBinding.mTvIngCompletedTime.text = "完成时间：${detail.completionTime ?: ""}"

        // Example: 3 days left and 20 points give "活动剩余3天·20积分已到账" with "20积分" colored; with 0
        // points the plain prefix is shown without a span.
        val statusText =
            if (info.point > 0) buildPointsSpan(if (isEnded) "活动已结束" else "活动剩余${remainingDays}天", info.point)
            else if (isEnded) "活动已结束" else "活动剩余${remainingDays}天"
        mDataBinding.mTvRemainDays2.text = statusText

        if (isEnded) {
            mDataBinding.mTvIngCompletedDesc1.text = "最终第"
            mDataBinding.mTvIngCompletedDesc2.text = "名"
        } else {
            mDataBinding.mTvIngCompletedDesc1.text = "当前第"
            mDataBinding.mTvIngCompletedDesc2.text = "位完成"
        }
        mDataBinding.mTvExceedPercent2.text = buildExceedSpan(detail.exceedPercent)
    }

    private fun buildPointsSpan(prefix: String, point: Int): Spannable {
        val full = "$prefix·${point}积分已到账"
        return buildHighlightSpan(full, point.toString() + "积分")
    }

    private fun buildOngoingSpan(remainingDays: Int, point: Int): Spannable {
        val full = "活动剩余${remainingDays}天·完成全部可得${point}积分"
        return buildHighlightSpan(full, point.toString() + "积分")
    }

    /**
     * A null percent shows as "0%"; the percent string itself is the colored part.
     */
    private fun buildExceedSpan(percent: String?): Spannable {
        val exceed = percent ?: "0%"
        val full = "你已超越$exceed" + "的学生"
        return buildHighlightSpan(full, exceed)
    }

    /**
     * Colors only the first occurrence of coloredText, and returns the text uncolored if it is
     * absent. Example: in "你已超越35%的学生" the match starts at 4, so characters 4 up to 7 (exclusive)
     * get the point color.
     */
    private fun buildHighlightSpan(fullText: String, coloredText: String): Spannable {
        val span = SpannableString(fullText)
        val start = fullText.indexOf(coloredText)
        if (start >= 0) {
            span.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(this, R.color.preview_hd_point_color)),
                start,
                start + coloredText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return span
    }

    /**
     * Scrolls the top strip only when the target sits at or beyond either edge of the visible
     * range, and brings one neighbouring item into view as well.
     */
    private fun scrollTopListTo(position: Int) {
        val layoutManager = mDataBinding.mRvTopActivities.layoutManager as? LinearLayoutManager
        layoutManager ?: return

        val firstVisible = layoutManager.findFirstVisibleItemPosition()
        val lastVisible = layoutManager.findLastVisibleItemPosition()
        // -1 means no children are laid out yet, so there is nothing to measure against.
        if (firstVisible < 0 || lastVisible < 0) return

        // Example: with items 2 to 6 visible, positions 3 to 5 count as in view and nothing
        // scrolls; the edge items 2 and 6 still scroll, since the visible range includes partly
        // shown items.
        val inView = position >= firstVisible + 1 && position < lastVisible
        if (inView) return

        val total = layoutManager.itemCount - 1
        val targetPos: Int
        val toEnd: Boolean
        // Example continued: position 2 targets 1 and aligns it to the start; position 6 targets 7
        // and aligns it to the end, or targets itself if 6 is the last item. Position 0 targets 0.
        if (position <= firstVisible) {
            targetPos = if (position > 0) position - 1 else position
            toEnd = false
        } else if (position >= lastVisible) {
            targetPos = if (position < total) position + 1 else position
            toEnd = true
        } else {
            return
        }

        // toEnd chooses which edge of the strip the target item is aligned to.
        val smoothScroller = object : LinearSmoothScroller(this) {
            override fun getHorizontalSnapPreference(): Int =
                if (toEnd) LinearSmoothScroller.SNAP_TO_END else LinearSmoothScroller.SNAP_TO_START
        }.apply {
            targetPosition = targetPos
        }
        layoutManager.startSmoothScroll(smoothScroller)
    }

    private val clickListener = object : OnSingleClickListener() {
        override fun onSingleClick(view: View?) {
            // These ids come from the layout; the binding field ivBack corresponds to iv_back.
            when (view?.id) {
                R.id.iv_back -> finish()
                R.id.mIvAcyivitiesRules -> {
                    val dialog = PreviewHdRulesDialog.newInstance()
                    dialog.show(supportFragmentManager, "PreviewHdRulesDialog")
                }
                R.id.mIvAcyivitiesShare -> {
                    // detail is passed as it stands, so it is null until the first detail
                    // response.
                    val dialog = PreviewHdShareDialog.newInstance(detail)
                    dialog.show(supportFragmentManager, "PreviewHdShareDialog")
                }
                R.id.mTvContinutePreview -> {
                    // Opens the course material list in preview mode with ids from the loaded
                    // detail, or empty strings when none is loaded, and then closes this page.
                    CourseMaterialListActivity.start(
                        this@PreviewHdDetailActivity,
                        "PREVIEW",
                        detail?.miniClassCourseId ?: "",
                        detail?.contractProductId ?: ""
                    )
                    finish()
                }
                R.id.mIvSorllMoreRank -> {
                    val lm = mDataBinding.mRvRanking.layoutManager as? LinearLayoutManager
                        ?: return
                    // Viewport height without padding, so one tap advances by one screen of rows.
                    val recyclerViewHeight = mDataBinding.mRvRanking.height -
                            mDataBinding.mRvRanking.paddingTop -
                            mDataBinding.mRvRanking.paddingBottom
                    if (recyclerViewHeight > 0) {
                        // 按视口高度滚动
                        mDataBinding.mRvRanking.smoothScrollBy(0, recyclerViewHeight)
                    } else {
                        // Fallback: scroll forward by the number of visible items
                        val needScrollLastPosition = lm.findLastVisibleItemPosition()
                        val needScrollFirstPosition = lm.findFirstVisibleItemPosition()
                        // Used when the list has no measured height. Example: rows 0 to 5 visible
                        // give count 5 and a scroll to position 5; when last does not exceed
                        // first, the step is one row.
                        val count = if (needScrollLastPosition > needScrollFirstPosition) {
                            needScrollLastPosition - needScrollFirstPosition
                        } else {
                            1
                        }
                        mDataBinding.mRvRanking.smoothScrollToPosition(needScrollFirstPosition + count)
                    }
                }
            }
        }

    }
}
