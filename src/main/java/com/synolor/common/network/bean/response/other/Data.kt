/*
 * Pairs a category string with its Type list; both fields are read-only and non-null.
 */
package com.synolor.common.network.bean.response.other

import com.synolor.framework.network.bean.IGsonBean

data class Data(
    val category: String,
    val typeList: List<Type>
) : IGsonBean
