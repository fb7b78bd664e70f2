/*
 * Paged word-list response; unlike the practice page, records is declared non-null here.
 */
package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean

data class GetWordListBean(
    val current: Int,
    val size: Int,
    val total: Int,
    val pages: Int,
    val records: List<WordRecordsBean>
) : IGsonBean
