package com.synolor.common.network.bean.request.gf

import com.synolor.framework.network.bean.IGsonBean

/**
 * 在线课程 -> 课程文件 请求参数
 *
 * @property courseId 课程ID
 * @property courseResourceId 课程资源ID
 * @property courseUserId 课程用户ID
 */
data class OnlineCourseFileReq(
    val courseId: String,
    val courseResourceId: String,
    val courseUserId: String
) : IGsonBean
