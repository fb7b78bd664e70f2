package com.synolor.common.network.bean.request.curriculum.recordvideo

import com.google.gson.annotations.SerializedName
import com.synolor.framework.network.bean.IGsonBean

/**
 * 描述：获取录播视频观看相关信息请求参数
 */
data class GetRecordVideoWatchInfoParams(
    @SerializedName("classId")//班级id
    val classId: String = "",
    @SerializedName("courseId")//课程id
    val courseId: String = "",
    @SerializedName("courseNum")//课次
    val courseNum: Int = 0,
    @SerializedName("videoId")//视频id
    val videoId: String = ""
) : IGsonBean
