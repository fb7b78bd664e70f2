/*
 * Request body opening a chat session; the exam question id may be null.
 */
package com.synolor.common.bean

import com.synolor.framework.network.bean.IGsonBean

data class NewChatSessionReq(
    val eventType: String,
    val examChatQuestionId: String?
):IGsonBean
