/*
 * One wheel over the items given to setPicker. A selection set before setPicker is remembered and
 * applied once the items arrive.
 */
package com.synolor.xinghuoxue.common.pickerview.view

import android.content.Context

/**
 * One wheel over a list of items (their toString is shown).
 */
class OptionsPickerView<T>(context: Context, options: PickerOptions) : BasePickerView(context, options) {
    private val wheel = addWheel()
    /**
     * Kept so that setPicker, when called later, opens on this row.
     */
    private var selectedOption = 0

    fun setPicker(optionsItems: List<T>) {
        setValues(wheel, optionsItems.map { it.toString() }, selectedOption)
    }

    fun setSelectOptions(option1: Int) {
        selectedOption = option1
        // Before setPicker there are no values, so the index is only remembered.
        if (wheel.displayedValues != null) {
            wheel.value = option1.coerceIn(wheel.minValue, wheel.maxValue)
        }
    }

    override fun returnData() {
        // Nothing is reported until setPicker has loaded a non-empty list.
        if (wheel.displayedValues == null) return
        // There is only one column, so the second and third options are always 0 and the view is
        // null.
        options.optionsSelectListener?.onOptionsSelect(wheel.value, 0, 0, null)
    }
}
