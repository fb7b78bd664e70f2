/*
 * Response for a new chat session: its id, status, and an optional earlier finished session id.
 */
package com.synolor.common.network.bean.response.gf

import com.synolor.framework.network.bean.IGsonBean

data class NewChatSessionResp (
    val sessionId: String,
    val newStatus: String,
    var historyLastFinishedSessionId: String?
):IGsonBean
