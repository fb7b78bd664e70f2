/*
 * Renders the home tab for the logged-in student: avatar and name, point total, a vertical course
 * list, a grid of materials for the chosen course, and a preview-activity banner. initializeViews
 * registers observers on two fragment-scoped ViewModels and then fires the requests, and each
 * result comes back through one of those observers, which updates the views. The course-list
 * result picks the checked course and loads its materials and preview-activity detail, so that
 * observer drives the rest. selectedCoursePosition and offlineMaterials are state shared by the
 * observers, the scroll listener, onShow and the first-run guide mask. Returning to the tab
 * re-requests material status, preview detail and, when flagged, the point total.
 */
package com.synolor.xinghuoxue.control.fragment

import android.annotation.SuppressLint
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
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.ft.sdk.FTAutoTrack
import com.synolor.common.base.view.fragment.CommonFragment
import com.synolor.common.biz.user.AccountManager
import com.synolor.common.biz.user.view.login.bind.BindStudentActivity
import com.synolor.common.biz.user.view.userinfo.switchstudent.SwitchStudentActivity
import com.synolor.common.event.RxEvents
import com.synolor.common.glide.DisplayImageOptions
import com.synolor.common.glide.GlideLoader
import com.synolor.common.network.bean.gf.TotalStudentPointResp
import com.synolor.common.network.bean.response.gf.ContentResourceListBean
import com.synolor.common.network.bean.response.gf.OfflineCourseMaterialsResp
import com.synolor.common.network.bean.response.gf.OfflineCourseResp
import com.synolor.common.network.bean.response.user.Student
import com.synolor.common.util.FileUrlUtils
import com.synolor.common.util.XToast
import com.synolor.framework.util.DisplayUtil
import com.synolor.framework.util.ViewUtil
import com.synolor.framework.widget.imageview.round.RoundedImageView
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.common.widget.GuideMaskView
import com.synolor.xinghuoxue.common.widget.PreviewActivityNotificationView
import com.synolor.xinghuoxue.control.adapter.MainHomeCourseListAdapter
import com.synolor.xinghuoxue.control.adapter.MainHomeMaterialNewAdapter
import com.synolor.xinghuoxue.control.english.viewModel.PreviewViewModel
import com.synolor.xinghuoxue.control.me.activity.IntegralDetailActivity2
import com.synolor.xinghuoxue.control.preferences.CommonPreferences
import com.synolor.xinghuoxue.control.tab.learn.activity.CourseMaterialListActivity
import com.synolor.xinghuoxue.control.tab.learn.activity.CurriculumScheduleActivity
import com.synolor.xinghuoxue.control.tab.learn.activity.PreviewHdDetailActivity
import com.synolor.xinghuoxue.control.tab.learn.constants.VideoPlayEnum
import com.synolor.xinghuoxue.control.tab.learn.live.LiveCourseActivity
import com.synolor.xinghuoxue.util.SkipHandleUtil
import com.synolor.xinghuoxue.video.SuperPlayerXhActivity
import com.synolor.xinghuoxue.viewModel.MainHomeViewModel

/**
 * 主页
 */
class MainHomeFragment : CommonFragment(), View.OnClickListener {

    /**
     * Set before opening screens reached from here (points detail, schedule, preview materials,
     * review video); onShow clears it and re-requests the point total once.
     */
    private var needRefreshPoint: Boolean = false
    private var loadingImage: ImageView? = null
    /**
     * True until the first materials result arrives, so the guide mask is only considered on that
     * first delivery per fragment instance.
     */
    private var isFirstLoad = true
    private var materialRecyclerView: RecyclerView? = null
    private var courseListLayout: View? = null
    private var emptyCourseLayout: View? = null
    private var avatarImage: RoundedImageView? = null
    private var nameTextView: TextView? = null
    private var courseRecyclerView: RecyclerView? = null
    /**
     * Index of the checked course in the course adapter, taken from getCheckedPosition when the
     * list arrives; the scroll-back button, the scroll listener and the guide mask all read it.
     */
    private var selectedCoursePosition: Int = 0
    /**
     * Latest materials response from studentMaterialsLiveData; the status refresh rebuilds the
     * grid from it and material clicks pass it on, so it must match what the grid shows.
     */
    private var offlineMaterials: OfflineCourseMaterialsResp? = null
    /**
     * Created on first access and scoped to this fragment, so every observer below watches the
     * same instance.
     */
    private val mainHomeViewModel by lazy {
        ViewModelProviders.of(this).get(MainHomeViewModel::class.java)
    }
    private val previewViewModel:PreviewViewModel by lazy {
        ViewModelProvider(this).get(PreviewViewModel::class.java)
    }

