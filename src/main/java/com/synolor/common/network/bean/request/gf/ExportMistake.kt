/*
 * Names a mistake notebook by id plus a Long sort value.
 */
package com.synolor.common.network.bean.request.gf

import com.synolor.framework.network.bean.IGsonBean

data class ExportMistake(
    val mistakeNotebookId: String,
    val sort: Long,
) : IGsonBean
