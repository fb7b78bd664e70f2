/*
 * Shows the detail page of one offline course: a header filled from the course object passed in
 * the intent, and a list of its lessons with their materials fetched from the server. initData
 * reads the extras. initializeViews then shows the loading view, fills the header, attaches an
 * adapter to materialList and starts getAllCourse. On success the response is copied into
 * allCourseList, and processingMaterialList sorts each lesson's resources into typed groups,
 * expands the requested lesson and refreshes the adapter. On failure a retry button repeats the
 * load. The two tab buttons only switch the adapter's display mode.
 */
package com.synolor.xinghuoxue.control.tab.learn.activity

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.ft.sdk.FTAutoTrack
import com.synolor.common.basenew.activity.CommonDataBindingActivity
import com.synolor.common.network.bean.request.gf.OfflineCourseMaterialsReq
import com.synolor.common.network.bean.response.gf.ContentResourceListBean
import com.synolor.common.network.bean.response.gf.OfflineCourseMaterialsResp
import com.synolor.common.network.bean.response.gf.OfflineCourseResp
import com.synolor.common.network.bean.response.gf.RecourseInfo
import com.synolor.common.network.retrofit.KRetrofitGf
import com.synolor.common.network.retrofit.gf.ErrorObserver
import com.synolor.common.network.retrofit.gf.RxHttpReponseCompat
import com.synolor.common.sharedPreferences.commonh5.CommonH5Preferences
import com.synolor.framework.util.ViewUtil
import com.synolor.framework.widget.OnSingleClickListener
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.tab.learn.adapter.CourseTaskAndMaterialAdapter
import com.synolor.xinghuoxue.databinding.ActivityOfflineCourseDetail2Binding

/**
 * initializeViews dereferences offlineCourse with !!, so it relies on initData having stored the
 * "classData" extra before it runs.
 */
class OfflineCourseDetailActivity2 : CommonDataBindingActivity<ActivityOfflineCourseDetail2Binding>() {
    /**
     * The course passed in by the launching screen. The header and the request's contractProductId
     * both come from it.
     */
    private var offlineCourse: OfflineCourseResp? = null
    private var courseAdapter: CourseTaskAndMaterialAdapter? = null
    /**
     * Lesson number to expand and scroll to on the first load. initData always overwrites the -1
     * default, using 0 when the extra is absent.
     */
    private var courseNum: Int = -1

    /**
     * When true, the header date and status come from offlineCourse. When false, getAllCourse
     * derives both from the fetched lessons.
     */
    private var isFromClass=true

    private val list: MutableList<Any> = ArrayList()
    /**
     * Raw server response. It is cleared at the start of every fetch, so a retry does not append
     * duplicates.
     */
    private val allCourseList: MutableList<OfflineCourseMaterialsResp> = ArrayList()
    /**
     * The adapter holds this same list object. processingMaterialList clears and refills it in
     * place and then notifies, so the adapter is never recreated.
     */
    private val materialList: MutableList<OfflineCourseMaterialsResp> = ArrayList()
    private val resultList: MutableList<Any> = ArrayList()

    override fun getDataBindingLayoutId(): Int {
        return R.layout.activity_offline_course_detail2
    }

    override fun getStatisticTag(): String {
        return "OfflineCourseDetailActivity2"
    }

    override fun initData(savedInstanceState: Bundle?) {
        // A cast to a non-nullable type throws when the extra is missing, so callers must always
        // pass "classData".
        offlineCourse = intent.getSerializableExtra("classData") as OfflineCourseResp
        // Defaulting to 0 means no scroll happens, because scrolling needs courseNum > 1. Only
        // lessons numbered 0 would be expanded.
        courseNum = intent.getIntExtra("courseNum",0)
        isFromClass = intent.getBooleanExtra("isfromClass",true)
    }

