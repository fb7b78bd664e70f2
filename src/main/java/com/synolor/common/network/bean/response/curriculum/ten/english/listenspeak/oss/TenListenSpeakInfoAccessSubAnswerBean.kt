/*
 * Gson-mapped audio and answer data for one sub-question, nested under that sub-question's
 * subListenSpeak key.
 */
package com.synolor.common.network.bean.response.curriculum.ten.english.listenspeak.oss

import com.google.gson.annotations.SerializedName
import com.synolor.framework.network.bean.IGsonBean

/**
 * Properties may be renamed freely, but each SerializedName string must match its JSON key exactly
 * or the field stays unfilled.
 */
data class TenListenSpeakInfoAccessSubAnswerBean(

	@SerializedName("answers")
	val answers: ArrayList<String>,

	@SerializedName("keys")
	val keys:ArrayList<String>,

	@SerializedName("contentAudioUrl")
	val contentAudioUrl: String,

	@SerializedName("recordTime")
	val recordTime: Int
) : IGsonBean
