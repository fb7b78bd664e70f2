/*
 * Chat completion states, each with a string code: "0" not started, "1" in progress, "2" complete.
 */
package com.synolor.common.bean

enum class AiChatCompletionStatus(var completionStatus: String) {
    COMPLETE("2"),  // 完成
    IN_PROGRESS("1"), // 进行中
    NOT_START("0") // 未开始
}
