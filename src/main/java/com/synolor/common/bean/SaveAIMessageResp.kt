package com.synolor.common.bean

import com.synolor.framework.network.bean.IGsonBean

//保存ai消息 响应参数
data class SaveAIMessageResp(
    var enAiChatRecordId: String,
) : IGsonBean
