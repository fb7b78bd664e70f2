/*
 * Shows the signed-in user's courses in a pull-to-refresh list, filtered on the device by study
 * status, grade and subject. onResume and login call loadCurriculumList. Its callback stores the
 * response, routes through changePageState to the loading, error, success or empty view, then has
 * updateFilterOptions rebuild the grade and subject choices. The three filter tabs share one
 * drop-down grid backed by mSelectionItems. Picking an item updates the mCurrentSelected fields,
 * hides the panel and reruns showSuccessView, which filters the stored response again with no new
 * request. The three selections survive recreation through onSaveInstanceState and initData.
 */
package com.synolor.xinghuoxue.control.curriculum.mine

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.RotateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ft.sdk.FTAutoTrack
import com.synolor.common.base.view.activity.CommonActivity
import com.synolor.common.biz.user.AccountManager
import com.synolor.common.biz.user.view.login.LoginActivity
import com.synolor.common.network.bean.response.curriculum.mine.CurriculumGrade
import com.synolor.common.network.bean.response.curriculum.mine.MyCurriculum
import com.synolor.common.network.bean.response.curriculum.mine.MyCurriculumList
import com.synolor.common.network.bean.response.user.Subject
import com.synolor.common.network.retrofit.BaseSubscriber
import com.synolor.common.network.retrofit.KRetrofit
import com.synolor.common.network.retrofit.api.BaseNewSubscriber
import com.synolor.common.util.ext.gone
import com.synolor.common.util.ext.isVisible
import com.synolor.common.util.ext.visible
import com.synolor.common.widget.pulltorefresh.XListView
import com.synolor.framework.base.view.IPageState
import com.synolor.framework.util.DisplayUtil
import com.synolor.framework.util.ViewUtil
import com.synolor.framework.widget.OnSingleClickListener
import com.synolor.framework.widget.recyclerview.BaseRecyclerAdapter
import com.synolor.xinghuoxue.R

/**
 * Views are looked up through the top-level find* helpers on every use rather than held in fields.
 */
class MyCurriculumActivity : CommonActivity() {

    /**
     * Last successful response. A failed reload does not clear it, so filtering and the filter
     * tabs keep using it until a later success replaces it.
     */
    private var curriculumList: MyCurriculumList? = null
    /**
     * Output of filterCurriculums over curriculumList. It is rebuilt every time
     * refreshCurriculumList runs and stays null until the first success view.
     */
    private var filteredCurriculums: ArrayList<MyCurriculum>? = null
    private var curriculumAdapter: MyCurriculumAdapter? = null
    /**
     * Kept so each load can unsubscribe the previous request before starting its own.
     */
    private var curriculumSubscriber: BaseNewSubscriber<MyCurriculumList>? = null

    @IPageState.PageState
    protected var mPageState: Int? = null
    protected var mSelectionAdapter: MyCurriculumSelectionAdapter? = null
    /**
     * lateinit: initData must assign the status, subject and grade selections before any load,
     * bind or save reads them.
     */
    protected lateinit var mCurrentSelectedGrade: CurriculumGrade
    protected lateinit var mCurrentSelectedStatus: String
    /**
     * Fixed status choices added in initData, in display order: all, unfinished, finished.
     */
    protected val mStatusList: ArrayList<String> = ArrayList()
    protected lateinit var mCurrentSelectedSubject: Subject
    /**
     * Name lists shown in the subject and grade panels. They stay empty until updateFilterOptions
     * fills them from a response, and an empty list makes its toggle return without opening
     * anything.
     */
    protected val mSubjectList: ArrayList<String> = ArrayList()
    protected val mGradeList: ArrayList<String> = ArrayList()
    /**
     * Which panel (a SELECTION_POS_* value) the drop-down was last opened for, starting at -1.
     * updateSelectionTabs uses it to reset the old tab, and the grid adapter uses it to decide
     * which selection an item is compared against.
     */
    protected var mCurrentShowingSelectionPos = -1
    /**
     * Backing list shared with mSelectionAdapter. Switching panels clears and refills it in place
     * instead of creating a new list.
     */
    private var mSelectionItems = ObservableArrayList<String>()

    /**
     * Loaded from anim resources on first access; setViewListeners touches both when it attaches
     * their listeners.
     */
    private val enterAnimation: Animation by lazy { loadEnterAnimation(this) }
    private val exitAnimation: Animation by lazy { loadExitAnimation(this) }

    override fun getStatisticTag(): String {
        return StatisticPage.MY_CURRICULUM.toString()
    }

    override fun getContentViewId(): Int {
        return R.layout.my_curriculum_v2_activity
    }

