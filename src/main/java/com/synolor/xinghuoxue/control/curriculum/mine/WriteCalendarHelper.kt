package com.synolor.xinghuoxue.control.curriculum.mine

import android.content.Context

import com.synolor.common.biz.user.AccountManager
import com.synolor.common.network.bean.response.gf.CurriculumScheduleReq
import com.synolor.common.network.bean.response.gf.OfflineCourseResp
import com.synolor.common.network.retrofit.BaseGfSubscriber
import com.synolor.common.network.retrofit.KRetrofitGf
import com.synolor.framework.util.CalendarReminderUtils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Copies the student's lessons of the coming weeks from the course schedule into the system
 * calendar, one event with a same-day reminder per lesson. The caller holds the calendar
 * permissions.
 */
object WriteCalendarHelper {

    private const val DAYS_AHEAD = 30
    private const val TITLE_PREFIX = "课表·"
    private const val DEFAULT_LESSON_MILLIS = 60 * 60 * 1000L

    fun loadCalendar(context: Context) {
        if (!AccountManager.getInstance().hasUserLogined()) return
        val appContext = context.applicationContext
        val dayFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
        val from = Calendar.getInstance()
        val to = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, DAYS_AHEAD) }
        val request = CurriculumScheduleReq()
        request.startDate = dayFormat.format(from.time)
        request.endDate = dayFormat.format(to.time)
        KRetrofitGf.subscriberGf(
            KRetrofitGf.getInstance().getGfXiaoHttpsService().getOfflineCourseApi().getCurriculumScheduleDateAPI(request),
            object : BaseGfSubscriber<List<OfflineCourseResp>>() {
                override fun onNewSuccess(result: List<OfflineCourseResp>?) {
                    if (!result.isNullOrEmpty()) writeCourses(appContext, result)
                }

                override fun onNewFailed(errCode: Int, msg: String, data: List<OfflineCourseResp>?, needShowToast: Boolean) {
                }

                // The sync runs in the background, so a failure is not shown to the user.
                override fun needShowToast(): Boolean = false
            })
    }

    /**
     * Writes each lesson that has a date and a start time, replacing an event of the same title
     * written before, and returns how many events were added.
     */
    private fun writeCourses(context: Context, courses: List<OfflineCourseResp>): Int {
        val timeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)
        var written = 0
        for (course in courses) {
            val date = course.courseDate
            val startTime = course.courseTime
            if (date.isNullOrEmpty() || startTime.isNullOrEmpty()) continue
            val start = parse(timeFormat, "$date $startTime") ?: continue
            val end = course.courseEndTime?.let { parse(timeFormat, "$date $it") }
                ?.takeIf { it > start } ?: (start + DEFAULT_LESSON_MILLIS)
            val title = TITLE_PREFIX + listOfNotNull(course.subjectName, course.miniClassName)
                .filter { it.isNotEmpty() }.joinToString(" ") + " " + date + " " + startTime
            val description = listOfNotNull(course.campusAddress, course.classroomName, course.teacherName)
                .filter { it.isNotEmpty() }.joinToString(" ")
            CalendarReminderUtils.deleteCalendarEvent(context, title)
            if (CalendarReminderUtils.addCalendarEvent(context, title, description, start, end, 0)) {
                written++
            }
        }
        return written
    }

    private fun parse(format: SimpleDateFormat, text: String): Long? {
        return try {
            format.parse(text)?.time
        } catch (e: ParseException) {
            null
        }
    }
}
