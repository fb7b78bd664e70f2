package com.synolor.common.network.bean.gf

/**
 * 拼词活动类型
 * Word catalog type
 */
enum class SpellActivityType(val value: String) {
    /**
     * 拼词
     */
    WORD_SPELLING("0"),

    /**
     * 字母练习
     */
    LETTER_PRACTICE("1")
}
