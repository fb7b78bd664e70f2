/*
 * Gives each chat message kind a fixed integer code, read through the type property.
 */
package com.synolor.common.network.bean.response.gf

//消息类型（0-默认（系统初始化消息），1-AI提问，2-我的回答）
enum class AiOralChatType(var type: Int) {
    AI_OPEN(0),
    AI(1),
    MINE(2)
}
