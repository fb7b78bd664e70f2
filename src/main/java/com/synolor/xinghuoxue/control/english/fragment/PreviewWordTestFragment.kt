/*
 * Runs one question of a word preview test for the word at index `position` in the list it gets
 * from the host `PreviewWordTestActivity`. The student first records themselves reading the word
 * through `OralEvaluationUtils`. A successful upload stores `mSubmitParas` and shows Continue.
 * `showNextLayout` then builds either a four-option choice question (four or more words) or a
 * true/false question (fewer words). Submitting writes the verdict into `mSubmitParas`, posts it,
 * and tells the activity the result; on the last word it also stops the test and opens the result
 * screen. The flags `isPlaying`, `isRecording` and `pendingStartAfterStop` keep the media player
 * and the recorder from running at the same time.
 */
package com.synolor.xinghuoxue.control.english.fragment

import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.content.ContextCompat
import com.ft.sdk.FTAutoTrack
import com.ft.sdk.garble.utils.TrackLog
import com.synolor.common.basenew.fragment.BaseDataBindingFragment
import com.synolor.common.network.bean.gf.SubmitTextFollowReadInfoReq
import com.synolor.common.network.bean.gf.SubmitWordFollowReadInfoReq
import com.synolor.common.network.bean.response.gf.AnswerStatusTypeEnum
import com.synolor.common.network.bean.response.gf.JUDGEOptionTypeEnum
import com.synolor.common.network.bean.response.gf.OralEvaluationTyepEnum
import com.synolor.common.network.bean.response.gf.PreviewWordTestDetailListBean
import com.synolor.common.network.bean.response.gf.PreviewWordTestResp
import com.synolor.common.network.bean.response.gf.WordReviewListResp
import com.synolor.common.network.retrofit.BaseGfSubscriber
import com.synolor.common.network.retrofit.KRetrofitGf
import com.synolor.common.player.MediaPlayerProxy
import com.synolor.common.util.FileUrlUtils
import com.synolor.common.util.XToast
import com.synolor.common.util.ext.gone
import com.synolor.common.util.ext.visible
import com.synolor.common.widget.LoadingXhrDialog
import com.synolor.framework.base.view.fragment.BaseFragment
import com.synolor.framework.util.AnimationUtil
import com.synolor.framework.widget.OnSingleClickListener
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.english.activity.PreviewWordTestActivity
import com.synolor.xinghuoxue.control.english.util.EnNavigationUtil
import com.synolor.xinghuoxue.control.english.util.OnOralEvaluationCallBack
import com.synolor.xinghuoxue.control.english.util.OralEvaluationUtils
import com.synolor.xinghuoxue.control.english.widget.ReadRecordView
import com.synolor.xinghuoxue.databinding.FragmentPreviewWordTestBinding
import java.io.File

/**
 * The host must be a `PreviewWordTestActivity`, because `initData` casts `activity` to it and both
 * the word list and the stop parameters come from it.
 */
