/*
 * Holds one spoken answer's result as Gson reads it from JSON: the assignment and question it
 * belongs to, the recording address, the total score with fluency, completion and accuracy scores,
 * and a content address.
 */
package com.synolor.common.network.bean.response.curriculum.ten.english.listenspeak

import com.google.gson.annotations.SerializedName
import com.synolor.framework.network.bean.IGsonBean

/**
 * Gson fills these fields by reflection, so a missing JSON key can leave a String null or a number
 * zero despite the non-null types.
 */
data class TenListenSpeakAnswerBean(
    /** 作业id       **/
    @SerializedName("assignmentId")
    val assignmentId: Int,
    /** 题目id       **/
    @SerializedName("paperQuestionId")
    val paperQuestionId: Int,
    /** 学生录音地址   **/
    @SerializedName("studentAudio")
    val studentAudio: String,
    /** 总得分       **/
    @SerializedName("score")
    val score: Double,
    /** 流利度—分数   **/
    @SerializedName("fluencyScore")
    val fluencyScore: Double,
    /** 完整度—分数   **/
    @SerializedName("completionScore")
    val completionScore: Double,
    /** 准确度—分数   **/
    @SerializedName("accuracyScore")
    val accuracyScore: Double,
    /** 口语得分后—内容地址  **/
    @SerializedName("contentOssUrl")
    val contentOssUrl: String
) : IGsonBean
