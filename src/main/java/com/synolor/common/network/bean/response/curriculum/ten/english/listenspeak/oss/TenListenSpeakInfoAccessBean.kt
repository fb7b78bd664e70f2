package com.synolor.common.network.bean.response.curriculum.ten.english.listenspeak.oss

import com.google.gson.annotations.SerializedName

/**
 * 听说实体类实现了[TenListenSpeakOssBean]接口
 */
data class TenListenSpeakInfoAccessBean(

	@SerializedName("answer")
	val answer: String,

	@SerializedName("content")
	val content: String,

	@SerializedName("id")
	val id: Int,

	@SerializedName("listenSpeak")
	val listenSpeak: TenListenSpeakInfoAccessDesBean,

	@SerializedName("questonType")
	val questionType: Int,

	@SerializedName("subQuestionList")
	val subQuestionList: ArrayList<TenListenSpeakInfoAccessSubQuestionDetailBean>,

	@SerializedName("title")
	val title: String
) : TenListenSpeakOssBean
