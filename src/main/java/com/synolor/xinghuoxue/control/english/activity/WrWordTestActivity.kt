/*
 * Runs a word-review test as a sequence of questions. `initializeViews` sends a start request, and
 * its observer fills a ViewPager that the user cannot swipe with the returned questions. Picking
 * an option goes through `recordAnswer`, and the submit button then grades and posts the answer
 * with its time spent. Submit responses move the pager forward, except after the last question,
 * when the session is ended and the end response opens the result screen. `currentIndex`,
 * `startTime` and `questionList` are shared by all these steps and change only on the main thread
 * inside observers and listeners.
 */
package com.synolor.xinghuoxue.control.english.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.synolor.common.basenew.activity.CommonDataBindingActivity
import com.synolor.common.event.RxEvents
import com.synolor.common.network.bean.gf.CourseInfoParmas
import com.synolor.common.network.bean.response.gf.AnswerStatusTypeEnum
import com.synolor.common.network.bean.response.gf.JUDGEOptionTypeEnum
import com.synolor.common.network.bean.response.gf.QuestionTypeEnum
import com.synolor.common.network.bean.response.gf.SatrtWordReviewReq
import com.synolor.common.network.bean.response.gf.SubmitMeaningPracticeReq
import com.synolor.common.network.bean.response.gf.WordReviewListResp
import com.synolor.common.network.bean.response.gf.WordReviewModeTypeEnum
import com.synolor.common.network.bean.response.gf.WordReviewStarDetailListResp
import com.synolor.common.network.bean.response.gf.WordReviewStarResp
import com.synolor.common.util.ext.gone
import com.synolor.common.util.ext.visible
import com.synolor.common.widget.LoadingXhrDialog
import com.synolor.framework.widget.OnSingleClickListener
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.english.adapter.WrWordTestVpAdapter
import com.synolor.xinghuoxue.control.english.dialog.WrTipConfirmDialog
import com.synolor.xinghuoxue.control.english.util.EnCacheManager
import com.synolor.xinghuoxue.control.english.util.EnNavigationUtil
import com.synolor.xinghuoxue.control.english.util.millisecondsToSeconds
import com.synolor.xinghuoxue.control.english.viewModel.WordReviewViewModel
import com.synolor.xinghuoxue.databinding.ActivityWrWordTestBinding

