package com.synolor.common.network.bean.response.gf

import com.synolor.framework.network.bean.IGsonBean

/**
 * description : 课程完成情况
 */
data class OnlineCourseCompletionRespItem(
    val completedResourceNum: Int, // 已完成资源数量
    val courseId: String,
    val totalResourceNum: Int // 总资源数量
) : IGsonBean
