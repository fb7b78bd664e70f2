/*
 * Carries one word's text, phonetic, pronunciation and image data, plus its split parts.
 */
package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean

data class WordListInfo(
    val wordId: String,
    val name: String,
    val phonetic: String,
    val pronunciation: String,
    val userPronunciation: String,
    val imageUrl: String,
    val splitList: List<SplitListInfo>?
) : IGsonBean
