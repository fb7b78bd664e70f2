/*
 * Wraps a single non-null informationSeriesId in an IGsonBean payload.
 */
package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean

data class SeriesDetailReq(
    val informationSeriesId: String,
) : IGsonBean
