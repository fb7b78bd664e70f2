/*
 * Pairs a left option number with a right option number, each falling back to an empty string when
 * missing.
 */
package com.synolor.common.network.bean.response.timu.match

import com.google.gson.annotations.SerializedName
import com.synolor.framework.network.bean.IGsonBean

data class MatchAnswerBO(
    @SerializedName("leftOptionNo")
    val leftOptionNo: String = "",
    @SerializedName("rightOptionNo")
    val rightOptionNo: String = ""
): IGsonBean
