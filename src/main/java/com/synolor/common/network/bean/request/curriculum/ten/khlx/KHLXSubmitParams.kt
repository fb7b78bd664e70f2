/*
 * Submission body for an assignment that sends answer photo URLs and KHLXSubmitVoiceParams
 * recordings as two separate JSON arrays; assignmentId goes as a string here.
 */
package com.synolor.common.network.bean.request.curriculum.ten.khlx

import com.google.gson.annotations.SerializedName
import com.synolor.framework.network.bean.IGsonBean

data class KHLXSubmitParams(
        @SerializedName("assignmentId")
        val assignmentId: String,
        @SerializedName("answerPhotoUrlList")
        val answerPhotoUrlList: ArrayList<String>,
        @SerializedName("voiceDtoList")
        val voiceDtoList: ArrayList<KHLXSubmitVoiceParams>
): IGsonBean
