/*
 * Parcelable page labels (name, module, function, business), each defaulting to empty.
 */
package com.synolor.common.biz.page

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PagePropertyBO(
    val pageName: String? = "",
    val pageModule: String? = "",
    val pageFunction: String? = "",
    val pageBusiness: String? = ""
) : Parcelable
