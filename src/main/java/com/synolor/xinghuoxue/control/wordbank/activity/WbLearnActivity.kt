/*
 * Runs one word-bank practice session. The launching intent supplies the word list and a review
 * flag, and initData orders the words and shuffles them into groups of five. Each group goes
 * through word repeat, meaning-or-image choice, example selection and spelling one word at a time,
 * then a retry stage replays only the steps that were answered wrong. The stage, word index,
 * current step and current button fields decide what the shared bottom button does. Per-word maps
 * keyed by getWordKey hold start times, example recordings and wrong steps. Finished words are
 * submitted through the view model, and after the last group the server is asked to end the study
 * before the report page opens.
 */
package com.synolor.xinghuoxue.control.wordbank.activity

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.ft.sdk.FTAutoTrack
import com.synolor.common.base.view.fragment.BaseDialogFragment
import com.synolor.common.basenew.activity.CommonDataBindingActivity
import com.synolor.common.event.RxEvents
import com.synolor.common.network.bean.gf.DetailListBean
import com.synolor.common.network.bean.gf.EndWordBankLearnReq
import com.synolor.common.network.bean.gf.StartStudyWordBean
import com.synolor.common.network.bean.gf.StudentStudyDataVBean
import com.synolor.common.network.bean.gf.SubmitWordBankLearnReq
import com.synolor.common.network.bean.gf.WbLearnStepType
import com.synolor.common.network.bean.gf.WordBankBtnEnum
import com.synolor.common.network.bean.gf.WordBean
import com.synolor.common.network.bean.gf.WordDetailListBean
import com.synolor.common.oss.gf.OssHelper
import com.synolor.common.util.ext.gone
import com.synolor.common.util.ext.visible
import com.synolor.framework.network.bean.IGsonBean
import com.synolor.framework.rxbus.RxBus
import com.synolor.framework.util.AnimationUtil
import com.synolor.framework.util.DisplayUtil
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.english.dialog.WordBankConfirmDialog2
import com.synolor.xinghuoxue.control.english.widget.OnSingleClickWordbankListener
import com.synolor.xinghuoxue.control.english.widget.WordBankBottomBtn
import com.synolor.xinghuoxue.control.wordbank.WordBankViewModel
import com.synolor.xinghuoxue.control.wordbank.dialog.WbSelectQuestionTypeDialog
import com.synolor.xinghuoxue.control.wordbank.widget.ExampleSelectionView
import com.synolor.xinghuoxue.control.wordbank.widget.MeaningOrImageChoiceView
import com.synolor.xinghuoxue.control.wordbank.widget.WordRepeatView
import com.synolor.xinghuoxue.control.wordbank.widget.WordSpellingView
import com.synolor.xinghuoxue.databinding.ActivityWbLearnBinding
import com.synolor.xinghuoxue.util.SoundUtils

/**
 * 单词银行练习
 */
class WbLearnActivity : CommonDataBindingActivity<ActivityWbLearnBinding>() {
    companion object {
        /**
         * Only these three answerable steps can become retry tasks; buildRetryTasks and
         * hasPendingRetrySteps both filter pending steps through this set, so repeat and detail
         * pages are never replayed.
         */
        private val retryStepTypes = setOf(
            WbLearnStepType.MEANING_OR_IMAGE_CHOICE,
            WbLearnStepType.EXAMPLE_SELECTION,
            WbLearnStepType.WORD_SPELLING
        )

        /**
         * Launches the session; initData reads the two extras back under the same "startInfo" and
         * "isReview" keys, so renaming one side breaks the other.
         */
        @JvmStatic
        fun start(context: Context, startInfo: StartStudyWordBean?, isReview: Boolean) {
            val intent = Intent(context, WbLearnActivity::class.java)
            intent.putExtra("startInfo", startInfo)
            intent.putExtra("isReview", isReview)
            context.startActivity(intent)
        }

        /**
         * ViewModelProvider scoped to the activity returns the same WordBankViewModel across
         * configuration changes, so the observers registered in initializeViews stay bound to one
         * instance.
         */
        private fun createViewModel(activity: WbLearnActivity): WordBankViewModel {
            val viewModelProvider = ViewModelProvider(activity)
            return viewModelProvider[WordBankViewModel::class.java]
        }
    }

    // 有效的练习步骤
    private enum class StudyStage {
        /**
         * advanceStage walks these in declaration order for each group; RETRY is always last and
         * hands over to the next group.
         */
        WORD_REPEAT,
        MEANING_OR_IMAGE,
        EXAMPLE_SELECTION,
        WORD_SPELLING,
        RETRY
    }

    /**
     * Points back into the current group by position, so a task is only meaningful while
     * groupIndex is unchanged; buildRetryTasks rebuilds the list for each round.
     */
    private data class RetryTask(
        val wordIndexInGroup: Int,
        val step: WbLearnStepType
    ) : IGsonBean

    /**
     * Counts end-study requests made from the report flow; onEndStudyFailed stops retrying once it
     * reaches 5 and the end response resets it to 0 on success.
     */
    private var endRetryCount = 0
    /**
     * Set when the user asks for the report before the end call has succeeded; the end observer
     * then opens the report page on success or keeps retrying on failure.
     */
    private var pendingFinish = false
    private var startInfo: StartStudyWordBean? = null
    /**
     * Wall-clock start of a review session, used both as the report start time and to compute the
     * total review duration in buildStudyData.
     */
    private var reviewStartTimeMillis: Long = 0
    private var isReview = false                                // 是否是复习
    private var groupIndex = 0                                  // 当前分组（每组五个单词）
    private var wordIndex = 0                                   // 当前分组中的第几个单词
    /**
     * Guards onMeaningAnswered so only the first answer per showing is recorded;
     * showMeaningOrImageStep clears it again.
     */
    private var meaningAnswered = false
    private var exampleAnswered = false                         // 是否回答过句子填空
    /**
     * True while a word submission is waiting for mSubmitLiveData; submitWordStudy silently drops
     * any second submission during that time.
     */
    private var submitInFlight = false
    /**
     * Callbacks for the pending submission, invoked once by the mSubmitLiveData observer and then
     * cleared.
     */
    private var onSubmitSuccess: (() -> Unit)? = null
    private var onSubmitFailure: (() -> Unit)? = null
    /**
     * Set once the server confirms the end of study; it blocks further end requests and lets the
     * report button open the report directly.
     */
    private var studyFinished = false
    private var endRequesting = false                           // 是否正在等待服务端结束学习状态
    /**
     * All words counted by the progress bar and sent to the report, including words already
     * completed before this session (outside review).
     */
    private var detailList: MutableList<DetailListBean> = mutableListOf()
    /**
     * Shuffled chunks of at most five words that are actually practised; groupIndex and wordIndex
     * index into this.
     */
    private val practiceGroups: MutableList<List<DetailListBean>> = mutableListOf()
    /**
     * stage tracks the per-group pass, while currentStep tracks the page on screen; the bottom
     * button dispatches on currentStep, not on stage.
     */
    private var stage = StudyStage.WORD_REPEAT
    private var currentStep = WbLearnStepType.WORD_REPEAT
    /**
     * Mirrors what the bottom button shows; setBottomBtnType keeps it in sync and the click
     * handler branches on it.
     */
    private var currentButton = WordBankBtnEnum.continute
    /**
     * Start time per word from SystemClock.elapsedRealtime, overwritten each time the word-repeat
     * page is shown; getElapsedSeconds reads it when submitting.
     */
    private val wordStartTimes = linkedMapOf<String, Long>()
    /**
     * Example-sentence recording URL per word, sent as the last field of the submit request; the
     * word-repeat recording is stored on the bean itself instead.
     */
    private val audioUrls = linkedMapOf<String, String>()
    /**
     * Steps each word currently has wrong; a word is complete only when it has no entry here, and
     * retry tasks are built from it.
     */
    private val pendingStepsByWord = linkedMapOf<String, MutableSet<WbLearnStepType>>()
    /**
     * Words whose first normal-pass answer has been counted, so completionCount rises only once
     * per word outside retry; never cleared during the session.
     */
    private val repeatedWords = linkedSetOf<String>()
    /**
     * Words already counted in the current retry round; cleared at each startRetryRound so each
     * round adds at most one to a word's completionCount.
     */
    private val retryDoneWords = linkedSetOf<String>()
    /**
     * Queue of retry tasks for the current round, consumed from the front by showNextRetryTask.
     */
    private val retryTasks = mutableListOf<RetryTask>()

