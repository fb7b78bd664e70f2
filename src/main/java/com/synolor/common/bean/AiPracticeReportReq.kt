/*
 * Single-field holder; aiChatSessionId is var and can be reassigned after creation.
 */
package com.synolor.common.bean

import com.synolor.framework.network.bean.IGsonBean

data class AiPracticeReportReq(
    var aiChatSessionId: String,
) : IGsonBean
