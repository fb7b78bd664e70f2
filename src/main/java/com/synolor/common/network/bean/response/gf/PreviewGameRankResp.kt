package com.synolor.common.network.bean.response.gf

import com.synolor.framework.network.bean.IGsonBean

/**
 * {
"rankNum": 1,
"studentId": "1098",
"studentName": "一号",
"totalWordReadTotalPoint": 80
}
 */
data class PreviewGameRankResp(
    val rankNum: Int,//总排名次数
    val studentId: String,
    val studentName: String,
    val totalWordReadTotalPoint: Int,
    val isCurrentStudent: Boolean //是否为登录学生的排名数据
) : IGsonBean
