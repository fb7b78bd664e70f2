package com.synolor.xinghuoxue.control.tab.learn.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.ft.sdk.FTAutoTrack
import com.synolor.common.basenew.activity.CommonDataBindingActivity
import com.synolor.common.network.bean.gf.CurriculumScheduleInfo
import com.synolor.common.network.bean.response.gf.OfflineCourseResp
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.common.widget.StickyTopRecycleView
import com.synolor.xinghuoxue.control.tab.learn.adapter.CurriculumScheduleCourseAdapter
import com.synolor.xinghuoxue.control.tab.learn.controller.CurriculumMonthController
import com.synolor.xinghuoxue.control.tab.learn.controller.CurriculumWeekController
import com.synolor.xinghuoxue.control.tab.learn.live.LiveCourseActivity
import com.synolor.xinghuoxue.control.tab.learn.viewModel.CurriculumViewModel
import com.synolor.xinghuoxue.databinding.ActivityCurriculumScheduleBinding

/**
 * 课程表: a month calendar that folds into a week strip, and the lessons of the checked day with
 * their go-to-class, preview and review buttons.
 */
class CurriculumScheduleActivity : CommonDataBindingActivity<ActivityCurriculumScheduleBinding>() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, CurriculumScheduleActivity::class.java)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    private val viewModel: CurriculumViewModel by lazy {
        ViewModelProviders.of(this).get(CurriculumViewModel::class.java)
    }
    private val monthController = CurriculumMonthController(this)
    private val weekController = CurriculumWeekController(this)

    /** Lessons of the day shown under the calendar; the course adapter holds this same list. */
    private val dayCourses = mutableListOf<OfflineCourseResp>()
    private lateinit var courseAdapter: CurriculumScheduleCourseAdapter

    override fun getDataBindingLayoutId(): Int = R.layout.activity_curriculum_schedule

    override fun getStatisticTag(): String = "CurriculumScheduleActivity"

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initializeViews() {
        val sticky = mDataBinding.stickyTopRecycleView
        courseAdapter = CurriculumScheduleCourseAdapter(this, dayCourses)
        sticky.mRvCourse?.layoutManager = LinearLayoutManager(this)
        sticky.mRvCourse?.adapter = courseAdapter

        // The present month is laid out (today checked) before the pagers ask for it, so the week
        // strip finds its starting date.
        viewModel.getTodayLiveCourse()
        viewModel.getMonth2(0, "")
        monthController.onCreate(sticky.monthViewPager2)
        weekController.onCreate(sticky)
        weekController.setCurriculumMonthController(monthController)
        monthController.setFirstVp()
        weekController.setFirstVp()
    }

    override fun setViewListeners() {
        mDataBinding.ivBack.setOnClickListener {
            FTAutoTrack.trackViewOnClick(it)
            finish()
        }
        mDataBinding.stickyTopRecycleView.setOnStickyTopListener(object : StickyTopRecycleView.OnStickyTopListener {
            override fun onStickyBottom() {
                // Unfolded: the month page checks the day chosen in the week strip.
                monthController.showCurrentMonth(weekController.getCurrentCheckCurriculumSchedule())
            }

            override fun onStickyTop() {
                // Folded: the week strip starts again from the day checked in the month.
                weekController.setFirstVp()
            }
        })
        courseAdapter.setOnCourseItemClickListener(object : CurriculumScheduleCourseAdapter.OnCourseItemClickListener {
            override fun onCourseItemClick(offlineCourseResp: OfflineCourseResp) {
                openLessonDetail(offlineCourseResp)
            }

            override fun onCourseBtnClick(skipType: String, offlineCourseResp: OfflineCourseResp) {
                when (skipType) {
                    "SKIP_GO_TO_CLASS" -> LiveCourseActivity.start(
                        this@CurriculumScheduleActivity,
                        offlineCourseResp.miniClassId,
                        offlineCourseResp.miniClassCourseId,
                        offlineCourseResp.miniClassName + " 第" + offlineCourseResp.courseNum + "讲"
                    )
                    "SKIP_PREVIEW" -> CourseMaterialListActivity.start(
                        this@CurriculumScheduleActivity,
                        "PREVIEW",
                        offlineCourseResp.miniClassCourseId,
                        offlineCourseResp.contractProductId
                    )
                    // The lesson's replay and review materials are listed on its detail page.
                    else -> openLessonDetail(offlineCourseResp)
                }
            }
        })
    }

    private fun openLessonDetail(offlineCourseResp: OfflineCourseResp) {
        val intent = Intent(this, OfflineCourseDetailActivity2::class.java)
        intent.putExtra("classData", offlineCourseResp)
        intent.putExtra("courseNum", offlineCourseResp.courseNum)
        intent.putExtra("isfromClass", false)
        startActivity(intent)
    }

    /**
     * Shows the year and month of the page [offset] months from the present one.
     */
    fun setDateAndMonth(offset: Int) {
        val (year, month) = viewModel.getYearAndMonthByOffset(offset)
        mDataBinding.tvDate.text = getString(R.string.tab_schedule_month, year, month + 1)
    }

    /**
     * Lists the lessons of the checked day among [list], or of its only day; with no such day the
     * list is emptied.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setCurrentCourseList(list: MutableList<CurriculumScheduleInfo>) {
        val day = list.firstOrNull { it.isChecked } ?: list.singleOrNull()
        dayCourses.clear()
        day?.currentCourseList?.let { dayCourses.addAll(it) }
        courseAdapter.notifyDataSetChanged()
        val sticky = mDataBinding.stickyTopRecycleView
        sticky.tvCourseNum?.text = getString(R.string.tab_schedule_course_count, dayCourses.size)
        if (dayCourses.isEmpty()) {
            sticky.mCommonTipsView?.visibility = View.VISIBLE
            sticky.mCommonTipsView?.hideBtn()
            sticky.mCommonTipsView?.setData(R.drawable.tips_learn_curriculum_empty, getString(R.string.tab_schedule_no_course), "")
        } else {
            sticky.mCommonTipsView?.visibility = View.GONE
        }
    }

    override fun onDestroy() {
        monthController.onDestroy()
        weekController.onDestroy()
        super.onDestroy()
    }
}
