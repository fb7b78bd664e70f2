package com.synolor.common.network.bean.request.gf

import com.synolor.framework.network.bean.IGsonBean

/**
 * 在线课程 -> 试卷详情 请求参数
 *
 * @property courseStudentPaperRecordId 课程学生卷答题记录ID
 * @property quoteName 引用标识
 * @property questionId 题目ID
 */
data class OnlineCoursePaperDetailRParam(
    val courseStudentPaperRecordId: String?,
    val quoteName: String?,
    val questionId: String?
) : IGsonBean
