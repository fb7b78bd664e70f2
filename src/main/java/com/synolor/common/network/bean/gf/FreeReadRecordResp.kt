/*
 * Holds completion count, duration and audio URL per student and course; only
 * studentSentenceFreeReadId is nullable.
 */
package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean

data class FreeReadRecordResp(
    val studentSentenceFreeReadId:String?,
    val studentId:String,
    val miniClassCourseId:String,
    val completeTimes:Int,
    val duration:Long,
    val audioUrl:String,
):IGsonBean
