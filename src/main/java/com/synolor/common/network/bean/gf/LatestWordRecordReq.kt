/*
 * Request for the latest word record, keyed by activity, activity detail and event ids.
 */
package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean

/**
 * Callers that omit eventType and recordType get "word" and "0".
 */
data class LatestWordRecordReq(
    override val activityId: String,
    override val activityDetailId: String,
    override val eventId: String,
    override val eventType: String = "word",
    override val recordType: String = "0"
) : IGsonBean, HasActivityDetailId, WordRecordKey
