/*
 * Loads today's schedule and keeps only the courses whose start-to-end span, widened by 30 minutes
 * on each side, contains the current time. getTodayCurriculumScheduleDate sends a one-day request.
 * On success each course goes through isCourseInWindow, which builds Calendars with parseCalendar.
 * The surviving courses are copied into the companion todayCourseDataList and also passed to the
 * listener. Set the listener with setOnLiveClassListener before the request completes, or the
 * result only lands in the shared list.
 */
package com.synolor.xinghuoxue.control.interactClassroom.viewModel

import com.ft.sdk.garble.utils.TrackLog
import com.synolor.common.biz.user.view.login.provider.OnLiveClassListener
import com.synolor.common.network.bean.response.gf.CurriculumScheduleReq
import com.synolor.common.network.bean.response.gf.OfflineCourseResp
import com.synolor.common.network.retrofit.BaseGfSubscriber
import com.synolor.common.network.retrofit.KRetrofitGf
import com.synolor.common.viewModel.BaseViewModel
import com.synolor.xinghuoxue.control.english.util.DateUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class LiveClassListViewModel : BaseViewModel() {
    companion object {
        @JvmStatic
        val todayCourseDataList = mutableListOf<OfflineCourseResp>()
    }
    private var listener: OnLiveClassListener? = null

    /**
     * Returns true when now lies between start minus 30 minutes and end plus 30 minutes, both ends
     * inclusive; any parse failure yields false, so a malformed course is dropped without failing
     * the whole list. Example: a 09:00–09:45 course has the window 08:30–10:15, so 10:15:00
     * matches but 10:15:30 does not, because the window ends at 10:15:00.000.
     */
    private fun isCourseInWindow(courseDate: String, courseStartTime: String, courseEndTime: String): Boolean {
        try {
            // 解析课程的开始时间和结束时间
            val startCalendar = parseCalendar(courseDate, courseStartTime)
            val endCalendar = parseCalendar(courseDate, courseEndTime)

            // 创建一个前后 30 分钟的课程开播时间段
            val startTime = startCalendar.clone() as Calendar
            startTime.add(Calendar.MINUTE, -30)
            val startTimeFormatted = SimpleDateFormat("yyyy-MM-dd HH:mm").format(startTime.time)
            TrackLog.e("Calendar", "startTime $courseDate $courseStartTime")
            TrackLog.e("Calendar", "windowStart $startTimeFormatted")

            val endTime = endCalendar.clone() as Calendar
            endTime.add(Calendar.MINUTE, 30)
            val endTimeFormatted = SimpleDateFormat("yyyy-MM-dd HH:mm").format(endTime.time)
            TrackLog.e("Calendar", "endTime $courseDate $courseEndTime")
            TrackLog.e("Calendar", "windowEnd $endTimeFormatted")

            // 获取当前时间并格式化到 "yyyy-MM-dd HH:mm"
            val currentTime = Calendar.getInstance(Locale.SIMPLIFIED_CHINESE)
            val currentTimeFormatted = SimpleDateFormat("yyyy-MM-dd HH:mm").format(currentTime.time)
            TrackLog.e("Calendar", "当前时间 $currentTimeFormatted")

            // 检查当前时间是否在课程开播时间段内
            return currentTime.timeInMillis in startTime.timeInMillis..endTime.timeInMillis
        } catch (e: Exception) {
            return false
        }
    }

    // 私有方法：解析日期和时间为 Calendar 对象
    private fun parseCalendar(date: String, time: String): Calendar {
        try {
            // The date must be three dash-separated integers and the time exactly two
            // colon-separated ones, so "9:5" gives 09:05 but "09:00:00" is rejected. Non-numeric
            // parts fail in toInt before the size checks, and every failure is rethrown as
            // IllegalArgumentException.
            val dateParts = date.split("-").map { it.toInt() }  // 解析出年、月、日
            val timeParts = time.split(":").map { it.toInt() }  // 解析出小时、分钟

            if (dateParts.size != 3) throw IllegalArgumentException("Invalid date format")
            if (timeParts.size != 2) throw IllegalArgumentException("Invalid time format")

            val calendar = Calendar.getInstance()
            // 清除所有字段, 否则秒和毫秒会沿用系统当前时间.
            calendar.clear()
            // Calendar months are zero-based, so a month part of 3 is stored as 2. Calendar is
            // lenient by default, so out-of-range values such as minute 75 roll over into the next
            // hour instead of failing.
            calendar.set(dateParts[0], dateParts[1] - 1, dateParts[2], timeParts[0], timeParts[1]) // 设置日期和时间
            return calendar
        } catch (e: Exception) {
            throw IllegalArgumentException("Invalid time format: ${e.message}")
        }
    }

    /**
     * Sends a request whose start and end dates are both set to DateUtils.getToday, and registers
     * the subscription through addRetrofitSubscriber.
     */
    fun getTodayCurriculumScheduleDate() {
        val date = DateUtils.getToday()
        val offlineCourseApi = KRetrofitGf.getInstance().gfXiaoHttpsService.offlineCourseApi
        val request = CurriculumScheduleReq().apply {
            setStartDate(date)
            setEndDate(date)
        }
        addRetrofitSubscriber(
            KRetrofitGf.subscriberGf(
                offlineCourseApi.getCurriculumScheduleDateAPI(request),
                object : BaseGfSubscriber<List<OfflineCourseResp>>() {
                    override fun onNewFailed(
                        errCode: Int,
                        msg: String,
                        data: List<OfflineCourseResp>?,
                        hasShowToast: Boolean
                    ) {
                        // Failure reports an empty list with the message and error code.
                        listener?.onLoadFinish(Pair(emptyList(), "$msg $errCode"))
                    }

                    override fun onNewSuccess(dataList: List<OfflineCourseResp>?) {
                        // A null response leaves the shared list empty and reports an empty list
                        // to the listener.
                        todayCourseDataList.clear()
                        val datas = dataList?.filter { resp ->
                            val date = resp.courseDate
                            val startTime = resp.courseTime
                            val endTime = resp.courseEndTime
                            isCourseInWindow(date, startTime, endTime)
                        }
                        datas?.let { todayCourseDataList.addAll(it) }
                        // On success the listener gets the filtered list with an empty message,
                        // whereas a failure puts the message and error code in the second slot.
                        listener?.onLoadFinish(Pair(datas ?: emptyList(),""))
                    }
                }
            )
        )
    }

    fun setOnLiveClassListener(listener: OnLiveClassListener?) {
        this.listener = listener
    }
}
