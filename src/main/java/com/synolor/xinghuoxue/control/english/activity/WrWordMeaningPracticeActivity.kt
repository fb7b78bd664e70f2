/*
 * Runs a meaning practice as a fixed sequence. requestStart loads the questions into questionList;
 * a tap on an option stores an answer through recordAnswer; submitAnswer marks it and sends it;
 * the submit observer reveals the next arrow; showNextQuestion either advances or ends the
 * practice. currentIndex is the pointer all of these share, and each item's answerStatus acts as a
 * lock: once it leaves NO_COMPLETE, taps on that page are ignored. startTime restarts on each
 * question, so every submission reports seconds spent on that question alone. Failed submit and
 * end requests restore what is needed to try again.
 */
package com.synolor.xinghuoxue.control.english.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.synolor.common.basenew.activity.CommonDataBindingActivity
import com.synolor.common.network.bean.gf.CourseInfoParmas
import com.synolor.common.network.bean.response.gf.AnswerStatusTypeEnum
import com.synolor.common.network.bean.response.gf.JUDGEOptionTypeEnum
import com.synolor.common.network.bean.response.gf.QuestionTypeEnum
import com.synolor.common.network.bean.response.gf.SatrtWordReviewReq
import com.synolor.common.network.bean.response.gf.SubmitMeaningPracticeReq
import com.synolor.common.network.bean.response.gf.WordReviewModeTypeEnum
import com.synolor.common.network.bean.response.gf.WordReviewStarDetailListResp
import com.synolor.common.network.bean.response.gf.WordReviewStarResp
import com.synolor.common.util.ext.gone
import com.synolor.common.util.ext.visible
import com.synolor.framework.widget.OnSingleClickListener
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.english.adapter.WrWordMeaningPracticeVpAdapter
import com.synolor.xinghuoxue.control.english.dialog.WrTipConfirmDialog
import com.synolor.xinghuoxue.control.english.util.EnNavigationUtil
import com.synolor.xinghuoxue.control.english.util.millisecondsToSeconds
import com.synolor.xinghuoxue.control.english.viewModel.WordReviewViewModel
import com.synolor.xinghuoxue.databinding.ActivityWrMeaningPracticeBinding

/**
 * 词义练习: one question a page (pick the meaning, or judge whether the meaning shown is the word's).
 * A picked answer is submitted, marked right or wrong on the page, and the next arrow moves on;
 * after the last question the practice is ended and its result page opens.
 */
class WrWordMeaningPracticeActivity : CommonDataBindingActivity<ActivityWrMeaningPracticeBinding>() {

    companion object {
        fun start(context: Context, courseInfoParmas: CourseInfoParmas?) {
            context.startActivity(Intent(context, WrWordMeaningPracticeActivity::class.java).apply {
                putExtra("courseInfoParmas", courseInfoParmas)
            })
        }
    }

    private var courseInfo: CourseInfoParmas? = null
    private var reviewStart: WordReviewStarResp? = null
    private val questionList = ArrayList<WordReviewStarDetailListResp>()
    private var adapter: WrWordMeaningPracticeVpAdapter? = null
    /**
     * Only showNextQuestion moves it, and only forward.
     */
    private var currentIndex = 0
    /**
     * Set when questions load and on each advance.
     */
    private var startTime = 0L

    private val viewModel by lazy { ViewModelProviders.of(this).get(WordReviewViewModel::class.java) }

    override fun getDataBindingLayoutId(): Int = R.layout.activity_wr_meaning_practice

    override fun getStatisticTag(): String = "WrWordMeaningPracticeActivity"

    override fun isFullScreen(): Boolean = true

    override fun isContentFillStatusbar(): Boolean = true

    override fun isCutoutEnable(): Boolean = true

    override fun initData(savedInstanceState: Bundle?) {
        courseInfo = intent.getSerializableExtra("courseInfoParmas") as CourseInfoParmas?
    }

