/*
 * Request data pairing a nullable event id and collection id with a collected flag.
 */
package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean

data class CollectionInfoReq(
    val eventId: String?,
    val collected: Boolean,
    val collectionId: String?
) : IGsonBean
