/*
 * Wraps a ranking result: the ranked count as text and a rank list that may be null.
 */
package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean

data class PreviewActivityRqnkResp(
    val rankedCount: String,
    val rankList: List<PreviewActivityRankListInfo>?
) : IGsonBean
