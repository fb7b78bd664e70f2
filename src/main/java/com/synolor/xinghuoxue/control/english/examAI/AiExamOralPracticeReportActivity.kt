/*
 * Shows the AI spoken-practice report for one question of a chat session. start() passes JSON
 * parameters through the intent, initData parses them, and initializeViews sets the title and
 * next-question button from the question list. It then shows a loading dialog and polls the report
 * request every 3 seconds. The view model's chatReportLiveData drives the rest: the first emission
 * with a non-null first element dismisses the dialog, stops polling and fills the comment fields.
 * The share and save buttons both render the content container to a bitmap.
 */
package com.synolor.xinghuoxue.control.english.examAI

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.ft.sdk.FTAutoTrack
import com.google.gson.Gson
import com.synolor.common.base.view.fragment.BaseDialogFragment
import com.synolor.common.basenew.activity.CommonDataBindingActivity
import com.synolor.common.bean.AiPracticeReportReq
import com.synolor.common.bean.AiReportParmasInfo
import com.synolor.common.biz.user.AccountManager
import com.synolor.common.util.XToast
import com.synolor.common.util.ext.gone
import com.synolor.common.util.ext.visible
import com.synolor.framework.util.ImageUtil
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.english.dialog.AiPracticeShareReportDialog
import com.synolor.xinghuoxue.control.english.viewModel.ExamAppViewModel
import com.synolor.xinghuoxue.databinding.ActivityAiExamOralPracticeReportBinding
import com.synolor.xinghuoxue.dialog.LoadingAirplaneDialog
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * AI 口语测评 - 口语练习报告页。
 * 进入时展示加载框并轮询报告接口，数据返回后刷新评估内容。
 */
class AiExamOralPracticeReportActivity : CommonDataBindingActivity<ActivityAiExamOralPracticeReportBinding>() {

    /**
     * Set only in initData from the "jsonStr" extra, which defaults to an empty string when
     * absent; every later read goes through safe calls.
     */
    private var reportParams: AiReportParmasInfo? = null
    private val viewModel: ExamAppViewModel by lazy {
        ViewModelProvider(this).get(ExamAppViewModel::class.java)
    }
    private var loadingDialog: LoadingAirplaneDialog? = null
    /**
     * Interval subscription started in startReportPolling; it is disposed when a report arrives
     * and again in onDestroy.
     */
    private var disposable: Disposable? = null

    override fun getDataBindingLayoutId(): Int {
        return R.layout.activity_ai_exam_oral_practice_report
    }

    override fun initData(savedInstanceState: Bundle?) {
        val jsonStr = intent.getStringExtra("jsonStr") ?: ""
        reportParams = Gson().fromJson(jsonStr, AiReportParmasInfo::class.java)
    }

    override fun initializeViews() {
        val params = reportParams
        val userInfo = AccountManager.getInstance().getLoginStudent()
        // 设置用户名
        mDataBinding.mTvUserName.setText(userInfo.getName())

        val examChatQuestionId = params?.examChatQuestionId
        val questionList = params?.questionListDict ?: emptyList()
        // Position of the current question in questionListDict, matched by examChatQuestionId; the
        // same lookup is repeated in goToNextQuestion.
        val index = questionList.indexOfFirst { it.examChatQuestionId == reportParams?.examChatQuestionId ?: "" }

        if (!examChatQuestionId.isNullOrEmpty()) {
            mDataBinding.mTvTitle.setText(questionList[index].questionName ?: "口语练习报告")
        } else {
            mDataBinding.mTvTitle.setText("口语练习报告")
        }

        //是否显示下一题按钮
        if (index < questionList.size - 1) {
            mDataBinding.mTvNextQuestion.visible()
        } else {
            mDataBinding.mTvNextQuestion.gone()
        }

        // 进入页面：先展示加载框 + 轮询报告接口
        showLoading()
        startReportPolling()
        // Each poll feeds this same LiveData, so emissions whose first element is null leave both
        // the dialog and the timer running, and polling continues until a non-null report comes
        // back.
        val liveData = viewModel.chatReportLiveData
        liveData.observe(this) {
            // 数据返回后关闭进度框
            // 取消定时器
            if (it.first != null) {
                dismissLoading()
                disposable?.dispose()
                mDataBinding.mTvReportTime.setText("报告生成时间：${it.first!!.completionTime ?: ""}")
                mDataBinding.mTvfluencyComment.setText(it.first!!.fluencyComment)
                mDataBinding.mTvaccuracyComment.setText(it.first!!.accuracyComment)
                mDataBinding.mTvsuggest.setText(it.first!!.suggest)
            }
        }
    }

