/*
 * Holds one student's progress on a recorded video in a course room, with its log and detail ids.
 */
package com.synolor.common.network.bean.response.gf

import com.synolor.framework.network.bean.IGsonBean

/**
 * No field has a default, so every value must be given when building it.
 */
data class VideoRecordResp(
    val courseRoomId: String,
    val duration: Long,//时长
    val fileId: String,
    val lastViewTime: Long,//上次阅读时间
    val miniClassCourseId: String,
    val recordVideoDetailId: String,
    val recordVideoId: String,
    val recordVideoLogId: String,
    val studentId: String,
    val lastFlag: String,//App字段上次播放
) : IGsonBean
