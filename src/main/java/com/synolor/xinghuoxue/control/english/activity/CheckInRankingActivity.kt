/*
 * Shows a check-in leaderboard for one course. The student picks a lecture, a scope (one lecture
 * or the whole class) and a read mode (text or word), and the screen fetches the matching
 * leaderboard and highlights the logged-in student's own entry. Control runs from initializeViews
 * to loadLectureList. Its success selects the first lecture and calls selectCurrentLecture, which
 * sets the read tabs and readMode before loadRanking sends one of four requests. Every successful
 * request ends in showRankingList and then updateMyRankingView. The fields rankingTabType,
 * rankingScope, readMode and courseId are read when a request is built, so they must be set before
 * loadRanking runs; myRank and myReadCount are read later by the share dialog.
 */
package com.synolor.xinghuoxue.control.english.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.ft.sdk.FTAutoTrack
import com.synolor.common.base.view.fragment.BaseDialogFragment
import com.synolor.common.basenew.activity.CommonDataBindingActivity
import com.synolor.common.basenew.adapter.CommomRvBindingAdapter
import com.synolor.common.biz.user.AccountManager
import com.synolor.common.network.bean.gf.CourseInfoParmas
import com.synolor.common.network.bean.gf.RankingClassParmas
import com.synolor.common.network.bean.gf.RankingLectureBean
import com.synolor.common.network.bean.gf.RankingLectureParmas
import com.synolor.common.network.bean.gf.RankingListInfoBean
import com.synolor.common.network.retrofit.BaseGfSubscriber
import com.synolor.common.network.retrofit.KRetrofitGf
import com.synolor.common.util.CommonUtils
import com.synolor.common.util.XToast
import com.synolor.common.util.ext.invisible
import com.synolor.common.util.ext.visible
import com.synolor.framework.widget.OnSingleClickListener
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.english.adapter.RankingLectureAdapter
import com.synolor.xinghuoxue.control.english.adapter.RankingListAdapter
import com.synolor.xinghuoxue.control.english.dialog.RankingRulesDialog
import com.synolor.xinghuoxue.control.english.dialog.RankingSharePosterDialog
import com.synolor.xinghuoxue.databinding.ActivityCheckInRankingBinding

/**
 * All view access goes through mDataBinding, typed by the binding generated for the layout that
 * getDataBindingLayoutId returns.
 */
class CheckInRankingActivity : CommonDataBindingActivity<ActivityCheckInRankingBinding>() {
    companion object {
        /**
         * These values are only compared against rankingTabType; the scope actually sent to the
         * server comes from rankingScope.
         */
        const val LECTURE_TAB_TYPE = 0 //听课tab
        const val CLASS_TAB_TYPE = 1 //班级tab

        /**
         * These values are stored in readMode and also passed unchanged to the share poster
         * dialog.
         */
        const val TEXT_TAB_TYPE = 0 //课文tab
        const val WORD_TAB_TYPE = 1 //单词tab

        @JvmStatic
        fun start(context: Context, courseInfoParmas: CourseInfoParmas?) {
            val intent = Intent(context, CheckInRankingActivity::class.java)
            intent.putExtra("courseInfoParmas", courseInfoParmas)
            context.startActivity(intent)
        }
    }

    private var courseInfo: CourseInfoParmas? = null

    private var rankingTabType = LECTURE_TAB_TYPE //当前排行榜tab的类型   听课/班级
    /**
     * selectCurrentLecture re-derives this from rankingTabType, and loadRanking branches on it.
     */
    private var rankingScope =
        0 //当前排行榜范围  rankingScope 0表示lecture_course(1.按单次听课计算排名) 1 表示 lecture_bind_class(按班级上课）
    private var readMode = TEXT_TAB_TYPE //课文/单词
    private var lectureAdapter: RankingLectureAdapter? = null
    private var rankingListAdapter: RankingListAdapter? = null
    /**
     * This is written only when the student's own entry has a positive read count; the share
     * dialog receives it as shown.
     */
    private var myReadCount = 0

    private val lectureList: MutableList<RankingLectureBean> = ArrayList()
    /**
     * Only the per-lecture leaderboard requests use this; the class requests are keyed by the mini
     * class id instead.
     */
    private var courseId = "" //选中听课作为scope 时，当前选中课程的id
    private val rankingItems: MutableList<RankingListInfoBean> = ArrayList()
    /**
     * A value of -1 means "not ranked", and the share dialog is told whether a rank exists by
     * comparing against it.
     */
    private var myRank = -1 //我的排行

