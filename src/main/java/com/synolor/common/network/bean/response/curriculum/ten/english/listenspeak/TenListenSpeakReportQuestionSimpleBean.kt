/*
 * Holds one question's score entry in a listen-and-speak report, which Gson fills from JSON keys
 * named in each @SerializedName.
 */
package com.synolor.common.network.bean.response.curriculum.ten.english.listenspeak

import com.google.gson.annotations.SerializedName
import com.synolor.framework.network.bean.IGsonBean

data class TenListenSpeakReportQuestionSimpleBean(
    @SerializedName("sort") val sort: Int,
    @SerializedName("paperQuestionId") val paperQuestionId: Int,
    @SerializedName("questionId") val questionId: Int,
    @SerializedName("subQuestionId") val subQuestionId: Int,
    @SerializedName("score") val score: Double
) : IGsonBean
