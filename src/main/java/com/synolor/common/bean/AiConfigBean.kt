/*
 * AI practice configuration with the opening info, status, optional question list and a restart
 * flag that defaults to false.
 */
package com.synolor.common.bean

import com.synolor.framework.network.bean.IGsonBean

 data class AiConfigBean(
    var type: String,
    var openDict: AiPracticeConfigInfoResp,
    var statusDict: StatusDict,
    var isRestart: Boolean = false,
    var questionListDict: List<QuestionBean>?
) : IGsonBean
