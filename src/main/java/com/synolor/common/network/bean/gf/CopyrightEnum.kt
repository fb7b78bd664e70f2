package com.synolor.common.network.bean.gf

enum class CopyrightEnum(val code: String, val desc: String) {


    PUBLIC_DOMAIN("0", "公共领域"),
    PERSONAL_READING("1", "仅供个人阅读"),
    PERSONAL_STUDY("2", "仅供个人学习参考"),
    OFFICIAL_FREE("3", "官方免费发布"),
    NOT_COPYRIGHT("4", "");

    companion object {

        /**
         * Returns the first constant whose code equals the input exactly; null or unmatched codes,
         * such as "9", give NOT_COPYRIGHT.
         */
        fun fromCode(code: String?): CopyrightEnum {
            val ce = values().firstOrNull { it.code == code }
            return ce ?: NOT_COPYRIGHT
        }
    }

}
