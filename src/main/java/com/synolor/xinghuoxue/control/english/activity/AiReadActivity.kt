/*
 * Runs an AI read-aloud session for a list of items: it loads them from the view model, shows one
 * card per item in a stacked container, plays each item's reference audio, records and scores the
 * learner's reading, and reports the session's end to the server. A new session calls
 * requestStartAiRead, while an existing recordId fetches that record's detail; both responses go
 * through handleReadResponse, which rebuilds dataList and then populateCards. currentIndex,
 * dataList, cardViews and cardStack are shared state that most methods first clamp and then read.
 * A single MediaPlayerProxy plays either the reference audio or the learner's recording, and
 * playMode tells its listener which control to update.
 */
package com.synolor.xinghuoxue.control.english.activity

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProviders
import com.ft.sdk.FTAutoTrack
import com.synolor.common.base.view.fragment.BaseDialogFragment
import com.synolor.common.basenew.activity.CommonDataBindingActivity
import com.synolor.common.network.bean.gf.CourseInfoParmas
import com.synolor.common.network.bean.gf.StartFollowReadBean
import com.synolor.common.network.bean.gf.StartFollowReadListBean
import com.synolor.common.network.bean.gf.StartFollowReadReq
import com.synolor.common.network.bean.gf.SubmitTextFollowReadInfoReq
import com.synolor.common.network.bean.gf.SubmitWordFollowReadInfoReq
import com.synolor.common.network.bean.response.gf.CardViewRecord
import com.synolor.common.network.bean.response.gf.OralEvaluationTyepEnum
import com.synolor.common.network.bean.response.gf.StartAiReadResp
import com.synolor.common.player.MediaPlayerProxy
import com.synolor.common.util.FileUrlUtils
import com.synolor.common.util.VoiceUtil
import com.synolor.common.util.XToast
import com.synolor.common.util.ext.gone
import com.synolor.common.util.ext.visible
import com.synolor.common.widget.LoadingXhrDialog
import com.synolor.framework.util.DisplayUtil
import com.synolor.framework.util.FileUtil
import com.synolor.framework.widget.OnSingleClickListener
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.english.dialog.TextReadSettingDialog
import com.synolor.xinghuoxue.control.english.dialog.WrTipConfirmDialog
import com.synolor.xinghuoxue.control.english.util.EnNavigationUtil
import com.synolor.xinghuoxue.control.english.util.OnOralEvaluationCallBack
import com.synolor.xinghuoxue.control.english.util.OralEvaluationUtils
import com.synolor.xinghuoxue.control.english.viewModel.EnAiOralModel
import com.synolor.xinghuoxue.control.english.widget.ReadRecordView
import com.synolor.xinghuoxue.control.english.widget.TextReadCardView
import com.synolor.xinghuoxue.control.tab.learn.wordexercise.WordExerciseUtils
import com.synolor.xinghuoxue.databinding.ActivityAiReadBinding
import com.synolor.xinghuoxue.util.SpDurationUtils
import java.io.File
import java.util.ArrayList
import java.util.Stack

class AiReadActivity : CommonDataBindingActivity<ActivityAiReadBinding>() {

    /**
     * Read from the intent in initData; its miniClassCourseId goes into each start, stop and
     * evaluation request, with an empty string when it is null.
     */
    private var courseInfo: CourseInfoParmas? = null

    /**
     * Card views now in mFlcardContainer, in the order they were added; the last one is drawn on
     * top and always stands for dataList[currentIndex].
     */
    private var cardViews = mutableListOf<TextReadCardView>()

    private var dataList = mutableListOf<StartFollowReadListBean>()
    /**
     * Cards that were flown out (or sit before the resume point); the top entry belongs to item
     * currentIndex - 1 and is what restoreLastCard brings back.
     */
    private var cardStack = Stack<CardViewRecord>()

    /**
     * Set from the "newSpeed" extra; when true, requestReadDetail asks the server to reset
     * progress and start again from the first item.
     */
    private var isNewSpeed = false
    /**
     * Card text size, overwritten by loadSettings and handed to each new TextReadCardView.
     */
    var textSize = 26
    private var readConfigId: String? = null
    private var textbookResourceId: String? = null

    /**
     * Index into dataList of the item on the top card; most methods clamp it into
     * 0..dataList.size-1 before they use it.
     */
    private var currentIndex = 0

    /**
     * Playback speed for both reference and recorded audio, loaded from preferences by
     * loadSettings.
     */
    private var playSpeed = 1.0f

    /**
     * Which audio the player is playing, STANDARD_PRONOUNCE_PLAY or MY_PRONOUNCE_PLAY; it stays -1
     * until the first playback, so listener events before that update the top card.
     */
    private var playMode = -1

