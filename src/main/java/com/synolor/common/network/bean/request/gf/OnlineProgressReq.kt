package com.synolor.common.network.bean.request.gf

import com.synolor.framework.network.bean.IGsonBean

/**
 * 在线课程 -> 学习进度 请求参数
 *
 * @property progressId 进度ID
 * @property completeStatus 完成状态
 * @property courseResourceId 课程资源ID
 * @property learnedDuration 已学习时长
 * @property progress 进度
 */
data class OnlineProgressReq(
    val progressId: String? = null,
    val completeStatus: String,
    val courseResourceId: String? = null,
    val learnedDuration: Long,
    val progress: String
): IGsonBean
