/*
 * Runs an AI spoken-English practice chat: it loads the practice configuration, decides which chat
 * session to use, shows the opening remark, and then loops through record, evaluate, upload, save
 * and stream an AI reply. The Tencent Cloud oral evaluation SDK records the speech, a
 * single-thread executor writes the PCM file, and Alibaba OSS stores the converted audio. Server
 * calls then save the user turn, stream the AI reply into a placeholder bubble, save that reply
 * and return its audio, which plays automatically. The shared `messages` list backs the adapter,
 * and `sessionId`, `canRecord` and `canPlayAudio` gate each step. Both STS credentials must be
 * fetched before recording starts, and the config must load before the session records.
 */
package com.synolor.xinghuoxue.control.english.activity

import android.content.DialogInterface
import com.synolor.common.base.view.fragment.BaseDialogFragment
import android.Manifest
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.ft.sdk.FTAutoTrack
import com.ft.sdk.garble.utils.TrackLog
import com.google.gson.Gson
import com.tencent.cloud.soe.TAIOralController
import com.tencent.cloud.soe.audio.utils.WavCache
import com.tencent.cloud.soe.entity.OralEvaluationRequest
import com.tencent.cloud.soe.entity.ServerException
import com.tencent.cloud.soe.listener.OralEvaluationStateListener
import com.tencent.cloud.soe.listener.TAIListener
import com.synolor.common.basenew.activity.CommonDataBindingActivity
import com.synolor.common.biz.user.AccountManager
import com.synolor.common.event.RxEvents
import com.synolor.common.network.bean.gf.CourseInfoParmas
import com.synolor.common.network.bean.gf.MatchingTextBean
import com.synolor.common.network.bean.gf.OralEvaluationFollowReadSts
import com.synolor.common.network.bean.gf.soe.SoeResult
import com.synolor.common.network.bean.response.gf.AiOralChatBean
import com.synolor.common.network.bean.response.gf.AiOralChatType
import com.synolor.common.network.bean.response.gf.AiPracticeConfigInfoReq
import com.synolor.common.network.bean.response.gf.AiPracticeConfigInfoResp
import com.synolor.common.network.bean.response.gf.AiPracticeReportReq
import com.synolor.common.network.bean.response.gf.AiPracticeReportResp
import com.synolor.common.network.bean.response.gf.ChatRecordReq
import com.synolor.common.network.bean.response.gf.ChatRecordResp
import com.synolor.common.network.bean.response.gf.ChatStreamReq
import com.synolor.common.network.bean.response.gf.ChatStreamResp
import com.synolor.common.network.bean.response.gf.NewChatSessionReq
import com.synolor.common.network.bean.response.gf.NewChatSessionResp
import com.synolor.common.network.bean.response.gf.OssStsResp
import com.synolor.common.network.bean.response.gf.OssStsToken
import com.synolor.common.network.bean.response.gf.SaveAiRecordReq
import com.synolor.common.network.bean.response.gf.SaveAiRecordResp
import com.synolor.common.network.bean.response.gf.SaveUseRecordReq
import com.synolor.common.network.bean.response.gf.UpdateAiRecordResp
import com.synolor.common.network.retrofit.BaseGfSubscriber
import com.synolor.common.network.retrofit.BaseSubscriber
import com.synolor.common.network.retrofit.KRetrofitGf
import com.synolor.common.network.stream.StreamApiClient
import com.synolor.common.player.MediaPlayerProxy
import com.synolor.common.util.CommonUtils
import com.synolor.common.util.FileUrlUtils
import com.synolor.common.util.Md5Util
import com.synolor.common.util.XToast
import com.synolor.common.util.ext.gone
import com.synolor.common.util.ext.isVisible
import com.synolor.common.util.ext.visible
import com.synolor.common.widget.LoadingXhrDialog
import com.synolor.framework.BaseApplication
import com.synolor.framework.util.DisplayUtil
import com.synolor.framework.util.FileUtil
import com.synolor.framework.widget.OnSingleClickListener
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.english.adapter.AiOralPracticeChatAdapter
import com.synolor.xinghuoxue.control.english.dialog.WrTipConfirmDialog
import com.synolor.xinghuoxue.control.english.util.EnNavigationUtil
import com.synolor.xinghuoxue.control.tab.learn.wordexercise.FollowKtUtils
import com.synolor.xinghuoxue.control.tab.learn.wordexercise.WordExerciseUtils
import com.synolor.xinghuoxue.control.tab.learn.wordexercise.oos.OssManager
import com.synolor.xinghuoxue.databinding.ActivityAiOralPracticeChatBinding
import com.synolor.xinghuoxue.dialog.LoadingAirplaneDialog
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
import kotlin.math.roundToInt
import okhttp3.Call

/**
 * Screen that owns the chat state. Background callbacks from the recorder, the executor and OSS
 * hand view work back to the main thread through `typewriterHandler.post` or `runOnUiThread`, and
 * only the main thread touches the adapter.
 */
class AiOralPracticeChatActivity : CommonDataBindingActivity<ActivityAiOralPracticeChatBinding>() {

    /**
     * Puts the launch arguments into the intent under the same keys that `initData` reads back, so
     * a key renamed on one side and not the other silently falls back to its default there.
     */
    companion object {
        @JvmStatic
        fun start(context: Context, courseInfoParmas: CourseInfoParmas?, sessionId: String, canGetPoint: Boolean, isComplete: Boolean = false, isFromFollowRead: Boolean = false) {
            val intent = Intent(context, AiOralPracticeChatActivity::class.java)
            intent.putExtra("courseInfoParmas", courseInfoParmas)
            intent.putExtra("sessionId", sessionId)
            intent.putExtra("isComplete", isComplete)
            intent.putExtra("isFromFollowRead", isFromFollowRead)
            intent.putExtra("canGetPoint", canGetPoint)
            context.startActivity(intent)
        }

        const val TYPE_NO = 0
        const val TYPE_HAS_COMPLETE = 0
        const val TYPE_HAS_IN = 1
    }