    /**
     * Set and cleared by the oral evaluation callbacks; while true, the click listener and
     * toggleRecordPlayback ignore input.
     */
    private var isRecording = false
    private var isPlaying = false
    /**
     * Set when recording is asked for while audio is playing; the player's onStopped callback then
     * starts the evaluation and clears it.
     */
    private var pendingRestart = false
    /**
     * Becomes true once the stop request succeeds; only then does the result button open the next
     * screen instead of sending the stop request again.
     */
    private var isRemoteStopped = false
    private val mainHandler = Handler(Looper.getMainLooper())
    private var needSubmit = false
    /**
     * Handles every button tap except back and the recording controls; any tap while recording
     * only shows a toast, so the learner can't leave a card mid-recording.
     */
    private val clickListener = object : OnSingleClickListener() {
        override fun onSingleClick(v: View?) {
            FTAutoTrack.trackViewOnClick(javaClass, v)
            if (isRecording) {
                XToast.show(this@AiReadActivity, "请先结束录音！", null)
                return
            }
            when (v?.id) {
                R.id.next_view -> {
                    // Always flies the card out to the right; flyOutCurrentCard does nothing at
                    // the last item.
                    flyOutCurrentCard(true)
                }

                R.id.prev_view -> {
                    restoreLastCard()
                }

                R.id.mIvToResult -> {
                    // The first tap sends the stop request; once stopAiReadLiveData reports
                    // success, a later tap opens the next screen and closes this one.
                    if (isRemoteStopped) {
                        EnNavigationUtil.navigateToAiOralPracticeChatActivity(
                            this@AiReadActivity,
                            courseInfo,
                            "",
                            needSubmit,
                            false,
                            true
                        )
                        finish()
                    } else {
                        requestStopRead(false)
                    }
                }

                R.id.mTvSetting, R.id.mIvSetting -> {
                    // The settings dialog writes to preferences, so they are read again on dismiss
                    // and the new text size is pushed to every card.
                    TextReadSettingDialog().also {
                        it.setOnDismissListener(object : BaseDialogFragment.OnDismissListener {
                            override fun onDismiss(dialog: DialogInterface) {
                                loadSettings()
                                cardViews.forEach { card ->
                                    card.refreshTextSize(textSize)
                                }
                                // Stacked cards are not in the container but can be shown again by
                                // restoreLastCard, so they need the new size as well.
                                cardStack.forEach { card ->
                                    (card.card as TextReadCardView).refreshTextSize(textSize)
                                }
                            }
                        })
                    }.show(supportFragmentManager, "TextReadSettingDialog")
                }
            }
        }
    }

    /**
     * Every event that ends playback clears isPlaying and resets whichever control playMode points
     * at: the recording play button for MY_PRONOUNCE_PLAY, otherwise the top card's play state.
     */
    private val playerListener =
        object : MediaPlayerProxy.IMediaPlayerProxyListener {
            override fun onMediaFormatError() {
                isPlaying = false
                if (playMode == MY_PRONOUNCE_PLAY) {
                    mDataBinding.mClPlayRecord.onStopOrCompletePlay()
                } else {
                    if (cardViews.size > 0) {
                        cardViews.last().onPlayStatusChange(false)
                    }
                }
            }

            override fun onError() {
                isPlaying = false
                if (playMode == MY_PRONOUNCE_PLAY) {
                    mDataBinding.mClPlayRecord.onStopOrCompletePlay()
                } else {
                    if (cardViews.size > 0) {
                        cardViews.last().onPlayStatusChange(false)
                    }
                }
            }

            override fun onCompleted() {
                isPlaying = false
                if (playMode == MY_PRONOUNCE_PLAY) {
                    mDataBinding.mClPlayRecord.onStopOrCompletePlay()
                } else {
                    if (cardViews.size > 0) {
                        cardViews.last().onPlayStatusChange(false)
                    }
                }
            }

            override fun onSeekCompleted() {
                isPlaying = false
                if (playMode == MY_PRONOUNCE_PLAY) {
                    mDataBinding.mClPlayRecord.onStopOrCompletePlay()
                } else {
                    if (cardViews.size > 0) {
                        cardViews.last().onPlayStatusChange(false)
                    }
                }
            }

            // Nothing is done here; isPlaying becomes true only in onStarted.
            override fun onPrepared() {
            }

            override fun onStarted() {
                isPlaying = true
                when (playMode) {
                    MY_PRONOUNCE_PLAY -> {
                        mDataBinding.mClPlayRecord.onStartPlay()
                    }

                    else -> {
                        if (cardViews.size > 0) {
                            cardViews.last().onPlayStatusChange(true)
                        }
                    }
                }
            }

            override fun onPaused() {
                isPlaying = false
                if (playMode == MY_PRONOUNCE_PLAY) {
                    mDataBinding.mClPlayRecord.onStopOrCompletePlay()
                } else {
                    if (cardViews.size > 0) {
                        cardViews.last().onPlayStatusChange(false)
                    }
                }
            }

