/*
 * Gathers the ids and content for saving an AI answer record; every field defaults to an empty
 * string, so it can be filled step by step.
 */
package com.synolor.common.network.bean.response.gf

import com.synolor.framework.network.bean.IGsonBean

data class SaveAiRecordReq(
    /**
     * 求解题目内容资源id
     */
    var textbookContentResourceId: String = "",
    /**
     * ai会话id
     */
    var sessionId: String = "",
    /**
     * 内容
     */
    var content: String = "",
    /**
     * ai消息id
     */
    var messageId: String = "",
) : IGsonBean
