/*
 * Holds feed list request values for Gson; only isPreview is non-null, and by Gson's default any
 * null property is left out of the JSON.
 */
package com.synolor.common.network.bean.request.feed

import com.google.gson.annotations.SerializedName
import com.synolor.framework.network.bean.IGsonBean

data class FeedListParams(
    @SerializedName("hasHandled")
    val hasHandled: Boolean?,
    @SerializedName("isPreview")
    val isPreview: Int,
    @SerializedName("size")
    val size: Int?,
    @SerializedName("subject")
    val subject: String?,
    @SerializedName("timestamp")
    val timestamp: Long?
) : IGsonBean