    override fun initializeViews() {
        val statusBarHeight: Int = ViewUtil.getStatusBarHeight(this)
        // The content draws under the status bar (isContentFillStatusbar returns true), so this
        // placeholder view is sized to the bar's height to push the header below it.
        val layoutParams = mDataBinding!!.mStatusBarView.layoutParams
        layoutParams.height = statusBarHeight
        // The loading animation stays up until onSuccess hides it or onFailed replaces it with the
        // failure view.
        showLoadingView()
        bindCourseHeader()

        mDataBinding!!.recyclerView.layoutManager = LinearLayoutManager(this)
        //局部刷新优化
        mDataBinding!!.recyclerView.itemAnimator = null
        // The adapter receives materialList by reference, together with the class name and
        // contract product id from the intent course.
        courseAdapter = CourseTaskAndMaterialAdapter(this, materialList, offlineCourse!!.miniClassName, offlineCourse!!.contractProductId)
        mDataBinding!!.recyclerView.adapter = courseAdapter
        // The fetch starts only after the adapter is attached, so the notifyDataSetChanged at the
        // end of processing reaches it.
        getAllCourse()
    }

    override fun isContentFillStatusbar(): Boolean {
        return true
    }

    override fun isCutoutEnable(): Boolean {
        return true
    }

    override fun setViewListeners() {
        mDataBinding!!.title.leftImageView.setOnClickListener { v: View? ->
            FTAutoTrack.trackViewOnClick(v)
            finish()
        }

        mDataBinding!!.mTabLearnCurriculumFlagView.curriculumFlagIngCL.setOnClickListener {
            FTAutoTrack.trackViewOnClick(it)
            // This tab calls updateTab(false) and selects "tab_text_book". The other tab calls
            // updateTab(true) and selects "tab_min_class". Only the adapter's mode changes; the
            // list data is not rebuilt.
            mDataBinding!!.mTabLearnCurriculumFlagView.updateTab(false)
            courseAdapter?.setTabType("tab_text_book")
        }
        mDataBinding!!.mTabLearnCurriculumFlagView.curriculumFlagEndCL.setOnClickListener {
            FTAutoTrack.trackViewOnClick(it)
            mDataBinding!!.mTabLearnCurriculumFlagView.updateTab(true)
            courseAdapter?.setTabType("tab_min_class")
        }
    }


    /*****************************************************************************状态*************************************************************************************************************/


    /**
     * CONPELETE：已结束CONPELETE
     * PENDDING_START：待开始PENDDING_START
     * STARTED：开始中STARTED
     */
    private fun updateCourseStatus(status: String?) {
        // Each of the three known codes shows the status row with its own label, color and icon.
        // Any other value, including null, hides the row.
        when (status) {
            "CONPELETE" -> {
                mDataBinding!!.headView.llCourseStatus.visibility = View.VISIBLE
                mDataBinding!!.headView.tvCourseStatus.text = "已结课"
                mDataBinding!!.headView.tvCourseStatus.setTextColor(Color.parseColor("#7C7F8D"))
                mDataBinding!!.headView.ivCourseStatus.setImageResource(R.drawable.icon_learn_detail_complete)
            }

            "PENDDING_START" -> {
                mDataBinding!!.headView.llCourseStatus.visibility = View.VISIBLE
                mDataBinding!!.headView.tvCourseStatus.text = "待开课"
                mDataBinding!!.headView.tvCourseStatus.setTextColor(Color.parseColor("#FF8600"))
                mDataBinding!!.headView.ivCourseStatus.setImageResource(R.drawable.icon_learn_detail_wait)
            }

            "STARTED" -> {
                mDataBinding!!.headView.llCourseStatus.visibility = View.VISIBLE
                mDataBinding!!.headView.tvCourseStatus.text =  "上课中"
                mDataBinding!!.headView.tvCourseStatus.setTextColor(Color.parseColor("#3080FF"))
                mDataBinding!!.headView.ivCourseStatus.setImageResource(R.drawable.icon_learn_detail_studying)
            }

            else -> mDataBinding!!.headView.llCourseStatus.visibility = View.GONE
        }
    }

