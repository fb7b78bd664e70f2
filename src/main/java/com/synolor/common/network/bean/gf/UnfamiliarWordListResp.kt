/*
 * Gson bean holding one page of unfamiliar-word records plus its paging fields.
 */
package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean

data class UnfamiliarWordListResp(
    val current: Int,
    val size: Int,
    val total: Int,
    val pages: Int,
    val records:List<UnfamiliarWordRecords>
):IGsonBean
