/*
 * Holds one exam result entry with two file slots, a score document and a student answer, each
 * carrying an original name, file id, URL, local File and a PDF flag.
 */
package com.synolor.common.network.bean.response.gf

import com.synolor.framework.network.bean.IGsonBean
import java.io.File

/**
 * Only tabType and the three Boolean flags have defaults, so callers must pass every other field,
 * including nullable ones.
 */
data class QueryScorResp(
    val examId: String,
    val examName: String,
    val examScoreId: String,
    val studentName: String,
    val phone: String,
    var tabType: String = "0",
    val scoreDocumentOriginalName: String?,
    val scoreDocumentFileId: String?,
    var scoreDocumentUrl: String?,
    var scoreDocumentPath: File?,
    var scoreDocumentIsPdf: Boolean = false,
    val studentAnswerOriginalName: String?,
    val studentAnswerFileId: String?,
    var studentAnswerUrl: String?,
    var studentAnswerpath: File?,
    var studentAnswerIsPdf: Boolean = false,
    var selected:Boolean = false
) : IGsonBean
