/*
 * Holds one student's exam score record as a Gson response bean, with exam, score, transcript,
 * award and bonus-point fields.
 */
package com.synolor.common.network.bean.response.gf

import com.synolor.framework.network.bean.IGsonBean

/**
 * Every parameter has a default, so the class can be built with no arguments; only examId,
 * examName and examActivityId are nullable.
 */
data class ExamScoreListItem(
    val examScoreId: String = "", // 考试成绩id
    val examId: String? = "", // 考试ID
    val examName: String? = "",
    val examActivityId: String? = "", // 考试活动ID
    val bossStudentId: String = "",
    val studentName: String = "",
    val examForm: String = "", // 考试形式
    val examScore: String = "", // 考试成绩
    val scoreDocumentFileId: String = "", // 成绩单上传文件ID
    val scoreDocumentUrl: String = "", // 成绩单文件路径
    val awardLevel: String = "", // 获奖等级
    val winAwardFlag: String = "", // 是否获奖标志
    val grade: String = "", // 年级
    val point: Int = 0, // 加分分值
    val extraPoint: Int = 0,
    val extraPointAuditStatus: String = "", // 加分项审核状态
    val updateTime: String = ""
) : IGsonBean
