/*
 * Holds one imitation question's text, type and answer, with its nested listen-and-speak settings.
 * It is typed as TenListenSpeakOssBean.
 */
package com.synolor.common.network.bean.response.curriculum.ten.english.listenspeak.oss

import com.google.gson.annotations.SerializedName

data class TenListenSpeakImitationBean(
    @SerializedName("answer") val answer: String,
    @SerializedName("content") val content: String,
    @SerializedName("id") val id: Int,
    @SerializedName("listenSpeak") val listenSpeak: TenListenSpeakImitationAnswerBean,
    @SerializedName("questionContent") val questionContent: String,
    @SerializedName("questionType") val questionType: Int,
    @SerializedName("title") val title: String
) : TenListenSpeakOssBean
