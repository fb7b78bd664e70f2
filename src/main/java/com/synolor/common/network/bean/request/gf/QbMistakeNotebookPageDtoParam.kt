package com.synolor.common.network.bean.request.gf

import com.synolor.framework.network.bean.IGsonBean

/**
 * 错题集 -> 题目列表 请求参数
 *
 * @property current 当前页
 * @property questionStem 题目题干
 * @property size 每页数量
 * @property subject 所属科目
 * @property filterType 筛选类型
 * @property startTime 查询开始时间
 * @property endTime 查询结束时间
 * @property knowledgeTreeItemIdList 知识点ID集合
 * @property quoteName 引用标识
 * @property isStubbornMistake 顽固错题标识
 */
data class QbMistakeNotebookPageDtoParam(
    val current: Int,
    val questionStem: String?,
    val size: Int,
    val subject: String,
    val filterType: String,
    val startTime: String?,
    val endTime: String?,
    val knowledgeTreeItemIdList: List<String>?,
    val quoteName: String?,
    val isStubbornMistake: Boolean? = null,
) : IGsonBean
