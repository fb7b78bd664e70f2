/*
 * Result of ending sentence reading: earned and total points, status flags, an error code with a
 * nullable message, and continuous days.
 */
package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean

data class EndSentenceReadResp(
    val point: Int,
    val totalPoint: Int,
    val pointStatus: Boolean,
    val continuousPointStatus: Boolean,
    val errMsg: String?,
    val errCode: Int,
    val originalStatus: Boolean,
    val continuousDays: Int
) : IGsonBean
