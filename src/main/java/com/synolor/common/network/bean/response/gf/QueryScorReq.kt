package com.synolor.common.network.bean.response.gf

import com.synolor.framework.network.bean.IGsonBean

/**
 * 查询考试成绩
 */
data class QueryScorReq(
    val studentName:String,
    val phone:String
):IGsonBean
