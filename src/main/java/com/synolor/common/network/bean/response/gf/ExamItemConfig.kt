/*
 * Holds one competition item's award settings for Gson mapping; every field is nullable and
 * defaults to null.
 */
package com.synolor.common.network.bean.response.gf

import com.synolor.framework.network.bean.IGsonBean

data class ExamItemConfig(
    val examItemId: String? = null,
    val winAwardFlag: String? = null,
    val awardLevelName: String? = null,//赛事项目奖项等级
    val fillRewardPoints: Int? = null,//赛事项目填写奖励
    val sort: Int? = null,
): IGsonBean
