package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean

/**
 * 口语练习记录详情响应数据
 */
data class SpeechPracticeDetailResp(
    /** 学生ID */
    val bossStudentId: String?,

    /** 应用学生ID */
    val appStudentId: String?,

    /** 当前练习记录列表 */
    val recordList: List<SpeechPracticeDetailRecord>?,

    /** 上次练习记录列表 */
    val lastRecordList: List<SpeechPracticeDetailRecord>?,

    /** 当前练习总分信息 */
    val recordScore: RecordScoreInfo?,

    /** 上次练习总分信息 */
    val lastRecordScore: RecordScoreInfo?
) : IGsonBean
