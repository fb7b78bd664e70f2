/*
 * Pairs a direction and an entry id with a subject, a filter type and nullable filters.
 */
package com.synolor.common.network.bean.request.gf

import com.synolor.framework.network.bean.IGsonBean

/**
 * No field has a default, so each nullable filter must be passed explicitly.
 */
data class QbMistakeNotebookSwitchParam(
    val direction: Int,
    val mistakeNotebookId: String,
    val filterType: String,
    val startTime: String?,
    val endTime: String?,
    val questionStem: String?,
    val knowledgeTreeItemIdList: List<String>?,
    val quoteName: String?,
    val subject: String,
) : IGsonBean
