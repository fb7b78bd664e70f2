/*
 * Lists the word review modes, each with a string code from "0" to "3".
 */
package com.synolor.common.network.bean.response.gf

/**
 * desc  : 单词复习的几种模式类型
 */
enum class WordReviewModeTypeEnum(var type: String) {
    MEANING_MODE("0"), WORD_CARD_MODE("1"), TEST_MODE("2"), WORD_READ("3")
}