class PreviewWordTestFragment : BaseDataBindingFragment<FragmentPreviewWordTestBinding>() {
    /**
     * Set true by the evaluation's `onStartRecord` and cleared on stop, upload or failure; while
     * it is true, `togglePlayback` ignores taps.
     */
    private var isRecording = false
    /**
     * Mirrors the player callbacks; `startRecord` reads it to decide whether recording must wait
     * until playback has stopped.
     */
    private var isPlaying = false
    /**
     * Set when recording is asked for during playback; `onStopped` uses it to start evaluation
     * once, and `onDestroy` clears it.
     */
    private var pendingStartAfterStop = false
    private var mediaPlayer: MediaPlayerProxy? = null
    private var miniClassCourseId = ""
    private var textbookWordExerciseId = ""
    private var textbookPreviewId = ""
    /**
     * Every word of the test, copied from the activity; `position` picks the word this fragment
     * asks about.
     */
    private var detailList = mutableListOf<PreviewWordTestDetailListBean>()
    private var previewResp: PreviewWordTestResp? = null
    /**
     * Zero-based index into `detailList`; the question is the last one when it equals
     * `detailList.size - 1`.
     */
    private var position: Int = 0
    private lateinit var previewActivity: PreviewWordTestActivity
    /**
     * The four choice options in display order; entries 0 to 3 back `optionA` to `optionD`, so the
     * option handlers index it directly.
     */
    private var wordReviewList = mutableListOf<WordReviewListResp>()
    /**
     * The upload result of the student's recording. Both submission and playback act only when it
     * is non-null, so neither works before a recording has uploaded.
     */
    private var mSubmitParas: SubmitWordFollowReadInfoReq? = null
    /**
     * The word drawn at random for the true/false card; the right answer depends on whether it is
     * the current word.
     */
    private var mJudgeWord: PreviewWordTestDetailListBean? = null
    private val mHandler = Handler(Looper.getMainLooper())
    private var isStop = false
    /**
     * Set once the last answer is accepted; it blocks option changes and turns a submit tap into a
     * retry of the stop request.
     */
    private var isFinish = false
    private var mLoadingDialog: LoadingXhrDialog? = null
    /**
     * Starts at -1 until `playRecord` sets `MY_PRONOUNCE_PLAY`; the player listener updates the
     * record play view only in that mode.
     */
    private var playMode = -1
    override fun getDataBindingLayoutId(): Int {
        return com.synolor.xinghuoxue.R.layout.fragment_preview_word_test
    }

    override fun getStatisticTag(): String {
        return "PreviewWordTestFragment"
    }

    /**
     * Reads the arguments written by `newInstance`, fills `detailList` from the activity's data
     * pair and creates the player.
     */
    override fun initData() {
        arguments?.apply {
            miniClassCourseId = getString("miniClassCourseId") ?: ""
            textbookWordExerciseId = getString("textbookWordExerciseId") ?: ""
            textbookPreviewId = getString("textbookPreviewId") ?: ""
            position = getInt("position")
        }
        previewActivity = (activity as PreviewWordTestActivity)
        previewResp = previewActivity.getPreviewWordTestData().first as PreviewWordTestResp?
        (previewActivity.getPreviewWordTestData().second as List<PreviewWordTestDetailListBean>?)?.forEach {
            detailList.add(it)
            if (position <= detailList.size - 1) {
                mDataBinding.mTvCard.text = detailList[position].word.name
                mDataBinding.tvPracticeWord.text = detailList[position].word.name
                mDataBinding.tvJudgeWord?.text = detailList[position].word.name
                // Each question starts on the recording layout, with the choice layout and the
                // practice label hidden.
                mDataBinding.mClRecordLayout.visible()
                mDataBinding.mClTestSelectLayout.gone()
                mDataBinding.tvPracticeWord.gone()
            }
        }
        // Created here and released in `onDestroy`; the listener is attached before any playback
        // can start.
        mediaPlayer = MediaPlayerProxy.newInstance()
        mediaPlayer?.setListener(mPlayerListener)
    }

    override fun initListener() {
        mDataBinding.mBtnContinue.setOnClickListener(clickListener)
        mDataBinding.btnSubmit.setOnClickListener(clickListener)
        mDataBinding.mIvToResult.setOnClickListener(clickListener)
        mDataBinding.optionA.setOnCheckedListener { onOptionASelected() }
        mDataBinding.optionB.setOnCheckedListener { onOptionBSelected() }
        mDataBinding.optionC.setOnCheckedListener { onOptionCSelected() }
        mDataBinding.optionD.setOnCheckedListener { onOptionDSelected() }
        mDataBinding.tvOptionCorrect?.setOnClickListener { onCorrectOptionClick(it) }
        mDataBinding.tvOptionError?.setOnClickListener { onErrorOptionClick(it) }
        mDataBinding.mReadRecordView.setOnReadRecordViewListener(mReadRecordViewListener)
        mDataBinding.mClPlayRecord.setOnPlayListener { onPlayRecordClick() }
    }

