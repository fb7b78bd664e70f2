/*
 * Submission body that wraps every listen-and-speak answer in one answerList array; Gson writes
 * each TenListenSpeakAnswerBean as an element, in list order.
 */
package com.synolor.common.network.bean.request.curriculum.ten.english.listenspeak

import com.google.gson.annotations.SerializedName
import com.synolor.common.network.bean.response.curriculum.ten.english.listenspeak.TenListenSpeakAnswerBean
import com.synolor.framework.network.bean.IGsonBean

data class TenListenSpeakSubmitParams(
        @SerializedName("answerList")
        val answerList: ArrayList<TenListenSpeakAnswerBean>
): IGsonBean
