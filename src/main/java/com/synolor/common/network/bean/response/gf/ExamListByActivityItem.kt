package com.synolor.common.network.bean.response.gf

import com.synolor.framework.network.bean.IGsonBean

/**
 * 赛事列表（某一个节目相关）
 */
data class ExamListByActivityItem (
    val examId: String? = null,
    val examActivityId: String? = null,
    val name: String? = null,
    val sort: Int?= null,
    val examScoreType: String? = null,
    val examScoreConfig: String? = null,
    val itemConfigList: List<ExamItemConfig>? = null
): IGsonBean
