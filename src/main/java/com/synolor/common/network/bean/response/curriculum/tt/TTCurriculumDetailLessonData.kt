/*
 * Describes one lesson of a curriculum as Gson parses it: progress counters and flags at top
 * level, plus optional nested objects for the lesson video, the lesson report, a stage report and
 * a list of work items. Every field has an initializer, so keys missing from the JSON keep those
 * defaults. The nested classes take their default status values from the companion constants, and
 * the work item maps those same codes to button labels.
 */
package com.synolor.common.network.bean.response.curriculum.tt

import com.google.gson.annotations.SerializedName
import com.synolor.framework.network.bean.IGsonBean

class TTCurriculumDetailLessonData : IGsonBean {

    @SerializedName("courseId")
    var courseId: String = ""
    @SerializedName("courseName")
    var courseName: String = ""
    @SerializedName("courseNum")
    var courseNum: Int = 0
    @SerializedName("courseNumStr")
    var courseNumStr: String = ""
    @SerializedName("courseTime")
    var courseTime: String? = null
    @SerializedName("finished")
    var finished: Boolean = false
    @SerializedName("finishedTaskNum")
    var finishedTaskNum: Int = 0
    @SerializedName("nextCourse")
    var nextCourse: Boolean = false
    @SerializedName("stageReport")
    var stageReport: Boolean = false
    @SerializedName("subjectId")
    var subjectId: String? = null
    @SerializedName("taskNum")
    var taskNum: Int = 0

    /**
     * Each nested detail stays null when its key is absent, so readers must null-check before use.
     */
    @SerializedName("reportDetail")
    var reportDetail: ReportDetail? = null
    @SerializedName("stageReportDetail")
    var stageReportDetail: StageReportDetail? = null
    @SerializedName("videoDetail")
    var videoDetail: VideoDetail? = null
    @SerializedName("workDetailList")
    var workDetailList: ArrayList<WorkDetail>? = null

    /**
     * Not tied to a JSON key and starts empty for each instance; nothing in these classes adds to
     * it.
     */
    val moreArrayList: ArrayList<Any> = ArrayList()

    //课程视频
    data class VideoDetail(
        @SerializedName("status") val status: Int = VIDEO_STATUS_UNOPEN,
        //视频ID
        @SerializedName("videoId") val videoId: String = "",
    ) : IGsonBean

    class ReportDetail : IGsonBean {
        //报告URL
        @SerializedName("reportUrl")
        var reportUrl: String = ""

        //学生报告ID
        @SerializedName("studentReportId")
        var studentReportId: String = ""

        //0：未读，1：已读
        @SerializedName("workStatus")
        var workStatus: Int = STATUS_STUDY_REPORT_UNREAD

        //分享内容
        @SerializedName("shareContent")
        var shareContent: String = ""
    }

    //阶段报告
    class StageReportDetail : IGsonBean {
        //报告名称
        @SerializedName("reportName")
        var reportName: String = ""

        //报告URL
        @SerializedName("reportUrl")
        var reportUrl: String = ""

        //学生报告ID
        @SerializedName("studentReportId")
        var studentReportId: String = ""

        //0：未读，1：已读
        @SerializedName("workStatus")
        var workStatus: Int = STATUS_STUDY_REPORT_UNREAD

        @SerializedName("sendDate")
        var sendDate: String = ""

        //分享内容
        @SerializedName("shareContent")
        var shareContent: String = ""
    }

    //作业
    class WorkDetail : IGsonBean {
        @SerializedName("pointNum")
        var pointNum: Int = 0

        //任务ID
        @SerializedName("assignmentId")
        var assignmentId: Int = 0

        @SerializedName("status")
        var status: Int = STATUS_WORK_DETAIL_UNDO

        @SerializedName("workType")
        var workType: Int = 3

        /**
         * Labels the code passed in, not this item's own status field: 1 gives the to-do label, 2
         * to 4 share the completed label, 5 gives the resubmit label, and any other code, such as
         * 6, gives an empty string.
         */
        fun getStateString(status: Int) : String {
            return when(status) {
                STATUS_WORK_DETAIL_UNDO -> "去完成"
                STATUS_WORK_DETAIL_WAIT_CORRECTION -> "已完成"
                STATUS_WORK_DETAIL_WAIT_WATCH -> "已完成"
                STATUS_WORK_DETAIL_DONE -> "已完成"
                STATUS_WORK_DETAIL_ZSGG -> "去补交"
                else -> ""
            }
        }

    }

    companion object {
        const val STATUS_WORK_DETAIL_UNDO = 1
        const val STATUS_WORK_DETAIL_WAIT_CORRECTION = 2
        const val STATUS_WORK_DETAIL_WAIT_WATCH = 3
        const val STATUS_WORK_DETAIL_DONE = 4
        const val STATUS_WORK_DETAIL_ZSGG = 5
        /**
         * Shares the value 5 with ZSGG, and KTFX below shares 3 with WAIT_WATCH, so getStateString
         * labels each pair the same way.
         */
        const val STATUS_WORK_DETAIL_RESUBMIT = 5
        const val STATUS_WORK_DETAIL_KTFX = 3
        const val STATUS_WORK_DETAIL_KQYX = 6
        const val STATUS_WORK_DETAIL_XXBG = 7
        const val STATUS_WORK_DETAIL_DCCG = 24
        const val STATUS_WORK_DETAIL_ZRPD = 26

        /**
         * Read states used as the default workStatus of both report classes.
         */
        const val STATUS_STUDY_REPORT_UNREAD = 0
        const val STATUS_STUDY_REPORT_READED = 1

        const val VIDEO_STATUS_UNOPEN = 1
        const val VIDEO_STATUS_HAS_VIDEO = 2
        const val VIDEO_STATUS_NO_VIDEO = 4
    }

}
