/*
 * Gson bean of answer statistics: commit, right and wrong counts, with right and wrong percentages
 * as Double.
 */
package com.synolor.common.network.bean.response.curriculum.live.room

import com.google.gson.annotations.SerializedName
import com.synolor.framework.network.bean.IGsonBean

/**
 * All-zero defaults give a no-arg constructor, so any absent key stays zero.
 */
data class AnswerStatBO(
        @SerializedName("commitCount") val commitCount: Int = 0,
        @SerializedName("rightCount") val rightCount: Int = 0,
        @SerializedName("rightPercent") val rightPercent: Double = 0.0,
        @SerializedName("wrongCount") val wrongCount: Int = 0,
        @SerializedName("wrongPercent") val wrongPercent: Double = 0.0
) : IGsonBean
