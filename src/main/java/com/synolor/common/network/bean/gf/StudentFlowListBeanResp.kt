/*
 * Holds one student flow record as immutable fields, with equality and copy generated by the data
 * class.
 */
package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean

data class StudentFlowListBeanResp(
    val point: String,
    val title: String,
    val category: Int,
    val source: String,
    val updateTime: String,
    val flowTime: String,
    val miniClassName: String
) : IGsonBean
