/*
 * Wraps a single DataX in one field and adds no other data.
 */
package com.synolor.common.network.bean.response.other

import com.synolor.framework.network.bean.IGsonBean

data class DataXItem(
    val dataX: DataX
) : IGsonBean
