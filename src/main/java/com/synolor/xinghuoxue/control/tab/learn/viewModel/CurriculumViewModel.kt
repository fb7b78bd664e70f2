/*
 * Builds a 42-cell, six-week calendar grid for a month given by its offset from the current month,
 * padded with the previous month's last days and the next month's first days. The grid is cached
 * as week rows under a "year-month" key whose month is 1-based. getMonth2 fills the cache, then
 * requests courses for the grid's date range; the callback writes course data into the same cached
 * cell objects and posts the offset to curriculumStateLiveData. getMonthDataMap, getWeekData and
 * getInitWeekCheckedDate only read the cache, so they return null until getMonth2 has run for that
 * month. Live status is applied only if getTodayLiveCourse has already stored todayLiveCourses.
 */
package com.synolor.xinghuoxue.control.tab.learn.viewModel

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import com.ft.sdk.garble.utils.TrackLog
import com.synolor.common.network.bean.gf.CurriculumScheduleInfo
import com.synolor.common.network.bean.gf.StudentLiveCourseResp
import com.synolor.common.network.bean.response.gf.CurriculumScheduleReq
import com.synolor.common.network.bean.response.gf.OfflineCourseResp
import com.synolor.common.network.retrofit.BaseGfSubscriber
import com.synolor.common.network.retrofit.KRetrofitGf
import com.synolor.common.viewModel.BaseViewModel
import com.synolor.xinghuoxue.control.english.util.DateUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class CurriculumViewModel: BaseViewModel() {


    /** 上课状态 */
    val curriculumStateLiveData = MutableLiveData<Int>()

    /** 全部今天的直播课 类型集合 */
    var todayLiveCourses: List<StudentLiveCourseResp>? = null
    /**
     * Holds the same list stored in todayLiveCourses, or null when the request fails.
     */
    val todayLiveCourseListLiveData = MutableLiveData<List<StudentLiveCourseResp>>()

    /**
     * 以"年-月"作为key缓存月数据（含前后月份补位的日期）
     */
    private val monthDataMap: LinkedHashMap<String, Map<Int, List<CurriculumScheduleInfo>>> = LinkedHashMap()

    /**
     * The pattern matches the yyyy-MM-dd strings written into each cell's date, so formatted and
     * parsed values compare with those strings directly.
     */
    @SuppressLint("SimpleDateFormat")
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd")

    /**
     * True when the week holds at least one cell of the grid's own month, meaning neither isPrev
     * nor isNext is set; an empty week gives false. Callers use it to drop rows made only of
     * padding.
     */
    private fun hasCurrentMonthItem(list: List<CurriculumScheduleInfo>): Boolean {
        if (list.isEmpty()) {
            return false
        }
        for (item in list) {
            if (!item.isPrev && !item.isNext) {
                return true
            }
        }
        return false
    }

    /**
     * 缓存月数据
     */
    private fun cacheMonthData(offsetMonth: Int, clockInRecordList: List<CurriculumScheduleInfo>) {
        // Only a full 42-cell grid is cached; any other size is ignored. Rows are subList views of
        // dataList, so they share cell objects with it and pick up the course data written later
        // in onNewSuccess. Weeks get the keys 0 to 5.
        if (clockInRecordList.size == 42) {
            val map: MutableMap<Int, List<CurriculumScheduleInfo>> = LinkedHashMap()
            for (index in clockInRecordList.indices step 7) {
                val weekIndex = index / 7
                val currentWeek = clockInRecordList.subList(index, Math.min(index + 7, clockInRecordList.size))
                map[weekIndex] = currentWeek
            }
            val (year, month) = getYearAndMonthByOffset(offsetMonth)
            // The key is rebuilt from the offset against today. Calendar's month is 0-based, so
            // January is stored as "<year>-1". Regenerating a month replaces its entry.
            monthDataMap["$year-${month + 1}"] = map
        }
    }

    /**
     * 获取起始周数据中选中的日期
     */
    @SuppressLint("SimpleDateFormat")
    @Throws(ParseException::class)
    fun getInitWeekCheckedDate(offsetMonth: Int): Date? {
        val (year, month) = getYearAndMonthByOffset(offsetMonth)
        // Padding-only rows are skipped, and weeks are scanned in key order because mutableMapOf
        // keeps insertion order. The date of the first checked cell is returned; the result is
        // null when the month is not cached or nothing is checked. A date not in yyyy-MM-dd form
        // makes parse throw ParseException.
        val monthCacheData = monthDataMap["$year-${month + 1}"]?.let { data ->
            val filtered = mutableMapOf<Int, List<CurriculumScheduleInfo>>()
            data.forEach { (index, weekData) ->
                if (hasCurrentMonthItem(weekData)) {
                    filtered[index] = weekData
                }
            }
            filtered
        }
        if (monthCacheData != null) {
            for ((_, value) in monthCacheData) {
                for (item in value) {
                    if (item.isChecked) {
                        return dateFormat.parse(item.date)
                    }
                }
            }
        }
        return null
    }

    /**
     * 生成offset月份的日历数据（共42天）并加载课程
     */
    fun getMonth2(offset: Int, checkDate: String?) {
        TrackLog.e("CurriculumSchedule", "getMonth2 offset $offset")
        // Cells are appended in display order: previous-month padding, every day of the target
        // month, then next-month padding up to 42.
        val dataList: MutableList<CurriculumScheduleInfo> = ArrayList()
        val calendar = Calendar.getInstance()
        val isCurrentMonth = offset == 0
        if (!isCurrentMonth) {
            // calendar keeps today's day in the target month, clamped by Calendar.add when that
            // month is shorter; today is read only when offset is 0.
            calendar.add(Calendar.MONTH, offset)
        }
        val year = calendar[Calendar.YEAR]
        val month = calendar[Calendar.MONTH]
        val today = calendar[Calendar.DAY_OF_MONTH]
        val firstDayOfWeek = DateUtils.getFirstDayWeek(year, month)
        val lastDayOfMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        var maxDate = ""
        var minDate = ""
        // firstDayOfWeek - 1 cells come from the previous month. Example: firstDayOfWeek 4 runs i
        // = 2, 1, 0, giving days 28, 29 and 30 of a 30-day month; a value of 1 adds none.
        if (firstDayOfWeek > 1) {
            val lastMonthCalendar = Calendar.getInstance()
            lastMonthCalendar.add(Calendar.MONTH, offset - 1)
            for (i in firstDayOfWeek - 2 downTo 0) {
                val dayInfo = CurriculumScheduleInfo()
                val actualMaximum = lastMonthCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)
                dayInfo.day = (actualMaximum - i).toString()
                dayInfo.isPrev = true
                // Kotlin's indexed set calls Calendar.set(year, month, day), moving the calendar
                // to this padding day before it is formatted.
                lastMonthCalendar[lastMonthCalendar[Calendar.YEAR], lastMonthCalendar[Calendar.MONTH]] = actualMaximum - i
                dayInfo.date = DateUtils.formateDate(lastMonthCalendar.time, "yyyy-MM-dd")
                // The first iteration is the earliest cell, so its date becomes the request's
                // start date.
                if (i == firstDayOfWeek - 2) {
                    minDate = dayInfo.date
                }
                dataList.add(dayInfo)
            }
        }
        for (i in 1..lastDayOfMonth) {
            calendar[year, month] = i
            val currentDate = DateUtils.formateDate(calendar.time, "yyyy-MM-dd")
            if (minDate.isEmpty() && i == 1) {
                minDate = currentDate
            }
            // This end date is provisional; it is replaced by the last next-month cell whenever
            // padding is added.
            if (i == lastDayOfMonth) {
                maxDate = currentDate
            }
            val data = CurriculumScheduleInfo()
            data.day = i.toString()
            data.date = currentDate
            val ds = DateUtils.formateDate(calendar.time, "d")
            // For the current month, each day is compared with today's day number and today is
            // pre-checked. Other months lie wholly before or after today, and their 1st is
            // checked.
            if (isCurrentMonth) {
                if (ds.toInt() < today) {
                    data.isBefore = true
                } else if (ds.toInt() > today) {
                    data.isAfter = true
                } else {
                    data.isToday = true
                    data.isChecked = true
                }
            } else {
                if (offset < 0) {
                    data.isBefore = true
                }
                if (offset > 0) {
                    data.isAfter = true
                }
                if (ds.toInt() == 1) {
                    data.isChecked = true
                }
            }
            dataList.add(data)
        }
        // Example: 3 leading cells plus 31 days make 34, so 8 next-month cells numbered 1 to 8
        // complete the grid.
        if (dataList.size < 42) {
            val surplusDate = 42 - dataList.size
            val nextMonthCalendar = Calendar.getInstance()
            nextMonthCalendar.add(Calendar.MONTH, offset + 1)
            for (i in 1..surplusDate) {
                val dayInfo = CurriculumScheduleInfo()
                dayInfo.day = i.toString()
                dayInfo.isNext = true
                nextMonthCalendar[nextMonthCalendar[Calendar.YEAR], nextMonthCalendar[Calendar.MONTH]] = i
                dayInfo.date = DateUtils.formateDate(nextMonthCalendar.time, "yyyy-MM-dd")
                if (i == surplusDate) {
                    maxDate = dayInfo.date
                }
                dataList.add(dayInfo)
            }
        }
        //设置选中的日期
        if (!checkDate.isNullOrEmpty()) {
            for (bean in dataList) {
                bean.isChecked = bean.date == checkDate
            }
        }
        // The grid is cached before the request returns, so it can be read at once without course
        // data; the callback later fills the same cells.
        cacheMonthData(offset, dataList)

        //加载数据
        val curriculumScheduleReq = CurriculumScheduleReq()
        // The range includes the padding days, so courses are loaded for them too.
        curriculumScheduleReq.startDate = minDate
        curriculumScheduleReq.endDate = maxDate
        val task = KRetrofitGf.subscriberGf(KRetrofitGf.getInstance().getGfXiaoHttpsService().getOfflineCourseApi().getCurriculumScheduleDateAPI(curriculumScheduleReq), object : BaseGfSubscriber<List<OfflineCourseResp>>() {
            // On failure the cells keep no course data; curriculumStateLiveData is still posted so observers reload from the cache.
            override fun onNewFailed(errCode: Int, msg: String, data: List<OfflineCourseResp>?, hasShowToast: Boolean) {
                curriculumStateLiveData.value = offset
            }

            override fun onNewSuccess(response: List<OfflineCourseResp>?) {
                // A null or empty response leaves the cells without course data, but the offset is
                // still posted.
                if (!response.isNullOrEmpty()) {
                    // 循环 打卡日期列表；获取指定天的打卡列表 放到条目
                    dataList.forEach {item ->
                        val currentCourseList = response.filter {
                            it.courseDate == item.date
                        }
                        item.isHasCourse = currentCourseList.isNotEmpty()
                        //更新直播状态 有效期内的直播课才需要判断直播状态 今天最新直播状态
                        todayLiveCourses?.associateBy { it.miniClassCourseId }?.let {
                            currentCourseList.forEach { course->
                                val liveCourse = it[course.miniClassCourseId]//直播课信息
                                //过滤状态
                                if (liveCourse != null && liveCourse.watchPermission != "listen"){
                                    course.liveCourseStatus = liveCourse.status
                                }
                            }
                        }
                        item.currentCourseList = currentCourseList
                    }
                }
                // Observers receive the month offset, which they can pass to getMonthDataMap to
                // read the updated cells.
                curriculumStateLiveData.value = offset
                TrackLog.e("CurriculumSchedule", "onDataChangeObserver 更新数据成功 $offset")
            }
        })
        addRetrofitSubscriber(task)
    }

    /**
     * 获取指定offset 月份的缓存数据map，必须判空
     */
    fun getMonthDataMap(offsetMonth: Int): Map<Int, List<CurriculumScheduleInfo>>? {
        val (year, month) = getYearAndMonthByOffset(offsetMonth)
        // An empty cached map counts as absent. The loop changes the cached cells so that only the
        // first checked cell in week order stays checked; for example, checked cells in weeks 1
        // and 3 leave only the one in week 1.
        monthDataMap["$year-${month + 1}"]?.takeIf { it.isNotEmpty() }?.let { monthData ->
            //只保留第一个选中的日期
            var isFirstCheck = true
            for (weekData in monthData) {
                for (item in weekData.value) {
                    if (item.isChecked && isFirstCheck) {
                        isFirstCheck = false
                    } else {
                        item.isChecked = false
                    }
                }
            }
            return monthData
        }
        return null
    }

    /**
     * 获取当前查看月份的第一天
     */
    fun getMonthFirstDateByOffset(offset: Int): String {
        val calendar = Calendar.getInstance()
        // The month is shifted first and then the day is set to 1, so offset -1 gives the first
        // day of last month as yyyy-MM-dd.
        calendar.add(Calendar.MONTH, offset)
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        return dateFormat.format(calendar.time)
    }

    /**
     * 获取今天的直播课
     */
    fun getTodayLiveCourse() {
        val task = KRetrofitGf.subscriberGf(KRetrofitGf.getInstance().getGfXiaoHttpsService().getLiveApi().getStudentLiveCourse(), object : BaseGfSubscriber<List<StudentLiveCourseResp>>() {
            override fun onNewFailed(errCode: Int, msg: String, data: List<StudentLiveCourseResp>?, hasShowToast: Boolean) {
                // Clearing the field makes later course responses skip the live-status overlay.
                todayLiveCourses = null
                todayLiveCourseListLiveData.value = null
            }

            override fun onNewSuccess(response: List<StudentLiveCourseResp>?) {
                todayLiveCourses = response
                todayLiveCourseListLiveData.value = response
            }
        })
        addRetrofitSubscriber(task)
    }

    /**
     * 初始化 左右滑动，计算日期
     * @param offsetWeek 相对 initDate 的周偏移量
     */
    @SuppressLint("SimpleDateFormat")
    fun getWeekData(offsetWeek: Int, initDate: Date): MutableList<CurriculumScheduleInfo>? {
        // initDate is moved by offsetWeek weeks, and the cached month containing the resulting
        // date is searched, skipping padding-only rows. The row holding that date is copied into a
        // new list that shares the same cell objects. The result is null if the month is not
        // cached or no row holds the date.
        val weekList: MutableList<CurriculumScheduleInfo> = ArrayList()
        val calendar = Calendar.getInstance()
        //设置起始日期
        calendar.time = initDate
        //获取用户当前选中的date
        calendar.add(Calendar.WEEK_OF_YEAR, offsetWeek)

        val selectedDate = calendar.time
        val year = calendar[Calendar.YEAR]
        val month = calendar[Calendar.MONTH]
        monthDataMap["$year-${month + 1}"]?.takeIf { it.isNotEmpty() }?.let {
            val filtered = mutableMapOf<Int, List<CurriculumScheduleInfo>>()
            it.forEach { (index, weekData) ->
                if (hasCurrentMonthItem(weekData)) {
                    filtered[index] = weekData
                }
            }
            filtered
        }?.forEach { (_, weekData) ->
            weekData.forEach { item ->
                if (item.date == dateFormat.format(selectedDate)) {
                    weekList.addAll(weekData)
                    return weekList
                }
            }
        }
        return null
    }

    /**
     * 根据初始化的日期 计算 就偏移 offsetWeek 周数的 date
     */
    fun getYearAndMonthByOffsetWeek(offsetWeek: Int, initDate: Date): Pair<Int, Int> {
        // This applies the same week shift as getWeekData, so the pair names the cached month that
        // getWeekData reads; the month is 0-based.
        val calendar = Calendar.getInstance()
        calendar.time = initDate
        //获取用户当前选中的date
        calendar.add(Calendar.WEEK_OF_YEAR, offsetWeek)
        val year = calendar[Calendar.YEAR]
        val month = calendar[Calendar.MONTH]
        return Pair(year, month)
    }

    /**
     *  date format "yyyy-MM-dd"
     */
    fun getYearAndMonthByDate(date: String): Pair<Int, Int> {
        // A string that cannot be parsed as yyyy-MM-dd makes parse throw ParseException. The
        // returned month is 0-based.
        val parsedDate = dateFormat.parse(date)
        val calendar = Calendar.getInstance()
        if (parsedDate != null) {
            calendar.time = parsedDate
        }
        val year = calendar[Calendar.YEAR]
        val month = calendar[Calendar.MONTH]
        return Pair(year, month)
    }


    /**
     * 根据月偏移量,计算出初始月
     */
    fun getYearAndMonthByOffset(offset: Int): Pair<Int, Int> {
        // The month is 0-based and the shift crosses year boundaries, so offset -1 in January
        // returns the previous year and month 11.
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.MONTH, offset)
        val year = calendar[Calendar.YEAR]
        val month = calendar[Calendar.MONTH]
        return Pair(year, month)
    }

    /**
     * 列表中是否有选中的日期
     */
    fun isHasChecked(list: List<CurriculumScheduleInfo>): Boolean {
        // Returns false for an empty list.
        return list.any { it.isChecked }
    }
}
