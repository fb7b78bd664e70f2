/*
 * Drives a vertically paged month calendar in which each ViewPager2 page index stands for a month
 * offset, position minus midPosition, so the user can page both ways from offset 0. onCreate must
 * run before setFirstVp, since setFirstVp builds the adapter on the pager that onCreate stores.
 * Month data comes from the activity-scoped CurriculumViewModel: pages read getMonthDataMap and
 * ask getMonth2 to load a month they lack, and the LiveData of loaded offsets refreshes that page.
 * Navigation methods mark the chosen date on the target page's list, or pass the date to
 * getMonth2, and then scroll. The activity receives the month header through setDateAndMonth and
 * the bottom course list through setCurrentCourseList.
 */
package com.synolor.xinghuoxue.control.tab.learn.controller

import androidx.lifecycle.ViewModelProviders
import androidx.viewpager2.widget.ViewPager2
import com.ft.sdk.garble.utils.TrackLog
import com.synolor.common.network.bean.gf.CurriculumScheduleInfo
import com.synolor.xinghuoxue.control.tab.learn.activity.CurriculumScheduleActivity
import com.synolor.xinghuoxue.control.tab.learn.adapter.CurriculumScheduleCalendarVpAdapter
import com.synolor.xinghuoxue.control.tab.learn.viewModel.CurriculumViewModel
import java.util.Calendar
import java.util.Date

class CurriculumMonthController {

    private val activity: CurriculumScheduleActivity

    private var adapter: CurriculumScheduleCalendarVpAdapter? = null
    private var monthViewPager: ViewPager2? = null
    /**
     * Index of the selected page; it stays 0 until setFirstVp or the first page selection.
     */
    private var currentPosition = 0
    /**
     * Page index for offset 0; for example, page midPosition + 2 is two months after the base
     * month.
     */
    private val midPosition = Int.MAX_VALUE / 2

    constructor(activity: CurriculumScheduleActivity) {
        this.activity = activity
    }

    /**
     * Scoped to the activity, so this controller shares the ViewModel instance with anything else
     * that uses the same activity.
     */
    private val viewModel: CurriculumViewModel by lazy {
        ViewModelProviders.of(this@CurriculumMonthController.activity)
            .get(CurriculumViewModel::class.java)
    }

