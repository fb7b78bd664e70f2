/*
 * Pairs a textbook content resource with a chat session; both ids are non-null.
 */
package com.synolor.common.network.bean.response.gf

import com.synolor.framework.network.bean.IGsonBean

data class ChatRecordReq(
    val textbookContentResourceId:String,
    val sessionId:String
    ):IGsonBean
