package com.synolor.common.network.bean.response.curriculum.ten.english.listenspeak

import com.google.gson.annotations.SerializedName
import com.synolor.framework.network.bean.IGsonBean
import java.util.ArrayList

/**
 * 题目实体
 */
data class TenListenSpeakQuestionBean (
    @SerializedName("moduleName")
    val moduleName: String,
    @SerializedName("moduleSort")
    val moduleSort: Int,
    @SerializedName("moduleType")
    val moduleType: Int,
    @SerializedName("nodeName")
    val nodeName: String,
    @SerializedName("nodeNo")
    val nodeNo: String,
    @SerializedName("nodeSort")
    val nodeSort: Int,
    @SerializedName("nodeDescription")
    val nodeDescription: String,
    @SerializedName("nodeType")
    val nodeType: Int,
    @SerializedName("nodeAudioUrl")
    val nodeAudioUrl: String,
    @SerializedName("ossUrl")
    val ossUrl: String,
    @SerializedName("paperQuestionId")
    val paperQuestionId: Int,
    @SerializedName("questionId")
    val questionId: Int,
    @SerializedName("stuAnswer")
    var stuAnswer: TenListenSpeakAnswerBean,
    @SerializedName("waitTime")
    val waitTime: Int,
    @SerializedName("subQuestionVos")
    val subQuestionVos: ArrayList<TenListenSpeakReportSubQuestioDetailBean>
) : IGsonBean
