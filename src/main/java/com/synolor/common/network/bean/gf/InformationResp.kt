/*
 * Has the same paging shape as InformationRecordResp, but its records are InformationListResp
 * entries.
 */
package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean

data class InformationResp(
    val current: Int,
    val total: Int,
    val size: Int,
    val pages: Int,
    val records: List<InformationListResp>,
) : IGsonBean
