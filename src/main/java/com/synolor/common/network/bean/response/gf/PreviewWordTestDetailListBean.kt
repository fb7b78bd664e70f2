/*
 * Holds one entry of a preview word test, with its nested word; the three scores default to zero
 * and answerStatus to an empty string.
 */
package com.synolor.common.network.bean.response.gf

import com.synolor.framework.network.bean.IGsonBean

data class PreviewWordTestDetailListBean(
    val detailId: String,
    //音标
    val phonetic: String,
    val audioUrl: String,
    val suggestedScore: Int = 0,
    val pronAccuracy: Int = 0,
    val pronFluency: Int = 0,
    val word: PreviewWordTestWordBean,
    val answerStatus: String = "",
) : IGsonBean
