/*
 * Holds one word library's details and study counts as a data class marked IGsonBean; every field
 * is read-only except the two mutable flags isSelected and isHasPlayedAnimation.
 */
package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean

/**
 * The exercise switches are nullable strings that default to "0". isCurrentWordLibraryId is an Int
 * rather than a Boolean, so callers compare its value.
 */
data class WordBankInfo(
    val wordLibraryId: String,
    val name: String,
    val coverImageUrl: String?,
    val completeCount: Int = 0,
    val correctCount: Int = 0,
    val studiedWordCount: Int = 0,
    val wordCount: Int = 0,
    val hasWordToday: Boolean = false,
    val nextUnfamiliarDate: String?,
    val isCurrentWordLibraryId: Int,
    val canGetPoint: String,
    val translationSelectionSwitch: String? = "0",
    val englishTranslationSwitch: String? = "0",
    val graphicSelectionSwitch: String? = "0",
    val noCorrectSwitch: String? = "0",
    val exampleSentenceSwitch: String? = "0",
    val wordSpellingSwitch: String? = "0",
    var isSelected: Boolean = false,
    var isHasPlayedAnimation: Boolean = false,
) : IGsonBean
