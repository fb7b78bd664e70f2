/*
 * Models a Gson-parsed response for one student test: its status, comment state, correct rate,
 * voice feedback, question ids and grouped question results. The top-level bean holds QuestionInfo
 * groups, and each group holds QuestionDetail rows. Both nested types are Parcelable, so a group
 * can be passed between Android components. Mutable counters and flags sit in class bodies,
 * outside the constructors.
 */
package com.synolor.common.network.bean.response.curriculum.ten.tkkhlx

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.synolor.common.constant.timu.PicAnswerType
import com.synolor.common.network.bean.response.curriculum.ten.khlx.KHLXVoiceBO
import com.synolor.framework.network.bean.IGsonBean
import java.util.ArrayList
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor,
 * and JSON keys that are absent keep these defaults.
 */
data class TenTKKHLXDetailBean(

    @SerializedName("commentStatus")
    val commentStatus: Int? = null,

    @SerializedName("correctRate")
    val correctRate: Double? = null,

    @SerializedName("correctVoiceList")
    val correctVoiceList: ArrayList<KHLXVoiceBO> = ArrayList(),

    @SerializedName("libQuestionIdList")
    val libQuestionIdList: ArrayList<Int> = ArrayList(),

    @SerializedName("picAnswerType")
    val picAnswerType: Int? = null,

    @SerializedName("questionInfoList")
    val questionInfoList: ArrayList<QuestionInfo> = ArrayList(),

    @SerializedName("status")
    val status: Int? = null,

    @SerializedName("testComment")
    val testComment: String = "",

    @SerializedName("studentTestId")
    val studentTestId: Int? = null,

    @SerializedName("courseId")
    val courseId: String = "",
) : IGsonBean {

    // 答对数量，答错数量，半对数量
    var right: Int = 0
    /**
     * These counters are declared in the body, so equals, hashCode, toString and copy ignore them,
     * and copy() starts them again at 0.
     */
    var wrong: Int =0
    var half: Int =0
    /**
     * Starts at 0, and nothing in this class updates it.
     */
    var count: Int = 0

    /**
     * Parcelize writes only the constructor properties, and the nested list can be parcelled
     * because QuestionDetail is Parcelable too.
     */
    @Parcelize
    data class QuestionInfo(

        @SerializedName("groupName")
        val groupName: String = "",

        @SerializedName("questionDetailList")
        val questionDetailList: ArrayList<QuestionDetail> = ArrayList()

    ) : Parcelable {

        /**
         * rightFlag takes the RIGHT_FLAG values below, for example -1 when the student did not
         * submit.
         */
        @Parcelize
        data class QuestionDetail(

            @SerializedName("papQuestionId")
            val papQuestionId: Int?,

            @SerializedName("rightFlag")
            val rightFlag: Int?,

            @SerializedName("titleName")
            val titleName: String?,

            @SerializedName("sort")
            val sort: Int?,

            @SerializedName("subSort")
            val subSort: Int?,

            @SerializedName("studentAnswer")
            val studentAnswer: String?,

            @SerializedName("tikuId")
            val tikuId: Int?,

            @SerializedName("tikuSubQuestionId")
            val tikuSubQuestionId: Int = 0,

            @SerializedName("picAnswerType")
            val picAnswerType: Int = PicAnswerType.NOT_UPLOAD_PIC_STUDENT_PG,


            ) : Parcelable {

            /**
             * These are the rightFlag codes: -1 unsubmitted, 0 wrong, 1 correct, 2 the fourth
             * case.
             */
            companion object {

                /**
                 * 学生未提交
                 */
                const val RIGHT_FLAG_UNSUBMIT = -1


                /**
                 * 答案错误
                 */
                const val RIGHT_FLAG_WRONG = 0

                /**
                 *答案正确
                 */
                const val RIGHT_FLAG_CORRCET = 1


                /**
                 * This fourth rightFlag value has no doc, unlike the other three.
                 */
                const val RIGHT_FLAG_PARTCORRECT = 2


            }

            /**
             * This flag is not written to the parcel, so after unparcelling it is back at true.
             */
            @IgnoredOnParcel
            var finishFlag : Boolean = true

            /**
             * This is also skipped by the parcel and by equals, so a restored copy reads true
             * again.
             */
            @IgnoredOnParcel
            var answerOk = true //答案是否回来


        }


    }


    /**
     * readStatus holds one of the READ_STATUS constants below, and the type is neither Parcelable
     * nor IGsonBean.
     */
    data class CorrectVoice(

        @SerializedName("readStatus")
        val readStatus: Int?,

        @SerializedName("voiceId")
        val voiceId: Int?,

        @SerializedName("voiceTime")
        val voiceTime: Int?,

        @SerializedName("voiceUrl")
        val voiceUrl: String?


    ) {


        /**
         * readStatus codes: 0 unread, 1 read.
         */
        companion object {

            /**
             * 未读
             */
            const val READ_STATUS_NO = 0

            /**
             *已读
             */
            const val READ_STATUS_HAS = 1
        }


    }

    /**
     * status takes the STATUS codes and commentStatus the COMMENT_STATUS codes; both fields are
     * nullable, so a missing key stays null rather than reading as 0.
     */
    companion object {

        /**
         * 做题中
         */
        const val STATUS_DOING = 0

        /**
         *批阅中
         */
        const val STATUS_CHECKING = 1

        /**
         *已批阅
         */
        const val STATUS_CHECKED = 2

        /**
         * 未点评
         */
        const val COMMENT_STATUS_NO = 0

        /**
         * 已点评
         */
        const val COMMENT_STATUS_HAS = 1
    }

}
