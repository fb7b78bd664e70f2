/*
 * Models the content part of a one-to-many course detail response, filled by Gson through the
 * SerializedName keys: a Statistics block of hour and item counts with new-item flags, and a
 * NextCourse block that nests homework, wrong-question review, class feedback and teaching plan
 * objects. The data classes are Parcelable via Parcelize. OOCurriculumContent and NextCourse
 * supply their own Parcelers that turn the whole object into one JSON string with the shared
 * JsonUtils Gson and parse it back on read. Nested objects therefore cross a Parcel inside that
 * string rather than through their own generated code. NextCourse also holds expand state for a
 * list view next to the server data.
 */
package com.synolor.common.network.bean.response.curriculum.oodetail

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.synolor.framework.network.bean.IGsonBean
import com.synolor.framework.util.JsonUtils

import java.util.ArrayList

import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

/**
 * 1对多课程详情的课程内容bean
 */
@Parcelize
class OOCurriculumContent : IGsonBean, Parcelable {
    // 统计
    @SerializedName("statistics")
    var statistics: Statistics? = null

    // 下一节课
    @SerializedName("nextCourse")
    var nextCourse: NextCourse? = null

    /**
     * Replaces the generated parceling: the object travels as a single Gson JSON string, so fields
     * Gson maps need no extra write code to survive a Parcel round trip.
     */
    private companion object : Parceler<OOCurriculumContent> {
        override fun OOCurriculumContent.write(parcel: Parcel, flags: Int) {
            // Exactly one string is written, so create must read exactly one string back or the
            // Parcel falls out of step.
            parcel.writeString(JsonUtils.getGson().toJson(this))
        }

        /**
         * Builds a fresh instance from the string with Gson, so the nested Statistics and
         * NextCourse objects come from the JSON and their own Parcelers are not called on this
         * path.
         */
        override fun create(parcel: Parcel): OOCurriculumContent =
            JsonUtils.getGson().fromJson(parcel.readString(), OOCurriculumContent::class.java)
    }

    // 统计
    @Parcelize
    class Statistics : IGsonBean, Parcelable {
        // 钟点（总）
        @SerializedName("totalHours")
        var totalHours: Int = 0

        // 钟点（可用）
        @SerializedName("availableHours")
        var availableHours: Int = 0

        //导师课程计划 数量
        @SerializedName("tutorPlanTotal")
        var tutorPlanTotal: Int = 0

        //课堂反馈 数量
        @SerializedName("feedBackTotal")
        var feedBackTotal: Int = 0

        //导师评估分析 数量
        @SerializedName("evaluateAnalysisTotal")
        var evaluateAnalysisTotal:Int = 0

        //是否有 导师课程计划
        @SerializedName("hasNewTutorPlan")
        var hasNewTutorPlan: Boolean = false

        //是否有 课堂反馈
        @SerializedName("hasNewFeedBack")
        var hasNewFeedBack: Boolean = false

        //是否有 导师评估分析
        @SerializedName("hasNewEvaluateAnalysis")
        var hasNewEvaluateAnalysis: Boolean = false

    }

    // 下节课
    @Parcelize
    class NextCourse : IGsonBean, Parcelable {
        /**
         * 上课日期
         */
        @SerializedName("courseDate")
        var courseDate: String = ""

        /**
         * 星期
         */
        @SerializedName("dayOfWeek")
        var dayOfWeek: String = ""

        //课程开始时间
        @SerializedName("courseStartAt")
        var courseStartAt: String = ""

        //课程结束时间
        @SerializedName("courseEndAt")
        var courseEndAt: String = ""

        @SerializedName("courseId")
        var courseId: String = ""

        /**
         * Nullable, unlike courseId: a JSON null is stored as null, while a missing key keeps the
         * default set when Gson builds the object with the no-argument constructor.
         */
        @SerializedName("courseTitle")
        var courseTitle: String? = ""

        @SerializedName("classId")
        var classId: String = ""

        //校区
        @SerializedName("campus")
        var campus: String = ""

        //老师名称
        @SerializedName("teacher")
        var teacher: String? = ""

        //授课方式
        @SerializedName("teachWay")
        val teachWay: String = ""

        //授课方式名称
        @SerializedName("teachWayName")
        val teachWayName: String = ""

        //课次
        @SerializedName("lessonNum")
        var lessonNum: Int = 0


        //直播id
        @SerializedName("liveId")
        var liveId: Int? = null

        //任务
        @SerializedName("taskNum")
        var taskNum: Int = 0

        //已完成任务
        @SerializedName("finishedTaskNum")
        var finishedTaskNum: Int = 0

        /**
         * 直播状态
         */
        @SerializedName("onliveStatus")
        val onliveStatus: String = ""

        /**
         * 作业
         */
        @SerializedName("homework")
        var homework: HomeWork? = null


        /**
         * 补看错题
         */
        @SerializedName("reviewWrong")
        var reviewWrong: ReviewWrong? = null


