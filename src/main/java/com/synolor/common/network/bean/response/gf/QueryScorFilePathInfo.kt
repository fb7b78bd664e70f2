package com.synolor.common.network.bean.response.gf

import com.synolor.framework.network.bean.IGsonBean

import java.io.File

/**
 * 查看 学生答题卡和评分卡
 */
data class QueryScorFilePathInfo(
    var scoreDocumentPath: File?,// 评分文档文件
    var studentAnswerpath:File? // 学生答案文件
):IGsonBean
