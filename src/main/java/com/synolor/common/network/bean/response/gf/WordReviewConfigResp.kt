/*
 * Holds the display settings of one word exercise; the show fields are strings rather than
 * booleans.
 */
package com.synolor.common.network.bean.response.gf

import com.synolor.framework.network.bean.IGsonBean

data class WordReviewConfigResp(
    val textbookWordExerciseId: String,
    val showChinese: String,
    val showEnglish: String,
    val showImageUrl: String,
) : IGsonBean
