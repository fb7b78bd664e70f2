package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean

/**
 * 拼词活动列表请求
 * Word catalog request
 */
data class SpellActivityReq(
    val type: String = SpellActivityType.WORD_SPELLING.value
) : IGsonBean
