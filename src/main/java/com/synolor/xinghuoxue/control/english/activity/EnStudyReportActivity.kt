/*
 * Shows one lesson's English study report, with word-learning, word-reading and text-reading
 * results. The caller passes the course info and two section flags through start; initData reads
 * them back from the intent. initializeViews then fills the header, shows or hides the word and
 * text sections, and calls loadData. loadData sends three independent report requests whose
 * callbacks store each response in a field and write its counts into the bound views. The share
 * button reads those fields, so it shares whatever has arrived by the time it is tapped, with null
 * reports and a zero count for anything still pending or failed.
 */
package com.synolor.xinghuoxue.control.english.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.ft.sdk.FTAutoTrack
import com.synolor.common.basenew.activity.CommonDataBindingActivity
import com.synolor.common.network.bean.gf.CourseInfoParmas
import com.synolor.common.network.bean.response.gf.StudyTextReadReportResp
import com.synolor.common.network.bean.response.gf.StudyWordReadReportResp
import com.synolor.common.network.bean.response.gf.StudyWordReportReq
import com.synolor.common.network.bean.response.gf.StudyWordReportResp
import com.synolor.common.network.retrofit.BaseGfSubscriber
import com.synolor.common.network.retrofit.KRetrofitGf
import com.synolor.common.sharedPreferences.login.LoginPreferences
import com.synolor.framework.util.ViewUtil
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.english.dialog.ShareStudyReportDialog
import com.synolor.xinghuoxue.databinding.ActivityEnStudyReportBinding
import kotlin.math.roundToInt

class EnStudyReportActivity: CommonDataBindingActivity<ActivityEnStudyReportBinding>() {
    /** 课程信息 **/
    private var courseInfo: CourseInfoParmas? = null
    /** 是否包含单词练习 **/
    private var hasWordExercise = false
    /** 是否包含课文朗读 **/
    private var hasTextRead = false
    /** 单词学习报告数据 **/
    private var wordStudyReport: StudyWordReportResp? = null
    /** 课文朗读报告数据 **/
    private var textReadReport: StudyTextReadReportResp? = null
    /** 单词朗读完成的次数 **/
    private var wordReadCompleteTimes = 0

    companion object {
        @JvmStatic
        fun start(context: Context, courseInfoParmas: CourseInfoParmas?, hasWordExercise: Boolean,
        hasTextRead: Boolean) {
            // The extra keys used here must match the ones initData reads, or the screen falls
            // back to null course info and both sections hidden.
            val intent = Intent(context, EnStudyReportActivity::class.java)
            // The course info goes in as a Serializable extra, since initData reads it back with
            // getSerializableExtra.
            intent.putExtra("courseInfoParmas", courseInfoParmas)
            intent.putExtra("hasWordExercise", hasWordExercise)
            intent.putExtra("hasTextRead", hasTextRead)
            context.startActivity(intent)
        }
    }

    override fun getStatisticTag(): String {
        return "StudyReporeActivity"
    }

    override fun getDataBindingLayoutId(): Int {
        return R.layout.activity_en_study_report
    }

    override fun initData(savedInstanceState: Bundle?) {
        // A missing extra gives null here, so the header shows blank course fields and all three
        // requests are sent with an empty course id.
        courseInfo = intent.getSerializableExtra("courseInfoParmas") as CourseInfoParmas?
        hasWordExercise = intent.getBooleanExtra("hasWordExercise", false)
        hasTextRead = intent.getBooleanExtra("hasTextRead", false)
    }

    override fun isContentFillStatusbar(): Boolean {
        return true
    }

    override fun isCutoutEnable(): Boolean {
        return true
    }

