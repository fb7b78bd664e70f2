/*
 * Holds an option's number and content, both falling back to empty strings when absent from JSON.
 */
package com.synolor.common.network.bean.response.timu.match

import com.google.gson.annotations.SerializedName
import com.synolor.framework.network.bean.IGsonBean

data class MatchOptionBO(
    @SerializedName("optionNo")
    val optionNo: String = "",
    @SerializedName("optionContent")
    val optionContent: String = ""
    ): IGsonBean
