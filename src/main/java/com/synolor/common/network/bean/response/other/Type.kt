/*
 * Labels a list of DataX entries with type and typeName strings.
 */
package com.synolor.common.network.bean.response.other

import com.synolor.framework.network.bean.IGsonBean

data class Type(
    val dataList: List<DataX>,
    val type: String,
    val typeName: String
) : IGsonBean
