/*
 * Runs an English speech-practice screen. It loads a speech text, or streams one from an AI
 * endpoint and saves it, then records the student reading it as one full text or sentence by
 * sentence, shows the evaluated result and submits the practice. initData reads the Intent extras
 * and picks the mode. initializeViews then starts either the AI stream or the content request, and
 * the LiveData observers in observeViewModel carry the flow on as each ViewModel request answers.
 * A recording runs in a fixed order: a practice id must exist (startSpeechPractice is requested
 * when it is empty), then an optional three-second countdown, then OralEvaluationUtils records and
 * scores, with a 300-second timer that stops it. practiceMode, sentenceDetails and
 * speechContentInfo are shared state: the observers rebuild them, and the UI methods read them to
 * decide which views show.
 */
package com.synolor.xinghuoxue.control.english.activity

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.ScrollView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.ft.sdk.garble.utils.TrackLog
import com.synolor.common.base.view.fragment.BaseDialogFragment
import com.synolor.common.basenew.activity.CommonDataBindingActivity
import com.synolor.common.network.bean.gf.CompleteSpeechPracticeReq
import com.synolor.common.network.bean.gf.GenerateAiSpeechReq
import com.synolor.common.network.bean.gf.RecordTypeEnum
import com.synolor.common.network.bean.gf.SpeechContentInfoDetailResp
import com.synolor.common.network.bean.gf.SpeechContentInfoReq
import com.synolor.common.network.bean.gf.SpeechContentInfoResp
import com.synolor.common.network.bean.gf.StartSpeechPracticeReq
import com.synolor.common.network.bean.gf.SubmitTextFollowReadInfoReq
import com.synolor.common.network.bean.gf.SubmitWordFollowReadInfoReq
import com.synolor.common.network.bean.response.gf.OralEvaluationTyepEnum
import com.synolor.common.network.stream.StreamApiClient
import com.synolor.common.util.XToast
import com.synolor.common.util.ext.getFileCompleteUrl
import com.synolor.common.util.ext.addClickScale
import com.synolor.common.util.ext.gone
import com.synolor.common.util.ext.visible
import com.synolor.framework.util.DisplayUtil
import com.synolor.framework.widget.OnSingleClickListener
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.english.adapter.SpeechSentenceListAdapter
import com.synolor.xinghuoxue.control.english.dialog.SettingSizeAndSpeedDialog
import com.synolor.xinghuoxue.control.english.util.OnOralEvaluationCallBack
import com.synolor.xinghuoxue.control.english.util.OralEvaluationUtils
import com.synolor.xinghuoxue.control.english.viewModel.SpeechViewModel
import com.synolor.xinghuoxue.control.english.widget.AudioPlayIconView
import com.synolor.xinghuoxue.control.tab.learn.wordexercise.FollowKtUtils
import com.synolor.xinghuoxue.databinding.ActivitySpeechStartBinding
import com.synolor.xinghuoxue.dialog.NormalMsgDialog
import com.synolor.xinghuoxue.util.SoundUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.io.File
import java.util.Locale
import java.util.concurrent.TimeUnit
import okhttp3.Call

class SpeechStartActivity : CommonDataBindingActivity<ActivitySpeechStartBinding>() {

    companion object {
        /**
         * Opens the screen in non-AI mode. Either practice id may be an empty string;
         * requestRecordPermission then asks the server for a new id before any recording starts.
         */
        fun start(
            context: Context,
            recordType: String,
            speechContentId: String,
            fullTextSpeechPracticeId: String,
            sentenceSpeechPracticeId: String
        ) {
            // isAI false sends initData into the branch that reads recordType and the three ids
            // instead of the AI generation fields.
            val intent = Intent(context, SpeechStartActivity::class.java).apply {
                putExtra("recordType", recordType)
                putExtra("speechContentId", speechContentId)
                putExtra("fullTextSpeechPracticeId", fullTextSpeechPracticeId)
                putExtra("sentenceSpeechPracticeId", sentenceSpeechPracticeId)
                putExtra("isAI", false)
            }
            context.startActivity(intent)
        }

        /**
         * Opens the screen in AI mode. initData forces full-text mode, and initializeViews streams
         * generated content built from title, speechCategoryId and wordCount before any
         * speechContentId exists.
         */
        fun startAi(context: Context, title: String, speechCategoryId: String, wordCount: Int, content: String) {
            val intent = Intent(context, SpeechStartActivity::class.java).apply {
                putExtra("isAI", true)
                // The key here is the literal "title:" with the colon, and initData reads that
                // same literal, so both places must change together.
                putExtra("title:", title)
                putExtra("speechCategoryId", speechCategoryId)
                putExtra("wordCount", wordCount)
                putExtra("content", content)
            }
            context.startActivity(intent)
        }
    }

    // ==================== 状态 ====================

    /** 当前模式：全文赛 / 分句赛 */
    private var practiceMode: Int = 0 // 0: full text, 1: sentence

    /**
     * True from the full-text evaluation's onStartRecord until it stops, succeeds or fails.
     * refreshRecordingUi reads it to swap the start button for the recording layout and to disable
     * or enable the controls.
     */
    private var isRecording: Boolean = false

    /**
     * Set to false by the full-text onStartRecord and by updateTabUi when a student recording
     * already exists; startCountdown then skips the countdown and evaluates at once.
     */
    private var firstAttempt: Boolean = true // 是否首次尝试（控制倒计时）
    private var countdownDisposable: Disposable? = null  // 倒计时
    private var sentenceTimerDisposable: Disposable? = null // 分句录音倒计时

    // ==================== 数据模型 ====================

    private var speechContentInfo: SpeechContentInfoResp? = null
    /**
     * The adapter is built on the same sentenceDetails list instance, so rows refresh only through
     * changes to that list followed by a notify call.
     */
    private var sentenceAdapter: SpeechSentenceListAdapter? = null
    /**
     * Cleared and refilled on every content response. The per-sentence state read by the adapter
     * and by the submit check (selected, isRecording, leftSeconds, studentAudioUrl, matchingJson)
     * lives on these objects.
     */
    private val sentenceDetails = mutableListOf<SpeechContentInfoDetailResp>()

    // ==================== AI模式状态 ====================

    private var isFromAI = false
    private var title = ""
    private var speechCategoryId = ""
    private var wordCount: Int = 0
    private var aiContent = ""
    /**
     * Set once the stream reports finish. onExitRequested uses it to choose between the generation
     * warning and the other exit paths.
     */
    private var aiContentFinish = false
    /**
     * Kept so that cancelAiStream can cancel a running stream when a new one starts or the
     * activity is destroyed.
     */
    private var aiStreamCall: Call? = null
    private val streamApiClient = StreamApiClient()
    private var isWaitingForAIAudio = false // 确认是否是"点击后播放"，防止无音频时自动播放

    // ==================== 配置数据 ====================

