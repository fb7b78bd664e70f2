package com.synolor.common.network.bean.response.gf

import com.synolor.framework.network.bean.IGsonBean

/**
 * One message in a chat record; sort gives its position within the record.
 */
data class ChatRecordResp(
    val aiReadRecordDetailId: String,//聊天对话记录id
    val aiReadRecordId: String,//聊天记录id
    val studentId: String,//聊天学生id
    val role: String,//聊天角色
    val sort: Int,//排序
    val audioUrl: String,//消息音频
    val content: String,//消息内容
    val audioSecond:Int//音频时长
) : IGsonBean
