/*
 * Maps each word home tab filter to the string held in type.
 */
package com.synolor.common.network.bean.gf

/**
 * 单词首页Tab类型
 */
enum class WordTabTypeEnum(var type: String) {
    ALL_WORD(type = "all"),//筛选全部
    IS_STUDY(type = "isStudy"),//筛选完成
    NO_STUDT(type = "noStudt"),//筛选未完成
}
