/*
 * Immutable word-split record: content, index text, phonetic name, audio URL and an integer sort
 * key.
 */
package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean

data class SplitListInfo(
    val wordSplitId: String,
    val splitContent: String,
    val splitContentIndex: String,
    val phoneticName: String,
    val phoneticAudioUrl: String,
    val sort: Int
) : IGsonBean
