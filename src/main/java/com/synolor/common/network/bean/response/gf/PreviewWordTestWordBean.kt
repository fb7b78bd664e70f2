/*
 * Describes the word nested in each test detail entry; only imageUrl and partOfSpeechList are
 * declared nullable.
 */
package com.synolor.common.network.bean.response.gf

import com.synolor.framework.network.bean.IGsonBean

data class PreviewWordTestWordBean(
    val wordId: String,
    val name: String,
    val phonetic: String,
    val pronunciation: String,
    val imageUrl: String?,
    val partOfSpeechList: List<WordReviewListPartOfSpeechList>?
) : IGsonBean
