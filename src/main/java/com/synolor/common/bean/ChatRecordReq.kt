package com.synolor.common.bean

import com.synolor.framework.network.bean.IGsonBean

//根据会话id获取ai开始聊天时的回复
data class ChatRecordReq(val aiChatSessionId: String): IGsonBean
