/*
 * Request parameters naming an item id and a share type, plus phone and student name strings.
 */
package com.synolor.common.network.bean.request.studious

import com.google.gson.annotations.SerializedName
import com.synolor.framework.network.bean.IGsonBean

/**
 * Phone and studentName default to empty strings, so callers may omit them and non-null values
 * still get sent.
 */
data class StudiousShareParam(
    @SerializedName("id")
    val id: Long,
    @SerializedName("shareType")
    val shareType : Int,
    @SerializedName("phone")
    val phone : String = "",
    @SerializedName("studentName")
    val studentName : String = ""
) : IGsonBean
