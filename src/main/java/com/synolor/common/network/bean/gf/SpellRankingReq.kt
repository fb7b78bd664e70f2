/*
 * Request bean carrying only the activity type, which has no default value.
 */
package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean

data class SpellRankingReq(
    
    val activityType: String
) : IGsonBean
