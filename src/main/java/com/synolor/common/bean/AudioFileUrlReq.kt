package com.synolor.common.bean

import com.synolor.framework.network.bean.IGsonBean

//根据ai答题id获取ai练习录音文件Url请求bean
data class AudioFileUrlReq(
    var enAiChatRecordId: String,
): IGsonBean
