package com.synolor.common.bean

import com.synolor.framework.network.bean.IGsonBean

//保存用户问答消息
data class SaveUseMessageReq(
    var aiChatSessionId: String,
    var content: String,
    var audioFile: AudioFileBean
) : IGsonBean
