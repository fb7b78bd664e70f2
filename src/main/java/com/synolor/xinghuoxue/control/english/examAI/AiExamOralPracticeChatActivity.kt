/*
 * Runs a spoken-English practice chat in which the user records an answer and the oral evaluation
 * SDK scores it. The recording is then uploaded to OSS, the recognised words are saved as a user
 * message, a streamed AI reply is requested, and that reply's audio URL is polled and played.
 * Configuration comes from a JSON extra parsed into config, and its statusDict.aiChatSessionId is
 * the session key that the requests read and that is rewritten when a new session starts.
 * ExamAppViewModel LiveData observers receive each server result and start the next step, so a
 * round runs record, evaluate, upload, save user message, stream reply, save AI message, fetch
 * audio URL. Rounds are counted against roundLimit, and the session is ended once the count
 * reaches it.
 */
package com.synolor.xinghuoxue.control.english.examAI

import android.Manifest
import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.view.WindowCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.ft.sdk.FTAutoTrack
import com.ft.sdk.garble.utils.TrackLog
import com.google.gson.Gson
import com.tencent.cloud.soe.TAIOralController
import com.tencent.cloud.soe.audio.utils.WavCache
import com.tencent.cloud.soe.entity.ClientException
import com.tencent.cloud.soe.entity.OralEvaluationRequest
import com.tencent.cloud.soe.entity.ServerException
import com.tencent.cloud.soe.listener.OralEvaluationStateListener
import com.tencent.cloud.soe.listener.TAIListener
import com.synolor.common.basenew.activity.CommonDataBindingActivity
import com.synolor.common.bean.AiConfigBean
import com.synolor.common.bean.AiOralChatBean
import com.synolor.common.bean.AiOralChatType
import com.synolor.common.bean.AiReportParmasInfo
import com.synolor.common.bean.AudioFileBean
import com.synolor.common.bean.AudioFileUrlReq
import com.synolor.common.bean.AudioFileUrlResp
import com.synolor.common.bean.ChannelTypeEnum
import com.synolor.common.bean.ChatRecordReq
import com.synolor.common.bean.ChatRecordResp
import com.synolor.common.bean.ChatStreamReq
import com.synolor.common.bean.ChatStreamResp
import com.synolor.common.bean.ControlTypeEnum
import com.synolor.common.bean.EndChatSessionReq
import com.synolor.common.bean.FileTypeEnum
import com.synolor.common.bean.NewChatSessionReq
import com.synolor.common.bean.QuestionBean
import com.synolor.common.bean.SaveUseMessageReq
import com.synolor.common.biz.user.AccountManager
import com.synolor.common.network.bean.gf.MatchingTextBean
import com.synolor.common.network.bean.gf.OralEvaluationFollowReadSts
import com.synolor.common.network.bean.gf.soe.SoeResult
import com.synolor.common.network.bean.response.gf.OssStsResp
import com.synolor.common.network.bean.response.gf.OssStsToken
import com.synolor.common.network.retrofit.BaseGfSubscriber
import com.synolor.common.network.retrofit.BaseSubscriber
import com.synolor.common.network.retrofit.KRetrofitGf
import com.synolor.common.network.stream.StreamApiClient
import com.synolor.common.player.MediaPlayerProxy
import com.synolor.common.util.CommonUtils
import com.synolor.common.util.Md5Util
import com.synolor.common.util.XToast
import com.synolor.common.util.ext.getFileCompleteUrl
import com.synolor.common.util.ext.gone
import com.synolor.common.util.ext.visible
import com.synolor.framework.BaseApplication
import com.synolor.framework.util.DisplayUtil
import com.synolor.framework.util.FileUtil
import com.synolor.framework.widget.OnSingleClickListener
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.english.dialog.WrTipConfirmDialog
import com.synolor.xinghuoxue.control.english.viewModel.ExamAppViewModel
import com.synolor.xinghuoxue.control.tab.learn.wordexercise.WordExerciseUtils
import com.synolor.xinghuoxue.control.tab.learn.wordexercise.formatScore
import com.synolor.xinghuoxue.control.tab.learn.wordexercise.getAiReadTAIOralController
import com.synolor.xinghuoxue.control.tab.learn.wordexercise.getOosPutRequest
import com.synolor.xinghuoxue.control.tab.learn.wordexercise.oos.OssManager
import com.synolor.xinghuoxue.control.tab.learn.wordexercise.paraseStsJson
import com.synolor.xinghuoxue.databinding.ActivityAiExamOralPracticeChatBinding
import com.synolor.xinghuoxue.util.PcmToMp3Util
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.DataOutputStream
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import okhttp3.Call
import kotlin.math.max
import kotlin.math.roundToInt

