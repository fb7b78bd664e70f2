package com.synolor.common.network.bean.response.gf

/**
 * description : 口语测评
 */
enum class OralEvaluationTyepEnum constructor(var type: String) {
    /**
     * Each constant's type is a numeric code held as text; keep codes unique.
     */
    WORD("0"),//单词
    SENTENCE("1"),//句子
    WORD_BANK("2"),//词库句子
    PREVIEW_GAME_1("3"),//预习练习一
    PREVIEW_GAME_2("4"),//预习练习二
    AI("5"),
    AI_PRACTICE("6"),//练习评分
    FREE_READ("7"),//自由阅读
    PREVIEW_TEST("8"),//预习测试
    SPEECH("9"),//口语
}
