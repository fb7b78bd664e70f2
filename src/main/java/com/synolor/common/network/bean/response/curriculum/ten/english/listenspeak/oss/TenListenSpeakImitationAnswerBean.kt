/*
 * Holds the listen-and-speak settings for one imitation question: the expected answers, two audio
 * URLs and two timing values, which Gson fills from JSON.
 */
package com.synolor.common.network.bean.response.curriculum.ten.english.listenspeak.oss

import com.google.gson.annotations.SerializedName
import com.synolor.framework.network.bean.IGsonBean

import java.util.ArrayList

data class TenListenSpeakImitationAnswerBean(
    @SerializedName("answers") val answers: ArrayList<String>,
    @SerializedName("questionContentAudioUrl") val questionContentAudioUrl: String,
    @SerializedName("recordTime") val recordTime: Int,
    @SerializedName("titleAudioUrl") val titleAudioUrl: String,
    @SerializedName("waitTime") val waitTime: Int
) : IGsonBean
