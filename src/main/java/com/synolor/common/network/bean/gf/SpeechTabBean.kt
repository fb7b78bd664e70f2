package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean

/**
 * 话题 Tab 数据
 */
data class SpeechTabBean(
    val tabId: String,
    val tabName: String,
) : IGsonBean
