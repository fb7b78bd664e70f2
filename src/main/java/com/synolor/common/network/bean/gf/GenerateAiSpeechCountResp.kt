/*
 * Reports used, limit and remaining counts as three separate integers.
 */
package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean

data class GenerateAiSpeechCountResp(
    val usedCount: Int,
    val limitCount: Int,
    val remainingCount: Int,
) : IGsonBean
