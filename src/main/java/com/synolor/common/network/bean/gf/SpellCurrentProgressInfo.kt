/*
 * Holds the ids and event identity of current spelling progress; every field overrides a property
 * declared by one of its interfaces.
 */
package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean

data class SpellCurrentProgressInfo(
    
    override val activityId: String,
    
    override val activityDetailId: String,
    
    override val eventId: String,
    
    override val eventType: String,
) : IGsonBean, HasActivityDetailId, WordEventKey
