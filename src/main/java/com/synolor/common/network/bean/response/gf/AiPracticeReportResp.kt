package com.synolor.common.network.bean.response.gf

import com.synolor.framework.network.bean.IGsonBean

/**
 * @describe AI诵读打分星级积分上报
 */
data class AiPracticeReportResp(
    val fluencyComment: String = "",//流畅度
    val accuracyComment: String = "",//正确率
    val suggest: String = "",//建议
    val sessionId: String = "",
    val reportFinishedTime :String = "",//上报时间

    val point:Int,//星星总数
    val totalPoint:Int,//星星积分
    val pointStatus :Boolean,//星星创建状态
    val errMsg :String?,//错误消息
    val errCode:Int,//错误码
    val continuousPointStatus:Boolean,//每日上报状态
    val continuousDays:Int//连续天数
) : IGsonBean
