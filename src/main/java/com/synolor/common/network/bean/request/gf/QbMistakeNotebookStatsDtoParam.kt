/*
 * Holds an optional time range, and either bound may be null.
 */
package com.synolor.common.network.bean.request.gf

import com.synolor.framework.network.bean.IGsonBean

data class QbMistakeNotebookStatsDtoParam(
    val startTime: String?, // 开始时间
    val endTime: String?, // 结束时间
) : IGsonBean
