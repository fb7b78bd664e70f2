/*
 * Integer codes 0, 1 and 2 that tag a chat entry as AI_OPEN, AI or MINE.
 */
package com.synolor.common.bean

enum class AiOralChatType(var type: Int) {
    AI_OPEN(0),
    AI(1),
    MINE(2)
}
