/*
 * Carries a course's start and end times as Long values, its number, several IDs and an interface
 * status flag; every field is declared non-null.
 */
package com.synolor.xinghuoxue.common.im.bean

import com.synolor.framework.network.bean.IGsonBean

data class IMHdInterfaceAuthBean(
    val courseEndTime: Long,
    val courseNum:Int,
    val courseStartTime: Long,
    val coursewareVersionId: String,
    val currentActive: Int,
    val extension: String,
    val imGroupId: String,
    val interfaceStatus: Boolean,
    val miniClassCourseId: String,
    val miniClassId: String,
    val userId: String
):IGsonBean