    /**
     * Its `eventId` is sent as the textbook content resource id, and with `miniClassCourseId` it
     * identifies the session. Each field falls back to an empty string when this is null.
     */
    private var courseInfo: CourseInfoParmas? = null
    private var isComplete: Boolean = false
    private var isFromFollowRead: Boolean = false
    private var canGetPoint: Boolean = false
    private var practiceConfig: AiPracticeConfigInfoResp? = null
    /**
     * An empty value means no server session exists yet. `loadPracticeConfig` then starts a new
     * one and `addOpeningRemarks` plays the typewriter intro.
     */
    private var sessionId: String = ""
    private var historySession: NewChatSessionResp? = null
    private var newSession: NewChatSessionResp? = null
    /**
     * Backing list shared with the adapter. After `loadPracticeConfig` index 0 is the opening
     * remark, history or new turns follow, and the last item is always the bubble that upload,
     * streaming and saving act on.
     */
    private val messages = mutableListOf<AiOralChatBean>()
    private var chatAdapter: AiOralPracticeChatAdapter? = null
    private var layoutManager: LinearLayoutManager? = null
    private var recordDisposable: Disposable? = null
    private var pendingDisposable: Disposable? = null
    /**
     * Main-looper handler with two jobs: message `what == 1` drives the opening-remark typewriter,
     * and `post` carries UI work from recorder, executor and OSS threads onto the main thread.
     */
    private val typewriterHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 1) {
                practiceConfig?.let {
                    // The index is raised before use because `addOpeningRemarks` already placed
                    // the first character. For "Hi!" the bubble starts as "H". The first tick
                    // appends 'i' at index 1 and the second '!' at index 2. The third reaches
                    // index 3, past the last index 2, so it resets to 0 and stops.
                    openingTextIndex++
                    val text = it.openingRemarks
                    if (openingTextIndex <= text.length - 1) {
                        messages[0].content = messages[0].content + text[openingTextIndex]
                        // Redraws the whole list and scrolls to the bottom on every character; the
                        // position argument is not used.
                        notifyMessageInserted(0)
                        this.sendEmptyMessageDelayed(1, typewriterDelayMillis.toLong())
                    } else {
                        openingTextIndex = 0
                        this.removeMessages(1)
                    }
                }
            }
        }
    }
    /**
     * Handle to the running AI stream, kept so `cancelStreamRequest` can abort it before a new
     * stream starts and in `onDestroy`.
     */
    private var streamCall: Call? = null
    private val streamClient = StreamApiClient()
    /**
     * True while the top picture is expanded; `toggleTopImage` uses it to choose between expanding
     * and collapsing.
     */
    private var isTopImageShown = false
    /**
     * 160dp converted to pixels in `initializeViews`, and the full height both animators run to.
     */
    private var expandHeight: Int = 0
    private var oralController: TAIOralController? = null
    var reportPollDisposable: Disposable? = null
    private var loadingReportDialog: LoadingAirplaneDialog? = null
    /**
     * Set only by the player listener; `handleClickPlayAudio` reads it to decide whether a tap
     * stops current playback.
     */
    private var isPlaying = false
    /**
     * Index in `messages` whose `isPlaying` flag the player callbacks update.
     */
    private var playingPosition = 0
    private var openingTextIndex = 0
    private val typewriterDelayMillis = 50
    private lateinit var mediaPlayer: MediaPlayerProxy
    /**
     * Read on the recorder's executor thread in `onStopRecord`; when true the finished recording
     * is not evaluated or uploaded.
     */
    private var isRecordCancelled = false
    /**
     * Whole seconds counted by the recording timer. It becomes the user bubble's length in ms and
     * the `audioSecond` sent in `saveUseRecord`.
     */
    private var recordDuration = 0
    private var reportResp: AiPracticeReportResp? = null

    /**
     * `canRecord` goes false when recording starts and comes back only through
     * `setAfterGetAiUrlStatus` or `resetRecordState`, so a new turn waits for the AI reply.
     * `canPlayAudio` is false only while the recorder runs.
     */
    private var canRecord = true
    private var canPlayAudio = true
    private var followReadSts: OralEvaluationFollowReadSts? = null
    /**
     * Zero until the first successful fetch, which makes `isFollowReadExpired` report expired.
     */
    private var followReadStsFetchTime: Long = 0L
    private var ossStsToken: OssStsToken? = null
    private var ossStsFetchTime: Long = 0L
    /**
     * 55 × 60 × 1000 = 3,300,000 ms. Both STS freshness checks compare their fetch time against
     * it.
     */
    private val stsExpireMillis = 55 * 60 * 1000 // 55分钟过期
    /**
     * Written from the executor thread in `onStopRecord` and cleared at the start of each
     * evaluation. `uploadEvaluationAudio` rebuilds the MP3 file location from it and
     * `audioFileName`.
     */
    private var audioDirPath: String? = null
    private var audioFileName: String? = null
    /**
     * Raw JSON from the evaluation SDK, taken from either its finish or its error callback, and
     * parsed by `handleEvaluateResult`.
     */
    private var evaluateResultJson: String? = null

    /**
     * Set true and false by the recorder's start and stop callbacks.
     */
    private var isRecording = false




    override fun isCutoutEnable(): Boolean = true
    override fun isContentFillStatusbar(): Boolean = true
    override fun isFullScreen(): Boolean = true

    override fun getDataBindingLayoutId(): Int = R.layout.activity_ai_oral_practice_chat

    override fun getStatisticTag(): String = "AiOralPracticeChatActivity"

    /**
     * A missing `sessionId` extra becomes an empty string, which later makes `loadPracticeConfig`
     * create a new session instead of loading history.
     */
    override fun initData(savedInstanceState: Bundle?) {
        courseInfo = intent.getSerializableExtra("courseInfoParmas") as CourseInfoParmas?
        sessionId = intent.getStringExtra("sessionId") ?: ""
        isComplete = intent.getBooleanExtra("isComplete", false)
        isFromFollowRead = intent.getBooleanExtra("isFromFollowRead", false)
        canGetPoint=intent.getBooleanExtra("canGetPoint",false)
    }

    override fun getNavigationBarColor(): Int {
        return resources.getColor(R.color.ai_oral_bg_color)
    }

    /**
     * Non-tablets are locked to portrait. Any recordings left in the audio directory are deleted
     * before the chat is built.
     */
    override fun initializeViews() {
        // 非平板固定竖屏
        if(!DisplayUtil.isPad(this)){
            this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        //清除录音文件
        FileUtil.deleteDir(WordExerciseUtils.getSaveAudioDirPath(this));
        mDataBinding.apply {

        }
        layoutManager = LinearLayoutManager(this)
        mDataBinding.mRecyclerView.layoutManager = layoutManager
        chatAdapter = AiOralPracticeChatAdapter(this, messages)
        // Change animations are turned off because the list is fully refreshed on each typewriter
        // tick and each stream chunk.
        mDataBinding.mRecyclerView.itemAnimator = null
        mDataBinding.mRecyclerView.adapter = chatAdapter
        // `mediaPlayer` is lateinit and is used in `onPause`, `onStop` and `onDestroy`, so it must
        // be created here during view setup.
        mediaPlayer = MediaPlayerProxy.newInstance()
        mediaPlayer.setListener(playerListener)

        // Uses `isComplete` from the intent. `fetchSessionStatus` may change it and call this
        // again.
        refreshBottomBar()
        loadData()
        // Set after `loadData`, but that only starts asynchronous requests, so the height is ready
        // before any expand or collapse click can happen.
        expandHeight = DisplayUtil.dp2px(this, 160f)
    }

    override fun setViewListeners() {
        mDataBinding.mIvBack.setOnClickListener(clickListener)
        mDataBinding.mStartRecordBtn.setOnClickListener(clickListener)
        mDataBinding.mCancleRecordBtn.setOnClickListener(clickListener)
        mDataBinding.mRecordingBtn.setOnClickListener(clickListener)
        mDataBinding.mLlCloseImage.setOnClickListener(clickListener)
        mDataBinding.mLlExpandImage.setOnClickListener(clickListener)
        mDataBinding.mBtnStartNewPractice.setOnClickListener(clickListener)
        mDataBinding.mBtnReport.setOnClickListener(clickListener)
        // The binding exposes this view as nullable, so the listener is attached only when the
        // current layout contains it.
        mDataBinding.ivChangeScreenOrientation?.setOnClickListener(clickListener)
        // 添加RecyclerView滚动事件监听
        mDataBinding.mRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // 控制按钮显示/隐藏的逻辑
                layoutManager?.let { layoutManager ->
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // 使用layoutManager变量避免重复获取
                        val lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()

                        // 当最后一项不完全可见，且不是最后一条消息时，显示按钮
                        if (lastVisibleItemPosition < messages.size - 4) { // 提前一点显示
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
        // 添加按钮点击事件
        mDataBinding.mIvScrolToBottom.setOnClickListener {
            FTAutoTrack.trackViewOnClick(it)
            // Jumps to the last adapter item. The adapter is always set in `initializeViews`,
            // which is why the non-null assertion holds.
            mDataBinding.mRecyclerView.smoothScrollToPosition(mDataBinding.mRecyclerView.adapter!!.itemCount - 1)
        }
    }

    /**
     * Click handler for the screen's controls, dispatched by view id.
     */
    private val clickListener = object : OnSingleClickListener() {
        override fun onSingleClick(v: View?) {
            when (v?.id) {
                R.id.mIvBack -> finish()

                R.id.mStartRecordBtn -> {
                    handleClicStartRecord()
                }

                R.id.mRecordingBtn -> {
                    // Ends the SDK recording; evaluation and upload continue in the recorder and
                    // result callbacks.
                    stopRecording( )
                }

                R.id.mCancleRecordBtn -> {
                    cancelRecording()
                }

                R.id.mLlCloseImage, R.id.mLlExpandImage -> {
                    toggleTopImage()
                }

                R.id.mBtnReport -> {
                    // Shows a waiting dialog, then polls for the report until `fetchReport`
                    // succeeds or fails. Dismissing the dialog clears `isRecordCancelled`.
                    loadingReportDialog = LoadingAirplaneDialog("AI正在为你生成报告中…")
                    loadingReportDialog?.setOnDismissListener(object : BaseDialogFragment.OnDismissListener {
                        override fun onDismiss(dialog: DialogInterface) {
                            isRecordCancelled = false
                        }
                    })
                    loadingReportDialog?.show(supportFragmentManager, "")
                    startReportPolling()
                }

                R.id.mBtnStartNewPractice -> {
                    showNewPracticeDialog()
                }

                R.id.iv_change_screen_orientation -> {
                    // Switches between portrait and landscape and sets the icon for the next
                    // switch. If the requested orientation is anything else, for example on a
                    // tablet where none was forced, neither branch matches and the click does
                    // nothing.
                    when(this@AiOralPracticeChatActivity.requestedOrientation){
                        ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE ->{
                            //切换为竖屏
                            this@AiOralPracticeChatActivity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                            mDataBinding.ivChangeScreenOrientation?.setImageResource(R.mipmap.icon_screen_lan)
                        }
                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT ->{
                            //切换为横屏
                            this@AiOralPracticeChatActivity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                            mDataBinding.ivChangeScreenOrientation?.setImageResource(R.mipmap.icon_screen_por)
                        }
                    }
                }
            }
        }
    }

    /**
     * Both STS fetches start in parallel and nothing waits for them; `prepareOralEvaluation`
     * checks them later. The loading dialog stays up until the config, session or record callback
     * that ends the chain dismisses it. When launched from follow-read, the session status is
     * resolved before the config loads.
     */
    private fun loadData() {
        fetchOssSts()
        fetchFollowReadSts()
        showLoadingXhrDialog()
        if (isFromFollowRead){
            fetchSessionStatus()
            return
        }
        loadPracticeConfig()
    }

    /**
     * 查询当前会话状态
     */
    private fun fetchSessionStatus() {
        // Status lookup keyed by the course's event id and mini-class course id.
        val req = NewChatSessionReq(courseInfo?.eventId ?: "",courseInfo?.miniClassCourseId?:"")
        addRetrofitSubscriber(
            KRetrofitGf.subscriberGf(
                KRetrofitGf.instance.gfXiaoHttpsService.aiOralApi.requestSessionStatusAPI(req),
                object : BaseGfSubscriber<NewChatSessionResp>() {
                    override fun onNewFailed(errCode: Int, msg: String, data: NewChatSessionResp?, hasShowToast: Boolean) {
                        dismissLoadingDialog()
                        XToast.show(this@AiOralPracticeChatActivity, msg, null)
                    }
                    override fun onNewSuccess(data: NewChatSessionResp?) {
                        data ?: run {
                            dismissLoadingDialog()
                            return
                        }
                        historySession = data

                        // With a finished history session, status "0" resumes the in-progress
                        // session and any other status reopens the last finished one as complete.
                        // Without history, "0" still resumes, and any other status empties
                        // `sessionId` so a fresh session is created.
                        when {
                            !TextUtils.isEmpty(data.historyLastFinishedSessionId) -> {
                                when (data.newStatus) {
                                    "0" -> {
                                        sessionId = data.sessionId     //进行中
                                        isComplete = false
                                    }
                                    "1" -> {
                                        sessionId = data.historyLastFinishedSessionId ?: ""     //已完成
                                        isComplete = true
                                    }
                                    "2" -> {
                                        sessionId = data.historyLastFinishedSessionId ?: ""
                                        isComplete = true
                                    }
                                    else -> {
                                        sessionId = data.historyLastFinishedSessionId ?: ""
                                        isComplete = true
                                    }
                                }
                            }
                            else -> {  // 历史没有数据
                                when (data.newStatus) {
                                    "0" -> {
                                        sessionId = data.sessionId      //进行中
                                        isComplete = false
                                    }
                                    "1" -> {
                                        sessionId = ""   //已完成，历史没有数据，需要新增
                                        isComplete = false
                                    }
                                    "2" -> {
                                        sessionId = ""
                                        isComplete = false
                                    }
                                    else -> {
                                        sessionId = ""
                                        isComplete = false
                                    }
                                }

                            }

                        }
                        // Must follow the `sessionId` decision, because `loadPracticeConfig`
                        // branches on whether it is empty.
                        refreshBottomBar()
                        loadPracticeConfig()
                    }
                }
            )
        )
    }



    /**
     * Creates a server session and stores its id in `sessionId`, which every later save and stream
     * request sends. This also ends the loading dialog for the new-practice path.
     */
    private fun startNewChatSession() {
        TrackLog.e("aipractice", "requestStartNewChatSession 发起新的聊天会话: " )
        val req = NewChatSessionReq(courseInfo?.eventId ?: "",courseInfo?.miniClassCourseId?:"")
        addRetrofitSubscriber(
            KRetrofitGf.subscriberGf(
                KRetrofitGf.instance.gfXiaoHttpsService.aiOralApi.requestStartNewChatSessionAPI(req),
                object : BaseGfSubscriber<NewChatSessionResp>() {
                    override fun onNewFailed(errCode: Int, msg: String, data: NewChatSessionResp?, hasShowToast: Boolean) {
                        dismissLoadingDialog()
                        XToast.show(this@AiOralPracticeChatActivity, msg, null)
                    }

                    override fun onNewSuccess(data: NewChatSessionResp?) {
                        dismissLoadingDialog()
                        data ?: return

                        newSession = data
                        sessionId = data.sessionId
                    }
                }
            )
        )
    }

    /**
     * Clears the list first so the opening remark always lands at index 0, which the typewriter
     * handler writes to. Also decides which session path follows and loads the optional top
     * picture.
     */
    private fun loadPracticeConfig() {
        messages.clear()
        chatAdapter?.notifyDataSetChanged()

        val req = AiPracticeConfigInfoReq(textbookContentResourceId = courseInfo?.eventId ?: "")
        addRetrofitSubscriber(
            KRetrofitGf.subscriberGf(
                KRetrofitGf.instance.gfXiaoHttpsService.aiOralApi.getAiPracticeConfigInfoAPI(req),
                object :
                    BaseGfSubscriber<AiPracticeConfigInfoResp>() {
                    override fun onNewFailed(
                        errCode: Int,
                        msg: String,
                        data: AiPracticeConfigInfoResp?,
                        hasShowToast: Boolean
                    ) {
                        dismissLoadingDialog()
                        XToast.show(this@AiOralPracticeChatActivity, msg, null)
                    }

                    override fun onNewSuccess(data: AiPracticeConfigInfoResp?) {
                        // Without a config there is no opening remark and no session or history
                        // request. The top picture area is simply hidden.
                        data ?: run {
                            dismissLoadingDialog()
                            isTopImageShown = false
                            mDataBinding.mFlTopImageView.gone()
                            return
                        }
                        practiceConfig = data
                        // Added before history is requested so that history items follow it in the
                        // list.
                        addOpeningRemarks()
                        if (TextUtils.isEmpty(sessionId)) {
                            startNewChatSession()
                        } else {
                            loadChatRecords()
                        }

                        // An empty key photo hides the picture area. Otherwise a loading indicator
                        // shows until Glide reports either success or failure.
                        if (TextUtils.isEmpty(data.keyPhoto)) {
                            isTopImageShown = false
                            mDataBinding.mFlTopImageView.gone()
                        } else {
                            isTopImageShown = true
                            mDataBinding.mLlLoadingImg.visible()
                            mDataBinding.mLlExpandImage.gone()
                            mDataBinding.mRlExpandView.gone()
                            // 加载配置图片
                            val options2 = RequestOptions().centerCrop().transform(RoundedCorners(20))
                            Glide.with(this@AiOralPracticeChatActivity).load(FileUrlUtils.getFileUrl(data.keyPhoto))
                                .addListener(object : RequestListener<Drawable> {
                                    // Returning false in both callbacks lets Glide go on with its
                                    // normal handling of the target, and the listener only toggles
                                    // the surrounding views.
                                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                                        mDataBinding.mLlLoadingImg.gone()
                                        isTopImageShown = false
                                        mDataBinding.mFlTopImageView.gone()
                                        return false
                                    }

                                    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                                        mDataBinding.mLlLoadingImg.gone()
                                        mDataBinding.mRlExpandView.visible()
                                        return false
                                    }
                                })
                                .apply(RequestOptions.bitmapTransform(RoundedCorners(DisplayUtil.dp2px(this@AiOralPracticeChatActivity, 12f))))
                                .apply(
                                    options2
                                ).into(mDataBinding.mIvTopImageView)
                        }
                    }
                }
            )
        )
    }

    /**
     * For a new session, where `sessionId` is empty, only the first character is placed. The
     * typewriter then reveals one more every 50 ms and the remark audio starts after 300 ms. When
     * resuming, the full text appears at once with no autoplay.
     */
    private fun addOpeningRemarks() {
        practiceConfig?.let { config ->
            if (!TextUtils.isEmpty(config.openingRemarks)) {
                var realContent = config.openingRemarks
                if (TextUtils.isEmpty(sessionId)) {
                    realContent = config.openingRemarks[0].toString()
                }
                val realAudioUrl = config.openingRemarksAudioUrl ?: ""
                // The configured audio length is turned into milliseconds, so 3 becomes 3000.
                val msgBean = AiOralChatBean(
                    msgId = System.currentTimeMillis().toString(),
                    type = AiOralChatType.AI_OPEN.type,
                    audioSecond = (config.audioSecond * 1000).toLong(),
                    audioUrl = realAudioUrl,
                    isPlaying = false,
                    content = realContent,
                    isSendComplete = true
                )
                messages.add(msgBean)
                notifyMessageInserted(0)
                if (TextUtils.isEmpty(sessionId)) {
                    typewriterHandler.sendEmptyMessageDelayed(1, typewriterDelayMillis.toLong())
                    typewriterHandler.postDelayed({
                        handleClickPlayAudio(0)
                    }, 300)
                }
                // Shows the full round limit; `loadChatRecords` and `applySavedRecord` lower it as
                // AI replies accumulate.
                showRemainingRounds(getRounds())
            }
        }
    }

    /**
     * AI练习报告轮询
     */
    private  fun startReportPolling() {
        val intervalObservable = Observable
            .interval(0, 3, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        reportPollDisposable = intervalObservable.subscribe {
            fetchReport()
        }
    }

    /**
     * AI练习报告
     */
    private fun fetchReport() {
        val req = AiPracticeReportReq(sessionId = sessionId)
        addRetrofitSubscriber(
        KRetrofitGf.subscriberGf(
            KRetrofitGf.instance.gfXiaoHttpsService.aiOralApi.getAiPracticeReportAPI(req),
            object : BaseGfSubscriber<AiPracticeReportResp>() {
                override fun onNewFailed(errCode: Int, msg: String, data: AiPracticeReportResp?, hasShowToast: Boolean) {
                    loadingReportDialog?.dismiss()
                    reportPollDisposable?.dispose()
                    XToast.show(this@AiOralPracticeChatActivity, msg, null)
                }

                override fun onNewSuccess(data: AiPracticeReportResp?) {
                    data ?: return
                    reportPollDisposable?.dispose()
                    reportResp = data
                    loadingReportDialog?.dismiss()
                    // Carries the reward fields from the report response to the report screen; the
                    // sixth argument is passed as false.
                    val custompointEvent = RxEvents.SentencePointEvent(
                        data.point,
                        data.totalPoint,
                        data.pointStatus,
                        data.errMsg,
                        data.errCode,
                        false,
                        data.continuousDays,
                        data.continuousPointStatus
                    )
                    // 跳转AI报告页
                    EnNavigationUtil.navigateToAiOralPracticeReportActivity(this@AiOralPracticeChatActivity, courseInfo, sessionId, custompointEvent)
                    finish()
                }
            }
        ))
    }

    /**
     * 展示新的练习提示弹框
     */
    private fun showNewPracticeDialog() {
        val dialog = WrTipConfirmDialog("是否要开启新的练习", "开启新的练习后会清除之前的对话内容哦～", "取 消", "开始新练习")
        dialog.setOnClickListener(object : WrTipConfirmDialog.OnClickListener {
                override fun onCancel() {

                }

                override fun onConfirm() {
                    sessionId = ""
                    mDataBinding.mGroupClickRecord.visible()
                    mDataBinding.mClRecordingView.gone()
                    mDataBinding.mClCompleteBottom.gone()
                    loadPracticeConfig()
                    isComplete =false
                }
            }
        )
        dialog.show(supportFragmentManager,"WrTipConfirmDialog")
    }

    /**
     * Rebuilds the history after the opening remark. Role "1" becomes a user bubble and any other
     * role an AI bubble, with durations converted from seconds to ms. All items are marked
     * complete so the adapter treats them as finished.
     */
    private fun loadChatRecords() {
        val req = ChatRecordReq(courseInfo?.eventId ?: "",sessionId)
        addRetrofitSubscriber(
            KRetrofitGf.subscriberGf(
                KRetrofitGf.instance.gfXiaoHttpsService.aiOralApi.getChatRecordListAPI(req),
                object : BaseGfSubscriber<List<ChatRecordResp>>() {
                    override fun onNewFailed(
                        errCode: Int,
                        msg: String,
                        data: List<ChatRecordResp>?,
                        hasShowToast: Boolean
                    ) {
                        dismissLoadingDialog()
                        XToast.show(this@AiOralPracticeChatActivity, msg, null)
                    }
                    override fun onNewSuccess(data: List<ChatRecordResp>?) {
                        dismissLoadingDialog()
                        if (data.isNullOrEmpty()) {
                            return
                        }
                        for (resp in data) {
                            val realType = if (resp.role == "1") {
                                AiOralChatType.MINE.type
                            } else {
                                AiOralChatType.AI.type
                            }
                            val msgBean = AiOralChatBean(
                                msgId = System.currentTimeMillis().toString(),
                                type = realType,
                                audioSecond = resp.audioSecond * 1000L,
                                audioUrl = resp.audioUrl,
                                isPlaying = false,
                                content = resp.content,
                                isSendComplete = true,
                                isChatSuccess = true,
                                isFromAiComplete = true,
                                isAiAudioUrlComplete = true
                            )
                            messages.add(msgBean)
                        }
                        // One full refresh after the loop, scrolled to the last item.
                        notifyMessageInserted(messages.size - 1)

                        //设置已经对话的轮次
                        val realAiMsgs = messages.filter { it.type == AiOralChatType.AI.type }
                        if (getRounds()>0){
                            if (getRounds() >= realAiMsgs.size) {
                                showRemainingRounds(getRounds() - realAiMsgs.size)
                            }
                            //如果练习已经完成，展示练习已经完成的布局
                            if (getRounds() == realAiMsgs.size) {
                                showCompleteBottom()
                            }
                        }
                    }
                }
            )
        )
    }

    /**
     * Dismisses only a dialog that exists and is showing, so calling it again is harmless.
     */
    private fun dismissLoadingDialog() {
        loadingDialog?.let { if (it.isShowing) it.dismiss() }
    }

    /**
     * Playback stops whenever the screen leaves the foreground; `onStop` stops it again.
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
     * Aborts the stream, drops pending typewriter ticks and posted UI tasks, and sets
     * `isRecordCancelled` so an executor task that finishes later skips evaluation. Then it
     * cancels the evaluation, releases the player and disposes the timers.
     */
    override fun onDestroy() {
        super.onDestroy()
        cancelStreamRequest()
        typewriterHandler.removeCallbacksAndMessages(null)
        isRecordCancelled = true
        oralController?.cancelOralEvaluation()
        mediaPlayer.release()
        recordDisposable?.dispose()
        reportPollDisposable?.dispose()
        pendingDisposable?.dispose()
    }

    /**
     * Posted to the main thread because it is called from the SDK's start-record callback and
     * changes views. It locks both recording and playback and restarts the seconds counter at 0.
     */
    private fun postStartRecordTimer() {
        typewriterHandler.post {
            showRecordingView()
            canRecord = false
            canPlayAudio = false
            isRecordCancelled = false
            recordDuration = 0
            mDataBinding.mTvRecordDuration.text = "${recordDuration}s"
            // Each tick maps to the current `recordDuration` plus one, so the label shows 1s, 2s,
            // 3s and so on until the disposable is cleared.
            recordDisposable = Observable.interval(1, 1, TimeUnit.SECONDS)
                .map { recordDuration + 1 }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { elapsedSeconds ->
                    recordDuration = elapsedSeconds
                    mDataBinding.mTvRecordDuration.text = "${recordDuration}s"
                }
        }
    }

    /**
     * The flag is set before the SDK is cancelled so that the stop callback's background task
     * skips evaluation. Recording and playback are allowed again right away.
     */
    private fun cancelRecording() {
        isRecordCancelled = true
        oralController?.cancelOralEvaluation()
        showStartRecordView()
        canRecord = true
        canPlayAudio = true
        recordDisposable?.dispose()
    }

    /**
     * Failures are ignored here; `prepareOralEvaluation` fetches again on the next record tap if
     * the credentials are still missing or stale.
     */
    private fun fetchFollowReadSts() {
        addRetrofitSubscriber(
            KRetrofitGf.subscriberGf(
                KRetrofitGf.instance.gfXiaoHttpsService.wordExerciseApi.getOralEvaluationFollowReadStsAPI(),
                object : BaseGfSubscriber<OralEvaluationFollowReadSts>() {
                    override fun onNewFailed(errCode: Int, msg: String, data: OralEvaluationFollowReadSts?, hasShowToast: Boolean) {
                    }

                    override fun onNewSuccess(data: OralEvaluationFollowReadSts?) {
                        if (data != null) {
                            followReadSts = data
                            followReadStsFetchTime = System.currentTimeMillis()
                        }
                    }
                }
            )
        )
    }

    /**
     * Also true when nothing was ever fetched, since the fetch time stays 0.
     */
    private fun isFollowReadExpired(): Boolean {
        return System.currentTimeMillis() - followReadStsFetchTime > stsExpireMillis
    }

    /**
     * Playback is allowed again, but `canRecord` stays false and the button stays dimmed at 0.4
     * until the AI reply's audio arrives or an error resets the state.
     */
    private fun stopRecording() {
        oralController?.stopOralEvaluation()
        showStartRecordView()
        mDataBinding.mStartRecordBtn.alpha = 0.4f
        canPlayAudio = true
        recordDisposable?.dispose()
    }

    /**
     * Parses the encrypted STS payload through `FollowKtUtils` and configures the shared
     * `OssManager` client with the resulting key pair and security token, which
     * `uploadEvaluationAudio` then uses. A failure shows a toast.
     */
    private fun fetchOssSts() {
        addRetrofitSubscriber(
            KRetrofitGf.subscriber(
                KRetrofitGf.instance.gfXiaoHttpsService.wordExerciseApi.getOOSStsAPI(),
                object : BaseSubscriber<OssStsResp>() {
                    override fun onSuccess(response: OssStsResp?) {
                        if (null != response && null != response.encryption) {
                            val ossToken = FollowKtUtils.paraseStsJson(response.encryption)
                            ossStsToken = ossToken
                            ossStsFetchTime = System.currentTimeMillis()
                            ossToken?.let {
                                OssManager.getInstance().initOOS(it.accessKeyId, it.accessKeySecret, it.securityToken)
                            }
                        }
                    }

                    override fun onFailed(errCode: Int, errTipsMsg: String, httpResponse: String?, hasShowToast: Boolean) {
                        XToast.show(this@AiOralPracticeChatActivity, errTipsMsg, null)
                    }
                }
            )
        )
    }

    private fun isStsExpired(): Boolean {
        return System.currentTimeMillis() - ossStsFetchTime > stsExpireMillis
    }

    /**
     * Clears the previous result and file names, then builds a new controller from the follow-read
     * credentials, which `prepareOralEvaluation` ensures are present and fresh. It starts
     * recording with a result listener and an audio listener.
     */
    private fun startOralEvaluation() {
        TrackLog.e("aipractice", "startOralEvaluation: 开始评测 " )
        evaluateResultJson = null
        audioDirPath = null
        audioFileName = null
        followReadSts?.let {
            oralController = FollowKtUtils.getAiReadTAIOralController(
                it.appId,
                it.tmpSecretId,
                it.tmpSecretKey,
                it.token
            )
        }

        val taiListener = object : TAIListener {
            override fun onFinish(msg: String?) {
                TrackLog.e("aipractice", "onFinish 评测返回结果: $msg")
                // The JSON is only stored here; `handleEvaluateResult` parses it later from the
                // executor task queued in `onStopRecord`.
                evaluateResultJson = msg
            }

            override fun onError(request: OralEvaluationRequest?, clientException: com.tencent.cloud.soe.entity.ClientException?, serverException: ServerException?, response: String?) {
                TrackLog.e("aipractice", "onError 评测失败: $response")
                // Error payloads go into the same field, so `handleEvaluateResult` parses them too
                // and shows the message for the non-zero code.
                evaluateResultJson = response
            }

            override fun onMessage(msg: String?) {
            }

            override fun onVad() {
            }
            override fun onVolumeDb(volumeDb: Float) {
            }
        }

        val audioListener = object : OralEvaluationStateListener {
             // A new listener object is built for every evaluation, so these file and executor
             // fields belong to a single recording.
             var dataOutputStream: DataOutputStream?=null
             var mExecutorService: ExecutorService?=null
             var filePath:String?=null
             var fileName:String?=null

            override fun onStartRecord(request: OralEvaluationRequest?) {
                TrackLog.e("aipractice", "onStartRecord: 开始录音")
                isRecording = true
                postStartRecordTimer()
                // A single thread keeps the PCM chunk writes, the stream close and the conversion
                // in the order they were queued.
                if (null == mExecutorService) {
                    mExecutorService = Executors.newSingleThreadExecutor()
                }
                filePath=WordExerciseUtils.getSaveAudioDirPath(this@AiOralPracticeChatActivity)
                // The PCM name is an MD5 of the student id, the course id and the current time. An
                // empty result falls back to a plain timestamp name.
                fileName= Md5Util.toMD5String(AccountManager.getInstance().loginStudent.xhBossID+(courseInfo?.miniClassCourseId?:"")+System.currentTimeMillis())+".pcm"
                if(fileName!!.isEmpty()){
                    fileName=System.currentTimeMillis().toString()+".pcm"
                }
                dataOutputStream= WavCache.creatPmcFileByPath(filePath,fileName)
            }

            override fun onStopRecord(request: OralEvaluationRequest?) {
                TrackLog.e("aipractice", "onStopRecord: 结束录音")
                isRecording = false
                // Queued after every pending chunk write, so the stream closes only after the last
                // audio data. `audioFileName` is switched to the .mp3 name that
                // `uploadEvaluationAudio` looks for, then `PcmToMp3Util` converts the PCM file.
                // Evaluation runs only if the user did not cancel.
                mExecutorService?.execute {
                    audioDirPath=filePath
                    audioFileName=fileName?.replace(".pcm", ".mp3")
                    val saveMp3File = File(filePath, audioFileName)
                    WavCache.closeDataOutputStream(dataOutputStream)
                    PcmToMp3Util.makePCMFileToWAVFile(filePath, fileName)
                    if (!isRecordCancelled) {
                        handleEvaluateResult()
                    }
                }
                // `shutdown` lets the tasks already queued finish before the thread ends.
                mExecutorService?.shutdown()
            }

            // Each buffer is queued, not written on the callback thread.
            override fun onAudioData(audioData: ShortArray?, readBufferLength: Int) {
                mExecutorService?.execute { WavCache.savePcmData(dataOutputStream, audioData, readBufferLength) }
            }
        }


        oralController?.let {
            it.startOralEvaluation(taiListener, audioListener)
        }
    }



    /**
     * Runs on the executor thread. An empty JSON, an unparsable one or a null result each show a
     * "record again" toast. A non-zero code shows the SDK message or a default. Empty recognized
     * text means nothing was said. Otherwise the audio is uploaded. A `suggestedScore` of 0.873
     * logs 87.
     */
    private fun handleEvaluateResult() {
        if (!TextUtils.isEmpty(evaluateResultJson)) {
            val result = Gson().fromJson(evaluateResultJson, SoeResult::class.java)
            if (null != result) {
                if (result.code == 0) {
                    if (result.result != null) { //语音评测成功无错误
                        val score = (result.result.suggestedScore * 100).roundToInt()
                        TrackLog.e("aipractice", "handleEvaluateResult 评分 score: "+score )
                        val handleAnswer = buildEvaluatedText(result)
                        if(TextUtils.isEmpty(handleAnswer)){
                            showErrorOnUi("请先录音")
                        }else{
                            uploadEvaluationAudio(result)
                        }
                    } else {
                        showErrorOnUi("评测返回结果为空，请重新录音1")
                    }
                } else { // 语音评测内部发生错误
                    val msg = if(result.message==null)"评测失败，请重新录音" else result.message
                    showErrorOnUi(msg)
                }
            } else {
                showErrorOnUi("评测返回结果为空，请重新录音2")
            }
        } else {
            showErrorOnUi("评测返回结果为空，请重新录音3")
        }
    }

    /**
     * Switches to the main thread because `handleEvaluateResult` calls it from the executor.
     */
    private fun showErrorOnUi(errorMsg: String) {
        runOnUiThread {
            XToast.show(this@AiOralPracticeChatActivity, errorMsg, null)
            resetRecordState()
        }
    }
    /**
     * Puts the bottom bar and every gate back to a fresh "ready to record" state and stops the
     * duration timer.
     */
    private fun resetRecordState() {
        showStartRecordView()
        mDataBinding.mStartRecordBtn.alpha = 1f
        canRecord = true
        canPlayAudio = true
        isRecordCancelled = false
        recordDisposable?.dispose()
    }

    private fun buildEvaluatedText(oralEvaluationResp: SoeResult): String {
        val textList = mutableListOf<MatchingTextBean>()
        oralEvaluationResp.result?.words?.takeIf { it.isNotEmpty() }?.forEach {
            textList.add(MatchingTextBean().apply {
                word = it.word
                matchTag = it.matchTag
                pronAccuracy = FollowKtUtils.formatScore(it.pronAccuracy, false)
            })
        }
        return textList.joinToString("") { bean ->
            if (bean.matchTag == 5) {
                "${bean.word} "
            } else {
                 "${bean.word} "
            }
        }
    }

    /**
     * Posts a pending user bubble first, then uploads the MP3 under the AI-practice directory name
     * plus the file name. On success it attaches the audio to the last message and saves the user
     * turn. On failure it resets the controls. Nothing further happens if the converted file is
     * missing.
     */
    private fun uploadEvaluationAudio(soeResultBean: SoeResult) {
        postEvaluationMessage(soeResultBean)
        typewriterHandler.post {
        }
        val saveAudioName = WordExerciseUtils.getEnAiPracticeDirName() + audioFileName
        val audioFile = File(audioDirPath, audioFileName)
        if (audioFile.exists()) {
            val ossPutRequest = FollowKtUtils.getOosPutRequest(
                ossStsToken?.bucketName,
                saveAudioName,
                audioFile.absolutePath
            )
            OssManager.getInstance().oss.asyncPutObject(ossPutRequest,
                object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
                    override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult) {
                        attachAudioToMessage(saveAudioName, messages.size - 1)
                        saveUseRecord(soeResultBean, saveAudioName)
                    }

                    override fun onFailure(request: PutObjectRequest?, clientException: ClientException?, serviceException: ServiceException?) {
                        typewriterHandler.post { resetRecordState() }
                    }
                })
            }
    }


    /**
     * The user bubble starts with no text or audio and is not marked as sent;
     * `attachAudioToMessage` fills it in after the upload.
     */
    private fun postEvaluationMessage(soeResultBean: SoeResult) {
        typewriterHandler.post {
            buildEvaluatedText(soeResultBean)
            val messageBean = AiOralChatBean(msgId = System.currentTimeMillis().toString(), type = AiOralChatType.MINE.type, audioSecond = 0, audioUrl = "", isPlaying = false, content = "", isSendComplete = false)
            messages.add(messageBean)
            notifyMessageInserted(messages.size - 1)
        }
    }


    /**
     * Fills in the uploaded bubble's OSS path and length, for example 4 seconds becomes 4000 ms,
     * then appends the AI placeholder. `loadChatStream` later takes the last message as the AI
     * bubble, so this placeholder must be in the list by the time the save-record response
     * arrives.
     */
    private fun attachAudioToMessage(path: String, position: Int) {
        typewriterHandler.post {
            messages[position].isSendComplete = true
            messages[position].audioUrl = path
            messages[position].audioSecond = recordDuration * 1000L
            notifyMessageInserted(position)
            addPendingAiMessage()
        }
    }

    /**
     * Sends the recognized text, the OSS object path with a leading "/" and the duration in
     * seconds. When the save succeeds, the same text is sent to the AI stream; a failure only
     * shows a toast.
     */
    private fun saveUseRecord(soeResultBean: SoeResult, realAudioUrl: String) {
        val content = buildEvaluatedText(soeResultBean)
        val relativePath = "/$realAudioUrl"
        val req = SaveUseRecordReq(
            textbookContentResourceId = courseInfo?.eventId ?: "",
            sessionId = sessionId,
            content = content,
            audioUrl = relativePath,
            audioSecond = recordDuration
        )
        addRetrofitSubscriber(
            KRetrofitGf.subscriberGf(
                KRetrofitGf.instance.gfXiaoHttpsService.aiOralApi.requestSaveUseRecordAPI(req),
                object :  BaseGfSubscriber<Boolean>() {
                    override fun onNewFailed(errCode: Int, msg: String, data: Boolean?, hasShowToast: Boolean) {
                        XToast.show(this@AiOralPracticeChatActivity, msg, null)
                    }

                    override fun onNewSuccess(data: Boolean?) {
                        loadChatStream(content)
                    }
                }
            )
        )
    }

    /**
     * The placeholder's id is an MD5 of the student, the course and the time. It is sent as
     * `messageId` both when streaming and when saving the reply, which links them.
     */
    private fun addPendingAiMessage() {
        val makeTempId = Md5Util.toMD5String(AccountManager.getInstance().loginStudent.xhBossID+(courseInfo?.miniClassCourseId?:"")+System.currentTimeMillis())
        val placeHolder = AiOralChatBean(msgId = makeTempId, type = AiOralChatType.AI.type, audioSecond = 0, audioUrl = "", isPlaying = false, content = "", isSendComplete = true)
        messages.add(placeHolder)
        notifyMessageInserted(messages.size - 1)
    }

    /**
     * Cancels any earlier stream, then binds the last message as the reply bubble. Each chunk
     * replaces the bubble text rather than adding to it, with asterisks removed. The final payload
     * is saved as the AI record. An error removes the bubble and restores the controls.
     */
    private fun loadChatStream(content: String) {
        TrackLog.e("aipractice", "loadChatStream: 获取AI返回流式对话数据" )
        cancelStreamRequest()
        val aiBubble = messages[messages.size - 1]
        val payload = ChatStreamReq(
            content = content,
            textbookContentResourceId = courseInfo?.eventId ?: "",
            sessionId = sessionId,
            messageId = aiBubble.msgId,
        )
        streamCall = streamClient.startStreamRequest("api/english/app/ai/chatStream", payload, { chunk: String ->
            aiBubble.content = chunk.replace("*","")
            aiBubble.isFromAiComplete = true
            val index = messages.indexOf(aiBubble)
            // The index is looked up again because the bubble may already have been removed from
            // the list.
            if (index >= 0) notifyMessageInserted(index)
        }, { finalData: ChatStreamResp ->
            TrackLog.e("aipractice", "startStreamRequest onFinish: " )
            val finalContent = finalData.payload.content.replace("*","")
            saveAiRecord(aiBubble.msgId, finalContent)
        }, { error: String ->
            TrackLog.e("aipractice", "startStreamRequest onError: $error" )
            messages.remove(aiBubble)
            chatAdapter?.notifyDataSetChanged()
            resetRecordState()
        })
    }

    /**
     * After the reply is saved, three steps follow: a completion check on the text, attaching the
     * returned audio, and reporting that audio's length back to the server.
     */
    private fun saveAiRecord(messageId: String, content: String) {
        val req = SaveAiRecordReq(
            textbookContentResourceId = courseInfo?.eventId ?: "",
            sessionId = sessionId,
            content = content,
            messageId = messageId
        )
        addRetrofitSubscriber(
            KRetrofitGf.subscriberGf(
                KRetrofitGf.instance.gfXiaoHttpsService.aiOralApi.requestSaveAiRecordAPI(req),
                object : BaseGfSubscriber<SaveAiRecordResp>() {
                    override fun onNewFailed(errCode: Int, msg: String, data: SaveAiRecordResp?, hasShowToast: Boolean) {
                        XToast.show(this@AiOralPracticeChatActivity, msg, null)
                    }
                    override fun onNewSuccess(data: SaveAiRecordResp?) {
                        refreshAfterChatEnd(content)
                        applySavedRecord(data)
                        updateAiRecord(data)
                    }
                }
            )
        )
    }

    /**
     * AI回复包含结束语时，展示练习完成的布局
     */
    private fun refreshAfterChatEnd(content: String) {
        typewriterHandler.post {
            TrackLog.e("refreshAfterChatEnd", "refreshAfterChatEnd 聊天结束后 生成报告:" )
            if(content.contains("keep it up! see you next time",true)){
                if(!mDataBinding.mClCompleteBottom.isVisible()){
                    showCompleteBottom()
                }
            }
        }
    }


    /**
     * Only a non-empty audio URL updates the last message: it sets the URL and the duration read
     * from the audio, unlocks recording, recalculates remaining rounds (6 rounds with 4 replies
     * leaves 2) and autoplays the reply. Without audio, recording is unlocked and nothing else
     * changes.
     */
    private fun applySavedRecord(data: SaveAiRecordResp?) {
        data ?: return
        if (data.audioUrl.length > 0) {
            val aiBubble = messages[messages.size - 1]
            aiBubble.audioUrl = data.audioUrl
            aiBubble.audioSecond = CommonUtils.getAudioduration(data.audioUrl).toLong()
            aiBubble.isAiAudioUrlComplete = true

            chatAdapter?.notifyItemChanged(messages.size - 1)
            setAfterGetAiUrlStatus()
            val realAiMsgs = messages.filter { it.type == AiOralChatType.AI.type }
            if (getRounds()>0){
                if (getRounds() >= realAiMsgs.size) {
                    showRemainingRounds(getRounds() - realAiMsgs.size)
                }
                //如果练习已经完成，展示练习已经完成的布局
                if (getRounds() == realAiMsgs.size) {
                    showCompleteBottom()
                }
            }
            handleClickPlayAudio(messages.size - 1)
        } else {
            setAfterGetAiUrlStatus()
        }
    }

    /**
     * 获取AI返回的音频时
     */
    fun setAfterGetAiUrlStatus() {
            canRecord = true
            mDataBinding.mStartRecordBtn.alpha = 1.0f
    }


    /**
     * Reads the reply audio's length, divides it by 1000 and sends it with the saved record's
     * detail id. The response is ignored either way.
     */
    private fun updateAiRecord(data: SaveAiRecordResp?) {
        data ?: return
        val audioDuration = CommonUtils.getAudioduration(data.audioUrl) / 1000
        val req = UpdateAiRecordResp(audioSecond = audioDuration, aiReadRecordDetailId = data.aiReadRecordDetailId)
        val sub = object : BaseGfSubscriber<Boolean>() {
            override fun onNewFailed(errCode: Int, msg: String, data: Boolean?, hasShowToast: Boolean) {
            }

            override fun onNewSuccess(data: Boolean?) {
            }
        }
        addRetrofitSubscriber(KRetrofitGf.subscriberGf(KRetrofitGf.instance.gfXiaoHttpsService.aiOralApi.requestUpdateAiRecordAPI(req), sub))
    }

    /**
     * Refused while recording. Every playing flag is cleared first. If something is playing, it
     * stops, and the new item starts only if it is a different one. With item 3 playing, tapping 3
     * just stops it, while tapping 5 stops 3 and plays 5.
     */
    fun handleClickPlayAudio(position: Int) {
        if(!canPlayAudio){
            XToast.show(this@AiOralPracticeChatActivity, "正在录音中,请稍等...", null)
            return
        }
        playingPosition = position
        val previousPosition = messages.indexOfFirst { it.isPlaying }
        messages.forEach { it.isPlaying = false }
        chatAdapter?.notifyDataSetChanged()
        if (isPlaying) {
            mediaPlayer.stop()
            if (previousPosition != position) playMessageAudio(position)
        } else {
            playMessageAudio(position)
        }
    }

    /**
     * Stored URLs are resolved through `FileUrlUtils` before playback. An item with no audio only
     * shows a toast.
     */
    private fun playMessageAudio(position: Int) {
        val bean = messages[position]
        if (!bean.audioUrl.isNullOrEmpty()) {
            val fileUrl = FileUrlUtils.getFileUrl(bean.audioUrl)
            mediaPlayer.playUrl(fileUrl)
        } else {
            XToast.show(this@AiOralPracticeChatActivity, "暂无音频", null)
        }
    }

    /**
     * 刷新当前的展开状态
     */
    fun refreshExpandContent(position: Int) {
        val bean = messages[position]
        bean.isExpandContent = !bean.isExpandContent
        chatAdapter?.notifyItemChanged(position)
    }

    /**
     * Ignores its argument: it always refreshes the whole list and pins the view to the last item,
     * first with a quick scroll and then with an offset of 0.
     */
    private fun notifyMessageInserted(position: Int) {
        chatAdapter?.notifyDataSetChanged()
        mDataBinding.mRecyclerView.scrollToPosition(messages.size - 1)  // 快速滚动到底部
        (mDataBinding.mRecyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(messages.size - 1, 0)  // 精确定位
    }

    /**
     * Every state change first checks `isAlive`, so callbacks that arrive after the screen is gone
     * do not touch views.
     */
    private val playerListener = object : MediaPlayerProxy.IMediaPlayerProxyListener {

        override fun onPrepared() {}
        override fun onStarted() {
            if (isAlive()) updatePlayingState(true)
        }
        override fun onPaused() {
            if (isAlive()) updatePlayingState(false)
        }
        override fun onStopped() {
            if (isAlive()) updatePlayingState(false)
        }
        override fun onCompleted() {
            if (isAlive()) updatePlayingState(false)
        }
        override fun onError() {
            if (isAlive()) {
                updatePlayingState(false)
                XToast.show(this@AiOralPracticeChatActivity, "播放错误", null)
            }
        }
        override fun onSeekCompleted() {
        }
        override fun onMediaFormatError() {
            if (isAlive()) {
                updatePlayingState(false)
                XToast.show(this@AiOralPracticeChatActivity, "音频格式错误", null)
            }
        }
    }

    /**
     * Applies the state to `playingPosition`, which `handleClickPlayAudio` set before playback
     * started.
     */
    private fun updatePlayingState(isPlay: Boolean) {
        isPlaying = isPlay
        messages[playingPosition].isPlaying = isPlay
        chatAdapter?.notifyItemChanged(playingPosition)
    }

    /**
     * Reuses the existing dialog, or creates and shows one when none exists yet.
     */
    private fun showLoadingXhrDialog() {
        loadingDialog?.show() ?: run {
            loadingDialog = LoadingXhrDialog(this)
            loadingDialog?.show()
        }
    }

    private var loadingDialog: LoadingXhrDialog? = null

    /**
     * Nulls the handle so repeated calls do nothing.
     */
    private fun cancelStreamRequest() {
        streamCall?.cancel()
        streamCall = null
    }

    /**
     * Zero hides the label. A completed session also hides it, but its text is still updated.
     */
    private fun showRemainingRounds(round: Int) {
        if (round == 0) {
            mDataBinding.mTvRemaining.gone()
            return
        }
        if(isComplete){
            mDataBinding.mTvRemaining.gone()
        }else{
            mDataBinding.mTvRemaining.visible()
        }
        mDataBinding.mTvRemaining.text = "最多还可对话 $round 轮，结束后可生成报告"
    }

    /**
     * Blocked while a reply is pending. Current playback stops, and recording needs microphone
     * permission before the credential checks run.
     */
    private fun handleClicStartRecord() {
        if(!canRecord){
            XToast.show(this@AiOralPracticeChatActivity, "正在生成中,请稍等...", null)
            return
        }
        if (isPlaying) {
            mediaPlayer.stop()
        }
        checkPermission(
            Manifest.permission.RECORD_AUDIO,
            "录音需要麦克风权限来，请允许！"
        ) {
            prepareOralEvaluation()
        }
    }

    /**
     * Chooses between the completion bar and the record button from `isComplete`.
     */
    private fun refreshBottomBar() {
        if (isComplete) {
            showCompleteBottom()
            return
        }
        showStartRecordView()
    }

    /**
     * The three bottom views are mutually exclusive; each `show` method makes exactly one of them
     * visible.
     */
    private fun showRecordingView() {
        mDataBinding.mGroupClickRecord.gone()
        mDataBinding.mClRecordingView.visible()
        mDataBinding.mClCompleteBottom.gone()
    }

    private fun showStartRecordView() {
        mDataBinding.mGroupClickRecord.visible()
        mDataBinding.mClRecordingView.gone()
        mDataBinding.mClCompleteBottom.gone()
    }

    /**
     * Also hides the remaining-rounds label, since no more turns are possible.
     */
    private fun showCompleteBottom() {
        mDataBinding.mGroupClickRecord.gone()
        mDataBinding.mClRecordingView.gone()
        mDataBinding.mTvRemaining.gone()
        mDataBinding.mClCompleteBottom.visible()
    }


    /**
     * Returns 0 when no config is loaded, which turns off all round counting and the round-based
     * completion check.
     */
    private fun getRounds(): Int {
        val realRounds = practiceConfig?.rounds ?: 0
        return realRounds
    }

    /**
     * A missing or stale credential starts a refresh and asks the user to tap again; this tap does
     * not wait for the refresh. Evaluation starts only when both the follow-read and the OSS
     * credentials are present and within the 55-minute window.
     */
    private fun prepareOralEvaluation() {
        if (followReadSts == null || isFollowReadExpired()) {
            fetchFollowReadSts()
            XToast.show(
                this@AiOralPracticeChatActivity,
                BaseApplication.getApplication().getString(R.string.follow_read_no_follow_sts),
                null
            )
            return
        }
        if (ossStsToken == null || isStsExpired()) {
            fetchOssSts()
            XToast.show(
                this@AiOralPracticeChatActivity,
                BaseApplication.getApplication().getString(R.string.follow_read_no_oos_sts),
                null
            )
            return
        }
        startOralEvaluation()
    }

    /**
     * The direction comes from `isTopImageShown`, which each animator updates only when it ends.
     */
    private fun toggleTopImage() {
        if (isTopImageShown) {
            collapseTopImage()
        } else {
            expandTopImage()
        }
    }
    private var expandAnimator: ValueAnimator? = null
    private var collapseAnimator: ValueAnimator? = null

    /**
     * Grows the view from 0 to `expandHeight` in 250 ms while fading it in. With `expandHeight` at
     * 480 px, a value of 240 gives alpha 0.5.
     */
    private fun expandTopImage() {
        mDataBinding.mLlExpandImage.visibility = View.GONE
        mDataBinding.mRlExpandView.visibility = View.VISIBLE

        expandAnimator = ValueAnimator.ofInt(0, expandHeight).apply {
            duration = 250
            interpolator = LinearInterpolator()
            addUpdateListener { animation ->
                val value = animation.animatedValue as Int
                val layoutParams = mDataBinding.mRlExpandView.layoutParams
                layoutParams.height = value
                mDataBinding.mRlExpandView.layoutParams = layoutParams
                mDataBinding.mRlExpandView.alpha = value * 1f / expandHeight
            }

            addListener(object : android.animation.Animator.AnimatorListener {
                override fun onAnimationStart(animation: android.animation.Animator) {}
                override fun onAnimationEnd(animation: android.animation.Animator) {
                    isTopImageShown = true
                    expandAnimator = null
                }

                override fun onAnimationCancel(animation: android.animation.Animator) {}
                override fun onAnimationRepeat(animation: android.animation.Animator) {}
            })

            start()
        }
    }

    /**
     * Runs the same 0 to `expandHeight` range but sets the height to `expandHeight` minus the
     * value, so it shrinks while fading out. At the end the expand button shows again and the
     * picture is marked hidden.
     */
    private fun collapseTopImage() {
        collapseAnimator = ValueAnimator.ofInt(0, expandHeight).apply {
            duration = 250
            interpolator = LinearInterpolator()

            addUpdateListener { animation ->
                val value = animation.animatedValue as Int
                val layoutParams = mDataBinding.mRlExpandView.layoutParams
                layoutParams.height = expandHeight - value
                mDataBinding.mRlExpandView.layoutParams = layoutParams

                mDataBinding.mRlExpandView.alpha = 1 - value * 1f / expandHeight
            }

            addListener(object : android.animation.Animator.AnimatorListener {
                override fun onAnimationStart(animation: android.animation.Animator) {}
                override fun onAnimationEnd(animation: android.animation.Animator) {
                    mDataBinding.mLlExpandImage.visibility = View.VISIBLE
                    isTopImageShown = false
                    collapseAnimator = null
                }

                override fun onAnimationCancel(animation: android.animation.Animator) {}
                override fun onAnimationRepeat(animation: android.animation.Animator) {}
            })

            start()
        }
    }
}
