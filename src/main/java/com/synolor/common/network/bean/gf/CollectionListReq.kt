/*
 * Request carrying two integers, current and size, for a paged collection list.
 */
package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean

data class CollectionListReq(
    val current: Int,
    val size: Int,
) : IGsonBean