    override fun initializeViews() {
        // Submit appears only after a pick and the next arrow only after a successful submit, so
        // both start hidden.
        mDataBinding.btnSubmit.gone()
        mDataBinding.nextView.gone()
        mDataBinding.mSVGAImageViewResult.gone()
        observeViewModel()
        showXhrLoading()
        // Without courseInfo the course and event ids are sent as empty strings.
        viewModel.requestStart(
            SatrtWordReviewReq(
                courseInfo?.miniClassCourseId ?: "",
                courseInfo?.eventId ?: "",
                WordReviewModeTypeEnum.MEANING_MODE.type
            )
        )
    }

    override fun setViewListeners() {
        mDataBinding.mProgressTitleBar.ivBack?.setOnClickListener { showExitDialog() }
        mDataBinding.btnSubmit.setOnClickListener(clickListener)
        mDataBinding.nextView.setOnClickListener(clickListener)
    }

    private val clickListener = object : OnSingleClickListener() {
        override fun onSingleClick(v: View?) {
            when (v) {
                mDataBinding.btnSubmit -> submitAnswer()
                mDataBinding.nextView -> showNextQuestion()
            }
        }
    }

    /**
     * The back key goes through the same confirmation as the title bar's back arrow.
     */
    override fun onBackPressed() {
        showExitDialog()
    }

    private fun showExitDialog() {
        val dialog = WrTipConfirmDialog("练习还未全部完成", "是否退出", "取消", "确认")
        dialog.setOnClickListener(object : WrTipConfirmDialog.OnClickListener {
            override fun onCancel() {
            }

            // Confirming only finishes the screen; endMeaningPractice is not called, so no result
            // page opens.
            override fun onConfirm() {
                finish()
            }
        })
        dialog.show(supportFragmentManager, "WrTipConfirmDialog")
    }

    private fun observeViewModel() {
        viewModel.requestStartLiveData.observe(this) { pair ->
            hideXhrLoading()
            val start = pair?.first
            if (start == null) {
                // A null or empty message falls back to a fixed text; on failure no pages are set
                // up.
                showToast(pair?.second?.takeIf { it.isNotEmpty() } ?: "开始练习失败")
                return@observe
            }
            reviewStart = start
            questionList.clear()
            questionList.addAll(start.detailList)
            // Each question is reset to unanswered with an empty answer, whatever the response
            // carried, so recordAnswer accepts picks on all of them.
            questionList.forEach {
                it.answerStatus = AnswerStatusTypeEnum.NO_COMPLETE.type
                it.answer = ""
            }
            currentIndex = 0
            startTime = System.currentTimeMillis()
            adapter = WrWordMeaningPracticeVpAdapter(this, questionList)
            // ViewPager2 keeps its pages in a RecyclerView at child 0; the next line removes its
            // item animator, so notifyItemChanged redraws a page without the change animation.
            mDataBinding.viewPager.adapter = adapter
            (mDataBinding.viewPager.getChildAt(0) as? RecyclerView)?.itemAnimator = null
            // Pages only move through the next arrow, after the answer is submitted.
            mDataBinding.viewPager.isUserInputEnabled = false
            // Each tap reports the question type, the page position, the chosen word and the judge
            // value; recordAnswer keeps the one the type needs.
            adapter?.setOnClickOptionListener { type, position, word, judge ->
                recordAnswer(type, position, word?.wordId, judge)
            }
            // Progress counts submitted questions: 0 of n at start, currentIndex + 1 after each
            // successful submit.
            mDataBinding.mProgressTitleBar.setData(0, questionList.size)
        }
        viewModel.requestSubmitLiveData.observe(this) { pair ->
            if (pair?.first == null) {
                // The answer is kept unmarked so that it can be submitted again.
                questionList.getOrNull(currentIndex)?.answerStatus = AnswerStatusTypeEnum.NO_COMPLETE.type
                showToast(pair?.second?.takeIf { it.isNotEmpty() } ?: "提交失败，请重新提交")
                return@observe
            }
            // The page redraws with the status submitAnswer set, showing right or wrong.
            adapter?.notifyItemChanged(currentIndex)
            // On the third of ten questions the index is 2, so progress shows 3 of 10.
            mDataBinding.mProgressTitleBar.setData(currentIndex + 1, questionList.size)
            mDataBinding.btnSubmit.gone()
            mDataBinding.nextView.visible()
            mDataBinding.nextView.setAnimation(R.raw.lottie_word_review_next)
            mDataBinding.nextView.playAnimation()
        }
        viewModel.requestEndLiveData.observe(this) { pair ->
            hideXhrLoading()
            if (pair?.first == null) {
                showToast(pair?.second?.takeIf { it.isNotEmpty() } ?: "结束练习失败")
                // Showing the arrow again lets another tap retry the end request.
                mDataBinding.nextView.visible()
                return@observe
            }
            // The result screen finds the practice by the record id from the start response, in
            // meaning mode.
            EnNavigationUtil.navigateToWrMeaningTestResultActivity(
                this, courseInfo, reviewStart?.recordId ?: "", WordReviewModeTypeEnum.MEANING_MODE.type
            )
            finish()
        }
    }

