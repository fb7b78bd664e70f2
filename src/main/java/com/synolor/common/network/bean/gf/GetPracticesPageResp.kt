/*
 * Paged practice response with counters; records is nullable, so readers must handle a missing
 * list.
 */
package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean

data class GetPracticesPageResp(
        val current: Int,
        val size: Int,
        val total: Int,
        val pages: Int,
        val records: List<PracticesRecords>?
) : IGsonBean