    /**
     * `detailId` of the chosen option, compared with the current word's `detailId` when scoring.
     */
    private var selectDetailId = ""
    /**
     * The type of `CORRECT_OPTION` or `ERROR_OPTION`. While it is still empty, the true/false
     * branch of the scoring yields ERROR whichever word was drawn.
     */
    private var selectJudgeTestOption = ""
    /**
     * Continue moves from recording to the question. The submit button and the result arrow both
     * submit; the arrow is shown only on the last word.
     */
    private val clickListener = object : OnSingleClickListener() {
        override fun onSingleClick(v: View?) {
            when (v?.id) {
                com.synolor.xinghuoxue.R.id.mBtnContinue -> {
                    showNextLayout()
                }

                com.synolor.xinghuoxue.R.id.btn_submit, R.id.mIvToResult -> {
                    submitPreviewWordTest()
                }
            }
        }
    }
    /**
     * Highlights the chosen button, shows the submit control (the result arrow on the last word)
     * and records the choice; it is ignored after the test is finished.
     */
    private fun onCorrectOptionClick(v: View) {
        if (isFinish) return
        FTAutoTrack.trackViewOnClick(v)
        mDataBinding.tvOptionCorrect?.setBackgroundResource(com.synolor.xinghuoxue.R.drawable.shape_xuanzeti_selected)
        mDataBinding.tvOptionError?.setBackgroundResource(com.synolor.xinghuoxue.R.drawable.shape_white_30)
        if (position == detailList.size - 1) {
            mDataBinding.mIvToResult.visible()
        } else {
            mDataBinding.btnSubmit.visible()
        }
        selectJudgeTestOption = JUDGEOptionTypeEnum.CORRECT_OPTION.type

    }

    private fun onErrorOptionClick(v: View) {
        if (isFinish) return
        FTAutoTrack.trackViewOnClick(v)
        mDataBinding.tvOptionCorrect?.setBackgroundResource(com.synolor.xinghuoxue.R.drawable.shape_white_30)
        mDataBinding.tvOptionError?.setBackgroundResource(com.synolor.xinghuoxue.R.drawable.shape_xuanzeti_selected)
        if (position == detailList.size - 1) {
            mDataBinding.mIvToResult.visible()
        } else {
            mDataBinding.btnSubmit.visible()
        }
        selectJudgeTestOption = JUDGEOptionTypeEnum.ERROR_OPTION.type

    }

    /**
     * Refreshes all four options so only one stays selected. It depends on `showNextLayout` having
     * filled four entries in `wordReviewList`; the B, C and D handlers follow the same pattern
     * with indexes 1 to 3.
     */
    private fun onOptionASelected() {
        if (isFinish) return
        mDataBinding.optionA.refreshOption(true)
        mDataBinding.optionB.refreshOption(false)
        mDataBinding.optionC.refreshOption(false)
        mDataBinding.optionD.refreshOption(false)
        selectDetailId = wordReviewList[0].detailId
        if (position == detailList.size - 1) {
            mDataBinding.mIvToResult.visible()
        } else {
            mDataBinding.btnSubmit.visible()
        }
    }

    private fun onOptionBSelected() {
        if (isFinish) return
        mDataBinding.optionA.refreshOption(false)
        mDataBinding.optionB.refreshOption(true)
        mDataBinding.optionC.refreshOption(false)
        mDataBinding.optionD.refreshOption(false)
        selectDetailId = wordReviewList[1].detailId
        if (position == detailList.size - 1) {
            mDataBinding.mIvToResult.visible()
        } else {
            mDataBinding.btnSubmit.visible()
        }
    }