    /** Keeps the answer picked on the page at [position] until it is submitted. */
    private fun recordAnswer(type: String?, position: Int, wordId: String?, judge: String?) {
        val item = questionList.getOrNull(position) ?: return
        // submitAnswer sets the status before its request returns, so a page also stops taking
        // picks while its submission is pending.
        if (item.answerStatus != AnswerStatusTypeEnum.NO_COMPLETE.type) return
        // A select question keeps the chosen word's id, any other keeps the judge value; a missing
        // value stores "", which submitAnswer treats as no answer.
        item.answer = if (type == QuestionTypeEnum.SELECT.type) wordId ?: "" else judge ?: ""
        adapter?.notifyItemChanged(position)
        // A later pick on the same page replaces the earlier answer until it is submitted.
        mDataBinding.btnSubmit.visible()
    }

    /**
     * A pick is right when it is the question's word; a judgement is right when it says "correct"
     * for the word's own meaning and "error" for another word's.
     */
    private fun submitAnswer() {
        val item = questionList.getOrNull(currentIndex) ?: return
        val answer = item.answer ?: ""
        // Nothing is sent until an answer was picked.
        if (answer.isEmpty()) return
        val correct = if (item.type == QuestionTypeEnum.SELECT.type) {
            answer == item.wordId
        } else if (item.wordId == item.judgeMeaningWord.wordId) {
            answer == JUDGEOptionTypeEnum.CORRECT_OPTION.type
        } else {
            answer == JUDGEOptionTypeEnum.ERROR_OPTION.type
        }
        val status = if (correct) AnswerStatusTypeEnum.CORRECT.type else AnswerStatusTypeEnum.ERROR.type
        // Set before the request so the page locks at once; the submit observer puts it back to
        // NO_COMPLETE if the request fails.
        item.answerStatus = status
        // Time since this question appeared, converted to seconds and then to Int.
        val spent = (System.currentTimeMillis() - startTime).millisecondsToSeconds().toInt()
        viewModel.requestSubmit(
            SubmitMeaningPracticeReq(item.detailId, reviewStart?.recordId ?: "", answer, status, spent)
        )
    }

    private fun showNextQuestion() {
        mDataBinding.nextView.gone()
        // With ten questions, indices 0 to 8 advance; a tap on index 9 ends the practice.
        if (currentIndex < questionList.size - 1) {
            currentIndex++
            startTime = System.currentTimeMillis()
            mDataBinding.viewPager.setCurrentItem(currentIndex, true)
        } else {
            showXhrLoading()
            // Loading covers the end request; its observer hides it and either opens the result or
            // shows the arrow again.
            viewModel.endMeaningPractice(reviewStart?.recordId ?: "")
        }
    }
}