    override fun initializeViews() {
        val statusBarHeight = ViewUtil.getStatusBarHeight(this)
        // Sets the spacer view to the status bar height so the header content starts below the
        // status bar.
        mDataBinding.mStatusBarView.layoutParams.height = statusBarHeight
        // Builds the lesson label: courseNum 5 gives "第5讲", and a null courseNum gives "第讲".
        mDataBinding.mTvCourseNum.text = "第" + (courseInfo?.courseNum?: "") + "讲"
        mDataBinding.mTvUserName.text = LoginPreferences.getLoginStudent(this).name
        mDataBinding.mTvClassName.text = courseInfo?.miniClassName?: ""
        // 根据是否包含单词练习，显示或者隐藏单词学习报告标题
        if (hasWordExercise) {
            mDataBinding.mIvTitle.visibility = View.VISIBLE
            mDataBinding.mTvTitle.visibility = View.VISIBLE
            mDataBinding.mViewReview.visibility = View.VISIBLE
            mDataBinding.mViewTest.visibility = View.VISIBLE
            mDataBinding.mClWordReadLayout.visibility = View.VISIBLE
        } else {
            mDataBinding.mIvTitle.visibility = View.GONE
            mDataBinding.mTvTitle.visibility = View.GONE
            mDataBinding.mViewReview.visibility = View.GONE
            mDataBinding.mViewTest.visibility = View.GONE
            mDataBinding.mClWordReadLayout.visibility = View.GONE
        }
        // 根据是否包含课文朗读，显示或者隐藏课文朗读报告标题
        if (hasTextRead) {
            mDataBinding.mIvTitleTextRead.visibility = View.VISIBLE
            mDataBinding.mTvTitleTextRead.visibility = View.VISIBLE
            mDataBinding.mClTextReadLayout.visibility = View.VISIBLE
        } else {
            mDataBinding.mIvTitleTextRead.visibility = View.GONE
            mDataBinding.mTvTitleTextRead.visibility = View.GONE
            mDataBinding.mClTextReadLayout.visibility = View.GONE
        }
        // Runs after the visibility setup, and it requests all three reports whatever the flags
        // are, so hidden sections still get their data filled in.
        loadData()
    }

    override fun setViewListeners() {
        mDataBinding.mLlBack.setOnClickListener {
            FTAutoTrack.trackViewOnClick(it)
            finish()
        }
        // The dialog gets a snapshot of the current fields, so a tap before the responses arrive
        // shares null reports and a word-reading count of 0.
        mDataBinding.mLlShare.setOnClickListener {
            FTAutoTrack.trackViewOnClick(it)
            // 分享
            ShareStudyReportDialog(
                this,
                courseInfo?.courseNum?: "",
                courseInfo?.miniClassName?: "",
                wordStudyReport,
                textReadReport,
                hasWordExercise,
                hasTextRead,
                wordReadCompleteTimes).show()
        }
    }

    /**
     * 加载学习报告数据
     */
    private fun loadData() {
        // 获取单词学习报告
        loadWordStudyReport()
        // 获取课文朗读报告
        loadTextReadReport()
        // 获取单词拼读报告
        loadWordReadReport()
    }

    /**
     * 获取课文朗读报告数据
     */
    private fun loadTextReadReport() {
        // A null course or course id becomes an empty id, and the request is still sent.
        val req = StudyWordReportReq(courseInfo?.miniClassCourseId?: "")
        addRetrofitSubscriber(
            KRetrofitGf.subscriberGf(
                KRetrofitGf.getInstance().gfXiaoHttpsService.offlineCourseApi.getStudentTextReadInfoAPI(req),
                object : BaseGfSubscriber<StudyTextReadReportResp>() {
                    override fun onNewSuccess(data: StudyTextReadReportResp?) {
                        // A successful call with null data clears any earlier report, and the
                        // count text below becomes empty.
                        textReadReport = data
                        mDataBinding.mTvTextReadContentCount.text = data?.sentenceReadTopicCount?.toString() ?: ""
                    }

                    // Failures are ignored, so textReadReport keeps its previous value (null on
                    // first load) and the count text is unchanged.
                    override fun onNewFailed(
                        errCode: Int,
                        msg: String,
                        data: StudyTextReadReportResp?,
                        hasShowToast: Boolean
                    ) {
                    }
                })
        )
    }

