package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean

/**
 * 话题详情列表请求
 */
data class SpeechTopicReq(
    val speechCategoryId: String
) : IGsonBean