            // Besides the usual reset, a stop here finishes the hand-off asked for by startRecord:
            // the pending evaluation starts only after the audio has really stopped.
            override fun onStopped() {
                isPlaying = false
                if (playMode == MY_PRONOUNCE_PLAY) {
                    mDataBinding.mClPlayRecord.onStopOrCompletePlay()
                } else {
                    if (cardViews.size > 0) {
                        cardViews.last().onPlayStatusChange(false)
                    }
                }

                if (pendingRestart) {
                    startOralEvaluation()
                    // Cleared after the call, so startOralEvaluation runs once for each request
                    // made while playing.
                    pendingRestart = false
                }

            }
        }

    /**
     * Builds the card stack from dataList. Items from the start index onward go into the container
     * in reverse, so the start item is added last and ends up on top; items before it go onto
     * cardStack in order. With 5 items and currentIndex 2 the container gets items 4, 3, 2 (2 on
     * top) and the stack holds 0, 1 with 1 on top.
     */
    private fun populateCards(isContinueLast: Boolean) {

        if (dataList.isEmpty()) return
        showCardContainer()
        val cards = mutableListOf<StartFollowReadListBean>()
        val followRead = mutableListOf<StartFollowReadListBean>()
        // The resume point is used only when isContinueLast is true; otherwise the session starts
        // at the first item, and the index is clamped into range just below.
        val index = if (isContinueLast) {
            currentIndex
        } else {
            0
        }
        val last = if (index < 0) {
            0
        } else if (index >= dataList.size) {
            dataList.size - 1
        } else {
            index
        }
        dataList.forEachIndexed { listIndex, item ->
            if (listIndex >= last) {
                followRead.add(0, item)
            } else {
                cards.add(item)
            }
        }
        followRead.forEach { item ->
            val card = createCardView()
            mDataBinding.mFlcardContainer?.addView(card)
            cardViews.add(card)
            card.setData(item)
        }
        cards.forEach { item ->
            val card = createCardView()
            card.setData(item)
            cardStack.push(CardViewRecord(card, false))
        }
        // Plays the current item's reference audio as soon as the cards appear; playOriginalAudio
        // clamps the index itself.
        handlePlayStanrdAudio(currentIndex)
        updateNavigationState()
    }

    /**
     * Called once the microphone permission is granted: it resets the recording control when a
     * card is showing, and otherwise only refreshes navigation.
     */
    private fun refreshReadState() {
        if (dataList.isNotEmpty() && cardViews.isNotEmpty()) {
            mDataBinding.mReadRecordView.refreshstartRecordUI()
        } else {
            updateNavigationState()
        }
    }

