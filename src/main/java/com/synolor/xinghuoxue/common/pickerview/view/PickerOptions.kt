/*
 * Mutable settings shared by a builder and the picker view it creates. The listeners, header,
 * colours and sizes apply to both kinds of picker. The last group applies only to the time picker.
 */
package com.synolor.xinghuoxue.common.pickerview.view

import android.graphics.Color
import android.graphics.Typeface
import android.view.ViewGroup
import com.synolor.xinghuoxue.common.pickerview.listener.CustomListener
import com.synolor.xinghuoxue.common.pickerview.listener.OnOptionsSelectListener
import com.synolor.xinghuoxue.common.pickerview.listener.OnTimeSelectListener
import java.util.Calendar

/**
 * Settings a picker builder collects and the picker view reads.
 */
class PickerOptions {
    /**
     * Called by OptionsPickerView.returnData.
     */
    var optionsSelectListener: OnOptionsSelectListener? = null
    var timeSelectListener: OnTimeSelectListener? = null
    /**
     * null falls back to the Activity window's decor view.
     */
    var decorView: ViewGroup? = null
    /**
     * 0 means no header.
     */
    var layoutRes: Int = 0
    var customListener: CustomListener? = null
    var showSelectedItemBackground = false
    var selectedItemBackgroundColor = Color.TRANSPARENT
    var selectedItemLeftResource = 0
    var selectedItemRightResource = 0
    var titleBgColor = Color.WHITE
    var bgColor = Color.WHITE
    var outSideColor = Color.parseColor("#80000000")
    var outSideCancelable = true
    /**
     * In sp.
     */
    var contentTextSize = 18
    var centerTypeface: Typeface? = null
    var dividerColor = Color.LTGRAY
    var textColorCenter = Color.parseColor("#2A2A2A")
    var textColorOut = Color.parseColor("#A8A8A8")
    var lineSpacingMultiplier = 1.6f
    var itemVisibleCount = 5
    var alphaGradient = false
    var centerLabel = true
    var dialog = false

    // time picker
    var date: Calendar? = null
    /**
     * Only the year of startDate and endDate bounds the year wheel. returnData clamps to the full
     * instants.
     */
    var startDate: Calendar? = null
    var endDate: Calendar? = null
    /**
     * The order is year, month, day, hour, minute, second. Indexes past the end count as off, so
     * the default shows year, month and day.
     */
    var type: BooleanArray = booleanArrayOf(true, true, true, false, false, false)
    /**
     * Suffixes in the same order as type. A missing entry counts as empty.
     */
    var labels: Array<String> = arrayOf("", "", "", "", "", "")
}
