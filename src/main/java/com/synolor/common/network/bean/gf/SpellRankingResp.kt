/*
 * Both rankingList and myRank are nullable, so readers must handle either being absent.
 */
package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean

data class SpellRankingResp(
    
    val rankingList: List<SpellRankingInfo>?,
    
    val myRank: SpellRankingInfo?
) : IGsonBean
