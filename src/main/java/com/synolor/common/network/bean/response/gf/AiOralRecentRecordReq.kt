/*
 * Immutable request of four non-null strings: readConfigId, miniClassCourseId, eventType and
 * completionStatus, typed as IGsonBean.
 */
package com.synolor.common.network.bean.response.gf

import com.synolor.framework.network.bean.IGsonBean

data class AiOralRecentRecordReq(
    val readConfigId: String,
    val miniClassCourseId: String,
    val eventType: String,
    val completionStatus: String
) : IGsonBean
