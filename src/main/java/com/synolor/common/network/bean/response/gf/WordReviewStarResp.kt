/*
 * Summarizes one word-review record with its score, counts of total, correct and incorrect
 * answers, time used, and the per-question details.
 */
package com.synolor.common.network.bean.response.gf

import com.synolor.framework.network.bean.IGsonBean

data class WordReviewStarResp(
    val recordId: String,
    val type: String,
    val score: Double,
    val totalNum: Int,
    val correctNum: Int,
    val incorrectNum: Int,
    val usedTime: Int,
    val detailList: MutableList<WordReviewStarDetailListResp>
) : IGsonBean
