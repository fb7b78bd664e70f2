/*
 * Builds one wheel for each enabled calendar field and edits a private copy of the start date.
 * Every wheel shows the labelled values of its field's range, and a wheel's position is an offset
 * from the start of that range. Changing the year or month resets the day to fit the new month and
 * reloads all the wheels, because the number of days changes. Other wheels only set their field.
 * returnData clamps the calendar to the start and end dates and reports it as a Date.
 */
package com.synolor.xinghuoxue.common.pickerview.view

import android.content.Context
import android.widget.NumberPicker
import java.util.Calendar

/**
 * Wheels for the fields that setType turns on (year, month, day, hour, minute, second), each
 * showing its label, within the range given by setRangDate.
 */
class TimePickerView(context: Context, options: PickerOptions) : BasePickerView(context, options) {
    private val fields = intArrayOf(
        Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
        Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND
    )
    /**
     * Disabled fields have no wheel, and their values stay as they are in the calendar.
     */
    private val wheels = arrayOfNulls<NumberPicker>(fields.size)
    /**
     * Cloned so that the wheels never change the caller's Calendar.
     */
    private val calendar: Calendar = (options.date?.clone() as? Calendar) ?: Calendar.getInstance()

    init {
        for (i in fields.indices) {
            if (options.type.getOrElse(i) { false }) {
                wheels[i] = addWheel().apply {
                    setOnValueChangedListener { _, _, newVal -> onWheelChanged(i, newVal) }
                }
            }
        }
        // Loads the starting values. This must come after the wheels exist, because refreshWheels
        // skips null slots.
        refreshWheels()
    }

    private fun range(index: Int): IntRange = when (fields[index]) {
        // Only the years of startDate and endDate are used, so months and days are not limited at
        // the ends of the range.
        Calendar.YEAR -> (options.startDate?.get(Calendar.YEAR) ?: 1900)..(options.endDate?.get(Calendar.YEAR) ?: 2100)
        // Calendar months are zero-based. label adds 1 for display.
        Calendar.MONTH -> 0..11
        // Depends on the calendar's current month and year. This is why a year or month change
        // calls refreshWheels.
        Calendar.DAY_OF_MONTH -> 1..calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        Calendar.HOUR_OF_DAY -> 0..23
        else -> 0..59
    }

    private fun label(index: Int, value: Int): String {
        val shown = if (fields[index] == Calendar.MONTH) value + 1 else value
        return shown.toString() + options.labels.getOrElse(index) { "" }
    }

    private fun onWheelChanged(index: Int, position: Int) {
        val field = fields[index]
        // The wheel position is an offset into the range. With years 2000..2030, position 5 means
        // 2005.
        val value = range(index).first + position
        if (field == Calendar.YEAR || field == Calendar.MONTH) {
            // keep the day valid for the new month, e.g. 31 March to February gives 28 or 29
            val day = calendar.get(Calendar.DAY_OF_MONTH)
            // Setting the day to 1 before changing the field stops a lenient Calendar from rolling
            // over. Otherwise, 31 January set to February would move into March.
            calendar.set(Calendar.DAY_OF_MONTH, 1)
            calendar.set(field, value)
            calendar.set(Calendar.DAY_OF_MONTH, minOf(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)))
            // The day range may have changed, so every wheel is reloaded.
            refreshWheels()
        } else {
            calendar.set(field, value)
        }
    }

    private fun refreshWheels() {
        for (i in fields.indices) {
            val wheel = wheels[i] ?: continue
            val range = range(i)
            // The selection is the field's offset from the range start. A value outside the range
            // is clamped by setValues, so year 1890 with the default range selects 1900.
            setValues(wheel, range.map { label(i, it) }, calendar.get(fields[i]) - range.first)
        }
    }

    /**
     * The wheels limit only the year, so the exact instant is clamped here to startDate and
     * endDate.
     */
    override fun returnData() {
        var time = calendar.timeInMillis
        options.startDate?.let { if (time < it.timeInMillis) time = it.timeInMillis }
        options.endDate?.let { if (time > it.timeInMillis) time = it.timeInMillis }
        options.timeSelectListener?.onTimeSelect(java.util.Date(time), null)
    }
}