    /**
     * 获取单词拼读报告
     */
    private fun loadWordReadReport() {
        val req = StudyWordReportReq(courseInfo?.miniClassCourseId?: "")
        addRetrofitSubscriber(
            KRetrofitGf.subscriberGf(
                KRetrofitGf.getInstance().gfXiaoHttpsService.offlineCourseApi.getStudentWordReadInfoAPI(req),
                object : BaseGfSubscriber<StudyWordReadReportResp>() {
                    override fun onNewSuccess(data: StudyWordReadReportResp?) {
                        data?.apply {
                            // The qualified this is required because the apply receiver has a
                            // property with the same name; unqualified, the line would assign the
                            // response's value to itself and the activity field would stay 0.
                            this@EnStudyReportActivity.wordReadCompleteTimes = this.wordReadCompleteTimes
                            // A null response skips this whole block, leaving both the field and
                            // the text at their previous values.
                            mDataBinding.mTvWordReadCount.text = this.wordReadCompleteTimes.toString()
                        }
                    }

                    override fun onNewFailed(
                        errCode: Int,
                        msg: String,
                        data: StudyWordReadReportResp?,
                        hasShowToast: Boolean
                    ) {
                    }
                })
        )
    }

    /**
     * 获取单词学习情况报告
     */
    private fun loadWordStudyReport() {
        // Only this request drives the loading dialog, so it closes when the word study report
        // returns, even if the other two are still pending.
        showLoadingDialog()
        val req = StudyWordReportReq(courseInfo?.miniClassCourseId?: "")
        addRetrofitSubscriber(
            KRetrofitGf.subscriberGf(
                KRetrofitGf.getInstance().gfXiaoHttpsService.offlineCourseApi.getStudentWordStudyInfoAPI(req),
                object : BaseGfSubscriber<StudyWordReportResp>() {
                    override fun onNewSuccess(data: StudyWordReportResp?) {
                        // The dialog is hidden before the data is touched, so it also closes when
                        // the response is null.
                        hideLoadingDialog()
                        // Stored even when null, so sharing then passes no word study report.
                        wordStudyReport = data
                        // 绑定数据到页面中
                        data?.apply {
                            mDataBinding.mTvCorrectWordStudyCount.text = this.wordLearningRightCount.toString()
                            mDataBinding.mTvErrorWordStudyCount.text = this.wordLearningWrongCount.toString()
                            mDataBinding.mTvCompleteWordStudyCount.text = this.wordLearningCompleteCount.toString()
                            mDataBinding.mTvCorrectWordTestCount.text = this.wordTestRightCount.toString()
                            mDataBinding.mTvErrorWordTestCount.text = this.wordTestWrongCount.toString()
                            mDataBinding.mTvCompleteWordTestCount.text = this.wordTestCompleteCount.toString()
                            // 设置单词识认进度
                            if (this.wordLearningCompleteCount == 0 || this.wordLearningRightCount + this.wordLearningWrongCount == 0) {
                                // Forces 0 when nothing was completed or nothing was answered;
                                // otherwise the division below would be 0/0, giving NaN, and
                                // roundToInt throws on NaN.
                                mDataBinding.mWordStudyProgressView.setProgress(0)
                            } else {
                                // The percentage counts only answered words (right plus wrong),
                                // not the completed count: 7 right and 3 wrong gives 7/10*100 =
                                // 70.0, shown as 70, and 2 right and 1 wrong gives 66.67, rounded
                                // to 67.
                                val progress = this.wordLearningRightCount.toFloat() / (this.wordLearningRightCount + this.wordLearningWrongCount) * 100
                                mDataBinding.mWordStudyProgressView.setProgress(progress.roundToInt())
                            }
                            // 设置单词复习测进度
                            if (this.wordTestCompleteCount == 0 || this.wordTestRightCount + this.wordTestWrongCount == 0) {
                                // Same guard as for word learning: zero completed tests, or no
                                // right or wrong answers, shows 0 instead of dividing by zero.
                                mDataBinding.mWordTestProgressView.setProgress(0)
                            } else {
                                // The test accuracy works the same way: 1 right and 2 wrong gives
                                // 33.33, rounded to 33.
                                val progress = this.wordTestRightCount.toFloat() / (this.wordTestRightCount + this.wordTestWrongCount) * 100
                                mDataBinding.mWordTestProgressView.setProgress(progress.roundToInt())
                            }
                        }
                    }

                    override fun onNewFailed(
                        errCode: Int,
                        msg: String,
                        data: StudyWordReportResp?,
                        hasShowToast: Boolean
                    ) {
                        // Failure only closes the loading dialog; wordStudyReport keeps its
                        // previous value, and the counts and progress views are left unchanged.
                        hideLoadingDialog()
                    }
                })
        )
    }
}
