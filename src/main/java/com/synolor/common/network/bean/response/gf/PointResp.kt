/*
 * Carries an optional point value as a string, null by default.
 */
package com.synolor.common.network.bean.response.gf

import com.synolor.framework.network.bean.IGsonBean

data class PointResp(
    val point: String? = null
) : IGsonBean
