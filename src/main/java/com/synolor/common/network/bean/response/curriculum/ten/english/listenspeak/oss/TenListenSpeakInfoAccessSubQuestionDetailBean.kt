/*
 * One entry of the parent bean's subQuestionList, mapped by Gson, carrying its own audio and
 * answer data in subListenSpeak.
 */
package com.synolor.common.network.bean.response.curriculum.ten.english.listenspeak.oss

import com.google.gson.annotations.SerializedName
import com.synolor.framework.network.bean.IGsonBean

/**
 * Gson matches fields by JSON key name, so reordering these constructor parameters does not change
 * parsing.
 */
data class TenListenSpeakInfoAccessSubQuestionDetailBean(

	@SerializedName("answer")
	val answer: String,

	@SerializedName("id")
	val id: Int,

	@SerializedName("sort")
	val sort: Int,

	@SerializedName("subListenSpeak")
	val subListenSpeak: TenListenSpeakInfoAccessSubAnswerBean,

	@SerializedName("content")
	val content: String
) : IGsonBean
