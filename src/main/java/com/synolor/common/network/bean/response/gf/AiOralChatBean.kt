package com.synolor.common.network.bean.response.gf

/**
 * The type field holds an AiOralChatType code from 0 to 2; unlike the request and response beans,
 * this is not an IGsonBean.
 */
data class AiOralChatBean(
    var msgId: String,//消息id
    var type: Int,//消息类型（0-默认（系统初始化消息），1-AI提问，2-我的回答）
    var audioSecond: Long,//音频时长 秒
    var audioUrl: String,//音频链接
    var isPlaying: Boolean,//是否播放中
    var content: String,//内容
    var isExpandContent: Boolean = true,//内容是否展开显示（仅针对类型是1-AI提问显示）
    var isFromAiComplete: Boolean = false,//是否是ai服务响应结束的消息
    var isAiAudioUrlComplete: Boolean = false,//ai音频链接是否已拿到
    var isSendComplete: Boolean = false,//是否已发送完成
    var isChatSuccess: Boolean = false,//对话是否成功
    var isFirst: Boolean = false//是否第一个消息


)
