/*
 * Carries a point count, its expiry time and a category code, as an IGsonBean.
 */
package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean

data class ExpireInfo(
    val point: Int,
    val expireTime: String,
    val category:Int
) : IGsonBean
