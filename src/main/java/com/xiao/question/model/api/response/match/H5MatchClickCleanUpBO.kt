/*
 * Gson response bean holding the match answer list and a flag for whether any answer was made.
 * Gson can leave the non-null list null when its key is absent.
 */
package com.xiao.question.model.api.response.match

import com.google.gson.annotations.SerializedName
import com.synolor.common.network.bean.response.timu.match.MatchAnswerBO
import com.synolor.framework.network.bean.IGsonBean

data class H5MatchClickCleanUpBO(
    @SerializedName("answerList")
    val answerList: ArrayList<MatchAnswerBO>,
    //是否答题(操作)过
    @SerializedName("isAnswered")
    val isAnswered: Boolean
):IGsonBean
