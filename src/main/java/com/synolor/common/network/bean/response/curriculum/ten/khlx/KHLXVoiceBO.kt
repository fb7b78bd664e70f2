/*
 * Describes a voice clip that Gson parses and that can pass between Android components as a
 * Parcelable.
 */
package com.synolor.common.network.bean.response.curriculum.ten.khlx

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.synolor.framework.network.bean.IGsonBean
import kotlinx.parcelize.Parcelize

/**
 * readStatus is the only var, so it can be updated in place; by default a clip counts as read.
 */
@Parcelize
data class KHLXVoiceBO(
    @SerializedName("readStatus")
    var readStatus: Int = KHLXVoiceConstant.READ_STATUS_READED,
    @SerializedName("voiceId")
    val voiceId: Int = 0,
    @SerializedName("voiceTime")
    val voiceTime: Int = 0,
    @SerializedName("voiceUrl")
    val voiceUrl: String = ""
) : IGsonBean, Parcelable
