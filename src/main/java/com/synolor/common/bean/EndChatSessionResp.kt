/*
 * Feedback returned when a session ends: fluency, accuracy, suggestion and completion time.
 */
package com.synolor.common.bean

import com.synolor.framework.network.bean.IGsonBean

data class EndChatSessionResp(
    val fluencyComment: String = "",
    val accuracyComment: String = "",
    val suggest: String = "",
    val completionTime: String = ""
):IGsonBean
