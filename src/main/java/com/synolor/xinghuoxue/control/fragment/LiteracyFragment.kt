/*
 * Shows one subject's courses: picks a default course, loads its sessions into a horizontally
 * scrolling list with parallax clouds, and splits the chosen session's resources into a task row
 * and a material row. initData reads the course list for subjectId from the activity-scoped
 * MainActivityViewModel. initializeViews chooses selectedCourse, observes the LiteracyViewModel
 * and PreviewViewModel LiveData and fires the first requests. Picking a session in the list, or a
 * status refresh, calls populateMaterials. onShow schedules a status refresh unless
 * onActivityResult has just switched courses, and onActivityResult swaps selectedCourse and
 * reloads everything for it.
 */
package com.synolor.xinghuoxue.control.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.coorchice.library.SuperTextView
import com.ft.sdk.FTAutoTrack
import com.synolor.common.base.view.fragment.CommonFragment
import com.synolor.common.glide.DisplayImageOptions
import com.synolor.common.glide.GlideLoader
import com.synolor.common.network.bean.gf.CourseInfoParmas
import com.synolor.common.network.bean.response.gf.ContentResourceListBean
import com.synolor.common.network.bean.response.gf.OfflineCourseMaterialsResp
import com.synolor.common.network.bean.response.gf.OfflineCourseResp
import com.synolor.common.util.XToast
import com.synolor.common.util.ext.gone
import com.synolor.common.util.ext.visible
import com.synolor.framework.base.view.activity.ActivityManager
import com.synolor.framework.util.DisplayUtil
import com.synolor.framework.util.ViewUtil
import com.synolor.xinghuoxue.MainActivity
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.common.widget.FlyBirdSpineView
import com.synolor.xinghuoxue.common.widget.GuideMaskView
import com.synolor.xinghuoxue.control.adapter.LiteracyContentResourceAdapter
import com.synolor.xinghuoxue.control.adapter.LiteracyCourseListAdapter
import com.synolor.xinghuoxue.control.english.util.EnNavigationUtil
import com.synolor.xinghuoxue.control.english.viewModel.PreviewViewModel
import com.synolor.xinghuoxue.control.preferences.CommonPreferences
import com.synolor.xinghuoxue.control.tab.learn.activity.ClassMaterialListActivity
import com.synolor.xinghuoxue.control.tab.learn.activity.CourseListActivity
import com.synolor.xinghuoxue.control.tab.learn.activity.ErrorCourseListActivity
import com.synolor.xinghuoxue.control.tab.learn.activity.PreviewHdDetailActivity
import com.synolor.xinghuoxue.util.SkipHandleUtil
import com.synolor.xinghuoxue.viewModel.LiteracyViewModel
import com.synolor.xinghuoxue.viewModel.MainActivityViewModel

