/*
 * Wraps an OssStsToken in data alongside an integer code, as one response.
 */
package com.synolor.common.network.bean.response.gf

import com.synolor.framework.network.bean.IGsonBean

data class OssStsInfo(
    val code: Int,
    val data: OssStsToken
) : IGsonBean