    private val speechViewModel by lazy {
        // Lazy, so the ViewModel is first created when initializeViews calls loadSpeechContent or
        // observeViewModel, after the activity exists.
        ViewModelProviders.of(this).get(SpeechViewModel::class.java)
    }
    /**
     * The launch tab choice. loadSpeechContent maps it back to a tab index every time it is not
     * called from a row's play icon.
     */
    private var recordType: String = RecordTypeEnum.FULL_TEXT.value
    /**
     * An empty id means no practice of that kind has started. The speechPracticeIdLiveData
     * observer fills the one that matches practiceMode.
     */
    private var fullTextSpeechPracticeId = ""
    private var sentenceSpeechPracticeId = ""
    /**
     * In AI mode this stays empty until the saveAiContentLiveData observer stores the id returned
     * for the saved content.
     */
    private var speechContentId = ""

    /** 当前选中/正在录音的分句索引 */
    private var selectedSentencePos = -1
    /**
     * Row whose play icon was tapped last. In AI sentence mode the content observer uses it to
     * look up that sentence's aiAudioUrl.
     */
    private var playingPosition = -1
    private var recordTimerDisposable: Disposable? = null // 全文录音倒计时

    // ==================== 生命周期 ====================

    override fun getStatisticTag(): String {
        return "SpeechStartActivity"
    }

    /**
     * The evaluation utility is set up again on every resume and released only in onDestroy.
     */
    override fun onResume() {
        super.onResume()
        OralEvaluationUtils.initOralEvaluationUtils()
    }

    override fun onDestroy() {
        // The stream and the three timers are stopped before the evaluation and sound resources
        // are released, so no late tick updates views or calls stopOralEvaluation after release.
        cancelAiStream()
        countdownDisposable?.dispose()
        recordTimerDisposable?.dispose()
        sentenceTimerDisposable?.dispose()
        OralEvaluationUtils.release()
        // Releases the same countdown sound that initializeViews loaded.
        SoundUtils.releaseSound(listOf<Int>(R.raw.speech_countdown))
        super.onDestroy()
    }

    override fun getDataBindingLayoutId(): Int = R.layout.activity_speech_start

    override fun isFullScreen(): Boolean = true
    override fun isContentFillStatusbar(): Boolean = true

    override fun isCutoutEnable(): Boolean = true