    /**
     * Without saved state, all three filters start as the "all" entry with id -1. Otherwise the
     * saved values are restored, and a missing key falls back to that same entry.
     */
    override fun initData(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            mCurrentSelectedStatus =
                FILTER_TEXT_NO_LIMITED
            mCurrentSelectedSubject =
                Subject(
                    FILTER_ID_NO_LIMITED,
                    FILTER_TEXT_NO_LIMITED
                )
            mCurrentSelectedGrade =
                CurriculumGrade(
                    FILTER_ID_NO_LIMITED,
                    FILTER_TEXT_NO_LIMITED
                )
        } else {
            mCurrentSelectedStatus =
                savedInstanceState.getString(
                    KEY_CURRENT_STATUS,
                    FILTER_TEXT_NO_LIMITED
                )
            mCurrentSelectedSubject =
                savedInstanceState.getParcelable(KEY_CURRENT_SUBJECT)
                    ?: Subject(
                        FILTER_ID_NO_LIMITED,
                        FILTER_TEXT_NO_LIMITED
                    )
            mCurrentSelectedGrade =
                savedInstanceState.getParcelable(KEY_CURRENT_GRADE)
                    ?: CurriculumGrade(
                        FILTER_ID_NO_LIMITED,
                        FILTER_TEXT_NO_LIMITED
                    )
        }
        // The status list is appended here on every initData call; the order added is the order
        // the grid shows.
        mStatusList.add(FILTER_TEXT_NO_LIMITED)
        mStatusList.add(FILTER_TEXT_STATUS_UNFINISH)
        mStatusList.add(FILTER_TEXT_STATUS_FINISHED)
    }

    override fun setViewListeners() {
        // Every clickable view uses the one clickListener, which tells views apart by comparing
        // the clicked view with each looked-up view.
        findActionBar(this).leftImageView.setOnClickListener(clickListener)
        findSelectionBg(this).setOnClickListener(clickListener)
        findCourseStatusSelectedLl(this).setOnClickListener(clickListener)
        findSubjectSelectedLl(this).setOnClickListener(clickListener)
        findGradeSelectedLl(this).setOnClickListener(clickListener)
        findNotLoginTipsView(this).buttonTextView.setOnClickListener(clickListener)
        //动画监听
        enterAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                if (isAlive) {
                    findSelectionBg(this@MyCurriculumActivity).clearAnimation()
                    // Fades the dimmed background in over 200 ms while the panel slides in.
                    // fillAfter keeps it opaque afterward.
                    findSelectionBg(this@MyCurriculumActivity).animation = AlphaAnimation(0F, 1F).apply {
                        duration = 200
                        fillAfter = true
                    }
                    findSelectionBg(this@MyCurriculumActivity).animate().start()
                    // Container alpha is reset to 1 at the start of every entry animation.
                    findSelectionContainerFl(this@MyCurriculumActivity).alpha = 1.0F
                }
            }

            override fun onAnimationEnd(animation: Animation) {

            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })
        exitAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                if (isAlive) {
                    findSelectionBg(this@MyCurriculumActivity).clearAnimation()
                    // Mirror of the entry fade: the background goes from opaque to transparent
                    // over 200 ms while the panel slides out.
                    findSelectionBg(this@MyCurriculumActivity).animation = AlphaAnimation(1F, 0F).apply {
                        duration = 200
                        fillAfter = true
                    }
                    findSelectionBg(this@MyCurriculumActivity).animate().start()
                }
            }

            override fun onAnimationEnd(animation: Animation) {
                if (isAlive) {
                    // The container is hidden only when the slide-out ends, so the exit animation
                    // stays visible while it runs.
                    findSelectionContainerFl(this@MyCurriculumActivity).gone()
                }
            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })
        // fillAfter holds the grid at each animation's last frame instead of snapping back to its
        // layout position.
        enterAnimation.fillAfter = true
        exitAnimation.fillAfter = true
        // The panel starts hidden. The toggles read the container's visibility to choose between
        // opening, switching and closing.
        findSelectionContainerFl(this).gone()
    }

    override fun hasFragment(): Boolean {
        return false
    }

    override fun initializeViews() {
        // Pull-down calls refreshListener, which reloads. Load-more stays off because each load
        // fetches the whole list in one request.
        findMyCurriculumListView(this).setPullRefreshEnable(true)
        findMyCurriculumListView(this).setPullLoadEnable(false, false)
        findMyCurriculumListView(this).setXListViewListener(refreshListener)
        findMyCurriculumListView(this).setNoMoreHintTopPadding(8.5F)
        findNotLoginTipsView(this).setData(
            R.drawable.tips_not_login_not_task,
            getString(R.string.my_curriculum_login_tips),
            getString(R.string.not_login_button_tips)
        )
    }

    /**
     * 展示正常的界面的时候所应该做的事情
     */
    private fun showSuccessView() {
        // Filters curriculumList with the current selections before choosing a view. A non-empty
        // result shows the list and returns early. A null or empty result falls through to the
        // empty state.
        findMyCurriculumListView(this).stopRefresh()
        refreshCurriculumList()
        filteredCurriculums?.run {
            if (isNotEmpty()) {
                findCommonTipsView(this@MyCurriculumActivity).gone()
                findGifTipsView(this@MyCurriculumActivity).hide()
                findMyCurriculumListView(this@MyCurriculumActivity).visible()
                return
            }
        }
        // Sets state 2 directly and then shows the empty view, which gives the same result as
        // changePageState(2).
        mPageState = 2
        showEmptyView()
    }

    /**
     * 展示空界面的时候所需要做的事情
     */
    protected fun showEmptyView() {
        findMyCurriculumListView(this).stopRefresh()
        findCommonTipsView(this).setData(
            R.drawable.tips_learn_curriculum_empty, getString(
                R.string.my_curriculum_empty
            ), null
        )
        findGifTipsView(this).hide()
        findMyCurriculumListView(this).gone()
        findCommonTipsView(this).visible()
    }

    /**
     * 展示错误页面时所应该做的事情
     */
    protected fun showErrorView(errMsg: String?) {
        findMyCurriculumListView(this).stopRefresh()
        // Error tips replace the list only while no adapter exists, that is, before any successful
        // load. After that, an error leaves the old list on screen and only stops the refresh
        // animation.
        if (getCurriculumAdapter() == null) {
            findCommonTipsView(this).setData(
                R.drawable.tips_not_net, errMsg, getString(
                    R.string.tips_onClick_refresh
                )
            )
            // The retry button is routed to clickListener, whose branch for this button calls
            // refreshData.
            findCommonTipsView(this).buttonTextView.setOnClickListener(clickListener)
            findCommonTipsView(this).visible()
            findGifTipsView(this).hide()
            findMyCurriculumListView(this).gone()
            findSelectionGroup(this).gone()
        }
    }

    protected fun showLoadingView() {
        if (findGifTipsView(this) != null) {
            findGifTipsView(this).showLoading(R.drawable.tips_timu_gif, "")
            findCommonTipsView(this).gone()
            findGifTipsView(this).visible()
            findMyCurriculumListView(this).gone()
        }
    }

    override fun onCutOutSafeInsetsGot(
        safeInsetLeft: Int,
        safeInsetTop: Int,
        safeInsetRight: Int,
        safeInsetBottom: Int
    ) {
        super.onCutOutSafeInsetsGot(safeInsetLeft, safeInsetTop, safeInsetRight, safeInsetBottom)
        // Pads the root by the status bar height because the content is drawn under the status bar
        // (isContentFillStatusbar returns true).
        findRootView(this).setPadding(0, DisplayUtil.getStatusBarHeight(this), 0, 0)
    }

    override fun onLogin() {
        super.onLogin()
        // Logging in reloads at once and then hides the sign-in tips.
        refreshData()
        findNotLoginTipsView(this).gone()
    }

    override fun onLogout() {
        super.onLogout()
        // Logging out only shows the sign-in tips on top; the loaded list and filters stay in
        // memory.
        findNotLoginTipsView(this).visible()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.run {
            // Uses the same keys that initData reads when restoring.
            putString(KEY_CURRENT_STATUS, mCurrentSelectedStatus)
            putParcelable(KEY_CURRENT_SUBJECT, mCurrentSelectedSubject)
            putParcelable(KEY_CURRENT_GRADE, mCurrentSelectedGrade)
        }
    }

    override fun isContentFillStatusbar(): Boolean {
        return true
    }

    override fun isCutoutEnable(): Boolean {
        return true
    }

    override fun onResume() {
        super.onResume()
        // A signed-in user gets a fresh load on every resume, including when returning from the
        // login screen.
        if (AccountManager.getInstance().hasUserLogined()) {
            refreshData()
        } else {
            findNotLoginTipsView(this).visible()
        }
    }

    /**
     * 加载课程数据
     */
    private fun loadCurriculumList() {
        KRetrofit.unsubscriber(curriculumSubscriber)
        // A grade or subject id of -1 ("all") is sent as null. Status is never sent and is applied
        // locally in filterCurriculums. The last argument is a fixed 2.
        curriculumSubscriber = KRetrofit.subscriberNew(
            KRetrofit.getInstance().newXiaoHttpsService.getCurriculumApi().getMyCurriculumList(
                if (FILTER_ID_NO_LIMITED == mCurrentSelectedGrade.id) null else mCurrentSelectedGrade.id,
                if (FILTER_ID_NO_LIMITED == mCurrentSelectedSubject.id) null else mCurrentSelectedSubject.id,
                2
            ), object : BaseNewSubscriber<MyCurriculumList>() {
                // A null body counts as empty. The filter tabs are refreshed after either outcome.
                override fun onNewSuccess(t: MyCurriculumList?) {
                    if (t != null) {
                        // The response must be stored before changePageState(0), because
                        // showSuccessView filters curriculumList.
                        curriculumList = t
                        changePageState(0, "")
                    } else {
                        changePageState(2, "")
                    }
                    updateFilterOptions()
                }

                override fun onNewFailed(
                    errCode: Int,
                    errTipsMsg: String,
                    data: MyCurriculumList?,
                    hasShowToast: Boolean
                ) {
                    // Shows no toast while the loading state is up, or when the subscriber reports
                    // it already showed one.
                    if (mPageState != 1 && !hasShowToast) {
                        BaseSubscriber.showToast(errTipsMsg)
                    }
                    changePageState(3, errTipsMsg)
                    // Runs even after a failure, so the tabs reflect whatever response was stored
                    // earlier, or hide if there is none.
                    updateFilterOptions()
                }
            }
        )
        addRetrofitSubscriber(curriculumSubscriber)
    }

    /**
     * 更新筛选条件
     */
    private fun updateFilterOptions() {
        // The "all" status shows the default prompt string rather than its raw text.
        findCourseStatusSelectedTv(this).text =
            if (FILTER_TEXT_NO_LIMITED == mCurrentSelectedStatus) getString(R.string.my_curriculum_default_status_selection) else mCurrentSelectedStatus
        // The filter bar is hidden when there is no response, or when the response has neither
        // grades nor subjects.
        if (curriculumList == null) {
            findSelectionGroup(this).gone()
        } else {
            if (curriculumList!!.grades.isNullOrEmpty() && curriculumList!!.subjects.isNullOrEmpty()) {
                findSelectionGroup(this).gone()
            } else {
                findSelectionGroup(this).visible()
            }
        }
        curriculumList?.run {
            if (!grades.isNullOrEmpty()) {
                var currentGradeSelection = CurriculumGrade(FILTER_ID_NO_LIMITED, FILTER_TEXT_NO_LIMITED)
                // Prepends an "all" grade with id -1 unless the first grade already has that name.
                // Because the response list is changed in place, this check stops repeated calls
                // from adding the entry twice.
                if (FILTER_TEXT_NO_LIMITED != grades[0].name) {
                    grades.add(0, currentGradeSelection)
                }
                // If the remembered grade is not in the new list (by equals), it falls back to the
                // first entry, the "all" option.
                if (!grades.contains(mCurrentSelectedGrade)) {
                    mCurrentSelectedGrade = grades[0]
                }
                findGradeSelectedTv(this@MyCurriculumActivity).text =
                    if (FILTER_TEXT_NO_LIMITED == mCurrentSelectedGrade.name) getString(R.string.my_curriculum_default_grade_selection) else mCurrentSelectedGrade.name
                findGradeSelectedTv(this@MyCurriculumActivity).setTextColor(Color.parseColor("#33364B"))
                findGradeSelectedIv(this@MyCurriculumActivity).setImageResource(R.drawable.my_currilculum_no_selected_icon)
                mGradeList.clear()
                // Only names reach the panel, so a pick is mapped back to a grade by name.
                mGradeList.addAll(grades.map { it.name })
            }
            if (!subjects.isNullOrEmpty()) {
                var subjectSelection = Subject(FILTER_ID_NO_LIMITED, FILTER_TEXT_NO_LIMITED)
                // Subjects follow the same prepend-and-fallback rules as grades.
                if (FILTER_TEXT_NO_LIMITED != subjects[0].name) {
                    subjects.add(0, subjectSelection)
                }
                if (!subjects.contains(mCurrentSelectedSubject)) {
                    mCurrentSelectedSubject = subjects[0]
                }
                findSubjectSelectedTv(this@MyCurriculumActivity).text = if (FILTER_TEXT_NO_LIMITED == mCurrentSelectedSubject.name) {
                    getString(R.string.my_curriculum_default_subject_selection)
                } else {
                    mCurrentSelectedSubject.name
                }
                findSubjectSelectedTv(this@MyCurriculumActivity).setTextColor(Color.parseColor("#33364B"))
                findSubjectSelectedIv(this@MyCurriculumActivity).setImageResource(R.drawable.my_currilculum_no_selected_icon)
                mSubjectList.clear()
                mSubjectList.addAll(subjects.map { it.name })
            }
        }
    }

    private fun refreshData() {
        loadCurriculumList()
    }

    /**
     * 按学习状态、年级和学科筛选课程
     */
    private fun filterCurriculums() {
        // The unfinished status keeps only opening courses, the finished status keeps only closed
        // ones, and any other status takes opening then closed. Inside each list, a course passes
        // when the grade id is -1 or equals its gradeId, and the same holds for subject. Example:
        // grade -1 and subject 3 keep every course whose subjectId is 3.
        val curriculums: ArrayList<MyCurriculum> = ArrayList()
        curriculumList?.run {
            if (FILTER_TEXT_STATUS_UNFINISH == mCurrentSelectedStatus) {
                for (index in opening) {
                    if ((mCurrentSelectedGrade.id == FILTER_ID_NO_LIMITED || mCurrentSelectedGrade.id == index.gradeId)
                        && (mCurrentSelectedSubject.id == FILTER_ID_NO_LIMITED || mCurrentSelectedSubject.id == index.subjectId)
                    ) {
                        curriculums.add(index)
                    }
                }
            } else if (FILTER_TEXT_STATUS_FINISHED == mCurrentSelectedStatus) {
                for (index in closed) {
                    if ((mCurrentSelectedGrade.id == FILTER_ID_NO_LIMITED || mCurrentSelectedGrade.id == index.gradeId)
                        && (mCurrentSelectedSubject.id == FILTER_ID_NO_LIMITED || mCurrentSelectedSubject.id == index.subjectId)
                    ) {
                        curriculums.add(index)
                    }
                }
            } else {
                for (index in opening) {
                    if ((mCurrentSelectedGrade.id == FILTER_ID_NO_LIMITED || mCurrentSelectedGrade.id == index.gradeId)
                        && (mCurrentSelectedSubject.id == FILTER_ID_NO_LIMITED || mCurrentSelectedSubject.id == index.subjectId)
                    ) {
                        curriculums.add(index)
                    }
                }
                for (index in closed) {
                    if ((mCurrentSelectedGrade.id == FILTER_ID_NO_LIMITED || mCurrentSelectedGrade.id == index.gradeId)
                        && (mCurrentSelectedSubject.id == FILTER_ID_NO_LIMITED || mCurrentSelectedSubject.id == index.subjectId)
                    ) {
                        curriculums.add(index)
                    }
                }
            }
        }
        // With no response this is an empty list, not null, so showSuccessView then shows the
        // empty view.
        filteredCurriculums = curriculums
    }

    private fun refreshCurriculumList() {
        filterCurriculums()
        // The adapter is created once, from the first filtered list. Later calls pass new data
        // through setData, so the list view keeps the same adapter.
        if (getCurriculumAdapter() == null) {
            curriculumAdapter = MyCurriculumAdapter(getFilteredCurriculums(), false)
            findMyCurriculumListView(this).adapter = curriculumAdapter
        } else {
            getCurriculumAdapter()!!.setData(getFilteredCurriculums())
        }
    }

    /**
     * Pull-to-refresh reloads. Load-more has no body because loading more is disabled in
     * initializeViews.
     */
    private val refreshListener = object : XListView.IXListViewListener {
        override fun onRefresh() {
            refreshData()
        }

        override fun onLoadMore() {
        }
    }

    private fun getFilteredCurriculums(): ArrayList<MyCurriculum>? {
        return filteredCurriculums
    }

    private fun getCurriculumAdapter(): MyCurriculumAdapter? {
        return curriculumAdapter
    }

    //点击事件
    private val clickListener = object : OnSingleClickListener() {
        override fun onSingleClick(v: View?) {
            FTAutoTrack.trackViewOnClick(javaClass, v)
            // Matching is by view identity against freshly looked-up views; any view not listed
            // does nothing.
            when (v) {
                findActionBar(this@MyCurriculumActivity).leftImageView -> {
                    finish()
                }
                findCommonTipsView(this@MyCurriculumActivity).buttonTextView -> {
                    refreshData()
                }
                findSelectionBg(this@MyCurriculumActivity) -> {
                    // A tap on the dimmed background closes the panel only while it is shown.
                    if (findSelectionContainerFl(this@MyCurriculumActivity).isVisible()) {
                        hideSelectionPanel()
                    }
                }
                findCourseStatusSelectedLl(this@MyCurriculumActivity) -> {
                    toggleStatusSelection()
                }
                findSubjectSelectedLl(this@MyCurriculumActivity) -> {
                    toggleSubjectSelection()
                }
                findGradeSelectedLl(this@MyCurriculumActivity) -> {
                    toggleGradeSelection()
                }
                findNotLoginTipsView(this@MyCurriculumActivity).buttonTextView -> {
                    launchLogin()
                }
                else -> {}
            }
        }
    }

    /**
     * 切换显示年级的筛选
     */
    private fun toggleGradeSelection() {
        // Does nothing until grades are loaded. A tap on this tab while its own panel is open
        // closes it. If another panel is open, the grid switches to grades in place and animates
        // to the new height. If no panel is open, the panel opens fresh.
        if (mGradeList.isEmpty()) {
            return
        }
        if (mCurrentShowingSelectionPos == SELECTION_POS_GRADE && findSelectionContainerFl(this@MyCurriculumActivity).isVisible()) {
            hideSelectionPanel()
            return
        }
        // updateSelectionTabs must run before the position changes, because it reads the old
        // position to reset the previous tab.
        updateSelectionTabs(SELECTION_POS_GRADE)
        mCurrentShowingSelectionPos = SELECTION_POS_GRADE
        if (!findSelectionContainerFl(this).isVisible()) {
            showSelectionPanel(mGradeList)
        } else {
            if (mSelectionAdapter == null) {
                initSelectionList(mGradeList)
            } else {
                mSelectionItems.clear()
                mSelectionItems.addAll(mGradeList)
                mSelectionAdapter!!.updateData(mSelectionItems)
                animatePanelHeight()
            }
        }
    }

    private fun launchLogin() {
        // Opens login with a fixed source label. onLogin and onResume handle the reload afterward.
        LoginActivity.start(this@MyCurriculumActivity, "学习")
    }

    private fun animatePanelHeight() {
        // Animates the grid over 300 ms from its current height to its padding plus 52 dp per row
        // of three items. Example: 7 items gives 7/3 = 2 rows plus 1 for the remainder, so 3 rows,
        // or 156 dp plus padding.
        val heightAnimator = ValueAnimator.ofInt(
            findSelectionRv(this).height,
            (findSelectionRv(this).paddingTop + findSelectionRv(this).paddingBottom).plus(
                ViewUtil.dp2px(
                    this, 52F * (mSelectionItems.size / 3 + if (mSelectionItems.size % 3 == 0) 0 else 1)
                )
            )
        )
        heightAnimator.addUpdateListener {
            applyAnimatedHeight(this, it)
        }
        heightAnimator.duration = 300
        heightAnimator.start()
    }

    /**
     * 切换显示学习状态筛选
     */
    private fun toggleStatusSelection() {
        // Same open, switch and close flow as toggleGradeSelection, using the fixed status list.
        if (mStatusList.isEmpty()) {
            return
        }
        if (mCurrentShowingSelectionPos == SELECTION_POS_STATUS && findSelectionContainerFl(this@MyCurriculumActivity).isVisible()) {
            hideSelectionPanel()
            return
        }
        updateSelectionTabs(SELECTION_POS_STATUS)
        mCurrentShowingSelectionPos = SELECTION_POS_STATUS
        if (!findSelectionContainerFl(this).isVisible()) {
            showSelectionPanel(mStatusList)
        } else {
            if (mSelectionAdapter == null) {
                initSelectionList(mStatusList)
            } else {
                mSelectionItems.clear()
                mSelectionItems.addAll(mStatusList)
                mSelectionAdapter!!.updateData(mSelectionItems)
                animatePanelHeight()
            }
        }
    }

    /**
     * 切换显示学科的筛选
     */
    private fun toggleSubjectSelection() {
        // Same open, switch and close flow as toggleGradeSelection, using subject names.
        if (mSubjectList.isEmpty()) {
            return
        }
        if (mCurrentShowingSelectionPos == SELECTION_POS_SUBJECT && findSelectionContainerFl(this@MyCurriculumActivity).isVisible()) {
            hideSelectionPanel()
            return
        }
        updateSelectionTabs(SELECTION_POS_SUBJECT)
        mCurrentShowingSelectionPos = SELECTION_POS_SUBJECT
        if (!findSelectionContainerFl(this).isVisible()) {
            showSelectionPanel(mSubjectList)
        } else {
            if (mSelectionAdapter == null) {
                initSelectionList(mSubjectList)
            } else {
                mSelectionItems.clear()
                mSelectionItems.addAll(mSubjectList)
                mSelectionAdapter!!.updateData(mSelectionItems)
                animatePanelHeight()
            }
        }
    }

    /**
     * 隐藏筛选
     */
    private fun hideSelectionPanel() {
        // Passing -1 resets the highlighted tab and highlights none. The grid then slides out, and
        // the exit listener hides the container when the animation ends.
        updateSelectionTabs(-1)
        findSelectionRv(this).clearAnimation()
        findSelectionRv(this).animation = exitAnimation
        exitAnimation.start()
    }

    /**
     * 展示筛选板
     */
    private fun showSelectionPanel(data: ArrayList<String>) {
        // Reuses the adapter when it exists. The grid height is set up front, with the same 52
        // dp-per-row rule as animatePanelHeight, before the container is shown and the slide-in
        // starts.
        if (mSelectionAdapter == null) {
            initSelectionList(data)
        } else {
            mSelectionItems.clear()
            mSelectionItems.addAll(data)
            mSelectionAdapter!!.updateData(mSelectionItems)
        }
        val layoutParams = findSelectionRv(this).layoutParams
        layoutParams.height = (findSelectionRv(this).paddingTop + findSelectionRv(this).paddingBottom).plus(
            ViewUtil.dp2px(
                this, 52F * (data.size / 3 + if (data.size % 3 == 0) 0 else 1)
            )
        )
        findSelectionRv(this).layoutParams = layoutParams
        findSelectionContainerFl(this).visible()
        findSelectionRv(this).animation = enterAnimation
        enterAnimation.start()
    }

    /**
     * 更新tab展示方式
     */
    private fun updateSelectionTabs(selectedPosition: Int) {
        // While a panel is open, the previously open tab returns to the normal color and its arrow
        // rotates back. The requested tab is then highlighted; -1 matches no case and only resets.
        if (findSelectionContainerFl(this@MyCurriculumActivity).isVisible()) {
            when (mCurrentShowingSelectionPos) {
                SELECTION_POS_STATUS -> {
                    findCourseStatusSelectedTv(this@MyCurriculumActivity).setTextColor(
                        resources.getColor(
                            R.color.common_main_text
                        )
                    )
                    rotateArrow(findCourseStatusSelectedIv(this@MyCurriculumActivity), false)
                }
                SELECTION_POS_SUBJECT -> {
                    findSubjectSelectedTv(this@MyCurriculumActivity).setTextColor(
                        resources.getColor(
                            R.color.common_main_text
                        )
                    )
                    rotateArrow(findSubjectSelectedIv(this@MyCurriculumActivity), false)
                }
                SELECTION_POS_GRADE -> {
                    findGradeSelectedTv(this@MyCurriculumActivity).setTextColor(resources.getColor(R.color.common_main_text))
                    rotateArrow(findGradeSelectedIv(this@MyCurriculumActivity), false)
                }
            }
        }
        when (selectedPosition) {
            SELECTION_POS_STATUS -> {
                findCourseStatusSelectedTv(this@MyCurriculumActivity).setTextColor(resources.getColor(R.color.theme))
                rotateArrow(findCourseStatusSelectedIv(this@MyCurriculumActivity), true)
            }
            SELECTION_POS_SUBJECT -> {
                findSubjectSelectedTv(this@MyCurriculumActivity).setTextColor(resources.getColor(R.color.theme))
                rotateArrow(findSubjectSelectedIv(this@MyCurriculumActivity), true)
            }
            SELECTION_POS_GRADE -> {
                findGradeSelectedTv(this@MyCurriculumActivity).setTextColor(resources.getColor(R.color.theme))
                rotateArrow(findGradeSelectedIv(this@MyCurriculumActivity), true)
            }
        }
    }

    private fun rotateArrow(imageView: ImageView, isSelected: Boolean) {
        // Only visible arrows change. Selecting rotates the arrow 0→180°, deselecting rotates it
        // 180→360°, both about the center over 250 ms. fillAfter keeps the final angle.
        if (imageView.visibility == View.VISIBLE) {
            imageView.setImageResource(
                if (isSelected) R.drawable.my_currilculum_selected_icon_purple else R.drawable.my_currilculum_no_selected_icon
            )
            val rotateAnimation = if (isSelected) RotateAnimation(
                0.0F, 180.0F, RotateAnimation.RELATIVE_TO_SELF, 0.5F, RotateAnimation.RELATIVE_TO_SELF, 0.5F
            ) else RotateAnimation(
                180.0F, 360.0F, RotateAnimation.RELATIVE_TO_SELF, 0.5F, RotateAnimation.RELATIVE_TO_SELF, 0.5F
            )
            imageView.clearAnimation()
            rotateAnimation.duration = 250
            rotateAnimation.fillAfter = true
            imageView.startAnimation(rotateAnimation)
        }
    }

    /**
     * 初始化筛选数据
     */
    private fun initSelectionList(data: ArrayList<String>) {
        // Runs only while no adapter exists, and it creates one, so the 8 dp side gaps are added
        // as an item decoration only once.
        mSelectionItems.clear()
        mSelectionItems.addAll(data)
        mSelectionAdapter = MyCurriculumSelectionAdapter(mSelectionItems)
        findSelectionRv(this@MyCurriculumActivity).adapter = mSelectionAdapter
        findSelectionRv(this@MyCurriculumActivity).layoutManager =
            GridLayoutManager(this@MyCurriculumActivity, SELECTION_RV_SPAN_COUNT)
        findSelectionRv(this@MyCurriculumActivity).addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                outRect.left = DisplayUtil.dp2px(this@MyCurriculumActivity, 8F)
                outRect.right = DisplayUtil.dp2px(this@MyCurriculumActivity, 8F)
            }
        })
    }

    private fun getGradeItems(): ArrayList<CurriculumGrade>? {
        // Returns the live response list, including the "all" entry that updateFilterOptions
        // prepends.
        return curriculumList?.grades
    }

    private fun getSubjectItems(): ArrayList<Subject>? {
        return curriculumList?.subjects
    }

    /**
     * 改变页面状态的统一接口
     */
    protected fun changePageState(@IPageState.PageState pageState: Int?, errMsg: String?) {
        // A null state is ignored and leaves mPageState unchanged. A value other than 0 to 3 is
        // stored but changes no view.
        pageState?.let {
            mPageState = it
            when (it) {
                1 -> {
                    showLoadingView()
                }
                3 -> {
                    showErrorView(errMsg)
                }
                0 -> {
                    showSuccessView()
                }
                2 -> {
                    showEmptyView()
                }
                else -> {
                }
            }
        }
    }

    /**
     * 筛选条件选择板的adapter
     */
    inner class MyCurriculumSelectionAdapter(data: ObservableArrayList<String>) :
        BaseRecyclerAdapter<MyCurriculumSelectionAdapter.MyCurriculumSelectionVH, String>(data) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyCurriculumSelectionVH {
            val view =
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_my_curriculum_filter_condition_rv, parent, false)
            return MyCurriculumSelectionVH(view)
        }

        override fun onBindViewHolder(holder: MyCurriculumSelectionVH, position: Int) {
            super.onBindViewHolder(holder, position)
            // An item is marked selected when its text equals the current choice for the open
            // panel: the status string, or the subject or grade name.
            val isSelectedNow: Boolean = when (mCurrentShowingSelectionPos) {
                SELECTION_POS_STATUS -> {
                    (mData[position] == mCurrentSelectedStatus)
                }
                SELECTION_POS_SUBJECT -> {
                    (mData[position] == mCurrentSelectedSubject.name)
                }
                SELECTION_POS_GRADE -> {
                    (mData[position] == mCurrentSelectedGrade.name)
                }
                else -> {
                    false
                }
            }
            updateItem(holder, mData[position], isSelectedNow)
            // The listener keeps the position from bind time and reads mData with it when tapped.
            holder.itemView.findFilterConditionItemLayout().setOnClickListener { v ->
                FTAutoTrack.trackViewOnClick(v)
                val dataToSelect = mData[position]
                //还原其他的取消
                for (i in 0 until mData.size) {
                    val viewHolder =
                        (findSelectionRv(this@MyCurriculumActivity).findViewHolderForAdapterPosition(i) as MyCurriculumSelectionVH)
                    if (viewHolder.itemView.findFilterConditionItemText().tag != null && viewHolder.itemView.findFilterConditionItemText().tag == true) {
                        updateItem(viewHolder, mData[i], false)
                        break
                    }
                }
                //当前点选的设定为展示
                updateItem(holder, dataToSelect, true)
                // Maps the picked text back to a model. Statuses match by string, while subjects
                // and grades match by name against the response lists, so with duplicate names the
                // last match wins.
                when (mCurrentShowingSelectionPos) {
                    SELECTION_POS_STATUS -> {
                        mStatusList.forEach { status ->
                            if (status == dataToSelect) {
                                mCurrentSelectedStatus = status
                                findCourseStatusSelectedTv(this@MyCurriculumActivity).text =
                                    if (FILTER_TEXT_NO_LIMITED == status) getString(R.string.my_curriculum_default_status_selection) else status
                                findCourseStatusSelectedTv(this@MyCurriculumActivity).setTextColor(Color.parseColor("#33364B"))
                            }
                        }
                    }
                    SELECTION_POS_SUBJECT -> {
                        getSubjectItems()?.let {
                            for (index in it) {
                                if (index.name == dataToSelect) {
                                    mCurrentSelectedSubject = index
                                    findSubjectSelectedTv(this@MyCurriculumActivity).text =
                                        if (FILTER_TEXT_NO_LIMITED == index.name) getString(R.string.my_curriculum_default_subject_selection) else index.name
                                    findSubjectSelectedTv(this@MyCurriculumActivity).setTextColor(Color.parseColor("#33364B"))
                                }
                            }
                        }
                    }
                    SELECTION_POS_GRADE -> {
                        getGradeItems()?.let {
                            for (index in it) {
                                if (index.name == dataToSelect) {
                                    mCurrentSelectedGrade = index
                                    findGradeSelectedTv(this@MyCurriculumActivity).text =
                                        if (FILTER_TEXT_NO_LIMITED == index.name) getString(R.string.my_curriculum_default_grade_selection) else index.name
                                    findGradeSelectedTv(this@MyCurriculumActivity).setTextColor(Color.parseColor("#33364B"))
                                }
                            }
                        }
                    }
                }
                // Closes the panel, then filters the stored response again and redraws the list
                // without a request.
                hideSelectionPanel()
                showSuccessView()
            }
        }

        override fun getItemCount(): Int {
            return mData.size
        }

        fun updateItem(holder: MyCurriculumSelectionVH, itemData: String, isSelected: Boolean) {
            holder.itemView.findFilterConditionItemLayout()
                .setBackgroundResource(
                    if (isSelected) {
                        R.drawable.filter_condition_item_layout_bg_nor_purple
                    } else {
                        R.drawable.filter_condition_item_layout_bg_normal
                    }
                )
            holder.itemView.findFilterConditionItemText()
                .setTextColor(
                    resources.getColor(
                        if (isSelected) {
                            R.color.common_minor_button_text
                        } else {
                            R.color.common_main_text
                        }
                    )
                )
            // The tag records the selected state for the click handler's search to read back.
            holder.itemView.findFilterConditionItemText().tag = isSelected
            holder.itemView.findFilterConditionItemText().text =
                if (itemData == "长期系统课" || itemData == "短期专题课" || itemData == "免费公开课") "示例学堂·$itemData" else itemData
        }

        inner class MyCurriculumSelectionVH(itemView: View) : RecyclerView.ViewHolder(itemView)
    }

    companion object {
        @JvmStatic
        fun start(context: Context?) {
            // A null context makes start return without launching anything.
            if (context == null) {
                return
            }
            val intent = Intent(context, MyCurriculumActivity::class.java)
            context.startActivity(intent)
        }

        //运动参数相关
        private fun loadEnterAnimation(activity: MyCurriculumActivity): Animation {
            return AnimationUtils.loadAnimation(activity, R.anim.my_curriculum_filter_dialog_in)
        }

        private fun loadExitAnimation(activity: MyCurriculumActivity): Animation {
            return AnimationUtils.loadAnimation(
                activity,
                R.anim.my_curriculum_filter_dialog_out
            )
        }

        //用于筛选的参数
        const val FILTER_TEXT_NO_LIMITED = "全部"
        /**
         * Id -1 marks the "all" grade or subject. loadCurriculumList sends it as null, and
         * filterCurriculums treats it as matching any id.
         */
        const val FILTER_ID_NO_LIMITED = "-1"
        /**
         * Compared with mCurrentSelectedStatus in filterCurriculums to pick the opening or the
         * closed list.
         */
        const val FILTER_TEXT_STATUS_UNFINISH = "正在读"
        const val FILTER_TEXT_STATUS_FINISHED = "已结课"

        const val KEY_CURRENT_STATUS = "current_status"
        const val KEY_CURRENT_GRADE = "current_grade"
        const val KEY_CURRENT_SUBJECT = "current_subject"


        /**
         * Three items per grid row. Both height calculations divide the item count by 3 to match.
         */
        const val SELECTION_RV_SPAN_COUNT = 3
        /**
         * Panel indices stored in mCurrentShowingSelectionPos; -1 means no panel.
         */
        const val SELECTION_POS_STATUS = 0
        const val SELECTION_POS_SUBJECT = 1
        const val SELECTION_POS_GRADE = 2

        private fun applyAnimatedHeight(
            activity: MyCurriculumActivity,
            animation: ValueAnimator
        ) {
            //控制视图显示范围
            val layoutParams = findSelectionRv(activity).layoutParams
            // Called for each animation frame. Reassigning layoutParams makes the grid lay out
            // again at the new height.
            layoutParams.height = animation.animatedValue as Int
            findSelectionRv(activity).layoutParams = layoutParams
        }
    }
}

