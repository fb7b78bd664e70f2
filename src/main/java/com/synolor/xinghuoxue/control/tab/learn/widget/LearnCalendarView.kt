/*
 * Builds a seven-day strip running Sunday to Saturday of the current week. When the user is logged
 * in, it also fetches the offline course schedule for that range and attaches each day's courses
 * to that day's entry. setData is the entry point: it rebuilds the shared items list, pushes it
 * into the seven item views, and starts the request. The request callback and each tap both end by
 * re-rendering and sending the checked day's courses to the registered listener. The items list,
 * startDate/endDate and isLogin are shared state, and every render path indexes items 0 to 6, so
 * setData must run before any tap or refresh.
 */
package com.synolor.xinghuoxue.control.tab.learn.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.synolor.common.network.bean.gf.LearnCalendarItemBean
import com.synolor.common.network.bean.response.gf.CurriculumScheduleReq
import com.synolor.common.network.bean.response.gf.OfflineCourseResp
import com.synolor.common.network.retrofit.BaseGfSubscriber
import com.synolor.common.network.retrofit.KRetrofitGf
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.english.util.DateUtils
import com.synolor.xinghuoxue.databinding.LearnCalendarViewBinding
import java.util.Calendar

/**
 * 日历控件
 */
class LearnCalendarView@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Assigned in initBinding during init, so it is set before any other method can run.
     */
    private lateinit var mBinding: LearnCalendarViewBinding
    private var context: Context = getContext()
    /**
     * Holds one entry per day, Sunday first; index n is rendered by calendarItem(n+1) and is the
     * position passed to that item view on render.
     */
    private val items: MutableList<LearnCalendarItemBean> = mutableListOf()
    /**
     * Filled by getCalendarDate with the first and last dates of the shown week as yyyy-MM-dd and
     * sent as the schedule request range.
     */
    private var startDate = ""//开始日期
    private var endDate = ""//结束日期
    /**
     * Passed to every item view on render, and decides in setData whether the schedule request is
     * made.
     */
    private var isLogin = false
    private var refreshListener:OnCalendarViewRefreshListener?=null

    init {
        initBinding()
    }

    private fun initBinding() {
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.learn_calendar_view, this, true
        )
        initItemClick()
    }

    /**
     * All seven item views share the same handler, so a tap on any of them goes through
     * selectPosition with the position that item view reports.
     */
    private fun initItemClick() {
        mBinding.calendarItem1.setOnItemClickListener(object :
            LearnCalendarItemView.OnCalendarItemClickListener {
            override fun onClick(position: Int) {
                selectPosition(position)
            }
        })
        mBinding.calendarItem2.setOnItemClickListener(object :
            LearnCalendarItemView.OnCalendarItemClickListener {
            override fun onClick(position: Int) {
                selectPosition(position)
            }
        })
        mBinding.calendarItem3.setOnItemClickListener(object :
            LearnCalendarItemView.OnCalendarItemClickListener {
            override fun onClick(position: Int) {
                selectPosition(position)
            }
        })
        mBinding.calendarItem4.setOnItemClickListener(object :
            LearnCalendarItemView.OnCalendarItemClickListener {
            override fun onClick(position: Int) {
                selectPosition(position)
            }
        })
        mBinding.calendarItem5.setOnItemClickListener(object :
            LearnCalendarItemView.OnCalendarItemClickListener {
            override fun onClick(position: Int) {
                selectPosition(position)
            }
        })
        mBinding.calendarItem6.setOnItemClickListener(object :
            LearnCalendarItemView.OnCalendarItemClickListener {
            override fun onClick(position: Int) {
                selectPosition(position)
            }
        })
        mBinding.calendarItem7.setOnItemClickListener(object :
            LearnCalendarItemView.OnCalendarItemClickListener {
            override fun onClick(position: Int) {
                selectPosition(position)
            }
        })
    }

    /**
     * Marks only the tapped index as checked and clears the rest, so at most one entry is checked;
     * it then re-renders and pushes that day's courses to the listener.
     */
    private fun selectPosition(position: Int) {
        items.forEachIndexed { index, it ->
            it.isChecked = position == index
        }
        refreshItems()
        getCurrentDateCourseList()
    }

    /**
     * Reads items[0] to items[6] directly, so it throws if items holds fewer than seven entries;
     * getCalendarDate must have filled the list first.
     */
    private fun refreshItems() {
        mBinding.calendarItem1.setValue(items[0], 0,isLogin)
        mBinding.calendarItem2.setValue(items[1], 1,isLogin)
        mBinding.calendarItem3.setValue(items[2], 2,isLogin)
        mBinding.calendarItem4.setValue(items[3], 3,isLogin)
        mBinding.calendarItem5.setValue(items[4], 4,isLogin)
        mBinding.calendarItem6.setValue(items[5], 5,isLogin)
        mBinding.calendarItem7.setValue(items[6], 6,isLogin)
    }

    @SuppressLint("SuspiciousIndentation")
    private fun getCalendarDate() {
        // Clearing first keeps the list at exactly seven entries when setData is called again.
        items.clear()
        var calendar = Calendar.getInstance()
        calendar.firstDayOfWeek = Calendar.SUNDAY // 以周日为首日
        // Moves back to Sunday of the current week. DAY_OF_WEEK runs from 1 (Sunday) to 7, so on a
        // Wednesday (4) this adds 1 - 4 = -3 days, and on Sunday it adds 0.
        calendar.add(
            Calendar.DAY_OF_MONTH,
            Calendar.SUNDAY - calendar[Calendar.DAY_OF_WEEK]
        ) // 回到本周的周日

        // A separate instance is needed because calendar has already been moved to Sunday.
        val calendar1 = Calendar.getInstance()
        val today = DateUtils.formateDate(calendar1.time, "yyyy-MM-dd")

        // Steps one day per pass from Sunday, so a week crossing a month end still gets
        // consecutive dates, e.g. days 30, 31, 01.
        for (i in 0..6) {
            val serialDay = DateUtils.formateDate(calendar.time, "dd")
            val serialDate = DateUtils.formateDate(calendar.time, "yyyy-MM-dd")

            if (i == 0) {
                startDate = serialDate
            }

            if (i == 6) {
                endDate = serialDate
            }

            val calendarItemBean = LearnCalendarItemBean()
            calendarItemBean.day = serialDay
            calendarItemBean.date = serialDate

            // yyyy-MM-dd 按字符串比较即按日期先后比较，跨月的一周也正确
            if (serialDate < today) {//在今天之前
                calendarItemBean.isBefore = true
            } else if (serialDate > today) {//在这天之后
                calendarItemBean.isAfter = true
            } else {//今天
                // Only today's entry starts checked, so the first course list sent to the listener
                // is today's.
                calendarItemBean.isToday = true
                calendarItemBean.isChecked = true
            }

            items.add(calendarItemBean)

            // 加一天
            calendar.add(Calendar.DAY_OF_MONTH, 1)
        }
    }

    private fun getCalendarDateTest() {
        startDate = "2024-12-01"
        endDate = "2024-12-07"

        var calendarItemBean = LearnCalendarItemBean()
        calendarItemBean.day = "01"
        calendarItemBean.date = "2024-12-01"
        calendarItemBean.isBefore = true
        items.add(calendarItemBean)

        calendarItemBean = LearnCalendarItemBean()
        calendarItemBean.day = "02"
        calendarItemBean.date = "2024-12-02"
        calendarItemBean.isBefore = true
        items.add(calendarItemBean)

        calendarItemBean = LearnCalendarItemBean()
        calendarItemBean.day = "03"
        calendarItemBean.date = "2024-12-03"
        calendarItemBean.isBefore = true
        items.add(calendarItemBean)

        calendarItemBean = LearnCalendarItemBean()
        calendarItemBean.day = "04"
        calendarItemBean.date = "2024-12-04"
        calendarItemBean.isBefore = true
        calendarItemBean.isToday = true
        calendarItemBean.isChecked = true
        items.add(calendarItemBean)

        calendarItemBean = LearnCalendarItemBean()
        calendarItemBean.day = "05"
        calendarItemBean.date = "2024-12-05"
        calendarItemBean.isAfter = true
        items.add(calendarItemBean)

        calendarItemBean = LearnCalendarItemBean()
        calendarItemBean.day = "06"
        calendarItemBean.date = "2024-12-06"
        calendarItemBean.isAfter = true
        items.add(calendarItemBean)

        calendarItemBean = LearnCalendarItemBean()
        calendarItemBean.day = "07"
        calendarItemBean.date = "2024-12-07"
        calendarItemBean.isAfter = true
        items.add(calendarItemBean)
    }

    /**
     * 获取点击日期的课程
     */
    private fun getCurrentDateCourseList() {
        // Collects the checked entries but uses only the first; with the single-selection rule in
        // selectPosition there is at most one.
        val learnCalendarItemBeanList: MutableList<LearnCalendarItemBean> = mutableListOf()
        val offlineCourseResp: MutableList<OfflineCourseResp> = mutableListOf()
        items.forEach {
            if (it.isChecked) {
                learnCalendarItemBeanList.add(it)
            }
        }
        // When nothing is checked, or the checked day has no course list, the listener still gets
        // an empty list so it can clear what it shows.
        if(learnCalendarItemBeanList.isEmpty()){
            refreshListener?.onListener(offlineCourseResp)
        }else{
            val currentCourseList = learnCalendarItemBeanList[0].currentCourseList
            if(currentCourseList.isNullOrEmpty()){
                refreshListener?.onListener(offlineCourseResp)
            }else{
                refreshListener?.onListener(currentCourseList)
            }
        }
    }

    /**
     * 获取线下课日程
     */
    private fun getCurriculumScheduleDate() {
        // Uses the week range computed by getCalendarDate, so it must run after that method.
        val params = CurriculumScheduleReq()
        params.startDate=startDate
        params.endDate=endDate
        KRetrofitGf.subscriberGf(
            KRetrofitGf.getInstance().gfXiaoHttpsService.getOfflineCourseApi().getCurriculumScheduleDateAPI(params),
            object : BaseGfSubscriber<List<OfflineCourseResp>>() {
                override fun onNewSuccess(dataList: List<OfflineCourseResp>?) {
                    // With a null or empty response the items keep their current course data, but
                    // the view is still re-rendered and the listener notified.
                    if (!dataList.isNullOrEmpty()) {
                        items.forEach { calendarItem ->
                            val offlineCourseRespList: MutableList<OfflineCourseResp> = mutableListOf()
                            // Matches by exact string equality of courseDate against the entry's
                            // yyyy-MM-dd date, so a course whose date is written in another format
                            // attaches to no day.
                            for (course in dataList) {
                                var date = course.courseDate
                                if (date == calendarItem.date) {
                                    offlineCourseRespList.add(course)
                                }
                            }
                            // Every day gets a list, possibly empty, so days without courses are
                            // reset instead of keeping older results.
                            calendarItem.isHasCourse=!offlineCourseRespList.isEmpty()
                            calendarItem.currentCourseList=offlineCourseRespList
                        }
                    }
                    refreshItems()
                    getCurrentDateCourseList()
                }

                override fun onNewFailed(
                    errCode: Int,
                    msg: String,
                    data: List<OfflineCourseResp>?,
                    hasShowToast: Boolean
                ) {

                }
            })
    }
    interface OnCalendarViewRefreshListener{
        /**
         * Receives the checked day's courses, or an empty list when there are none.
         */
        fun onListener(mutableList: MutableList<out OfflineCourseResp>)
    }

    /**
     * 初始化
     */
    fun setData(isLogin: Boolean){
        // Rebuilds the week and renders it at once. The listener is only notified after the
        // schedule request succeeds, so when not logged in no course list is sent until the user
        // taps a day.
        this.isLogin=isLogin
        getCalendarDate()
        refreshItems()
        if (this.isLogin){
            getCurriculumScheduleDate()
        }
    }

    fun setOnCalendarViewRefreshListener(listener: OnCalendarViewRefreshListener){
        this.refreshListener=listener
    }
}
