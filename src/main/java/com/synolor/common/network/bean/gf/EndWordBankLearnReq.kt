package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean

/**
 * descrption: 词库学习结束的请求参数
 */
data class EndWordBankLearnReq(
    var wordStudyRecordId: String //学习记录id
) : IGsonBean
