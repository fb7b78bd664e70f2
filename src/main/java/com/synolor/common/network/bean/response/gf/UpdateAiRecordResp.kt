/*
 * Carries an audioSecond count and the id of an AI read record detail.
 */
package com.synolor.common.network.bean.response.gf

import com.synolor.framework.network.bean.IGsonBean

data class UpdateAiRecordResp(
    val audioSecond: Int,
    val aiReadRecordDetailId: String
) : IGsonBean
