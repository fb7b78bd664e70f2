package com.synolor.common.network.bean.response.gf

import com.synolor.framework.network.bean.IGsonBean

/**
 * @desc    错题本列表
 */
data class QbMistakeNotebookPageVoResp(
        val countId: String?,
        val current: Int,   //当前页
        val maxLimit: Int,
        val optimizeCountSql: Boolean,
        val optimizeJoinOfCountSql: Boolean,
        val orders: List<Order>?,
        val records: List<Record>?,
        val searchCount: Boolean,
        val size: Int,      //每页大小
        val total: Int      //总数据数
): IGsonBean
