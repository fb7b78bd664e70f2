/*
 * Config holder where only audioSecond and questionName are var and can change after construction;
 * six of the nine fields are nullable.
 */
package com.synolor.common.bean

import com.synolor.framework.network.bean.IGsonBean

data class AiPracticeConfigInfoResp(
    val aiReadConfigId: String,
    val examChatQuestionId: String?,
    val keyWord: String?,
    val keyPhoto: String?,
    val openingRemarks: String?,
    val openingRemarksAudioUrl: String?,
    var audioSecond: Int,
    val roundLimit: Int,
    var questionName: String?,
) : IGsonBean