    /**
     * This stays 1 until a lecture is selected; it is then copied from the lecture and passed to
     * the share dialog.
     */
    private var courseNum = 1

    override fun getStatisticTag(): String {
        return "CheckInRankingActivity"
    }

    override fun getDataBindingLayoutId(): Int {
        return R.layout.activity_check_in_ranking
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The cast is nullable, so when the extra is missing, courseInfo stays null and the later
        // requests send empty ids.
        courseInfo = intent.getSerializableExtra("courseInfoParmas") as CourseInfoParmas?
    }

    override fun initializeViews() {
        mDataBinding.mRvLecture.layoutManager = LinearLayoutManager(this)
        lectureAdapter = RankingLectureAdapter(this, lectureList)
        mDataBinding.mRvLecture.adapter = lectureAdapter
        rankingListAdapter = RankingListAdapter(this, rankingItems)
        mDataBinding.mRvList.adapter = rankingListAdapter
        // Both adapters are attached before loading starts, so the notifyDataSetChanged calls in
        // the network callbacks reach them.
        loadData()
    }

    override fun isContentFillStatusbar(): Boolean {
        return true
    }

    override fun isCutoutEnable(): Boolean {
        return true
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun setViewListeners() {
        // Switching tabs sets the tab and scope, then re-runs selection with isClick true, so a
        // lecture offering both modes keeps the current readMode.
        mDataBinding.mRankingTypeTabView.lectureTabView.setOnClickListener { v ->
            FTAutoTrack.trackViewOnClick(v)
            mDataBinding.mRankingTypeTabView.updateTab(true)
            rankingTabType = LECTURE_TAB_TYPE
            mDataBinding.mRvLecture.setVisibility(View.VISIBLE)
            rankingScope = 0
            selectCurrentLecture(true)
        }
        mDataBinding.mRankingTypeTabView.classView.setOnClickListener { v ->
            FTAutoTrack.trackViewOnClick(v)
            mDataBinding.mRankingTypeTabView.updateTab(false)
            rankingTabType = CLASS_TAB_TYPE
            // The lecture list is hidden for the class scope, but the selected lecture still
            // decides courseNum, which read tabs are visible and whether any ranking loads.
            mDataBinding.mRvLecture.setVisibility(View.GONE)
            rankingScope = 1
            selectCurrentLecture(true)
        }
        // Because of the safe call, no listener is attached if lectureAdapter has not been created
        // yet.
        lectureAdapter?.setOnItemClickListener(object : CommomRvBindingAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                // Clicking the item that is already selected does nothing; for example, with item
                // 2 selected, a click on item 2 sends no request.
                val selectIndex = lectureList.indexOfFirst { item -> item.isSelected }
                if (selectIndex != position) {
                    lectureAdapter?.setNeedAnimate(true)
                    // After this loop exactly one item, the clicked one, is selected.
                    lectureList.forEachIndexed { index, item ->
                        item.isSelected = index == position
                    }
                    lectureAdapter?.notifyDataSetChanged()
                    selectCurrentLecture(true)
                }
            }

        })
        mDataBinding.mBack.setOnClickListener(singleClickListener);
        mDataBinding.mIvTextRead.setOnClickListener(singleClickListener);
        mDataBinding.mIvWordRead.setOnClickListener(singleClickListener);
        mDataBinding.mRulesDesc.setOnClickListener(singleClickListener);
        mDataBinding.mShareView.setOnClickListener(singleClickListener)
    }

    private fun loadData() {
        loadLectureList()
    }

    /**
     * @param isClick 是否由点击触发
     */
    private fun selectCurrentLecture(isClick: Boolean = false) {
        // When no lecture is selected, for example because the list is empty, this method changes
        // nothing.
        var selectIndex = lectureList.indexOfFirst { item -> item.isSelected }
        if (selectIndex >= 0) {
            val lectureBean = lectureList.get(selectIndex)
            courseNum = lectureBean.courseNum
            // For a lecture still waiting for class, the list is cleared, the read tabs and share
            // icon are hidden and no ranking request is made.
            if (lectureBean.courseStudentStatus == "WAIT_FOR_CLASS") {
                showEmptyView()
                mDataBinding.mIvTextRead.visibility = View.GONE
                mDataBinding.mIvWordRead.visibility = View.GONE
                mDataBinding.mShareIvView.visibility = View.INVISIBLE

                setMyRankingVisible(false)
                rankingItems.clear()
                rankingListAdapter?.notifyDataSetChanged()
            } else {
                if (lectureBean.hasSentenceRead) {
                    mDataBinding.mIvTextRead.visible()
                } else {
                    mDataBinding.mIvTextRead.invisible()
                }
                if (lectureBean.hasWordRead) {
                    mDataBinding.mIvWordRead.visible()
                } else {
                    mDataBinding.mIvWordRead.invisible()
                }
            }
            rankingScope = if (rankingTabType == LECTURE_TAB_TYPE) {
                0
            } else {
                1
            }
            courseId = lectureBean.miniClassCourseId
            // When both modes exist, only the first, non-click call resets to text; click-driven
            // calls keep the user's choice.
            if (lectureBean.hasSentenceRead && lectureBean.hasWordRead) {
                if (!isClick) {
                    readMode = TEXT_TAB_TYPE
                    updateReadTabImages(true)
                }

            }
            // Lectures with a single mode force that mode whatever isClick is; for example, a
            // word-only lecture sets readMode to WORD_TAB_TYPE and selects the word tab image.
            if (lectureBean.hasSentenceRead && !lectureBean.hasWordRead) {
                readMode = TEXT_TAB_TYPE
                updateReadTabImages(true)
            }
            if (!lectureBean.hasSentenceRead && lectureBean.hasWordRead) {
                readMode = WORD_TAB_TYPE
                updateReadTabImages(false)
            }
            if (lectureBean.courseStudentStatus != "WAIT_FOR_CLASS") {
                loadRanking()
            }
        }

    }

    /**
     * One listener dispatches by view id for the back button, both read tabs, the rules text and
     * the share button.
     */
    private val singleClickListener: OnSingleClickListener = object : OnSingleClickListener(){
        override fun onSingleClick(view: View?) {
            FTAutoTrack.trackViewOnClick(javaClass, view)
            when (view?.id) {
                R.id.mBack -> {//返回
                    finish()
                }
                R.id.mIvTextRead -> {//课文tab
                    readMode = TEXT_TAB_TYPE
                    updateReadTabImages(true)
                    // The tab is set first so that selectCurrentLecture, called with isClick true,
                    // keeps this readMode and loads the matching leaderboard.
                    selectCurrentLecture(true)
                }
                R.id.mIvWordRead -> {//单词tab
                    readMode = WORD_TAB_TYPE
                    updateReadTabImages(false)
                    selectCurrentLecture(true)
                }
                R.id.mRulesDesc -> {//规则说明
                    val fragment: BaseDialogFragment = RankingRulesDialog()
                    fragment.show(supportFragmentManager, "RankingRulesDialog")
                }
                R.id.mShareView -> {//分享排名
                    // The dialog gets the values current at the moment of the click, with the mini
                    // class name falling back to an empty string when courseInfo or the name is
                    // null.
                    var fragment: BaseDialogFragment = RankingSharePosterDialog(
                        this@CheckInRankingActivity,courseInfo?.miniClassName?:"",
                        courseNum,
                        rankingScope, readMode,
                        myRank, myReadCount,
                        myRank != -1
                    )
                    fragment.show(supportFragmentManager, "RankingSharePosterDialog")
                }
            }

        }

    }

    /**
     * Showing reveals both the container and the item but hides the item's divider; hiding
     * collapses both with GONE.
     */
    private fun setMyRankingVisible(isVisible: Boolean) {
        if (isVisible) {
            mDataBinding.mMyRankingView.visibility = View.VISIBLE
            mDataBinding.mMyRankingItemView.root.visibility = View.VISIBLE
            mDataBinding.mMyRankingItemView.mViewDivider.visibility = View.GONE
        } else {
            mDataBinding.mMyRankingItemView.root.visibility = View.GONE
            mDataBinding.mMyRankingView.visibility = View.GONE
        }
    }

    private fun updateMyRankingView() {
        // The student's own entry is found by matching the login student's xhBossID against each
        // item's studentId, and the first match wins.
        val mine_student_id = AccountManager.getInstance().loginStudent.xhBossID
        val mine_student_name = AccountManager.getInstance().loginStudent.name
        val ranking = rankingItems.firstOrNull { item -> item.studentId == mine_student_id }
        //设置用户名
        mDataBinding.mMyRankingItemView.mTvWordReadCount.isSelected = true
        mDataBinding.mMyRankingItemView.mTvStudentName.isSelected = true
        // Names are cut to five characters plus an ellipsis; for example, a 7-character name shows
        // its first 5 characters and "...", while a 5-character name shows in full.
        if (mine_student_name.length > 5) {
            mDataBinding.mMyRankingItemView.mTvStudentName.text =
                mine_student_name.substring(0, 5) + "..."
        } else {
            mDataBinding.mMyRankingItemView.mTvStudentName.text = mine_student_name
        }
        if (ranking != null) {
            setMyRankingVisible(true)
            //显示头像
            mDataBinding.mMyRankingItemView.mAvatar
                .setImageResource(CommonUtils.getAvatar(ranking.image.toInt()))
            //显示跟读次数
            mDataBinding.mMyRankingItemView.mTvWordReadCount.text =
                ranking.readCount.toString() + "次"
            // Only a positive read count counts as ranked: the share icon appears and myRank and
            // myReadCount are updated.
            if (ranking.readCount > 0) {
                mDataBinding.mShareIvView.visibility = View.VISIBLE
                myRank = ranking.rank
                myReadCount = ranking.readCount
                // Ranks 1 to 3 use an image badge and an avatar border; any other rank, say 7,
                // shows the text "7" with the border invisible.
                when (ranking.rank) {
                    1 -> {
                        mDataBinding.mMyRankingItemView.mIvPlaceTag.visibility = View.VISIBLE
                        mDataBinding.mMyRankingItemView.mIvAvatarBorder.visibility =
                            View.VISIBLE
                        mDataBinding.mMyRankingItemView.mTvPlaceTag.visibility = View.GONE
                        mDataBinding.mMyRankingItemView.mTvNoInRanking.visibility = View.GONE
                        //显示排名为数字1
                        mDataBinding.mMyRankingItemView.mIvPlaceTag
                            .setImageResource(R.drawable.ranking_firse_place_num)
                        //设置头像边框
                        mDataBinding.mMyRankingItemView.mIvAvatarBorder
                            .setImageResource(R.drawable.ranking_firse_place_border)
                    }
                    2 -> {
                        mDataBinding.mMyRankingItemView.mIvPlaceTag.visibility = View.VISIBLE
                        mDataBinding.mMyRankingItemView.mIvAvatarBorder.visibility =
                            View.VISIBLE
                        mDataBinding.mMyRankingItemView.mTvPlaceTag.visibility = View.GONE
                        mDataBinding.mMyRankingItemView.mTvNoInRanking.visibility = View.GONE
                        //显示排名为数字2
                        mDataBinding.mMyRankingItemView.mIvPlaceTag
                            .setImageResource(R.drawable.ranking_second_place_num)
                        //设置头像边框
                        mDataBinding.mMyRankingItemView.mIvAvatarBorder
                            .setImageResource(R.drawable.ranking_second_place_border)
                    }
                    3 -> {
                        mDataBinding.mMyRankingItemView.mIvPlaceTag.visibility = View.VISIBLE
                        mDataBinding.mMyRankingItemView.mIvAvatarBorder.visibility =
                            View.VISIBLE
                        mDataBinding.mMyRankingItemView.mTvPlaceTag.visibility = View.GONE
                        mDataBinding.mMyRankingItemView.mTvNoInRanking.visibility = View.GONE
                        //显示排名为数字3
                        mDataBinding.mMyRankingItemView.mIvPlaceTag
                            .setImageResource(R.drawable.ranking_third_place_num)
                        //设置头像边框
                        mDataBinding.mMyRankingItemView.mIvAvatarBorder
                            .setImageResource(R.drawable.ranking_third_place_border)
                    }
                    else -> {
                        mDataBinding.mMyRankingItemView.mIvPlaceTag.visibility = View.GONE
                        mDataBinding.mMyRankingItemView.mIvAvatarBorder.visibility =
                            View.INVISIBLE
                        mDataBinding.mMyRankingItemView.mTvPlaceTag.visibility = View.VISIBLE
                        mDataBinding.mMyRankingItemView.mTvNoInRanking.visibility = View.GONE
                        //显示排名为数字N
                        mDataBinding.mMyRankingItemView.mTvPlaceTag.text =
                            ranking.rank.toString()
                    }
                }
            } else {
                // A student who is listed but has zero reads shows the not-in-ranking label, and
                // myRank is reset so that sharing reports no rank.
                myRank = -1
                mDataBinding.mMyRankingItemView.mIvPlaceTag.visibility = View.GONE
                mDataBinding.mMyRankingItemView.mIvAvatarBorder.visibility = View.INVISIBLE
                mDataBinding.mMyRankingItemView.mTvPlaceTag.visibility = View.GONE
                mDataBinding.mMyRankingItemView.mTvNoInRanking.visibility = View.VISIBLE
                mDataBinding.mShareIvView.visibility = View.INVISIBLE
            }
        } else {
            // When the student is not in the list at all, the whole own-ranking row is hidden and
            // the share icon is hidden too.
            myRank = -1
            mDataBinding.mShareIvView.visibility = View.INVISIBLE
            setMyRankingVisible(false)
        }
    }

    /**
     * Exactly one of the two tab images is in its selected state after this call.
     */
    private fun updateReadTabImages(isSelectTextRead: Boolean) {
        if (isSelectTextRead) {
            mDataBinding.mIvTextRead.setImageResource(R.drawable.tab_text_read_selected)
            mDataBinding.mIvWordRead.setImageResource(R.drawable.tab_word_read_normal)
        } else {
            mDataBinding.mIvTextRead.setImageResource(R.drawable.tab_text_read_normal)
            mDataBinding.mIvWordRead.setImageResource(R.drawable.tab_word_read_selected)
        }
    }

    /**
     * With an empty desc, the existing empty text is kept.
     */
    private fun showEmptyView(desc: String = "") {
        mDataBinding.ivEmpty.visibility = View.VISIBLE
        mDataBinding.tvEmpty.visibility = View.VISIBLE
        mDataBinding.mRvList.visibility = View.GONE

        if (desc.isNotEmpty())
            mDataBinding.tvEmpty.text = desc
    }

    private fun hideEmptyView() {
        mDataBinding.ivEmpty.visibility = View.GONE
        mDataBinding.tvEmpty.visibility = View.GONE
        mDataBinding.mRvList.visibility = View.VISIBLE
    }

    /**
     * The list is cleared before the request. On failure only a toast is shown, so the list stays
     * empty and no ranking is loaded.
     */
    private fun loadLectureList() {
        lectureList.clear()

        addRetrofitSubscriber(KRetrofitGf.subscriberGf(KRetrofitGf.getInstance().gfXiaoHttpsService.offlineCourseApi.getMiniClassCourseDetailListAPI(courseInfo?.contractProductId
                ?: ""),
            object : BaseGfSubscriber<List<RankingLectureBean>?>() {
                override fun onNewFailed(
                    errCode: Int,
                    msg: String,
                    data: List<RankingLectureBean>?,
                    hasShowToast: Boolean
                ) {
                    XToast.show(this@CheckInRankingActivity, msg, null)
                }

                override fun onNewSuccess(data: List<RankingLectureBean>?) {
                    // A null or empty response leaves the screen unchanged, with no lecture
                    // selected and no ranking request.
                    if (data != null && data.isNotEmpty()) {
                        for (item in data) {
                            // Lectures with neither word nor sentence reading are dropped from the
                            // list.
                            if (item.hasWordRead || item.hasSentenceRead) {
                                lectureList.add(item)
                            }
                        }
                        if (lectureList.isNotEmpty()) {
                            // The first kept lecture is selected, and selectCurrentLecture runs
                            // with isClick false, so a lecture offering both modes starts on text.
                            lectureList.get(0).isSelected = true
                        }
                        lectureAdapter?.notifyDataSetChanged()
                        selectCurrentLecture()
                    }
                }
            }))
    }

    /**
     * Four cases: scope 0 with text loads course sentences, scope 0 with word loads course words,
     * scope 1 with text loads class sentences, and scope 1 with word loads class words.
     */
    private fun loadRanking() {
        if (rankingScope == 0) {
            if (readMode == TEXT_TAB_TYPE) {
                loadCourseSentenceRanking()
            } else {
                loadCourseWordRanking()
            }
        } else {
            if (readMode == TEXT_TAB_TYPE) {
                loadClassSentenceRanking()
            } else {
                loadClassWordRanking()
            }
        }
    }

    private fun loadClassSentenceRanking() {
        // Class leaderboards are keyed only by the mini class id, so the selected lecture does not
        // change the request itself.
        val parmas = RankingClassParmas(courseInfo?.miniClassId ?: "")
        addRetrofitSubscriber(
            KRetrofitGf.subscriberGf(
                KRetrofitGf.getInstance().gfXiaoHttpsService.offlineCourseApi.getClassSentenceLeaderboardAPI(parmas),
                object : BaseGfSubscriber<List<RankingListInfoBean>?>() {
                    override fun onNewFailed(
                        errCode: Int,
                        msg: String,
                        data: List<RankingListInfoBean>?,
                        hasShowToast: Boolean
                    ) {
                        XToast.show(this@CheckInRankingActivity, msg, null)
                        // On failure the message replaces the empty text and the list is hidden,
                        // but rankingItems and the own-ranking row keep their previous contents.
                        showEmptyView(msg)
                    }

                    override fun onNewSuccess(data: List<RankingListInfoBean>?) {
                        showRankingList(data)
                    }
                })
        )
    }

    /**
     * This mirrors loadClassSentenceRanking but calls the class word leaderboard; the success path
     * is the same.
     */
    private fun loadClassWordRanking() {
        val parmas = RankingClassParmas(courseInfo?.miniClassId ?: "")
        addRetrofitSubscriber(
            KRetrofitGf.subscriberGf(
                KRetrofitGf.getInstance().gfXiaoHttpsService.offlineCourseApi.getClassWordLeaderboardAPI(parmas),
                object : BaseGfSubscriber<List<RankingListInfoBean>?>() {
                    override fun onNewFailed(
                        errCode: Int,
                        msg: String,
                        data: List<RankingListInfoBean>?,
                        hasShowToast: Boolean
                    ) {
                        XToast.show(this@CheckInRankingActivity, msg, null)
                        showEmptyView(msg)
                    }

                    override fun onNewSuccess(data: List<RankingListInfoBean>?) {
                        showRankingList(data)
                    }
                })
        )
    }

    private fun loadCourseSentenceRanking() {
        // Per-lecture leaderboards are keyed by courseId, which selectCurrentLecture copied from
        // the selected lecture.
        val parmas = RankingLectureParmas(courseId)
        addRetrofitSubscriber(
            KRetrofitGf.subscriberGf(
                KRetrofitGf.getInstance().gfXiaoHttpsService.offlineCourseApi.getCourseSentenceLeaderboardAPI(parmas),
                object : BaseGfSubscriber<List<RankingListInfoBean>?>() {
                    override fun onNewFailed(
                        errCode: Int,
                        msg: String,
                        data: List<RankingListInfoBean>?,
                        hasShowToast: Boolean
                    ) {
                        XToast.show(this@CheckInRankingActivity, msg, null)
                        showEmptyView(msg)
                    }

                    override fun onNewSuccess(data: List<RankingListInfoBean>?) {
                        showRankingList(data)
                    }
                })
        )
    }

    /**
     * This mirrors loadCourseSentenceRanking but calls the course word leaderboard for the same
     * courseId.
     */
    private fun loadCourseWordRanking() {
        val parmas = RankingLectureParmas(courseId)
        addRetrofitSubscriber(
            KRetrofitGf.subscriberGf(
                KRetrofitGf.getInstance().gfXiaoHttpsService.offlineCourseApi.getCourseWordLeaderboardAPI(parmas),
                object : BaseGfSubscriber<List<RankingListInfoBean>?>() {
                    override fun onNewFailed(
                        errCode: Int,
                        msg: String,
                        data: List<RankingListInfoBean>?,
                        hasShowToast: Boolean
                    ) {
                        XToast.show(this@CheckInRankingActivity, msg, null)
                        showEmptyView(msg)
                    }

                    override fun onNewSuccess(data: List<RankingListInfoBean>?) {
                        showRankingList(data)
                    }
                })
        )
    }

    /**
     * On data, each item's readCount is overwritten in place from the counter that matches
     * readMode. For example, in text mode an item with sentenceReadCount 12 and wordReadCount 3
     * gets readCount 12. The list is then replaced and the own-ranking row refreshed. Null or
     * empty data shows the empty view without clearing rankingItems or updating the own row.
     */
    private fun showRankingList(data: List<RankingListInfoBean>?) {
        if (data != null && data.isNotEmpty()) {
            rankingItems.clear()
            hideEmptyView()
            for (item in data) {
                if (readMode == TEXT_TAB_TYPE) {
                    item.readCount = item.sentenceReadCount
                } else {
                    item.readCount = item.wordReadCount
                }
            }
            rankingItems.addAll(data)
            rankingListAdapter?.notifyDataSetChanged()
            updateMyRankingView()
        } else {
            showEmptyView("暂无排名")
        }
    }
}
