/*
 * Every field is nullable, and only aiChatSessionId is a var that can be reassigned.
 */
package com.synolor.common.bean

import com.synolor.framework.network.bean.IGsonBean

data class StatusDict(
    var aiChatSessionId: String?,
    val completionStatus: String?,
    val completionTime: String?,
) : IGsonBean