    /**
     * Built once and moved between guide_container and event_container, full size so its mask
     * covers the whole container.
     */
    private val guideMaskView by lazy {
        GuideMaskView(requireContext()).apply {
            layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
            )
            currentGuideMode = GuideMaskView.MAIN_GUIDE_MODE
        }
    }

    override fun getRootViewResId(): Int {
        return R.layout.fragment_main_home
    }

    override fun getStatisticTag(): String? {
        return "MainHomeFragment"
    }

    override fun initData(savedInstanceState: Bundle?) {}

    @SuppressLint("ClickableViewAccessibility")
    override fun initializeViews() {
        // The views looked up into locals here are captured by the listeners and observers below,
        // which is why they are not fields.
        val layoutEmptyBossId = view?.findViewById<View>(R.id.layout_empty_bossId)
        val detailLayout = view?.findViewById<View>(R.id.detail_layout)
        emptyCourseLayout = view?.findViewById(R.id.layout_empty_course)
        courseListLayout = view?.findViewById(R.id.layout_recycle)
        loadingImage = view?.findViewById(R.id.iv_loading)
        avatarImage = view?.findViewById(R.id.mAvatarImage)
        nameTextView = view?.findViewById(R.id.text_name)
        materialRecyclerView = view?.findViewById(R.id.rv_material)
        val pointText = view?.findViewById<TextView>(R.id.text_point)
        val scrollBackView = view?.findViewById<View>(R.id.scroll_back)

        // A null student leaves the default avatar and name, and it also sends the flow into the
        // unbound branch below.
        val loginStudent: Student? = AccountManager.getInstance().getLoginStudent()
        if (loginStudent != null) {
            GlideLoader.get(activity).displayImage(
                FileUrlUtils.getFileUrl(loginStudent.getPortraitUrl()), avatarImage,
                DisplayImageOptions()
                    .setImageResOnFail(R.mipmap.icon_default_avatar)
                    .setDiskCacheStrategy(DiskCacheStrategy.RESOURCE)
            )
            nameTextView?.text = loginStudent.getName()
        }
        // Every list, observer and request is set up only in this branch; the else branch shows
        // the bind prompt instead.
        if ((loginStudent != null && loginStudent.hasBossId())
            || AccountManager.getInstance().getLoginPhone() == "13000000000"
        ) {  //有bossId才能正常访问
            // The back button re-selects the checked course through the adapter and then centres
            // it, and it is only attached when the adapter has already been set.
            scrollBackView?.setOnClickListener { v ->
                FTAutoTrack.trackViewOnClick(v)
                val adapter = courseRecyclerView?.adapter
                if (adapter is MainHomeCourseListAdapter) {
                    adapter.clickItem(selectedCoursePosition)
                    //点击回到当前课程时，把当前课程位置移动至屏幕Y轴中心
                    scrollToCourse(selectedCoursePosition)
                }
            }
            val emptyMaterialLayout = view?.findViewById<View>(R.id.layout_empty_material)
            courseRecyclerView = view?.findViewById(R.id.recycler_view)
            courseRecyclerView?.layoutManager = LinearLayoutManager(activity)
            // Adds a 12dp bottom gap under every course row except the last, and only for a
            // vertical LinearLayoutManager.
            courseRecyclerView?.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    val childAdapterPosition = parent.getChildAdapterPosition(view)
                    val adapter = parent.adapter
                    // With no adapter the count falls back to 0, so the comparison is against -1
                    // and every row gets the gap.
                    if (childAdapterPosition == (adapter?.getItemCount()?:0) - 1) return
                    // Falls back to 24 pixels when the fragment is detached and dp cannot be
                    // converted.
                    val margin: Int = activity?.let { ViewUtil.dp2px(it, 12f) }?:24
                    val layoutManager: RecyclerView.LayoutManager? = parent.layoutManager
                    if (layoutManager is LinearLayoutManager) {
                        if (layoutManager.getOrientation() == LinearLayoutManager.VERTICAL) {
                            outRect.bottom = margin
                        }
                    }
                }
            })
            // Shows the back button only while the checked course is scrolled off screen.
            courseRecyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val first: Int = layoutManager.findFirstVisibleItemPosition()
                    val last: Int = layoutManager.findLastVisibleItemPosition()
                    // Example: visible rows 3 to 7 with selected 5 hide the button; selected 10
                    // shows it.
                    val hideBack: Boolean = first <= selectedCoursePosition && selectedCoursePosition <= last
                    scrollBackView?.visibility = if (hideBack) View.GONE else View.VISIBLE
                }
            })

            view?.findViewById<View>(R.id.iv_refresh_course)?.setOnClickListener { v ->
                FTAutoTrack.trackViewOnClick(v)
                // Re-requests the list; the result comes back through studentCourseListLiveData,
                // which rebuilds the adapter and reloads materials.
                mainHomeViewModel.getCourseList()
            }

            //获取积分
            mainHomeViewModel.totalStudentPointRespLiveData.observe(this, FunctionObserver { result ->
                if (result.first == null) {
                    XToast.show(activity, "获取积分失败: " + result.second, null)
                    return@FunctionObserver
                }
                if (pointText != null) {
                    val totalStudentPointResp: TotalStudentPointResp? = result.first
                    // A null response or null point is shown as 0.
                    val point = totalStudentPointResp?.point?:0
                    pointText.text = point.toString()
                }
            })
            // Requested only after the observer is registered, so the result has an observer to
            // deliver to.
            mainHomeViewModel.getTotalStudentPoint()

            //请求课程列表
            mainHomeViewModel.studentCourseListLiveData.observe(this, FunctionObserver { result ->
                val courseList = result.first
                // Null and empty lists are treated the same: a toast with the message, then every
                // course and detail area hidden behind the empty-course layout.
                if (courseList == null || courseList.isEmpty()) {
                    XToast.show(activity, "获取课程数据: " + result.second, null)

                    courseListLayout?.visibility = View.INVISIBLE
                    scrollBackView?.visibility = View.INVISIBLE
                    detailLayout?.visibility = View.INVISIBLE
                    emptyCourseLayout?.visibility = View.VISIBLE
                    return@FunctionObserver
                }
                // Stops if the fragment is no longer attached, because the adapter needs an
                // activity.
                val act = activity?:return@FunctionObserver
                courseListLayout?.visibility = View.VISIBLE
                emptyCourseLayout?.visibility = View.GONE
                // A fresh adapter is built on every delivery, including refreshes, so click
                // listeners are re-attached each time.
                val adapter: MainHomeCourseListAdapter = MainHomeCourseListAdapter(act, courseList)
                adapter.setOnCourseItemClickListener(object : MainHomeCourseListAdapter.OnCourseItemClickListener {
                    override fun onCourseBtnClick(skipType: String, offlineCourseResp: OfflineCourseResp) {
                        when (skipType) {
                            "SKIP_GO_TO_CLASS" -> {    //进入课堂
                                activity?.let {
                                    LiveCourseActivity.start(
                                        it,
                                        offlineCourseResp.miniClassId,
                                        offlineCourseResp.miniClassCourseId,
                                        offlineCourseResp.miniClassName + " 第" + offlineCourseResp.courseNum + "讲"
                                    )
                                }
                            }
                            "SKIP_PREVIEW" -> {    //预习
                                // The string passed with this request is compared against
                                // skipMaterialType in the materialsByCourseIdLiveData observer to
                                // choose the target screen.
                                loadingImage?.visibility = View.VISIBLE
                                mainHomeViewModel.getMaterialsByCourseIdNoComplete(
                                    offlineCourseResp.contractProductId,
                                    offlineCourseResp.miniClassCourseId,
                                    "SKIP_PREVIEW"
                                )
                            }
                            "SKIP_REVIEW" -> {    //复习
                                loadingImage?.visibility = View.VISIBLE
                                mainHomeViewModel.getMaterialsByCourseIdNoComplete(
                                    offlineCourseResp.contractProductId,
                                    offlineCourseResp.miniClassCourseId,
                                    "SKIP_REVIEW"
                                )
                            }
                        }
                    }

                    override fun onCourseItemClick(offlineCourseResp: OfflineCourseResp) {
                        // Redraws every row and then loads the clicked course's materials and
                        // preview detail; selectedCoursePosition is left unchanged here.
                        adapter.notifyDataSetChanged()
                        loadMaterials(
                            offlineCourseResp.contractProductId,
                            offlineCourseResp.miniClassCourseId,
                            offlineCourseResp.miniClassId,
                            offlineCourseResp.courseNum
                        )
                    }
                })
                //课程列表
                courseRecyclerView?.adapter = adapter
                // The checked position indexes courseList directly below, so it must lie between 0
                // and size - 1.
                selectedCoursePosition = adapter.getCheckedPosition()
                val contractProductId = courseList[selectedCoursePosition].contractProductId
                val miniClassCourseId = courseList[selectedCoursePosition].miniClassCourseId
                val miniClassId = courseList[selectedCoursePosition].miniClassId
                loadMaterials(
                    contractProductId, miniClassCourseId, miniClassId,
                    courseList[selectedCoursePosition].courseNum
                )
                //定位到当前选中的课程
                scrollToCourse(selectedCoursePosition)
            })
            // Requested after the observer above is registered, so the result is delivered to it.
            mainHomeViewModel.getCourseList()


            //加载材料
            mainHomeViewModel.studentMaterialsLiveData.observe(this, FunctionObserver { result ->
                val act = activity?:return@FunctionObserver
                detailLayout?.visibility = View.VISIBLE
                loadingImage?.visibility = View.GONE
                offlineMaterials = result.first
                val wrappedMaterials = mainHomeViewModel.getWrappedMaterials(offlineMaterials)
                // A null response and a response with no wrapped items both show the
                // empty-material layout.
                if (offlineMaterials == null || wrappedMaterials.isEmpty()) {
                    emptyMaterialLayout?.visibility = View.VISIBLE
                    materialRecyclerView?.visibility = View.GONE
                } else {
                    emptyMaterialLayout?.visibility = View.GONE
                    materialRecyclerView?.visibility = View.VISIBLE
                }
                //资料列表
                val adapter = MainHomeMaterialNewAdapter(
                    act, wrappedMaterials,
                    offlineMaterials?.courseMaterialCompletion,
                    offlineMaterials?.courseStudentStatus?:""
                )
                val gridLayoutManager: GridLayoutManager = GridLayoutManager(mContext, 4)
                // The grid has 4 columns: view type 2 takes one column, so four sit in a row,
                // while type 1 and any other type fill a whole row.
                gridLayoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        val type: Int = adapter.getItemViewType(position)
                        return when (type) {
                            1 -> 4
                            2 -> 1
                            else -> 4
                        }
                    }
                })
                materialRecyclerView?.layoutManager = gridLayoutManager
                materialRecyclerView?.adapter = adapter
                // Each material click is handled with the response held when it is clicked, read
                // from the field at that moment.
                adapter.setOnItemClickListener { material ->
                    activity?.let {
                        SkipHandleUtil.handleOfflineCourseMaterials(
                            it,
                            offlineMaterials,
                            material
                        )
                    }
                }
                // The guide shows only on the first delivery, with at least one material, and only
                // if the preference says it has never been shown.
                if (isFirstLoad && wrappedMaterials.isNotEmpty() &&
                    !CommonPreferences.getInstance().isHadShowMainGuide
                ) {
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed({
                        // The callback runs 400ms later; by then the fragment may be detached or
                        // its view gone, and showGuideMask needs both.
                        if (!isAdded || view == null) return@postDelayed
                        showGuideMask()
                        // Set only after the mask is shown, so a skipped callback leaves the guide
                        // pending for a later first load.
                        CommonPreferences.getInstance().isHadShowMainGuide = true
                    }, 400)
                }
                // Cleared on every first delivery, even when the guide was not scheduled.
                isFirstLoad = false
            })
            //刷新材料状态
            mainHomeViewModel.refreshMaterialStatusLiveData.observe(this, FunctionObserver { result ->
                val success:Boolean = result.first
                if (!success) {
                    XToast.show(activity, "" + result.second, null)
                    return@FunctionObserver
                }
                val adapter = courseRecyclerView?.adapter as? MainHomeCourseListAdapter
                // Course rows are redrawn too, since the refresh is run over the course list.
                adapter?.notifyDataSetChanged()
                val wrappedMaterials:List<ContentResourceListBean> = mainHomeViewModel.getWrappedMaterials(offlineMaterials)
                if (offlineMaterials == null || wrappedMaterials.isEmpty()) {
                    emptyMaterialLayout?.visibility = View.VISIBLE
                    materialRecyclerView?.visibility = View.GONE
                } else {
                    emptyMaterialLayout?.visibility = View.GONE
                    materialRecyclerView?.visibility = View.VISIBLE
                }
                val adapterMaterial = materialRecyclerView?.adapter as MainHomeMaterialNewAdapter
                // Updates the adapter set by the materials observer, so a materials result must
                // have arrived first.
                adapterMaterial.setNewData(
                    wrappedMaterials,
                    offlineMaterials?.courseMaterialCompletion?:null
                )
            })
            //根据课节id获取该课节资料 MaterialsByCourseIdLiveData
            mainHomeViewModel.materialsByCourseIdLiveData.observe(this, FunctionObserver { result ->
                loadingImage?.visibility = View.GONE
                if (result.first == null) {
                    XToast.show(activity, "暂无课程资料 " + result.second, null)
                    return@FunctionObserver
                }
                val act = activity?:return@FunctionObserver
                val respData:OfflineCourseMaterialsResp = result.first?:return@FunctionObserver
                // Collects textbook resources plus only the REPLAYS items of the class-course
                // resources; a null list adds nothing.
                val contentResource = arrayListOf<ContentResourceListBean>()
                respData.textbookContentResourceList?.let { contentResource.addAll(it) }
                respData.miniClassCourseResourceList?.forEach { materialBean ->
                    if (materialBean.eventType == "REPLAYS") {
                        contentResource.add(materialBean)
                    }
                }

                // The branch follows skipMaterialType from the response, which matches the value
                // sent by the course button; any other value does nothing.
                if (respData.skipMaterialType == "SKIP_PREVIEW") { //跳转预习资料
                    // Preview opens only if at least one PREVIEW item exists, otherwise a toast is
                    // shown.
                    val previewItem = contentResource.firstOrNull { item ->
                        item.eventType == "PREVIEW"
                    }
                    if (previewItem == null) {
                        XToast.show(activity, "暂无预习资料", null)
                        return@FunctionObserver
                    }
                    needRefreshPoint = true
                    CourseMaterialListActivity.start(
                        act, "PREVIEW",
                        respData.miniClassCourseId ?: "",
                        respData.contractProductId ?: ""
                    )
                } else if (respData.skipMaterialType == "SKIP_REVIEW") {//跳转复习资料
                    // Review needs at least one REPLAYS item; only its existence is checked before
                    // the player opens by course and product id.
                    val reviewContentResource = contentResource.filter { item ->
                        item.eventType == "REPLAYS"
                    }
                    if (reviewContentResource.isEmpty()) {
                        XToast.show(activity, "暂无复习视频资料", null)
                        return@FunctionObserver
                    }
                    needRefreshPoint = true
                    SuperPlayerXhActivity.startCourseMaterialVideo(
                        act,
                        respData.miniClassCourseId ?: "",
                        respData.contractProductId ?: "",
                        VideoPlayEnum.REPLAY.type
                    )
                }
            })

            //预习活动
            val nv: PreviewActivityNotificationView? = view?.findViewById(R.id.mPreviewActivityNotificationView)
            // Opens the activity detail for the checked course's class, or for an empty id when no
            // course is checked.
            nv?.setOnDetailClickListener { v ->
                FTAutoTrack.trackViewOnClick(v)
                val adapter = courseRecyclerView?.adapter as MainHomeCourseListAdapter
                val selectedCourses = adapter.dataList
                val miniClassId = selectedCourses?.firstOrNull {
                    it.isCheck
                }?.miniClassId?:""
                val act = requireContext()
                PreviewHdDetailActivity.start(act, miniClassId)
            }
            // Hides the banner when the response or its info is missing; otherwise shows or hides
            // it by time and fills it from the four outcome cases below.
            previewViewModel.mPreviewActivityDetailLiveData.observe(this, FunctionObserver {result->
                val previewActivityDetailResp = result.first
                val info = previewActivityDetailResp?.info
                if (previewActivityDetailResp == null ||
                    info == null){
                    nv?.slideOutToTop()
                    return@FunctionObserver
                }

                val isOver = previewViewModel.isPreviewActivityEnded(info)
                // An empty or null completion time means the student has not finished the
                // activity.
                val notFinish = previewActivityDetailResp.completionTime.isNullOrEmpty()
                val hasPoint = info.point>0
                val title = "${previewActivityDetailResp.totalLectures}讲课前预习，"
                val progress = "${previewActivityDetailResp.completedLectures}/${previewActivityDetailResp.totalLectures}讲"
                // Lecture counts arrive as strings and unreadable values count as 0.
                val completeLives = previewActivityDetailResp.completedLectures?.toIntOrNull() ?: 0
                val totalLives = previewActivityDetailResp.totalLectures?.toIntOrNull() ?: 0
                // Example: 3 of 10 lectures gives 3 * 100 / 10 = 30; a total of 0 gives 0,
                // avoiding a division by zero.
                val progressInt = if (totalLives > 0) completeLives * 100 / totalLives else 0
                val time = previewViewModel.formatMonthDay(info.endTime)
                val endDay = previewViewModel.calculateRemainingDays(info.endTime)

                val isStart = previewViewModel.isPreviewActivityStarted(info)
                val endOld = previewViewModel.isPreviewActivityEndedOver7Days(info)

                // The banner slides in only once the activity has started and slides out again
                // once endOld is true.
                if ((!isStart)||endOld) {
                    nv?.slideOutToTop()
                } else {
                    nv?.slideInFromTop()
                }
                val newTitle: CharSequence
                val slogan: String
                var isExceed = false
                var isShowAwardView = false
                var isVisibility = false
                var isCompleted = false
                // Running and unfinished: deadline slogan, remaining days, and the reward section
                // and point icon only when the activity awards points.
                if (!isOver && notFinish) {
                    // 活动未结束且未完成
                    slogan = time + "前完成"
                    // Without points the title drops the trailing comma that title carries.
                    newTitle = if (!hasPoint) {
                        "${previewActivityDetailResp.totalLectures}讲课前预习"
                    } else {
                        title
                    }
                    isExceed = true
                    isVisibility = hasPoint
                    isCompleted = hasPoint
                } else {
                    // Running and finished: success slogan with remaining days and the award
                    // image; the title is left empty.
                    if (!isOver) {
                        slogan = "恭喜你挑战成功" + if (hasPoint) "。积分已发放，可在【我的积分】查询" else "。"
                        isExceed = true
                        isShowAwardView = true
                    } else if (notFinish) {
                        slogan = "活动已经结束，挑战失败" + if (hasPoint) "，未能获得积分。下次继续加油哦！" else "。下次继续加油哦！"
                    } else {
                        slogan = "活动已经结束，恭喜你挑战成功" + if (hasPoint) "。积分已发放，可在【我的积分】查询" else "。"
                        isShowAwardView = true
                    }
                    newTitle = ""
                }
                // Exceed text is blank only for the ended-and-unfinished case; a missing percent
                // shows as 0%.
                val exceed = if (isOver && notFinish) {
                    ""
                } else {
                    "已超越" + (previewActivityDetailResp.exceedPercent ?: "0%") + "的学生"
                }

                // 构建State对象
                val state = PreviewActivityNotificationView.State(
                    nameText = info.previewActivityName,
                    title = slogan,
                    previewDesc = newTitle,
                    previewDescVisible = newTitle.isNotEmpty(),
                    rewardValue = if (hasPoint) "${info.point}积分" else "",
                    rewardSectionVisible = isVisibility,
                    pointIconVisible = isCompleted,
                    remainingDays = "剩余天数：$endDay" + "天",
                    remainingDaysVisible = isExceed,
                    progressText = progress,
                    progressPercent = progressInt,
                    chaoYueDesc = exceed,
                    completedVisible = isShowAwardView,
                    completedResId = R.drawable.preview_activity_complete
                )
                nv?.setState(state)
            })
        } else {
            // Unbound case: only the bind prompt is visible and no data is requested.
            layoutEmptyBossId?.visibility = View.VISIBLE
            emptyCourseLayout?.visibility = View.INVISIBLE
            courseListLayout?.visibility = View.INVISIBLE
            scrollBackView?.visibility = View.INVISIBLE
            detailLayout?.visibility = View.INVISIBLE
            view?.findViewById<View>(R.id.btn_empty_bossId)?.setOnClickListener { v ->
                FTAutoTrack.trackViewOnClick(v)
                // Opens binding for a result, passing the login phone and token.
                BindStudentActivity.startForResult(
                    activity,
                    AccountManager.getInstance().loginPhone,
                    AccountManager.getInstance().loginToken,
                    true
                )
            }
        }

    }

    /**
     * Handles the four views registered in setViewListeners; only the points and schedule entries
     * flag the point total for refresh.
     */
    override fun onClick(v: View?) {
        FTAutoTrack.trackViewOnClick(v)
        when (v?.id) {
            R.id.layout_select_name -> activity?.let { SwitchStudentActivity.start(it) }    //切换学生

            R.id.point_layout -> activity?.let {
                needRefreshPoint = true
                IntegralDetailActivity2.start(it)
            }

            R.id.text_course_next, R.id.iv_course_next -> activity?.let {
                needRefreshPoint = true
                //课程表
                CurriculumScheduleActivity.start(it)
            }
        }
    }

    /**
     * Shared by onShow and onDestroy, so destroying the fragment drops any pending status refresh.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())
    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Stops the material animations 1 second after the tab is hidden.
     */
    override fun onHide() {
        super.onHide()
        val handler: Handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            //资料列表停止动画
            materialRecyclerView?.adapter?.let {
                (it as? MainHomeMaterialNewAdapter)?.stopAnimation()
            }
        }, 1000)
    }

    /**
     * Each return to the tab schedules a status refresh, requests the checked course's preview
     * detail and, if flagged, the point total.
     */
    override fun onShow() {
        super.onShow()
        val adapter = courseRecyclerView?.adapter as? MainHomeCourseListAdapter
        if (adapter != null) {
            val dataList = adapter.dataList
            if (dataList.isNotEmpty()) {
                // Cancels an earlier pending refresh so repeated show events within 1 second cause
                // one request.
                handler.removeCallbacksAndMessages(null)
                handler.postDelayed({
                    mainHomeViewModel.refreshMaterialStatus(dataList, offlineMaterials)
                }, 1000)

            }
            // The class id comes from the row marked isCheck, or an empty string if none is
            // marked.
            val miniClassId = dataList.firstOrNull {
                it.isCheck
            }?.miniClassId
            previewViewModel.getPreviewActivityDetail(miniClassId?:"")
        }
        if (needRefreshPoint) {
            needRefreshPoint = false
            mainHomeViewModel.getTotalStudentPoint()
        }
    }

    override fun registerRxBus() {
        super.registerRxBus()
        // A student change only reloads avatar and name; courses and points are not requested
        // again here.
        registerEvent(RxEvents.ModifyStudentSuccessEvent::class.java) { modifyStudentSuccessEvent: RxEvents.ModifyStudentSuccessEvent -> updateStudentInfo() }
    }

    /**
     * 更新显示切换学生布局
     */
    private fun updateStudentInfo() {
        val loginStudent: Student? = AccountManager.getInstance().getLoginStudent()
        if (loginStudent != null) {
            GlideLoader.get(activity).displayImage(
                FileUrlUtils.getFileUrl(loginStudent.getPortraitUrl()),
                avatarImage,
                DisplayImageOptions()
                    .setImageResOnFail(R.mipmap.icon_default_avatar)
                    .setDiskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            )
            nameTextView?.text = loginStudent.getName()
        }
    }

    override fun setViewListeners() {
        view?.findViewById<View>(R.id.layout_select_name)?.setOnClickListener(this) //切换学生
        view?.findViewById<View>(R.id.point_layout)?.setOnClickListener(this)
        view?.findViewById<View>(R.id.text_course_next)?.setOnClickListener(this)
        view?.findViewById<View>(R.id.iv_course_next)?.setOnClickListener(this)
    }

    /**
     * Shows the loading image by default; the materials observers hide it when their result
     * arrives.
     */
    private fun loadMaterials(
        contractProductId: String,
        miniClassCourseId: String,
        miniClassId: String,
        courseNum: Int,
        isNeedShowLoading: Boolean = true
    ) {
        if (isNeedShowLoading) {
            loadingImage?.visibility = View.VISIBLE
            GlideLoader.get(activity).displayImage(
                activity,
                R.mipmap.code_login_loaing,
                loadingImage,
                GlideLoader.DEFAULT_OPTIONS_GIF
            )
        }
        mainHomeViewModel.getMaterialsByCourseId(
            contractProductId, miniClassCourseId, miniClassId, courseNum
        )
        // The preview banner is requested together with materials, so switching course also
        // refreshes the banner.
        previewViewModel.getPreviewActivityDetail(miniClassId)
    }

    /**
     * 点击滚动到指定课程，把当前课程位置移动至屏幕Y轴中心
     */
    private fun scrollToCourse(position: Int) {
        // Posted so it runs after layout, when the list height is known.
        courseRecyclerView?.let { recyclerView ->
            recyclerView.post {
                val act = activity
                val margin: Int = act?.let { ViewUtil.dp2px(it, 72f) }?:144
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                // The offset puts the row's top 72dp above the list's vertical centre, for example
                // a height of 1600px at density 3 gives 800 - 216 = 584px; without an activity
                // 144px is used.
                layoutManager.scrollToPositionWithOffset(
                    position,
                    recyclerView.height / 2 - margin
                )
            }
        }
    }

    /**
     * Step 1 outlines the checked course inside guide_container; touches on event_container then
     * move to step 2 or close the guide.
     */
    private fun showGuideMask() {
        val guideContainer = view?.findViewById<FrameLayout>(R.id.guide_container)
        guideContainer?.visibility = View.VISIBLE
        var eventContainer = view?.findViewById<FrameLayout>(R.id.event_container)
        // Every touch is consumed, so views underneath get no events while the containers are
        // visible.
        eventContainer?.setOnTouchListener{view, event ->
            FTAutoTrack.trackViewOnTouch(view, event)
            if (event.action == MotionEvent.ACTION_DOWN) {
                // Step 2 needs at least two courses; otherwise the first touch closes both
                // containers.
                if (guideMaskView.currentStep == 1) {
                    val courseItemCount = courseRecyclerView?.adapter?.itemCount ?: 0
                    if (courseItemCount > 1) {
                        guideContainer?.removeAllViews()
                        guideContainer?.visibility = View.GONE
                        var itemView: View? = null
                        // On a pad the row after the checked one is used, or the one before if
                        // that is not laid out; on a phone the checked row itself is used.
                        if (DisplayUtil.isPad(requireContext())) {
                            itemView = courseRecyclerView?.layoutManager
                                ?.findViewByPosition(selectedCoursePosition + 1)
                            if (itemView == null) {
                                itemView = courseRecyclerView?.layoutManager
                                    ?.findViewByPosition(selectedCoursePosition - 1)
                            }
                        } else {
                            itemView = courseRecyclerView?.layoutManager
                                ?.findViewByPosition(selectedCoursePosition)
                        }
                        // A target row not currently laid out cannot be outlined, so the guide
                        // closes instead.
                        if (itemView != null) {
                            val location = IntArray(2)
                            itemView.getLocationOnScreen(location)
                            val rect = Rect(
                                location[0], location[1],
                                location[0] + itemView.width, location[1] + itemView.height
                            )
                            guideMaskView.setTargetRect(
                                rect,
                                ViewUtil.dp2px(requireContext(), 10f)
                            )
                            guideMaskView.setGuideSlogan(
                                2,
                                location[0].toFloat() + itemView.width - ViewUtil.dp2px(requireContext(), 30f),
                                location[1] + ViewUtil.dp2px(requireContext(), 10f).toFloat(),
                                (itemView.width / 1.2f).toInt(),
                                (itemView.height / 1.5f).toInt()
                            )
                            // The mask is detached from its current parent first, because a View
                            // that still has a parent cannot be added to another ViewGroup.
                            eventContainer?.removeAllViews()
                            (guideMaskView.parent as? ViewGroup)?.removeView(guideMaskView)
                            eventContainer?.addView(guideMaskView)
                            return@setOnTouchListener true
                        } else {
                            eventContainer?.visibility = View.GONE
                            guideContainer?.visibility = View.GONE
                            return@setOnTouchListener true
                        }
                    }
                }
                eventContainer?.visibility = View.GONE
                guideContainer?.visibility = View.GONE
            }
            return@setOnTouchListener true
        }


        // If the checked row is not laid out, the container is shown but no mask is added for step
        // 1.
        val itemView: View? = courseRecyclerView?.layoutManager?.findViewByPosition(selectedCoursePosition)
        if (itemView != null) {
            val location = IntArray(2)
            itemView.getLocationOnScreen(location)
            val rect = Rect(
                location[0], location[1],
                location[0] + itemView.width, location[1] + itemView.height
            )
            guideContainer?.removeAllViews()
            (guideMaskView.parent as? ViewGroup)?.removeView(guideMaskView)
            guideContainer?.addView(guideMaskView)
            guideMaskView.setTargetRect(rect, ViewUtil.dp2px(requireContext(), 10f))
            // The step 1 slogan is placed one row height above the row's top, and 20dp higher
            // again on a pad.
            guideMaskView.setGuideSlogan(
                1,
                location[0].toFloat() + ViewUtil.dp2px(requireContext(), 15f),
                location[1] - itemView.height - (if (DisplayUtil.isPad(requireContext())) ViewUtil.dp2px(
                    requireContext(),
                    20f
                ) else 0).toFloat(),
                itemView.width,
                itemView.height
            )
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): MainHomeFragment {
            return MainHomeFragment()
        }
    }

}