/**
 * Each helper searches the activity's view tree by id on every call.
 */
fun findActionBar(activity: MyCurriculumActivity): com.synolor.common.widget.titlebar.LImageRTextTitle = activity.findViewById(R.id.mActionBar)

fun findMyCurriculumListView(activity: MyCurriculumActivity): com.synolor.common.widget.pulltorefresh.XListView = activity.findViewById(R.id.mMyCurriculumLv)

fun findNotLoginTipsView(activity: MyCurriculumActivity): com.synolor.common.widget.tipslayout.CommonTipsView = activity.findViewById(R.id.mNotLoginTipsView)

fun findCommonTipsView(activity: MyCurriculumActivity): com.synolor.common.widget.tipslayout.CommonTipsView = activity.findViewById(R.id.mCommonTipsView)

fun findGifTipsView(activity: MyCurriculumActivity): com.synolor.common.widget.tipslayout.GifTipsView = activity.findViewById(R.id.mGifTipsView)

fun findSelectionBg(activity: MyCurriculumActivity): View = activity.findViewById(R.id.mSelectionBg)

fun findSelectionGroup(activity: MyCurriculumActivity): Group = activity.findViewById(R.id.mSelectionGroup)

fun findSubjectSelectedLl(activity: MyCurriculumActivity): LinearLayout = activity.findViewById(R.id.mSubjectSelectedLl)

