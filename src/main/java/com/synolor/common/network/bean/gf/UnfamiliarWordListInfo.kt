/*
 * Gson-parsed word entry carrying its part-of-speech list; Serializable lets the whole object
 * graph be written out.
 */
package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean
import java.io.Serializable

/**
 * errorCount is the only mutable field and defaults to 0 when built from Kotlin code.
 */
data class UnfamiliarWordListInfo (
    val wordId: String,
    val wordLibraryId: String,
    val name: String,
    val phonetic: String,
    val pronunciationMp3Url: String,
    val imageUrl: String,
    val status: String,
    val partOfSpeechList: List<PartOfSpeechListInfo>,
    var errorCount:Int = 0
): IGsonBean,Serializable
