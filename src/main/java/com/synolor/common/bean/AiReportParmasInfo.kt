/*
 * Gson bean pairing session and question ids with an optional question list.
 */
package com.synolor.common.bean

import com.synolor.framework.network.bean.IGsonBean

data class AiReportParmasInfo(
    var aiChatSessionId: String,
    var examChatQuestionId: String,
    val questionListDict: List<QuestionBean>?
) : IGsonBean
