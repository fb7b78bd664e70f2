/*
 * Holds one word in a review list, with its pronunciation, image, favorite marker, sort order,
 * play state and parts of speech.
 */
package com.synolor.common.network.bean.response.gf

import com.synolor.framework.network.bean.IGsonBean

/**
 * Every property has a default, so the class can be built with no arguments; favoriteId and
 * partOfSpeechList are the only ones that may be null.
 */
data class WordReviewListResp(var wordId: String = "",
                              var name: String = "",
                              var phonetic: String = "",
                              var pronunciation: String = "",
                              var imageUrl: String = "",
                              var favoriteId: String? = "",
                              var sort: Int = 0,
                              var isPlaying: Boolean = false,
                              var partOfSpeechList: MutableList<WordReviewListPartOfSpeechList>? = null,
                              var detailId: String = "") : IGsonBean
