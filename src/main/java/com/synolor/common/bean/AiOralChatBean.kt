/*
 * Holds one oral chat message: its ids, type code, audio length, URL and text. It also holds
 * progress flags, which default to false except isExpanded, an optional local audio file and a
 * history marker.
 */
package com.synolor.common.bean

import com.synolor.framework.network.bean.IGsonBean

data class AiOralChatBean(
    var msgId: String,
    var enAiChatRecordId: String,
    var type: Int,
    var audioSecond: Int,
    var audioUrl: String,
    var content: String,
    var isSendComplete: Boolean = false, // 是否发送完成
    var isGetMsgComplete: Boolean = false, // 是否获取消息完成
    var isGetAiAudioUrlComplete: Boolean = false, // 是否获取到了AI的播放语音
    var isExpanded: Boolean = true, // 语音内容是否展开
    var isSendSuccess: Boolean = false, // 本次语音是否发送成功
    var audioFile: AudioFileBean? = null, // 本地创建的校验文件
    var isHistory: Boolean = false, // 是否历史记录
) : IGsonBean
