package com.synolor.common.network.bean.response.gf

import com.synolor.framework.network.bean.IGsonBean

/**
 * 查看 学生答题卡和评分卡
 */
data class QueryScorFileResp(
    val scoreDocumentUrl: String?,// 评分文档url
   val studentAnswerUrl:String? // 学生答案url
):IGsonBean
