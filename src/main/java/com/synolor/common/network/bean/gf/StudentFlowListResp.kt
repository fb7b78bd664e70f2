/*
 * Bundles a list of StudentFlowListBeanResp records with four Int counters and two String fields
 * in one immutable value.
 */
package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean

data class StudentFlowListResp(
    val current: Int,
    val total: Int,
    val size: Int,
    val pages: Int,
    val flowTime: String,
    val studentId: String,
    val records: List<StudentFlowListBeanResp>
) : IGsonBean
