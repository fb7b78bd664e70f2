/*
 * Builds a TimePickerView by filling one PickerOptions object through chained setters. build
 * passes that object to the view, which reads the date, range, type and labels while it is being
 * constructed.
 */
package com.synolor.xinghuoxue.common.pickerview.builder

import android.content.Context
import com.synolor.xinghuoxue.common.pickerview.listener.CustomListener
import com.synolor.xinghuoxue.common.pickerview.listener.OnTimeSelectListener
import com.synolor.xinghuoxue.common.pickerview.view.PickerOptions
import com.synolor.xinghuoxue.common.pickerview.view.TimePickerView
import java.util.Calendar

/**
 * Collects the settings of a TimePickerView; the listener gets the date on returnData.
 */
class TimePickerBuilder(private val context: Context, listener: OnTimeSelectListener?) {
    private val options = PickerOptions().apply { timeSelectListener = listener }

    /**
     * The view clones this calendar, so changing it afterwards doesn't move the wheels. null
     * starts at the current time.
     */
    fun setDate(date: Calendar?) = apply { options.date = date }

    /**
     * Only the years of these dates bound the year wheel, with 1900 and 2100 used when they are
     * null. returnData clamps the picked time to the full instants.
     */
    fun setRangDate(startDate: Calendar?, endDate: Calendar?) = apply {
        options.startDate = startDate
        options.endDate = endDate
    }

    fun setLayoutRes(res: Int, listener: CustomListener?) = apply {
        options.layoutRes = res
        options.customListener = listener
    }

    fun setContentTextSize(size: Int) = apply { options.contentTextSize = size }

    /** Which of year, month, day, hour, minute and second get a wheel. */
    fun setType(type: BooleanArray) = apply { options.type = type }

    /**
     * Each label is appended to the values of its wheel. The order matches setType: year, month,
     * day, hours, minutes, seconds.
     */
    fun setLabel(year: String, month: String, day: String, hours: String, mins: String, seconds: String) = apply {
        options.labels = arrayOf(year, month, day, hours, mins, seconds)
    }

    fun setLineSpacingMultiplier(multiplier: Float) = apply { options.lineSpacingMultiplier = multiplier }
    fun isCenterLabel(centerLabel: Boolean) = apply { options.centerLabel = centerLabel }

    /**
     * Each call creates a new view from the same options object.
     */
    fun build(): TimePickerView = TimePickerView(context, options)
}
