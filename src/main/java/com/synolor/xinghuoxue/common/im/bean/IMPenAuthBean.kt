/*
 * Holds a Gson-parsed pen authorization record; every property is nullable, so readers must handle
 * null for each field.
 */
package com.synolor.xinghuoxue.common.im.bean

import com.synolor.framework.network.bean.IGsonBean

data class IMPenAuthBean(
    val courseEndTime: Long?,
    val courseNum: Int?,
    val courseStartTime: Long?,
    val coursewareVersionId: String?,
    val extension: String?,
    val miniClassCourseId: String?,
    val miniClassId: String?,
    val penStatus: Boolean?,
    val userId: String?
):IGsonBean
