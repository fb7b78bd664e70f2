/*
 * Immutable holder for one entry of a read response's detail list, with ids, a name, two audio
 * URLs and three integer scores.
 */
package com.synolor.common.bean

import com.synolor.framework.network.bean.IGsonBean

data class StartAiReadDetailListResp(
    val readContentId: String,
    val readConfigId: String,
    val name: String,
    val originalAudioUrl: String,
    val audioUrl: String,
    val detailId: String,
    val suggestedScore: Int,
    val pronAccuracy: Int,
    val pronFluency: Int,
) : IGsonBean
