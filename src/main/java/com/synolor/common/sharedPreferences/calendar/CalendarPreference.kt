/*
 * Keeps one flag under "calendar" in the xjy_base_sp_v2 file: getCalendar reads false until
 * setCalendar writes true, and no method here turns it back off.
 */
package com.synolor.common.sharedPreferences.calendar

import android.content.Context

object CalendarPreference {
    const val KEY_CALENDAR = "calendar"

    fun getCalendar(context: Context): Boolean {
        return context.getSharedPreferences("xjy_base_sp_v2", Context.MODE_PRIVATE)
                .getBoolean(KEY_CALENDAR, false)
    }

    fun setCalendar(context: Context) {
        context.getSharedPreferences("xjy_base_sp_v2", Context.MODE_PRIVATE)
                .edit()
                .putBoolean(KEY_CALENDAR, true)
                .apply()
    }
}