        /**
         * 反馈
         */
        @SerializedName("feedBack")
        var feedBack: FeedBack? = null


        /**
         * 教案
         */
        @SerializedName("teachPlan")
        var teachPlan: TeachPlan? = null


        /**
         * 点击下半部分的 是否展开需要展开的view
         */
        var isShowMore: Boolean = false

        /**
         * 点击下半部分的 是否展开需要展开的view高度
         */
        var moreRecyclerViewHeight: Int = 0


        /**
         * 点击下半部分的view 中需要展开的 view
         */
        val moreArrayList: ArrayList<CourseTaskType> = ArrayList<CourseTaskType>()

        /**
         * Public companion that is both NextCourse's Parceler and the holder of the live-status
         * and teach-way string constants.
         */
        companion object : Parceler<NextCourse> {
            //未上课
            const val LIVE_STATUS_NO_ONLIVE: String = "NO_ONLIVE"

            //正在上课
            const val LIVE_STATUS_ONLIVING: String = "ONLIVING"

            //正在录制
            const val LIVE_STATUS_RECORDING: String = "RECORDING"

            //录制完成
            const val LIVE_STATUS_RECORDED: String = "RECORDED"

            //直播课
            const val TEACH_WAY_ONLIVE: String = "ONLIVE"

            //录播课
            const val TEACH_WAY_OFFLIVE: String = "OFFLIVE"

            // Same JSON-string scheme as the outer Parceler: one string per NextCourse, with the
            // nested HomeWork, ReviewWrong, FeedBack and TeachPlan objects serialized by Gson as
            // part of it.
            override fun NextCourse.write(parcel: Parcel, flags: Int) {
                parcel.writeString(JsonUtils.getGson().toJson(this))
            }

            // Reads that one string back; a NextCourse parceled on its own, such as an item of
            // OOFinishCourse.list, goes through this path.
            override fun create(parcel: Parcel): NextCourse =
                JsonUtils.getGson().fromJson(parcel.readString(), NextCourse::class.java)

        }

        //作业
        @Parcelize
        class HomeWork : IGsonBean, Parcelable {

            /**
             * The server key homeworkStatus maps to an Int named hasSubmmit, so the property can
             * be renamed but the annotation string must stay. The TYPE_ constants below name its
             * two values.
             */
            @SerializedName("homeworkStatus")
            var hasSubmmit = 0//作业状态，0：未做 1：已做

            @SerializedName("lessonId")
            var lessonId: String = ""

            companion object {
                //未做
                const val TYPE_UN_DO = 0

                //已做
                const val TYPE_DONE = 1
            }
        }


        //补看错题
        @Parcelize
        class ReviewWrong : IGsonBean, Parcelable {
            /**
             * Boolean here, while the same property name in HomeWork is an Int status, so code
             * reading hasSubmmit must know which class it holds.
             */
            @SerializedName("hasSubmmit")
            var hasSubmmit = false

            @SerializedName("lessonPlanId")
            var lessonPlanId: String = ""

            @SerializedName("lessonId")
            var lessonId: String = ""
        }


        //反馈（即课堂反馈）
        @Parcelize
        class FeedBack : IGsonBean, Parcelable {
            /**
             * The FeedBack string fields are nullable and start empty; they become null only when
             * the JSON sends an explicit null.
             */
            @SerializedName("courseFeedbackUrl")
            var courseFeedbackUrl: String? = ""

            @SerializedName("reportId")
            var reportId: String? = ""

            //是否已读
            @SerializedName("feedBackReadStatus")
            var feedBackReadStatus: Boolean = false

            @SerializedName("feedId")
            var feedId: String? = ""

            @SerializedName("shareContent")
            var shareContent: String? = ""
        }
    }

    //教案
    @Parcelize
    class TeachPlan : IGsonBean, Parcelable {
        //标题
        @SerializedName("title")
        var title: String = ""

        //id
        @SerializedName("id")
        var id: String = ""

        //文件大小
        @SerializedName("fileSize")
        var fileSize: String = ""

        //上传时间
        @SerializedName("uploadDate")
        var uploadDate: Long = 0

        //查看地址
        @SerializedName("url")
        var url: String = ""

        //是否存在pdf
        @SerializedName("existPdf")
        var existPdf: Boolean = false

    }

    /**
     * Kinds of entries collected in NextCourse.moreArrayList for the expandable part; unlike the
     * other nested types it does not implement Parcelable.
     */
    enum class CourseTaskType : IGsonBean {
        //习题按
        CUSTOM_TYPE_XSJA,
        //错题分析
        CUSTOM_TYPE_CTFX,
        //课堂反馈
        CUSTOM_TYPE_KTFK,
        //考核类型
        CUSTOM_TYPE_KHLX,
        //测试直播，test
        CUSTOM_TYPE_LIVE;
    }
}
