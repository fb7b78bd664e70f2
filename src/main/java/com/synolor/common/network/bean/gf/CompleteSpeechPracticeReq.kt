/*
 * Request naming, by a non-null id, the speech practice to complete.
 */
package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean

data class CompleteSpeechPracticeReq(
    val speechPracticeId: String,
) : IGsonBean
