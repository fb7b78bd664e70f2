/*
 * Models one lesson entry of a curriculum detail response as Gson reads it, with nested work items
 * and personal and class reports. Every constructor parameter has a default, so Kotlin emits a
 * no-argument constructor, and fields missing from the JSON keep these defaults. The companion
 * holds integer codes for teach model, live-course status, report read state, work type and work
 * status. The body adds mutable display state alongside the parsed data.
 */
package com.synolor.common.network.bean.response.curriculum.ten

import androidx.annotation.IntDef
import com.google.gson.annotations.SerializedName
import com.synolor.framework.network.bean.IGsonBean

/**
 * teachModel defaults to the offline code 1, but courseStatus defaults to 0, which matches no
 * COURSE_STATUS value.
 */
data class TenCurriculumDetailLessonData(
    @SerializedName("classId")
    val classId: String = "",
    @SerializedName("courseId")
    val courseId: String = "",
    @SerializedName("courseNum")
    val courseNum: Int = 0,
    @SerializedName("courseNumStr")
    val courseNumStr: String = "",
    @SerializedName("courseStatus")
    val courseStatus: Int = 0,
    @SerializedName("courseTime")
    val courseTime: String = "",
    @SerializedName("courseTitle")
    val courseTitle: String = "",
    @SerializedName("finished")
    val finished: Boolean = false,
    @SerializedName("finishedTaskNum")
    val finishedTaskNum: Int = 0,
    @SerializedName("latestCourse")
    val latestCourse: Boolean = false,
    @SerializedName("showLiveEntry")
    val showLiveEntry: Boolean = false,
    @SerializedName("showRecordUrl")
    val showRecordUrl: Boolean = false,
    @SerializedName("taskNum")
    val taskNum: Int = 0,
    @SerializedName("teachModel")
    val teachModel: Int = TEACHER_MODEL_OFFLINE,
    @SerializedName("teachModelName")
    val teachModelName: String = "",
    @SerializedName("videoId")
    val videoId: String = "",
    @SerializedName("workDetailList")
    val workDetailList: ArrayList<WorkDetail>? = null,
    @SerializedName("reportDetail")
    val reportDetail: ReportDetail? = null,
    @SerializedName("classReportDetail")
    val classReportDetail: ReportDetail? = null
    ): IGsonBean {
    companion object {
        //教学状态
        const val TEACHER_MODEL_OFFLINE = 1 //线下课
        const val TEACHER_MODEL_MINI_LIVE = 2 //在线小班课
        const val TEACHER_MODEL_RECORD = 3 //录播课
        const val TEACHER_MODEL_ANSWER = 4 //答疑课
        //小班课状态
        const val COURSE_STATUS_READY = 1
        const val COURSE_STATUS_PLAYING = 2
        const val COURSE_STATUS_END = 3
        //报告已读状态
        const val REPORT_STATUS_UNREAD = 0 //未读
        const val REPORT_STATUS_READ = 1 //已读

        const val CUSTOM_TYPE_PERSONAL_REPORT = 1
        const val CUSTOM_TYPE_CLASS_REPORT = 2
        const val CUSTOM_TYPE_MINI_LIVE_ENTRY = 3
        const val CUSTOM_TYPE_RECORD_ENTRY = 4

        //作业类型
        const val WORK_TYPE_KTFX = 3
        const val WORK_TYPE_RMC = 2
        const val WORK_TYPE_CMC = 4
        const val WORK_TYPE_YBXL = 18 //预备训练
        const val WORK_TYPE_DCZZ = 24
        const val WORK_TYPE_TLJJ = 19
        const val WORK_TYPE_ZSGG = 5
        const val WORK_TYPE_KQYX = 6 //考前预习
        const val WORK_TYPE_KHLX = 35 //课后练习
        const val WORK_TYPE_BCZL = 37 //补充资料
        const val WORK_TYPE_TKKHLX = 36 //讨论课课后练习
        const val WORK_TYPE_TSMK = 28 //特色模考

        //作业状态
        const val WORK_STATUS_UNDO = 1 //去做
        const val WORK_STATUS_DONE = 2 //已完成
        const val WORK_STATUS_BACK = 3 //去重做

        /**
         * SOURCE retention means lint checks these constraints only at compile time, so an
         * out-of-range value from the server still loads.
         */
        @IntDef(TEACHER_MODEL_OFFLINE, TEACHER_MODEL_MINI_LIVE, TEACHER_MODEL_RECORD, TEACHER_MODEL_ANSWER)
        @Retention(AnnotationRetention.SOURCE)
        annotation class TeachModel

        @IntDef(COURSE_STATUS_READY, COURSE_STATUS_PLAYING, COURSE_STATUS_END)
        @Retention(AnnotationRetention.SOURCE)
        annotation class MiniLiveCourseStatus
    }

    /**
     * Because these three are declared in the body, they are left out of equals, hashCode,
     * toString and copy. Two lessons parsed from the same JSON compare equal whatever their
     * expanded state, and copy() resets them.
     */
    var isShowMore = false
    var moreRecyclerViewHeight = 0

    /**
     * The reference is fixed, but items of any type can still be added or removed.
     */
    val moreArrayList = arrayListOf<Any>()

    /**
     * Used for both reportDetail and classReportDetail; readFlag falls back to unread (0) when
     * absent.
     */
    data class ReportDetail(
        @SerializedName("readFlag")
        val readFlag: Int = REPORT_STATUS_UNREAD,
        @SerializedName("reportUrl")
        val reportUrl: String = "",
        @SerializedName("shareContent")
        val shareContent: String = "",
        @SerializedName("studentReportId")
        val studentReportId: String = ""
    ): IGsonBean

    /**
     * status and the counts are nullable, so a JSON null stays null instead of becoming a number.
     */
    data class WorkDetail(
        @SerializedName("workType")
        val workType: Int = 0,
        @SerializedName("workTypeName")
        val workTypeName: String = "",
        @SerializedName("assignmentId")
        val assignmentId: Int = 0,
        @SerializedName("status")
        val status: Int? = WORK_STATUS_UNDO,
        @SerializedName("totalCount")
        val totalCount: Int? = 0,
        @SerializedName("openCount")
        val openCount: Int? = 0
    ): IGsonBean {
        /**
         * Maps status to its label. For example, status 3 gives "去重做", while a null status or any
         * code other than 1, 2 or 3 gives an empty string.
         */
        fun getStatusString(): String {
            return when(status){
                WORK_STATUS_UNDO -> {
                    "去完成"
                }
                WORK_STATUS_DONE -> {
                    "已完成"
                }
                WORK_STATUS_BACK -> {
                    "去重做"
                }
                else -> {
                    ""
                }
            }

        }
    }
}
