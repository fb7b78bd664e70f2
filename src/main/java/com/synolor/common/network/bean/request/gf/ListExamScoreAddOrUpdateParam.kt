/*
 * Wraps a list of ExamScoreAddOrUpdateParam items; itemList is null unless a list is passed.
 */
package com.synolor.common.network.bean.request.gf

import com.synolor.framework.network.bean.IGsonBean

data class ListExamScoreAddOrUpdateParam(
    val itemList: List<ExamScoreAddOrUpdateParam>? = null,
) :IGsonBean