    /**
     * Stores a scored reading on the current item, redraws the top card with it and updates the
     * controls. At the last item it also shows the result button and sends the stop request, so
     * the session ends once the final item is read.
     */
    private fun applyEvaluationResult(
        resultPhoneticListJson: String,
        objectName: String,
        score: Int,
        pronAccuracy: Int,
        pronFluency: Int
    ) {
        if (dataList.isEmpty() || cardViews.isEmpty()) return
        if (currentIndex < 0) {
            currentIndex = 0
        } else if (currentIndex >= dataList.size) {
            currentIndex = dataList.size - 1
        }
        mDataBinding.nextView.setAnimation(R.raw.lottie_word_review_next)
        mDataBinding.nextView.visible()
        mDataBinding.nextView.playAnimation()
        val current = dataList[currentIndex]
        current.matchingJson = resultPhoneticListJson
        // The object name is turned into a path by adding a leading slash; with no name the URL is
        // empty and playRecordedAudio will refuse to play it.
        if (objectName.isNotEmpty()) {
            current.recordAudioUrl = "/" + objectName
        } else {
            current.recordAudioUrl = ""
        }
        current.suggestedScore = score
        current.pronAccuracy = pronAccuracy
        current.pronFluency = pronFluency
        current.isComplete = true
        // The top card is the current item's card, so giving it the same bean shows the new score.
        cardViews.last().setData(current)
        mDataBinding.mStartAnimationView.visible()
        mDataBinding.mStartAnimationView.setAnimation(R.raw.lottie_wr_start)
        mDataBinding.mStartAnimationView.playAnimation()
        // The listener removes itself when the animation ends, so listeners added by later results
        // don't pile up on this view.
        mDataBinding.mStartAnimationView.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                animation.removeListener(this)
                mDataBinding.mStartAnimationView.gone()
            }
        })
        if (currentIndex == dataList.size - 1) {
            mDataBinding.nextView.gone()
            mDataBinding.mIvToResult.visible()
            updateProgress(true, false)
            requestStopRead(false)
        }
        setRecordedStatus(true)
    }

    /**
     * The card's play callback finds its item by id; an unknown id gives -1, which
     * playOriginalAudio clamps to the first item.
     */
    private fun createCardView(): TextReadCardView {
        return TextReadCardView(this, textSize) { id, isFollowRead ->
            handlePlayStanrdAudio(dataList.indexOfFirst { it.id == id })
        }
    }

    private val readRecordListener =
        object : ReadRecordView.OnClickReadRecordViewListener {
            //点击开始录音
            override fun startRecord() {
                // The player is stopped first and recording starts from onStopped, so the
                // microphone never records the reference audio.
                if (isPlaying) {
                    pendingRestart = true
                    mediaPlayer?.stop()
                    return
                }
                startOralEvaluation()
            }

            //点击结束录音
            override fun stopRecord() {
                // Posted with no delay, this check runs only after stopOralEvaluation has
                // returned, so the loading dialog shows only if recording is still flagged as
                // active by then.
                mainHandler.postDelayed({
                    if (isRecording) {
                        showLoading()
                    }
                }, 0)
                OralEvaluationUtils.stopOralEvaluation()
            }

            override fun onPrepare() {
                handlePrepare()
            }

            override fun onContinue() {

            }
        }

    private var mediaPlayer: MediaPlayerProxy? = null

    /**
     * A non-empty id from the intent means an existing record is opened: its detail is loaded, and
     * cards start at the first item with no resume dialog.
     */
    private var recordId = ""

    companion object {
        const val STANDARD_PRONOUNCE_PLAY = 0
        const val MY_PRONOUNCE_PLAY = 1

        /**
         * The extras set here are the ones initData reads back; isReset is stored under
         * "newSpeed".
         */
        fun start(
            context: Context,
            courseInfoParmas: CourseInfoParmas?,
            readConfigId: String,
            recordId: String,
            isReset: Boolean? = false
        ) {
            val intent = Intent(context, AiReadActivity::class.java)
            intent.putExtra("courseInfoParmas", courseInfoParmas)
            intent.putExtra("readConfigId", readConfigId)
            intent.putExtra("newSpeed", isReset)
            intent.putExtra("recordId", recordId)
            context.startActivity(intent)
        }
    }

    override fun getStatisticTag(): String {
        return "TextReadActivity";
    }

    override fun getDataBindingLayoutId(): Int {
        return R.layout.activity_ai_read
    }

    override fun isCutoutEnable(): Boolean {
        return true
    }


    override fun isFullScreen(): Boolean {
        return true
    }

    override fun isContentFillStatusbar(): Boolean {
        return true
    }

    override fun onBackPressed() {
        confirmExit()
    }

    /**
     * Reads speed and text size from preferences; the default size is 26 on tablets and 19
     * elsewhere.
     */
    private fun loadSettings() {
        playSpeed = SpDurationUtils.getFloat(this, "speed", 1.0f)
        val newSize = SpDurationUtils.getInt(
            this,
            "en_size", if (DisplayUtil.isPad(this)) {
                26
            } else {
                16 + 3
            }
        )
        if (textSize != newSize) {
            textSize = newSize
        }
    }

    /**
     * Brings back the card flown out last: it goes back on top of the container, the index moves
     * back by one (never below 0), and that item's reference audio plays.
     */
    private fun restoreLastCard() {
        if (cardStack.isEmpty() || dataList.isEmpty()) return
        if (isPlaying) mediaPlayer?.stop()
        val entry = cardStack.pop()
        val card = entry.card as TextReadCardView
        // Added last, the card is drawn above the others and becomes cardViews.last(), which
        // matches currentIndex after the decrement.
        mDataBinding.mFlcardContainer.addView(card)
        cardViews.add(card)
        card.flyInCard(entry)
        currentIndex--
        if (currentIndex < 0) currentIndex = 0
        playOriginalAudio(currentIndex)
        updateNavigationState()
    }

    /**
     * Animates the top card off screen and moves on to the next item; at the last item it only
     * clamps the index and refreshes navigation, since the result button takes over there.
     */
    private fun flyOutCurrentCard(isRight: Boolean) {
        if (cardViews.isEmpty() || dataList.isEmpty()) return
        if (currentIndex >= dataList.size - 1) {
            currentIndex = dataList.size - 1
            updateNavigationState()
            return
        }
        val currentView = cardViews.last()
        // Everything after the animation runs in its callback, so the card leaves the container
        // and the index moves on only once it has flown out.
        currentView.flyOutCard(isRight) {
            if (isPlaying) mediaPlayer?.stop()
            mDataBinding.mFlcardContainer.removeView(currentView)
            cardViews.remove(currentView)
            // The card is kept on cardStack, not discarded, so the previous button can bring it
            // back with its state.
            cardStack.push(CardViewRecord(currentView, false))
            // 移动到下一个
            currentIndex++
            playOriginalAudio(currentIndex)
            updateNavigationState()
        }
    }

    private fun dismissLoading() {
        if (loadingDialog?.isShowing == true) {
            loadingDialog?.dismiss()
        }
    }

    /**
     * The view model is created on first use; loadData's request in initializeViews is that first
     * use.
     */
    private val viewModelLazy = lazy { createViewModel() }

    private val viewModel: EnAiOralModel get() = viewModelLazy.value

    /**
     * Both the start and the detail responses rebuild the session through handleReadResponse; on
     * failure the error text, or a default one, goes in the empty view.
     */
    private fun observeViewModel() {
        viewModel.startAiReadLiveData.observe(
            this
        ) { pair ->
            dismissLoading()
            val data = pair.first
            if (data != null) {
                handleReadResponse(
                    data
                )
            } else {
                showEmptyMessage(pair.second ?: "请求错误")
            }
        }

        viewModel.aiReadDetailLiveData.observe(
            this
        ) { pair ->
            dismissLoading()
            val data = pair.first
            if (data != null) {
                handleReadResponse(
                    data
                )
            } else {
                showEmptyMessage(pair.second ?: "请求错误")
            }
        }

        // Only success is marked; the result button reads this flag on its next tap.
        viewModel.stopAiReadLiveData.observe(
            this
        ) { pair ->
            if (pair.first != null) {
                isRemoteStopped = true
            }
        }
    }

    private fun createViewModel(): EnAiOralModel {
        return ViewModelProviders.of(this).get(EnAiOralModel::class.java)
    }

    /**
     * Plays the learner's own recording of the current item; the local index is clamped without
     * changing the field, and a timestamp is added so each play asks for a distinct URL.
     */
    private fun playRecordedAudio() {
        if (dataList.isEmpty()) return
        var currentIndex = currentIndex
        if (currentIndex >= dataList.size) {
            currentIndex = dataList.size - 1
        } else if (this.currentIndex < 0) {
            currentIndex = 0
        }
        if (dataList[currentIndex].recordAudioUrl.isNullOrEmpty()) {
            XToast.show(this, "播放地址为空", null)
            return
        }
        playMode = MY_PRONOUNCE_PLAY
        mediaPlayer?.apply {
            val url = FileUrlUtils.getFileUrl(dataList[currentIndex].recordAudioUrl + "?t=" + System.currentTimeMillis())
            playUrl(url, playSpeed)
        }
    }

    /**
     * Called by the recording view before it records; the record UI is reset only once the
     * microphone permission is granted.
     */
    fun handlePrepare() {
        checkPermission(
            Manifest.permission.RECORD_AUDIO,
            "录音需要麦克风权限来，请允许！"
        ) {
            refreshReadState()
        }
    }

    /**
     * Acts as a toggle on the recording play button: a tap while the learner's recording plays
     * just stops it, while a tap during reference playback switches over to the learner's
     * recording.
     */
    private fun toggleRecordPlayback() {
        if (isRecording) return
        if (isPlaying) {
            mediaPlayer?.stop()
            if (playMode == STANDARD_PRONOUNCE_PLAY) {
                playRecordedAudio()
            }
        } else {
            playRecordedAudio()
        }
    }

    /**
     * Plays an item's reference audio, with the index clamped; an empty URL shows a toast and
     * leaves playMode as it was.
     */
    private fun playOriginalAudio(currentIndex: Int) {
        if (dataList.isEmpty()) return
        var index = currentIndex
        if (index >= dataList.size) {
            index = dataList.size - 1
        } else if (index < 0) {
            index = 0
        }
        if (dataList[index].originalAudioUrl.isNullOrEmpty()) {
            XToast.show(
                this,
                "播放地址错误",
                null
            )
            return
        }
        playMode =
            STANDARD_PRONOUNCE_PLAY
        mediaPlayer?.apply {
            val url = FileUrlUtils.getFileUrl(dataList[index].originalAudioUrl)
            playUrl(url, playSpeed)
        }
    }

    /**
     * Mirrors toggleRecordPlayback for the reference audio: a tap while reference audio plays only
     * stops it, while a tap during the learner's recording switches to the reference.
     */
    fun handlePlayStanrdAudio(currentIndex: Int) {
        if (isPlaying) {
            mediaPlayer?.stop()
            if (playMode == MY_PRONOUNCE_PLAY) {
                playOriginalAudio(currentIndex)
            }
        } else {
            playOriginalAudio(currentIndex)
        }
    }

    /**
     * Brings the previous, next and result buttons, the progress bar and the recording play button
     * in line with the current item; with no data every control is hidden.
     */
    private fun updateNavigationState() {
        if (dataList.isEmpty()) {
            mDataBinding.prevView.gone()
            mDataBinding.nextView.gone()
            mDataBinding.mIvToResult.gone()
            setRecordedStatus(false)
            return
        }
        if (currentIndex < 0) {
            currentIndex = 0
        } else if (currentIndex >= dataList.size) {
            currentIndex = dataList.size - 1
        }
        // The first item has nothing before it, so its previous button stays hidden.
        if (currentIndex > 0) {
            mDataBinding.prevView.setAnimation(R.raw.lottie_word_review_prev)
            mDataBinding.prevView.visible()
            mDataBinding.prevView.playAnimation()
        } else {
            mDataBinding.prevView.gone()
        }
        val current = dataList[currentIndex]
        val isComplete = current.isComplete
        // A finished item lets the learner go on: the last item shows the result button and the
        // others show next; an unfinished item hides both, so every item must be read before
        // moving forward.
        if (isComplete) {
            if (currentIndex == dataList.size - 1) {
                mDataBinding.nextView.gone()
                mDataBinding.mIvToResult.visible()
                updateProgress(true, false)
            } else {
                mDataBinding.nextView.visible()
                mDataBinding.mIvToResult.gone()
                mDataBinding.nextView.setAnimation(R.raw.lottie_word_review_next)
                mDataBinding.nextView.playAnimation()
                updateProgress(false, true)
            }
        } else {
            updateProgress(false, false)
            mDataBinding.nextView.gone()
            mDataBinding.mIvToResult.gone()
        }
        // The learner's recording can be played back only for a finished item.
        setRecordedStatus(isComplete)
    }

    private fun setRecordedStatus(record: Boolean) {
        mDataBinding.mClPlayRecord.setStatus(record)
    }

    private var readBean: StartFollowReadBean? = null

    /**
     * A restart, or the "newSpeed" extra, sets isReset and goes back to index 0. When recordId is
     * set, only that id is sent and the request built here is not used.
     */
    private fun requestReadDetail(isRestart: Boolean) {
        val param = StartFollowReadReq()
        param.miniClassCourseId = courseInfo?.miniClassCourseId ?: ""
        param.readConfigId = readConfigId
        if (isRestart || isNewSpeed) {
            param.isReset = true//是否重新学习，true：重新学习，从最开始的内容开始。false：继续学习，从上次的内容开始
            currentIndex = 0
        }
        if (recordId.isNotEmpty()) {
            viewModel.getAiReadDetailData(recordId)
        } else {
            viewModel.requestStartAiRead(param)
        }
    }

    /**
     * Tells the server the session has ended, using the recordId from the last response; passing
     * the request as well (isNeedStart) asks for a new session to begin from where the last one
     * ended.
     */
    private fun requestStopRead(isNeedStart: Boolean) {
        val param = StartFollowReadReq()
        param.miniClassCourseId = courseInfo?.miniClassCourseId ?: ""
        param.readConfigId = readConfigId
        param.isReset = false
        val id = readBean?.recordId ?: ""
        viewModel.requestStopAiRead(id, if (isNeedStart) param else null)
    }

    /**
     * Rebuilds all state from a server response: lists and views are cleared first, so a response
     * that arrives again doesn't add duplicate cards. An item with an audio URL counts as
     * finished. Whether a dialog is shown then depends on how many items are already finished.
     */
    private fun handleReadResponse(data: StartAiReadResp?) {

        dataList.clear()
        mDataBinding.mFlcardContainer.removeAllViews()

        cardViews.clear()
        cardStack.clear()

        if (data?.detailList.isNullOrEmpty()) {
            currentIndex = 0
            updateNavigationState()
            showEmptyMessage("暂无跟读数据")
            return
        }
        val readBean = StartFollowReadBean()
        readBean.completionStatus = data?.completionStatus
        readBean.recordId = data?.recordId ?: ""
        readBean.readConfigId = data?.readConfigId ?: ""

        val detailList: MutableList<StartFollowReadListBean> = ArrayList()

        data?.detailList?.forEach { respBean ->
            val bean = StartFollowReadListBean()
            bean.id = respBean.detailId
            bean.isWordFollowRead = true
            bean.recordAudioUrl = respBean.audioUrl
            bean.originalAudioUrl = respBean.originalAudioUrl
            bean.name = respBean.name
            bean.suggestedScore = respBean.suggestedScore
            bean.pronAccuracy = respBean.pronAccuracy
            bean.pronFluency = respBean.pronFluency
            // A recorded audio URL from the server marks the item as done, so progress and
            // navigation treat it as read.
            if (respBean.audioUrl != null) {
                bean.recordStatus = "record_complete"
                bean.isComplete = true
            } else {
                bean.recordStatus = "no_record"
                bean.isComplete = false
            }
            detailList.add(bean)

        }
        this.readBean = readBean

        dataList.addAll(detailList)
        val showDialog: MutableList<StartFollowReadListBean> = ArrayList()
        dataList.forEach { bean ->
            if (bean.isComplete) {
                //已跟读
                showDialog.add(bean)
            }
        }

        // An existing record is shown from the first item, whatever has already been finished.
        if (recordId.isNotEmpty()) {
            updateProgress(false, false)
            populateCards(isContinueLast = false)
            return
        }

        // Some finished items lead to the resume dialog; all finished sends a stop request that
        // also starts a new session, with no cards built here; none finished starts at the first
        // item.
        if (showDialog.isNotEmpty()) {
            // 询问是否继续上次的跟读
            if (showDialog.size < dataList.size) {
                showResumeDialog()
            } else if (showDialog.size == dataList.size) {
                //检查所有数据是否全部完成。如果全部完成，告诉后台已完成
                requestStopRead(true)
            }
        } else {
            updateProgress(false, false)
            populateCards(isContinueLast = false)
        }
    }

    /**
     * Counts the current item as done only when a flag is set: with 5 items at index 2 the bar
     * shows 3/5 if it is finished and 2/5 if not.
     */
    private fun updateProgress(isLastComplete: Boolean, isComplete: Boolean) {
        if (isLastComplete || isComplete) {
            mDataBinding.mProgressTitleBar.setData(currentIndex + 1, dataList.size)
        } else {
            mDataBinding.mProgressTitleBar.setData(currentIndex, dataList.size)
        }
    }

    override fun setViewListeners() {
        mDataBinding.mProgressTitleBar.ivBack?.setOnClickListener {
            FTAutoTrack.trackViewOnClick(it)
            confirmExit()
        }

        mDataBinding.nextView.setOnClickListener(clickListener)
        mDataBinding.prevView.setOnClickListener(clickListener)
        mDataBinding.mIvToResult.setOnClickListener(clickListener)
        mDataBinding.mIvSetting.setOnClickListener(clickListener)
        mDataBinding.mTvSetting.setOnClickListener(clickListener)
        mDataBinding.mReadRecordView.setOnReadRecordViewListener(readRecordListener)
        mDataBinding.mClPlayRecord.setOnPlayListener {
            toggleRecordPlayback()
        }
    }

    /**
     * Leaves at once when there is no data or every item is finished; otherwise the learner must
     * confirm in a dialog before the screen closes.
     */
    private fun confirmExit() {
        if (dataList.isEmpty()) {
            finish();
            return
        }
        val showDialog: MutableList<StartFollowReadListBean> = ArrayList()
        dataList.forEach { bean ->
            if (bean.isComplete) {
                showDialog.add(bean)
            }
        }
        if (showDialog.size < dataList.size) {
            WrTipConfirmDialog(
                title = "您还有未完成的练习",
                content = "是否退出",
                cancelBtnText = "取消",
                confirmBtnText = "退出"
            ).also { comfirmDialog ->
                comfirmDialog.setOnClickListener(object : WrTipConfirmDialog.OnClickListener {
                    override fun onConfirm() {
                        finish()
                    }

                    override fun onCancel() {}
                })
            }.show(supportFragmentManager, "WrTipConfirmDialog3")
        } else {
            finish();
        }
    }

    private fun showCardContainer() {
        mDataBinding.mTvEmpty.gone()
        mDataBinding.mFlcardContainer.visible()
    }

    /**
     * Confirming resumes at the first item with no recording; cancelling requests a reset session,
     * whose response comes back through handleReadResponse.
     */
    private fun showResumeDialog() {
        WrTipConfirmDialog(
            title = "是否继续上次的练习",
            content = "上次练习到一半退出啦，要不要继续？",
            cancelBtnText = "重新开始",
            confirmBtnText = "继续上次练习"
        ).also { comfirmDialog ->
            comfirmDialog.setOnClickListener(object : WrTipConfirmDialog.OnClickListener {
                override fun onConfirm() {
                    // 从第一个还没有录音的条目继续
                    val currentIndex = dataList.indexOfFirst { bean ->
                        bean.recordAudioUrl.isNullOrEmpty()
                    }
                    // indexOfFirst gives -1 when every item has a recording, so the session then
                    // starts at item 0.
                    this@AiReadActivity.currentIndex = if (currentIndex < 0) 0 else currentIndex
                    updateProgress(false, false)
                    populateCards(isContinueLast = true)
                }

                override fun onCancel() {
                    requestReadDetail(isRestart = true)
                }
            })
        }.show(supportFragmentManager, "WrTipConfirmDialog2")
    }

    private fun showEmptyMessage(msg: String) {
        mDataBinding.mTvEmpty.visible()
        mDataBinding.mFlcardContainer.gone()
        mDataBinding.mTvEmpty.text = msg
    }

    private var loadingDialog: LoadingXhrDialog? = null

    /**
     * One dialog is created when first needed and reused for later loading states.
     */
    private fun showLoading() {
        if (loadingDialog != null) {
            loadingDialog?.show()
        } else {
            loadingDialog = LoadingXhrDialog(this)
            loadingDialog?.show()
        }
    }

    private fun loadData() {
        showLoading()
        requestReadDetail(isRestart = false)
    }

    /**
     * Only reads the intent extras; the requests start later in initializeViews.
     */
    override fun initData(savedInstanceState: Bundle?) {
        courseInfo = intent.getSerializableExtra("courseInfoParmas") as CourseInfoParmas?
        isNewSpeed = intent.getBooleanExtra("newSpeed", false)
        readConfigId = intent.getStringExtra("readConfigId")
        textbookResourceId = intent.getStringExtra("textbookContentResourceId")
        recordId = intent.getStringExtra("recordId") ?: ""

    }

    override fun initializeViews() {
        // Clears the local audio folder from earlier runs before a new session records into it.
        FileUtil.deleteDir(WordExerciseUtils.getSaveAudioDirPath(this))
        VoiceUtil.toastSilent(this)
        mDataBinding.mReadRecordView.setDuration(300000)
        // The player and its listener must be set up before loadData, because the first response
        // plays reference audio straight away.
        mediaPlayer = MediaPlayerProxy.newInstance()
        mediaPlayer?.apply {
            setListener(playerListener)
        }
        loadSettings()
        loadData()
        observeViewModel()
    }


    /**
     * Starts recording and scoring the current item; results come back through the callback below.
     * The recording play button is disabled until the result or the failure arrives.
     */
    fun startOralEvaluation() {
        if (dataList.isEmpty() || cardViews.isEmpty()) {
            updateNavigationState()
            return
        }
        if (currentIndex >= dataList.size) {
            currentIndex = dataList.size - 1
        } else if (currentIndex < 0) {
            currentIndex = 0
        }
        mDataBinding.mClPlayRecord.setStatus(false)
        val currentItem = dataList[currentIndex]
        // The item's id is passed in both id arguments.
        OralEvaluationUtils.startOralEvaluation(
            courseInfo?.miniClassCourseId ?: "",
            OralEvaluationTyepEnum.AI.type,
            currentItem.name,
            currentItem.id,
            currentItem.id,
            object : OnOralEvaluationCallBack {
                override fun onSuccess(
                    resultPhoneticListJson: String?,
                    objectName: String?,
                    score: Int,
                    pronAccuracy: Int,
                    pronFluency: Int
                ) {
                    // The flag is cleared at once, and the UI work is posted with runOnUiThread so
                    // it runs on the main thread whichever thread calls back.
                    isRecording = false
                    runOnUiThread {
                        showResult(
                            score = score,
                            resultText = resultPhoneticListJson,
                            objectName = objectName,
                            pronAccuracy = pronAccuracy,
                            pronFluency = pronFluency
                        )
                    }
                }

                override fun onFailed(msg: String?) {
                    isRecording = false
                    runOnUiThread {
                        showFailure(msg)
                    }
                }

                // Sets the flag that blocks taps and playback until the recording ends.
                override fun onStartRecord() {
                    isRecording = true
                }

                override fun onStopRecord(file: File?) {
                    isRecording = false
                }

                override fun onUploadSuccess(parmas: SubmitWordFollowReadInfoReq?) {

                }

                override fun onUploadSuccess(parmas: SubmitTextFollowReadInfoReq?) {

                }

            }
        )
    }

    /**
     * Closes the loading dialog and turns playback back on. A score under 20 also shows an
     * encouraging toast, and null strings become empty before the result is stored.
     */
    private fun showResult(
        score: Int,
        resultText: String?,
        objectName: String?,
        pronAccuracy: Int,
        pronFluency: Int
    ) {
        dismissLoading()
        mDataBinding.mClPlayRecord.setStatus(true)
        if (score < 20) {
            XToast.show(this, "继续加油", null)
        }
        applyEvaluationResult(
            resultText ?: "",
            objectName ?: "",
            score,
            pronAccuracy,
            pronFluency
        )
    }


    private fun showFailure(msg: String?) {
        dismissLoading()
        mDataBinding.mClPlayRecord.setStatus(true)
        // The toast is shown only while the activity is still alive, since the callback can come
        // after it has closed.
        if (isAlive()) {
            XToast.show(this, msg, null)
        }
    }

    /**
     * Releases the player and the evaluation utility before the base class tears down the
     * activity.
     */
    override fun onDestroy() {
        mediaPlayer?.release()
        OralEvaluationUtils.release();
        super.onDestroy()
    }

    /**
     * Playback stops whenever the screen is paused or stopped, so no audio keeps playing once it
     * leaves the foreground.
     */
    override fun onStop() {
        super.onStop()
        mediaPlayer?.stop()
    }

    override fun onPause() {
        super.onPause()
        mediaPlayer?.stop()
    }

    /**
     * The evaluation utility is set up again on each resume, before the learner can start
     * recording.
     */
    override fun onResume() {
        super.onResume()
        OralEvaluationUtils.initOralEvaluationUtils();
    }
}
