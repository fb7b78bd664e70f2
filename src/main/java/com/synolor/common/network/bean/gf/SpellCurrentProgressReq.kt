/*
 * Request bean naming an activity and its detail; activityType defaults to the
 * SpellActivityType.WORD_SPELLING value when omitted.
 */
package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean

data class SpellCurrentProgressReq(
    
    override val activityId: String,
    
    override val activityDetailId: String,
    
    val activityType: String = SpellActivityType.WORD_SPELLING.value
) : IGsonBean, HasActivityDetailId
