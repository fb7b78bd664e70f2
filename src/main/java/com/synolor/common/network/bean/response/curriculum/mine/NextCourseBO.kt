/*
 * Describes the next lesson for Gson: the class, main class, course and video ids, plus its time,
 * address, teacher names, type and whether to show the classroom entry button. Every field is
 * non-null with a default of an empty string, zero or false. courseTime is kept as a raw string
 * and is not parsed here.
 */
package com.synolor.common.network.bean.response.curriculum.mine

import com.google.gson.annotations.SerializedName
import com.synolor.framework.network.bean.IGsonBean

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor for this
 * class.
 */
data class NextCourseBO(
    /**
     * 地址
     */
    @SerializedName("address")
    val address: String = "",
    /**
     * 课程班级id
     */
    @SerializedName("classId")
    val classId: String = "",
    /**
     * 主课程id
     */
    @SerializedName("mainClassId")
    val mainClassId: String = "",
    /**
     * 课程id
     */
    @SerializedName("courseId")
    val courseId: String = "",
    /**
     * 课程期数
     */
    @SerializedName("courseNum")
    val courseNum: Int = 0,
    /**
     * 课程的上课时间
     */
    @SerializedName("courseTime")
    val courseTime: String = "",
    /**
     * 主讲老师名字
     */
    @SerializedName("mainTeacherName")
    val mainTeacherName: String = "",
    /**
     * 班主任名字
     */
    @SerializedName("teacherName")
    val teacherName: String = "",
    /**
     * 是否展示进入教室按钮
     */
    @SerializedName("showLiveEntry")
    val showLiveEntry: Boolean = false,
    /**
     * 直播视频id
     */
    @SerializedName("videoId")
    val videoId: String = "",
    /**
     * 课程类型
     */
    @SerializedName("teachingType")
    val teachingType: Int = 0,
) : IGsonBean
