package com.synolor.common.network.bean.response.gf

//当前聊天是新开始的还是上一次的或者是已完成的
enum class AiOralChatStatusType(var type: Int) {
    /**
     * Each Int code equals the entry's ordinal, so reordering entries would make ordinal and type
     * disagree.
     */
    START_NEW_CHAT(0), //新一轮
    CONTINUE_LAST_CHAT(1), //继续上一轮
    COMPLETE_CHAT(2) //已完成
}
