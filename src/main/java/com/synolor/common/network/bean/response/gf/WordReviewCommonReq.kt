/*
 * Pairs a word id with an exercise id, each defaulting to empty.
 */
package com.synolor.common.network.bean.response.gf

import com.synolor.framework.network.bean.IGsonBean

data class WordReviewCommonReq(
    val textbookWordExerciseId: String = "",
    val wordId: String = "",
) : IGsonBean
