package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean

/**
 * 演讲稿分类响应类
 */
data class SpeechCategoryResp(
    val speechCategoryId: String,
    val categoryName: String,
    var selected: Boolean = false,
) : IGsonBean