fun findSubjectSelectedIv(activity: MyCurriculumActivity): ImageView = activity.findViewById(R.id.mSubjectSelectedIv)

fun findSubjectSelectedTv(activity: MyCurriculumActivity): TextView = activity.findViewById(R.id.mSubjectSelectedTv)

fun findGradeSelectedLl(activity: MyCurriculumActivity): LinearLayout = activity.findViewById(R.id.mGradeSelectedLl)

fun findGradeSelectedIv(activity: MyCurriculumActivity): ImageView = activity.findViewById(R.id.mGradeSelectedIv)

fun findGradeSelectedTv(activity: MyCurriculumActivity): TextView = activity.findViewById(R.id.mGradeSelectedTv)

fun findCourseStatusSelectedLl(activity: MyCurriculumActivity): LinearLayout = activity.findViewById(R.id.mCourseStatusSelectedLl)

fun findCourseStatusSelectedIv(activity: MyCurriculumActivity): ImageView = activity.findViewById(R.id.mCourseStatusSelectedIv)

fun findCourseStatusSelectedTv(activity: MyCurriculumActivity): TextView = activity.findViewById(R.id.mCourseStatusSelectedTv)

fun findSelectionContainerFl(activity: MyCurriculumActivity): FrameLayout = activity.findViewById(R.id.mSelectionContainerFl)

fun findSelectionRv(activity: MyCurriculumActivity): RecyclerView = activity.findViewById(R.id.mSelectionRv)

fun findRootView(activity: MyCurriculumActivity): androidx.constraintlayout.widget.ConstraintLayout = activity.findViewById(R.id.mRootView)

fun View.findFilterConditionItemLayout(): android.widget.FrameLayout = findViewById(R.id.filter_condition_item_layout)

fun View.findFilterConditionItemText(): TextView = findViewById(R.id.filter_condition_item_text)
