/*
 * Wraps the single status string of an exchange code.
 */
package com.synolor.common.network.bean.response.gf

import com.synolor.framework.network.bean.IGsonBean

data class ExchangeCodeStatusResp(
    val codeStatus: String
) : IGsonBean
