/*
 * Network bean holding one question's id, name and completion flag.
 */
package com.synolor.common.bean

import com.synolor.framework.network.bean.IGsonBean

data class QuestionBean(
    val examChatQuestionId: String,
    val questionName: String,
    val completionStatus: Boolean
):IGsonBean
