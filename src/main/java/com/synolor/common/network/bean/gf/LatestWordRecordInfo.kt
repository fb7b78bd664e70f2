/*
 * Holds a student's latest word recording with its scores and implements WordRecordKey and
 * WordRecordScore, so it can be passed wherever either interface is expected.
 */
package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean

/**
 * appStudentId and createTime are the only properties not overriding an interface member.
 */
data class LatestWordRecordInfo(
    val appStudentId: String,
    override val eventId: String,
    override val eventType: String,
    override val recordType: String,

    override val studentAudioUrl: String,

    override val totalScore: Float,
    override val accuracyScore: Float,
    override val fluencyScore: Float,
    override val integrityScore: Float,

    override val matchingJson: String,
    val createTime: String,
) : IGsonBean, WordRecordKey, WordRecordScore
