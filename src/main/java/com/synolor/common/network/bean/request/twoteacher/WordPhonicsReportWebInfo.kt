/*
 * Holds two integer ids that Gson serializes under the key names given in the annotations.
 */
package com.synolor.common.network.bean.request.twoteacher

import com.google.gson.annotations.SerializedName
import com.synolor.framework.network.bean.IGsonBean

data class WordPhonicsReportWebInfo(
    @SerializedName("papQuestionId") val papQuestionId: Int,
    @SerializedName("questionId") val questionId: Int,
) : IGsonBean
