/*
 * Holds seven read-only IDs and tokens, and as a data class its equality and copy cover all seven.
 */
package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean

data class LiveCommonVoResp(
    val boardAppId: Int,
    val boardToken: String,
    val gameToken: String,
    val imAppId: Int,
    val imGroupId: Int,
    val imToken: String,
    val subGameToken: String
) : IGsonBean
