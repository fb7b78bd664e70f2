package com.synolor.common.network.bean.response.gf

import com.synolor.framework.network.bean.IGsonBean

/**
 * @desc    错题本知识点分类组合表
 */
data class QbMistakeNotebookKnowledgeStats (
        val records: List<QbMistakeNotebookKnowledgeBean>,
        val total: Int,     //总条数
        val size: Int,      //每页条数
        val current: Int,   //当前页
        val pages: Int,     //页数
) : IGsonBean
