/*
 * Gson bean holding camera and video widths and heights, plus a separate integer width ratio and
 * height ratio.
 */
package com.synolor.common.network.bean.response.curriculum.live.detail

import com.google.gson.annotations.SerializedName
import com.synolor.framework.network.bean.IGsonBean

/**
 * The ratios are Int, so they cannot hold fractional values, and no field has a default.
 */
data class LiveVideoConfig(
        @SerializedName("cameraHeight")
        val cameraHeight: Int,
        @SerializedName("cameraWidth")
        val cameraWidth: Int,
        @SerializedName("videoHeight")
        val videoHeight: Int,
        @SerializedName("videoWidth")
        val videoWidth: Int,
        @SerializedName("widthRatio")
        val widthRatio: Int,
        @SerializedName("heightRatio")
        val heightRatio: Int
) : IGsonBean
