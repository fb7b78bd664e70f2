/*
 * Gson ranking bean whose tip text, ranking list and own rank are all nullable.
 */
package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean

data class WbRankingInfo(
    val tipText: String?,
    val rankingList: List<WbRankingListInfo>?,
    val myRank: WbRankingListInfo?,
) : IGsonBean
