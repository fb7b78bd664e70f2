package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean

/**
 * 话题详情列表
 */
data class SpeechTopicResp(
    val speechTopicId: String,
    val topicName: String,
    val contentCount: Int,
    var selected: Boolean = false
) : IGsonBean
