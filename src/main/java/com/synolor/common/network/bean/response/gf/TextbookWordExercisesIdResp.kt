/*
 * Wraps a required exercise id with optional follow-read, review, source, resource and preview
 * data.
 */
package com.synolor.common.network.bean.response.gf

import com.synolor.common.network.bean.gf.WordFollowReadRecentRecordResp
import com.synolor.framework.network.bean.IGsonBean

data class TextbookWordExercisesIdResp(
    val textbookWordExerciseId: String,
) : IGsonBean {
    /**
     * These fields sit outside the constructor, so Kotlin leaves them out of equals, hashCode,
     * toString and copy.
     */
    var wordFollowReadRecentRecordResp: WordFollowReadRecentRecordResp? = null
    var wordReviewRecentRecordResp: WordReviewRecentRecordResp? = null
    var source: String? = null

    var textbookExerciseResourceId: String? = null
    var textbookPreviewId: String? = null
}
