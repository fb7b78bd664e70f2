/*
 * Pairs each source kind with a string code and a label, and resolves codes back to kinds.
 */
package com.synolor.common.network.bean.gf

enum class SourceTypeEnum(val code: String, val desc: String) {
    OPEN_ACCESS("0", "开放获取平台"),
    OFFICIAL_WEBSITE("1", "作者/出版社官网免费发布"),
    INTERNET_ARCHIVE("2", "互联网档案"),
    UNKNOWN("3", "来源未知"),

    /**
     * 默认
     */
    NOT_SOURSE("4", "");


    companion object {
        fun fromCode(code: String?): SourceTypeEnum {
            // A null or unmatched code, such as "9", falls back to NOT_SOURSE.
            return entries.firstOrNull { it.code == code } ?: NOT_SOURSE
        }
    }
}