class AiExamOralPracticeChatActivity :
    CommonDataBindingActivity<ActivityAiExamOralPracticeChatBinding>() {

    /**
     * 55 minutes in milliseconds (3,300,000), used as the maximum age of both the OSS token and
     * the follow-read STS before checkFollowReadAndStart asks for them again.
     */
    private var maxIdleMs: Int = 55 * 60 * 1000 //55分钟
    /**
     * Parsed once in initData; Gson gives null for an empty extra, so every reader goes through ?.
     * and falls back to empty strings, empty lists or 0.
     */
    private var config: AiConfigBean? = null

    //是否正在重新开启新会话
    private var isRestartingSession = false

    /**
     * Layout whose generated binding is exposed as mDataBinding to every view access below.
     */
    override fun getDataBindingLayoutId(): Int = R.layout.activity_ai_exam_oral_practice_chat

    /**
     * A missing extra becomes an empty string rather than null, so fromJson is still called and
     * config simply stays null.
     */
    override fun initData(savedInstanceState: Bundle?) {
        val configBean = intent.getStringExtra(KEY_JSON_STR) ?: ""
        config = Gson().fromJson(configBean, AiConfigBean::class.java)
    }

    /**
     * Builds the list and then starts the conversation; initConversation already fills
     * chatMessages and sends requests, so the adapter must exist before it runs.
     */
    override fun initializeViews() {
        DisplayUtil.isPad(this)
        // On tablets the screen is locked to landscape from the start; toggleOrientation can still
        // switch it later.
        if (DisplayUtil.isPad(this)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
        //状态栏文字和图标改为深色
        val windowInsetsController =
            WindowCompat.getInsetsController(window, window.decorView)
        windowInsetsController.isAppearanceLightStatusBars = true
        // Clears the recordings folder, so only files made in this screen are found later by
        // uploadEvaluationAudio through audioDirPath and audioFileName.
        FileUtil.deleteDir(WordExerciseUtils.getSaveAudioDirPath(this))
        layoutManager = LinearLayoutManager(this)
        mDataBinding.mRecyclerView.layoutManager = layoutManager
        // The adapter is given chatMessages itself, and every later change is made to that list
        // followed by a notify call.
        chatAdapter = AiExamOralPracticeChatAdapter(this, chatMessages)
        // With no item animator, the frequent notifyItemChanged calls made while a reply streams
        // redraw the last row without change animations.
        mDataBinding.mRecyclerView.itemAnimator = null
        mDataBinding.mRecyclerView.adapter = chatAdapter

        // Network requests started here finish asynchronously, and LiveData hands the latest value
        // to an observer when it is registered, so results still reach observeViewModel below.
        initConversation()

        // Full height of the expandable image panel, e.g. 160dp becomes 320px on a screen with
        // density 2.0; both animators run from 0 up to this value.
        expandHeight = DisplayUtil.dp2px(this, 160f)

        observeViewModel()
    }

    //-------------------------- Adapter & Data --------------------------
    private var chatAdapter: AiExamOralPracticeChatAdapter? = null
    /**
     * Kept so that scrolling can use scrollToPositionWithOffset(pos, 0), which puts the newest
     * message at the top edge of the list.
     */
    private var layoutManager: LinearLayoutManager? = null

    /**
     * When openDict exists, index 0 holds the AI_OPEN opening remark, and history, user and AI
     * messages are appended after it; the last item is the one each step fills in.
     */
    private val chatMessages = mutableListOf<AiOralChatBean>()

    //-------------------------- Media Player --------------------------
    private val mediaPlayer: MediaPlayerProxy by lazy { MediaPlayerProxy.newInstance() }
    /**
     * Adapter position of the message now playing, or -1 for none; playAudio, the player listener
     * and the record button keep it in step with chatAdapter.updatePlayingPosition.
     */
    private var playingPosition = -1

    //-------------------------- Network --------------------------
    private val streamApiClient = StreamApiClient()
    /**
     * OkHttp call of the current streamed reply, kept so that a new reply or onDestroy can cancel
     * it.
     */
    private var streamCall: Call? = null

    /**
     * Created lazily, so the first access from observeViewModel or a request binds it to this
     * activity.
     */
    private val viewModel: ExamAppViewModel by lazy {
        ViewModelProvider(this).get(ExamAppViewModel::class.java)
    }

    //口语评测 SDK 控制器
    private var oralController: TAIOralController? = null

    //跟读评测接口返回的 STS 信息
    private var followReadSts: OralEvaluationFollowReadSts? = null
    /**
     * Epoch milliseconds of the last successful follow-read STS fetch; 0 means never fetched,
     * which always counts as expired.
     */
    private var stsFetchTime: Long = 0

    //OSS 临时访问 token
    private var ossToken: OssStsToken? = null
    /**
     * Epoch milliseconds of the last OSS token parse; compared with maxIdleMs in
     * isOssTokenExpired.
     */
    private var ossTokenTime: Long = 0

    //录音文件存储目录
    private var audioDirPath: String? = null
    //文件名
    private var audioFileName: String? = null

    //评测结果 JSON
    private var evaluationJson: String? = null
    //评测是否出错
    private var evaluationError = false

    /**
     * Seconds recorded so far, counted by the interval timer and sent as the user audio duration
     * in onAudioUploaded.
     */
    private var recordDuration = 0
    /**
     * Ticker started in scheduleRecordTimer; stopRecording, cancelRecording, resetRecordingUi and
     * onDestroy dispose it.
     */
    private var timerDisposable: Disposable? = null

    /**
     * Set by the SDK state listener while the microphone is open.
     */
    private var isRecording = false
    /**
     * Set only by cancelRecording; onStopRecord checks it so that a cancelled take is converted
     * but never parsed or sent.
     */
    private var isRecordCancelled = false
    /**
     * Cleared when recording starts and set again only by cancel, an error reset or
     * setAfterGetAiUrlStatus, so a new take waits until the AI reply's audio step finishes.
     */
    private var canStartRecord = true
    /**
     * Cleared while recording; the adapter audio click checks it and refuses playback during a
     * take.
     */
    private var canPlayAudio = true

    //-------------------------- Image Expand --------------------------
    private var isImageExpanded = false
    /**
     * Set in initializeViews after initConversation; setTopImage does not read it, so that order
     * is harmless.
     */
    private var expandHeight = 0
    private var expandAnimator: ValueAnimator? = null
    private var collapseAnimator: ValueAnimator? = null

    private var pendingDisposable: Disposable? = null

    //-------------------------- Question Management --------------------------
    private var questionIndex = 0

    //对话轮次计数
    private var userRoundCount = 0
    /**
     * enAiChatRecordId of the AI message whose audio URL is being polled; requestAudioFileUrl
     * sends it on every retry.
     */
    private var currentRecordId: String? = null

    //-------------------------- Main Thread Handler --------------------------
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * The status constants are compared with statusDict.completionStatus, and the type constants
     * with config.type.
     */
    companion object {
        // With 10 attempts and 2000 ms between them, polling sends at most 10 requests with 9
        // waits, about 18 seconds, before applyAiAudioUrl(null) gives up.
        private const val MAX_RETRY_COUNT = 10
        private const val RETRY_DELAY_MS = 2000L
        // Extra key under which start passes the configuration JSON that initData reads back.
        const val KEY_JSON_STR = "jsonStr"
        const val TYPE_EN_GLOBAL_CONFIG = "en_global_config"
        // Only this type enables question-list handling (questionIndex and the next-question
        // button).
        const val TYPE_EN_EXAM_CHAT_QUESTION = "en_exam_chat_question"

        /** 完成状态 2 */
        const val COMPLETED = "2"

        /** 未完成状态 1 */
        const val IN_PROGRESS = "1"

        /** 未开始状态 0 */
        const val NOT_STARTED = "0"

        // Entry point for callers: the JSON must be parseable into AiConfigBean, since every flow
        // here reads from config.
        fun start(context: Context, jsonStr: String) {
            val intent = Intent(context, AiExamOralPracticeChatActivity::class.java)
            intent.putExtra(KEY_JSON_STR, jsonStr)
            context.startActivity(intent)
        }
    }

    /**
     * Number of audio URL requests sent for the current AI message; startGetAudioFileUrl and
     * resetAudioRetry set it back to 0.
     */
    private var audioUrlRetryCount = 0

    /**
     * Shows the message and returns the record controls to idle so that the user can record again.
     */
    private fun showErrorAndReset(errorMsg: String) {
        XToast.show(this, errorMsg)
        resetRecordingUi()
    }

    /**
     * Evaluation results are parsed on the recording executor thread, so the toast and the view
     * reset are moved to the main thread here.
     */
    private fun showEvaluationError(errorMsg: String) {
        runOnUiThread {
            showErrorAndReset(errorMsg)
        }
    }

    /**
     * Assumes the item was just appended at the end; it notifies only that position and then
     * scrolls to it.
     */
    private fun notifyNewItemAndScroll() {
        chatAdapter?.notifyItemInserted(chatMessages.size - 1)
        layoutManager?.scrollToPositionWithOffset(chatMessages.size - 1, 0)
    }

    /**
     * Empty or missing config.type never matches, so question-mode features stay off.
     */
    private fun isExamQuestionMode(): Boolean = getSessionType() == TYPE_EN_EXAM_CHAT_QUESTION

    /**
     * E.g. a token parsed at time T counts as expired from T plus 55 minutes and 1 ms; an
     * ossTokenTime of 0 always counts as expired.
     */
    private fun isOssTokenExpired(): Boolean =
        System.currentTimeMillis() - ossTokenTime > maxIdleMs

    private fun isFollowReadStsExpired(): Boolean =
        System.currentTimeMillis() - stsFetchTime > maxIdleMs

    /**
     * Streams the AI answer into the last list item, which onSendResult(true) has just added as
     * the AI placeholder, so this must run after it. Any earlier stream is cancelled first so that
     * only one call writes to a placeholder.
     */
    private fun requestAiReply(content: String) {
        cancelStreamRequest()
        val aiMsg = chatMessages.last()
        val body = ChatStreamReq(
            aiChatSessionId = getChatSessionId(),
            messageId = aiMsg.msgId,
            content = content
        )
        streamCall = streamApiClient.startStreamRequest(
            url = "api/english-app/app/enExamChatRecord/streamChat",
            parmas = body,
            onNewContent = { partial: String ->
                aiMsg.content = partial.replace("*", "")
                aiMsg.isGetMsgComplete = true
                refreshLastItem()
            },
            onFinish = { finalData: ChatStreamResp ->
                TrackLog.e("aipractice", "startStreamRequest onFinish: ")
                val record = finalData.payload?.content ?: ""
                saveAiMessage(aiMsg.msgId, record.replace("*", ""))
            },
            onError = { code: String ->
                TrackLog.e("aipractice", "startStreamRequest onError: $code")
                runOnUiThread {
                    // Both loading flags are marked complete so that the row stops showing
                    // progress; the position is looked up again in case the list has changed.
                    aiMsg.isGetMsgComplete = true
                    aiMsg.isGetAiAudioUrlComplete = true
                    val pos = chatMessages.indexOf(aiMsg)
                    if (pos >= 0) {
                        chatAdapter?.notifyItemChanged(pos)
                    }
                    // Restores canStartRecord, because setAfterGetAiUrlStatus will not run for a
                    // failed reply.
                    resetRecordingUi()
                }
            }
        )
    }

    /**
     * Redraws and scrolls to the last row; used whenever the message being filled in changes.
     */
    private fun refreshLastItem() {
        chatAdapter?.notifyItemChanged(chatMessages.size - 1)
        layoutManager?.scrollToPositionWithOffset(chatMessages.size - 1, 0)
    }

    /**
     * Posted through mainHandler so that it can be called from the SDK's start callback while the
     * views still change on the main thread. The interval emits after every second, and map adds
     * one to the current count, so after 3 seconds the label shows "3s".
     */
    private fun scheduleRecordTimer() {
        mainHandler.post {
            showRecordingState()
            canStartRecord = false
            canPlayAudio = false
            isRecordCancelled = false
            recordDuration = 0
            mDataBinding.mTvRecordDuration.text = "${recordDuration}s"
            timerDisposable = Observable.interval(1, 1, TimeUnit.SECONDS)
                .map { recordDuration + 1 }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { duration ->
                    recordDuration = duration
                    mDataBinding.mTvRecordDuration.text = "${recordDuration}s"
                }
        }
    }

    /**
     * Safe to call with no call in flight; the field is cleared so that a cancelled call is not
     * cancelled twice.
     */
    private fun cancelStreamRequest() {
        streamCall?.cancel()
        streamCall = null
    }

    /**
     * Marks the last item, the user message just saved, as sent or failed; only on success is an
     * AI placeholder appended for requestAiReply to fill.
     */
    private fun onSendResult(isSuccess: Boolean) {
        chatMessages.last().isSendComplete = true
        chatMessages.last().isSendSuccess = isSuccess
        refreshLastItem()
        if (isSuccess) {
            appendAiPlaceholder()
        }
    }

    /**
     * Checks in order STS, OSS token, then session, and stops at the first that is missing or
     * older than maxIdleMs. For a missing credential it starts a fetch and shows a toast, so the
     * user must tap again once it arrives. A missing session starts one with isClickStartNew
     * false, and its observer then starts the evaluation itself.
     */
    private fun checkFollowReadAndStart() {
        if (followReadSts == null || isFollowReadStsExpired()) {
            fetchFollowReadSts()
            XToast.show(
                this,
                BaseApplication.getApplication().getString(R.string.follow_read_no_follow_sts)
            )
            return
        }
        if (ossToken == null || isOssTokenExpired()) {
            fetchOssSts()
            XToast.show(
                this,
                BaseApplication.getApplication().getString(R.string.follow_read_no_oos_sts)
            )
            return
        }
        if (getChatSessionId().isEmpty()) {
            startNewChatSession(false)
            return
        }
        startOralEvaluation()
    }

    /**
     * The flag is set before the SDK is cancelled, so the onStopRecord task that may follow sees
     * it and skips parsing and sending.
     */
    private fun cancelRecording() {
        isRecordCancelled = true
        oralController?.cancelOralEvaluation()
        showIdleState()
        canStartRecord = true
        canPlayAudio = true
        timerDisposable?.dispose()
    }

    /**
     * Uses isImageExpanded, which is flipped only when an animation ends, so a tap during an
     * animation runs the same direction again.
     */
    private fun toggleImageExpand() {
        if (isImageExpanded) {
            collapseImageAnimate()
        } else {
            expandImageAnimate()
        }
    }

    /**
     * An empty question list is sent as null. The current question id comes from questionIndex,
     * and getOrNull turns -1 or an out-of-range index into an empty id. The chat screen finishes
     * after the report opens.
     */
    private fun openReport() {
        val questions = getQuestionList().takeIf { it.isNotEmpty() }
        val questionId = if (questions == null) {
            ""
        } else {
            questions.getOrNull(questionIndex)?.examChatQuestionId ?: ""
        }
        val parmasInfo = AiReportParmasInfo(
            aiChatSessionId = getChatSessionId(),
            examChatQuestionId = questionId,
            questionListDict = questions,
        )
        val jsonStr = Gson().toJson(parmasInfo)
        AiExamOralPracticeReportActivity.start(this, jsonStr)
        finish()
    }

    /**
     * Used after history is loaded, when many rows are added at once.
     */
    private fun refreshChatList() {
        chatAdapter?.notifyDataSetChanged()
        layoutManager?.scrollToPositionWithOffset(chatMessages.size - 1, 0)
    }

    /**
     * MD5 of the phone number, student id, name, ANDROID_ID and current millisecond, so two calls
     * within the same millisecond give the same id.
     */
    private fun generateMessageId(): String {
        val realName = AccountManager.getInstance().loginStudent.name
        val studentId = AccountManager.getInstance().loginStudent.id
        val mobile = AccountManager.getInstance().loginPhone
        val androidId =
            Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
        val timeStamp = System.currentTimeMillis()
        return Md5Util.toMD5String(mobile + studentId + realName + androidId + timeStamp)
    }

    /**
     * Reads the session id from config; the endNewChatSessionLiveData observer then switches the
     * screen to the completed state.
     */
    private fun endChatSession() {
        val aiChatSessionId = config?.statusDict?.aiChatSessionId ?: ""
        val req = EndChatSessionReq(aiChatSessionId)
        viewModel.requestEndNewChatSession(req)
    }

    private fun getChatSessionId(): String = config?.statusDict?.aiChatSessionId ?: ""

    /**
     * The AI reply is stored under the placeholder's messageId so that the server record matches
     * the local row.
     */
    private fun saveAiMessage(messageId: String, content: String) {
        val req = ChatStreamReq(
            aiChatSessionId = config?.statusDict?.aiChatSessionId ?: "",
            messageId = messageId,
            content = content
        )
        viewModel.requestSaveAiMessageAPI(req)
    }

    /**
     * The counter is raised before each request, so after the first call it is 1 and it equals the
     * number of requests sent.
     */
    private fun requestAudioFileUrl() {
        audioUrlRetryCount++
        val req = AudioFileUrlReq(currentRecordId ?: "")
        viewModel.getAudioFileUrl(req)
    }

    /**
     * isClickStartNew is stored in isRestartingSession: false (started from the record button)
     * makes the observer go on to startOralEvaluation, while true (restart or new practice) only
     * stores the new session id.
     */
    private fun startNewChatSession(isClickStartNew: Boolean) {
        isRestartingSession = isClickStartNew
        val req = NewChatSessionReq(
            eventType = config?.type ?: "",
            examChatQuestionId = config?.openDict?.examChatQuestionId ?: "",
        )
        viewModel.requestStartNewChatSession(req)
    }

    private fun buildSpokenText(oralEvaluationResp: SoeResult): String {
        val matchWordList = mutableListOf<MatchingTextBean>()
        oralEvaluationResp.result?.let { result ->
            result.words?.let {
                val wordList = it
                if (wordList.isNotEmpty()) {
                    for (wordBean in wordList) {
                        val matchingTextBean = MatchingTextBean()
                        matchingTextBean.word = wordBean.word
                        matchingTextBean.matchTag = wordBean.matchTag
                        val score = wordBean.pronAccuracy.formatScore(false)
                        matchingTextBean.pronAccuracy = score
                        matchWordList.add(matchingTextBean)
                    }
                }
            }
        }
        var spokenText = ""
        for (wordBean in matchWordList) {
            if (wordBean.matchTag == 5) {
                spokenText += "${wordBean.word} "
                continue
            }
            spokenText += "${wordBean.word} "
        }
        return spokenText
    }

    /**
     * Returns to idle after an error: full-opacity button, both record and play allowed, timer
     * stopped.
     */
    private fun resetRecordingUi() {
        showIdleState()
        mDataBinding.mStartRecordBtn.alpha = 1f
        canStartRecord = true
        canPlayAudio = true
        isRecordCancelled = false
        timerDisposable?.dispose()
    }

    private fun getExamQuestionId(): String = config?.openDict?.examChatQuestionId ?: ""

    /**
     * E.g. roundLimit 5 with 2 rounds used shows 3.
     */
    private fun showRemainingRounds(remainingRounds: Int) {
        mDataBinding.mTvRemaining.text = "剩余 $remainingRounds 轮对话后可生成报告"
    }

    private fun getExamAppViewModel(): ExamAppViewModel = viewModel

    /**
     * An empty photo hides the whole top area and marks the panel collapsed. Otherwise the panel
     * is marked expanded, the expand controls are shown, and Glide loads the full URL. Both
     * listener methods return false, so Glide still puts the result (or its error) into the
     * ImageView.
     */
    private fun setTopImage(keyPhoto: String) {
        mDataBinding.mLlLoadingImg.visible()
        if (keyPhoto.isEmpty()) {
            isImageExpanded = false
            mDataBinding.mFlTopImageView.gone()
            mDataBinding.mLlLoadingImg.gone()
            return
        }
        isImageExpanded = true
        mDataBinding.mLlLoadingImg.gone()
        mDataBinding.mLlExpandImage.visible()
        mDataBinding.mRlExpandView.visible()
        Glide.with(this)
            .load(keyPhoto.getFileCompleteUrl())
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean = false

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean = false
            })
            .into(mDataBinding.mIvTopImageView)
    }

    /**
     * The response carries an encrypted string that paraseStsJson turns into a token; the same
     * credentials then set up OssManager for uploadEvaluationAudio. When encryption is present the
     * time is stamped even if parsing gives null, and a null token leaves checkFollowReadAndStart
     * asking again.
     */
    private fun fetchOssSts() {
        addRetrofitSubscriber(
            KRetrofitGf.subscriber(
                KRetrofitGf.getInstance().gfXiaoHttpsService.wordExerciseApi.getOOSStsAPI(),
                object : BaseSubscriber<OssStsResp>() {
                    override fun onSuccess(response: OssStsResp?) {
                        if (response?.encryption != null) {
                            val parsed = paraseStsJson(response.encryption)
                            ossToken = parsed
                            ossTokenTime = System.currentTimeMillis()
                            parsed?.let {
                                OssManager.getInstance().initOOS(
                                    it.accessKeyId,
                                    it.accessKeySecret,
                                    it.securityToken
                                )
                            }
                        }
                    }

                    override fun onFailed(
                        errCode: Int,
                        errTipsMsg: String,
                        httpResponse: String?,
                        hasShowToast: Boolean
                    ) {
                        XToast.show(this@AiExamOralPracticeChatActivity, errTipsMsg)
                    }
                }
            )
        )
    }

    /**
     * Success with null data keeps any earlier STS and time; failures are ignored here, so the
     * next record tap finds it missing and fetches again.
     */
    private fun fetchFollowReadSts() {
        addRetrofitSubscriber(
            KRetrofitGf.subscriberGf(
                KRetrofitGf.getInstance().gfXiaoHttpsService.wordBankApi.getOralEvaluationFollowReadStsAPI(),
                object : BaseGfSubscriber<OralEvaluationFollowReadSts>() {
                    override fun onNewSuccess(data: OralEvaluationFollowReadSts?) {
                        if (data != null) {
                            followReadSts = data
                            stsFetchTime = System.currentTimeMillis()
                        }
                    }

                    override fun onNewFailed(
                        errCode: Int,
                        msg: String,
                        data: OralEvaluationFollowReadSts?,
                        hasShowToast: Boolean
                    ) {
                    }
                }
            )
        )
    }

    /**
     * Empty when config or its list is absent.
     */
    private fun getQuestionList(): List<QuestionBean> = config?.questionListDict ?: emptyList()

    /**
     * Replaces the record controls with the report and new-practice bar; the next-question button
     * is shown only in question mode and only when this is not the last question.
     */
    private fun showCompletedState() {
        mDataBinding.mGroupClickRecord.gone()
        mDataBinding.mClRecordingView.gone()
        mDataBinding.mTvRemaining.gone()
        mDataBinding.mClCompleteBottom.visible()
        //仅 en_exam_chat_question 模式显示"下一题"，非最后一题时
        if (!isExamQuestionMode() || isLastQuestion()) {
            mDataBinding.mTvNextQuestion.gone()
        } else {
            mDataBinding.mTvNextQuestion.visible()
        }
    }

    /**
     * Refuses while a take or reply is still in progress. Playback is stopped before recording so
     * that the speaker is silent, and the permission callback then runs the credential and session
     * checks.
     */
    private fun handleClicStartRecord() {
        if (!canStartRecord) {
            XToast.show(this, "正在生成中,请稍等...")
            return
        }
        if (playingPosition != -1) {
            mediaPlayer.stop()
            playingPosition = -1
            chatAdapter?.updatePlayingPosition(-1)
        }
        checkPermission(
            Manifest.permission.RECORD_AUDIO,
            "录音需要麦克风权限来，请允许！"
        ) { checkFollowReadAndStart() }
    }

    private fun getSessionType(): String = config?.type ?: ""

    /**
     * Shows the recording panel; the remaining-rounds text stays visible.
     */
    private fun showRecordingState() {
        mDataBinding.mGroupClickRecord.gone()
        mDataBinding.mClRecordingView.visible()
        mDataBinding.mClCompleteBottom.gone()
        mDataBinding.mTvRemaining.visible()
        mDataBinding.mTvNextQuestion.gone()
    }

    /**
     * Compares the last question's id with the open question's id. With no config it returns
     * false; with an empty list and no open id both sides are null, so it returns true.
     */
    private fun isLastQuestion(): Boolean {
        val config = this.config ?: return false
        val lastQuestionId = config.questionListDict?.lastOrNull()?.examChatQuestionId
        val currentQuestionId = config.openDict?.examChatQuestionId
        return lastQuestionId == currentQuestionId
    }

    /**
     * A missing limit gives 0, and then the round checks (userRoundCount >= 0) end the session as
     * soon as history loads or a reply completes.
     */
    private fun getRoundLimit(): Int = config?.openDict?.roundLimit ?: 0

    /**
     * Default bottom state: record button visible, recording and completed bars hidden.
     */
    private fun showIdleState() {
        mDataBinding.mGroupClickRecord.visible()
        mDataBinding.mClRecordingView.gone()
        mDataBinding.mClCompleteBottom.gone()
        mDataBinding.mTvRemaining.visible()
        mDataBinding.mTvNextQuestion.gone()
    }

    /**
     * Empty URLs are ignored. Tapping the row that is already playing stops it, and any other row
     * starts playing and becomes the highlighted position.
     */
    private fun playAudio(position: Int, audioUrl: String) {
        if (TextUtils.isEmpty(audioUrl)) return
        if (playingPosition != position) {
            playingPosition = position
            chatAdapter?.updatePlayingPosition(position)
            mediaPlayer.playUrl(audioUrl.getFileCompleteUrl())
        } else {
            mediaPlayer.stop()
            playingPosition = -1
            chatAdapter?.updatePlayingPosition(-1)
        }
    }

    /**
     * Grows the panel from 0 to expandHeight over 250 ms at a constant rate; the state flag is set
     * only when the animation ends.
     */
    private fun expandImageAnimate() {
        mDataBinding.mLlExpandImage.visibility = View.GONE
        mDataBinding.mRlExpandView.visibility = View.VISIBLE
        expandAnimator = ValueAnimator.ofInt(0, expandHeight).apply {
            duration = 250
            interpolator = LinearInterpolator()
            addUpdateListener { updateExpandFrame(it) }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {}
                override fun onAnimationEnd(animator: Animator) {
                    expandAnimator = null
                    isImageExpanded = true
                }

                override fun onAnimationCancel(animator: Animator) {}
                override fun onAnimationRepeat(animator: Animator) {}
            })
            start()
        }
    }

    /**
     * Asks the SDK to stop, which leads to onStopRecord and the evaluation pipeline. The button is
     * dimmed to 0.4 and canStartRecord stays false until the AI reply's audio step or an error
     * reset.
     */
    private fun stopRecording() {
        oralController?.stopOralEvaluation()
        showIdleState()
        mDataBinding.mStartRecordBtn.alpha = 0.4f
        canPlayAudio = true
        timerDisposable?.dispose()
    }

    /**
     * Height and alpha follow the animated value, e.g. 160 of 320 px gives half height at alpha
     * 0.5.
     */
    private fun updateExpandFrame(it: ValueAnimator) {
        val value = it.animatedValue as Int
        val params = mDataBinding.mRlExpandView.layoutParams
        params.height = value
        mDataBinding.mRlExpandView.layoutParams = params
        mDataBinding.mRlExpandView.alpha = value * 1f / expandHeight
    }

    /**
     * Adds the opening remark first so that history rows go after index 0, and fetches both
     * credentials before any recording. A restart starts a new session instead of loading history,
     * and with no session id there is no history to ask for.
     */
    private fun loadData() {
        initOpeningRemarks()
        fetchOssSts()
        fetchFollowReadSts()
        if (config?.isRestart == true) {
            startNewChatSession(true)
        } else {
            if (getChatSessionId().isNotEmpty()) {
                viewModel.getChatRecords(ChatRecordReq(getChatSessionId()))
            }
        }
    }

    /**
     * Mirrors the expand frame: value 80 of 320 px leaves height 240 at alpha 0.75.
     */
    private fun updateCollapseFrame(it: ValueAnimator) {
        val value = it.animatedValue as Int
        val params = mDataBinding.mRlExpandView.layoutParams
        params.height = expandHeight - value
        mDataBinding.mRlExpandView.layoutParams = params
        mDataBinding.mRlExpandView.alpha = 1 - value * 1f / expandHeight
    }

    /**
     * The expand button is shown again only at the end, after the panel has reached height 0.
     */
    private fun collapseImageAnimate() {
        collapseAnimator = ValueAnimator.ofInt(0, expandHeight).apply {
            duration = 250
            interpolator = LinearInterpolator()
            addUpdateListener { updateCollapseFrame(it) }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {}
                override fun onAnimationEnd(animator: Animator) {
                    mDataBinding.mLlExpandImage.visibility = View.VISIBLE
                    collapseAnimator = null
                    isImageExpanded = false
                }

                override fun onAnimationCancel(animator: Animator) {}
                override fun onAnimationRepeat(animator: Animator) {}
            })
            start()
        }
    }

    /**
     * Reads the current orientation and requests the other one, changing the icon to show the next
     * switch.
     */
    private fun toggleOrientation() {
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            mDataBinding.ivChangeScreenOrientation.setImageResource(R.mipmap.icon_screen_por)
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            mDataBinding.ivChangeScreenOrientation.setImageResource(R.mipmap.icon_screen_lan)
            DisplayUtil.isPad(this)
        }
    }

    /**
     * Resets list, round count and playback, then sets the bottom state from the completion status
     * before loading data. In question mode questionIndex becomes the open question's index in the
     * list, or -1 when it is absent.
     */
    private fun initConversation() {
        TrackLog.e("aipractice", "startNew ---------------- ")
        mDataBinding.mTvTitle.text = config?.openDict?.questionName ?: "口语练习"
        chatMessages.clear()
        userRoundCount = 0
        mediaPlayer.stop()
        playingPosition = -1
        chatAdapter?.updatePlayingPosition(-1)

        if (isExamQuestionMode()) {
            val questions = getQuestionList()
            questionIndex = questions.indexOfFirst { it.examChatQuestionId == getExamQuestionId() }
        }

        val completionStatus = config?.statusDict?.completionStatus
        // Only COMPLETED changes the layout; every other value, including null, shows the idle
        // record controls.
        when (completionStatus) {
            COMPLETED -> showCompletedState()
            IN_PROGRESS -> showIdleState()
            NOT_STARTED -> showIdleState()
            else -> showIdleState()
        }
        loadData()
    }

    private fun goNextQuestion() {
        questionIndex++
        mapOf("examChatQuestionId" to getQuestionList()[questionIndex].examChatQuestionId)
    }

    /**
     * On confirm the session id is cleared first, so initOpeningRemarks sees no session and plays
     * the opening audio. startNewChatSession(true) then stores the new id without starting a
     * recording.
     */
    private fun confirmStartNewPractice() {
        val supportFragmentManager = this.supportFragmentManager
        val optiondialog = WrTipConfirmDialog(
            title = "是否要开启新的练习",
            content = "开启新的练习后会清除之前的对话内容哦～",
            cancelBtnText = "取 消",
            confirmBtnText = "开始新练习")
        optiondialog.setOnClickListener(object : WrTipConfirmDialog.OnClickListener {
            override fun onCancel() {}
            override fun onConfirm() {
                showIdleState()
                config?.statusDict?.aiChatSessionId = ""
                chatMessages.clear()
                chatAdapter?.notifyDataSetChanged()
                userRoundCount = 0
                initOpeningRemarks()
                startNewChatSession(true)
            }
        })
        optiondialog.show(supportFragmentManager, "WrTipConfirmDialog")
    }

    /**
     * Runs on the recording executor after the audio is converted. Only code 0 with a result and
     * at least one recognised word goes on to uploadEvaluationAudio; each other case shows its own
     * error and resets the controls.
     */
    private fun parseEvaluationResult() {
        if (TextUtils.isEmpty(evaluationJson)) {
            showEvaluationError("评测返回结果为空，请重新录音3")
            return
        }
        val oralResponse = Gson().fromJson(evaluationJson, SoeResult::class.java)
        if (oralResponse != null) {
            if (oralResponse.code == 0) {
                if (oralResponse.result != null) {
                    val suggestedScore =
                        oralResponse.result.suggestedScore.roundToInt()
                    val spokenText = buildSpokenText(oralResponse)
                    if (!TextUtils.isEmpty(spokenText)) {
                        uploadEvaluationAudio(oralResponse)
                    } else {
                        showEvaluationError("未检测到发音，请重新录制～")
                    }
                } else {
                    showEvaluationError("评测返回结果为空，请重新录音1")
                }
            } else {
                showEvaluationError(
                    oralResponse.message ?: "评测失败，请重新录音"
                )
            }
        } else {
            showEvaluationError("评测返回结果为空，请重新录音2")
        }
    }

    /**
     * removeCallbacksAndMessages(null) clears every pending post on mainHandler, including a
     * waiting retry, the 300 ms opening playback and any pending record-timer or placeholder post.
     */
    private fun resetAudioRetry() {
        mainHandler.removeCallbacksAndMessages(null)
        audioUrlRetryCount = 0
    }

    /**
     * Empty AI row with a fresh id; requestAiReply fills its content and applyAiAudioUrl its
     * audio.
     */
    private fun appendAiPlaceholder() {
        chatMessages.add(
            AiOralChatBean(
                msgId = generateMessageId(),
                enAiChatRecordId = "",
                type = AiOralChatType.AI.type,
                audioSecond = 0,
                audioUrl = "",
                content = "",
            )
        )
        notifyNewItemAndScroll()
    }

    /**
     * Reached after upload success, upload failure or a missing file, so the message is saved with
     * the object name in every case. It is posted to the main thread after postUserPlaceholder's
     * post from the same worker, so the last item is already the user placeholder it fills. The
     * text is kept in lastUserText for the AI request that follows a successful save.
     */
    private fun onAudioUploaded(result: SoeResult, objectName: String) {
        runOnUiThread {
            val spokenText = buildSpokenText(result)
            val uploadAudioObjectName = objectName
            val audioFile =
                File(audioDirPath, audioFileName)
            val audioFileBean = AudioFileBean(
                channel = ChannelTypeEnum.ALI_OSS.type,
                control = ControlTypeEnum.PUBLIC.type,
                type = FileTypeEnum.AUDIO.type,
                fileName = uploadAudioObjectName,
                original = audioFileName ?: "",
                fileSize = FileUtil.getFileSize(audioFile),
                duration = recordDuration
            )

            chatMessages[chatMessages.size - 1].audioUrl = objectName
            chatMessages[chatMessages.size - 1].audioSecond = recordDuration
            chatMessages[chatMessages.size - 1].audioFile = audioFileBean
            chatMessages[chatMessages.size - 1].content = spokenText
            refreshLastItem()

            val req = SaveUseMessageReq(
                aiChatSessionId = config?.statusDict?.aiChatSessionId ?: "",
                content = spokenText,
                audioFile = audioFileBean
            )
            lastUserText = spokenText
            viewModel.requestSaveUserMessage(req)
        }
    }

    /**
     * Clears the per-take results and builds a controller from the current STS. Without STS an
     * earlier controller, if any, is reused. The SDK listener stores the final or error JSON for
     * parseEvaluationResult, and the state listener writes the raw audio to a file.
     */
    private fun startOralEvaluation() {
        evaluationJson = null
        audioDirPath = null
        audioFileName = null
        evaluationError = false
        followReadSts?.let {
            oralController = getAiReadTAIOralController(
                it.appId,
                it.tmpSecretId,
                it.tmpSecretKey,
                it.token
            )
        }
        val taiListener = object : TAIListener {
            override fun onError(
                request: OralEvaluationRequest?,
                clientException: ClientException?,
                serverException: ServerException?,
                response: String?
            ) {
                evaluationJson = response
                evaluationError = true
            }

            override fun onFinish(msg: String?) {
                evaluationJson = msg
            }

            override fun onMessage(msg: String?) {}

            override fun onVad() {}

            override fun onVolumeDb(volumeDb: Float) {}
        }
        val oralEvaluationStateListener = object : OralEvaluationStateListener {
            var dataOutputStream: DataOutputStream? = null
            var fileName: String? = null
            var filePath: String? = null
            var mExecutorService: ExecutorService? = null

            // PCM chunks are written on a single-thread executor, so they reach the file in
            // arrival order and before the close queued by onStopRecord.
            override fun onAudioData(audioData: ShortArray?, readBufferLength: Int) {
                mExecutorService?.execute {
                    WavCache.savePcmData(dataOutputStream, audioData, readBufferLength)
                }
            }

            // Starts the timer and opens a new .pcm file in the audio folder, named by the MD5 of
            // a fresh message id, with the current time as the name if that comes back empty.
            override fun onStartRecord(request: OralEvaluationRequest?) {
                isRecording = true
                scheduleRecordTimer()
                if (mExecutorService == null) {
                    mExecutorService = Executors.newSingleThreadExecutor()
                }
                filePath = WordExerciseUtils.getSaveAudioDirPath(this@AiExamOralPracticeChatActivity)
                val messageId = generateMessageId()
                fileName = "${Md5Util.toMD5String(messageId)}.pcm"
                if (fileName.isNullOrEmpty()) {
                    fileName = "${System.currentTimeMillis()}.pcm"
                }
                File(filePath, fileName)
                dataOutputStream = WavCache.creatPmcFileByPath(filePath, fileName)
            }

            // Queued behind the pending writes, so the stream is closed only after the last chunk.
            // audioFileName is the .pcm name with .mp3 in its place, which is the file
            // uploadEvaluationAudio looks for.
            override fun onStopRecord(request: OralEvaluationRequest?) {
                isRecording = false
                mExecutorService?.execute {
                    audioDirPath = filePath
                    audioFileName = fileName?.replace(".pcm", ".mp3")
                    File(filePath, audioFileName)
                    WavCache.closeDataOutputStream(dataOutputStream)
                    PcmToMp3Util.makePCMFileToWAVFile(filePath, fileName)
                    // A cancelled take stops here, after conversion, so no user message is
                    // created.
                    if (!isRecordCancelled) {
                        parseEvaluationResult()
                    }
                }
                // shutdown still runs the tasks already queued; a fresh executor is made on the
                // next onStartRecord.
                mExecutorService?.shutdown()
                mExecutorService = null
            }
        }
        oralController?.startOralEvaluation(taiListener, oralEvaluationStateListener)
    }

    /**
     * Called from the evaluation worker; the post keeps the list change on the main thread and
     * ahead of onAudioUploaded's update.
     */
    private fun postUserPlaceholder() {
        mainHandler.post {
            addUserPlaceholder()
        }
    }

    private fun addUserPlaceholder() {
        chatMessages.add(
            AiOralChatBean(
                msgId = generateMessageId(),
                enAiChatRecordId = "",
                type = AiOralChatType.MINE.type,
                audioSecond = 0,
                audioUrl = "",
                content = "",
            )
        )
        notifyNewItemAndScroll()
    }

    //发送失败重新发送
    private fun saveUserMessageRetry(aiOralChatBean: AiOralChatBean) {
        val userMaessage = aiOralChatBean.content
        val aiChatSessionId = config?.statusDict?.aiChatSessionId ?: ""
        val audioFile = aiOralChatBean.audioFile!!
        val req = SaveUseMessageReq(
            aiChatSessionId = aiChatSessionId,
            content = userMaessage,
            audioFile = audioFile
        )
        viewModel.requestSaveUserMessage2(req)
    }

    /**
     * Text of the last user answer; the save observer sends it as the prompt to requestAiReply.
     */
    private var lastUserText = ""

    /**
     * Shows the key photo, sets the remaining-rounds label and adds the opening remark, which is
     * expected at index 0 because the list has just been cleared. With no session id its audio
     * starts after 300 ms; with one, history follows and the chatRecords observer decides about
     * playback.
     */
    private fun initOpeningRemarks() {
        val keyPhoto = config?.openDict?.keyPhoto ?: ""
        setTopImage(keyPhoto)
        val aiConfig = config ?: return
        if (aiConfig.openDict != null) {
            showRemainingRounds(getRoundLimit())
            val openingRemarks = aiConfig.openDict.openingRemarks ?: ""
            chatMessages.add(
                AiOralChatBean(
                    msgId = generateMessageId(),
                    enAiChatRecordId = "",
                    type = AiOralChatType.AI_OPEN.type,
                    audioSecond = CommonUtils.getAudioDuration(aiConfig.openDict.openingRemarksAudioUrl.getFileCompleteUrl()),
                    audioUrl = aiConfig.openDict.openingRemarksAudioUrl ?: "",
                    content = openingRemarks
                )
            )
            notifyNewItemAndScroll()
            if (getChatSessionId().isEmpty()) {
                lifecycleScope.launch {
                    chatMessages[0].content = openingRemarks
                    refreshLastItem()
                }
                mainHandler.postDelayed({
                    playOpeningAudio(aiConfig)
                }, 300)
            } else {
                chatMessages[0].content = openingRemarks
                refreshLastItem()
            }
        }
    }

    /**
     * Position 0 is the opening remark added by initOpeningRemarks.
     */
    private fun playOpeningAudio(aiConfig: AiConfigBean) {
        playAudio(0, aiConfig.openDict.openingRemarksAudioUrl ?: "")
    }

    /**
     * Retries after 2000 ms while fewer than MAX_RETRY_COUNT requests have been sent; after that
     * the AI row is completed without audio so that the round still counts.
     */
    private fun retryGetAudioUrl() {
        if (audioUrlRetryCount < MAX_RETRY_COUNT) {
            mainHandler.postDelayed({
                retryAudioUrlRequest()
            }, RETRY_DELAY_MS)
        } else {
            applyAiAudioUrl(null)
        }
    }

    private fun retryAudioUrlRequest() {
        requestAudioFileUrl()
    }

    /**
     * Starts polling for a newly saved AI message: the counter is reset and the first request is
     * sent at once.
     */
    fun startGetAudioFileUrl(enAiChatRecordId: String?) {
        currentRecordId = enAiChatRecordId
        audioUrlRetryCount = 0
        requestAudioFileUrl()
    }

    /**
     * Each observer handles one server step and starts the next, and together they form the round
     * pipeline.
     */
    private fun observeViewModel() {
        val viewModel = getExamAppViewModel()

        // A new id is written into config so that every later request uses it; recording starts
        // only when the session was requested from the record button.
        viewModel.startNewChatSessionLiveData.observe(this, Observer { result ->
            val sessionId = result.first
            if (sessionId != null) {
                config?.statusDict?.aiChatSessionId = sessionId
                if (!isRestartingSession) {
                    startOralEvaluation()
                }
            } else {
                XToast.show(
                    this,
                    result.second ?: "开始会话失败，请重试"
                )
            }
        })

        // Success marks the user row sent, adds the AI placeholder and streams the reply; failure
        // leaves the row marked failed for resending.
        viewModel.saveUseMessageLiveData.observe(this, Observer { result ->
            val response = result.first
            if (response != null) {
                onSendResult(true)
                requestAiReply(lastUserText)
            } else {
                onSendResult(false)
            }
        })

        // A saved AI message starts audio URL polling with its record id; failure only shows the
        // message.
        viewModel.saveAIMessageLiveData.observe(this, Observer { result ->
            val resp = result.first
            if (resp != null) {
                startGetAudioFileUrl(resp.enAiChatRecordId)
            } else {
                XToast.show(this, result.second)
            }
        })

        // A URL that is present clears the pending retries and applies it. An empty URL or a
        // failed request schedules another attempt until the limit.
        viewModel.audioFileUrlLiveData.observe(this, Observer { result ->
            val urlResp = result.first
            if (urlResp != null) {
                val url = urlResp.audioUrl
                if (!url.isNullOrEmpty()) {
                    resetAudioRetry()
                    applyAiAudioUrl(urlResp)
                } else {
                    retryGetAudioUrl()
                }
            } else {
                XToast.show(this, result.second)
                retryGetAudioUrl()
            }
        })

        // The screen switches to the completed bar only after the server confirms the end.
        viewModel.endNewChatSessionLiveData.observe(this, Observer { result ->
            if (result.first != null) {
                TrackLog.e("aipractice", "requestEndNewChatSession: 结束对话成功 ")
                showCompletedState()
            } else {
                XToast.show(
                    this,
                    result.second ?: "结束对话失败"
                )
            }
        })

        // Rows from history are added after the opening remark, fully loaded and marked as
        // history.
        viewModel.chatRecordsLiveData.observe(this, Observer { result ->
            val list = result.first
            if (list != null) {
                for (record in list) {
                    // History rows have no audioUrl; a tap fetches it through
                    // handleClickGetAudioUrl.
                    val msgList = AiOralChatBean(
                        msgId = record.messageId,
                        enAiChatRecordId = record.enAiChatRecordId,
                        type = if (record.role == "1") AiOralChatType.MINE.type else AiOralChatType.AI.type,
                        audioSecond = record.audioSecond,
                        audioUrl = "",
                        content = record.content,
                        isGetMsgComplete = true,
                        isGetAiAudioUrlComplete = true,
                        isSendComplete = true,
                        isHistory = true
                    )
                    chatMessages.add(msgList)
                }
                refreshChatList()
                // Size 1 means the history was empty, so only the opening remark is present and
                // its audio is played.
                if (chatMessages.size == 1) {
                    playAudio(0, chatMessages[0].audioUrl)
                }
                val userRecordList = mutableListOf<ChatRecordResp>()
                for (response in list) {
                    // Rounds used are the records whose role is "0", e.g. 3 such records with
                    // roundLimit 5 show 2 remaining.
                    if (response.role == "0") {
                        userRecordList.add(response)
                    }
                }
                userRoundCount = userRecordList.size

                val totalRounds = getRoundLimit()
                val remain = totalRounds - userRoundCount
                showRemainingRounds(max(0, remain))

                // A session that reached its limit but is not yet marked completed is ended now.
                if (config?.statusDict?.completionStatus != COMPLETED && userRoundCount >= totalRounds) {
                    endChatSession()
                }
            } else {
                if (!result.second.isNullOrEmpty()) {
                    XToast.show(this, result.second)
                }
                // On failure the opening remark is still played if it is the only row.
                if (chatMessages.size == 1) {
                    playAudio(0, chatMessages[0].audioUrl)
                }
            }
        })
    }

    /**
     * The user placeholder is posted first. The OSS object name is the practice folder plus the
     * .mp3 file name. If that file does not exist the upload is skipped; success and failure both
     * go on to onAudioUploaded with the same object name.
     */
    private fun uploadEvaluationAudio(soeResultBean: SoeResult) {
        postUserPlaceholder()
        val upLoadObjectName = WordExerciseUtils.getEnAiPracticeDirName() + audioFileName
        val audioFile = File(audioDirPath, audioFileName)
        if (!audioFile.exists()) {
            onAudioUploaded(soeResultBean, upLoadObjectName)
            return
        }
        val uploadRequest = getOosPutRequest(
            ossToken?.bucketName,
            upLoadObjectName,
            audioFile.absolutePath
        )
        val uploadTask = OssManager.getInstance().oss.asyncPutObject(
            uploadRequest,
            object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {

                override fun onSuccess(
                    request: PutObjectRequest?,
                    result: PutObjectResult
                ) = onAudioUploaded(soeResultBean, upLoadObjectName)

                override fun onFailure(
                    request: PutObjectRequest?,
                    clientException: com.alibaba.sdk.android.oss.ClientException?,
                    serviceException: ServiceException?
                ) = onAudioUploaded(soeResultBean, upLoadObjectName)
            })
    }

    /**
     * Called once per finished AI reply, whether or not a URL was found. It re-enables recording
     * and counts the round, e.g. with roundLimit 3 the third reply shows 0 remaining and ends the
     * session.
     */
    fun setAfterGetAiUrlStatus() {
        canStartRecord = true
        mDataBinding.mStartRecordBtn.alpha = 1f
        userRoundCount += 1
        val totalRounds = getRoundLimit()
        val remain = totalRounds - userRoundCount
        showRemainingRounds(max(0, remain))
        if (userRoundCount >= totalRounds) {
            endChatSession()
        }
    }

    /**
     * Fills the last row, the AI reply, from the response; null (polling gave up) leaves no URL
     * and 0 seconds, and then nothing plays automatically.
     */
    private fun applyAiAudioUrl(
        data: AudioFileUrlResp?,
    ) {
        val chatMaessageBean =
            chatMessages[chatMessages.size - 1]
        chatMaessageBean.audioUrl = data?.audioUrl ?: ""
        chatMaessageBean.audioSecond = data?.audioSecond ?: 0
        chatMaessageBean.isGetAiAudioUrlComplete = true
        chatMessages.indexOf(chatMaessageBean)
        refreshLastItem()
        setAfterGetAiUrlStatus()
        val url = data?.audioUrl

        if (!url.isNullOrEmpty()) {
            playAudio(chatMessages.size - 1, url)
        }
    }

    /**
     * Fetches the URL of a history row on tap. d is the row's position in chatMessages, and the
     * URL is stored there so that the next tap plays it without a request.
     */
    fun handleClickGetAudioUrl(d: Int, enAiChatRecordId: String) {
        val audioFileUrlReq = AudioFileUrlReq(enAiChatRecordId)
        KRetrofitGf.subscriberGf(
            KRetrofitGf.getInstance().gfXiaoHttpsService.examAppApi.getAudioFileUrlAPI(audioFileUrlReq),
            object : BaseGfSubscriber<AudioFileUrlResp?>() {
                override fun onNewFailed(
                    errCode: Int, msg: String, data: AudioFileUrlResp?,
                    hasShowToast: Boolean
                ) {
                    XToast.show(this@AiExamOralPracticeChatActivity, msg)
                }

                override fun onNewSuccess(data: AudioFileUrlResp?) {
                    val audioUrl = data?.audioUrl
                    if (!audioUrl.isNullOrEmpty()) {
                        val message = chatMessages[d]
                        message.audioUrl = audioUrl
                        playAudio(d, audioUrl)
                    } else {
                        XToast.show(this@AiExamOralPracticeChatActivity, "暂无音频")
                    }
                }

            })
    }

    /**
     * OnSingleClickListener dispatches every button by view id.
     */
    private val singleClickListener = object : OnSingleClickListener() {
        override fun onSingleClick(v: View?) {
            FTAutoTrack.trackViewOnClick(javaClass, v)
            when (v?.id) {
                R.id.mIvBack -> finish()
                R.id.mStartRecordBtn -> handleClicStartRecord()
                R.id.mRecordingBtn -> stopRecording()
                R.id.mCancleRecordBtn -> cancelRecording()
                R.id.mLlCloseImage -> toggleImageExpand()
                R.id.mLlExpandImage -> toggleImageExpand()
                R.id.mBtnReport -> openReport()
                R.id.mBtnStartNewPractice -> confirmStartNewPractice()
                R.id.iv_change_screen_orientation -> toggleOrientation()
                R.id.mTvNextQuestion -> goNextQuestion()
            }
        }
    }


    override fun getNavigationBarColor(): Int = Color.parseColor("#f4ebff")

    override fun getStatusBarColor(): Int = Color.parseColor("#f4ebff")

    override fun getStatisticTag(): String {
        return "AiExamOralPracticeChatActivity"
    }

    /**
     * Connects the buttons, the scroll-to-bottom control, the adapter callbacks and the player
     * listener; chatAdapter already exists from initializeViews.
     */
    override fun setViewListeners() {
        mDataBinding.mIvBack.setOnClickListener(singleClickListener)
        mDataBinding.mStartRecordBtn.setOnClickListener(singleClickListener)
        mDataBinding.mCancleRecordBtn.setOnClickListener(singleClickListener)
        mDataBinding.mRecordingBtn.setOnClickListener(singleClickListener)
        mDataBinding.mLlCloseImage.setOnClickListener(singleClickListener)
        mDataBinding.mLlExpandImage.setOnClickListener(singleClickListener)
        mDataBinding.mBtnStartNewPractice.setOnClickListener(singleClickListener)
        mDataBinding.mBtnReport.setOnClickListener(singleClickListener)
        mDataBinding.ivChangeScreenOrientation.setOnClickListener(singleClickListener)
        mDataBinding.mTvNextQuestion.setOnClickListener(singleClickListener)

        mDataBinding.mRecyclerView.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                layoutManager?.let { lm ->
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        val lastVisible = lm.findLastCompletelyVisibleItemPosition()
                        val totalCount = chatMessages.size
                        // The jump button shows when more than four rows lie below the last fully
                        // visible one, e.g. 20 rows with last visible 14 (below 16) shows it, and
                        // 16 hides it.
                        if (lastVisible < totalCount - 4) {
                            mDataBinding.mIvScrolToBottom.visibility = View.VISIBLE
                        } else {
                            mDataBinding.mIvScrolToBottom.visibility = View.GONE
                        }
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }
        })

        mDataBinding.mIvScrolToBottom.setOnClickListener { view ->
            FTAutoTrack.trackViewOnClick(view)
            if (mDataBinding.mRecyclerView.adapter != null) {
                mDataBinding.mRecyclerView.smoothScrollToPosition(
                    mDataBinding.mRecyclerView.adapter!!.itemCount - 1
                )
            }
        }

        // Refused while recording; a row without a URL is fetched first and then played.
        chatAdapter?.onAudioClickListener = { position, chatmaessageBean ->
            if (canPlayAudio) {
                //没有audioUrl的时候需要进行补偿
                if (chatmaessageBean.audioUrl.isNullOrEmpty()) {
                    handleClickGetAudioUrl(position, chatmaessageBean.enAiChatRecordId)
                } else {
                    playAudio(position, chatmaessageBean.audioUrl)
                }
            } else {
                XToast.show(this@AiExamOralPracticeChatActivity, "正在录音中,请稍等...")
            }
        }

        // Resets the row's send flags so that the adapter shows it as sending again, then saves
        // the same content and audio once more.
        chatAdapter?.onReSendListener = { position, chatmaessageBean ->
            chatMessages[position].isSendComplete = false
            chatMessages[position].isSendSuccess = false
            refreshLastItem()
            saveUserMessageRetry(chatMessages[position])
        }

        // Completion and error both clear the highlighted row so that the play icons reset.
        mediaPlayer.setListener(object : MediaPlayerProxy.IMediaPlayerProxyListener {
            override fun onPrepared() {}
            override fun onStarted() {}

            override fun onPaused() {}

            override fun onStopped() {}

            override fun onError() {
                playingPosition = -1
                chatAdapter?.updatePlayingPosition(-1)
            }

            override fun onCompleted() {
                playingPosition = -1
                chatAdapter?.updatePlayingPosition(-1)
            }

            override fun onSeekCompleted() {}
            override fun onMediaFormatError() {}
        })
    }

    /**
     * Playback stops whenever the screen is paused, so audio never continues behind another
     * screen.
     */
    override fun onPause() {
        super.onPause()
        mediaPlayer.stop()
    }

    override fun onStop() {
        super.onStop()
        mediaPlayer.stop()
    }

    /**
     * Cancels the stream, stops playback, timer and evaluation, and clears pending handler posts
     * so that no retry or delayed playback runs after the activity is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        cancelStreamRequest()
        mediaPlayer.stop()
        timerDisposable?.dispose()
        pendingDisposable?.dispose()
        oralController?.stopOralEvaluation()
        oralController?.cancelOralEvaluation()
        resetAudioRetry()
    }
}
