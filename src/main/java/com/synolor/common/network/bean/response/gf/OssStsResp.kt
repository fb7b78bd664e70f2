/*
 * Carries a single encryption string, which nothing here decodes or reads.
 */
package com.synolor.common.network.bean.response.gf

import com.synolor.framework.network.bean.IGsonBean

data class OssStsResp(
    val encryption: String
) : IGsonBean
