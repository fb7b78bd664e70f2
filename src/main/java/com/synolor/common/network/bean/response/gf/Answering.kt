/*
 * Holds one student's answer to a question option; every field may be null.
 */
package com.synolor.common.network.bean.response.gf

import com.synolor.framework.network.bean.IGsonBean

data class Answering(
    val questionOptionId: String?,
    val studentAnswer: String?,
    val studentAnsweringRecordDetailId: String?,
    val correctRatio: Int?,
) : IGsonBean