    /**
     * Lazy so the provider is only created after the activity is attached, when initializeViews
     * first touches it.
     */
    private val viewModel: WordBankViewModel by lazy { createViewModel(this) }

    override fun getDataBindingLayoutId(): Int = R.layout.activity_wb_learn

    override fun getStatisticTag(): String = "WbLearnActivity"

    override fun initData(savedInstanceState: Bundle?) {
        // The extra is read back as a Serializable; a missing extra leaves startInfo null and the
        // session runs with no words.
        startInfo = intent.getSerializableExtra("startInfo") as StartStudyWordBean?
        isReview = intent.getBooleanExtra("isReview", false)

        // 已完成的单词放在前面
        val orderList = startInfo?.detailList.orEmpty()
        // The word list is split once by the server's completion flag; the two halves feed the
        // progress total and the practice list differently by mode.
        val completedList = orderList.filter { it.isCompleted }.toMutableList()
        val nonCompletedList = orderList.filter { !it.isCompleted }.toMutableList()

        // Review practises only already-completed words: their progress is reset so they count as
        // unfinished again, and only they make up the progress total.
        if (isReview) {
            reviewStartTimeMillis = System.currentTimeMillis()
            completedList.forEach { resetWordProgress(it) }
            detailList.addAll(completedList)
        } else {
            detailList.addAll(completedList)
            detailList.addAll(nonCompletedList)
        }
        // For example, with 4 completed and 8 unfinished words, a normal session practises the 8
        // against a total of 12, while review practises the 4 against a total of 4.
        val reviewWords = if (isReview) {
            completedList
        } else {
            nonCompletedList
        }
        splitIntoGroups(reviewWords)
    }

    /**
     * Clears everything a review pass recomputes, so completion, first-time-correct flag, duration
     * and the word-repeat recording come only from this session.
     */
    private fun resetWordProgress(wordInfo: DetailListBean) {
        wordInfo.isCompleted = false
        wordInfo.completionCount = 0
        wordInfo.isFirstTimeCorrect = false
        wordInfo.studyDuration = 0
        wordInfo.audioUrl = ""
    }

    /**
     * 分组展示
     */
    private fun splitIntoGroups(practiceList: MutableList<DetailListBean>) {
        practiceGroups.clear()
        // Order is randomised before chunking; 12 words become groups of 5, 5 and 2, and an empty
        // list leaves no groups, which startPractice treats as nothing to practise.
        practiceList.shuffled().chunked(5).forEach { group ->
            practiceGroups.add(group)
        }
    }

