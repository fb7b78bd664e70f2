/*
 * Gson bean for one element of StartAiReadResp.detailList, holding content and config ids, two
 * audio URLs, a detail id, and three integer scores.
 */
package com.synolor.common.network.bean.response.gf

import com.synolor.framework.network.bean.IGsonBean

data class StartAiReadDetailListResp (
    val readContentId: String,
    val readConfigId: String,
    val name: String,
    val originalAudioUrl: String,
    val audioUrl: String,
    val detailId: String,
    val suggestedScore: Int,
    val pronAccuracy: Int,
    val pronFluency: Int
): IGsonBean
