/*
 * Shows a week-by-week course calendar in a ViewPager2 whose page index, minus a large centre
 * index, is the week offset from a starting week. Pages get their data from CurriculumViewModel,
 * anchored on checkedDate. When a week has no data, the month data on either side of the month
 * controller's current offset is requested. Selecting a page or tapping a day goes through
 * navigateToItemMonth, which either moves the month controller or hands the day to the activity.
 * Call onCreate and setCurriculumMonthController before setFirstVp: until then
 * stickyTopRecycleView is null and the adapter is never attached.
 */
package com.synolor.xinghuoxue.control.tab.learn.controller

import androidx.lifecycle.ViewModelProviders
import androidx.viewpager2.widget.ViewPager2
import com.ft.sdk.garble.utils.TrackLog
import com.synolor.common.network.bean.gf.CurriculumScheduleInfo
import com.synolor.xinghuoxue.common.widget.StickyTopRecycleView
import com.synolor.xinghuoxue.control.tab.learn.activity.CurriculumScheduleActivity
import com.synolor.xinghuoxue.control.tab.learn.adapter.CurriculumScheduleCalendarVpAdapter
import com.synolor.xinghuoxue.control.tab.learn.viewModel.CurriculumViewModel
import java.text.ParseException
import java.util.Date

class CurriculumWeekController(private val activity: CurriculumScheduleActivity) {
    //周
    private var stickyTopRecycleView: StickyTopRecycleView? = null
    /**
     * Resolved on first use. ViewModelProviders.of(activity) gives every caller using this
     * activity the same CurriculumViewModel instance.
     */
    private val viewModelLazy = lazy {
        ViewModelProviders.of(activity).get(CurriculumViewModel::class.java)
    }

    //周VP页面适配器
    private var weekAdapter: CurriculumScheduleCalendarVpAdapter? = null
    private var monthController: CurriculumMonthController? = null
    /**
     * Index of the last selected page. getCurrentCheckCurriculumSchedule reads its data.
     */
    private var currentPage = 0
    /**
     * Page index for week offset 0, which is 1073741823. Page 1073741822 is offset -1 and page
     * 1073741824 is offset +1, so the user can swipe either way for a very long time.
     */
    private val centerPosition = Int.MAX_VALUE / 2

    //记录选中的日期
    private var checkedDate: Date? = null

    private fun getViewModel() = viewModelLazy.value

    /**
     * Builds a "year-month" key for the item and one for the month the month controller shows. If
     * they match, the activity gets a one-item list. Otherwise the years are compared, and the
     * months only when the years are equal, to choose next or previous. Example: an item in
     * January of the following year against a shown December gives a greater year, so
     * clickItemNextMonth.
     */
    private fun navigateToItemMonth(itemData: CurriculumScheduleInfo) {
        val yearAndMonthByDate = getViewModel().getYearAndMonthByDate(itemData.date)
        val key = "${yearAndMonthByDate.first}-${yearAndMonthByDate.second}"

        // With no month controller the offset is 0. The keys are still compared, but the safe
        // calls below do nothing.
        val currentOffset = monthController?.currentOffset ?: 0
        val (year, month) = getViewModel().getYearAndMonthByOffset(currentOffset)
        val key1 = "${year}-${month}"
        if (key != key1) {
            if (yearAndMonthByDate.first == year) {
                if (yearAndMonthByDate.second > month) {
                    //条目月份大于当前显示的月份,表示滑动到下一个月
                    monthController?.clickItemNextMonth(itemData)
                }
                if (yearAndMonthByDate.second < month) {
                    //条目月份小于当前显示的月份,表示滑动到上一个月
                    monthController?.clickItemPrevMonth(itemData)
                }
            } else {
                if (yearAndMonthByDate.first > year) {
                    //条目年份大于当前显示的年份,表示滑动到下一年
                    monthController?.clickItemNextMonth(itemData)
                } else {
                    //条目年份小于当前显示的年份,表示滑动到上一年
                    monthController?.clickItemPrevMonth(itemData)
                }
            }
        } else {
            //表示这两个item是同一页面
            activity.setCurrentCourseList(mutableListOf(itemData))
        }
    }

