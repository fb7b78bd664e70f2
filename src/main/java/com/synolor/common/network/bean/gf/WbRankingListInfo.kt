/*
 * One ranking row, used both for list entries and for the own rank.
 */
package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean

/**
 * Only rank and avatarRes can be reassigned after parsing.
 */
data class WbRankingListInfo(
    var rank: Int,
    val appStudentId: String,
    val studentName: String,
    val totalDays: Int, // 总天数
    val continuousDays: Int, //连续天数
    val exceedPercent: String,
    val exceedText: String,
    var avatarRes: Int // 头像
) : IGsonBean
