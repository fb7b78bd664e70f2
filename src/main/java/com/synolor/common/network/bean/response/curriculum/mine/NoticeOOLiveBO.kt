/*
 * Describes a live-class notice with class id, class name, teacher name and course title. Each is
 * a non-null string that defaults to empty and maps through its SerializedName key.
 */
package com.synolor.common.network.bean.response.curriculum.mine

import com.google.gson.annotations.SerializedName
import com.synolor.framework.network.bean.IGsonBean

data class NoticeOOLiveBO(
    /**
     * 班级id
     */
    @SerializedName("classId")
    val classId: String = "",
    /**
     * 班级名称
     */
    @SerializedName("className")
    val className: String = "",

    /**
     * 老师名称
     */
    @SerializedName("teacherName")
    val teacherName: String = "",

    /**
     * 课程标题
     */
    @SerializedName("courseTitle")
    val courseTitle: String = ""
) : IGsonBean