    /*******************************
     * 加载/刷新/空页面
     */
    private fun showFailedView(msg: String?) {
        // Shows the server's error text with a retry button. The listener is set again on every
        // failure. A click shows the loading view and repeats getAllCourse.
        mDataBinding!!.mCommonTipsView.visibility = View.VISIBLE
        mDataBinding!!.mGifTipsView.hide()
        mDataBinding!!.mCommonTipsView.setData(
            R.drawable.icon_empty_new,
            msg,
            getString(R.string.tips_onClick_refresh)
        )
        mDataBinding!!.mCommonTipsView.buttonTextView
            .setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(v: View) {
                    FTAutoTrack.trackViewOnClick(javaClass, v)
                    showLoadingView()
                    getAllCourse()
                }
            })
    }

    private fun showEmptyView() {
        mDataBinding!!.mCommonTipsView.visibility = View.VISIBLE
        mDataBinding!!.mGifTipsView.hide()
        // An empty button text is passed here, so unlike the failure view this state offers no
        // retry.
        mDataBinding!!.mCommonTipsView.setData(R.drawable.icon_empty_new, "暂无资料", "")
    }

    private fun hideTipsView() {
        mDataBinding!!.mCommonTipsView.visibility = View.GONE
        mDataBinding!!.mGifTipsView.hide()
    }

    private fun scrollToPositionSmooth(position: Int) {
        // scrollToPositionWithOffset with offset 0 then pins the target row's top to the top of
        // the list rather than just bringing it into view.
        mDataBinding!!.recyclerView.scrollToPosition(position)
        (mDataBinding!!.recyclerView.layoutManager as LinearLayoutManager?)!!.scrollToPositionWithOffset(position, 0)
    }

    /*****************************************************************************
     * 加载
     */
    private fun showLoadingView() {
        mDataBinding!!.mCommonTipsView.visibility = View.GONE
        mDataBinding!!.mGifTipsView.showLoading(R.drawable.tips_timu_gif, null)
    }

    /***************************************************************************** 绑定课程头部信息 */
    private fun bindCourseHeader() {
        if (offlineCourse == null) {
            return
        }
        mDataBinding!!.headView.tvCourseName.text = offlineCourse!!.miniClassName
        // A null or empty campus shows the fallback text, and the classroom is ignored. Otherwise
        // the classroom is appended with "·", e.g. campus "A" and classroom "101" give "A·101".
        if (offlineCourse!!.blCampusName == null || offlineCourse!!.blCampusName.isEmpty()) {
            mDataBinding!!.headView.tvAddress.text = "暂未安排上课地点"
        } else {
            var address = offlineCourse!!.blCampusName
            if (!TextUtils.isEmpty(offlineCourse!!.classroomName)) {
                address = "$address·${offlineCourse!!.classroomName}"
            }
            mDataBinding!!.headView.tvAddress.text = address
        }
        // When not opened from a class, the date is filled later from the first fetched lesson's
        // courseDate.
        if (isFromClass){
            mDataBinding!!.headView.tvDate.text = offlineCourse!!.startDate ?: "暂未安排上课日期"
        }
        val teacherInfo = offlineCourse!!.teacherInfo
        // With no teacherInfo, only the fallback name is set and the avatar is left as laid out.
        // Sex "0" picks one default avatar; any other value, null included, picks the other.
        if (teacherInfo == null) {
            mDataBinding!!.headView.tvTeacher.text = "星火教师"
        } else {
            val name = teacherInfo.name
            mDataBinding!!.headView.tvTeacher.text = if (name.isNullOrEmpty()) "星火教师" else name
            if (teacherInfo.sex == "0") {
                mDataBinding!!.headView.ivTeacher.setImageResource(R.drawable.default_teacher_nv)
            } else {
                mDataBinding!!.headView.ivTeacher.setImageResource(R.drawable.default_teacher_nan)
            }
        }

        // Checks run in order and the first match wins. For the nature-inquiry subject, a name
        // containing "I" but not "II" gets the level-one icon, and one containing "II" falls
        // through to the next branch. Only the last branch writes the subject name into tvSubname.
        // An empty subject leaves the icon untouched.
        if (!TextUtils.isEmpty(offlineCourse!!.subjectName)) {
            if (offlineCourse!!.subjectName.contains("逻辑素养")) {
                mDataBinding!!.headView.ivCourse.setImageResource(R.drawable.new_course_ljsy_icon)
            }else if (offlineCourse!!.subjectName.contains("国际素养")) {
                mDataBinding!!.headView.ivCourse.setImageResource(R.drawable.new_course_gjsy_icon)
            }else if (offlineCourse!!.subjectName.contains("自然探究") && offlineCourse!!.subjectName.contains("I") && !offlineCourse!!.subjectName.contains("II")) {
                mDataBinding!!.headView.ivCourse.setImageResource(R.drawable.new_course_zrtj1_icon)
            }else if (offlineCourse!!.subjectName.contains("自然探究")) {
                mDataBinding!!.headView.ivCourse.setImageResource(R.drawable.new_course_zrtj2_icon)
            } else {
                mDataBinding!!.headView.ivCourse.setImageResource(R.drawable.new_course_custom_icon)
                mDataBinding!!.headView.tvSubname.text = offlineCourse!!.subjectName
            }
        }
        // When isFromClass is false, getAllCourse may overwrite this status once lessons arrive.
        updateCourseStatus(offlineCourse!!.status)
    }


    /**
     * Tab：课堂的：课堂之中：小课堂的：名称和日期
     * 列表列表：如：【一】教材内容[展开，全部]：如：预习、四会、单词、笔记、听力原文、课堂讲评（或测后讲评）、扩展
     * 列表列表：如：【二】课堂回放[展开，全部]：笔记、回放、扩展
     */
    private fun getAllCourse() {
        allCourseList.clear()
        KRetrofitGf.getInstance().getGfXiaoHttpsService()
            .offlineCourseApi
            .getOfflineCourseMaterialsList(getCourseRequest())
            .compose(RxHttpReponseCompat.applySchedulersT())
            .subscribe(object : ErrorObserver<List<OfflineCourseMaterialsResp>?>(false) {
                override fun onSuccess(t: List<OfflineCourseMaterialsResp>?) {
                    // The loading view is hidden first, so the empty view can replace it when the
                    // list is null or empty.
                    hideTipsView()
                    if (t.isNullOrEmpty()) {
                        showEmptyView()
                        return
                    }

                    // Any IN_CLASS lesson gives STARTED. All lessons FINISH gives CONPELETE. No
                    // IN_CLASS and no FINISH gives PENDDING_START. A mix with no IN_CLASS matches
                    // none of these: with 3 lessons, 1 FINISH and 2 others, no update runs and the
                    // status from bindCourseHeader stays.
                    if (!isFromClass){
                        mDataBinding!!.headView.tvDate.text = t[0].courseDate.toString()
                        val lessoningList=t.filter { it.courseStudentStatus=="IN_CLASS" }
                        val lessonedList=t.filter { it.courseStudentStatus=="FINISH" }
                        if (lessoningList.isNotEmpty()) {
                            updateCourseStatus("STARTED")
                        }

                        if (lessonedList.isNotEmpty() && lessonedList.size==t.size) {
                            updateCourseStatus("CONPELETE")
                        }

                        if (lessoningList.isEmpty() && lessonedList.isEmpty()) {
                            updateCourseStatus("PENDDING_START")
                        }
                        //非从我的课程列表进来的需要进行处理 不同状态对应的体验显示不同
                    }

                    allCourseList.addAll(t)
                    // Always passes isFirst = true, so a retry also re-expands and re-scrolls to
                    // the requested lesson.
                    processingMaterialList(allCourseList, true)
                }

                override fun onFailed(code: Int, err: String) {
                    showFailedView(err)
                }
            })
    }

    private fun processingMaterialList(
        allCourseList: MutableList<OfflineCourseMaterialsResp>,
        isFirst: Boolean
    ) {
        // The list is rebuilt from scratch on each call. Each response item is mutated and
        // re-added, so materialList ends with the same order and size as allCourseList.
        materialList.clear()
        for (item in allCourseList) {
            val workList: MutableList<RecourseInfo> = ArrayList()
            //【二】课堂回放：回放
            val miniClassCourseResourceList = item.miniClassCourseResourceList
            if (!miniClassCourseResourceList.isNullOrEmpty()) {
                val replayList: MutableList<ContentResourceListBean> = ArrayList()
                for (miniClassCourse in miniClassCourseResourceList) {
                    // The !! on each element throws if the server sends a null entry in this list.
                    if ("REPLAYS" == miniClassCourse!!.eventType) {
                        replayList.add(miniClassCourse)
                    }
                }
                val recourseInfo = RecourseInfo()
                recourseInfo.type = "REPLAYS"
                // The REPLAYS group is added to workList only when it has at least one entry, so
                // it always comes first whenever it is present.
                if (replayList.isEmpty()) {
                    recourseInfo.moreList = null
                } else {
                    recourseInfo.moreList = replayList
                    workList.add(recourseInfo)
                }
            }


            //【一】教材内容[展开，全部]
            val textbookContentResourceList = item.textbookContentResourceList
            // Textbook groups follow replays in this fixed order: PREVIEW, SENTENCE_READ, WORDS,
            // NOTES, LISTENING_RESOURCE, TEST_AFTER_CLASS_EXPLAIN, EXTRA_V2. buildRecourseInfo
            // returns null for a type with no matches, so only non-empty groups are added.
            if (!textbookContentResourceList.isNullOrEmpty()) {
                /*****************【一】 教材内容：7个*************************************************************************/
                //预习
                val preview = buildRecourseInfo(item, "PREVIEW")
                if (preview != null) {
                    workList.add(preview)
                }
                //四会
                val sentenceRead = buildRecourseInfo(item, "SENTENCE_READ")
                if (sentenceRead != null) {
                    workList.add(sentenceRead)
                }
                //单词
                val extraV2 = buildRecourseInfo(item, "WORDS")
                if (extraV2 != null) {
                    workList.add(extraV2)
                }
                //笔记
                val extra = buildRecourseInfo(item, "NOTES")
                if (extra != null) {
                    workList.add(extra)
                }
                //听力原文
                val listeningResource = buildRecourseInfo(item, "LISTENING_RESOURCE")
                if (listeningResource != null) {
                    workList.add(listeningResource)
                }
                //课堂讲评（或测后讲评）
                val afterClassExplain = buildRecourseInfo(item, "TEST_AFTER_CLASS_EXPLAIN")
                if (afterClassExplain != null) {
                    workList.add(afterClassExplain)
                }
                //扩展
                val extraV3 = buildRecourseInfo(item, "EXTRA_V2")
                if (extraV3 != null) {
                    workList.add(extraV3)
                }
            }

            // Second group list, built from the mini-class resources: a NOTES group, then an
            // EXTRA_V2 group added only when notes exist.
            val workList2: MutableList<RecourseInfo> = ArrayList()
            //【三】课堂回放：笔记、扩展
            val miniClassCourseResourceList2 = item.miniClassCourseResourceList
            if (!miniClassCourseResourceList2.isNullOrEmpty()) {
                val recourseList: MutableList<ContentResourceListBean?> = ArrayList()
                for (miniClassCourse in miniClassCourseResourceList2) {
                    if ("NOTES" == miniClassCourse!!.eventType) {
                        recourseList.add(miniClassCourse)
                    }
                }
                if (recourseList.isNotEmpty()) {
                    val recourseInfo3 = RecourseInfo()
                    recourseInfo3.type = "NOTES"
                    recourseInfo3.moreList = recourseList
                    workList2.add(recourseInfo3)
                }
                //有笔记时才添加扩展
                if (recourseList.isNotEmpty()) {
                    val recourseListLAyer: MutableList<ContentResourceListBean?> = ArrayList()
                    for (miniClassCourse in miniClassCourseResourceList2) {
                        if ("EXTRA_V2" == miniClassCourse!!.eventType) {
                            recourseListLAyer.add(miniClassCourse)
                        }
                    }
                    val recourseInfo3 = RecourseInfo()
                    recourseInfo3.type = "EXTRA_V2"
                    recourseInfo3.moreList = recourseListLAyer
                    workList2.add(recourseInfo3)
                }
            }

            // The groups are stored on the lesson object itself, which the adapter reads from
            // materialList.
            item.workDetailList = workList
            item.workDetailList2 = workList2
            materialList.add(item)
        }


        // 展开指定课次，并滚动到目的位置
        if (isFirst) {
            // Every lesson whose number equals courseNum is expanded. Other lessons keep whatever
            // isExpand value the response object carries.
            for (aBoolean in materialList) {
                if (courseNum > -1) {
                    if ((aBoolean.courseNum).toInt() == (courseNum)) {
                        aBoolean.isExpand = true
                    }
                }
            }
            // Lesson 1 already sits at the top, so only higher numbers scroll. The index courseNum
            // - 1 matches the lesson only when lessons arrive in number order starting at 1; e.g.
            // courseNum 4 scrolls to index 3.
            if (courseNum>1){
                scrollToPositionSmooth(courseNum - 1)
            }
        }
        // A full refresh, since the whole list was rebuilt.
        courseAdapter?.notifyDataSetChanged()

    }

    /**
     * Filters the lesson's textbook resources by eventType. Callers invoke it only after checking
     * that this list is non-empty, and the !! throws on a null element. It returns null instead of
     * an empty group so callers can skip absent types.
     */
    private fun buildRecourseInfo(item: OfflineCourseMaterialsResp, textTypeName: String): RecourseInfo? {
        var recourseList: MutableList<ContentResourceListBean> = ArrayList()
        for (contentResourceList in item.textbookContentResourceList) {
            if (textTypeName == contentResourceList!!.eventType) {
                recourseList.add(contentResourceList)
            }
        }
        if (recourseList.isNotEmpty()) {
            val recourseInfo = RecourseInfo()
            recourseInfo.type = textTypeName
            recourseInfo.moreList = recourseList
            return recourseInfo
        }
        return null
    }

    private fun getCourseRequest(): OfflineCourseMaterialsReq {
        val courseMaterialsReq = OfflineCourseMaterialsReq()
        // The token comes from shared preferences, and the product id from the intent course. The
        // null-safe access leaves the id null if no course is set.
        courseMaterialsReq.appToken = CommonH5Preferences.getH5Token()
        courseMaterialsReq.contractProductId = offlineCourse?.contractProductId

        // These seven textbook event types are exactly the ones processingMaterialList groups,
        // through its buildRecourseInfo calls.
        val textTypeNameLayer: MutableList<String> = mutableListOf(
            "NOTES",//【一】教材内容：7个[笔记、扩展、单词、四会、预习、听力原文、课堂讲评（或测后讲评）]
            "EXTRA_V2",
            "WORDS",
            "SENTENCE_READ",
            "PREVIEW",
            "LISTENING_RESOURCE",
            "TEST_AFTER_CLASS_EXPLAIN"
        )
        // processingMaterialList puts REPLAYS from this list into workList, and puts NOTES and
        // EXTRA_V2 into workList2.
        val miniClassCourseResource: MutableList<String> = mutableListOf(
            "NOTES",//【二】课堂回放[展开，全部]：笔记、回放、扩展
            "REPLAYS",
            "EXTRA_V2"
        )
        courseMaterialsReq.setTextbookContentResourceEventTypeList(textTypeNameLayer)
        courseMaterialsReq.setMiniClassCourseResourceEventTypeList(miniClassCourseResource)
        return courseMaterialsReq
    }

}
