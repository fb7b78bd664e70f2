/*
 * Pairs a non-null list of LogFile entries with a non-null miniClassCourseId in an IGsonBean data
 * class.
 */
package com.synolor.common.network.bean.request.gf

import com.synolor.framework.network.bean.IGsonBean

data class RecordVideoReq(
    val logFile: List<LogFile>,
    val miniClassCourseId: String,
) : IGsonBean
