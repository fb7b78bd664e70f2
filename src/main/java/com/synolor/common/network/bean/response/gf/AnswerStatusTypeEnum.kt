/*
 * Maps each answer status to its string code: unfinished, correct or wrong.
 */
package com.synolor.common.network.bean.response.gf

enum class AnswerStatusTypeEnum(var type: String) {
    // 未完成
    NO_COMPLETE("0"),

    // 答对
    CORRECT("1"),

    // 答错
    ERROR("2")
}
