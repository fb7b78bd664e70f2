/*
 * Groups a matching question's left options, right options and answer pairs, each list starting
 * empty when its JSON key is missing.
 */
package com.synolor.common.network.bean.response.timu.match

import com.google.gson.annotations.SerializedName
import com.synolor.framework.network.bean.IGsonBean

data class MatchQuestionBO(
    @SerializedName("leftOptionList")
    val leftOptionList: ArrayList<MatchOptionBO> = arrayListOf(),
    @SerializedName("rightOptionList")
    val rightOptionList: ArrayList<MatchOptionBO> = arrayListOf(),
    @SerializedName("answerList")
    val answerList: ArrayList<MatchAnswerBO> = arrayListOf()
): IGsonBean
