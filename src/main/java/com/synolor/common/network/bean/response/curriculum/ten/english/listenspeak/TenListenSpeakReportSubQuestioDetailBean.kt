/*
 * Holds one sub-question's detail in a report, pairing its question identifiers with the student's
 * answer.
 */
package com.synolor.common.network.bean.response.curriculum.ten.english.listenspeak

import com.google.gson.annotations.SerializedName
import com.synolor.framework.network.bean.IGsonBean

data class TenListenSpeakReportSubQuestioDetailBean(
    @SerializedName("paperQuestionId") val paperQuestionId:Int,
    @SerializedName("questionId") val questionId: Int,
    @SerializedName("questionNo") val questionNo: Int,
    @SerializedName("stuAnswer") val stuAnswer: TenListenSpeakAnswerBean
) : IGsonBean
