package com.synolor.common.bean

import com.synolor.framework.network.bean.IGsonBean

//根据ai答题id获取ai练习录音文件Url返回bean
data class AudioFileUrlResp(
    var enAiChatRecordId: String,
    var audioUrl: String,
    var audioSecond: Int,
): IGsonBean
