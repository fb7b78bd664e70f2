/*
 * Wraps the single id that selects one mistake notebook entry.
 */
package com.synolor.common.network.bean.request.gf

import com.synolor.framework.network.bean.IGsonBean

data class QbMistakeNotebookQuestionDetailParam(
    val mistakeNotebookId: String,
) : IGsonBean
