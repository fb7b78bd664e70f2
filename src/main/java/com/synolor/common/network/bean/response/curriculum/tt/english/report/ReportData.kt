/*
 * Holds a report URL and star count; @Parcelize generates its Parcelable implementation.
 */
package com.synolor.common.network.bean.response.curriculum.tt.english.report

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReportData(
    val reportUrl: String,
    val starNum: Int
) : Parcelable
