/*
 * Wraps one non-null list of question ID strings, which may be empty.
 */
package com.synolor.common.network.bean.request.gf

import com.synolor.framework.network.bean.IGsonBean

data class DeleteBatchOutputParam(
    val mistakeNotebookExportQuestionIdList: List<String>
): IGsonBean
