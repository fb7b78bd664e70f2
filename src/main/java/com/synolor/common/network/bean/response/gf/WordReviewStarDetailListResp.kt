/*
 * Describes one word-review question: question text, four option strings with optional word
 * details, and the word being tested; the var fields (option word list, answer, answerStatus,
 * judgeMeaningWord) can be reassigned after construction.
 */
package com.synolor.common.network.bean.response.gf

import com.synolor.framework.network.bean.IGsonBean

/**
 * Options pair by number, so optionContentN goes with optionContentDetailN.
 */
data class WordReviewStarDetailListResp(
    val detailId: String,
    val wordId: String,
    val questionContent: String,
    val optionContent1: String,
    val optionContent2: String,
    val optionContent3: String,
    val optionContent4: String,
    val optionContentDetail1: WordReviewListResp?,
    val optionContentDetail2: WordReviewListResp?,
    val optionContentDetail3: WordReviewListResp?,
    val optionContentDetail4: WordReviewListResp?,
    val type: String,
    val word: WordReviewListResp,
    val questionContentInfo: WordReviewListResp?,
    var optionsWordInfoList: MutableList<WordReviewListResp>,
    var answer: String?,
    var answerStatus: String?,
    var judgeMeaningWord: WordReviewListResp
):IGsonBean
