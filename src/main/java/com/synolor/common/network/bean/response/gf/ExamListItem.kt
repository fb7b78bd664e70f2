/*
 * Describes one competition in a list, with its times, ad popup data, reward points and tags.
 */
package com.synolor.common.network.bean.response.gf

import com.synolor.framework.network.bean.IGsonBean

/**
 * Only fillRewardPoints is non-nullable, and it defaults to 0.
 */
data class ExamListItem(
    val examId: String? = null,
    val examName: String? = null,
    val examStartTime: String? = null,
    val subject: String? = null,
    val fillStartTime: String? = null,
    val fillEndTime: String? = null,
    val popAdFlag: String? = null,
    val adImgUrl: String? = null,
    val fillRewardPoints: Int = 0, //赛事填写奖励积分
    val frontConfig: String? = null,// 前端配置信息
    val tagItemList: List<TagItem>? = null,
) : IGsonBean
