/*
 * Declares the read-only values a word recording result must expose: the student's audio link and
 * its scores.
 */
package com.synolor.common.network.bean.gf

/**
 * 单词记录得分项
 */
interface WordRecordScore {
    /**
     * 学生录音url
     */
    val studentAudioUrl: String

    val accuracyScore: Float

    val integrityScore: Float

    val fluencyScore: Float

    val totalScore: Float

    val matchingJson: String
}
