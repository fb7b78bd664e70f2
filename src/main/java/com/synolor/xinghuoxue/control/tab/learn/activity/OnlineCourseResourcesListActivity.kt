/*
 * Shows the resources of one session and section, split by bizType "0", "1" and "2" into the 学, 练
 * and 测 rows, and pages the selected group eight items per page. initializeViews reads the intent
 * extras, loads resourceList from OnlineClassViewModel and calls setupResourcePager.
 * setupResourcePager rebuilds the per-type lists and ring progress through updateProgressViews,
 * then the row tabs and a new pager adapter. Item clicks branch on eventType into a player, an
 * exercise screen or a file-info request. File info arriving over LiveData opens a viewer and
 * saves completion, and refresh events feed back into the same progress views. bizType,
 * sessionPosition, sectionPosition and resourceList are the shared state that every rebuild reads.
 */
package com.synolor.xinghuoxue.control.tab.learn.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.viewpager2.widget.ViewPager2
import com.ft.sdk.FTAutoTrack
import com.synolor.common.base.view.activity.CommonActivity
import com.synolor.common.glide.GlideLoader
import com.synolor.common.network.bean.response.gf.NewOnlineCourseFileInfoResp
import com.synolor.common.network.bean.response.gf.Resource
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.common.widget.DotsIndicator
import com.synolor.xinghuoxue.common.widget.OnlineCourseProgressBar
import com.synolor.xinghuoxue.control.tab.learn.adapter.OnlineCourseResPageAdapter
import com.synolor.xinghuoxue.control.tab.learn.adapter.OnlineCourseResPagerItemAdapter
import com.synolor.xinghuoxue.control.tab.learn.viewModel.PdfViewModel
import com.synolor.xinghuoxue.util.ConvertToUtils
import com.synolor.xinghuoxue.video.aliplayer.XhAliPlayerActivity
import com.synolor.xinghuoxue.viewModel.GlobalViewModelProvider
import com.synolor.xinghuoxue.viewModel.OnlineClassViewModel
import com.synolor.xinghuoxue.viewModel.ResourceRefreshViewModel

/**
 * Every rebuild of the screen goes through setupResourcePager, so any method that changes bizType,
 * the positions or resourceList must call it afterwards to keep the tabs, title and pager in step.
 */
class OnlineCourseResourcesListActivity : CommonActivity() {

    private lateinit var viewPager2: ViewPager2
    private lateinit var dotsIndicator: DotsIndicator
    private lateinit var emptyMaterialLayout: View
    private lateinit var ivViewpagerLeft: View
    private lateinit var ivViewpagerRight: View
    private lateinit var typeStudy: View
    private lateinit var typeExercises: View
    private lateinit var typeTest: View
    private lateinit var progressLayout: View
    private lateinit var ivFinishResourceGif: ImageView
    private lateinit var layoutFinishNext: View
    private lateinit var textTipsStay: TextView
    private lateinit var textTipsNext: TextView
    private lateinit var ivCloseTips: ImageView

    private lateinit var studyTvType: TextView
    private lateinit var exercisesTvType: TextView
    private lateinit var testTvType: TextView
    private lateinit var studyProgressBar: OnlineCourseProgressBar
    private lateinit var exercisesProgressBar: OnlineCourseProgressBar
    private lateinit var testProgressBar: OnlineCourseProgressBar
    private lateinit var studyIvFinish: ImageView
    private lateinit var exercisesIvFinish: ImageView
    private lateinit var testIvFinish: ImageView
    private lateinit var studyTvProgress: TextView
    private lateinit var exercisesTvProgress: TextView
    private lateinit var testTvProgress: TextView

    /**
     * Taken from GlobalViewModelProvider rather than created here, unlike onlineClassViewModel;
     * its refreshLiveData is observed in setViewListeners.
     */
    private val refreshViewModel: ResourceRefreshViewModel = GlobalViewModelProvider.getViewModel()

