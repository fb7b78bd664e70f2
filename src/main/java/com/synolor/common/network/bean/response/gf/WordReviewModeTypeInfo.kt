package com.synolor.common.network.bean.response.gf

import com.synolor.framework.network.bean.IGsonBean

/**
 * desc  : 单词复习的几个模式
 */
data class WordReviewModeTypeInfo(var name: String,
                                  var isComplete: Boolean,
                                  var type: String,
                                  var showGetPointIcon: Boolean = false) : IGsonBean
