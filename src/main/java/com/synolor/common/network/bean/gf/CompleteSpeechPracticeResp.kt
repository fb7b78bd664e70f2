/*
 * Response holding the non-null id of the completed speech record.
 */
package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean

data class CompleteSpeechPracticeResp(
    val speechRecordCompletionId: String
) : IGsonBean