class LiteracyFragment : CommonFragment() {
    companion object {
        @JvmStatic
        fun newInstance(subjectId: String, miniClassId: String?): LiteracyFragment {
            val fragment = LiteracyFragment()
            val bundle = Bundle()
            bundle.putString("subjectId", subjectId)
            bundle.putString("miniClassId", miniClassId)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * ------------------ UI 组件 ------------------
     */
    private var recyclerCourseMaterial: RecyclerView? = null
    /**
     * View references are nullable and filled from the root view in initializeViews, so every
     * access uses safe calls.
     */
    private var recyclerCourseTask: RecyclerView? = null
    private var topCloudView: ImageView? = null
    private var bottomCloudView: ImageView? = null  // 底部云朵
    private var loadingView: ImageView? = null
    private var emptyMaterialText: View? = null //课内资料空view
    private var emptyMaterialTips: View? = null //课内资料提示语view
    private var emptyTaskText: View? = null //课堂任务空view
    private var birdView: FlyBirdSpineView? = null
    private var rankingView: ImageView? = null

    /**
     * ------------------ 云朵滚动相关 ------------------
     */
    private var savedCloudTopX = -1f
    /**
     * -1f means "not recorded yet"; both cloud x values are captured once on the first scroll
     * callback with dx == 0 and put back in onActivityResult when the course changes.
     */
    private var savedCloudBottomX = -1f
    /**
     * Running sum of horizontal dx from the course list; the cloud translation is computed from
     * this total rather than added per event, and it is reset to 0 on a course switch.
     */
    private var scrollOffset = 0  // 记录水平滑动的总距离
    /**
     * Clouds move 0.3 px per pixel of list scroll; for example, a scrollOffset of 300 shifts each
     * cloud 90 px left of its base offset.
     */
    private val parallaxFactor = 0.3f  // 云朵移动速度 < RecyclerView

    /**
     * ------------------ 数据 / 状态 ------------------
     */
    // 刷新控制：从课程列表返回时不重复刷新
    private var skipNextRefresh = false

    // 活动类型排序优先级
    private val eventTypeOrder = mapOf(
        "PREVIEW" to 0,
        "WORDS" to 1,
        "SENTENCE_READ" to 2,
        "EN_STUDY_REPORT" to 3,
        "AI_READ" to 4,
        "REPLAYS" to 5,
        "NOTES" to 6,
        "LISTENING_RESOURCE" to 7, // 听力材料
        "TEST_AFTER_CLASS_EXPLAIN" to 8, // 课内习题
        "EXTRA_V2" to 9 // 课后课件
    )

    // 课程分组后，某一个品类下面的所有课程
    private var courseList: List<OfflineCourseResp>? = null

    // 当前选中的课程
    private var selectedCourse: OfflineCourseResp? = null

    /**
     * Title and status are rewritten by updateClassTitleAndStatus whenever selectedCourse changes.
     */
    private var statusView: SuperTextView? = null
    private var classTitleView: TextView? = null
    private var courseListView: RecyclerView? = null

    /**
     * Starts from the argument and is then replaced by the selected course's miniClassId; the
     * preview button and refreshPreviewDetail use this value.
     */
    private var miniClassId: String = ""

    /**
     * Built on first use in showGuideOn and then moved between event_container and guide_container
     * as the guide advances.
     */
    private val guideMask: GuideMaskView by lazy {
        GuideMaskView(requireContext()).apply {
            layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
            )
            currentGuideMode = GuideMaskView.COURSE_GUIDE_MODE
        }
    }
    /**
     * Runs the delayed guide display and the delayed status refresh; onDestroy clears all of its
     * pending callbacks.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun getRootViewResId(): Int = R.layout.fragment_literacy

    override fun getStatisticTag(): String? = "LiteracyFragment"

    /**
     * Shares MainActivity's ViewModel instance by scoping the provider to that activity; it yields
     * null when ActivityManager finds no MainActivity, which leaves courseList null.
     */
    private val mainViewModel: MainActivityViewModel? by lazy {
        val activity: Activity? =
            ActivityManager.getInstance().findActivity(MainActivity::class.java)
        if (activity == null) {
            return@lazy null
        }
        ViewModelProviders.of(activity as MainActivity)[MainActivityViewModel::class.java]
    }

    /**
     * Scoped to this fragment, so its LiveData observers and requests live as long as the fragment
     * does.
     */
    private val literacyViewModel: LiteracyViewModel by lazy {
        ViewModelProviders.of(this).get(LiteracyViewModel::class.java)
    }
    private val previewViewModel: PreviewViewModel by lazy {
        ViewModelProvider(this).get(PreviewViewModel::class.java)
    }

    /**
     * courseList becomes the group for subjectId in the map returned by classifyOfflineCourses; it
     * stays null when there are no arguments, no MainActivity, no class list value, or no such
     * key.
     */
    override fun initData(savedInstanceState: Bundle?) {
        arguments?.let {
            val subjectId = it.getString("subjectId") ?: ""
            miniClassId = it.getString("miniClassId") ?: ""
            mainViewModel?.studentClassListLiveData?.value?.first?.let { classList ->
                courseList = mainViewModel?.classifyOfflineCourses(
                    classList
                )?.get(subjectId)
            }
        }
    }

    /**
     * ------------------ 初始化 View ------------------
     */
    override fun initializeViews() {
        emptyMaterialTips = view?.findViewById(R.id.empty_material_tips)
        emptyMaterialText = view?.findViewById(R.id.tv_empty_material)
        emptyTaskText = view?.findViewById(R.id.tv_empty_task)

        loadingView = view?.findViewById(R.id.iv_loading)
        // The loading GIF is shown while a material request is in flight and hidden by the course
        // list observer.
        GlideLoader.get(activity).displayImage(
            activity,
            R.mipmap.code_login_loaing,
            loadingView,
            GlideLoader.DEFAULT_OPTIONS_GIF
        )

		// 初始化骨骼动画小鸟
        birdView = view?.findViewById(R.id.iv_bird)

        topCloudView = view?.findViewById(R.id.iv_top_cloud)
        bottomCloudView = view?.findViewById(R.id.iv_bottom_cloud) // 底部云朵

        // 加载
        GlideLoader.get(activity)
            .displayImage(
                activity,
                R.mipmap.icon_top_cloud,
                topCloudView,
                DisplayImageOptions().setDiskCacheStrategy(DiskCacheStrategy.RESOURCE)
            )
        GlideLoader.get(activity).displayImage(
            activity,
            R.mipmap.icon_bottom_cloud,
            bottomCloudView,
            DisplayImageOptions().setDiskCacheStrategy(DiskCacheStrategy.RESOURCE)
        )

        // 错题本按钮
        view?.findViewById<View>(R.id.iv_error_notebook)?.setOnClickListener {
            onErrorNotebookClick(it)
        }

        // 课程状态和课程标题
        statusView = view?.findViewById(R.id.tv_class_status)
        classTitleView = view?.findViewById(R.id.text_class_title)
        view?.findViewById<View>(R.id.iv_select_class)?.setOnClickListener {
            onCourseListClick(it)
        }

        // 课内资料和课堂任务初始化
        val spacingPx = ViewUtil.dp2px(activity, 6f)
        recyclerCourseMaterial = view?.findViewById(R.id.recycle_course_material)
        recyclerCourseMaterial?.layoutManager = LinearLayoutManager(
            activity,
            RecyclerView.HORIZONTAL,
            false
        )
        recyclerCourseMaterial?.addItemDecoration(
            MaterialSpacingDecoration(spacingPx)
        )
        recyclerCourseTask = view?.findViewById(R.id.recycle_course_task)
        recyclerCourseTask?.layoutManager = LinearLayoutManager(
            activity,
            RecyclerView.HORIZONTAL,
            false
        )
        recyclerCourseTask?.addItemDecoration(
            TaskSpacingDecoration(spacingPx)
        )

        //课程列表
        courseListView = view?.findViewById(R.id.recycle_course_list)
        // Caps horizontal scrolling once the last session is visible; the cap is set from the
        // adapter when data arrives.
        val manager = CustomMaxScrollLayoutManager(activity)
        courseListView?.layoutManager = manager
        // Base translations of the two clouds: the top cloud sits 100dp right and the bottom cloud
        // 80dp left, and both then drift left with scrolling.
        val cloudStartX = ViewUtil.dp2px(activity, 100f)
        val cloudEndX = ViewUtil.dp2px(activity, -80f)
        courseListView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // A callback with dx == 0 carries no movement; the first one records the clouds'
                // starting x, and later ones are ignored.
                if (dx == 0) {
                    // 记录云朵初始位置
                    if (savedCloudTopX == -1f) {
                        savedCloudTopX = topCloudView?.x ?: 0f
                        savedCloudBottomX = bottomCloudView?.x ?: 0f
                    }
                    return
                }

                // Example: after scrolling 200 px in total, the top cloud's translationX is
                // cloudStartX - 60 and the bottom cloud's is cloudEndX - 60.
                scrollOffset += dx

                // 头部云朵随滑动视差移动
                topCloudView?.translationX = cloudStartX - (scrollOffset * parallaxFactor)
                // 底部云朵随滑动视差移动
                bottomCloudView?.translationX = cloudEndX - (scrollOffset * parallaxFactor)
            }
        })

        // When courseList is null or empty, no course is selected, no course list observer is
        // registered and no material request is sent.
        courseList?.takeIf { it.isNotEmpty() }?.let { list ->
            val miniClassIdFromArg = arguments?.getString("miniClassId") ?: ""
            // 确定默认选中课程
            selectedCourse = if (miniClassIdFromArg.isNotEmpty()) {
                list.firstOrNull { it.miniClassId == miniClassIdFromArg }
            } else {
                val statusPriority = mapOf("STARTED" to 0, "PENDDING_START" to 1, "CONPELETE" to 2)
                list.sortedWith(compareBy { statusPriority[it.status] ?: Int.MAX_VALUE }).firstOrNull()
            }
            // If nothing was selected, the previous miniClassId is kept so the preview request
            // still has a value.
            miniClassId = selectedCourse?.miniClassId ?: miniClassId

            // 更新标题和状态
            updateClassTitleAndStatus()
            // 请求课程资料+作业状态默认加载
            literacyViewModel.courseListLiveData.observe(this) { data ->
                loadingView?.visibility = View.GONE
                // data.first is a list of session groups and data.second an error text; a null or
                // empty list leaves the old adapter in place and shows a toast with that text.
                data.first?.takeIf { it.isNotEmpty() }?.let {
                    val adapter = LiteracyCourseListAdapter(activity, it)
                    // The cap is set before the adapter is attached, so the first scroll is
                    // already limited.
                    manager.setMaxScroll(adapter.getMaxScrollX())
                    courseListView?.adapter = adapter
                    // 延迟一下，确保布局完成后再滚动
                    courseListView?.post {
                        // getCheckedPosition returns the index of the list item and the index of
                        // the number inside that item; a negative item index means nothing is
                        // checked and no scroll happens.
                        val (checkedPosition, checkedNumPosition) = adapter.getCheckedPosition()
                        if (checkedPosition >= 0) {
                            val layoutManager = courseListView?.layoutManager as LinearLayoutManager
                            // 选中的是条目第一个序号时偏移屏幕宽度的 1/3，否则偏移量为 0
                            val offset = if (checkedNumPosition == 0) {
                                // The item is offset from the left edge by one third of the screen
                                // width; for example, on a 1080 px wide display it starts at 360
                                // px.
                                DisplayUtil.getRealDisplayWidth(activity) / 3
                            } else {
                                0
                            }
                            layoutManager.scrollToPositionWithOffset(checkedPosition, offset)
                        }

                        // 首次加载完成，显示课程列表引导
                        if (firstLoad && !CommonPreferences.getInstance()
                                .isHadShowLiteracyGuide
                        ) {
                            // The 300 ms delay gives the scrolled item time to be bound. The
                            // preference is saved only when the target number view exists, but
                            // firstLoad is cleared in any case, so a missed guide is only tried
                            // again by a new fragment instance.
                            mainHandler.postDelayed({
                                val (checkedPosition, checkedNumPosition) = adapter.getCheckedPosition()
                                // The view holder is null when the checked item is not attached,
                                // and getOrNull returns null for an out-of-range number index;
                                // either way no guide is shown.
                                val targetView = (courseListView?.findViewHolderForAdapterPosition(checkedPosition) as? LiteracyCourseListAdapter.MyViewHolder)?.layoutNumList?.getOrNull(checkedNumPosition)
                                if (targetView != null) {
                                    showGuideOn(targetView)
                                    // 只有显示过引导后，才存储已显示过引导的标记
                                    CommonPreferences.getInstance().isHadShowLiteracyGuide = true
                                }
                            }, 300)
                        }
                        // 设置首次加载标记为 false
                        firstLoad = false
                    }

                    // Selecting another session rebuilds both resource rows from
                    // adapter.getSelected().
                    adapter.setOnCourseItemClickListener(object : LiteracyCourseListAdapter.OnCourseItemClickListener {
                        override fun onCourseItemClick(item: OfflineCourseMaterialsResp) {
                            // 切换课次后刷新课内资料和课堂任务
                            populateMaterials(adapter.getSelected())
                        }
                    })
                    // Fills the rows for the session that is selected when the adapter is created.
                    populateMaterials(adapter.getSelected())

                    rankingView = view?.findViewById(R.id.iv_ranking)
                    val allResources = mutableListOf<OfflineCourseMaterialsResp>()
                    // Flattens every session of every group so the ranking check covers the whole
                    // course, not only the selected session.
                    data.first?.forEach { courseList ->
                        courseList?.forEach { material ->
                            allResources.add(material)
                        }
                    }
                    // 查找含 EN_STUDY_REPORT 或 WORDS 的数据
                    val materialWithEnStudyReport = allResources.firstOrNull { material ->
                        material.textbookContentResourceList?.any { it.eventType == "EN_STUDY_REPORT" } == true
                    }

                    val materialWithWords = allResources.firstOrNull { material ->
                        material.textbookContentResourceList?.any { it.eventType == "WORDS" } == true
                    }

                    // 只要其中一个存在就显示打卡排名
                    if (materialWithWords != null
                        || materialWithEnStudyReport != null
                    ) {
                        // The ranking entry is shown when any session of the course has a WORDS or
                        // EN_STUDY_REPORT resource. The click reads selectedCourse at click time
                        // and sends "" for null fields.
                        rankingView?.visibility = View.VISIBLE
                        rankingView?.setOnClickListener {
                            FTAutoTrack.trackViewOnClick(it)
                            val courseParmas = CourseInfoParmas()
                            courseParmas.contractProductId = selectedCourse?.contractProductId ?: ""
                            courseParmas.miniClassId = selectedCourse?.miniClassId ?: ""
                            courseParmas.miniClassName = selectedCourse?.miniClassName ?: ""
                            EnNavigationUtil.navigateToCheckInRankingActivity(mContext, courseParmas)
                        }
                    } else {
                        rankingView?.visibility = View.GONE
                    }

                } ?: XToast.show(activity, "获取课程资料失败：" + data.second, null)
            }
            // Shown here and hidden at the top of the course list observer, which handles both
            // success and failure.
            loadingView?.visibility = View.VISIBLE
            literacyViewModel.getCourseMaterialList(
                selectedCourse?.contractProductId ?: "",
                selectedCourse?.miniClassId ?: ""
            )
        }

        // 课内状态、任务状态变化时，刷新课程列表状态
        literacyViewModel.courseMaterialStatus.observe(this) { data ->
            data.first?.let {
                // A status update redraws the session list and rebuilds the resource rows; it does
                // nothing until a LiteracyCourseListAdapter has been attached.
                courseListView?.adapter?.let {
                    if (courseListView?.adapter is LiteracyCourseListAdapter) {
                        courseListView?.adapter?.notifyDataSetChanged()
                        val adapter = courseListView?.adapter as LiteracyCourseListAdapter
                        populateMaterials(adapter.getSelected())
                    }
                }
            }
        }

        // 查看课内讲义
        val iconClassMaterial = view?.findViewById<View>(R.id.iv_class_material)
        // The handout screen gets the selected course's id, name and subject, or "" for any that
        // is null.
        iconClassMaterial?.setOnClickListener {
            FTAutoTrack.trackViewOnClick(it)
            activity?.let { activity ->
                ClassMaterialListActivity.startActivity(activity,
                    selectedCourse?.miniClassId ?: "",
                    selectedCourse?.miniClassName ?: "",
                    selectedCourse?.subjectName ?: "")
            }
        }
        // 加载课程的课内资料
        literacyViewModel.classMaterialLiveData.observe(this) {
            // A null list means failure: the icon is hidden and a toast appears only when an error
            // text is present. An empty list hides the icon, and a non-empty one shows it.
            if (it.first == null) {
                iconClassMaterial?.visibility = View.GONE
                if (!it.second.isNullOrEmpty())
                    XToast.show(activity, "获取班级资料失败：" + it.second, null)
            }
            else if (it.first.isNullOrEmpty()) iconClassMaterial?.visibility = View.GONE
            else iconClassMaterial?.visibility = View.VISIBLE
        }
        // Sent even when no course was selected, in which case the id is "".
        literacyViewModel.getClassMaterials(selectedCourse?.miniClassId ?: "")

        val previewBtn = view?.findViewById<ImageView>(R.id.iv_preview_status)
        previewBtn?.setOnClickListener {
            FTAutoTrack.trackViewOnClick(it)
            // Uses the current miniClassId, which changes on a course switch, not the original
            // argument.
            PreviewHdDetailActivity.start(requireContext(), miniClassId)
        }
        // The button is shown only when the response carries info, with the ended or not-ended
        // icon chosen by isPreviewActivityEnded; every other case ends at the final gone() call.
        previewViewModel.mPreviewActivityDetailLiveData.observe(this) {
            if (it.first != null) {
                val previewHdDetail = it.first?.info
                if (previewHdDetail != null) {
                    previewBtn?.visible()
                    //区分已结束和未结束两种状态
                    if (previewViewModel.isPreviewActivityEnded(previewHdDetail)) {
                        previewBtn?.setImageResource(R.drawable.preview_hd_completed_icon)
                    } else {
                        previewBtn?.setImageResource(R.drawable.preview_hd_no_completed_icon)
                    }
                    return@observe
                } else {
                    previewBtn?.gone()
                }

            }
            previewBtn?.gone()
        }

    }

    /**
     * ------------------ 更新课程标题/状态 ------------------
     */
    private fun updateClassTitleAndStatus() {
        // Maps the backend status codes to display labels; a null or unknown status gives an empty
        // label.
        classTitleView?.text = selectedCourse?.miniClassName ?: ""
        statusView?.text = when (selectedCourse?.status ?: "") {
            "PENDDING_START" -> "待开课"
            "STARTED" -> "开课中"
            "CONPELETE" -> "已结课"
            else -> ""
        }
    }

    /**
     * ------------------ 初始化监听 ------------------
     */
    override fun setViewListeners() {
    }

    /**
     * ------------------ 点击事件 ------------------
     */
    private fun onCourseListClick(view: View) {
        // Opens the course list for the current subject; a result coming back with request code
        // 1000 is handled in onActivityResult.
        FTAutoTrack.trackViewOnClick(view)
        //传入点击的课程列表品类的subjectId
        CourseListActivity.startActivity(this, true, selectedCourse?.subjectId)
    }

    /**
     * The error-book screen is opened only while the fragment is attached to an activity.
     */
    private fun onErrorNotebookClick(view: View) {
        FTAutoTrack.trackViewOnClick(view)
        activity?.let { ErrorCourseListActivity.startActivity(it) }
    }

    /**
     * ------------------ 生命周期 / 状态控制 ------------------
     */
    override fun onShow() {
        // Resumes the bird animation on every show. Unless a course switch has just happened, it
        // asks for session statuses one second later, and the courseMaterialStatus observer then
        // redraws the rows.
        super.onShow()

        birdView?.resume()
        if (!skipNextRefresh) {
            val adapter = courseListView?.adapter
            if (adapter is LiteracyCourseListAdapter) {
                val data = adapter.getData()
                // When the adapter holds no sessions, the method returns here, before the flag
                // reset and the preview refresh.
                if (data.isEmpty()) {
                    return
                }
                mainHandler.postDelayed({
                    literacyViewModel.getCourseMaterialStatus(data)
                }, 1000)
            }

        }
        // The skip applies to one onShow only.
        skipNextRefresh = false
        // The preview state is requested again on every show that reaches this line, so the button
        // follows any change made elsewhere.
        refreshPreviewDetail()
    }

    private fun refreshPreviewDetail() {
        previewViewModel.getPreviewActivityDetail(miniClassId)
    }

    /**
     * Pauses the bird and the material row's animation while the fragment is hidden; onShow
     * resumes the bird.
     */
    override fun onHide() {
        super.onHide()
        birdView?.pause()
        (recyclerCourseMaterial?.adapter as? LiteracyContentResourceAdapter)?.stopAnimation()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing all pending callbacks stops the delayed guide and status requests from running
        // after destruction.
        birdView?.destroy()
        mainHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Scratch lists reused by populateMaterials; they are cleared at the start of each call, while
     * the adapters receive new filtered lists.
     */
    private val taskResources = mutableListOf<ContentResourceListBean>()
    private val materialResources = mutableListOf<ContentResourceListBean>()

    // 用于控制首次加载引导的标记
    private var firstLoad = true

    /**
     * ------------------ 显示蒙层 ------------------
     */
    private fun showGuideOn(
        childView: View
    ) {
        // Two-step guide. Step 1 puts the mask in event_container, highlighting childView with
        // slogan 1 beside it. A tap while the mask reports step 1 moves the mask to
        // guide_container with no highlight and slogan 2 near the imageView46 marker. A tap in any
        // other step hides both containers.
        val guideContainer = view?.findViewById<FrameLayout>(R.id.guide_container)
        guideContainer?.visibility = View.VISIBLE
        val eventContainer = view?.findViewById<FrameLayout>(R.id.event_container)

        // Returning true consumes every touch, so the content underneath cannot be used while the
        // guide is up.
        eventContainer?.setOnTouchListener { v, motionEvent ->
            FTAutoTrack.trackViewOnTouch(v, motionEvent)
            if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                if (guideMask.currentStep == 1) {
                    val marker = view?.findViewById<View>(R.id.imageView46)
                    marker?.let { marker ->
                        val markerLoc = IntArray(2)
                        marker.getLocationOnScreen(markerLoc)
                        eventContainer.removeAllViews()
                        guideMask.setTargetRect(null, ViewUtil.dp2px(requireContext(), 21f))
                        // Slogan 2 starts at the marker's right edge and sits one marker height
                        // plus 8dp above it; for a 40 px marker at (100, 500) with 8dp equal to 24
                        // px, that is x 140, y 436.
                        guideMask.setGuideSlogan(
                            2,
                            markerLoc[0].toFloat() + marker.width,
                            (markerLoc[1].toFloat()) - marker.height - ViewUtil.dp2px(
                                requireContext(),
                                8f
                            ),
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            marker.height
                        )
                        // The mask is detached from its current parent before being added, because
                        // adding a view that already has a parent throws IllegalStateException.
                        guideContainer?.removeAllViews()
                        (guideMask.parent as? ViewGroup)?.removeView(guideMask)
                        guideContainer?.addView(guideMask)
                    }
                } else {
                    eventContainer.visibility = View.GONE
                    guideContainer?.visibility = View.GONE
                }
            }
            true
        }
        // Screen coordinates are used both for the highlight rectangle and for the slogan
        // position.
        val loc = IntArray(2)
        childView.getLocationOnScreen(loc)
        val rect = Rect(
            loc[0],
            loc[1],
            loc[0] + childView.width,
            loc[1] + childView.height
        )
        // The container is emptied and the mask detached first, for the same single-parent reason
        // as in step 2.
        eventContainer?.removeAllViews()
        (guideMask.parent as? ViewGroup)?.removeView(guideMask)
        eventContainer?.addView(guideMask)
        guideMask.setTargetRect(rect, ViewUtil.dp2px(requireContext(), 21f))
        // Slogan 1 starts at the child's right edge with twice its width and its height divided by
        // 1.2; for example, a 90×120 child gives a 180×100 slogan area.
        guideMask.setGuideSlogan(
            1,
            loc[0].toFloat() + childView.width,
            loc[1].toFloat(),
            childView.width * 2,
            (childView.height / 1.2f).toInt()
        )
    }

    /**
     * ------------------ 填充课内资料和课堂任务 ------------------
     */
    fun populateMaterials(courseMaterialsResp: OfflineCourseMaterialsResp?) {
        // 清空集合
        taskResources.clear()
        // The five listed event types go to tasks and every other textbook type goes to materials,
        // so an EN_STUDY_REPORT entry from the list lands in materials.
        materialResources.clear()

        // 收集 textbookContentResourceList
        courseMaterialsResp?.textbookContentResourceList?.forEach {
            when (it.eventType) {
                "PREVIEW", "SENTENCE_READ", "WORDS", "AI_READ", "TEST_AFTER_CLASS_EXPLAIN" -> taskResources.add(
                    it
                )

                else -> materialResources.add(it)
            }
        }
        // The fallback is used only when the textbook list has no EXTRA_V2. It copies the first
        // EXTRA class resource into an EXTRA_V2 entry with empty textbook ids and downloading
        // turned off.
        var extra =
            materialResources.firstOrNull { it.eventType == "EXTRA_V2" }
        var extraCourseware =
            courseMaterialsResp?.miniClassCourseResourceList?.firstOrNull { it.eventType == "EXTRA" }
        if (extra == null && extraCourseware != null) {
            // 没有 EXTRA_V2 时，用班级课件 EXTRA 补一条
            extra = ContentResourceListBean().also {
                it.textbookContentResourceId = extraCourseware.miniClassCourseResourceId
                it.textbookContentId = ""
                it.textbookId = ""
                it.eventType = "EXTRA_V2"
                it.eventId = ""
                it.openStatus = extraCourseware.openStatus
                it.name = extraCourseware.name
                it.sort = extraCourseware.sort
                it.courseNum = extraCourseware.courseNum
                it.isOpenFlag = extraCourseware.isOpenFlag
                it.isDownloadableFlag = false
            }
            if (extra != null) {
                extra?.let {
                    materialResources.add(
                        it
                    )
                }
            }
        }
        // When the textbook list has EN_STUDY_REPORT or SENTENCE_READ, an open EN_STUDY_REPORT
        // task with openStatus "0" is built and added to the tasks.
        if (courseMaterialsResp != null) {
            courseMaterialsResp.textbookContentResourceList?.let {
                val hasStudyReportInList = it.any { it.eventType == "EN_STUDY_REPORT" || it.eventType == "SENTENCE_READ" }
                if (hasStudyReportInList) {
                    val studyReport = ContentResourceListBean()
                    studyReport.eventType = "EN_STUDY_REPORT"
                    studyReport.isOpenFlag = true
                    studyReport.openStatus = "0"
                    taskResources.add(studyReport)
                }
            }
            // Every REPLAYS class resource is appended to materials; after deduplication only the
            // first one remains.
            courseMaterialsResp.miniClassCourseResourceList?.let {
                it.forEach {
                    if (it.eventType == "REPLAYS") {
                        materialResources.add(it)
                    }
                }
            }
        }
        // 去重函数
        fun List<ContentResourceListBean>.distinctByEventType(): List<ContentResourceListBean> {
            // Keeps the first entry of each event type, because Set.add returns false for a type
            // already seen. Both rows are then sorted by eventTypeOrder, with unknown types given
            // Int.MAX_VALUE; sortedBy is stable, so for [NOTES, REPLAYS, NOTES] the result is
            // [REPLAYS, NOTES].
            val seen = mutableSetOf<String>()
            return this.filter {
                val type = it.eventType
                seen.add(type)
            }
        }

        // ------------------ 课内资料去重 + 排序 ------------------
        val cleanMaterials = materialResources.distinctByEventType()
            .sortedBy { eventTypeOrder[it.eventType] ?: Int.MAX_VALUE }

        // ------------------ 课堂任务去重 + 排序 ------------------
        val cleanTasks = taskResources.distinctByEventType()
            .sortedBy { eventTypeOrder[it.eventType] ?: Int.MAX_VALUE }

        // ------------------ 课堂任务适配器 ------------------
        val taskAdapter = LiteracyContentResourceAdapter(
            activity,
            cleanTasks,
            courseMaterialsResp?.courseMaterialCompletion,
            courseMaterialsResp?.courseStudentStatus ?: ""
        )
        // Both rows pass the click and the whole session response to SkipHandleUtil, which decides
        // where to go from the event type; nothing happens without an attached activity.
        taskAdapter.setOnItemClickListener(object: LiteracyContentResourceAdapter.OnItemClickListener{
            override fun onItemClick(contentResourceListBean: ContentResourceListBean) {
                activity?.run {
                    SkipHandleUtil.handleOfflineCourseMaterials(this, courseMaterialsResp, contentResourceListBean)
                }
            }
        })
        // Each call replaces both adapters, so completion and status values are read fresh from
        // courseMaterialsResp.
        recyclerCourseTask?.adapter = taskAdapter

        // ------------------ 课内资料适配器 ------------------
        val materialAdapter = LiteracyContentResourceAdapter(
            activity,
            cleanMaterials,
            courseMaterialsResp?.courseMaterialCompletion,
            courseMaterialsResp?.courseStudentStatus ?: ""
        )
        materialAdapter.setOnItemClickListener(object: LiteracyContentResourceAdapter.OnItemClickListener{
            override fun onItemClick(contentResourceListBean: ContentResourceListBean) {
                activity?.run {
                    SkipHandleUtil.handleOfflineCourseMaterials(this, courseMaterialsResp, contentResourceListBean)
                }
            }
        })
        recyclerCourseMaterial?.adapter = materialAdapter

        // ------------------ 空状态处理 ------------------
        if (cleanMaterials.isEmpty() && cleanTasks.isEmpty()) {
            // When both rows are empty, only the shared tip is shown; otherwise each row shows its
            // own empty label when it has no entries.
            emptyMaterialText?.visibility = View.GONE
            emptyTaskText?.visibility = View.GONE
            emptyMaterialTips?.visibility = View.VISIBLE
        } else { // 这里有一个都不为空的话，就显示有一个为空的text
            emptyMaterialTips?.visibility = View.GONE
            if (cleanMaterials.isEmpty()) {
                emptyMaterialText?.visibility = View.VISIBLE
            } else {
                emptyMaterialText?.visibility = View.GONE
            }
            if (cleanTasks.isEmpty()) {
                emptyTaskText?.visibility = View.VISIBLE
            } else {
                emptyTaskText?.visibility = View.GONE
            }
        }
    }



    /**
     * ------------------ Activity 返回 ------------------
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 1000 with RESULT_OK is handled. The refresh skip is set before the
        // early returns, so even a result without a matching contractProductId skips the next
        // onShow refresh.
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            skipNextRefresh = true
            val contractProductId = data?.getStringExtra("contractProductId") ?: return
            if (contractProductId.isEmpty()) return
            val currentList = courseList ?: return
            val matched = currentList.firstOrNull { it.contractProductId == contractProductId } ?: return
            selectedCourse = matched
            miniClassId = matched.miniClassId ?: ""
            scrollOffset = 0
            // Setting x puts the clouds back at the positions recorded on the first layout
            // callback, matching the scrollOffset reset.
            topCloudView?.x = savedCloudTopX
            bottomCloudView?.x = savedCloudBottomX
            updateClassTitleAndStatus()
            loadingView?.visibility = View.VISIBLE
            // Both requests are sent again; the course list observer then rebuilds the adapter,
            // but firstLoad is already false, so the guide is not shown again.
            literacyViewModel.getCourseMaterialList(selectedCourse?.contractProductId ?: "", selectedCourse?.miniClassId ?: "")
            literacyViewModel.getClassMaterials(selectedCourse?.miniClassId ?: "")
        }
    }



    /**
     * Adds a right-edge limit to horizontal scrolling on top of LinearLayoutManager; all other
     * scrolling is unchanged.
     */
    class CustomMaxScrollLayoutManager(context: Context?) :
        LinearLayoutManager(context, HORIZONTAL, false) {

        /**
         * A value of 0 or less turns the limit off.
         */
        private var maxScroll = 0

        fun setMaxScroll(max: Int) {
            maxScroll = max
        }

        override fun scrollHorizontallyBy(
            dx: Int,
            recycler: RecyclerView.Recycler?,
            state: RecyclerView.State
        ): Int {
            var scrollX = dx

            // 当前是否滚到最后一个
            val lastVisiblePos = findLastVisibleItemPosition()

            // The clamp applies only to rightward scrolling while the last item is visible. For
            // example, with an offset of 900, dx 200 and a maxScroll of 1000, scrollX becomes 100;
            // if the offset is already above the limit, scrollX becomes negative and pulls the
            // list back.
            if (lastVisiblePos == itemCount - 1 && maxScroll > 0) {
                // dx > 0 时，判断是否已到达最大距离
                if (scrollX > 0) {
                    val totalScroll = computeHorizontalScrollOffset(state) + scrollX
                    if (totalScroll > maxScroll) {
                        // 限制滚动到最大
                        scrollX = maxScroll - computeHorizontalScrollOffset(state)
                    }
                }
            }

            // The parent scrolls by the possibly reduced amount and returns the distance actually
            // consumed.
            return super.scrollHorizontallyBy(scrollX, recycler, state)
        }
    }

    /**
     * ------------------ 课内资料 RecyclerView 间距 ------------------
     */
    class MaterialSpacingDecoration(private val spacingPx: Int) :
        RecyclerView.ItemDecoration() {
        /**
         * Offsets depend on the adapter position. Item 0 gets spacing on the right, item 1 half
         * spacing on each side, item 3 spacing on the left, and item 2, later items and
         * NO_POSITION get none. With 18 px spacing, item 1 has 9 px on each side.
         */
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val position = parent.getChildAdapterPosition(view)
            when (position) {
                0 -> {
                    // 第一个：右边 spacing
                    outRect.right = spacingPx
                }
                1 -> {
                    // 第二个：左右各一半
                    outRect.left = spacingPx / 2
                    outRect.right = spacingPx / 2
                }
                3 ->
                    // 第四个：左边 spacing
                    outRect.left = spacingPx
            }
        }
    }

    /**
     * ------------------ RecyclerView 间距 ------------------
     */
    class TaskSpacingDecoration(private val spacingPx: Int) :
        RecyclerView.ItemDecoration() {
        /**
         * Every task gets half the spacing on each side, so neighbours end up a full spacing
         * apart; with 18 px, that is 9 + 9 px, and the outer edges keep 9 px.
         */
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            outRect.right = spacingPx / 2
            outRect.left = spacingPx / 2
        }
    }
}
