/*
 * Pairs a search keyword with current and size paging values.
 */
package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean

/**
 * Unlike in InformationReq, informationAppList here is non-null, but it is still a reassignable
 * mutable list.
 */
data class InformationSearchReq(
    val keyword: String,
    val current: Int,
    val size: Int,
    var informationAppList: MutableList<String>
    ) : IGsonBean