    /** 展示报告生成中的加载框 */
    private fun showLoading() {
        val dialog = LoadingAirplaneDialog("AI正在为你生成报告中…")
        loadingDialog = dialog
        dialog.setOnDismissListener(object : BaseDialogFragment.OnDismissListener {
            override fun onDismiss(dialog: DialogInterface) {
            }
        })
        dialog.show(supportFragmentManager, "")
    }

    private fun startReportPolling() {
        //3s轮询
        val observable = Observable.interval(0, 3, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
        disposable = observable.subscribe {
            requestReport()
        }
    }

    private fun requestReport() {
        val aiChatSessionId = reportParams?.aiChatSessionId
        // When the parameters or the session id are null, the request is built with an empty
        // session id.
        viewModel.getChatReport(AiPracticeReportReq(aiChatSessionId ?: ""))
    }

    private fun dismissLoading() {
        loadingDialog?.dismiss()
    }

    override fun setViewListeners() {
        mDataBinding.mIvBack.setOnClickListener {
            FTAutoTrack.trackViewOnClick(it)
            finish()
        }
        mDataBinding.mTvNextQuestion.setOnClickListener {
            FTAutoTrack.trackViewOnClick(it)
            goToNextQuestion()
        }
        //分享
        mDataBinding.mBtnShare.setOnClickListener {
            FTAutoTrack.trackViewOnClick(it)
            // Renders the content container as it looks at tap time, so the image holds whatever
            // report text has already been filled in.
            val bitmap: Bitmap? = ImageUtil.convertView2Bitmap(mDataBinding.mClContent)
            val dialog = AiPracticeShareReportDialog(this@AiExamOralPracticeReportActivity, bitmap!!)
            dialog.show()
        }
        //保存
        mDataBinding.mBtnSave.setOnClickListener {
            FTAutoTrack.trackViewOnClick(it)
            // The current time in milliseconds is used as the image name, so separate saves get
            // distinct names; a non-null result counts as success.
            val saveBitmapToGallery = ImageUtil.saveBitmapToGallery(
                this@AiExamOralPracticeReportActivity,
                ImageUtil.convertView2Bitmap(mDataBinding.mClContent),
                System.currentTimeMillis().toString()
            )
            if (saveBitmapToGallery != null) {
                XToast.show(this@AiExamOralPracticeReportActivity, "图片已保存到相册", null)
            } else {
                // 图片保存失败
                XToast.show(this@AiExamOralPracticeReportActivity, "保存失败", null)
            }
        }
    }

    private fun goToNextQuestion() {
        val params = reportParams
        val questionList = params?.questionListDict ?: emptyList()
        val currentIndex =
            questionList.indexOfFirst { it.examChatQuestionId == reportParams?.examChatQuestionId ?: "" }
        // 下一题的下标
        val nextIndex = currentIndex + 1

        // 下一题的请求参数，目前未被使用
        mapOf("examChatQuestionId" to questionList[nextIndex].examChatQuestionId)
    }

    override fun getStatisticTag(): String {
        return "AiOralPracticeReportActivity"
    }

    override fun onDestroy() {
        // 页面销毁时停止轮询
        disposable?.dispose()
        super.onDestroy()
    }

    companion object {
        /**
         * jsonStr should be the JSON form of AiReportParmasInfo, because initData parses it into
         * that class under the same "jsonStr" key.
         */
        fun start(context: Context, jsonStr: String) {
            val intent = Intent(context, AiExamOralPracticeReportActivity::class.java)
            intent.putExtra("jsonStr", jsonStr)
            context.startActivity(intent)
        }
    }
}