    override fun onBackPressed() {
        // Back presses go through the same exit confirmation as the back icon.
        onExitRequested()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Phones only. The three bottom buttons get the landscape or portrait height dimension,
        // and the height comparison skips the layout request when the height is already right.
        if (DisplayUtil.isPhone(this)) {
            val isLand = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
            val btnHeightPx = resources.getDimensionPixelSize(
                if (isLand) R.dimen.speech_btn_height_land
                else R.dimen.speech_btn_height_port
            )
            listOf(
                mDataBinding.mAudioPlayIconViewMy,
                mDataBinding.mIvStartRecord,
                mDataBinding.mIvSubmitRecord
            ).forEach { view ->
                if (view.layoutParams.height != btnHeightPx) {
                    view.layoutParams = view.layoutParams.apply { height = btnHeightPx }
                    view.requestLayout()
                }
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // In AI mode the tab is always full text. The non-AI branch derives practiceMode from
        // recordType; for example, the SENTENCE value gives mode 1.
        isFromAI = intent.getBooleanExtra("isAI", false)
        if (isFromAI) {
            this.practiceMode = 0
            this.recordType = RecordTypeEnum.FULL_TEXT.value
            this.title = intent.getStringExtra("title:") ?: ""
            this.speechCategoryId = intent.getStringExtra("speechCategoryId") ?: ""
            this.wordCount = intent.getIntExtra("wordCount", 0)
            this.aiContent = intent.getStringExtra("content") ?: ""
        } else {
            this.recordType = intent.getStringExtra("recordType") ?: RecordTypeEnum.FULL_TEXT.value
            this.speechContentId = intent.getStringExtra("speechContentId") ?: ""
            this.fullTextSpeechPracticeId = intent.getStringExtra("fullTextSpeechPracticeId") ?: ""
            this.sentenceSpeechPracticeId = intent.getStringExtra("sentenceSpeechPracticeId") ?: ""
            // Any recordType other than the FULL_TEXT value, including an unknown one, selects
            // sentence mode 1.
            practiceMode = if (recordType == RecordTypeEnum.FULL_TEXT.value) 0 else 1
        }
    }

    override fun initializeViews() {
        // 绑定 AudioPlayIconView 的生命周期
        mDataBinding.mAudioPlayIconViewOrigin.bindLifecycle(this.lifecycle)
        // Both audio icons are tied to the activity lifecycle, so their playback follows the
        // screen's lifecycle events.
        mDataBinding.mAudioPlayIconViewMy.bindLifecycle(this.lifecycle)

        // 初始化音效池
        SoundUtils.initSoundPool()
        // The sound pool is prepared here because startCountdown plays this sound; onDestroy
        // releases it.
        SoundUtils.loadSound(
            this, listOf<Int>(R.raw.speech_countdown)
        )

        // The list and the text size are set up before any content arrives, so the content
        // observer's notifyDataSetChanged already has an adapter to refresh.
        initSentenceList()
        applyTextSize()

        if (isFromAI) {
            mDataBinding.mTvTitle.text = title
            startAiStream()
        } else {
            // The loading indicator shown here is hidden by the content observer on both success
            // and failure.
            showXhrLoading()
            loadSpeechContent()
        }

        // Observers are registered after the first request. LiveData hands its latest value to a
        // new observer once the activity is started, so an early response is still delivered.
        observeViewModel()
    }

    // ==================== UI 初始化 ====================

    override fun setViewListeners() {
        // Every clickable view routes to the one singleClickListener, which dispatches by view id.
        mDataBinding.apply {
            ivBack.setOnClickListener(singleClickListener)
            mTvSetting.setOnClickListener(singleClickListener)
            mIvSetting.setOnClickListener(singleClickListener)
            mIvSetting2.setOnClickListener(singleClickListener)
            mTvChangeScreenOrientation.setOnClickListener(singleClickListener)
            mIvChangeScreenOrientation.setOnClickListener(singleClickListener)
            mIvChangeScreenOrientation2.setOnClickListener(singleClickListener)
            ivBack.setOnClickListener(singleClickListener)
            mAudioPlayIconViewOrigin.setOnClickListener(singleClickListener)
            mAudioPlayIconViewMy.setOnClickListener(singleClickListener)
            mIvStartRecord.setOnClickListener(singleClickListener)
            mClRecordingLayout.setOnClickListener(singleClickListener)
            mIvSubmitRecord.setOnClickListener(singleClickListener)
            mIvStartRecord.setOnClickListener(singleClickListener)
            mTvFullTextSpeech.setOnClickListener(singleClickListener)
            mTvSentenceSpeech.setOnClickListener(singleClickListener)
            mIvStartRecord.addClickScale()
        }
    }

    /**
     * Clicks are dispatched by view id, and ids not listed in the when are ignored.
     */
    private val singleClickListener = object : OnSingleClickListener() {
        override fun onSingleClick(v: View?) {
            when (v?.id) {
                R.id.iv_back -> onExitRequested()
                // In AI mode, a missing aiAudioUrl sets isWaitingForAIAudio and reloads the
                // content. The content observer then plays the audio or shows the not-ready toast.
                R.id.mAudioPlayIconViewOrigin -> {
                    // 校验AI语音是否已经生成，否则重新请求内容
                    if (isFromAI) {
                        if (speechContentInfo?.aiAudioUrl.isNullOrEmpty()) {
                            isWaitingForAIAudio = true
                            loadSpeechContent()
                        } else {
                            playModelAudio()
                        }
                    } else {
                        playModelAudio()
                    }
                }

                R.id.mAudioPlayIconViewMy -> playStudentAudio()
                // 开始录音
                R.id.mIvStartRecord -> {
                    // Recording always passes through the content check, the microphone permission
                    // and the practice-id check in requestRecordPermission.
                    requestRecordPermission()
                }
                // 结束录音
                R.id.mClRecordingLayout -> {
                    // Tapping the recording layout ends the session and waits for the evaluation
                    // result; stopRecordingSession shows the loading indicator until that result
                    // arrives.
                    cancelRecording()
                }
                // 提交
                R.id.mIvSubmitRecord -> {
                    submitPractice()
                }
                // 切换全文/分句
                R.id.mTvFullTextSpeech -> switchPracticeTab(0)
                // switchPracticeTab is called with isClick true, so tapping the tab that is
                // already active does nothing.
                R.id.mTvSentenceSpeech -> switchPracticeTab(1)
                R.id.mTvSetting,
                R.id.mIvSetting,
                R.id.mIvSetting2 -> showGoToSettingsDialog()

                R.id.mIvChangeScreenOrientation,
                R.id.mIvChangeScreenOrientation2,
                R.id.mTvChangeScreenOrientation -> {
                    toggleOrientation()
                }
            }
        }
    }

    // ==================== ViewModel观察 ====================

    private fun observeViewModel() {
        // Every LiveData here carries a pair: a null first means the request failed, and second
        // then holds the message shown as a toast.
        speechViewModel.speechContentInfoLiveData.observe(this) {
            it.apply {
                hideXhrLoading()
                // Every content load rebuilds sentenceDetails from the server. In non-AI mode
                // loadPracticeRecords fills the results in again; in AI mode the results already
                // in memory are carried over to the new objects.
                val previousInfo = speechContentInfo
                // The previous info and a copy of the old details are taken before clearing,
                // because in AI mode the recorded results are copied from them onto the new
                // objects.
                val previousDetails = sentenceDetails.toList()
                sentenceDetails.clear()
                // Inside apply, first here is the pair's first, since the local val is declared
                // only on the next line, so speechContentInfo becomes null when the request fails.
                speechContentInfo = first
                val first = this.first
                if (first != null) {
                    // AI模式下，用户点击播放，此时检查后端生成的语音 URL
                    if (isFromAI && isWaitingForAIAudio) {
                        // Full text checks the top-level aiAudioUrl. If it has arrived the model
                        // audio plays; otherwise waiting ends with a toast.
                        if (practiceMode == 0) {
                            // 判断音频 URL 是否已经返回
                            val audioUrl = first.aiAudioUrl
                            if (audioUrl.isNullOrEmpty().not()) {
                                playModelAudio()
                            } else {
                                showToast("音频暂未生成，请稍后重试...")
                                // 没生成好就不播放，结束“等待状态”
                                isWaitingForAIAudio = false
                            }
                        } else {
                            // 分句播放逻辑，通过当前播放的position下标去查询对应的url
                            val detail = first.detailList.getOrNull(playingPosition)

                            // getOrNull yields null when playingPosition is -1 or out of range,
                            // which is handled like a missing URL. When the URL exists, this
                            // observer starts no playback.
                            if (detail == null || detail.aiAudioUrl == null) {
                                // 如果某一句还没生成好，也停止等待
                                showToast("音频暂未生成，请稍后重试...")
                                isWaitingForAIAudio = false
                            }
                        }
                    }

                    mDataBinding.mTvTitle.text = first.title
                    mDataBinding.mTvContent.text = first.content
                    // detailList may be null, and the list is then left empty.
                    sentenceDetails.addAll(first.detailList ?: emptyList())
                    if (isFromAI) {
                        // The carry-over is matched by speechContentDetailId. For example, a
                        // sentence recorded before the reload keeps its studentAudioUrl and
                        // matchingJson, while sentences with no earlier recording keep what the
                        // server sent.
                        if (previousInfo != null && !previousInfo.studentAudioUrl.isNullOrEmpty()) {
                            first.studentAudioUrl = previousInfo.studentAudioUrl
                            first.matchingJson = previousInfo.matchingJson
                        }
                        sentenceDetails.forEach { detail ->
                            val previous = previousDetails.find { d -> d.speechContentDetailId == detail.speechContentDetailId }
                            if (previous != null && !previous.studentAudioUrl.isNullOrEmpty()) {
                                detail.studentAudioUrl = previous.studentAudioUrl
                                detail.matchingJson = previous.matchingJson
                            }
                        }
                    }
                    sentenceAdapter?.notifyDataSetChanged()
                    // Non-AI results come back from the server. loadPracticeRecords needs the
                    // practice id of the current mode, so it does nothing when that id is still
                    // empty.
                    if (isFromAI.not()) {
                        // 如果不是AI模式，则去拿结果数据
                        loadPracticeRecords()
                    }

                    // Content that contains 违规 disables every control and the start button, so no
                    // recording can start on it.
                    if (first.content.contains("违规")) {
                        setControlsEnabled(false)
                        mDataBinding.mIvStartRecord.isEnabled = false
                    }
                } else {
                    isWaitingForAIAudio = false
                    showToast(second)
                }
            }
        }

        // A null or empty record list changes nothing. Otherwise the full-text record, if any,
        // sets the full-text result, and each sentence record updates the row with the same detail
        // id.
        speechViewModel.speechPracticeDetailRecordLiveData.observe(this) {
            it.apply {
                val first = this.first
                if (first != null) {
                    val recordList = first.recordList
                    if (!recordList.isNullOrEmpty()) {
                        // 找出全文录音记录
                        val fullTextRecord = recordList.find { record ->
                            record.recordType == RecordTypeEnum.FULL_TEXT.value
                        }
                        // 显示全文结果
                        showEvaluationResult(fullTextRecord?.studentAudioUrl, fullTextRecord?.matchingJson)

                        // 更新已录制的分句结果
                        val sentenceRecordList =
                            recordList.filter { record -> record.recordType == RecordTypeEnum.SENTENCE.value }
                        // A record whose detail id matches no loaded sentence is skipped through
                        // the null-safe calls.
                        sentenceRecordList.forEach { record ->
                            val detail =
                                sentenceDetails.find { sentence -> sentence.speechContentDetailId == record.speechContentDetailId }
                            detail?.studentAudioUrl = record.studentAudioUrl
                            detail?.matchingJson = record.matchingJson
                        }
                        if (sentenceRecordList.isNotEmpty()) {
                            // The result group only becomes visible here and is never hidden by
                            // this observer.
                            mDataBinding.mGroupResult.visible()
                        }

                        sentenceAdapter?.notifyDataSetChanged()
                        updateSubmitButtonState()
                    }
                } else {
                    showToast(second)
                }
            }
        }

        // The new practice id is stored for the mode active at response time, and recording then
        // starts: full text through the countdown, sentence through the row saved in
        // selectedSentencePos.
        speechViewModel.speechPracticeIdLiveData.observe(this) {
            hideXhrLoading()
            if (it.first != null) {
                if (practiceMode == 0) {
                    fullTextSpeechPracticeId = it.first ?: ""
                } else {
                    sentenceSpeechPracticeId = it.first ?: ""
                }
                // 开启录音
                if (practiceMode == 0) {
                    startCountdown()
                } else {
                    // selectedSentencePos must be a valid index here; onStartListener sets it
                    // before the practice-id request is sent.
                    startSentenceEvaluation(selectedSentencePos)
                }
            } else {
                showToast(it.second)
            }
        }

        // A successful completion opens the report with the content id and the completion id, then
        // closes this screen.
        speechViewModel.completeSpeechPracticeLiveData.observe(this) {
            it.apply {
                hideXhrLoading()
                val first = this.first
                if (first != null) {
                    SpeechReportActivity.start(
                        this@SpeechStartActivity, speechContentId, first.speechRecordCompletionId
                    )
                    finish()
                } else {
                    showToast(second)
                }
            }
        }

        // 请求保存AI生成的内容后返回 speechContentId
        speechViewModel.saveAiContentLiveData.observe(this) {
            // Controls disabled by startAiStream are enabled again here. loadSpeechContent then
            // fetches the saved content and resets the tab to full text, the recordType set in AI
            // mode.
            it.apply {
                hideXhrLoading()
                setControlsEnabled(true)
                if (first != null) {
                    speechContentId = it.first ?: ""
                    // 拿到 speechContentId 后再去获取相关内容
                    loadSpeechContent()
                } else {
                    showToast(second)
                }
            }
        }
    }

    // ==================== 核心功能实现 ====================

    private fun onExitRequested() {
        // Three cases: AI content still generating, AI content containing 违规 (close without
        // asking), and every other case (a plain confirmation).
        if (isFromAI.and(aiContentFinish.not())) { // 生成AI过程中
            showExitDialog("AI正在生成中，退出将会生成失败哦", 3, "继续生成", "退出")
        } else if (isFromAI.and(mDataBinding.mTvContent.text.contains("违规"))) {
            finish()
        } else {
            showExitDialog("你还未完成演讲哦，是否要退出", 0)
        }
    }

    /**
     * type picks the button actions. The left button finishes only for type 3; the right button
     * finishes for 0 and 1, submits for 2, and does nothing for 3.
     */
    private fun showExitDialog(content: String, type: Int, confirm: String = "是", cancel: String = "否") {
        NormalMsgDialog.Builder()
            .setTitle("退出提醒")
            .setContent(content)
            .setLeftBtnText(cancel)
            .setLefTextColor(R.color.color_3D3D3D)
            .setLeftBackground(R.mipmap.icon_gray_btn_bg)
            .setRightBtnText(confirm)
            .setRightBackground(R.mipmap.icon_purple_btn_bg)
            .setRightTextColor(R.color.white)
            .setLeftBtnClickListener {
                if (type == 3) {
                    finish()
                }
            }
            .setRightBtnClickListener {
                when (type) {
                    0 -> finish()
                    1 -> finish()
                    2 -> submitPractice()
                }
            }
            .build().show(supportFragmentManager, "normalMsgDialog")
    }

    /**
     * Hides the loading indicator and the generation animation. Controls stay in whatever state
     * startAiStream left them.
     */
    private fun showGenerateError(msg: String) {
        hideXhrLoading()
        mDataBinding.gifTipsView.gone()
        XToast.show(this@SpeechStartActivity, msg, null)
    }

    // ==================== Actions ====================
    /** 请求麦克风权限 */
    private fun requestRecordPermission() {
        // All audio icons stop first, so playback does not overlap the microphone recording.
        AudioPlayIconView.stopAll()
        if (speechContentInfo == null || speechContentInfo?.content.isNullOrEmpty()) {
            showToast("无内容可演讲")
            return
        }
        checkPermission(
            "android.permission.RECORD_AUDIO", "演讲需要麦克风权限来，请允许！"
        ) {
            // The id is chosen by the current mode. With no id, the request's observer starts the
            // recording later; otherwise the countdown starts now.
            if ((if (practiceMode == 0) fullTextSpeechPracticeId else sentenceSpeechPracticeId).isNullOrEmpty()) {
                requestStartSpeechPractice()
            } else {
                startCountdown()
            }

        }
    }

    // 分句录音
    private fun startSentenceRecording(position: Int) {
        // 检查是否已有分句在录制
        if (sentenceDetails.any { it.isRecording }) {
            showToast("请先停止当前录音")
            return
        }
        // Only one sentence may record at a time: any row still flagged isRecording blocks a new
        // start before the permission check.
        checkPermission(
            "android.permission.RECORD_AUDIO", "演讲需要麦克风权限来，请允许！"
        ) {
            val practiceId = if (practiceMode == 0) fullTextSpeechPracticeId else sentenceSpeechPracticeId
            if (practiceId.isNullOrEmpty()) {
                requestStartSpeechPractice()
            } else {
                // 跳过3秒倒计时直接录音
                startSentenceEvaluation(position)
            }
        }
    }

    private fun stopSentenceRecording(position: Int) {
        // The row timer is disposed first so it cannot fire again. The loading indicator stays
        // until the row's onSuccess or onFailed hides it.
        sentenceTimerDisposable?.dispose()
        OralEvaluationUtils.stopOralEvaluation()
        showXhrLoading() // 等待识别结果
    }

    private fun cancelRecording() {
        stopRecordingSession()
    }

    /**
     * Completes whichever practice id belongs to the current mode; the
     * completeSpeechPracticeLiveData observer handles the answer.
     */
    private fun submitPractice() {
        // 调用提交接口
        if (practiceMode == 0) {
            showXhrLoading()
            speechViewModel.requestcompleteSpeechPractice(CompleteSpeechPracticeReq(fullTextSpeechPracticeId))
        } else {
            showXhrLoading()
            speechViewModel.requestcompleteSpeechPractice(CompleteSpeechPracticeReq(sentenceSpeechPracticeId))
        }

    }

    /**
     * 请求演讲生成 （不管是点击开始演讲还是分句的播放按钮开始演讲，都得请求该接口去获取句子 speechContentDetailId）
     */
    private fun requestStartSpeechPractice() {
        // This local recordType comes from practiceMode, not from the field with the same name, so
        // the tab currently shown decides the practice type.
        val recordType = (
                if (practiceMode == 0) RecordTypeEnum.FULL_TEXT
                else RecordTypeEnum.SENTENCE
                ).value
        speechViewModel.startSpeechPractice(StartSpeechPracticeReq(speechContentId, recordType))
    }

    /**
     * 请求AI生成内容
     */
    private fun startAiStream() {
        // The gif shows and controls are disabled until content arrives. Any earlier stream is
        // cancelled before the new call is stored.
        mDataBinding.gifTipsView.visible()
        setControlsEnabled(false)
        cancelAiStream()
        val req = GenerateAiSpeechReq(
            title, speechCategoryId, wordCount
        )
        aiStreamCall = streamApiClient.startContentStreamRequest(
            "api/english-app/speech/aiContent/generateStream", req, { content, finish ->
                TrackLog.e("xyh", "content: ${content}")
                // onAiContentStreamed replaces the whole text on each callback, so each callback's
                // content is treated as the full text generated so far.
                onAiContentStreamed(content, finish)
            }, { error ->
                TrackLog.e("xyh", "startAiContentStream onError: $error")
                // Errors that start with 请求失败 are replaced with a fixed message, an empty error
                // gets a generic one, and any other message is shown as received.
                var err = error
                if (err.startsWith("请求失败")) {
                    err = "该类型未配置提示词"
                } else if (err.isEmpty()) {
                    err = "生成AI演讲稿失败"
                }
                showGenerateError(err)
            })
    }

    private fun cancelAiStream() {
        aiStreamCall?.cancel()
        aiStreamCall = null
    }

    /**
     * 请求语音评估
     */
    private fun submitOralEvaluation() {
        // Evaluates the whole content against the full-text practice id with an empty detail id.
        // The callbacks below drive the full-text buttons and timer.
        OralEvaluationUtils.startOralEvaluation(
            this.fullTextSpeechPracticeId,
            OralEvaluationTyepEnum.SPEECH.type,
            speechContentInfo?.content ?: "",
            speechContentInfo?.speechContentId ?: "",
            "",
            object : OnOralEvaluationCallBack {
                // Clears the previous student audio, switches the button to the restart image and
                // clears firstAttempt so later attempts skip the countdown, then starts the
                // 300-second limit.
                override fun onStartRecord() {
                    isRecording = true
                    // 清空学生音频
                    speechContentInfo?.studentAudioUrl = ""
                    mDataBinding.mIvStartRecord.setImageResource(R.drawable.speech_restart_btn) // 切换开始录音按钮
                    firstAttempt = false // 首次尝试完成 (允许用户重录)
                    refreshRecordingUi()
                    startRecordTimer()
                }

                override fun onStopRecord(file: File) {
                    // Only the flag is reset here; the UI waits for onSuccess or onFailed.
                    isRecording = false
                }

                override fun onSuccess(
                    resultPhoneticListJson: String, objectName: String, score: Int, pronAccuracy: Int, pronFluency: Int
                ) {
                    isRecording = false
                    // showEvaluationResult runs on the UI thread and hides the loading indicator
                    // that stopRecordingSession showed.
                    showEvaluationResult(objectName, resultPhoneticListJson)
                }

                override fun onFailed(msg: String) {
                    isRecording = false
                    runOnUiThread {
                        hideXhrLoading()
                        if (isAlive()) {
                            // The timer is disposed so its completion cannot later call
                            // stopRecordingSession, and isAlive skips the UI work once the
                            // activity is gone.
                            recordTimerDisposable?.dispose()
                            refreshRecordingUi()
                            showToast(msg)
                        }
                    }
                }

                override fun onUploadSuccess(parmas: SubmitWordFollowReadInfoReq) {
                }

                override fun onUploadSuccess(parmas: SubmitTextFollowReadInfoReq) {
                    TODO("Not yet implemented")
                }

            })
    }

    /**
     *  开启倒计时
     */
    private fun startRecordTimer() {
        // Disposing any earlier timer keeps two countdowns from writing the same text view.
        recordTimerDisposable?.dispose() // 清理旧的

        // interval starts at once and emits indexes 0 to 300, which map to 300 down to 0. For
        // example, index 75 becomes 225, shown as "03:45". After the 0 tick, about 300 seconds in,
        // completion stops the session.
        recordTimerDisposable = Observable.interval(0, 1, TimeUnit.SECONDS).take(300 + 1) // 总共301个数(0到300)
            .map { 300 - it } // 映射：把索引变成倒计时的数字
            .observeOn(AndroidSchedulers.mainThread()) // 必须切到主线程更新UI
            .subscribe(
                {  // 每秒执行
                    val timeStr = formatSeconds(it)
                    mDataBinding.mTvCountdownTime.text = timeStr
                },
                { it.printStackTrace() },
                {  // 倒计时结束 (onComplete)
                    mDataBinding.mTvCountdownTime.text = "00:00"
                    stopRecordingSession() // 调用录音结束逻辑
                })
    }

    /**
     * 分句录音倒计时
     */
    private fun startSentenceTimer(position: Int) {
        // Same 300-to-0 sequence as the full-text timer. It writes leftSeconds on the row and
        // refreshes only that row.
        sentenceTimerDisposable?.dispose()
        sentenceTimerDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
            .take(300 + 1) // 300秒 + 初始0秒=301
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // 计算剩余时间：300 - 当前次数
                val remain = 300 - it
                if (remain >= 0) {
                    sentenceDetails[position].leftSeconds = remain.toInt()
                    // 局部刷新（比 notifyDataSetChanged 性能好）
                    sentenceAdapter?.notifyItemChanged(position)
                }

                // 到 0 停止
                if (remain.toInt() == 0) {
                    // The 0 tick is the last emission of take(301), so the stop happens here and
                    // no completion handler is needed.
                    stopSentenceRecording(position)
                }
            }
    }

    /**
     * 格式化: 300秒 -> "05:00"
     */
    private fun formatSeconds(seconds: Long): String {
        // For example, 125 seconds gives min 2 and sec 5, so the result is "02:05".
        val min = seconds / 60
        val sec = seconds % 60
        return String.format(Locale.getDefault(), "%02d:%02d", min, sec)
    }

    // 开始录音
    private fun startSentenceEvaluation(position: Int) {
        // position must be a valid index of sentenceDetails, or this lookup throws. Only that row
        // ends up selected, so the find below returns the same row.
        val detail = sentenceDetails[position]
        // 更新选中状态
        sentenceDetails.forEachIndexed { index, it ->
            it.selected = index == position
        }
        // 找到当前选中的条目
        val speechContentDetail: SpeechContentInfoDetailResp? = sentenceDetails.find { it -> it.selected }
        // A row with empty content is not evaluated; it only shows the no-content toast.
        if (speechContentDetail != null && !speechContentDetail.content.isNullOrEmpty()) {
            OralEvaluationUtils.startOralEvaluation(
                sentenceSpeechPracticeId,
                OralEvaluationTyepEnum.SPEECH.type,
                speechContentDetail.content,
                speechContentId,
                speechContentDetail.speechContentDetailId,
                object : OnOralEvaluationCallBack {
                    // Row state is set before the UI refresh. The row timer starts and the
                    // controls are disabled on the main thread.
                    override fun onStartRecord() {
                        selectedSentencePos = position
                        detail.isRecording = true
                        detail.leftSeconds = 300
                        runOnUiThread {
                            sentenceAdapter?.notifyItemChanged(position)
                            startSentenceTimer(position)
                            setControlsEnabled(false)
                        }
                    }

                    override fun onStopRecord(file: File) {
                    }

                    // Stores the uploaded audio name and the matching JSON on the row, hides the
                    // loading shown at stop, enables the controls again, and then recomputes the
                    // submit state, which setControlsEnabled(true) had just overridden.
                    override fun onSuccess(
                        resultPhoneticListJson: String,
                        objectName: String,
                        score: Int,
                        pronAccuracy: Int,
                        pronFluency: Int
                    ) {
                        runOnUiThread {
                            hideXhrLoading()
                            detail.isRecording = false
                            selectedSentencePos = -1
                            // 更新
                            detail.studentAudioUrl = objectName ?: ""
                            detail.matchingJson = resultPhoneticListJson
                            // 刷新
                            sentenceAdapter?.notifyItemChanged(position)
                            if (detail.matchingJson.isNullOrEmpty().not()) {
                                mDataBinding.mGroupResult.visible()
                            }
                            setControlsEnabled(true)
                            updateSubmitButtonState()
                        }
                    }

                    // The row's result is cleared, so updateSubmitButtonState counts this sentence
                    // as not recorded.
                    override fun onFailed(msg: String) {
                        runOnUiThread {
                            if (isAlive()) {
                                hideXhrLoading()
                                showToast(msg)
                                detail.isRecording = false
                                selectedSentencePos = -1
                                detail.studentAudioUrl = ""
                                detail.matchingJson = ""
                                sentenceAdapter?.notifyItemChanged(position)
                                setControlsEnabled(true)
                                updateSubmitButtonState()
                            }
                        }
                    }

                    override fun onUploadSuccess(parmas: SubmitWordFollowReadInfoReq) {
                    }

                    override fun onUploadSuccess(parmas: SubmitTextFollowReadInfoReq) {
                        TODO("Not yet implemented")
                    }

                })
        } else {
            showToast("无内容可演讲")
        }
    }

    /**
     * 停止录音
     */
    private fun stopRecordingSession() {
        // The timer is disposed before stopping, so its completion cannot run this method a second
        // time. The loading indicator is hidden by showEvaluationResult or by onFailed.
        recordTimerDisposable?.dispose()
        OralEvaluationUtils.stopOralEvaluation()
        showXhrLoading() // 等待识别结果
        isRecording = false
        refreshRecordingUi()
    }

    /**
     * 播放学生录音
     */
    private fun playStudentAudio() {
        // Plays the full-text recording. A query carrying the current time is added, so each play
        // requests a URL not used before.
        if (speechContentInfo?.studentAudioUrl.isNullOrEmpty()) {
            showToast("暂无可播放的音频")
            return
        }
        mDataBinding.mAudioPlayIconViewMy.playWithUrl(
            "${getFileCompleteUrl(speechContentInfo?.studentAudioUrl)}?t=${System.currentTimeMillis()}",
            true,
            true
        )
    }

    /**
     * 播放演讲原文音频
     */
    private fun playModelAudio() {
        // 优先取 userAudioUrl，如果为空取 aiAudioUrl
        val audioUrl = speechContentInfo?.userAudioUrl?.takeIf {
            it.length > 0
        } ?: speechContentInfo?.aiAudioUrl

        // The URL is userAudioUrl when it is non-empty, else aiAudioUrl, and it plays only when
        // non-null and non-empty. For example, userAudioUrl "" with aiAudioUrl "a.mp3" plays
        // "a.mp3".
        if ((audioUrl != null)
                .and(audioUrl?.isNotEmpty() != false)
        ) {
            mDataBinding.mAudioPlayIconViewOrigin.playWithUrl(
                getFileCompleteUrl(audioUrl), true, true
            )
        } else {
            // 实在没有任何音频
            showToast("暂无可播放的音频")
        }
    }

    /**
     * 显示学生音频结果
     */
    private fun showEvaluationResult(myAurioUrl: String?, matchingJson: String?) {
        // Stores the full-text result on speechContentInfo. A non-empty matching JSON also
        // replaces the content with the highlighted text, and the audio URL decides whether the
        // submit and my-audio buttons show.
        runOnUiThread {
            // 隐藏 Loading
            hideXhrLoading()
            // 更新结果数据
            speechContentInfo?.studentAudioUrl = myAurioUrl ?: ""
            speechContentInfo?.matchingJson = matchingJson ?: ""

            // 展示结果高亮
            if (!matchingJson.isNullOrEmpty()) {
                val formatText = FollowKtUtils.formatEvaluationText(
                    speechContentInfo?.content ?: "", matchingJson, null
                )
                mDataBinding.mTvContent.text = formatText
                mDataBinding.mGroupResult.visible()
            }

            // 更新按钮（有录音后显示播放与提交按钮）
            if (myAurioUrl.isNullOrEmpty().not()) {
                mDataBinding.mIvSubmitRecord.visible()
                mDataBinding.mAudioPlayIconViewMy.visible()
            } else {
                mDataBinding.mIvSubmitRecord.gone()
                mDataBinding.mAudioPlayIconViewMy.gone()
            }
        }
    }


    // ==================== 倒计时 ====================

    private fun startCountdown(totalTime: Long = 3) {
        // An earlier countdown is disposed first. After the first recording the countdown, its
        // sound and its images are skipped entirely.
        countdownDisposable?.dispose()
        if (firstAttempt.not()) {
            // 之前录过，直接开始评测
            submitOralEvaluation()
            return
        }
        // 播放音效
        SoundUtils.playSound(this, R.raw.speech_countdown)

        // With totalTime 3, the ticks 3, 2, 1 and 0 fall at 0, 1, 2 and 3 seconds. Only 3, 2 and 1
        // have images, and 0 hides the view; the evaluation starts on completion, after the 0
        // tick.
        countdownDisposable =
            Observable.interval(0, 1, TimeUnit.SECONDS).take(1 + totalTime) // 总共 totalTime + 1 个数
                .map { totalTime - it } // 从 totalTime 递减到 0
                .observeOn(AndroidSchedulers.mainThread()) // 切回主线程操作 UI
                .subscribe(
                    {  // --- onNext: 每秒触发 ---
                        // Controls stay disabled through the countdown. refreshRecordingUi enables
                        // them again only once recording has stopped.
                        setControlsEnabled(false)
                        if (it.toInt() == 3) {
                            mDataBinding.mIvCountdown.visible()
                            mDataBinding.mIvCountdown.setImageResource(R.drawable.speech_countdown_3)
                        } else if (it.toInt() == 2) {
                            mDataBinding.mIvCountdown.setImageResource(R.drawable.speech_countdown_2)
                        } else if (it.toInt() == 1) {
                            mDataBinding.mIvCountdown.setImageResource(R.drawable.speech_countdown_1)
                        } else {
                            mDataBinding.mIvCountdown.gone()
                        }
                    },
                    { // --- onError ---
                        it.printStackTrace()
                    },
                    { // --- onComplete: 倒计时结束后执行 ---
                        mDataBinding.mIvCountdown.gone()
                        submitOralEvaluation()
                    })
    }

    // ==================== UI 实现 ====================

    /**
     * 模式切换 (全文/分句)
     * @param from: 0=全文录制, 1=分句录制
     */
    private fun switchPracticeTab(from: Int, isClick: Boolean = true) {
        // isClick false forces a refresh even when the mode is unchanged; loadSpeechContent relies
        // on this after each content load.
        if ((practiceMode == from).and(isClick)) {
            return
        }
        AudioPlayIconView.stopAll()
        // 直接设置最新的模式
        practiceMode = from

        // 切换数据 （按钮状态）
        updateTabUi()

        // 切换视图
        if (practiceMode == 0) {
            if (speechContentInfo?.matchingJson.isNullOrEmpty()) {
                mDataBinding.mGroupResult.gone()
            } else {
                mDataBinding.mGroupResult.visible()
            }
        } else {
            // 遍历数组直到找到第一个已录制演讲的数据
            if (sentenceDetails.find { !it.matchingJson.isNullOrEmpty() } != null) {
                mDataBinding.mGroupResult.visible()
            } else {
                mDataBinding.mGroupResult.gone()
            }
        }
    }

    /**
     * 横竖屏切换
     */
    private fun toggleOrientation() {
        // Only an exact portrait or landscape request is toggled; any other requested value leaves
        // the screen as it is.
        when (requestedOrientation) {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT -> {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                mDataBinding.mTvChangeScreenOrientation.text = "竖屏"
                mDataBinding.mIvChangeScreenOrientation.setImageResource(R.drawable.speech_chang_to_land)
                mDataBinding.mIvChangeScreenOrientation2.setImageResource(R.drawable.speech_chang_to_land)
                mDataBinding.mGroupSettingLand.visible()
                mDataBinding.mGroupSettingPort.gone()
                applyOrientationLayout(true)
            }

            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE -> {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                mDataBinding.mTvChangeScreenOrientation.text = "横屏"
                mDataBinding.mIvChangeScreenOrientation.setImageResource(R.drawable.speech_change_to_por)
                mDataBinding.mIvChangeScreenOrientation2.setImageResource(R.drawable.speech_change_to_por)
                mDataBinding.mGroupSettingLand.gone()
                mDataBinding.mGroupSettingPort.visible()
                applyOrientationLayout(false)
            }
        }
    }

    /**
     * 切换横竖屏布局：
     * - 横屏 → 高度 40dp，比例 4.55，不偏移
     * - 竖屏 → 高度 33dp，比例 3.55，左移 36px
     * 仅对手机生效
     */
    private fun applyOrientationLayout(landscape: Boolean) {
        // The height in pixels is dp times density; for example, 33dp at density 3.0 gives 99px.
        // The ratios go through a ConstraintSet cloned from the current layout, so the other
        // constraints are kept.
        if (DisplayUtil.isPhone(this).not()) return
        val tabLayout = mDataBinding.tabCourseMaterial
        val cs = ConstraintSet()
        cs.clone(tabLayout)

        // 高度
        val heightDp = if (landscape) 40 else 33
        val heightPx = (heightDp * resources.displayMetrics.density).toInt()
        tabLayout.layoutParams = tabLayout.layoutParams.apply { height = heightPx }

        // 宽度比例
        val ratio = if (landscape) "4.55" else "3.55"
        cs.setDimensionRatio(R.id.mTvFullTextSpeech, ratio)
        cs.setDimensionRatio(R.id.mTvSentenceSpeech, ratio)
        cs.applyTo(tabLayout)

        // 水平偏移
        mDataBinding.tabCourseMaterial.translationX = if (landscape) 0f else -36f
    }

    /**
     * 显示字号与语速设置对话框，关闭后刷新字号
     */
    private fun showGoToSettingsDialog() {
        // When the dialog closes the text size is read again, and views change only if the size
        // changed.
        SettingSizeAndSpeedDialog(this, true).apply {
            setOnDismissListener(object : BaseDialogFragment.OnDismissListener {
                override fun onDismiss(dialog: DialogInterface) {
                    applyTextSize()
                }
            })
            show(supportFragmentManager, "TextReadSettingDialog2")
        }
    }


    /**
     * The sentence timer calls notifyItemChanged every second, so change animations are turned off
     * to keep the row from redrawing with an animation on each tick.
     */
    private fun initSentenceList() {
        mDataBinding.mRvSentence.layoutManager = LinearLayoutManager(this)
        // 关闭条目变更动画
        (mDataBinding.mRvSentence.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false

        sentenceAdapter = SpeechSentenceListAdapter(
            this, sentenceDetails, lifecycle, false,
            object : SpeechSentenceListAdapter.OnRecordListener {
                // Reloads the content without switching tabs before playback, so in AI mode the
                // observer can check this row's aiAudioUrl.
                override fun onPlayListener(position: Int) {
                    playingPosition = position
                    loadSpeechContent(true)
                }

                // selectedSentencePos is set before recording, because the practice-id observer
                // starts this row once a new id arrives.
                override fun onStartListener(position: Int) {
                    selectedSentencePos = position
                    startSentenceRecording(position)
                }

                override fun onStopListener(position: Int) {
                    stopSentenceRecording(position)
                }
            })
        mDataBinding.mRvSentence.adapter = sentenceAdapter
    }

    /**
     * 请求演讲内容；非点击分句播放时，同时按 recordType 切换 Tab
     */
    private fun loadSpeechContent(isClickItemPlayIcon: Boolean = false) {
        // Every call reloads the content. Unless it comes from a row play icon, the tab is also
        // reset to the one that matches recordType.
        speechViewModel.getSpeechContentInfo(SpeechContentInfoReq(this.speechContentId))
        if (!isClickItemPlayIcon) {
            val tabPos = if (recordType == RecordTypeEnum.FULL_TEXT.value) 0 else 1
            switchPracticeTab(tabPos, false)
        }
    }

    private fun loadPracticeRecords() {
        // The mode at load time decides which practice's records are fetched, and nothing is
        // requested while that id is empty.
        val recordId = if (practiceMode == 0) this.fullTextSpeechPracticeId else this.sentenceSpeechPracticeId
        if (recordId.isNullOrEmpty().not()) {
            speechViewModel.getPracticesRecord(CompleteSpeechPracticeReq(recordId))
        }
    }

    private fun updateTabUi() {
        // Full-text mode shows the content and decides the my-audio, submit and start images from
        // studentAudioUrl. Sentence mode hides all full-text controls and leaves the submit button
        // to updateSubmitButtonState.
        if (practiceMode == 0) {
            mDataBinding.mTvFullTextSpeech?.setBackgroundResource(R.mipmap.icon_course_list_tab)
            mDataBinding.mTvFullTextSpeech?.setTextColor(Color.parseColor("#ffffffff"))
            mDataBinding.mTvSentenceSpeech?.background = null
            mDataBinding.mTvSentenceSpeech?.setTextColor(Color.parseColor("#5C5F6B"))
            mDataBinding.mAudioPlayIconViewOrigin.visible()
            mDataBinding.mTvContent.visible()
            mDataBinding.mRvSentence.gone()
            mDataBinding.mIvStartRecord.visible()
            mDataBinding.mClRecordingLayout.gone()

            // 全文
            if (speechContentInfo?.studentAudioUrl.isNullOrEmpty()) {
                mDataBinding.mAudioPlayIconViewMy.gone()
                mDataBinding.mIvSubmitRecord.gone()
                mDataBinding.mIvStartRecord.setImageResource(R.drawable.speech_start_btn)
            } else {
                mDataBinding.mAudioPlayIconViewMy.visible()
                mDataBinding.mIvSubmitRecord.visible()
                mDataBinding.mIvStartRecord.setImageResource(R.drawable.speech_restart_btn)
                // An existing recording counts as a first attempt already made, so startCountdown
                // goes straight to evaluation.
                firstAttempt = false // 已经有录音了
            }
        } else {
            mDataBinding.mTvSentenceSpeech?.setBackgroundResource(R.mipmap.icon_course_list_tab)
            mDataBinding.mTvSentenceSpeech?.setTextColor(Color.parseColor("#ffffffff"))
            mDataBinding.mTvFullTextSpeech?.background = null
            mDataBinding.mTvFullTextSpeech?.setTextColor(Color.parseColor("#5C5F6B"))

            // 分句
            mDataBinding.mAudioPlayIconViewOrigin.gone()
            mDataBinding.mTvContent.gone()
            mDataBinding.mRvSentence.visible()
            mDataBinding.mAudioPlayIconViewMy.gone()
            mDataBinding.mIvStartRecord.gone()
            mDataBinding.mClRecordingLayout.gone()
            updateSubmitButtonState()
        }
    }

    /**
     * 根据录音状态刷新按钮 UI
     */
    private fun refreshRecordingUi() {
        // Wrapped in runOnUiThread because it is called from the evaluation callbacks and the
        // timers. When recording is not active, the submit and my-audio buttons are left for
        // showEvaluationResult to set.
        runOnUiThread {
            if (isRecording) {
                mDataBinding.mAudioPlayIconViewMy.gone()
                mDataBinding.mIvStartRecord.gone()
                mDataBinding.mClRecordingLayout.visible()
                mDataBinding.mIvSubmitRecord.gone()
            } else {
                mDataBinding.mClRecordingLayout.gone()
                mDataBinding.mIvStartRecord.visible()
            }
            setControlsEnabled(!isRecording)
        }
    }

    private fun updateSubmitButtonState() {
        // Sentence mode only. The button shows, and is enabled only when every row has student
        // audio. For example, with 3 rows and 2 recorded it stays disabled at alpha 0.5; an empty
        // list passes all() and enables it.
        if (practiceMode == 1) {
            // 当所有题目都已录制时，提交按钮才可用
            mDataBinding.mIvSubmitRecord.visible()
            val allDone = sentenceDetails.all { !it.studentAudioUrl.isNullOrEmpty() }
            if (allDone) {
                mDataBinding.mIvSubmitRecord.isEnabled = true
                mDataBinding.mIvSubmitRecord.alpha = 1f
            } else {
                mDataBinding.mIvSubmitRecord.isEnabled = false
                mDataBinding.mIvSubmitRecord.alpha = 0.5f
            }
        }
    }

    // ==================== 控制状态管理 ====================

    /**
     * 设置所有控件的可用状态
     * @param isEnabled true: 可用, false: 不可用
     */
    private fun setControlsEnabled(isEnabled: Boolean) {
        // Covers the tabs, settings, orientation, both audio icons, start and submit. Enabling
        // here also enables submit, so sentence callers call updateSubmitButtonState afterwards.
        val views = listOf(
            mDataBinding.mTvFullTextSpeech,  // Tab: 全文赛
            mDataBinding.mTvSentenceSpeech,  // Tab: 分句赛
            mDataBinding.mIvSetting,      // 设置
            mDataBinding.mIvSetting2,       // 设置（横屏布局）
            mDataBinding.mTvSetting,      // 适配横竖屏可能在不同的按钮
            mDataBinding.mTvChangeScreenOrientation, // 转屏按钮
            mDataBinding.mIvChangeScreenOrientation,
            mDataBinding.mIvChangeScreenOrientation2,
            mDataBinding.mAudioPlayIconViewOrigin,
            mDataBinding.mAudioPlayIconViewMy,
            mDataBinding.mIvStartRecord,
            mDataBinding.mIvSubmitRecord
        )
        views.forEach {
            it.isEnabled = isEnabled
            // 视觉效果：禁用时半透明
            it.alpha = if (isEnabled) 1.0f else 0.5f
        }
    }

    private fun applyTextSize() {
        // Views change only when the stored size differs from the last one applied. The title is
        // 2sp larger; for example, 22 gives a 24sp title.
        val size = FollowKtUtils.getSpeechTextSize(this, true)
        if (textSize != size) {
            textSize = size
            mDataBinding.mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize.toFloat() + 2)
            mDataBinding.mTvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize.toFloat())
            sentenceAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Last size applied, starting at 22, so a stored size of 22 leaves the layout's own text sizes
     * in place at startup.
     */
    private var textSize: Int = 22

    private fun onAiContentStreamed(content: String, finish: Boolean) {
        hideXhrLoading()
        mDataBinding.gifTipsView.gone()

        // 必须对 content 进行特殊处理，去除 *
        // 例如：把 "*English*" 替换为 "English"
        val cleanContent = content.replace("*", "")

        // The whole text is replaced, and the scroll is posted so that it runs after the new text
        // has been laid out.
        mDataBinding.mTvContent.text = cleanContent
        // 自动滚动到底部
        mDataBinding.mScrollView.post {
            mDataBinding.mScrollView.fullScroll(ScrollView.FOCUS_DOWN)
        }

        // finish marks the content complete. The cleaned text, with the same title, category and
        // word count, is then saved, and the saveAiContentLiveData observer continues the flow.
        if (finish) {
            TrackLog.e("xyh", "流传输结束 cleanMainContent${cleanContent}")
            aiContentFinish = true
            // Content with 违规 is not saved, and the controls stay disabled as startAiStream left
            // them.
            if (cleanContent.contains("违规")) {
                hideXhrLoading()
                return
            }
            // 提交数据给服务器
            val reqModel = GenerateAiSpeechReq(
                title, speechCategoryId, wordCount
            )
            // The saved content is the cleaned text, without asterisks, exactly as the screen
            // shows it.
            reqModel.content = cleanContent
            speechViewModel.saveAiContent(reqModel)
        }
    }

}