    override fun initializeViews() {
        applyStatusBarTopMargin()
        if (!isReview) {
            // Upload setup is skipped in review because review sessions never submit recordings to
            // the server.
            OssHelper.initOss()   // 提前初始化上传sdk
        }
        // The error sound loaded here is released by id in onDestroy.
        SoundUtils.loadSound(this, listOf(com.synolor.xinghuoxue.R.raw.error))
        // Handles every word submission result: it clears the in-flight flag first so a callback
        // may start the next submission.
        viewModel.mSubmitLiveData.observe(this) { pair ->
            submitInFlight = false
            if (isSubmitSuccessful(pair)) {
                // The callback is read into a local before clearing, because invoking it can start
                // a new submission that installs fresh callbacks which must not be wiped.
                val successCallback = onSubmitSuccess
                clearSubmitCallbacks()
                successCallback?.invoke()
            } else {
                val failureCallback = onSubmitFailure
                clearSubmitCallbacks()
                // The server message is shown when non-empty, otherwise a default text; the
                // failure callback then re-shows the bottom button so the user can tap again.
                showToast(pair.second.takeIf { it.isNotEmpty() } ?: "提交失败")
                failureCallback?.invoke()
            }
        }
        // Handles the end-study response, both automatic after the last group and triggered by the
        // report button.
        viewModel.mEndLiveData.observe(this) { pair ->
            val resp = pair.first
            resp?.point?.let {
                if (it > 0) {
                    RxBus.getInstance().post(RxEvents.SentencePointEvent(it))
                }
            }
            // Any non-success, including a null response, counts as not ended.
            val ended = resp?.success == true
            endRequesting = false
            // The report button is shown after every end response, successful or not, which also
            // makes back exit without the confirm dialog.
            showReportButton()
            if (ended) {
                studyFinished = true
                endRetryCount = 0
                // 如果是点击了查看报告按钮，在 end 接口成功后再跳报告页。
                if (pendingFinish) {
                    openReportPage()
                }
            } else if (pendingFinish) {
                // Failures only lead to a retry when the user is waiting for the report; a failed
                // automatic end just leaves the report button for a later tap.
                onEndStudyFailed()
            }
        }
        // 把系统返回按钮事件委托给 OnBackPressedDispatcher。
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            // System back is routed to the same exit rule as the on-screen back icon.
            override fun handleOnBackPressed() {
                requestExit()
            }
        })
        // Observers and listeners are registered first so the first word page and any immediate
        // end request already have their handlers.
        startPractice()
    }

    override fun isUseSystemUI(): Boolean {
        return false
    }

    private fun applyStatusBarTopMargin() {
        // 1.拿到 ViewBinding
        val binding = mDataBinding

        // 2.拿到要调整的目标 View
        val targetView: View = binding.mIvBack

        // 3.读取并修改 ConstraintLayout 的 LayoutParams
        val params = targetView.layoutParams as ConstraintLayout.LayoutParams
        // Pushes the back icon below the status bar by its height plus 10, since the activity
        // draws without the system UI inset.
        params.topMargin = DisplayUtil.getStatusBarHeight(this) + 10
        // 4.把修改后的 LayoutParams 回写给 View
        targetView.layoutParams = params
    }

    override fun setViewListeners() {
        mDataBinding.mIvBack.setOnClickListener(clickListener)
        // Word-repeat page: its recording URL goes onto the current word bean and is sent as the
        // bean's audioUrl when the word is submitted.
        mDataBinding.mClWordRepeatLayout.setWordRepeatListener(object : WordRepeatView.WordRepeatListener {
            override fun onRecordAudioUrlChanged(audioUrl: String) {
                // Written to whichever word is current at callback time; with no current word the
                // URL is dropped.
                getCurrentWord()?.audioUrl = audioUrl
            }

            override fun onRecordUploadFailed(message: String?) {
                super.onRecordUploadFailed(message)
            }

            override fun onRequestRecordPermission(onGranted: () -> Unit) {
                checkPermission(Manifest.permission.RECORD_AUDIO, "演讲需要麦克风权限来，请允许！", onGranted)
            }

            override fun onShowBottonBtn(isShow: Boolean) {
                if (isShow) {
                    // The page controls when its continue button appears; tapping it in
                    // WORD_REPEAT moves to the next word.
                    setBottomBtnType(WordBankBtnEnum.continute.type)
                } else {
                    hideBottomButton()
                }
            }

        })
        mDataBinding.mClMeaningOrImageChoiceLayout.setMeaningOrImageChoiceListener(object :
            MeaningOrImageChoiceView.MeaningOrImageChoiceListener {
            override fun onSelectedClick(isCorrect: Boolean) {
                onMeaningAnswered(isCorrect)
            }
        })
        mDataBinding.mExampleSelectionLayout.setExampleSelectionListener(object :
            ExampleSelectionView.ExampleSelectionListener {
            override fun onSelectedClick(isCorrect: Boolean) {
                onExampleSelectionAnswered(isCorrect)
            }
        })
        // Example-repeat page: its recording goes into audioUrls rather than the bean, so the two
        // recordings are submitted as separate fields.
        mDataBinding.mClExampleRepeatLayout.setWordRepeatListener(object : WordRepeatView.WordRepeatListener {
            override fun onRecordAudioUrlChanged(audioUrl: String) {
                // Keyed by getWordKey so the URL follows the word even though the bean is not
                // modified.
                getCurrentWord()?.let { word ->
                    audioUrls[getWordKey(word)] = audioUrl
                }
            }

            override fun onRecordUploadFailed(message: String?) {
                super.onRecordUploadFailed(message)
            }

            override fun onRequestRecordPermission(onGranted: () -> Unit) {
                checkPermission(Manifest.permission.RECORD_AUDIO, "演讲需要麦克风权限来，请允许！", onGranted)
            }

            override fun onShowBottonBtn(isShow: Boolean) {
                if (isShow) {
                    setBottomBtnType(WordBankBtnEnum.continute.type)
                } else {
                    hideBottomButton()
                }
            }
        })
        // Spelling page: the view itself picks its button types and passes isSpelling so the
        // bottom button can render its spelling variants.
        mDataBinding.mClWordSpellingViewLayout.setWordSpellingListener(object :
            WordSpellingView.WordSpellingListener {
            override fun onBottomBtnTypeChanged(btnType: String) {
                // Only the spelling view passes isSpelling as true; all other callers use the
                // default.
                setBottomBtnType(btnType, isSpelling = true)
            }

            override fun onNextWordClick() {
                onSpellingNextWord()
            }

            override fun onSubmitClick(isCorrect: Boolean) {
                onSpellingSubmitted(isCorrect)
            }
        })
        // One shared bottom button serves every page; the report button takes priority over the
        // current step.
        mDataBinding.mBottomBtn.setOnBottomClickListener(object :
            WordBankBottomBtn.OnBottomClickListener {
            override fun onClick(isReview: Boolean) {
                // Once the report button shows, any tap goes to the report flow, whatever page is
                // on screen.
                if (currentButton == WordBankBtnEnum.get_report) {
                    onReportRequested()
                    return
                }
                // Dispatches on the page on screen, then on the button type that page last set.
                when (currentStep) {
                    WbLearnStepType.WORD_REPEAT -> {
                        hideBottomButton()
                        moveToNextWord()
                    }

                    WbLearnStepType.MEANING_OR_IMAGE_CHOICE -> {
                        hideBottomButton()
                        when (currentButton) {
                            // Continue follows a wrong answer and goes to the detail page or
                            // onward; next word follows a correct answer.
                            WordBankBtnEnum.continute -> onMeaningContinue()
                            // “下一个”在本地结果里表现为对，继续下一单词。
                            WordBankBtnEnum.next_word -> onMeaningNextWord()
                            WordBankBtnEnum.get_report -> onReportRequested()
                            else -> Unit
                        }
                    }

                    WbLearnStepType.WORD_DETAIL -> {
                        hideBottomButton()
                        when (currentButton) {
                            // Detail page 1 appears after a wrong or revealed meaning answer.
                            WordBankBtnEnum.continute -> onFirstDetailContinue()
                            WordBankBtnEnum.next_word -> moveToNextWord()
                            WordBankBtnEnum.get_report -> onReportRequested()
                            else -> Unit
                        }
                    }

                    WbLearnStepType.EXAMPLE_SELECTION -> {
                        hideBottomButton()
                        when (currentButton) {
                            // Continue after a wrong example answer leads through example repeat
                            // and detail page 2 before moving on.
                            WordBankBtnEnum.continute -> {
                                showExampleRepeatStep()
                            }
                            // 用户答对后点下一个
                            WordBankBtnEnum.next_word -> {
                                onExampleNextWord()
                            }

                            WordBankBtnEnum.get_report -> onReportRequested()
                            else -> Unit
                        }
                    }

                    WbLearnStepType.EXAMPLE_REPEAT -> {
                        hideBottomButton()
                        when (currentButton) {
                            WordBankBtnEnum.continute -> onExampleRepeatContinue()
                            WordBankBtnEnum.get_report -> onReportRequested()
                            else -> Unit
                        }
                    }

                    WbLearnStepType.WORD_DETAIL2 -> {
                        hideBottomButton()
                        when (currentButton) {
                            WordBankBtnEnum.continute -> onSecondDetailContinue()
                            WordBankBtnEnum.next_word -> moveToNextWord()
                            WordBankBtnEnum.get_report -> onReportRequested()
                            else -> Unit
                        }
                    }

                    // The button is not hidden up front here because submit and re-input keep the
                    // spelling page active.
                    WbLearnStepType.WORD_SPELLING -> {
                        when (currentButton) {
                            WordBankBtnEnum.next_word -> {
                                hideBottomButton()
                                onSpellingNextWord()
                            }

                            WordBankBtnEnum.get_report -> onReportRequested()
                            WordBankBtnEnum.submit -> mDataBinding.mClWordSpellingViewLayout.submitAnswerFromBottomBtn()
                            // In review the second action skips to the next word; otherwise it
                            // lets the user re-enter the spelling.
                            WordBankBtnEnum.two_btn -> {
                                if (isReview) {
                                    hideBottomButton()
                                    mDataBinding.mClWordSpellingViewLayout.clickNextWordFromBottomBtn()
                                } else {
                                    mDataBinding.mClWordSpellingViewLayout.resetForReInputFromBottomBtn()
                                }
                            }

                            else -> Unit
                        }
                    }

                    else -> Unit
                }
            }

        })
        // Reveal-answer link, shown only on the meaning and example pages.
        mDataBinding.tvSeeAnswer.setOnClickListener(object : OnSingleClickWordbankListener() {
            override fun onSingleClick(v: View?) {
                FTAutoTrack.trackViewOnClick(this::class.java, v)
                when (currentStep) {
                    WbLearnStepType.MEANING_OR_IMAGE_CHOICE -> {
                        // Revealing the meaning answer records it as wrong (unless already
                        // answered), then shows detail page 1 with a continue button.
                        onMeaningAnswered(false)
                        val currentView =
                            mDataBinding.mClMeaningOrImageChoiceLayout
                        showWordDetailStep(currentView, getCurrentWord()?.word)
                        setBottomBtnType(WordBankBtnEnum.continute.type)
                    }

                    // For example selection the view only displays the answer; the result is
                    // reported later through its own listener.
                    WbLearnStepType.EXAMPLE_SELECTION -> {
                        // 显示句子填空的正确答案
                        mDataBinding.mExampleSelectionLayout.showAnswerByUser()
                    }

                    else -> Unit
                }
            }

        })
    }

    /**
     * Stops audio on every page, not just the visible one, so nothing keeps playing in the
     * background.
     */
    override fun onPause() {
        super.onPause()
        // 退到后台后取消当前学习界面音频
        mDataBinding.mClWordRepeatLayout.onHostPause()
        mDataBinding.mClMeaningOrImageChoiceLayout.stopAudio()
        mDataBinding.mExampleSelectionLayout.stopAudio()
        mDataBinding.mClExampleRepeatLayout.onHostPause()
        mDataBinding.mClWordSpellingViewLayout.stopAudio()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the sound loaded in initializeViews.
        SoundUtils.releaseSound(listOf(com.synolor.xinghuoxue.R.raw.error))
    }

    /**
     * Handles back the same way as the dispatcher callback, through requestExit.
     */
    override fun onBackPressed() {
        requestExit()
    }

    /**
     * 返回：已显示查看报告按钮时直接关闭，否则弹出退出确认
     */
    private fun requestExit() {
        // Finishing without a prompt is allowed only while the report button is visible; otherwise
        // the user must confirm leaving.
        if (canFinishStudy()) {
            finish()
            return
        }
        showExitConfirmDialog()
    }

    /**
     * 开始练习：没有需要练习的单词时直接结束，否则从第一组开始
     */
    private fun startPractice() {
        // Draws the progress before the first page so completed words show at once.
        refreshProgress()
        // With no words to practise, review goes straight to the report button and a normal
        // session asks the server to end at once.
        if (practiceGroups.isEmpty()) {
            if (isReview) {
                showReportButton()
                return
            }
            requestEndStudy(false)
            return
        }
        // Groups always start at index 0 with the word-repeat stage.
        startGroup(0)
    }

    /**
     * 控制整个页面展示的内容，
     * 先展示单词跟读，再展示义项和拼写检查
     */
    private fun showCurrentStage() {
        // With no current word nothing is shown; each branch below checks whether its step is
        // enabled for this word.
        val word = getCurrentWord() ?: return
        when (stage) {
            StudyStage.WORD_REPEAT -> {
                showWordRepeatStep()
            }

            StudyStage.MEANING_OR_IMAGE -> {
                // A disabled step is skipped by moving on; at the group's last word this advances
                // the stage, so one disabled stage skips all five words in turn.
                if (isStepEnabled(word, WbLearnStepType.MEANING_OR_IMAGE_CHOICE)) {
                    showMeaningOrImageStep()
                } else {
                    moveToNextWord()
                }
            }

            StudyStage.EXAMPLE_SELECTION -> {
                if (isStepEnabled(word, WbLearnStepType.EXAMPLE_SELECTION)) {
                    showExampleSelectionStep()
                } else {
                    moveToNextWord()
                }
            }

            StudyStage.WORD_SPELLING -> {
                if (isStepEnabled(word, WbLearnStepType.WORD_SPELLING)) {
                    showSpellingStep()
                } else {
                    moveToNextWord()
                }
            }

            // Retry ignores wordIndex and picks the word from the next queued task.
            StudyStage.RETRY -> {
                showNextRetryTask()
            }
        }
    }

    /**
     * 获取当前分组的单词
     */
    private fun getCurrentGroupWords(): List<DetailListBean> {
        // Out-of-range group indexes yield an empty list, so every caller sees no current word
        // instead of an exception.
        return practiceGroups.getOrNull(groupIndex).orEmpty()
    }

    /**
     * 获取当前单词
     */
    private fun getCurrentWord(): DetailListBean? {
        return getCurrentGroupWords().getOrNull(wordIndex)
    }

    /**
     * 第1步：展示单词跟读页
     */
    private fun showWordRepeatStep() {
        // Each word's timer starts at its word-repeat page, so the submitted duration covers all
        // its later steps.
        val word = getCurrentWord() ?: return
        // 记录当前单词开始学习的时间
        wordStartTimes[getWordKey(word)] = SystemClock.elapsedRealtime()
        // Word repeat always starts with a continue button; review mode passes false as the second
        // argument.
        currentStep = WbLearnStepType.WORD_REPEAT
        currentButton = WordBankBtnEnum.continute
        mDataBinding.tvSeeAnswer.gone()
        mDataBinding.mClWordRepeatLayout
            .setWordInfo(word.word, !isReview)
        // Taken before the new page is set up so the visible page can slide out.
        val currentView = getCurrentStepView()
        slideToView(currentView, mDataBinding.mClWordRepeatLayout)
    }

    /**
     * 第2步：义项或图片选择
     */
    private fun showMeaningOrImageStep() {
        val currentView = getCurrentStepView()
        mDataBinding.mClWordRepeatLayout.stopAudio()
        // A new showing allows one new answer, including during retry.
        meaningAnswered = false
        mDataBinding.mClMeaningOrImageChoiceLayout
            .setWordInfo(startInfo, getCurrentWord()?.word)
        mDataBinding.tvSeeAnswer.visible()
        slideToView(currentView, mDataBinding.mClMeaningOrImageChoiceLayout)
        currentStep = WbLearnStepType.MEANING_OR_IMAGE_CHOICE
    }

    /**
     * 第3步：例句练习
     */
    private fun showExampleSelectionStep() {
        val currentView = getCurrentStepView()
        mDataBinding.mClWordRepeatLayout.stopAudio()
        mDataBinding.mClMeaningOrImageChoiceLayout.stopAudio()
        mDataBinding.mClExampleRepeatLayout.stopAudio()
        // Resets the one-answer guard for example selection.
        exampleAnswered = false
        mDataBinding.mExampleSelectionLayout
            .setWordInfo(startInfo, getCurrentWord()?.word)
        mDataBinding.tvSeeAnswer.visible()
        slideToView(currentView, mDataBinding.mExampleSelectionLayout)
        currentStep = WbLearnStepType.EXAMPLE_SELECTION
    }

    /**
     * 第4步：展示例句跟读页
     */
    private fun showExampleRepeatStep() {
        val currentView = getCurrentStepView()
        mDataBinding.mExampleSelectionLayout.stopAudio()
        mDataBinding.tvSeeAnswer.gone()
        hideBottomButton()
        // Clears any earlier example recording for this word so a skipped or failed upload does
        // not reuse an old URL.
        getCurrentWord()?.let { word ->
            audioUrls.remove(getWordKey(word))
        }
        mDataBinding.mClExampleRepeatLayout.setExampleInfo(getCurrentWord()?.word)
        slideToView(currentView, mDataBinding.mClExampleRepeatLayout)
        currentStep = WbLearnStepType.EXAMPLE_REPEAT
    }

    /**
     * 第5步：展示第2次单词详情页
     */
    private fun showSecondWordDetailStep(currentView: View, word: WordBean?) {
        mDataBinding.mClExampleRepeatLayout.stopAudio()
        slideToView(currentView, mDataBinding.mClWordDetailLayout2)
        mDataBinding.tvSeeAnswer.gone()
        // Detail page 2 follows example repeat; currentStep is set last so the button handler sees
        // WORD_DETAIL2 from here on.
        mDataBinding.mClWordDetailLayout2.setData(word, false, lifecycle)
        currentStep = WbLearnStepType.WORD_DETAIL2
    }

    /**
     * 第6步：展示单词拼写页
     */
    private fun showSpellingStep() {
        val currentView = getCurrentStepView()
        // Stops audio on the four earlier pages before showing spelling.
        currentStep = WbLearnStepType.WORD_SPELLING
        mDataBinding.tvSeeAnswer.gone()
        mDataBinding.mClWordRepeatLayout.stopAudio()
        mDataBinding.mClMeaningOrImageChoiceLayout.stopAudio()
        mDataBinding.mExampleSelectionLayout.stopAudio()
        mDataBinding.mClExampleRepeatLayout.stopAudio()
        mDataBinding.mClWordSpellingViewLayout.setWordInfo(getCurrentWord()?.word)
        slideToView(currentView, mDataBinding.mClWordSpellingViewLayout)
    }

    /**
     * 展示第1次单词详情页
     */
    private fun showWordDetailStep(currentView: View, word: WordBean?) {
        mDataBinding.mClMeaningOrImageChoiceLayout.stopAudio()
        slideToView(currentView, mDataBinding.mClWordDetailLayout1)
        mDataBinding.tvSeeAnswer.gone()
        mDataBinding.mClWordDetailLayout1.setData(word, false, lifecycle)
        currentStep = WbLearnStepType.WORD_DETAIL
    }

    /**
     * 获取当前界面
     */
    private fun getCurrentStepView(): View {
        // Picks the first view in this fixed order whose visibility is VISIBLE, with the
        // word-repeat view as the default.
        return when {
            mDataBinding.mClMeaningOrImageChoiceLayout.isVisible -> {
                mDataBinding.mClMeaningOrImageChoiceLayout
            }

            mDataBinding.mClWordDetailLayout1.isVisible -> {
                mDataBinding.mClWordDetailLayout1
            }

            mDataBinding.mExampleSelectionLayout.isVisible -> {
                mDataBinding.mExampleSelectionLayout
            }

            mDataBinding.mClExampleRepeatLayout.isVisible -> {
                mDataBinding.mClExampleRepeatLayout
            }

            mDataBinding.mClWordDetailLayout2.isVisible -> {
                mDataBinding.mClWordDetailLayout2
            }

            mDataBinding.mClWordSpellingViewLayout.isVisible -> {
                mDataBinding.mClWordSpellingViewLayout
            }

            else -> mDataBinding.mClWordRepeatLayout
        }
    }

    /**
     * 该步骤是否已勾选并可用
     */
    private fun isStepEnabled(word: DetailListBean, step: WbLearnStepType): Boolean {
        // Meaning and spelling depend only on the question types selected on the detail screen;
        // example selection also needs the word to have an English example.
        return when (step) {
            WbLearnStepType.MEANING_OR_IMAGE_CHOICE -> {
                isMeaningOrImageAvailable()
            }

            WbLearnStepType.WORD_SPELLING -> {
                isSpellingEnabled()
            }

            WbLearnStepType.EXAMPLE_SELECTION -> {
                isSentenceFillRequired(word.word)
            }

            else -> false
        }
    }

    /**
     * 该步骤之后是否没有其它已勾选的步骤，是则需要提交当前单词
     */
    private fun isStepAvailable(word: DetailListBean, step: WbLearnStepType): Boolean {
        // True when the given step is the word's last enabled step, so finishing it must submit
        // the word; spelling is always last when reached.
        return when (step) {
            WbLearnStepType.MEANING_OR_IMAGE_CHOICE -> {
                !isStepEnabled(word, WbLearnStepType.EXAMPLE_SELECTION) &&
                        !isStepEnabled(word, WbLearnStepType.WORD_SPELLING)
            }

            WbLearnStepType.EXAMPLE_SELECTION -> {
                !isStepEnabled(word, WbLearnStepType.WORD_SPELLING)
            }

            WbLearnStepType.WORD_SPELLING -> true

            else -> false
        }
    }

    /**
     * 是否已勾选义项和图片题型
     */
    private fun isMeaningOrImageAvailable(): Boolean {
        // Reads the selection held by WbDetailInfoActivity at call time, so changing it
        // mid-session changes which steps run.
        return WbDetailInfoActivity.getCurrentSelectedQuestionTypes()
            .contains(WbSelectQuestionTypeDialog.SelectQuestionType.MEANING_OR_IMAGE)
    }

    /**
     * 是否已勾选拼写题型
     */
    private fun isSpellingEnabled(): Boolean {
        return WbDetailInfoActivity.getCurrentSelectedQuestionTypes()
            .contains(WbSelectQuestionTypeDialog.SelectQuestionType.WORD_SPELLING)
    }

    /**
     * 是否已勾选句子填空题型，但本地没有例句数据也要跳过。
     */
    private fun isSentenceFillRequired(word: WordBean?): Boolean {
        // For example, with sentence fill selected but no part of speech carrying an English
        // example, the example stage is skipped for that word.
        return isSentenceFillEnabled() && hasExampleSentence(word)
    }

    /**
     * 单词是否有英文例句
     */
    private fun hasExampleSentence(word: WordBean?): Boolean {
        // A null word or an empty part-of-speech list counts as having no example.
        return word?.partOfSpeechList.orEmpty().any { !it.englishExample.isNullOrEmpty() }
    }

    /**
     * 是否已勾选句子填空题型
     */
    private fun isSentenceFillEnabled(): Boolean {
        return WbDetailInfoActivity.getCurrentSelectedQuestionTypes()
            .contains(WbSelectQuestionTypeDialog.SelectQuestionType.SENTENCE_FILL)
    }

    /**
     * 义项或图片答对后点击下一步
     */
    private fun onMeaningNextWord() {
        val word = getCurrentWord() ?: return
        hideBottomButton()
        // During retry a correct meaning answer leads to the next retry task instead of the normal
        // flow.
        if (stage == StudyStage.RETRY) {
            advanceStep()
            return
        }
        // When meaning is the last enabled step the word is submitted; otherwise the next word
        // gets its meaning question and later stages come per group.
        if (isStepAvailable(word, WbLearnStepType.MEANING_OR_IMAGE_CHOICE)) {
            // 义项或图片是最后一步时提交当前单词
            submitWordAndAdvance()
        } else {
            moveToNextWord()
        }
    }

    /**
     * 义项或图片点击继续
     */
    private fun onMeaningContinue() {
        val word = getCurrentWord() ?: return
        hideBottomButton()
        // When example selection follows, a wrong meaning answer moves straight on without the
        // detail page; outside retry that is the next word, during retry the next task.
        if (hasExampleSelectionStep(word)) {
            advanceStep()
        } else {
            val currentView = mDataBinding.mClMeaningOrImageChoiceLayout
            // 用户点击继续后才展示第一次详情页
            showWordDetailStep(currentView, word.word)
            setBottomBtnType(WordBankBtnEnum.continute.type)
        }
    }

    /**
     * 句子填空是否在流程中存在
     */
    private fun hasExampleSelectionStep(word: DetailListBean): Boolean {
        return isStepEnabled(word, WbLearnStepType.EXAMPLE_SELECTION)
    }

    /**
     * 第1次详情页点击继续
     */
    private fun onFirstDetailContinue() {
        val word = getCurrentWord() ?: return
        hideBottomButton()
        // During retry the detail page just leads to the next retry task; the word is submitted
        // only when its retry answer is correct.
        if (stage == StudyStage.RETRY) {
            showNextRetryTask()
            return
        }
        // Same last-step rule as onMeaningNextWord.
        if (isStepAvailable(word, WbLearnStepType.MEANING_OR_IMAGE_CHOICE)) {
            submitWordAndAdvance()
        } else {
            moveToNextWord()
        }
    }

    /**
     * 隐藏底部按钮
     */
    private fun hideBottomButton() {
        mDataBinding.mBottomBtn.gone()
    }

    /**
     * 义项或图片作答结果
     */
    private fun onMeaningAnswered(isCorrect: Boolean) {
        // Ignores repeated taps and the reveal link after the first answer on this showing.
        if (meaningAnswered) {
            return
        }
        meaningAnswered = true
        val word = getCurrentWord() ?: return
        // The retry flag decides which counter set limits completionCount to one increase.
        recordStepResult(word, WbLearnStepType.MEANING_OR_IMAGE_CHOICE, isCorrect, stage == StudyStage.RETRY)
        mDataBinding.tvSeeAnswer.gone()
        if (stage == StudyStage.RETRY) {
            handleRetryMeaningResult(word, isCorrect)
        } else {
            // A wrong answer shows continue (needContinue true), a correct one shows next word.
            setContinueOrNextButton(!isCorrect)
        }
    }

    /**
     * 句子填空本地作答后展示下一步入口。
     */
    private fun onExampleSelectionAnswered(isCorrect: Boolean) {
        if (exampleAnswered) {
            return
        }
        exampleAnswered = true
        val word = getCurrentWord() ?: return
        recordStepResult(word, WbLearnStepType.EXAMPLE_SELECTION, isCorrect, stage == StudyStage.RETRY)
        mDataBinding.tvSeeAnswer.gone()
        if (stage == StudyStage.RETRY) {
            handleRetryExampleResult(word, isCorrect)
            return
        }
        // Correct answers show next word, which may submit; wrong answers go through example
        // repeat and detail page 2 first.
        if (isCorrect) {
            setBottomBtnType(WordBankBtnEnum.next_word.type)
        } else {
            // 答错后点击继续进入例句跟读
            setBottomBtnType(WordBankBtnEnum.continute.type)
        }
    }

    /**
     * 拼写后按“下一个”，提交当前单词
     */
    private fun onSpellingNextWord() {
        val word = getCurrentWord() ?: return
        hideBottomButton()
        // During retry the spelling result was already recorded by onSpellingSubmitted, so this
        // only decides whether to submit the word.
        if (stage == StudyStage.RETRY) {
            handleRetrySpellingNext(word)
        } else {
            submitWordAndAdvance()
        }
    }

    /**
     * 拼写提交结果
     */
    private fun onSpellingSubmitted(isCorrect: Boolean) {
        val word = getCurrentWord() ?: return
        // Records only; moving on waits for the next-word tap.
        recordStepResult(word, WbLearnStepType.WORD_SPELLING, isCorrect, stage == StudyStage.RETRY)
    }

    /**
     * 例句跟读结束
     */
    private fun onExampleRepeatContinue() {
        // Outside retry, onSecondDetailContinue then submits or moves on; during retry it leads to
        // the next retry task.
        val word = getCurrentWord() ?: return
        hideBottomButton()
        // 例句跟读后进入第二次详情页
        showSecondWordDetailStep(mDataBinding.mClExampleRepeatLayout, word.word)
        setBottomBtnType(WordBankBtnEnum.continute.type)
    }

    /**
     * 句子填空下一步
     */
    private fun onExampleNextWord() {
        val word = getCurrentWord() ?: return
        hideBottomButton()
        // During retry a correct example answer normally submits from handleRetryExampleResult, so
        // this path only advances.
        if (stage == StudyStage.RETRY) {
            advanceStep()
            return
        }
        if (isStepAvailable(word, WbLearnStepType.EXAMPLE_SELECTION)) {
            submitWordAndAdvance()
        } else {
            moveToNextWord()
        }
    }

    /**
     * 第2次详情页点击继续
     */
    private fun onSecondDetailContinue() {
        val word = getCurrentWord() ?: return
        hideBottomButton()
        if (stage == StudyStage.RETRY) {
            showNextRetryTask()
            return
        }
        if (isStepAvailable(word, WbLearnStepType.EXAMPLE_SELECTION)) {
            submitWordAndAdvance()
        } else {
            moveToNextWord()
        }
    }

    /**
     * 测完结束当前单词，提交当前单词信息
     */
    private fun submitWordAndAdvance() {
        // Completion is computed from pending steps just before submitting, so a word with wrong
        // steps is sent as not completed and comes back in retry.
        val word = getCurrentWord() ?: return
        updateWordCompletion(word)
        // On failure the button is shown again with its last type so the user can retry the same
        // action; progress only refreshes after success.
        submitWordStudy(
            wordInfo = word,
            onSuccess = {
                refreshProgress()
                advanceStep()
            },
            onFailure = {
                setBottomBtnType(currentButton.type)
            }
        )
    }

    /**
     * 设置底部按钮类型
     */
    private fun setBottomBtnType(btnType: String, isSpelling: Boolean = false) {
        // Maps the type string back to its enum; an unknown string keeps the previous
        // currentButton but is still passed to the view.
        currentButton = when (btnType) {
            WordBankBtnEnum.learn_this_book.type -> WordBankBtnEnum.learn_this_book
            WordBankBtnEnum.start_study.type -> WordBankBtnEnum.start_study
            WordBankBtnEnum.next_word.type -> WordBankBtnEnum.next_word
            WordBankBtnEnum.get_report.type -> WordBankBtnEnum.get_report
            WordBankBtnEnum.share.type -> WordBankBtnEnum.share
            WordBankBtnEnum.continute.type -> WordBankBtnEnum.continute
            WordBankBtnEnum.unfamiliar_study.type -> WordBankBtnEnum.unfamiliar_study
            WordBankBtnEnum.practice_again.type -> WordBankBtnEnum.practice_again
            WordBankBtnEnum.two_btn.type -> WordBankBtnEnum.two_btn
            WordBankBtnEnum.submit.type -> WordBankBtnEnum.submit
            WordBankBtnEnum.only_show_error.type -> WordBankBtnEnum.only_show_error
            else -> currentButton
        }
        // The second argument is always false here.
        mDataBinding.mBottomBtn.setBtnType(btnType, false, isSpelling)
        mDataBinding.mBottomBtn.visible()
    }

    /**
     * 将界面设置为继续或者下一个
     */
    private fun setContinueOrNextButton(needContinue: Boolean) {
        // currentButton is set directly and then again through the string lookup, which yields the
        // same value.
        currentButton = if (needContinue) WordBankBtnEnum.continute else WordBankBtnEnum.next_word
        setBottomBtnType(currentButton.type)
    }

    /**
     * 记录当前步骤正确或者不正确状态
     */
    private fun recordStepResult(
        word: DetailListBean,
        step: WbLearnStepType,
        isCorrect: Boolean,
        isRetry: Boolean
    ) {
        // Completion count example: a normal-pass answer adds 1, each retry round adds 1 more, so
        // a word fixed in the first retry round ends with 2.
        val key = getWordKey(word)
        // Several wrong steps of one word in one round add only 1, because the set add succeeds
        // only once per key.
        if (isRetry) {
            if (retryDoneWords.add(key)) {
                // 记录完成过程次数
                word.completionCount += 1
            }
        } else if (repeatedWords.add(key)) {
            // 记录次数
            word.completionCount += 1
        }
        // A correct answer clears that step, a wrong one adds it, so a later correct retry removes
        // a step that failed earlier.
        val pendingSteps = pendingStepsByWord.getOrPut(key) { linkedSetOf() }
        if (isCorrect) {
            pendingSteps.remove(step)
        } else {
            pendingSteps.add(step)
        }
        // 没有错题了，不用重做
        if (pendingSteps.isEmpty()) {
            // Dropping empty sets keeps containsKey meaning the word still has a wrong step, which
            // updateWordCompletion and submitAndProceed rely on.
            pendingStepsByWord.remove(key)
        }
    }

    /**
     * 构建重做列表，只添加失败的题目
     */
    private fun buildRetryTasks() {
        // Tasks come in group word order and, per word, in the order its steps first went wrong.
        retryTasks.clear()
        // Only the current group's words are scanned, so errors from earlier groups are not
        // replayed here.
        getCurrentGroupWords().forEachIndexed { index, word ->
            pendingStepsByWord[getWordKey(word)].orEmpty()
                .filter { it in retryStepTypes }
                .forEach { step ->
                    retryTasks.add(RetryTask(index, step))
                }
        }
    }

    /**
     * 开始重做环节
     */
    private fun startRetryRound() {
        // A new round lets each word's completionCount rise once more.
        retryDoneWords.clear()
        buildRetryTasks()
        // With nothing wrong in the group, retry ends at once and the next group or the end of
        // study follows.
        if (retryTasks.isEmpty()) {
            advanceGroup()
            return
        }
        showNextRetryTask()
    }

    /**
     * 取出下一个错题重做，没有则开始新一轮重做或进入下一组
     */
    private fun showNextRetryTask() {
        // An empty queue with steps still wrong starts another round, so retry repeats until every
        // step of the group is answered correctly.
        if (retryTasks.isEmpty()) {
            if (hasPendingRetrySteps()) {
                startRetryRound()
            } else {
                advanceGroup()
            }
            return
        }
        // Tasks are consumed from the front; a task is never re-queued, the next round rebuilds
        // the list.
        val task = retryTasks.removeAt(0)
        val word = getCurrentGroupWords().getOrNull(task.wordIndexInGroup)
        val wordKey = word?.let { getWordKey(it) }
        // Skips tasks whose step was answered correctly in the meantime, recursing to the next
        // one.
        if (word == null || wordKey == null || !pendingStepsByWord[wordKey].orEmpty().contains(task.step)) {
            showNextRetryTask()
            return
        }
        // wordIndex is moved to the task's word so getCurrentWord and the step pages work on it.
        wordIndex = task.wordIndexInGroup
        when (task.step) {
            WbLearnStepType.MEANING_OR_IMAGE_CHOICE -> showMeaningOrImageStep()
            WbLearnStepType.EXAMPLE_SELECTION -> showExampleSelectionStep()
            WbLearnStepType.WORD_SPELLING -> showSpellingStep()
            else -> showNextRetryTask()
        }
    }

    /**
     * 本组错题重做后是否还有未对的项目
     */
    private fun hasPendingRetrySteps(): Boolean {
        // True when any word of the current group still has a meaning, example or spelling step
        // wrong.
        return getCurrentGroupWords().any { word ->
            pendingStepsByWord[getWordKey(word)].orEmpty().any { it in retryStepTypes }
        }
    }

    /**
     * 义项或图片重做结果
     */
    private fun handleRetryMeaningResult(word: DetailListBean, isCorrect: Boolean) {
        // Only a correct retry answer can submit; a wrong one shows continue and the step stays
        // pending for the next round.
        if (isCorrect) {
            submitAndProceed(word)
        } else {
            // 答错后显示继续按钮
            setBottomBtnType(WordBankBtnEnum.continute.type)
        }
    }

    /**
     * 句子填空重做结果
     */
    private fun handleRetryExampleResult(word: DetailListBean, isCorrect: Boolean) {
        if (isCorrect) {
            submitAndProceed(word)
        } else {
            // 答错后显示继续按钮
            setBottomBtnType(WordBankBtnEnum.continute.type)
        }
    }

    /**
     * 拼写点击下一个按钮事件
     */
    private fun handleRetrySpellingNext(word: DetailListBean) {
        // Spelling submits on next whatever the answer, but submitAndProceed only submits if no
        // steps remain wrong.
        submitAndProceed(word)
    }

    /**
     * 重做阶段提交当前单词并进入下一道重做题
     */
    private fun submitAndProceed(word: DetailListBean) {
        // A word with other wrong steps is not submitted yet; the next task runs and the word is
        // submitted once its last wrong step is correct.
        if (pendingStepsByWord.containsKey(getWordKey(word))) {
            showNextRetryTask()
            return
        }
        // By this point the word has no pending steps, so it is submitted as completed.
        updateWordCompletion(word)
        submitWordStudy(
            wordInfo = word,
            onSuccess = {
                refreshProgress()
                showNextRetryTask()
            },
            onFailure = {
                setBottomBtnType(currentButton.type)
            }
        )
    }

    /**
     * 根据是否还有错题刷新单词的完成状态
     */
    private fun updateWordCompletion(wordInfo: DetailListBean) {
        // 没有错题，说明该词已经完成
        val isCompleted = !pendingStepsByWord.containsKey(getWordKey(wordInfo))
        // Completion depends only on having no wrong steps left.
        wordInfo.isCompleted = isCompleted
        // A completed word counts at least once; first-time correct holds only with a count of 1,
        // for example 1 gives true and 2 gives false.
        if (isCompleted) {
            // 至少记为完成1次
            if (wordInfo.completionCount <= 0) {
                wordInfo.completionCount = 1
            }
            // 是否第一次就答对了
            wordInfo.isFirstTimeCorrect = wordInfo.completionCount <= 1
        }
    }

    /**
     * 清除提交回调
     */
    private fun clearSubmitCallbacks() {
        // Called before invoking a callback so one response never fires the same callback twice.
        onSubmitSuccess = null
        onSubmitFailure = null
    }

    /**
     * 底部已显示查看报告按钮时可以直接退出
     */
    private fun canFinishStudy(): Boolean {
        // Both checks are needed: currentButton keeps get_report even after the button is hidden.
        return currentButton == WordBankBtnEnum.get_report && mDataBinding.mBottomBtn.isVisible
    }

    /**
     * 获取单词学习用时（秒）
     */
    private fun getElapsedSeconds(wordInfo: DetailListBean): Int {
        // A word with no recorded start reports 0 seconds.
        val startedAt = wordStartTimes[getWordKey(wordInfo)] ?: 0L
        if (startedAt <= 0L) return 0
        // For example, a start at 10,000 ms and now 12,500 ms gives 2 seconds; under one second is
        // raised to 1.
        val duration = ((SystemClock.elapsedRealtime() - startedAt) / 1000L).toInt()
        return maxOf(duration, 1)
    }

    /**
     * 获取单词的唯一标识
     */
    private fun getWordKey(wordInfo: DetailListBean): String {
        // Key falls back from the study-record detail id to the word id and then the word name,
        // using the first non-empty one; all per-word maps share this key.
        val detailRecordId = wordInfo.wordStudyRecordDetailId.orEmpty()
        return detailRecordId.ifEmpty {
            wordInfo.word?.wordId.orEmpty().ifEmpty {
                wordInfo.word?.name.orEmpty()
            }
        }
    }

    /**
     * 提交单词学习数据，复习时不提交直接回调成功
     */
    private fun submitWordStudy(
        wordInfo: DetailListBean,
        onSuccess: (() -> Unit)? = null,
        onFailure: (() -> Unit)? = null
    ) {
        // Duration is stored on the bean even in review, so the review report can still sum it.
        wordInfo.studyDuration = getElapsedSeconds(wordInfo)
        // Review never calls the server; success runs synchronously, so the session moves on at
        // once.
        if (isReview) {
            onSuccess?.invoke()
            return
        }
        // While a request is pending, a second call neither sends nor replaces the callbacks; the
        // dropped action does not run.
        if (submitInFlight) {
            return
        }
        // The flag and callbacks are set before the request so the observer always finds them.
        submitInFlight = true
        onSubmitSuccess = onSuccess
        onSubmitFailure = onFailure
        // Sends the word's progress plus both recordings: the word-repeat URL from the bean and
        // the example URL from audioUrls.
        viewModel.submitWordStudyDetail(
            SubmitWordBankLearnReq(
                wordInfo.wordStudyRecordDetailId.orEmpty(),
                wordInfo.studyDuration,
                wordInfo.completionCount,
                wordInfo.isFirstTimeCorrect,
                wordInfo.isCompleted,
                wordInfo.audioUrl.orEmpty(),
                audioUrls[getWordKey(wordInfo)].orEmpty()
            )
        )
    }

    /**
     * 是否已經提交成功
     */
    private fun isSubmitSuccessful(pair: Pair<*, *>): Boolean = pair.first == true

    /**
     * 切换页面动画
     */
    private fun slideToView(currentView: View, nextView: View) {
        // The old page slides out left and the new one in from the right.
        AnimationUtil.slideOutLeft(this, currentView)
        AnimationUtil.slideInRight(this, nextView)
    }

    /**
     * 前进到下一步
     */
    private fun advanceStep() {
        // 重做阶段继续下一道错题
        if (stage == StudyStage.RETRY) {
            // During retry any forward step takes the next retry task.
            showNextRetryTask()
            return
        }
        moveToNextWord()
    }

    /**
     * 进入下一组
     */
    private fun advanceGroup() {
        // For example, with 3 groups, groups 0 and 1 start the next group, and group 2 ends the
        // session.
        if (groupIndex < practiceGroups.size - 1) {
            startGroup(groupIndex + 1)
        } else {
            finishGroupOrStudy()
        }
    }

    /**
     * 所有分组完成
     */
    private fun finishGroupOrStudy() {
        refreshProgress()
        // Review has nothing to end on the server, so the report button is shown at once.
        if (isReview) {
            showReportButton()
        } else {
            requestEndStudy(false)
        }
    }

    /**
     * 进入下一个单词，当前组结束后进入下一阶段
     */
    private fun moveToNextWord() {
        // At the group's last word the stage advances instead, resetting wordIndex to 0.
        if (wordIndex < getCurrentGroupWords().size - 1) {
            wordIndex++
            showCurrentStage()
        } else {
            advanceStage()
        }
    }

    /**
     * 进入下一阶段
     */
    private fun advanceStage() {
        // Each stage runs over the whole group before the next starts, so all five words repeat
        // before any meaning question.
        when (stage) {
            StudyStage.WORD_REPEAT -> enterStage(StudyStage.MEANING_OR_IMAGE)

            StudyStage.MEANING_OR_IMAGE -> {
                enterStage(StudyStage.EXAMPLE_SELECTION)
            }

            StudyStage.EXAMPLE_SELECTION -> {
                enterStage(StudyStage.WORD_SPELLING)
            }

            StudyStage.WORD_SPELLING -> {
                enterRetryStage()
            }

            StudyStage.RETRY -> {
                advanceGroup()
            }
        }
    }

    /**
     * 进入重做阶段，先把当前 group 的错误项压入重做列表。
     */
    private fun enterRetryStage() {
        // stage is set before starting so showNextRetryTask and the button handlers act in retry
        // mode.
        stage = StudyStage.RETRY
        startRetryRound()
    }

    /**
     * 进入指定阶段并重置当前单词索引，从第一个单词的第一步重新学习
     */
    private fun enterStage(newStage: StudyStage) {
        // The stage is switched before showing so showCurrentStage picks the right page for word
        // 0.
        stage = newStage
        // 从第一个单词开始
        wordIndex = 0
        showCurrentStage()
    }

    /**
     * 开始新的一组
     */
    private fun startGroup(newGroupIndex: Int) {
        // Stage and word index are reset together, so a new group always starts with word repeat
        // on its first word.
        groupIndex = newGroupIndex
        enterStage(StudyStage.WORD_REPEAT)
    }

    /**
     * 构建并更新 UI 进度条
     */
    private fun refreshProgress() {
        // Counts completion over detailList, so for example 3 of 12 completed shows "3/12" with
        // max 12 and progress 3.
        val completed = detailList.count { it.isCompleted }
        mDataBinding.tvProgress.text = "$completed/${detailList.size}"
        mDataBinding.mStripedProgressBarView.setMaxProgress(detailList.size.toFloat())
        mDataBinding.mStripedProgressBarView.setProgress(completed.toFloat())
        refreshProgressLabel()
    }

    /**
     * 进度条布局完成后更新进度文字位置
     */
    private fun refreshProgressLabel() {
        // Posted so the bar has laid out its new progress before the label position is measured.
        mDataBinding.mStripedProgressBarView.post {
            updateProgressPosition()
        }
    }

    /**
     * 让进度文字跟随进度条
     */
    private fun updateProgressPosition() {
        val progressBarView = mDataBinding.mStripedProgressBarView
        val progressView = mDataBinding.tvProgress
        val progressBgView = mDataBinding.mViewProgressBarBg

        // The label sits at the progress end, shifted by the bar's offset inside its background.
        val progressRightX = progressBarView.getProgressRightX()
        val relativeLeft = (progressBarView.left - progressBgView.left).toFloat()
        // Clamped so the label stays inside the background; for example with width 600, label 80,
        // offset 20 and end 590, the 610 result becomes 520.
        progressView.translationX = (relativeLeft + progressRightX)
            .coerceIn(0f, maxOf(progressBgView.width - progressView.width, 0).toFloat())
    }

    /**
     * 请求服务端结束学习
     */
    private fun requestEndStudy(isRetryByReportClick: Boolean) {
        // No request is sent in review, while one is in flight, or after the end has already
        // succeeded.
        if (isReview || endRequesting || studyFinished) {
            return
        }
        // Only report-driven requests count toward the limit; the automatic end after the last
        // group does not.
        if (isRetryByReportClick) {
            endRetryCount++
        }
        // Set before the call so a report tap during the wait only marks pendingFinish instead of
        // sending again.
        endRequesting = true
        viewModel.requestEndStudyWord(
            EndWordBankLearnReq(startInfo?.wordStudyRecordId.orEmpty())
        )
    }

    /**
     * 结束学习失败，最多重试5次
     */
    private fun onEndStudyFailed() {
        // Each report tap allows five requests in total: the tap sends the first with a count of
        // 1, and failures resend until the count reaches 5.
        if (endRetryCount >= 5) {
            pendingFinish = false
            showToast("调用结束失败")
            showReportButton()
            return
        }
        // Resent immediately from the observer, with no delay between attempts.
        requestEndStudy(true)
    }

    /**
     * 底部按钮显示
     */
    private fun showReportButton() {
        // Also sets currentButton to get_report, which canFinishStudy and the button handler
        // check.
        setBottomBtnType(WordBankBtnEnum.get_report.type)
    }

    /**
     * 查看报告：先结束学习，接口成功后再跳报告页。
     */
    private fun onReportRequested() {
        // Review and an already ended study open the report at once; otherwise the end call must
        // succeed first.
        if (isReview) {
            openReportPage()
            return
        }
        if (studyFinished) {
            openReportPage()
            return
        }
        // Marked first so the end observer opens the report when its response arrives.
        pendingFinish = true
        // When a request is already in flight, no new one is sent; its response will be handled
        // with pendingFinish set.
        if (!endRequesting) {
            endRetryCount = 0
            requestEndStudy(true)
        }
    }

    /**
     * 打开报告页面
     */
    private fun openReportPage() {
        // The flag is cleared before leaving so later end responses do not try to open the report
        // again.
        pendingFinish = false
        val recordId = startInfo?.wordStudyRecordId
        // 复习时为本次单词数，否则为总单词数
        val totalWords = if (isReview) detailList.size else startInfo?.totalWords ?: 0
        // Only review builds study data locally, since review progress was never sent to the
        // server; the activity then finishes.
        WbReportActivity.start(
            this,
            recordId,
            isReview,
            totalWords,
            detailList,
            if (isReview) reviewStartTimeMillis else System.currentTimeMillis(),
            if (isReview) buildStudyData() else null,
        )
        finish()
    }

    /**
     * 生成报告数据
     */
    private fun buildStudyData(): StudentStudyDataVBean {
        // Review uses the wall-clock time since the session started, for example 95,400 ms gives
        // 95 seconds, at least 1; otherwise it sums the per-word durations.
        val totalStudyDuration = if (reviewStartTimeMillis > 0) {
            ((System.currentTimeMillis() - reviewStartTimeMillis) / 1000).toInt().coerceAtLeast(1)
        } else {
            detailList.sumOf { it.studyDuration }
        }
        // The all-completed flag needs a non-empty list; a missing word type is sent as "0".
        return StudentStudyDataVBean(
            startInfo?.wordStudyRecordId.orEmpty(),
            startInfo?.appStudentId.orEmpty(),
            detailList.size,
            detailList.count { it.isCompleted },
            totalStudyDuration,
            startInfo?.studyDate.orEmpty(),
            detailList.isNotEmpty() && detailList.all { it.isCompleted },
            detailList.map { item ->
                WordDetailListBean(
                    item.wordStudyRecordDetailId.orEmpty(),
                    startInfo?.wordStudyRecordId.orEmpty(),
                    null,
                    item.word?.wordId.orEmpty(),
                    item.studyDuration,
                    item.completionCount,
                    item.isFirstTimeCorrect,
                    item.isCompleted,
                    item.word?.name.orEmpty(),
                    item.type.orEmpty().ifEmpty { "0" }
                )
            }
        )
    }

    /**
     * 显示退出确认弹窗
     */
    private fun showExitConfirmDialog() {
        // Asks for confirmation when leaving before the report button appears.
        val confirmDialog = WordBankConfirmDialog2(
            "你还未完成练习哦~",
            "是否要退出练习",
            "取 消",
            "退 出"
        )
        confirmDialog.setOnDismissListener(object : BaseDialogFragment.OnDismissListener {
            override fun onDismiss(dialog: DialogInterface) {
                // Only a confirmed dialog closes the session; cancelling keeps the current page
                // and state.
                if (confirmDialog.isConfirm()) {
                    finish()
                }
            }
        })
        confirmDialog.show(
            supportFragmentManager,
            ""
        )
    }

    /**
     * 返回按钮点击事件
     */
    private val clickListener: OnSingleClickWordbankListener =
        object : OnSingleClickWordbankListener() {
            // Tracks the click and then routes the back icon through the same exit rule as system
            // back.
            override fun onSingleClick(v: View?) {
                FTAutoTrack.trackViewOnClick(this::class.java, v)
                // Only the back icon uses this listener; other ids are ignored.
                when (v?.id) {
                    R.id.mIvBack -> {
                        requestExit()
                    }
                }
            }
        }
}
