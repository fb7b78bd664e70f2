/*
 * Bundles nullable word-list data with a message and a GetAllWordListReq.
 */
package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean

data class WordListPageResult(
    val data: GetWordListBean?,
    val msg: String,
    val parmas: GetAllWordListReq
) : IGsonBean
