/*
 * Immutable parameters that hold informationId and informationNumId, both typed as strings.
 */
package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean

data class AddOrUpdateParmas(
    val informationId: String,
    val informationNumId: String
) : IGsonBean
