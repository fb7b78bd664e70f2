package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean

/**
 * 演讲稿分类查询类
 */
data class SpeechCategoryListReq(
    val statusList: List<String>,
    val promptNoEmpty: Boolean = false,
): IGsonBean
