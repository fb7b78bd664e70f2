package com.synolor.common.network.bean.request.gf

import com.synolor.framework.network.bean.IGsonBean

/**
 * 答题过程数据实体类
 */
data class AnsweringRecordAddDto(
    // 答题时间
    val answerTime: Int,
    // 答案列表
    val answeringList: List<Answering>,
    // 试卷ID
    val examPaperId: String?,
    //文件列表
    val fileList: List<File>?,
    // 题目ID
    val questionId: String,
    // 反显学生ID
    val studentAnsweringId: String?,
    // 反显记录ID
    val studentAnsweringRecordId: String?
): IGsonBean
