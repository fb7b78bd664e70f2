/*
 * Builds a word practice record for one activity detail record, with companion factories fixing
 * the record type.
 */
package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean

/**
 * Each field overrides a property declared by one of the three interfaces, so code typed by those
 * interfaces can read it.
 */
data class SubmitGkPracticeReq(
    override val activityDetailRecordId: String,
    override val eventId: String,
    override val eventType: String = "word",
    override val recordType: String = "0", //录制类型 1跟读 0拼写
    override val studentAudioUrl: String = "",
    override val totalScore: Float = 0F,
    override val accuracyScore: Float = 0F,
    override val fluencyScore: Float = 0F,
    override val integrityScore: Float = 0F,
    override val matchingJson: String = ""
) : IGsonBean, HasActivityDetailRecordId, WordRecordKey, WordRecordScore {
    companion object {
        /**
         * Uses the defaults, so eventType is "word", recordType "0" (spelling), audio URL and
         * matchingJson empty, and all scores 0F.
         */
        fun spell(activityDetailRecordId: String, wordId: String) = SubmitGkPracticeReq(activityDetailRecordId = activityDetailRecordId, eventId = wordId)
        /**
         * Sets recordType "1" (follow-reading) and passes audio, the four scores and matchingJson
         * through unchanged; eventType stays "word".
         */
        fun follow(
            activityDetailRecordId: String,
            wordId: String,
            studentAudioUrl: String,
            totalScore: Float,
            accuracyScore: Float,
            fluencyScore: Float,
            integrityScore: Float,
            matchingJson: String
        ) = SubmitGkPracticeReq(
            activityDetailRecordId = activityDetailRecordId,
            eventId = wordId,
            recordType = "1",
            studentAudioUrl = studentAudioUrl,
            totalScore = totalScore,
            accuracyScore = accuracyScore,
            fluencyScore = fluencyScore,
            integrityScore = integrityScore,
            matchingJson = matchingJson
        )
    }
}