    /**
     * Indexes passed to the OnlineClassViewModel lookups; openNextUnfinishedResource replaces both
     * when the next resource lives in another session or section.
     */
    private var sessionPosition = 0
    private var sectionPosition = 0
    private var courseName = ""
    /**
     * Built with a plain constructor on first use, so each instance of this activity has its own
     * model and its own file-info LiveData.
     */
    private val onlineClassViewModel: OnlineClassViewModel by lazy { createViewModel() }
    /**
     * Set when an item click starts work and cleared when that work is handed off; for eventType
     * "3" it stays set until fileInfoLoaded runs, so taps during the request are dropped.
     */
    private var isClicking = false
    /**
     * Resource objects here are the same instances held by the three per-type lists and the pager
     * pages, so onResourceRefresh can change completeStatus in place.
     */
    private var resourceList: List<Resource>? = null

    /**
     * Rebuilt from resourceList by every updateProgressViews call; they are null until the first
     * setupResourcePager.
     */
    private var studyResources: MutableList<Resource>? = null
    private var exerciseResources: MutableList<Resource>? = null
    private var testResources: MutableList<Resource>? = null

    /**
     * Replaced on every setupResourcePager call; its itemCount bounds the page jumps in
     * openNextUnfinishedResource.
     */
    private var pageAdapter: OnlineCourseResPageAdapter? = null

    // 各类型完成后是否提示进入下一项
    private val completionByBizType = mutableMapOf<String, Boolean>()

    /**
     * Shows or hides the side arrows for the selected page: at page 0 only the right arrow shows,
     * on the last page only the left, and in between both. With one page it returns early and
     * leaves the arrows as setupResourcePager set them, which is both invisible.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            val itemCount = viewPager2.adapter?.itemCount ?: return
            if (itemCount == 1) return
            if (position == 0) {
                ivViewpagerLeft.visibility = View.INVISIBLE
                ivViewpagerRight.visibility = View.VISIBLE
            } else if (position == itemCount - 1) {
                ivViewpagerLeft.visibility = View.VISIBLE
                ivViewpagerRight.visibility = View.INVISIBLE
            } else {
                ivViewpagerLeft.visibility = View.VISIBLE
                ivViewpagerRight.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Selects which group the pager, title and highlighted tab show; any value other than "0", "1"
     * or "2" makes the pager show the whole resourceList and the title empty.
     */
    private var bizType = ""
    private lateinit var textTitle: TextView

    override fun getContentViewId(): Int = R.layout.activity_online_course_resources_list

    override fun getStatusBarColor(): Int = Color.TRANSPARENT

    override fun getNavigationBarColor(): Int = Color.TRANSPARENT

    override fun isFullScreen(): Boolean = true

    override fun isContentFillStatusbar(): Boolean = true

    override fun isCutoutEnable(): Boolean = true

    override fun hasFragment(): Boolean = false

    /**
     * Each type starts out allowing the "finish, go to next" prompt; onCloseTipsClick turns one
     * off for the rest of this activity's life.
     */
    override fun initData(savedInstanceState: Bundle?) {
        completionByBizType["0"] = true
        completionByBizType["1"] = true
        completionByBizType["2"] = true
    }

    /**
     * The intent extras must be read before updateTitle and setupResourcePager, since both use
     * bizType, courseName and the positions.
     */
    override fun initializeViews() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { onBackClick(it) }
        sessionPosition = intent.getIntExtra("sessionPosition", 0)
        sectionPosition = intent.getIntExtra("sectionPosition", 0)
        bizType = intent.getStringExtra("bizType") ?: ""
        courseName = intent.getStringExtra("courseName") ?: ""

        textTitle = findViewById(R.id.text_title)
        updateTitle()

        viewPager2 = findViewById(R.id.viewPager2)
        dotsIndicator = findViewById(R.id.dots_indicator)
        emptyMaterialLayout = findViewById(R.id.empty_material_layout)
        ivViewpagerLeft = findViewById(R.id.iv_more_left)
        ivViewpagerRight = findViewById(R.id.iv_more_right)
        ivFinishResourceGif = findViewById(R.id.iv_finish_recourse_gif)
        layoutFinishNext = findViewById(R.id.layout_finish_next)
        textTipsStay = findViewById(R.id.text_tips_stay)
        textTipsNext = findViewById(R.id.text_tips_next)
        ivCloseTips = findViewById(R.id.iv_close_tips)

