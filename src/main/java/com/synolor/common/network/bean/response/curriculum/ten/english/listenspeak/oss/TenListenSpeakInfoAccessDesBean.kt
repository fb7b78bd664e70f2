/*
 * Gson-mapped audio details of a listen-speak question, read from the parent bean's listenSpeak
 * key: two audio URLs and a wait time.
 */
package com.synolor.common.network.bean.response.curriculum.ten.english.listenspeak.oss

import com.google.gson.annotations.SerializedName
import com.synolor.framework.network.bean.IGsonBean

data class TenListenSpeakInfoAccessDesBean(

	@SerializedName("contentAudioUrl")
	val contentAudioUrl: String,

	@SerializedName("titleAudioUrl")
	val titleAudioUrl: String,

	@SerializedName("waitTime")
	val waitTime: Int
) : IGsonBean
