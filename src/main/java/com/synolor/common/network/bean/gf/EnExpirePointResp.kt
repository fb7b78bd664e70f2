/*
 * Wraps a single integer point value in an IGsonBean data class.
 */
package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean

data class EnExpirePointResp(
    val point: Int
) : IGsonBean
