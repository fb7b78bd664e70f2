/*
 * A request that holds only the id of one preview activity.
 */
package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean

data class PreviewAcyivityRankReq(
    val previewActivityId: String
) : IGsonBean
