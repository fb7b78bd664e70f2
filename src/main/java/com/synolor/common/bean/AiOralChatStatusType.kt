/*
 * Integer codes 0, 1 and 2 for starting, resuming or completing an oral chat.
 */
package com.synolor.common.bean

enum class AiOralChatStatusType(var type: Int) {
    START_NEW_CHAT(0),// 开始新的对话
    CONTINUE_LAST_CHAT(1), // 继续上次未结束的对话
    COMPLETE_CHAT(2) // 完成本次对话
}
