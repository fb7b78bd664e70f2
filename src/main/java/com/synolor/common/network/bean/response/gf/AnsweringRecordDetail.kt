/*
 * Record-detail value holder; unlike Answering, correctRatio is non-null and there is no
 * studentAnswer.
 */
package com.synolor.common.network.bean.response.gf

import com.synolor.framework.network.bean.IGsonBean

data class AnsweringRecordDetail(
    val questionOptionId: String?,
    val correctRatio: Int,
    val studentAnsweringRecordDetailId: String?,
): IGsonBean
