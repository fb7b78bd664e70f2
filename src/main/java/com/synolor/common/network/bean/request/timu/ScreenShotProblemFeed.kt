package com.synolor.common.network.bean.request.timu

import com.google.gson.annotations.SerializedName
import com.synolor.framework.network.bean.IGsonBean

/**
 * 截图上传bean
 */
data class ScreenShotProblemFeed(
    @SerializedName("problemType") val problemType: Int,
    @SerializedName("screenshotUrl") var screenshotUrl: String,
    @SerializedName("phoneModel") var phoneModel: String,
    @SerializedName("phoneSystemVersion") var phoneSystemVersion: String,
    @SerializedName("problemDescription") var problemDescription: String,
    @SerializedName("tab") var tab: String,
) : IGsonBean
