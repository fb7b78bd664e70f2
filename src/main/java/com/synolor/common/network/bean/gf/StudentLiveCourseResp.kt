/*
 * Holds one live course entry as immutable fields. Only watchPermission is nullable, so readers
 * must handle its absence.
 */
package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean

data class StudentLiveCourseResp(
    val miniClassCourseId: String,
    val miniClassId: String,
    val miniClassName: String,
    val courseTime: String,
    val courseDate: String,
    val courseNum: String,
    val status: Int,
    val liveStartTime: String,
    val liveEndTime: String,
    val watchPermission: String?
) : IGsonBean