    fun onCreate(monthViewPager2: ViewPager2?) {
        monthViewPager = monthViewPager2
        monthViewPager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // For example, position midPosition - 1 gives offset -1, the previous month.
                val tempOffset = position - midPosition
                TrackLog.e("CurriculumSchedule", "onPageSelected $tempOffset")

                activity.setDateAndMonth(tempOffset)
                updateCourseList(tempOffset)
                // Set last, so during the two calls above currentPosition still holds the previous
                // page.
                currentPosition = position
            }
        })

        // 监听课程列表变化
        val curriculumStateLiveData = viewModel.curriculumStateLiveData
        // Each emission is a month offset whose page index is midPosition plus that offset.
        curriculumStateLiveData.observe(activity) {
            adapter?.notifyChildAdapterDataSetChanged(midPosition + it!!)

            //【如果选中月份==当前月份】 改变底部的课程列表
            if (it != null && currentPosition - midPosition == it) {
                updateCourseList(it)
            }
        }
    }

    /**
     * 更新list数据
     * @param offset 相对于当前月份的偏移量
     */
    private fun updateCourseList(offset: Int) {
        // A null map means the month is not loaded, and then the course list is left unchanged.
        val monthDataMap = viewModel.getMonthDataMap(offset)
        if (monthDataMap != null) {

            val arrayList = arrayListOf<CurriculumScheduleInfo>()
            // Flattens every entry's list into one list, in the map's iteration order.
            for (mutableListEntry in monthDataMap) {
                arrayList.addAll(mutableListEntry.value)
            }

            activity.setCurrentCourseList(arrayList)
        }
    }

    /**
     * 点击item,正常获取数据
     */
    fun clickItemNextMonth(itemData: CurriculumScheduleInfo) {

        // If the next page already has a list, only items whose date matches are checked and that
        // page is redrawn; otherwise the next month is requested with the date.
        adapter?.getListDataByPosition(currentPosition + 1)
            ?.onEach { item ->
                item.isChecked = item.date == itemData.date
            }
            ?.let { adapter?.notifyChildAdapterDataSetChanged(currentPosition + 1) }
            ?: viewModel.getMonth2(currentPosition + 1 - midPosition, itemData.date)

        // Animated scroll; onPageSelected then updates the header, the course list and
        // currentPosition.
        monthViewPager?.setCurrentItem(currentPosition + 1, true)
    }

    /**
     * 点击item,正常获取数据
     */
    fun clickItemPrevMonth(itemData: CurriculumScheduleInfo) {

        // Mirror of clickItemNextMonth; for example, with offset 0 shown, offset -1 is requested.
        adapter?.getListDataByPosition(currentPosition - 1)
            ?.onEach { item ->
                item.isChecked = item.date == itemData.date
            }
            ?.let { adapter?.notifyChildAdapterDataSetChanged(currentPosition - 1) }
            ?: viewModel.getMonth2(currentPosition - 1 - midPosition, itemData.date)

        monthViewPager?.setCurrentItem(currentPosition - 1, true)
    }

    /**
     * 点击下个月，先取出下个月数据
     */
    fun nextMonth(date: String) {
        // Same flow as clickItemNextMonth, but driven by a date string instead of a tapped item.
        adapter?.getListDataByPosition(currentPosition + 1)
            ?.onEach { item ->
                item.isChecked = item.date == date
            }
            ?.let { adapter?.notifyChildAdapterDataSetChanged(currentPosition + 1) }
            ?: viewModel.getMonth2(currentPosition + 1 - midPosition, date)

        monthViewPager?.setCurrentItem(currentPosition + 1, true)
    }

    /**
     * 点击上个月，先取出上个月数据
     */
    fun prevMonth(date: String) {

        adapter?.getListDataByPosition(currentPosition - 1)
            ?.onEach { item ->
                item.isChecked = item.date == date
            }
            ?.let { adapter?.notifyChildAdapterDataSetChanged(currentPosition - 1) }
            ?: viewModel.getMonth2(currentPosition - 1 - midPosition, date)

        monthViewPager?.setCurrentItem(currentPosition - 1, true)
    }

    /**
     * 选择月份->更新当前月份数据
     * @param offset 和当前月份的偏移量
     */
    fun selectMonth(date: String, offset: Int) {
        // 1、加载数据
        val calculatePosition = when {
            // For example, offset 2 resolves to page midPosition + 2.
            isCurrentMonthOffset(offset) -> {
                currentPosition
            }
            else -> {
                midPosition + offset
            }
        }

        // Filled only when a cached list exists; the current-month branch below relies on it.
        var listData: List<CurriculumScheduleInfo>? = null
        adapter?.getListDataByPosition(calculatePosition)
            ?.onEach { it.isChecked = it.date == date }
            ?.also { listData = it }
            ?.let { adapter?.notifyChildAdapterDataSetChanged(calculatePosition) }
            ?: viewModel.getMonth2(offset, date)

        // 2、 获取对应月份的数据
        if (isCurrentMonthOffset(offset)) {//当前月份
            // Shows only the first checked day; if nothing is cached or checked, the course list
            // is left unchanged.
            listData?.firstOrNull { it.isChecked }?.also { activity.setCurrentCourseList(arrayListOf(it)) }
            return
        }
        // 非当前月，就直接切换月份
        monthViewPager?.setCurrentItem(midPosition + offset, false)
        // The jump is not animated; the header is set directly for the new offset.
        activity.setDateAndMonth(offset)
    }

    private fun isCurrentMonthOffset(offset: Int): Boolean {
        // True for the month of the page now shown.
        return offset == currentPosition - midPosition
    }

    fun setFirstVp() {
        // Needs monthViewPager from onCreate; if that is null, the adapter is created but not
        // attached.
        adapter = CurriculumScheduleCalendarVpAdapter(activity).also {
            monthViewPager?.adapter = it
        }
        monthViewPager?.orientation = ViewPager2.ORIENTATION_VERTICAL

        adapter?.setOnBindViewHolderListener(object : CurriculumScheduleCalendarVpAdapter.OnBindViewHolderListener {
            // Called while a page binds. When its month map is missing or empty, the month is
            // requested with an empty date and the map is read again; if that read is still null,
            // the page gets an empty list.
            override fun onDataProvider(position: Int): List<CurriculumScheduleInfo> {
                val arrayList = arrayListOf<CurriculumScheduleInfo>()
                val tempOffset = position - midPosition
                TrackLog.e("CurriculumSchedule", "onBindViewHolder tempOffset $tempOffset")
                val map = viewModel.getMonthDataMap(tempOffset)

                if (map == null || map.isEmpty()) {
                    viewModel.getMonth2(tempOffset, "")
                    viewModel.getMonthDataMap(tempOffset)
                } else {
                    viewModel.getMonthDataMap(tempOffset)
                }?.forEach {
                    arrayList.addAll(it.value)
                }
                return arrayList
            }
        })
        adapter?.setOnItemClickListener(object : CurriculumScheduleCalendarVpAdapter.OnCheckedChangeListener {
            override fun onItemClick(itemData: CurriculumScheduleInfo, position: Int) {
                // Items flagged isPrev or isNext move to the neighbouring month with the same date
                // checked; any other item alone becomes the course list.
                if (itemData.isPrev) {
                    clickItemPrevMonth(itemData)
                    return
                }
                if (itemData.isNext) {
                    clickItemNextMonth(itemData)
                    return
                }
                activity.setCurrentCourseList(arrayListOf(itemData))
            }
        })
        // Starts on offset 0, so the header is set for the base month.
        currentPosition = midPosition
        monthViewPager?.setCurrentItem(currentPosition, false)
        activity.setDateAndMonth(0)
    }

    /**
     * 根据选中日期 刷新当月日历的选中状态
     */
    fun showCurrentMonth(itemData: CurriculumScheduleInfo?) {
        // A null selection leaves the calendar untouched.
        if (itemData == null) {
            return
        }
        // Only the page on screen is changed; other pages keep their checked state.
        adapter?.getListDataByPosition(currentPosition)?.forEach { item ->
            item.isChecked = item.date == itemData.date
        }

        adapter?.notifyChildAdapterDataSetChanged(currentPosition)
    }

    /**
     * For example, page midPosition - 3 gives -3.
     */
    val currentOffset: Int
        get() = currentPosition - midPosition

    /**
     * 计算两个日期之间的月数
     */
    fun preciseMonthsBetween(startDate: Date, endDate: Date): Int {
        val startCalendar = Calendar.getInstance()
        startCalendar.time = startDate
        val endCalendar = Calendar.getInstance()
        endCalendar.time = endDate

        // Counts month boundaries and ignores days. With Calendar.MONTH zero-based, month 10 of
        // one year to month 0 of the next gives 12 + (0 - 10) = 2; swapping the dates gives a
        // negative result.
        val yearDifference = endCalendar[Calendar.YEAR] - startCalendar[Calendar.YEAR]
        val monthDifference = endCalendar[Calendar.MONTH] - startCalendar[Calendar.MONTH]
        return yearDifference * 12 + monthDifference
    }

    fun onDestroy() {
    }
}