class WrWordTestActivity :
    CommonDataBindingActivity<ActivityWrWordTestBinding>() {


    companion object {

        /**
         * `initData` reads back both extras under these same keys; an empty `recordId` means no
         * record id is put on the start request.
         */
        fun start(context: Context, courseInfoParmas: CourseInfoParmas?, recordId: String = "") {
            val intent = Intent(context, WrWordTestActivity::class.java).apply {
                putExtra("courseInfoParmas", courseInfoParmas)
                putExtra("recordId", recordId)
            }
            context.startActivity(intent)
        }

    }
    private var courseInfo: CourseInfoParmas? = null
    private var reviewStart: WordReviewStarResp? = null
    private var adapter: WrWordTestVpAdapter?=null

    /**
     * Index in `questionList` of the page on screen; only `showNextQuestion` raises it, so after
     * the last submit it stays at size - 1.
     */
    private var currentIndex = 0
    /**
     * Time in milliseconds when the current question was shown; `submitAnswer` subtracts it to get
     * the time spent.
     */
    private var startTime = 0L

    private var isAnswered = false
    /**
     * Built from the end response and passed on to the result screen; it stays null if ending the
     * test never succeeded.
     */
    private var sentencePointEvent: RxEvents.SentencePointEvent? = null
    private var loadingDialog: LoadingXhrDialog?=null
    private var recordId="";
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Filled from the start response and handed to the adapter, which shares this same list, so
     * answers written here show after `notifyItemChanged`.
     */
    private var questionList =ArrayList<WordReviewStarDetailListResp>()
    /**
     * Lazy, so the ViewModel is first created in `initializeViews`, once the activity exists.
     */
    private val viewModel:WordReviewViewModel by lazy { createViewModel(this)}
    override fun getDataBindingLayoutId(): Int = R.layout.activity_wr_word_test


    override fun initData(savedInstanceState: Bundle?) {
        courseInfo = intent.getSerializableExtra("courseInfoParmas") as CourseInfoParmas?
        recordId=intent.getStringExtra("recordId")?:""

    }

    override fun initializeViews() {
        // The first question's time is counted from here, so it includes the wait for the start
        // response.
        startTime = System.currentTimeMillis()
        showLoading()
        val params = SatrtWordReviewReq().apply {
            miniClassCourseId=courseInfo?.miniClassCourseId ?: ""
            textbookWordExerciseId=courseInfo?.eventId ?: ""
            exerciseType= WordReviewModeTypeEnum.TEST_MODE.type
            typeList=EnCacheManager.getInstance().typeList

        }
        // The record id is set only when one was passed in; otherwise the request keeps its
        // default.
        if (recordId.isNotEmpty()){
            params.recordId=recordId
        }
        viewModel.requestStart(params)
        observeViewModel()

    }

    override fun setViewListeners() {
        // The back arrow calls `showExitDialog` directly; only the submit button is wired to
        // `singleClickListener`.
        mDataBinding.mProgressTitleBar.ivBack?.setOnClickListener {
            showExitDialog()
        }
        mDataBinding.btnSubmit.setOnClickListener(singleClickListener)
    }


    private val singleClickListener = object : OnSingleClickListener() {
        override fun onSingleClick(v: View?) {
            when (v?.id) {
                R.id.iv_back -> showExitDialog()
                R.id.btn_submit -> submitAnswer()
            }
        }

    }

    /**
     * System back also goes through the exit check, and `super` is not called, so the screen
     * closes only through `finish`.
     */
    override fun onBackPressed() {
        showExitDialog()
    }



    private fun showExitDialog() {
        // Once `currentIndex` reaches 5, leaving needs no confirmation; with 10 questions, back on
        // the sixth question (index 5) closes at once.
        if (currentIndex >= 5) {
            finish()
            return
        }
        val wrTipConfirmDialog = WrTipConfirmDialog(
            "测试还未全部完成",
            "是否退出",
            "取消",
            "确认"
        )
        wrTipConfirmDialog.setOnClickListener(object :
            WrTipConfirmDialog.OnClickListener {
            override fun onCancel() {
            }

            override fun onConfirm() {
                finish()
            }
        })
        wrTipConfirmDialog.show(supportFragmentManager, "WrTipConfirmDialog3")

    }


    override fun onDestroy() {
        super.onDestroy()
        // Drops any callbacks still queued on `handler`, so none run after the activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * The bar shows finished/total: with 10 questions it starts at 0/10, and after the final
     * submit `isLastComplete` gives 9 + 1 = 10/10.
     */
    private fun updateProgress(isLastComplete: Boolean = false) {
        if (isLastComplete){
            mDataBinding.mProgressTitleBar.setData(currentIndex + 1, questionList.size)
        }else{
            mDataBinding.mProgressTitleBar.setData(currentIndex, questionList.size)
        }

    }

    /**
     * Hides submit until a new option is picked; past the last index it navigates only when
     * `isLast` is true, which only the end-response observer passes.
     */
    private fun showNextQuestion(isLast: Boolean = false) {
        setSubmitVisible(false)
        // With 10 questions this advances while `currentIndex` is 0 through 8.
        if (currentIndex < questionList.size - 1) {
            currentIndex++
            mDataBinding.viewPager.setCurrentItem(currentIndex, true)
            startTime = System.currentTimeMillis()
            isAnswered = false
            updateProgress()
        } else {
            if (isLast){
                navigateToResult()
            }
        }
    }


    private fun submitAnswer() {
        // The button only appears after `recordAnswer`, so a question at `currentIndex` exists
        // here.
        val item = questionList[currentIndex]
        val spentTime = System.currentTimeMillis() - startTime
        // For select questions, `answer` holds the chosen option's wordId, and the answer is
        // correct when it equals the question's wordId.
        if (item.type == QuestionTypeEnum.SELECT.type){
            val answer = item.answer
            val type = if (answer == item.wordId) {
                AnswerStatusTypeEnum.CORRECT.type
            } else {
                AnswerStatusTypeEnum.ERROR.type
            }
            // The status is set locally before the request; if the request fails, pressing submit
            // again recomputes it.
            item.answerStatus = type
            val submitMeaningPracticeReq = SubmitMeaningPracticeReq(
                item.detailId,
                reviewStart?.recordId ?: "",
                answer ?: "",
                type,
                spentTime.millisecondsToSeconds().toInt()
            )
            viewModel.requestSubmit(submitMeaningPracticeReq)
        }else{
            val answer = item.answer
            // For judge questions, the shown meaning belongs to `judgeMeaningWord`. If it is the
            // question's own word, the right reply is CORRECT_OPTION; if not, ERROR_OPTION is
            // right. For example, when another word's meaning is shown and the user picks
            // ERROR_OPTION, the answer is CORRECT.
            val type = if (item.wordId == item.judgeMeaningWord.wordId) {
                 if (answer == JUDGEOptionTypeEnum.CORRECT_OPTION.type) {
                    AnswerStatusTypeEnum.CORRECT.type
                } else {
                    AnswerStatusTypeEnum.ERROR.type
                }

            } else {
                if (answer == JUDGEOptionTypeEnum.ERROR_OPTION.type) {
                    AnswerStatusTypeEnum.CORRECT.type
                } else {
                    AnswerStatusTypeEnum.ERROR.type
                }

            }
            item.answer=answer
            item.answerStatus = type
            val submitMeaningPracticeReq = SubmitMeaningPracticeReq(
                item.detailId,
                reviewStart?.recordId ?: "",
                answer ?: "",
                type,
                spentTime.millisecondsToSeconds().toInt()
            )
            viewModel.requestSubmit(submitMeaningPracticeReq)
        }




    }
    /**
     * Dismisses only a dialog that exists and is showing, so it is harmless before `showLoading`
     * has run.
     */
    private fun dismissLoading() {
        loadingDialog?.apply {
            if (isShowing){
                dismiss()
            }
        }
    }

    private fun observeViewModel() {
        // Each LiveData value is a pair: `first` is the response, or null on failure, and `second`
        // is a message.
        viewModel.requestStartLiveData.observe(this) {
            dismissLoading()
            val first = it.first
            if (first != null) {
                reviewStart=first
                questionList.addAll(first.detailList)
                // Every question starts out not completed with an empty answer, whatever the
                // server sent.
                questionList.forEach { item ->
                    item.answerStatus=AnswerStatusTypeEnum.NO_COMPLETE.type
                    item.answer=""
                }
                updateProgress()
                adapter = WrWordTestVpAdapter(
                    this,
                    questionList,
                    courseInfo?.eventId ?: ""
                )
                mDataBinding.viewPager.adapter=adapter
                // A ViewPager2 keeps its RecyclerView as child 0. Turning off its item animator
                // stops `notifyItemChanged` in `recordAnswer` from animating the page.
                val childAt = mDataBinding.viewPager.getChildAt(0) as RecyclerView
                childAt.itemAnimator = null
                // Swiping is off, so pages change only through `showNextQuestion`.
                mDataBinding.viewPager.isUserInputEnabled = false
                adapter?.setOnClickOptionListener { type, position, optionData, judgeAnswer ->
                    recordAnswer(first, type, position, optionData, judgeAnswer)
                }
            }else{
                if (it.second.isNotEmpty()){
                    showToast(it.second)
                }else{
                    showToast("开始练习失败")
                }

            }
        }
        viewModel.requestSubmitLiveData.observe(this) {
            if (it.first != null){
               // After the last question the pager does not advance. Instead it shows loading,
               // ends the session and fills the bar; navigation waits for the end response.
               if (currentIndex == questionList.size-1){
                   showLoading()
                   viewModel.endMeaningPractice(reviewStart?.recordId?: "")
                   updateProgress(true)
               }else{
                   showNextQuestion()
               }

            }else{
                // On failure the index stays and the submit button stays visible, so the same
                // answer can be sent again.
                if (it.second.isNotEmpty()){
                    showToast(it.second)
                }else{
                    showToast("提交失败，请重新提交")
                }
            }
        }
        viewModel.requestEndLiveData.observe(this) {
            dismissLoading()
            // Despite its name, this holds the end response.
            val second = it.first
            if (second != null) {
                sentencePointEvent = RxEvents.SentencePointEvent(
                    second.point, second.totalPoint,
                    second.pointStatus, second.errMsg, second.errCode, second.originalStatus,
                    second.continuousDays, second.continuousPointStatus
                )
                // `currentIndex` is already at the last index, so this takes the else branch and
                // navigates.
                showNextQuestion(true)
            }else{

                if (it.second.isNotEmpty()){
                    showToast(it.second)
                }else{
                    showToast("结束测试失败")
                }
            }


        }
    }

    private fun navigateToResult() {
        // The record id is read from the start response's value, the same source as `reviewStart`.
        EnNavigationUtil.navigateToWrMeaningTestResultActivity(this, courseInfo, viewModel.requestStartLiveData.value?.first?.recordId?: "",
            WordReviewModeTypeEnum.TEST_MODE.type
            , sentencePointEvent)
        // Finishing means back from the result screen does not return to this test.
        finish()
    }


    /**
     * Stores the chosen option as the answer of the question at [position] and shows the submit button.
     */
    private fun recordAnswer(
        wordReviewStarResp: WordReviewStarResp?,
        type: String,
        position: Int,
        optionData: WordReviewListResp?,
        judgeAnswer: String
    ) {
        setSubmitVisible(true)
        // `position` comes from the adapter callback; `notifyItemChanged` rebinds that page so it
        // shows the selection.
        val item = questionList[position]
         if (type == QuestionTypeEnum.SELECT.type){
              // A null option stores an empty string as the answer.
              item.answer=optionData?.wordId ?: ""
              adapter?.notifyItemChanged(position)
         }else{
             item.answer=judgeAnswer
             adapter?.notifyItemChanged(position)
         }


    }
    private fun createViewModel(activity: WrWordTestActivity): WordReviewViewModel {
        // The ViewModel is scoped to this activity, so the same instance serves all three
        // observers.
        return ViewModelProviders.of(activity).get(WordReviewViewModel::class.java)

    }
    private fun setSubmitVisible(isShow: Boolean) {
        if (isShow) {
            mDataBinding.btnSubmit.visible()
        } else {
            mDataBinding.btnSubmit.gone()
        }
    }
    /**
     * A single dialog instance is created once and reused for both the start and the end loads.
     */
    private fun showLoading() {
        if (loadingDialog !=null){
            loadingDialog?.show()
        }else{
            loadingDialog = LoadingXhrDialog(this)
            loadingDialog?.show()
        }

    }



    /**
     * These overrides are layout flags returned to CommonDataBindingActivity.
     */
    override fun isFullScreen() = true

    override fun isContentFillStatusbar(): Boolean {
        return true
    }

    override fun isCutoutEnable(): Boolean {
        return true
    }

    override fun getStatisticTag() = "WrWordTestActivity"

}
