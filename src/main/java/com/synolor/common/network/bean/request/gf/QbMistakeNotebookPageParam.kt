/*
 * Bundles the paging fields current and size, a subject, a filter type and optional text and time
 * filters into one Gson bean.
 */
package com.synolor.common.network.bean.request.gf

import com.synolor.framework.network.bean.IGsonBean

/**
 * Omitted optional filters become empty strings, not null.
 */
data class QbMistakeNotebookPageParam(
    val current: Int,
    val size: Int,
    val subject: String,
    val filterType: String,
    val isStubbornMistake: Boolean,
    val endTime: String? = "",
    val startTime: String? = "",
    val questionStem: String? = "",
    val quoteName: String? = "",
) : IGsonBean
