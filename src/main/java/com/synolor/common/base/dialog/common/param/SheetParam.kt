/*
 * Parcelable data for one sheet entry: its text, optional color, size and style, which defaults to
 * a selectable option rather than a tip.
 */
package com.synolor.common.base.dialog.common.param

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class SheetParam(
    val text: String,
    val textColor: Int? = null,
    val textSize: Float = -1f,
    val textType: Int = SHEET_TYPE_SHEET
) : Parcelable {
    /**
     * These constructors give Java callers the same defaults, since Kotlin default arguments are
     * not visible from Java.
     */
    constructor(text: String) : this(text, null, -1f, SHEET_TYPE_SHEET)

    constructor(text: String, textColor: Int) : this(text, textColor, -1f, SHEET_TYPE_SHEET)

    companion object {
        /**
         * 描述条目文字的样式 - 提示性语句
         */
        const val SHEET_TYPE_TIPS = 0

        /**
         * 描述条目文字的样式 - 可选项
         */
        const val SHEET_TYPE_SHEET = 1
    }
}
