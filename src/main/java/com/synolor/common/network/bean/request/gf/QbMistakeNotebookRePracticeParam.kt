/*
 * Carries the answer time, answering records, attached files and the entry id together, with no
 * defaults.
 */
package com.synolor.common.network.bean.request.gf

import com.synolor.framework.network.bean.IGsonBean

data class QbMistakeNotebookRePracticeParam(
    val answerTime: Long,
    val answeringList: List<AnsweringRecordDto>,
    val fileList: List<Files>,
    val mistakeNotebookId: String,
) : IGsonBean
