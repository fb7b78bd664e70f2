/*
 * Result of ending word-bank learning; point is nullable and defaults to null.
 */
package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean

data class EndWordBankLearnResp (
    val success: Boolean = false,
    var point: Int? = null,
): IGsonBean
