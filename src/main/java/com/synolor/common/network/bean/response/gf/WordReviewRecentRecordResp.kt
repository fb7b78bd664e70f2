/*
 * Holds one recent word-review record. Only recordId is non-null, so the other three fields may be
 * null.
 */
package com.synolor.common.network.bean.response.gf

import com.synolor.framework.network.bean.IGsonBean

data class WordReviewRecentRecordResp(val recordId: String,
                                      val textbookWordExerciseId: String?,
                                      val completionStatus: String?,
                                      val createTime: String?) : IGsonBean
