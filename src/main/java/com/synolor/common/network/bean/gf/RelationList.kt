/*
 * Data holder for one information-to-series relation entry, implementing IGsonBean and
 * Serializable so it can be serialized whole.
 */
package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean
import java.io.Serializable

/**
 * Only coverImageUrl may be null; every other field must be present.
 */
data class RelationList(
    val informationSeriesRelationId: String,
    val informationId: String,
    val informationName: String,
    val type: String,
    val displayMode: String,
    val fileFormat: String,
    val coverImageUrl: String?,
    val sort: Int,
    val informationNumCount: Int
) : IGsonBean, Serializable
