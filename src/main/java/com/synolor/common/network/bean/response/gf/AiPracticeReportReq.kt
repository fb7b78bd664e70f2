package com.synolor.common.network.bean.response.gf

import com.synolor.framework.network.bean.IGsonBean

/**
 * @describe AI诵读打分星级积分上报
 */
data class AiPracticeReportReq(
    var sessionId:String//会话id
) : IGsonBean
