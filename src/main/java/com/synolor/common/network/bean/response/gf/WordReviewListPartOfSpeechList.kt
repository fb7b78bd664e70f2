/*
 * Holds one part of speech for a review word, with its Chinese and English definitions, all of
 * them nullable.
 */
package com.synolor.common.network.bean.response.gf

import com.synolor.framework.network.bean.IGsonBean

data class WordReviewListPartOfSpeechList(val partOfSpeechId: String?,
                                          val partOfSpeech: String?,
                                          val chineseDefinition: String?,
                                          val englishDefinition: String?) : IGsonBean
