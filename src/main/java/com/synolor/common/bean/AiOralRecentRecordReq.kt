/*
 * Immutable holder of four non-null strings, with data-class equality, hashing and copy.
 */
package com.synolor.common.bean

import com.synolor.framework.network.bean.IGsonBean

data class AiOralRecentRecordReq(
    val readConfigId: String,
    val miniClassCourseId: String,
    val eventType: String,
    val completionStatus: String,
) : IGsonBean
