/*
 * Immutable, serializable record of one part-of-speech entry, linked to its word by wordId, with
 * Chinese and English meanings and examples.
 */
package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean

import java.io.Serializable

data class PartOfSpeechListInfo(
    val partOfSpeechId: String,
    val wordId: String,
    val partOfSpeech: String,
    val chineseMeaning: String,
    val englishMeaning: String,
    val chineseExample: String,
    val englishExample: String,
) : IGsonBean, Serializable
