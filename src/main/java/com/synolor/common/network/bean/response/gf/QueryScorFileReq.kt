package com.synolor.common.network.bean.response.gf

import com.synolor.framework.network.bean.IGsonBean

/**
 * 查看 学生答题卡和评分卡
 */
data class QueryScorFileReq(
    var examScoreId: String,// 考试成绩id
    var scoreDocumentFileId: String = "",// 评分文档文件id
    var studentAnswerFileId: String = ""// 学生答案文件id
):IGsonBean