        // Nothing further happens if this is null: the per-type lists stay null, all type rows are
        // hidden and the empty layout shows.
        resourceList = OnlineClassViewModel.getResourceBySessionAndSection(
            sessionPosition, sectionPosition
        )
        typeStudy = findViewById(R.id.type_study)
        typeExercises = findViewById(R.id.type_exercises)
        typeTest = findViewById(R.id.type_test)
        progressLayout = findViewById(R.id.progress_layout)

        // The three rows share one layout, so each child is looked up inside its own row view
        // rather than through the activity.
        studyTvType = typeStudy.findViewById(R.id.tv_type)
        exercisesTvType = typeExercises.findViewById(R.id.tv_type)
        testTvType = typeTest.findViewById(R.id.tv_type)
        studyProgressBar = typeStudy.findViewById(R.id.ring_progress)
        exercisesProgressBar = typeExercises.findViewById(R.id.ring_progress)
        testProgressBar = typeTest.findViewById(R.id.ring_progress)
        studyIvFinish = typeStudy.findViewById(R.id.iv_finish)
        exercisesIvFinish = typeExercises.findViewById(R.id.iv_finish)
        testIvFinish = typeTest.findViewById(R.id.iv_finish)
        studyTvProgress = typeStudy.findViewById(R.id.tv_progress)
        exercisesTvProgress = typeExercises.findViewById(R.id.tv_progress)
        testTvProgress = typeTest.findViewById(R.id.tv_progress)

        typeStudy.setOnClickListener { onStudyTypeClick(it) }
        typeExercises.setOnClickListener { onExercisesTypeClick(it) }
        typeTest.setOnClickListener { onTestTypeClick(it) }

        ivCloseTips.setOnClickListener { onCloseTipsClick(it) }
        textTipsStay.setOnClickListener { onTipsStayClick(it) }
        textTipsNext.setOnClickListener { onTipsNextClick(it) }

