/*
 * Carries the result of ending a practice: points and total, three status flags, continuous days,
 * and an error code with optional message.
 */
package com.synolor.common.network.bean.response.gf

import com.synolor.framework.network.bean.IGsonBean

data class EndMeaningPracticeResq (
    val point: Int,
    val totalPoint: Int,
    val pointStatus: Boolean,
    val continuousPointStatus: Boolean,
    val errMsg: String?,
    val errCode: Int,
    val originalStatus: Boolean,
    val continuousDays: Int
) : IGsonBean
