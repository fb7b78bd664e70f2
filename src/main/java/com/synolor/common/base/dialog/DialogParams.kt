/*
 * Parcelable holder for a dialog's title, message and two button labels, all nullable and mutable.
 */
package com.synolor.common.base.dialog

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DialogParams(
    var mTitle: String?,
    var mMessage: String?,
    var mPositiveButton: String?,
    var mNegativeButton: String?,
): Parcelable
