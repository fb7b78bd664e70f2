/*
 * Describes one class's live session for Gson, keyed by the SerializedName names. Every field has
 * a non-null default, and courseStatus starts at STATUS_READY. The companion's three constants are
 * the status codes, and CourseStatus groups them for annotation checks.
 */
package com.synolor.common.network.bean.response.curriculum.mine

import androidx.annotation.IntDef
import com.google.gson.annotations.SerializedName
import com.synolor.framework.network.bean.IGsonBean

data class MyMiniLiveCurriculumBO(
    /**
     * 班级id
     */
    @SerializedName("classId")
    val classId: String = "",
    /**
     * 班级名字
     */
    @SerializedName("className")
    val className: String = "",
    /**
     * 课程的当前期数
     */
    @SerializedName("courseNum")
    val courseNum: Int = 0,
    /**
     * 课程的状态，1是即将开始，2是正在上课，3是已经下课
     */
    @SerializedName("courseStatus")
    val courseStatus: Int = STATUS_READY,
    /**
     * 回放地址
     */
    @SerializedName("recordUrl")
    val recordUrl: String = ""
) : IGsonBean {
    companion object {

        /**
         * Retention is SOURCE, so only lint checks values marked with this annotation, and nothing
         * is checked at runtime.
         */
        @IntDef(STATUS_READY, STATUS_PLAYING, STATUS_END)
        @Retention(AnnotationRetention.SOURCE)
        annotation class CourseStatus

        /**
         * 即将开始
         */
        const val STATUS_READY = 1

        /**
         * 正在直播
         */
        const val STATUS_PLAYING = 2

        /**
         * 已经下课，直播回放
         */
        const val STATUS_END = 3
    }
}
