/*
 * Holds only the nullable size and timestamp values of a Gson-serialized request body.
 */
package com.synolor.common.network.bean.request.feed

import com.google.gson.annotations.SerializedName
import com.synolor.framework.network.bean.IGsonBean

data class FeedListParamsV2(

    @SerializedName("size")
    val size: Int?,
    @SerializedName("timestamp")
    val timestamp: Long?

) : IGsonBean
