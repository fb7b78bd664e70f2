package com.synolor.common.bean

import com.synolor.framework.network.bean.IGsonBean

//创建新会话
data class NewChatSessionResp(
    val sessionId: String,//会话id
    val newStatus: String,//是否是新会话标识
    var historyLastFinishedSessionId: String?//历史最后一个会话id
): IGsonBean
