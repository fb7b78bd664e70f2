/*
 * Groups Item0 entries under one laboratoryName and laboratoryType string.
 */
package com.synolor.common.network.bean.response.other

import com.synolor.framework.network.bean.IGsonBean

data class DataX(
    val laboratoryName: String,
    val laboratoryType: String,
    val list: List<Item0>
) : IGsonBean
