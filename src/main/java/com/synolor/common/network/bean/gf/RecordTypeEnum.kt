package com.synolor.common.network.bean.gf

/**
 * Des：录制成绩或学生成绩 类型
 */
enum class RecordTypeEnum(val value: String) {
    /**整段文本**/
    FULL_TEXT("0"),

    /**句子or段落**/
    SENTENCE("1"),
}
