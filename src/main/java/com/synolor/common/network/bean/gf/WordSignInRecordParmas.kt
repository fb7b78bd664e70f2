package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean

/**
 * 打卡记录请求参数
 */
data class WordSignInRecordParmas(
    val startDate : String,
    val endDate : String,
) : IGsonBean
