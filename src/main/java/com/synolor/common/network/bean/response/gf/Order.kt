/*
 * Pairs a column name with an asc flag as one sort order.
 */
package com.synolor.common.network.bean.response.gf

import com.synolor.framework.network.bean.IGsonBean

data class Order(
    val asc: Boolean,
    val column: String
) : IGsonBean
