/*
 * Maps string language codes to enum constants and falls back to NOT_LANGUAGE.
 */
package com.synolor.common.network.bean.gf

enum class LanguageEnum(val code: String, val desc: String) {
    CHINESE("0", "中文"),
    ENGLISH("1", "英文"),
    NOT_LANGUAGE("2", "")
    ;

    companion object {
        /**
         * A null or unmatched code, such as "5", returns NOT_LANGUAGE instead of throwing.
         */
        fun fromCode(code: String?): LanguageEnum {
            return entries.firstOrNull { it.code == code } ?: NOT_LANGUAGE
        }
    }
}
