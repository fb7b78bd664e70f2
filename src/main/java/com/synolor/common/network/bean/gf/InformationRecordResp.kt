/*
 * Pairs one page of InformationRecordListResp records with the Int paging fields current, total,
 * size and pages.
 */
package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean

data class InformationRecordResp(
    val current: Int,
    val total: Int,
    val size: Int,
    val pages: Int,
    val records: List<InformationRecordListResp>,
) : IGsonBean
