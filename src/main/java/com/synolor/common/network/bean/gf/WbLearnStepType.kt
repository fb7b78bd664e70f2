package com.synolor.common.network.bean.gf

/**
 * wordbook 学习阶段对应
 */
enum class WbLearnStepType {
    /**
     * Ordinals follow this declaration order, so reordering entries changes any ordinal-based use.
     */
    WORD_REPEAT, // 单词跟读
    MEANING_OR_IMAGE_CHOICE, // 词义图片选择
    WORD_DETAIL, // 单词详情
    EXAMPLE_SELECTION, // 例句选择
    EXAMPLE_REPEAT, // 例句跟读
    WORD_DETAIL2, // 单词详情2
    WORD_SPELLING // 拼写
}