        // Runs last because it needs every view found above and the listeners already set on the
        // rows.
        setupResourcePager()
    }

    /**
     * Acts only on the isLoadNext extra and searches from the activity's current session, section
     * and bizType; the other extras of the new intent are not read here.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (intent.getBooleanExtra("isLoadNext", false)) {
            openNextUnfinishedResource()
        }
    }

    /**
     * Hides the prompt first, so a search that finds nothing still leaves it closed.
     */
    private fun openNextUnfinishedResource() {
        layoutFinishNext.visibility = View.GONE
        val result = OnlineClassViewModel.findNextUnfinishedResource(
            sessionPosition, sectionPosition, bizType
        )
        // The result's first value is the next unfinished Resource or null, and its second is the
        // pair of session and section indexes where it was found.
        val nextResource = result.first ?: return
        val (sessionIndex, sectionIndex) = result.second

        // A different session or section needs a fresh resource list; otherwise the current list
        // is kept and only the group changes.
        if (sessionIndex != sessionPosition || sectionIndex != sectionPosition) {
            val newResources = OnlineClassViewModel.getResourceBySessionAndSection(sessionIndex, sectionIndex)
            // An empty target leaves every field untouched, so the screen keeps showing the
            // current section.
            if (newResources.isNullOrEmpty()) return
            sessionPosition = sessionIndex
            sectionPosition = sectionIndex
            resourceList = newResources
            bizType = nextResource.bizType
            studyResources = resourceList?.filter { it.bizType == "0" }?.toMutableList()
            exerciseResources = resourceList?.filter { it.bizType == "1" }?.toMutableList()
            testResources = resourceList?.filter { it.bizType == "2" }?.toMutableList()
            // The pager must be rebuilt before the page is chosen, because setupResourcePager
            // installs a new adapter and moves to page 0.
            setupResourcePager()

            val targetResources = when (bizType) {
                "0" -> studyResources
                "1" -> exerciseResources
                "2" -> testResources
                else -> null
            }
            if (targetResources != null) {
                val index = targetResources.indexOf(nextResource)
                // Pages hold eight items each, so index 17 lands on page 2; if the resource is not
                // found, indexOf gives -1 and -1 / 8 is 0, so the first page is used.
                val pageIndex = index / 8
                if (pageIndex in 0 until (pageAdapter?.itemCount ?: 0)) {
                    viewPager2.currentItem = pageIndex
                }
            }
            updateTitle()
        } else {
            bizType = nextResource.bizType
            // Switching bizType alone changes which group the pager shows, so the same rebuild and
            // page jump follow.
            setupResourcePager()
            val fallbackResources = when (bizType) {
                "0" -> studyResources
                "1" -> exerciseResources
                "2" -> testResources
                else -> null
            }
            if (fallbackResources != null) {
                val index = fallbackResources.indexOf(nextResource)
                val pageIndex = index / 8
                if (pageIndex in 0 until (pageAdapter?.itemCount ?: 0)) {
                    viewPager2.currentItem = pageIndex
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Sends any completion refreshes still queued once the screen is no longer visible.
        GlobalViewModelProvider.getViewModel().flushPendingRefreshes()
    }

    override fun setViewListeners() {
        // Both observers follow this activity's lifecycle and are registered once.
        getOnlineClassViewModel().newOnlineCourseFileInfoLiveData.observe(this) { fileInfoLoaded(it) }

        refreshViewModel.refreshLiveData.observe(this) { onResourceRefresh(it) }
    }

    /**
     * Besides hiding the prompt, records false for the current bizType, so updateProgressViews
     * never shows the prompt for that type again in this activity.
     */
    private fun onCloseTipsClick(view: View) {
        FTAutoTrack.trackViewOnClick(view)
        layoutFinishNext.visibility = View.GONE
        completionByBizType[bizType] = false
    }

    /**
     * Hides the prompt only; the flag for the type stays true, so the next progress update can
     * show it again.
     */
    private fun onTipsStayClick(view: View) {
        FTAutoTrack.trackViewOnClick(view)
        layoutFinishNext.visibility = View.GONE
    }

    private fun onTipsNextClick(view: View) {
        FTAutoTrack.trackViewOnClick(view)
        openNextUnfinishedResource()
    }

    /**
     * Used only by the lazy delegate of onlineClassViewModel.
     */
    private fun createViewModel() = OnlineClassViewModel()

    /**
     * The first value of the pair is the loaded file info and the second is a message shown when
     * the first is null.
     */
    private fun fileInfoLoaded(result: Pair<NewOnlineCourseFileInfoResp?, String?>) {
        val newResp = result.first
        // Cleared before any branch, so a failed request frees the item clicks again as well.
        isClicking = false
        if (newResp == null) {
            Toast.makeText(this, result.second, Toast.LENGTH_SHORT).show()
            return
        } else {
            // Without a url the file opens in the office viewer; with one it opens in the PDF
            // preview, and download is allowed only when canDownload is "1".
            if (newResp.url.isNullOrEmpty()) {
                ClassMaterialDetailActivity.startOfficeActivity(
                    this, newResp.name.orEmpty(), newResp.office
                )
            } else {
                PdfPreviewHasAudioActivity.startNewOnlineCourse(
                    this, newResp.name.orEmpty(), newResp.courseResourceId.orEmpty(),
                    newResp.url.orEmpty(), PdfViewModel.NEW_ONLINE_FILE_TYPE, newResp.canDownload == "1"
                )
            }
            // Runs once a viewer has been launched, so opening a file saves completion for it.
            saveCompletionProgress(
                newResp.courseId.orEmpty(),
                newResp.progressId.orEmpty(),
                newResp.courseResourceId.orEmpty()
            )
        }
    }

    /**
     * Null or empty event lists are ignored, so no rebuild happens for them.
     */
    private fun onResourceRefresh(events: List<ResourceRefreshViewModel.RefreshEvent>?) {
        if (events.isNullOrEmpty()) return

        // 更新内存中的资源
        events.forEach { event ->
            resourceList?.find { it.courseResourceId == event.courseResourceId }
                ?.completeStatus = event.completeStatus

        }
        // The adapter holds its own page lists, so it is given the events separately from the
        // in-memory update above.
        pageAdapter?.updateItems(events)
        updateProgressViews()
    }

    /**
     * Recounts the three per-type lists from resourceList and redraws each ring; a null or empty
     * list hides its row.
     */
    private fun updateProgressViews() {
        val allResources = resourceList
        // Recomputed here so that the completeStatus changes made by onResourceRefresh are
        // counted.
        studyResources = allResources?.filter { it.bizType == "0" }?.toMutableList()
        exerciseResources = allResources?.filter { it.bizType == "1" }?.toMutableList()
        testResources = allResources?.filter { it.bizType == "2" }?.toMutableList()

        // 更新学Tab进度
        val studyRes = studyResources
        if (studyRes != null) {
            if (studyRes.isEmpty()) {
                typeStudy.visibility = View.GONE
            } else {
                typeStudy.visibility = View.VISIBLE
                studyTvType.text = "学"
                val finishedList = studyRes.filter { it.completeStatus == "1" }
                // Integer division truncates, so 3 finished of 7 gives 300 / 7 = 42, and 6 of 7
                // gives 85; the ring only reaches 100 when every item in the group has
                // completeStatus "1".
                val percentage = if (studyRes.isNotEmpty()) (finishedList.size * 100) / studyRes.size else 0
                studyProgressBar.setProgress(percentage)
                // At 100 the ring turns to the finished colour and the tick replaces the
                // percentage text; below 100 the text shows the number with a % sign.
                if (percentage == 100) {
                    studyProgressBar.setProgressColor(Color.parseColor("#13CE71"))
                    studyIvFinish.visibility = View.VISIBLE
                    studyTvProgress.visibility = View.GONE
                } else {
                    studyProgressBar.setProgressColor(Color.parseColor("#A764FE"))
                    studyIvFinish.visibility = View.GONE
                    studyTvProgress.visibility = View.VISIBLE
                    studyTvProgress.text = "$percentage%"
                }
            }
        } else {
            typeStudy.visibility = View.GONE
        }

        // 更新练Tab进度
        val exercisesRes = exerciseResources
        if (exercisesRes != null) {
            if (exercisesRes.isEmpty()) {
                typeExercises.visibility = View.GONE
            } else {
                typeExercises.visibility = View.VISIBLE
                exercisesTvType.text = "练"
                val finishedList = exercisesRes.filter { it.completeStatus == "1" }
                val percentage = if (exercisesRes.isNotEmpty()) (finishedList.size * 100) / exercisesRes.size else 0
                exercisesProgressBar.setProgress(percentage)
                if (percentage == 100) {
                    exercisesProgressBar.setProgressColor(Color.parseColor("#13CE71"))
                    exercisesIvFinish.visibility = View.VISIBLE
                    exercisesTvProgress.visibility = View.GONE
                } else {
                    exercisesProgressBar.setProgressColor(Color.parseColor("#A764FE"))
                    exercisesIvFinish.visibility = View.GONE
                    exercisesTvProgress.visibility = View.VISIBLE
                    exercisesTvProgress.text = "$percentage%"
                }
            }
        } else {
            typeExercises.visibility = View.GONE
        }

        // 更新测Tab进度
        val testRes = testResources
        if (testRes != null) {
            if (testRes.isEmpty()) {
                typeTest.visibility = View.GONE
            } else {
                typeTest.visibility = View.VISIBLE
                testTvType.text = "测"
                val finishedList = testRes.filter { it.completeStatus == "1" }
                val percentage = if (testRes.isNotEmpty()) (finishedList.size * 100) / testRes.size else 0
                testProgressBar.setProgress(percentage)
                if (percentage == 100) {
                    testProgressBar.setProgressColor(Color.parseColor("#13CE71"))
                    testIvFinish.visibility = View.VISIBLE
                    testTvProgress.visibility = View.GONE
                } else {
                    testProgressBar.setProgressColor(Color.parseColor("#A764FE"))
                    testIvFinish.visibility = View.GONE
                    testTvProgress.visibility = View.VISIBLE
                    testTvProgress.text = "$percentage%"
                }
            }
        } else {
            typeTest.visibility = View.GONE
        }

        // 检查当前 Tab 是否全部完成
        val isCurrentTabCompleted = OnlineClassViewModel.isResListCompletion(
            sessionPosition, sectionPosition, bizType
        )
        // A finished group always shows the finish animation; the prompt to go on shows only if
        // the type's flag is still true and another unfinished resource exists.
        if (isCurrentTabCompleted) {
            ivFinishResourceGif.visibility = View.VISIBLE
            GlideLoader.get(applicationContext).displayImage(applicationContext, R.mipmap.gif_finish_online_course_resource, ivFinishResourceGif, GlideLoader.DEFAULT_OPTIONS_GIF)

            // 如果当前Tab完成状态为true，则检查是否有下一个未完成资源
            if (completionByBizType[bizType] == true) {
                // For a bizType missing from completionByBizType the map gives null, which is not
                // true, so this search is skipped and the prompt stays hidden.
                val nextResult = OnlineClassViewModel.findNextUnfinishedResource(
                    sessionPosition, sectionPosition, bizType
                )
                if (nextResult.first != null) {
                    layoutFinishNext.visibility = View.VISIBLE
                } else {
                    layoutFinishNext.visibility = View.GONE
                }
            } else {
                // 关闭按钮关闭后，不再显示遮罩
                layoutFinishNext.visibility = View.GONE
            }
        } else {
            ivFinishResourceGif.visibility = View.GONE
            layoutFinishNext.visibility = View.GONE
        }
    }

    /**
     * Saves progress with status "1" and "100", the same "1" that updateProgressViews counts as
     * finished, and queues a refresh entry for this resource. The queue is flushed at once rather
     * than waiting for onStop.
     */
    private fun saveCompletionProgress(courseId: String, progressId: String, courseResourceId: String) {
        getOnlineClassViewModel().saveProgress(courseId, progressId, "1", courseResourceId, 0L, "100")
        GlobalViewModelProvider.getViewModel().addPendingRefresh(
            courseId, courseResourceId, "1"
        )
        GlobalViewModelProvider.getViewModel().flushPendingRefreshes()
    }

    /**
     * The section number is shown one higher than sectionPosition, so 0 becomes 第1节, while the
     * session goes through ConvertToUtils; any bizType outside the three gives an empty title.
     */
    private fun updateTitle() {
        val titleText = when (bizType) {
            "0" -> "$courseName-第${ConvertToUtils.convertToChineseLecture(sessionPosition)}讲-第${sectionPosition + 1}节-学"
            "1" -> "$courseName-第${ConvertToUtils.convertToChineseLecture(sessionPosition)}讲-第${sectionPosition + 1}节-练"
            "2" -> "$courseName-第${ConvertToUtils.convertToChineseLecture(sessionPosition)}讲-第${sectionPosition + 1}节-测"
            else -> ""
        }
        textTitle.text = titleText
    }

    private fun setupResourcePager() {
        // Must come first, because it fills studyResources, exerciseResources and testResources,
        // which every check below reads.
        updateProgressViews()
        // The title names the type that the pager shows.
        updateTitle()

        // 初始化tab选中状态
        var enableCount = 0
        // Counts the non-empty groups; with one group or none the whole tab bar is hidden, since
        // there is nothing to switch between.
        if (!studyResources.isNullOrEmpty()) {
            typeStudy.visibility = View.VISIBLE
            studyTvType.text = "学"
            enableCount++
        } else {
            typeStudy.visibility = View.GONE
        }
        if (!exerciseResources.isNullOrEmpty()) {
            typeExercises.visibility = View.VISIBLE
            exercisesTvType.text = "练"
            enableCount++
        } else {
            typeExercises.visibility = View.GONE
        }
        if (!testResources.isNullOrEmpty()) {
            typeTest.visibility = View.VISIBLE
            testTvType.text = "测"
            enableCount++
        } else {
            typeTest.visibility = View.GONE
        }

        // The dividers and the highlight are only touched when the bar is visible.
        if (enableCount <= 1) {
            progressLayout.visibility = View.GONE
        } else {
            progressLayout.visibility = View.VISIBLE
            // 更新tab选中背景（仅在有多个tab时切换）
            when (bizType) {
                "0" -> {
                    typeStudy.setBackgroundResource(R.drawable.shape_white_radius_100)
                    typeExercises.background = null
                    typeTest.background = null
                }
                "1" -> {
                    typeStudy.background = null
                    typeExercises.setBackgroundResource(R.drawable.shape_white_radius_100)
                    typeTest.background = null
                }
                "2" -> {
                    typeStudy.background = null
                    typeExercises.background = null
                    typeTest.setBackgroundResource(R.drawable.shape_white_radius_100)
                }
                else -> {
                    typeStudy.background = null
                    typeExercises.background = null
                    typeTest.background = null
                }
            }

            // line1 sits between the 学 and 练 rows and line2 between the 练 and 测 rows; a divider
            // shows only when both rows next to it are shown.
            val line1 = findViewById<View>(R.id.line1)
            val line2 = findViewById<View>(R.id.line2)
            if (!studyResources.isNullOrEmpty()) {
                line1.visibility = if (!exerciseResources.isNullOrEmpty()) View.VISIBLE else View.GONE
            } else line1.visibility = View.GONE
            if (!exerciseResources.isNullOrEmpty()) {
                line2.visibility = if (!testResources.isNullOrEmpty()) View.VISIBLE else View.GONE
            } else line2.visibility = View.GONE
            // With the 练 row gone the 学 and 测 rows are neighbours, so line1 separates them and
            // line2 is hidden.
            if (!studyResources.isNullOrEmpty() && !testResources.isNullOrEmpty() && exerciseResources.isNullOrEmpty()) {
                line1.visibility = View.VISIBLE
                line2.visibility = View.GONE
            }
        }

        // An unknown bizType falls back to the whole resourceList, so every resource is shown in
        // one pager.
        val currentResources = when (bizType) {
            "0" -> studyResources
            "1" -> exerciseResources
            "2" -> testResources
            else -> resourceList
        }
        // chunked(8) splits 17 items into pages of 8, 8 and 1; an empty list gives no pages and
        // the empty layout below.
        val pagerList = currentResources?.chunked(8)

        if (pagerList.isNullOrEmpty()) {
            viewPager2.visibility = View.GONE
            dotsIndicator.visibility = View.GONE
            emptyMaterialLayout.visibility = View.VISIBLE
            ivViewpagerLeft.visibility = View.INVISIBLE
            ivViewpagerRight.visibility = View.INVISIBLE
        } else {
            emptyMaterialLayout.visibility = View.GONE
            viewPager2.visibility = View.VISIBLE

            // A new adapter is built on every call, so the click listener below reads the fields
            // as they are at click time.
            val adapter = OnlineCourseResPageAdapter(this, pagerList.map { it.toMutableList() })
            pageAdapter = adapter
            adapter.setOnClickItemListener(object : OnlineCourseResPagerItemAdapter.OnClickItemListener {
                override fun onItemClick(resource: Resource) {
                    // Drops taps while an earlier click is still being handled; an item without
                    // eventType is ignored without setting the flag.
                    if (isClicking) return
                    val eventType = resource.eventType ?: return
                    isClicking = true
                    when (eventType) {
                        "1" -> {
                            // The player is given every resource in the section whose eventType is
                            // "1", not just the selected group.
                            val videoItems = resourceList?.filter { it.eventType == "1" } ?: emptyList()
                            XhAliPlayerActivity.startActivity(
                                this@OnlineCourseResourcesListActivity,
                                resource.name.orEmpty(),
                                resource.courseResourceId.orEmpty(),
                                videoItems
                            )
                            isClicking = false
                        }
                        "2" -> {
                            // An item with completeStatus "1" opens the result screen; any other
                            // status opens the exercise screen with the positions and bizType of
                            // this screen.
                            if (resource.completeStatus == "1") {
                                OnlineCourseExercisesResultActivity.startActivity(
                                    this@OnlineCourseResourcesListActivity,
                                    resource.courseResourceId.orEmpty(),
                                    resource.courseId.orEmpty(),
                                    resource.courseUserId.orEmpty(),
                                    false, false
                                )
                            } else {
                                // This title shows the session as sessionPosition + 1 in digits,
                                // unlike updateTitle.
                                val title = "线上课 ${courseName} 第${sessionPosition + 1}讲"
                                OnlineCourseExercisesActivity.startActivity(
                                    this@OnlineCourseResourcesListActivity,
                                    title,
                                    resource.courseResourceId.orEmpty(),
                                    resource.courseId.orEmpty(),
                                    resource.courseUserId.orEmpty(),
                                    resource.completeStatus.orEmpty(),
                                    resource.progressId.orEmpty(),
                                    sessionPosition,
                                    sectionPosition,
                                    bizType,
                                    0
                                )
                            }
                            isClicking = false
                        }
                        "3" -> {
                            // isClicking stays true here; fileInfoLoaded clears it when the answer
                            // arrives.
                            onlineClassViewModel.getOnlineCourseFileInfo(
                                resource.courseId.orEmpty(),
                                resource.courseResourceId.orEmpty(),
                                resource.courseUserId.orEmpty(),
                                resource.progressId.orEmpty()
                            )
                        }
                        else -> isClicking = false
                    }
                }
            })
            viewPager2.adapter = adapter
            // Each rebuild starts on the first page; callers that need another page set it
            // afterwards.
            viewPager2.setCurrentItem(0)

            // With one page the dots and both arrows are hidden; with more, the left arrow starts
            // hidden because page 0 is shown.
            if (pagerList.size <= 1) {
                dotsIndicator.visibility = View.GONE
                ivViewpagerLeft.visibility = View.INVISIBLE
                ivViewpagerRight.visibility = View.INVISIBLE
            } else {
                dotsIndicator.visibility = View.VISIBLE
                dotsIndicator.pageCount = pagerList.size
                dotsIndicator.viewPager = viewPager2
                ivViewpagerLeft.visibility = View.INVISIBLE
                ivViewpagerRight.visibility = View.VISIBLE
            }
        }

        // Set again on every rebuild; setting a listener replaces the earlier one, so a click is
        // handled once.
        ivViewpagerLeft.setOnClickListener { onPrevPageClick(it) }
        ivViewpagerRight.setOnClickListener { onNextPageClick(it) }

        // 先注销再注册，避免重复注册回调
        viewPager2.unregisterOnPageChangeCallback(pageChangeCallback)
        // setupResourcePager runs many times, and registering without the unregister above would
        // stack copies of the callback.
        viewPager2.registerOnPageChangeCallback(pageChangeCallback)
    }

    private fun onBackClick(view: View) {
        FTAutoTrack.trackViewOnClick(view)
        finish()
    }

    /**
     * Clicking the selected tab returns early, so the pager is not rebuilt and does not jump back
     * to page 0.
     */
    private fun onStudyTypeClick(view: View) {
        FTAutoTrack.trackViewOnClick(view)
        if (bizType == "0") return
        bizType = "0"
        setupResourcePager()
    }

    private fun onExercisesTypeClick(view: View) {
        FTAutoTrack.trackViewOnClick(view)
        if (bizType == "1") return
        bizType = "1"
        setupResourcePager()
    }

    private fun onTestTypeClick(view: View) {
        FTAutoTrack.trackViewOnClick(view)
        if (bizType == "2") return
        bizType = "2"
        setupResourcePager()
    }

    private fun onPrevPageClick(view: View) {
        FTAutoTrack.trackViewOnClick(view)
        // Keeps the index at zero or above on the first page.
        if ((viewPager2.currentItem - 1) >= 0) {
            viewPager2.setCurrentItem(viewPager2.currentItem - 1)
        }
    }

    private fun onNextPageClick(view: View) {
        FTAutoTrack.trackViewOnClick(view)
        // Steps forward one page while the next index is no larger than the adapter's itemCount;
        // with no adapter the limit is -1.
        if ((viewPager2.currentItem + 1) <= (viewPager2.adapter?.itemCount ?: -1)) {
            viewPager2.setCurrentItem(viewPager2.currentItem + 1)
        }
    }

    // The JVM name keeps this apart from the getter of the lazy property it returns.
    @JvmName("requireOnlineClassViewModel")
    private fun getOnlineClassViewModel(): OnlineClassViewModel = onlineClassViewModel

    override fun getStatisticTag(): String = "OnlineCourseResourcesListActivity"

    companion object {
        /**
         * The extra keys here must match those read in initializeViews and onNewIntent.
         */
        fun startActivity(context: Context, courseName: String, sessionPosition: Int, sectionPosition: Int, bizType: String, isLoadNext: Boolean? = false) {
            val intent = Intent(context, OnlineCourseResourcesListActivity::class.java).apply {
                // A context that is not an Activity cannot start an activity without
                // FLAG_ACTIVITY_NEW_TASK.
                if (context !is Activity) flags = Intent.FLAG_ACTIVITY_NEW_TASK
                putExtra("courseName", courseName)
                putExtra("sessionPosition", sessionPosition)
                putExtra("sectionPosition", sectionPosition)
                putExtra("bizType", bizType)
                putExtra("isLoadNext", isLoadNext)
            }
            context.startActivity(intent)
        }
    }
}
