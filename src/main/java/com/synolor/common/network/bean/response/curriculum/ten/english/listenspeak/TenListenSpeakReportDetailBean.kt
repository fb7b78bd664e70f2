/*
 * Carries a report's questions together with their stated count.
 */
package com.synolor.common.network.bean.response.curriculum.ten.english.listenspeak

import com.google.gson.annotations.SerializedName
import com.synolor.framework.network.bean.IGsonBean
import java.util.ArrayList

/**
 * totalQuestion is taken as sent, not counted from questionList, so the two values may differ.
 */
data class TenListenSpeakReportDetailBean (
    @SerializedName("totalQuestion")
    val totalQuestion: Int,
    @SerializedName("questionList")
    val questionList: ArrayList<TenListenSpeakQuestionBean>
) : IGsonBean
