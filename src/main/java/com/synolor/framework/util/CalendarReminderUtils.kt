/*
 * Adds, deletes and lists device calendar events through the CalendarContract content provider,
 * using one local calendar account whose names are constants. addCalendarEvent first finds or
 * creates that account's calendar via getOrCreateCalendarId, which uses queryCalendarId and, if
 * needed, createCalendar. It then inserts an event and, optionally, a reminder row keyed to the
 * event's new id. deleteCalendarEvent and getCalendar scan every event row the provider returns,
 * not just this account's. The first deletes rows whose title matches. The second turns each row
 * into a JSON object, with times formatted by timeStamp2Date.
 */
package com.synolor.framework.util

import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.provider.CalendarContract
import android.text.TextUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object CalendarReminderUtils {

    /**
     * queryCalendarId matches on the account name and type. If either constant changes, a calendar
     * created under the old values is no longer found, and a new one gets created.
     */
    private const val CALENDARS_NAME = "nimbus"
    private const val CALENDARS_ACCOUNT_NAME = "nimbus"
    private const val CALENDARS_ACCOUNT_TYPE = "nimbus"
    private const val CALENDARS_DISPLAY_NAME = "nimbus"


    /**
     * These raw URIs use the provider authority com.android.calendar and address the calendars,
     * events and reminders tables.
     */
    private const val CALENDARS_URI = "content://com.android.calendar/calendars"
    private const val EVENTS_URI = "content://com.android.calendar/events"
    private const val REMINDERS_URI = "content://com.android.calendar/reminders"


    //创建日历 account
    private fun createCalendar(context: Context): Long {
        // The device's current zone becomes the calendar's zone. addCalendarEvent still stamps
        // each event with its own fixed zone.
        val timeZone = TimeZone.getDefault()
        val value = ContentValues()
        value.put(CalendarContract.Calendars.NAME, CALENDARS_NAME)

        value.put(CalendarContract.Calendars.ACCOUNT_NAME, CALENDARS_ACCOUNT_NAME)
        value.put(CalendarContract.Calendars.ACCOUNT_TYPE, CALENDARS_ACCOUNT_TYPE)
        value.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, CALENDARS_DISPLAY_NAME)
        value.put(CalendarContract.Calendars.VISIBLE, 1)
        value.put(CalendarContract.Calendars.CALENDAR_COLOR, Color.BLUE)
        // Owner access level together with SYNC_EVENTS=1 makes the calendar one the app can write
        // events into.
        value.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER)
        value.put(CalendarContract.Calendars.SYNC_EVENTS, 1)
        value.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, timeZone.id)
        value.put(CalendarContract.Calendars.OWNER_ACCOUNT, CALENDARS_ACCOUNT_NAME)
        value.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0)

        var calendarUri = Uri.parse(CALENDARS_URI)
        // Inserting a calendar row is done as a sync adapter. That requires the account name and
        // type to be repeated as query parameters on the URI.
        calendarUri = calendarUri.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, CALENDARS_ACCOUNT_NAME)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CALENDARS_ACCOUNT_TYPE)
                .build()

        // A null insert result means the row was not created and maps to -1. Otherwise the new row
        // id is parsed from the returned URI's last segment.
        val result = context.contentResolver.insert(calendarUri, value) ?: return -1L
        return ContentUris.parseId(result)
    }


    //获取日历id
    private fun getOrCreateCalendarId(context: Context): Int {
        var calendarId = queryCalendarId(context)
        // Ids are treated as valid when 0 or above. A negative value always means no calendar was
        // found.
        if (calendarId >= 0) {
            return calendarId
        } else {
            if (createCalendar(context) >= 0) {
                // The id returned by creation is not used directly. The new row is looked up
                // again, so both paths return an id read from the same query.
                calendarId = queryCalendarId(context)
                return calendarId
            }
        }
        // Reached only when creation fails, which callers treat as failure.
        return -1
    }

    //查询日历id
    private fun queryCalendarId(context: Context): Int {
        val resolver = context.contentResolver
        // Takes the first calendar row of this app's account and type, i.e. the one created
        // above; -1 if there are no rows or no cursor.
        val cursor = resolver.query(Uri.parse(CALENDARS_URI), null,
                "${CalendarContract.Calendars.ACCOUNT_NAME} = ? AND ${CalendarContract.Calendars.ACCOUNT_TYPE} = ?",
                arrayOf(CALENDARS_ACCOUNT_NAME, CALENDARS_ACCOUNT_TYPE), null)
                ?: return -1
        // use closes the cursor on every exit, including the early return of the first row's id.
        cursor?.use {
            if (cursor.count > 0) {
                cursor.moveToFirst()
                val index = cursor.getColumnIndex(CalendarContract.Calendars._ID)
                return cursor.getInt(index)
            }

        }
        return -1

    }


    /**
     * 添加日历事件
     *
     * @param context
     * @param title   事件标题
     * @param description  事件描述
     * @param startTime  开始时间
     * @param endTime 结束时间
     * @param previousDate 提前多少天提醒，0:当天, -1:不提醒
     */
    fun addCalendarEvent(context: Context?, title: String?, description: String?, startTime: Long, endTime: Long, previousDate: Int): Boolean {
        // Without a context nothing is touched and the call reports failure.
        if (null == context) { // 上下文为空
            return false
        }
        // This may create the calendar as a side effect, which stays in place even if the event
        // insert below fails.
        var calendarId = getOrCreateCalendarId(context) // 获取日历账户的id
        if (calendarId < 0) { // 获取日历账户id失败直接返回，添加日历事件失败
            return false
        }

        val calendar = Calendar.getInstance()
        // Setting and reading back through Calendar leaves the millis unchanged, so start equals
        // startTime and end equals endTime.
        calendar.timeInMillis = startTime
        val start = calendar.time.time
        calendar.timeInMillis = endTime
        val end = calendar.time.time

        val event = ContentValues()
        event.put(CalendarContract.Events.TITLE, title)
        event.put(CalendarContract.Events.DESCRIPTION, description)
        event.put(CalendarContract.Events.CALENDAR_ID, calendarId) //插入账户的id
        event.put(CalendarContract.Events.DTSTART, start)
        event.put(CalendarContract.Events.DTEND, end)
        // HAS_ALARM is set to 1 even when previousDate is negative and no reminder row is added.
        event.put(CalendarContract.Events.HAS_ALARM, 1)
        // The event zone is fixed here rather than taken from the device. DTSTART and DTEND stay
        // absolute UTC millis.
        event.put(CalendarContract.Events.EVENT_TIMEZONE, "Asia/Shanghai") //这个是时区

        //添加事件
        val newEvent = context.contentResolver.insert(Uri.parse(EVENTS_URI), event)
                ?: // 添加日历事件失败直接返回
                return false

        //事件提醒的设定
        val id = ContentUris.parseId(newEvent)

        // previousDate of -1 or below adds no reminder. 0 alerts at the start time.
        if (previousDate >= 0) {
            var values = ContentValues()
            values.put(CalendarContract.Reminders.EVENT_ID, id)
            // Days become minutes before the start. For example, previousDate 1 gives 1440 and 2
            // gives 2880.
            values.put(CalendarContract.Reminders.MINUTES, previousDate * (24 * 60))
            values.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
            // If the reminder insert fails, the call returns false even though the event row
            // already exists.
            val uri = context.contentResolver.insert(Uri.parse(REMINDERS_URI), values)
                    ?: return false
        }


        return true
    }

    /**
     * 删除日历事件
     * @param context
     * @param title  事件标题
     */
    fun deleteCalendarEvent(context: Context?, title: String) {
        // A null context makes this a no-op.
        if (context == null) {
            return
        }
        // No selection is given, so every event visible to the provider is scanned, across all
        // calendars and accounts.
        val eventCursor = context.getContentResolver().query(Uri.parse(EVENTS_URI), null, null, null, null)
                ?: return
        try {
            if ((eventCursor.getCount() > 0)) {
                eventCursor.moveToFirst()
                while (!eventCursor.isAfterLast()) {
                    val eventTitle = eventCursor.getString(eventCursor.getColumnIndex("title"))
                    // Matching is exact and case-sensitive. An empty title never matches, so it
                    // deletes nothing.
                    if (!TextUtils.isEmpty(title) && title == eventTitle) {
                        val id = eventCursor.getInt(eventCursor.getColumnIndex(CalendarContract.Calendars._ID)) //取得id

                        // Each matching row is deleted by its _id, so every event with that title
                        // is removed, whichever calendar holds it.
                        val deleteUri = ContentUris.withAppendedId(Uri.parse(EVENTS_URI), id.toLong())
                        val rows = context.getContentResolver().delete(deleteUri, null, null)
                        if (rows == -1) { //事件删除失败
                            // Returning here stops the whole scan. The finally block still closes
                            // the cursor.
                            return
                        }
                    }
                    eventCursor.moveToNext()
                }
            }
        } finally {
            eventCursor.close()

        }
    }

    /**
     * 获取系统日历元祖序列
     * @param context
     */
    fun getCalendar(context: Context): JSONArray? {
        val array = JSONArray()
        val eventCursor = context.getContentResolver().query(Uri.parse(EVENTS_URI), null, null, null, null)
                ?: return null
        while (eventCursor.moveToNext()) { //遍历
            val eventObject = JSONObject()
            val title = eventCursor.getString(eventCursor.getColumnIndex("title"))
            val description = eventCursor.getString(eventCursor.getColumnIndex("description"))
            // A null start becomes "0", which formats as the epoch in the device zone. For
            // example, 0 formats as 1970-01-01 00:00:00 in UTC.
            val startDate = eventCursor.getString(eventCursor.getColumnIndex("dtstart")) ?: "0"
            var startTime = timeStamp2Date(java.lang.Long.valueOf(startDate));

            // A null end also falls back to "0" and is formatted as the epoch.
            val endDate = eventCursor.getString(eventCursor.getColumnIndex("dtend")) ?: "0"
            var endTime = timeStamp2Date(java.lang.Long.valueOf(endDate));
            try {
                // The output keys differ from the column names: title becomes eventTitle, dtstart
                // becomes startTime and dtend becomes endTime.
                eventObject.put("eventTitle", title)
                eventObject.put("description", description)
                eventObject.put("startTime",startTime)
                eventObject.put("endTime",endTime)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            array.put(eventObject)
        }
        // The cursor is closed only after the loop has read every row.
        eventCursor.close()
        return array
    }

    fun timeStamp2Date(time: Long?): String? {
        // Only a null time gives an empty string. Any Long, including 0 or negative values, is
        // formatted.
        if(time == null){
            return ""
        }
        // A new formatter is made on each call and uses the device's default zone and locale. For
        // example, 1000 in UTC gives 1970-01-01 00:00:01.
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        return format.format(Date(time))
    }
}
