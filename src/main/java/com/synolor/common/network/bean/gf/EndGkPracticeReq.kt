/*
 * Ends a practice record; the type defaults to word spelling, so only the record id is needed.
 */
package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean

data class EndGkPracticeReq (
    val activityDetailType: String = SpellActivityType.WORD_SPELLING.value,
    override val activityDetailRecordId: String
) : IGsonBean, HasActivityDetailRecordId
