/*
 * Carries one answer, with its detail and record ids, answer status and used time.
 */
package com.synolor.common.network.bean.response.gf

import com.synolor.framework.network.bean.IGsonBean

data class SubmitMeaningPracticeReq(
    var detailId: String,
    var recordId: String,
    var answer: String,
    var answerStatus: String,
    var usedTime: Int,
) : IGsonBean