    private fun onOptionCSelected() {
        if (isFinish) return
        mDataBinding.optionA.refreshOption(false)
        mDataBinding.optionB.refreshOption(false)
        mDataBinding.optionC.refreshOption(true)
        mDataBinding.optionD.refreshOption(false)
        selectDetailId = wordReviewList[2].detailId
        if (position == detailList.size - 1) {
            mDataBinding.mIvToResult.visible()
        } else {
            mDataBinding.btnSubmit.visible()
        }
    }

    private fun onOptionDSelected() {
        if (isFinish) return
        mDataBinding.optionA.refreshOption(false)
        mDataBinding.optionB.refreshOption(false)
        mDataBinding.optionC.refreshOption(false)
        mDataBinding.optionD.refreshOption(true)
        selectDetailId = wordReviewList[3].detailId
        if (position == detailList.size - 1) {
            mDataBinding.mIvToResult.visible()
        } else {
            mDataBinding.btnSubmit.visible()
        }
    }

    private fun onPlayRecordClick() {
        togglePlayback()
    }
    /**
     * Plays the uploaded recording of the student. The current milliseconds are appended as `t`,
     * so each play requests a distinct URL.
     */
    private fun playRecord() {
        mSubmitParas?.apply {
            if (audioUrl.isNullOrEmpty()) {
                XToast.show(mContext, "播放地址为空", null)
            } else {
                playMode = MY_PRONOUNCE_PLAY
                mediaPlayer?.playUrl(FileUrlUtils.getFileUrl("$audioUrl?t=${System.currentTimeMillis()}"))
            }
        }
    }

