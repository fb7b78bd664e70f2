/*
 * Builds a bottom-anchored dialog showing an English study report poster with the lesson number,
 * the logged-in student's name, the class name, word study and test counts with ring percentages,
 * the word read count and the text-read count. onCreate must set the layout before initViews looks
 * up the views. Only then are the views filled from the constructor arguments. The two flags show
 * or hide the word and text-read sections as whole groups. Both share buttons render posterView to
 * a bitmap, hand it to WXShardProxy.sharedImage and then close the dialog.
 */
package com.synolor.xinghuoxue.control.english.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.synolor.common.network.bean.response.gf.StudyTextReadReportResp
import com.synolor.common.network.bean.response.gf.StudyWordReportResp
import com.synolor.common.sharedPreferences.login.LoginPreferences
import com.synolor.common.wxShare.WXShardProxy
import com.synolor.framework.util.ImageUtil
import com.synolor.framework.widget.OnSingleClickListener
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.tab.learn.widget.RingProgressView

import kotlin.math.roundToInt

/**
 * 分享英语学习报告弹窗
 */
class ShareStudyReportDialog(context: Context,
                             private val mCourseNum: String,
                             private val mClassName: String,
                             private val mStudyWordReportResp: StudyWordReportResp?,
                             private val mStudyTextReadReportResp: StudyTextReadReportResp?,
                             private val mHasWordExercise: Boolean,//是否有单词练习
                             private val mHasTextRead: Boolean,//是否有课文朗读
                             private val mWordReadCount: Int) : Dialog(context, R.style.modify_materail_dialog_style3) {

    //海报布局
    private lateinit var posterView: ConstraintLayout

    //第n讲
    private lateinit var courseNumText: TextView

    //学生姓名
    private lateinit var userNameText: TextView

    //班级名称
    private lateinit var classNameText: TextView

    //单词学习 标题布局
    private lateinit var titleImage: ImageView
    private lateinit var titleText: TextView

    //单词学习 复盘布局
    private lateinit var reviewView: ConstraintLayout
    /**
     * Ring for the study phase; its progress is right divided by (right + wrong), as a rounded
     * percentage from 0 to 100.
     */
    private lateinit var wordStudyProgressView: RingProgressView
    private lateinit var correctWordStudyCountText: TextView//认识多少
    private lateinit var errorWordStudyCountText: TextView//还需学习多少
    private lateinit var completeWordStudyCountText: TextView//共学习多少

    //单词学习 测试布局
    private lateinit var testView: ConstraintLayout
    /**
     * Ring for the test phase, computed the same way from the test counts.
     */
    private lateinit var wordTestProgressView: RingProgressView
    private lateinit var correctWordTestCountText: TextView//认识多少
    private lateinit var errorWordTestCountText: TextView//还需学习多少
    private lateinit var completeWordTestCountText: TextView//共学习多少

    //单词学习 朗读布局
    private lateinit var wordReadLayout: ConstraintLayout
    private lateinit var wordReadCountText: TextView//朗读单词数

    //课文朗读 标题布局
    private lateinit var textReadTitleImage: ImageView
    private lateinit var textReadTitleText: TextView

    //课文朗读 内容布局
    private lateinit var textReadLayout: ConstraintLayout
    private lateinit var textReadContentCountText: TextView//课文内容数

    //微信分享布局
    private lateinit var shareWxLayout: LinearLayout
    //朋友圈分享布局
    private lateinit var sharePyqLayout: LinearLayout
    //取消按钮
    private lateinit var cancelText: TextView

    /**
     * Must run after setContentView, because every lookup searches the dialog's inflated content.
     * It also registers the one shared clickListener on all three action views.
     */
    private fun initViews() {
        posterView = findViewById(R.id.mClPosterView)
        courseNumText = findViewById(R.id.mTvCourseNum)
        userNameText = findViewById(R.id.mTvUserName)
        classNameText = findViewById(R.id.mTvClassName)

        titleImage = findViewById(R.id.mIvTitle)
        titleText = findViewById(R.id.mTvTitle)
        reviewView = findViewById(R.id.mViewReview)
        wordStudyProgressView = findViewById(R.id.mWordStudyProgressView)
        correctWordStudyCountText = findViewById(R.id.mTvCorrectWordStudyCount)
        errorWordStudyCountText = findViewById(R.id.mTvErrorWordStudyCount)
        completeWordStudyCountText = findViewById(R.id.mTvCompleteWordStudyCount)
        testView = findViewById(R.id.mViewTest)
        wordTestProgressView = findViewById(R.id.mWordTestProgressView)
        correctWordTestCountText = findViewById(R.id.mTvCorrectWordTestCount)
        errorWordTestCountText = findViewById(R.id.mTvErrorWordTestCount)
        completeWordTestCountText = findViewById(R.id.mTvCompleteWordTestCount)
        wordReadLayout = findViewById(R.id.mClWordReadLayout)
        wordReadCountText = findViewById(R.id.mTvWordReadCount)
        textReadTitleImage = findViewById(R.id.mIvTitleTextRead)
        textReadTitleText = findViewById(R.id.mTvTitleTextRead)
        textReadLayout = findViewById(R.id.mClTextReadLayout)
        textReadContentCountText = findViewById(R.id.mTvTextReadContentCount)

        shareWxLayout = findViewById(R.id.mLlShareWx)
        sharePyqLayout = findViewById(R.id.mLlSharePyq)
        cancelText = findViewById(R.id.mTvCancel)

        // clickListener is declared further down but is a property set while the dialog is
        // constructed, so it already exists when onCreate calls this method.
        shareWxLayout.setOnClickListener(clickListener)
        sharePyqLayout.setOnClickListener(clickListener)
        cancelText.setOnClickListener(clickListener)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must stay before initViews, otherwise none of the ids can be found.
        setContentView(R.layout.dialog_study_report_share)

        // The window spans the full width and takes the display's height in pixels.
        // FLAG_LAYOUT_NO_LIMITS lets its content lay out beyond the normal screen insets.
        window?.apply {
            setGravity(Gravity.BOTTOM)
            val lp = attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            lp.height = wm.defaultDisplay.height
            attributes = lp
            setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }

        //初始化view
        initViews()

        //初始化头部信息
        courseNumText.text = "第${mCourseNum}讲"
        // The name is read from login preferences each time the dialog is created, not passed in.
        userNameText.text = LoginPreferences.getLoginStudent(context).name
        classNameText.text = mClassName

        // Set whatever mHasWordExercise is; when that flag is false, the containing layout is
        // hidden below.
        wordReadCountText.text = mWordReadCount.toString()

        // The five word-section views are toggled together. GONE removes them from layout, so the
        // poster also loses their space rather than keeping blank gaps.
        if (mHasWordExercise) {
            titleImage.visibility = View.VISIBLE
            titleText.visibility = View.VISIBLE
            reviewView.visibility = View.VISIBLE
            testView.visibility = View.VISIBLE
            wordReadLayout.visibility = View.VISIBLE
        } else {
            titleImage.visibility = View.GONE
            titleText.visibility = View.GONE
            reviewView.visibility = View.GONE
            testView.visibility = View.GONE
            wordReadLayout.visibility = View.GONE
        }

        // Same grouping for the text-read section, driven only by mHasTextRead.
        if (mHasTextRead) {
            textReadTitleImage.visibility = View.VISIBLE
            textReadTitleText.visibility = View.VISIBLE
            textReadLayout.visibility = View.VISIBLE
        } else {
            textReadTitleImage.visibility = View.GONE
            textReadTitleText.visibility = View.GONE
            textReadLayout.visibility = View.GONE
        }

        // When the report is null, the counts and rings keep whatever the layout defines, even if
        // the word section is visible.
        mStudyWordReportResp?.apply {
            correctWordStudyCountText.text = wordLearningRightCount.toString()
            errorWordStudyCountText.text = wordLearningWrongCount.toString()
            completeWordStudyCountText.text = wordLearningCompleteCount.toString()
            correctWordTestCountText.text = wordTestRightCount.toString()
            errorWordTestCountText.text = wordTestWrongCount.toString()
            completeWordTestCountText.text = wordTestCompleteCount.toString()

            // This guard keeps the division below off a zero denominator. Float division by zero
            // would give NaN, and roundToInt throws on NaN. For example, right 2 and wrong 1 give
            // 66.67, which becomes 67. A zero complete count forces 0 even when right or wrong
            // counts exist.
            if (wordLearningCompleteCount == 0 || wordLearningRightCount + wordLearningWrongCount == 0) {
                wordStudyProgressView.setProgress(0)
            } else {
                // The toFloat forces float division; integer division would floor every partial
                // score to 0.
                val wordLearnProgressValue = (wordLearningRightCount.toFloat() / (wordLearningRightCount + wordLearningWrongCount)) * 100
                wordStudyProgressView.setProgress(wordLearnProgressValue.roundToInt())
            }

            // Same rule for the test ring; for example, right 7 and wrong 3 give 70.
            if (wordTestCompleteCount == 0 || wordTestRightCount + wordTestWrongCount == 0) {
                wordTestProgressView.setProgress(0)
            } else {
                val wordTestProgressValue = (wordTestRightCount.toFloat() / (wordTestRightCount + wordTestWrongCount)) * 100
                wordTestProgressView.setProgress(wordTestProgressValue.roundToInt())
            }
        }

        // Only sentenceReadTopicCount is used from this report.
        mStudyTextReadReportResp?.apply {
            textReadContentCountText.text = sentenceReadTopicCount.toString()
        }
    }

    /**
     * Each branch matches the clicked view by identity against the fields set in initViews. Any
     * other view is ignored.
     */
    private val clickListener = object : OnSingleClickListener() {
        override fun onSingleClick(v: View) {
            if (v == shareWxLayout) {
                // The poster is captured at click time, so it reflects the visibility and text set
                // in onCreate.
                val bitmap = ImageUtil.convertView2Bitmap(posterView)
                // The two share branches differ only in this last boolean; both pass null and 4
                // for the middle arguments.
                WXShardProxy.sharedImage(context, bitmap, null, 4, true)
                // Dismissed right after the share call, whether or not sharing went through.
                dismiss()
            } else if (v == sharePyqLayout) {
                val bitmap = ImageUtil.convertView2Bitmap(posterView)
                WXShardProxy.sharedImage(context, bitmap, null, 4, false)
                dismiss()
            } else if (v == cancelText) {
                dismiss()
            }
        }
    }
}