    /**
     * Returns null if there is no adapter, the current page has no data, or no item on it is
     * checked.
     */
    fun getCurrentCheckCurriculumSchedule(): CurriculumScheduleInfo? {
        return weekAdapter?.getListDataByPosition(currentPage)?.firstOrNull { it.isChecked }
    }

    fun onCreate(stickyTopRecycleView: StickyTopRecycleView) {
        this.stickyTopRecycleView = stickyTopRecycleView

        // If weekViewPager2 is null, no page callback is registered.
        stickyTopRecycleView.weekViewPager2?.apply {
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Example: position centerPosition - 2 gives offsetWeek -2, two weeks back.
                    val offsetWeek = position - centerPosition
                    TrackLog.e("CurriculumSchedule", "onPageSelected offsetWeek $offsetWeek")
                    val weekData = weekAdapter?.getListDataByPosition(position)
                    weekData?.let {
                        // A non-empty week with no checked day gets a default. Entering from the right
                        // checks its first day; entering from the left, or at offset 0, checks its
                        // last day.
                        if (it.isNotEmpty() && !getViewModel().isHasChecked(weekData)) {
                            // 没有选中项
                            if (offsetWeek > 0) {
                                //下一周
                                weekData[0].isChecked = true
                            } else {
                                //前一周
                                weekData[it.size - 1].isChecked = true
                            }
                        }

                        // Rebinds the page so a default check set above is drawn.
                        weekAdapter?.notifyChildAdapterDataSetChanged(position)

                        // Every checked item triggers navigation. The code does not limit this to
                        // one.
                        for (weekDatum in weekData) {
                            if (weekDatum.isChecked) {
                                navigateToItemMonth(weekDatum)
                            }
                        }
                    }

                    currentPage = position
                }
            })
        }
    }

    fun onDestroy() {

    }

    fun setCurriculumMonthController(curriculumMonthController: CurriculumMonthController?) {
        this.monthController = curriculumMonthController
    }

    /**
     * Listeners are installed before checkedDate is assigned and before the pager jumps to the
     * centre page.
     */
    @Throws(ParseException::class)
    fun setFirstVp() {
        weekAdapter =
            CurriculumScheduleCalendarVpAdapter(activity)
        stickyTopRecycleView?.weekViewPager2?.adapter = weekAdapter
        weekAdapter?.setOnBindViewHolderListener(object :
            CurriculumScheduleCalendarVpAdapter.OnBindViewHolderListener {
            override fun onDataProvider(position: Int): List<CurriculumScheduleInfo> {
                val list = mutableListOf<CurriculumScheduleInfo>()
                val offsetWeek = position - centerPosition
                TrackLog.e("CurriculumSchedule", "onBindViewHolder offsetWeek $offsetWeek")
                checkedDate?.let {
                    var weekData = getViewModel().getWeekData(offsetWeek, it)
                    // No cached week: request the month before or after the month controller's
                    // offset, depending on the swipe direction. Offset 0 requests nothing.
                    if (weekData.isNullOrEmpty()) {
                        //没有数据就去取一下
                        val offset = monthController?.currentOffset ?: 0
                        when {
                            offsetWeek < 0 -> {
                                //前一周
                                getViewModel().getMonth2(offset - 1, "")
                            }
                            offsetWeek > 0 -> {
                                //下一周
                                getViewModel().getMonth2(offset + 1, "")
                            }
                            else -> {}
                        }
                    }

                    // Reads again after the request. If getWeekData still returns null or empty,
                    // the page gets an empty list.
                    weekData = getViewModel().getWeekData(offsetWeek, it)
                    weekData?.let { data -> list.addAll(data) }
                }

                return list
            }
        })

        weekAdapter?.setOnItemClickListener(object :
            CurriculumScheduleCalendarVpAdapter.OnCheckedChangeListener {

            override fun onItemClick(
                itemData: CurriculumScheduleInfo,
                position: Int
            ) {
                navigateToItemMonth(itemData)
            }
        })

        // The anchor date depends on the month controller's offset, so
        // setCurriculumMonthController must come first for it to apply.
        checkedDate =
            getViewModel().getInitWeekCheckedDate(monthController?.currentOffset ?: 0)

        currentPage = centerPosition
        // Jumps without animation, so the first page shown is week offset 0.
        stickyTopRecycleView?.weekViewPager2?.setCurrentItem(currentPage, false)
    }
}
