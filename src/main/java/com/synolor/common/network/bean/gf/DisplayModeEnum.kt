/*
 * Maps string codes to portrait or landscape display modes.
 */
package com.synolor.common.network.bean.gf

/**
 * 0：竖屏
 */
enum class DisplayModeEnum(val code: String, val desc: String) {
    PORTRAIT("0", "竖屏"),
    LANDSCAPE_PAGE_2("1", "横屏(2页内容)"),
    LANDSCAPE_PAGE_1("2", "横屏(1页内容)）"),
    NOT("", ""),
    ;

    companion object {
        /**
         * Null or unmatched codes return NOT instead of throwing.
         */
        fun fromCode(code: String?): DisplayModeEnum {
            return entries.find { it.code == code } ?: NOT
        }
    }
}