    // 录音控制相关方法
    fun handlePrepare() {
        val context = this.context
        if (context != null && ContextCompat.checkSelfPermission(context, "android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED) {
            afterPermissionGranted()
        } else {
            requestRecordPermission()
        }
    }

    private fun requestRecordPermission() {
        // Request code 2001 identifies this request in the base fragment's permission handling.
        getPermissions(listOf("android.permission.RECORD_AUDIO"), 2001, object : BaseFragment.PermissionResultListener {
            override fun onSuccess(grantedPermissions: List<String>) {
            }

            override fun onFailed(grantedPermissions: List<String>, deniedPermissions: List<String>) {
            }
        })
    }

    private fun afterPermissionGranted() {
        TrackLog.e("wrread","WrWordReadActivity afterHasPermission: ")
        mDataBinding.mReadRecordView.refreshstartRecordUI()
    }

    /**
     * Ignored while recording. If something is playing it is stopped, and playback restarts with
     * the student's recording only when the stopped audio was the standard pronunciation, so a tap
     * during the student's own playback just stops it. When idle, the tap plays the student's
     * recording.
     */
    private fun togglePlayback() {
        if (isRecording) return
        if (isPlaying) {
            mediaPlayer?.stop()
            if (playMode == STANDARD_PRONOUNCE_PLAY) {
                playRecord()
            }
        } else {
            playRecord()
        }
    }
    /**
     * Slides the recording layout out and picks the question type by list size: four or more words
     * give the choice question, fewer give the true/false card.
     */
    private fun showNextLayout() {
        AnimationUtil.slideOutLeft(context, mDataBinding.mClRecordLayout)
        mDataBinding.mBtnContinue.gone()
        if (detailList.size >= 4) {
            //选择题
            AnimationUtil.slideInRight(context, mDataBinding.mClTestSelectLayout)
            mDataBinding.tvPracticeWord.visible()
            //筛选选项
            val options = buildOptions()
            // With four or more words whose `detailId`s differ, `buildOptions` returns exactly
            // four; fewer appear only when entries share the current `detailId`, and the option
            // views are then left unfilled.
            if (options.size < 4) return
            for (option in options) {
                // Each option is copied into a `WordReviewListResp`, which is the type the option
                // views take; missing word fields become empty strings.
                val wordReviewListResp = WordReviewListResp()
                wordReviewListResp.detailId = option.detailId
                wordReviewListResp.wordId = option.word?.wordId ?: ""
                wordReviewListResp.name = option.word?.name ?: ""
                wordReviewListResp.phonetic = option.word?.phonetic ?: ""
                wordReviewListResp.pronunciation = option.word?.pronunciation ?: ""
                wordReviewListResp.imageUrl = option.word?.imageUrl ?: ""
                wordReviewListResp.partOfSpeechList = option.word.partOfSpeechList?.toMutableList()
                wordReviewList.add(wordReviewListResp)
            }
            for (option in wordReviewList) {
            }
            // Each option view gets its own entry, the whole list, its index and `previewResp`.
            mDataBinding.optionA.setData(wordReviewList[0], wordReviewList, 0, "", true, previewResp)
            mDataBinding.optionB.setData(wordReviewList[1], wordReviewList, 1, "", true, previewResp)
            mDataBinding.optionC.setData(wordReviewList[2], wordReviewList, 2, "", true, previewResp)
            mDataBinding.optionD.setData(wordReviewList[3], wordReviewList, 3, "", true, previewResp)

        } else {
            //判断题
            AnimationUtil.slideInRight(context, mDataBinding.mClTestJudgeLayout)
            mDataBinding.tvJudgeWord?.visible()
            // The draw is over all words, the current one included. For example, with three words
            // the current word comes up one time in three, and the right answer is then the
            // correct button; otherwise it is the error button.
            mJudgeWord = detailList.random()
            // The `!!` relies on the assignment on the line above.
            mDataBinding.mMeaningCardView2?.setDataPreviewTest(previewResp,mJudgeWord!!)

        }

    }

    /**
     * The right option is the current entry itself, found by `detailId`. Three others are drawn at
     * random from the rest, and the combined list is shuffled so the right option's slot varies.
     * For example, with six words and position 2, three of the other five are taken, word 2 is
     * added, and the four are shuffled.
     */
    private fun buildOptions(): List<PreviewWordTestDetailListBean> {
        //选择题
        if (detailList.size >= 4) {
            //正确项
            val correct = detailList.firstOrNull { it.detailId == detailList[position].detailId }
            //其他项
            val others = detailList.filter { it.detailId != detailList[position].detailId }.shuffled().take(3)
            // The current entry always matches its own `detailId`, so `correct` is non-null
            // whenever `position` is in range.
            return correct?.let { others + it }?.shuffled() ?: others.shuffled()

        } else {
            // `showNextLayout` calls this only in its four-or-more branch, so this empty result is
            // not reached from there.
            return emptyList()
        }
    }

    /**
     * Passes the three ids and the record id (empty when `previewResp` has none), then finishes
     * the host activity.
     */
    fun navigateToResultActivity() {
        EnNavigationUtil.navigateToPreviewWordTestResultActivity(mContext, miniClassCourseId, textbookWordExerciseId, textbookPreviewId, previewResp?.recordId ?: "")

        previewActivity.finish()
    }

    private fun submitPreviewWordTest() {
        TrackLog.e("wrread" ,"submitPreviewWordTest mSubmitParas: $mSubmitParas")
        // The last answer is already in, so a tap after a failed stop only retries the stop.
        if (isFinish) {
            mDataBinding.mIvToResult.gone()
            showLoading()
            stopPreviewWordTest()
            return
        }
        // Runs only once a recording has uploaded. The verdict is written into the same request
        // object, so one call sends both the recording data and the answer status.
        mSubmitParas?.apply {
            showLoading()
            if (detailList.size >= 4) {
                // Choice question: the answer is right when the selected `detailId` equals the
                // current word's.
                answerStatus = if (selectDetailId == detailList[position].detailId) {
                    AnswerStatusTypeEnum.CORRECT.type
                } else {
                    AnswerStatusTypeEnum.ERROR.type
                }
            } else {
                // True/false question: the card claims that the drawn word is the current one. For
                // example, a matching draw plus the correct button gives CORRECT, and a different
                // draw plus the error button also gives CORRECT.
                val detailId = detailList[position].detailId == mJudgeWord?.detailId
                answerStatus = if (detailId) {
                    if (selectJudgeTestOption == JUDGEOptionTypeEnum.CORRECT_OPTION.type) AnswerStatusTypeEnum.CORRECT.type else AnswerStatusTypeEnum.ERROR.type
                } else {
                    if (selectJudgeTestOption == JUDGEOptionTypeEnum.ERROR_OPTION.type) AnswerStatusTypeEnum.CORRECT.type else AnswerStatusTypeEnum.ERROR.type
                }
            }
            addRxBusSubscription(KRetrofitGf.subscriberGf(KRetrofitGf.instance.gfXiaoHttpsService.wordExerciseApi.submitPreviewWordTestAPI(this), object : BaseGfSubscriber<Boolean>() {
                override fun onNewFailed(errCode: Int, msg: String, data: Boolean?, hasShowToast: Boolean) {
                    dismissLoading()
                    TrackLog.e("wrread" , "OralEvaluationUtils submitWordStudyDetail onNewFailed 提交失败：$msg")
                    // The failure work is posted to the main thread, and the toast is shown only
                    // while the fragment is alive.
                    mHandler.post {
                        dismissLoading()
                        if (isAlive()) {
                            XToast.show(mContext, "提交失败: $msg", null)
                        }
                    }
                }

                // Only a `true` response counts as accepted. `isRight` is worked out by the same
                // rule as `answerStatus` and passed to the activity's `next`. On the last word the
                // test is stopped, both submit controls are hidden, and `isFinish` makes later
                // taps retry only the stop.
                override fun onNewSuccess(data: Boolean?) {
                    dismissLoading()
                    TrackLog.e("wrread" , "OralEvaluationUtils submitWordStudyDetail onNewSuccess 提交成功")
                    if (data == true) {
                        val isRight = if (detailList.size >= 4) {
                            selectDetailId == detailList[position].detailId
                        } else {
                            if (detailList[position].detailId == mJudgeWord?.detailId) {
                                selectJudgeTestOption == JUDGEOptionTypeEnum.CORRECT_OPTION.type
                            } else {
                                selectJudgeTestOption == JUDGEOptionTypeEnum.ERROR_OPTION.type
                            }
                        }
                        previewActivity.next(isRight)
                        if (position == detailList.size - 1) {
                            stopPreviewWordTest()
                            mDataBinding.btnSubmit.gone()
                            mDataBinding.mIvToResult.gone()
                            isFinish = true
                        }
                    }

                }
            }))
        }
    }

    /**
     * Sends the activity's stop parameters. A `true` success marks the test stopped and opens the
     * result screen; a failure shows the result arrow again so the student can retry through
     * `submitPreviewWordTest`.
     */
    private fun stopPreviewWordTest(isShowDialog: Boolean = false) {
        val stopParmas = previewActivity.getStopParmas()

        addRxBusSubscription(KRetrofitGf.subscriberGf(KRetrofitGf.instance.gfXiaoHttpsService.wordExerciseApi.requestStopPreviewWordTestAPI(stopParmas), object : BaseGfSubscriber<Boolean>() {
            override fun onNewFailed(errCode: Int, msg: String, data: Boolean?, hasShowToast: Boolean) {
                TrackLog.e("wrread", "stopPreviewWordTest onNewFailed 结束失败：$msg")
                mHandler.post {
                    dismissLoading()
                    if (isAlive()) {
                        XToast.show(mContext, " 结束失败: $msg", null)
                        // Showing the arrow again is what lets a failed stop be retried, since
                        // `submitPreviewWordTest` hid it before calling.
                        mDataBinding.mIvToResult.visible()
                    }
                }

            }

            override fun onNewSuccess(data: Boolean?) {
                dismissLoading()

                TrackLog.e("wrread", "stopPreviewWordTest  onNewSuccess 结束成功")
                if (data == true) {
                    isStop = true
                    navigateToResultActivity()

                }

            }
        }))
    }

    /**
     * Creates the dialog once with the host activity, then reuses it for every later request.
     */
    private fun showLoading() {
        if (mLoadingDialog != null) {
            mLoadingDialog!!.show()
        } else {
            mLoadingDialog = LoadingXhrDialog(previewActivity)
            mLoadingDialog?.show()
        }
    }

    private fun dismissLoading() {
        mLoadingDialog?.dismiss()
    }

    /**
     * Clearing the pending flag stops a late `onStopped` from starting a recording. The player is
     * stopped before it is released, and the queued handler work is removed so posted UI updates
     * do not run after destroy.
     */
    override fun onDestroy() {
        pendingStartAfterStop = false
        mediaPlayer?.stop()
        mediaPlayer?.release()
        mediaPlayer = null
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * Connects the record view's gestures to permission handling, player coordination and oral
     * evaluation.
     */
    private val mReadRecordViewListener = object : ReadRecordView.OnClickReadRecordViewListener {
        override fun onPrepare() {
            TrackLog.e("wrread","mReadRecordViewListener onPrepare: ")
            handlePrepare()
        }

        override fun onContinue() {
            TrackLog.e("wrread","mReadRecordViewListener onContinue: ")
        }

        override fun startRecord() {
            TrackLog.e("wrread","mReadRecordViewListener startRecord mIsPlaying: $isPlaying")
            if (isPlaying) {
                // If playback is in progress, stop it first, then start recording in onStopped()
                pendingStartAfterStop = true
                mediaPlayer?.stop()
                return
            }
            // When nothing is playing, evaluation starts right away.
            startOralEvaluation()
        }

        // Only ends the evaluation; its results come back through the callbacks set up in
        // `startOralEvaluation`.
        override fun stopRecord() {
            TrackLog.e("wrread","mReadRecordViewListener stopRecord: ")
            mHandler.postDelayed({
                TrackLog.e("wrread","mReadRecordViewListener stopRecord isRecording: $isRecording")
            }, 0)
            OralEvaluationUtils.stopOralEvaluation()
        }
    }

    /**
     * Disables the playback control while recording and starts a `PREVIEW_TEST` evaluation for the
     * current word; null word fields and a null id become empty strings.
     */
    fun startOralEvaluation() {
        mDataBinding.mClPlayRecord.setStatus(false)
        val word = detailList[position].word
        OralEvaluationUtils.startOralEvaluation(
            miniClassCourseId,
            OralEvaluationTyepEnum.PREVIEW_TEST.type,
            word?.name ?: "",
            word?.wordId ?: "",
            detailList[position].detailId ?: "",
            object : OnOralEvaluationCallBack {
                override fun onSuccess(
                    resultPhoneticListJson: String?,
                    objectName: String?,
                    score: Int,
                    pronAccuracy: Int,
                    pronFluency: Int
                ) {
                }

                override fun onStartRecord() {
                    isRecording = true
                    TrackLog.e("wrread","PreviewWordTestFragment OnOralEvaluationCallBack onStartRecord ")
                }

                override fun onStopRecord(file: File?) {
                    isRecording = false
                    TrackLog.e("wrread","PreviewWordTestFragment OnOralEvaluationCallBack onStopRecord ")
                }

                override fun onUploadSuccess( parmas: SubmitTextFollowReadInfoReq?) {

                }

                // Storing the params is what enables both submitting and playing the recording.
                // The UI changes are posted to the main thread; they re-enable playback and show
                // Continue so the student can go on to the question.
                override fun onUploadSuccess( parmas: SubmitWordFollowReadInfoReq?) {
                    isRecording = false
                    TrackLog.e("wrread","PreviewWordTestFragment OnOralEvaluationCallBack onUploadSuccess: $parmas")
                    mSubmitParas = parmas
                    TrackLog.e("wrread","PreviewWordTestFragment OnOralEvaluationCallBack onUploadSuccess2: ${mSubmitParas.toString()}")
                    mHandler.post {
                       dismissLoading()
                        mDataBinding.mClPlayRecord.setStatus(true)
                        mDataBinding.mBtnContinue.visible()
                    }

                }

                // Clears the recording flag and, on the main thread, re-enables playback and shows
                // the message while the fragment is alive.
                override fun onFailed(msg: String?) {
                    TrackLog.e("wrread","PreviewWordTestFragment OnOralEvaluationCallBack onFailed ")
                    isRecording = false
                    mHandler.post {
                        dismissLoading()
                        mDataBinding.mClPlayRecord.setStatus(true)
                        if (isAlive()) {
                            XToast.show(mContext, msg, null)
                        }
                    }
                }
            })
    }
    /**
     * Every callback except `onStarted` and `onPrepared` clears `isPlaying`; the record play view
     * is updated only while `playMode` is `MY_PRONOUNCE_PLAY`.
     */
    private val mPlayerListener = object : MediaPlayerProxy.IMediaPlayerProxyListener {
        override fun onStarted() {
            TrackLog.e("wrread","onStarted 开始播放: ")
            isPlaying = true
            if (playMode == MY_PRONOUNCE_PLAY) {
                mDataBinding.mClPlayRecord.onStartPlay()
            }
        }

        override fun onStopped() {
            TrackLog.e("wrread","onStopped 停止播放: ")
            isPlaying = false
            if (playMode == MY_PRONOUNCE_PLAY) {
                mDataBinding.mClPlayRecord.onStopOrCompletePlay()
            }
            // Completes the deferred request from `startRecord`. The flag is cleared after
            // evaluation starts, so the request is carried out once per stop.
            if (pendingStartAfterStop) {
                startOralEvaluation()
                pendingStartAfterStop = false
            }
        }

        override fun onPaused() {
            TrackLog.e("wrread","onPaused: ")
            isPlaying = false
            if (playMode == MY_PRONOUNCE_PLAY) {
                mDataBinding.mClPlayRecord.onStopOrCompletePlay()
            }
        }

        override fun onSeekCompleted() {
            isPlaying = false
            if (playMode == MY_PRONOUNCE_PLAY) {
                mDataBinding.mClPlayRecord.onStopOrCompletePlay()
            }
        }

        override fun onCompleted() {
            TrackLog.e("wrread","onCompleted 播放完成: ")
            isPlaying = false
            if (playMode == MY_PRONOUNCE_PLAY) {
                mDataBinding.mClPlayRecord.onStopOrCompletePlay()
            }
        }

        override fun onError() {
            TrackLog.e("wrread","onError: ")
            isPlaying = false
            if (playMode == MY_PRONOUNCE_PLAY) {
                mDataBinding.mClPlayRecord.onStopOrCompletePlay()
            }
        }

        override fun onMediaFormatError() {
            isPlaying = false
            if (playMode == MY_PRONOUNCE_PLAY) {
                mDataBinding.mClPlayRecord.onStopOrCompletePlay()
            }
        }

        override fun onPrepared() {
            TrackLog.e("wrread","onPrepared: ")
        }
    }

    /**
     * The two play modes are compared with `playMode`, and `newInstance` packs the arguments that
     * `initData` reads back under the same keys.
     */
    companion object {
        const val STANDARD_PRONOUNCE_PLAY = 0
        const val MY_PRONOUNCE_PLAY = 1
        fun newInstance(miniClassCourseId: String, textbookWordExerciseId: String, textbookPreviewId: String, position: Int): PreviewWordTestFragment {
            return PreviewWordTestFragment().apply {
                val bundle = Bundle()
                bundle.putInt("position", position)
                bundle.putString("miniClassCourseId", miniClassCourseId)
                bundle.putString("textbookWordExerciseId", textbookWordExerciseId)
                bundle.putString("textbookPreviewId", textbookPreviewId)
                arguments = bundle
            }
        }
    }
}
