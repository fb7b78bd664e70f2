/*
 * Runs a sentence follow-reading session: a start request through TextReadViewModel fills
 * readList, and the sentences are shown as a stack of cards that can be swiped and recorded. Each
 * card plays its standard audio through MediaPlayerProxy at the saved speed. OralEvaluationUtils
 * records and scores the current sentence, and the result is written back into readList and the
 * top card. The shared state is readList, currentIndex, cardViews (the on-screen cards, whose last
 * element is the top card) and recordStack (the cards that have been swiped away). initData must
 * read the extras before initializeViews creates the player, applies the settings and sends the
 * start request. The start response then goes to handleStartResponse, which may show the resume
 * dialog before initCards builds the cards. After the last sentence is evaluated, a stop request
 * fills sentencePointEvent, and the result button uses it to open the result page.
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
import com.synolor.common.event.RxEvents
import com.synolor.common.network.bean.gf.CourseInfoParmas
import com.synolor.common.network.bean.gf.StartFollowReadBean
import com.synolor.common.network.bean.gf.StartFollowReadListBean
import com.synolor.common.network.bean.gf.StartFollowReadReq
import com.synolor.common.network.bean.gf.StartTextFollowReadResp
import com.synolor.common.network.bean.gf.SubmitTextFollowReadInfoReq
import com.synolor.common.network.bean.gf.SubmitWordFollowReadInfoReq
import com.synolor.common.network.bean.response.gf.CardViewRecord
import com.synolor.common.network.bean.response.gf.OralEvaluationTyepEnum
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
import com.synolor.xinghuoxue.control.english.viewModel.TextReadViewModel
import com.synolor.xinghuoxue.control.english.widget.ReadRecordView
import com.synolor.xinghuoxue.control.english.widget.TextReadCardView
import com.synolor.xinghuoxue.control.tab.learn.wordexercise.FollowKtUtils
import com.synolor.xinghuoxue.control.tab.learn.wordexercise.WordExerciseUtils
import com.synolor.xinghuoxue.databinding.ActivityTextReadBinding
import com.synolor.xinghuoxue.util.SpDurationUtils
import java.io.File
import java.util.Stack

/**
 * 课文跟读页
 */
class TextReadActivity : CommonDataBindingActivity<ActivityTextReadBinding>() {

    companion object {

        /**
         * 标准语音播放
         */
        const val STANDARD_PRONOUNCE_PLAY = 0

        /**
         * 我的语音播放
         */
        const val MY_PRONOUNCE_PLAY = 1

        /**
         * 开始
         * @param courseInfoParmas 课程数据
         * @param sentenceReadTopicId 课文跟读主题id
         * @param isReset 是否重置
         */
        fun start(
            context: Context,
            courseInfoParmas: CourseInfoParmas?,
            sentenceReadTopicId: String,
            isReset: Boolean? = false
        ) {
            // These extra keys are read back in initData, and isReset is stored under "newSpeed",
            // which initData reads with a default of false.
            Intent(context, TextReadActivity::class.java).run {
                putExtra("courseInfoParmas", courseInfoParmas)
                putExtra("sentenceReadTopicId", sentenceReadTopicId)
                putExtra("newSpeed", isReset)
                context.startActivity(this)
            }
        }
    }

    /**
     * 加载中dialog
     */
    private var loadingDialog: LoadingXhrDialog? = null

    /**
     * 课程数据
     */
    private var courseInfo: CourseInfoParmas? = null

    /**
     * 课文跟读返回
     */
    private var sentenceReadBean: StartFollowReadBean? = null

    /**
     * 当前卡片索引(从0开始)
     */
    private var currentIndex: Int = 0

    /**
     * 是否重新开始
     */
    private var newSpeed: Boolean = false

    /**
     * 是否正在录音
     */
    private var isRecording: Boolean = false

    /**
     * 是否正在播放
     */
    private var isPlaying: Boolean = false

    /**
     * 记录是否有待开始录音
     */
    private var pendingRecordAfterStop = false

    /**
     * 评测是否完成，用来跳转结果页
     */
    private var isEvaluationDone: Boolean = false

    /**
     * 播放器代理
     */
    private var mediaPlayer: MediaPlayerProxy? = null

    /**
     * 结束跟读返回的积分数据
     */
    private var sentencePointEvent: RxEvents.SentencePointEvent? = null

    /**
     * 播放类型：0标准，1我的
     */
    private var playType: Int = -1

    /**
     * 播放速度
     */
    private var playSpeed: Float = 1f

    /**
     * 文字大小
     */
    var textSize: Int = 26

    /**
     * 域名
     */
    private var domain: String = ""

    /**
     * 课文跟读主题id
     */
    private var sentenceReadTopicId: String = ""

    /**
     * 全部数据
     */
    private val readList = arrayListOf<StartFollowReadListBean>()

    /**
     * 卡片
     */
    val cardViews = arrayListOf<TextReadCardView>()

    /**
     * 卡片栈
     */
    val recordStack = Stack<CardViewRecord>()

    /**
     * Bound to the main looper so that stopRecord can post the loading check to the UI thread.
     */
    private val mainHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * Lazy, so the ViewModel is only obtained on first use, after the activity exists.
     */
    private val viewModelLazy = lazy { createViewModel(this) }

    private val viewModel: TextReadViewModel
        get() = viewModelLazy.value

    /**
     * Sentences from the start index onward become cards in the container. Earlier sentences get
     * cards that are only pushed onto recordStack, so undo can bring them back. Example: with
     * continueLast, currentIndex 2 and five sentences, the stack receives the cards for 0 and then
     * 1, so the first undo restores sentence 1. Afterwards the standard audio for currentIndex is
     * played and the navigation is refreshed.
     */
    private fun initCards(continueLast: Boolean) {
        val viewList = arrayListOf<StartFollowReadListBean>()
        val hideList = arrayListOf<StartFollowReadListBean>()
        // The if-expression yields the start index. When continueLast is false, the start is 0 but
        // currentIndex itself is not changed here.
        if (continueLast) {
            // 续接
            currentIndex
        } else {
            0
        }.let { start ->
            readList.forEachIndexed { index, item ->
                if (index >= start) {
                    // Inserting at the front reverses the order, so the card at the start index is
                    // added to the container last and drawn on top. Example: five sentences with
                    // start 2 give hideList [4, 3, 2] and viewList [0, 1].
                    hideList.add(0, item)
                } else {
                    viewList.add(item)
                }
            }
        }

        // Cards are added to the container and to cardViews in the same order, so the last element
        // of cardViews is always the card drawn on top.
        hideList.forEach {
            val textReadCardView = createCardView()
            mDataBinding.mFlcardContainer?.addView(textReadCardView)
            cardViews.add(textReadCardView)
            textReadCardView.setData(it)
        }

        // These cards are pushed in sentence order, so the top of the stack is the sentence just
        // before the start index.
        viewList.forEach {
            val textReadCardView = createCardView()
            textReadCardView.setData(it)
            recordStack.push(CardViewRecord(textReadCardView, false))
        }
        handlePlayStanrdAudio(currentIndex)
        updateNavigation()
    }

    /**
     * 刷新语音评测View
     */
    private fun refreshRecordUi() {
        // Called only from onRecordPermissionGranted, after the microphone permission check
        // succeeds.
        mDataBinding.mReadRecordView.refreshstartRecordUI()
    }

    /**
     * 语音评测成功
     */
    private fun onEvaluationSuccess(
        matchingJson: String,
        audioPath: String,
        suggestedScore: Int,
        pronAccuracy: Int,
        pronFluency: Int
    ) {
        // With no data or no cards there is nothing to update. Otherwise currentIndex is clamped
        // to 0..size-1 before it is used as an index.
        if (readList.isEmpty()) return
        if (cardViews.isEmpty()) return
        if (currentIndex < 0) {
            currentIndex = 0
        } else if (currentIndex >= readList.size) {
            currentIndex = readList.size - 1
        }
        mDataBinding.nextView.setAnimation(R.raw.lottie_word_review_next)
        mDataBinding.nextView.visible()
        mDataBinding.nextView.playAnimation()

        // The result is stored on the readList item itself, so later calls to playMyRecord,
        // updateNavigation and handleExit see this sentence as complete.
        var bean = readList[currentIndex]
        bean.apply {
            this.matchingJson = matchingJson
            // A non-empty path gets a leading slash, so "a/b.mp3" becomes "/a/b.mp3". An empty
            // path stays empty, and playMyRecord will then refuse to play it.
            recordAudioUrl = if (audioPath.isEmpty()) {
                ""
            } else {
                "/${audioPath}"
            }
            this.suggestedScore = suggestedScore
            this.pronAccuracy = pronAccuracy
            this.pronFluency = pronFluency
            isComplete = true
        }
        // The top card is the one that shows currentIndex, so it is redrawn with the scored item.
        cardViews[cardViews.size - 1].setData(bean)

        mDataBinding.mStartAnimationView.visible()
        mDataBinding.mStartAnimationView.setAnimation(R.raw.lottie_wr_start)
        mDataBinding.mStartAnimationView.playAnimation()
        // The listener removes itself when the animation ends, so repeated successes do not pile
        // up listeners on the same view.
        mDataBinding.mStartAnimationView.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                animation.removeListener(this)
                mDataBinding.mStartAnimationView.gone()
            }
        })

        // On the last sentence, the next arrow set up above is hidden again and the result button
        // is shown. The stop request is sent with no preload request, and its response sets
        // isEvaluationDone.
        if (currentIndex == readList.size - 1) {
            mDataBinding.nextView.gone()
            mDataBinding.mIvToResult.visible()
            updateProgress(true, false)
            //完成最后一题，请求接口结束日常跟读，获取评测数据
            requestStopRead(false)
        }
        // Passes true to mClPlayRecord, the same value updateNavigation gives for a completed
        // sentence.
        setRecordStatus(true)
    }

    /**
     * 创建卡片
     */
    private fun createCardView(): TextReadCardView {
        // Each card receives the current textSize and routes its play button to onCardPlayClick.
        return TextReadCardView(this, textSize, ::onCardPlayClick)
    }

    /**
     * The first argument is matched against each item's id, not its audio URL, and the second
     * argument is ignored. If no id matches, indexOfFirst gives -1, which playStandardAudio clamps
     * to 0.
     */
    private fun onCardPlayClick(audioUrl: String, complete: Boolean) {
        // 播放标准语音
        readList.indexOfFirst {
            it.id == audioUrl
        }.let {
            handlePlayStanrdAudio(it)
        }
    }

    /**
     * 加载设置数据
     */
    fun loadTextSizeSettings() {
        // 读取播放速度
        playSpeed = SpDurationUtils.getFloat(this@TextReadActivity, "speed", 1.0f)
        // 读取文字大小
        val cacheEnSize = SpDurationUtils.getInt(this@TextReadActivity, "en_size", if (DisplayUtil.isPad(this@TextReadActivity)) 30 else 22)
        // Only the field is updated. Cards that already exist are resized by the settings dialog's
        // dismiss handler.
        if (textSize != cacheEnSize) {
            textSize = cacheEnSize
        }
    }

    /**
     * 撤回上一个
     */
    private fun undoLastCard() {
        // Pops the card swiped away most recently and puts it back on top of the container.
        // currentIndex goes down by one, which mirrors the increment in swipeCard, so the stack
        // and the index stay aligned.
        if (recordStack.isEmpty() || readList.isEmpty()) return
        val cardViewRecord = recordStack.pop()
        val cardView = cardViewRecord.card as TextReadCardView
        mDataBinding.mFlcardContainer.addView(cardView)
        cardViews.add(cardView)
        cardView.flyInCard(cardViewRecord)

        currentIndex--
        if (currentIndex < 0) {
            currentIndex = 0
        }
        handlePlayStanrdAudio(currentIndex)
        updateNavigation()
    }

    /**
     * 切卡
     * @param isNext 是否是下一个
     */
    private fun swipeCard(isNext: Boolean) {
        if (cardViews.isEmpty() || readList.isEmpty()) return
        // On the last sentence the top card never flies out; the index is clamped and only the
        // navigation is refreshed.
        if (currentIndex >= readList.size - 1) {
            currentIndex = readList.size - 1
            updateNavigation()
            return
        }
        val topCard = cardViews[cardViews.size - 1]
        // The container, cardViews, the stack and the index change only in the completion callback
        // of flyOutCard. Until it runs, currentIndex still points at the departing card.
        topCard.flyOutCard(isNext) {
            // 将卡片从容器中移除
            mDataBinding.mFlcardContainer.removeView(topCard)
            cardViews.remove(topCard)
            // 添加记录到栈
            recordStack.push(CardViewRecord(topCard, false))
            currentIndex++
            handlePlayStanrdAudio(currentIndex)
            updateNavigation()
        }
    }

    /**
     * Every click is tracked first. While a recording is in progress, all of these buttons are
     * blocked with a toast.
     */
    private val singleClickListener = object : OnSingleClickListener() {
        override fun onSingleClick(v: View?) {
            FTAutoTrack.trackViewOnClick(this.javaClass,v)
            if (isRecording) {
                // 正在录音，先结束
                XToast.show(this@TextReadActivity, "请先结束录音！", null)
                return
            }
            when (v?.id) {
                R.id.next_view -> {
                    swipeCard(true)
                }

                R.id.prev_view -> {
                    undoLastCard()
                }

                // Navigation needs a stop response that has already arrived. If it has not, this
                // click only sends the stop request, and the observer just sets isEvaluationDone,
                // so a second tap is needed to navigate.
                R.id.mIvToResult -> {
                    if (isEvaluationDone) {
                        // 评测完成，直接跳转
                        var easyWordTopicId = sentenceReadBean?.sentenceReadTopicId ?: ""
                        var studentEasyWordTopicId = sentenceReadBean?.studentSentenceReadTopicId ?: ""
                        EnNavigationUtil.navigateToTextReadResultActivity(
                            this@TextReadActivity,
                            courseInfo,
                            easyWordTopicId,
                            studentEasyWordTopicId,
                            sentencePointEvent
                        )
                        this@TextReadActivity.finish()
                    } else {
                        // 评测未完成，先完成评测
                        requestStopRead(false)
                    }
                }

                // When the settings dialog closes, the settings are reloaded and the text size is
                // applied to both on-screen and stacked cards, so cards restored by undo match.
                R.id.mTvSetting, R.id.mIvSetting -> {
                    TextReadSettingDialog().run {
                        setOnDismissListener(object : BaseDialogFragment.OnDismissListener {
                            override fun onDismiss(dialog: DialogInterface) {
                                loadTextSizeSettings()
                                cardViews.forEach { item ->
                                    item.refreshTextSize(textSize)
                                }
                                recordStack.forEach { item ->
                                    (item.card as TextReadCardView).refreshTextSize(textSize)
                                }
                            }
                        })
                        show(supportFragmentManager, "TextReadSettingDialog")
                    }
                }
            }
        }
    }

    /**
     * 记录相关视图的点击事件
     */
    private val recordViewListener = object : ReadRecordView.OnClickReadRecordViewListener {

        // The microphone permission is checked before the record view is refreshed.
        override fun onPrepare() {
            handlePrepare()
        }

        // The player's onStopped callback picks up the pending flag and starts the evaluation.
        // This keeps the recording from starting while audio is still playing.
        override fun startRecord() {
            // 开始录音
            if (isPlaying) {
                // 正在播放，先停止，等onStopped回调后再开始录音
                pendingRecordAfterStop = true
                mediaPlayer?.stop()
            } else {
                startOralEvaluation()
            }
        }

        // The loading dialog is posted to the next main-loop pass and appears only if isRecording
        // is still true then. If a stop or result callback has already cleared the flag, no dialog
        // is shown. onSuccess or onFailed dismisses it later.
        override fun stopRecord() {
            // 停止录音
            mainHandler.postDelayed({
                if (isRecording) {
                    showLoading()
                }
            }, 0)
            OralEvaluationUtils.stopOralEvaluation()
        }

        override fun onContinue() {
        }
    }

    /**
     * 媒体播放监听器
     */
    private val playerListener = object : MediaPlayerProxy.IMediaPlayerProxyListener {
        // playType chooses which view follows the player: mClPlayRecord for the user's recording,
        // or the top card for standard audio. Completion, errors, format errors, pause, seek
        // completion and stop all clear isPlaying and reset that view in the same way.
        override fun onCompleted() {
            isPlaying = false
            if (playType == MY_PRONOUNCE_PLAY) {
                mDataBinding.mClPlayRecord.onStopOrCompletePlay()
            } else {
                if (cardViews.size > 0) {
                    cardViews[cardViews.size - 1].onPlayStatusChange(false)
                }
            }
        }

        override fun onError() {
            isPlaying = false
            if (playType == MY_PRONOUNCE_PLAY) {
                mDataBinding.mClPlayRecord.onStopOrCompletePlay()
            } else {
                if (cardViews.size > 0) {
                    cardViews[cardViews.size - 1].onPlayStatusChange(false)
                }
            }
        }

        override fun onMediaFormatError() {
            isPlaying = false
            if (playType == MY_PRONOUNCE_PLAY) {
                mDataBinding.mClPlayRecord.onStopOrCompletePlay()
            } else {
                if (cardViews.size > 0) {
                    cardViews[cardViews.size - 1].onPlayStatusChange(false)
                }
            }
        }

        override fun onPaused() {
            isPlaying = false
            if (playType == MY_PRONOUNCE_PLAY) {
                mDataBinding.mClPlayRecord.onStopOrCompletePlay()
            } else {
                if (cardViews.size > 0) {
                    cardViews[cardViews.size - 1].onPlayStatusChange(false)
                }
            }
        }

        override fun onPrepared() {
        }

        override fun onSeekCompleted() {
            isPlaying = false
            if (playType == MY_PRONOUNCE_PLAY) {
                mDataBinding.mClPlayRecord.onStopOrCompletePlay()
            } else {
                if (cardViews.size > 0) {
                    cardViews[cardViews.size - 1].onPlayStatusChange(false)
                }
            }
        }

        // The only callback that sets isPlaying, which the toggle, record and standard-play
        // handlers rely on.
        override fun onStarted() {
            isPlaying = true
            if (playType == MY_PRONOUNCE_PLAY) {
                mDataBinding.mClPlayRecord.onStartPlay()
            } else {
                if (cardViews.size > 0) {
                    cardViews[cardViews.size - 1].onPlayStatusChange(true)
                }
            }
        }

        override fun onStopped() {
            isPlaying = false
            if (playType == MY_PRONOUNCE_PLAY) {
                mDataBinding.mClPlayRecord.onStopOrCompletePlay()
            } else {
                if (cardViews.size > 0) {
                    cardViews[cardViews.size - 1].onPlayStatusChange(false)
                }
            }
            // 检查是否有待录音请求
            if (pendingRecordAfterStop) {
                startOralEvaluation()
                pendingRecordAfterStop = false
            }
        }
    }

    /**
     * Receives the activity captured in handlePrepare's permission callback.
     */
    private fun onRecordPermissionGranted(activity: TextReadActivity) {
        activity.refreshRecordUi()
    }

    /**
     * Each LiveData emits a pair: a response in first on success, or a message in second on
     * failure.
     */
    private fun observeViewModel() {
        // 开始课文跟读
        viewModel.startTextReadLiveData.observe(this) { result ->
            dismissLoading()
            // Any start result dismisses the loading dialog shown by loadData. A failure only
            // shows the message.
            val success = result.first
            if (success != null) {
                handleStartResponse(success)
            } else {
                showToast(result.second)
            }
        }

        // 结束课文跟读
        viewModel.requestStopTextReadLiveData.observe(this) { result ->
            val success = result.first
            // Only a successful stop marks the evaluation as done. The score fields are kept so
            // the result page can receive them. A failed stop changes nothing, so the result
            // button will send the request again.
            if (success != null) {
                isEvaluationDone = true
                sentencePointEvent = RxEvents.SentencePointEvent(
                    success.point, //本次积分
                    success.totalPoint, //总积分
                    success.pointStatus, //积分状态
                    success.errMsg, //错误信息
                    success.errCode, //错误编号
                    success.originalStatus,//本次积分状态
                    success.continuousDays, //连续天数
                    success.continuousPointStatus, //连续积分状态
                )
            }
        }
    }

    private fun createViewModel(activity: TextReadActivity): TextReadViewModel {
        // Scoped to this activity, so repeated lookups return the same ViewModel.
        return ViewModelProviders.of(activity).get(TextReadViewModel::class.java)
    }

    /**
     * 播放我的语音
     */
    private fun playMyRecord() {
        // Clamps the index like the other handlers and plays the user's recording for the current
        // sentence.
        if (readList.isEmpty()) return
        var tempPosition = currentIndex
        if (tempPosition >= readList.size) {
            tempPosition = readList.size - 1
        } else if (currentIndex < 0) {
            tempPosition = 0
        }
        val recordAudioUrl = readList[tempPosition].recordAudioUrl
        if (recordAudioUrl.isNullOrEmpty()) {
            XToast.show(this@TextReadActivity, "播放地址为空", null)
            return
        }
        // playType is set before playback so that the player callbacks update mClPlayRecord rather
        // than the card.
        playType = MY_PRONOUNCE_PLAY
        mediaPlayer?.apply {
            // A "?t=" query with the current time is appended, so each call requests a different
            // URL for the same file.
            val url = FileUrlUtils.getFileUrl(readList[tempPosition].recordAudioUrl + "?t=" + System.currentTimeMillis())
            playUrl(url, playSpeed)
        }
    }

    /**
     * 播放我的语音/停止播放
     */
    private fun togglePlayRecord() {
        // Ignored while recording. If the user's own recording is playing, the tap just stops it.
        // If standard audio is playing, it is stopped and the user's recording starts instead.
        if (isRecording) return
        if (!isPlaying) {
            playMyRecord()
        } else {
            // 停止播放
            mediaPlayer?.stop()
            if (playType == STANDARD_PRONOUNCE_PLAY) {
                playMyRecord()
            }
        }
    }

    /**
     * 播放标准语音
     */
    private fun playStandardAudio(position: Int) {
        // The position is clamped to 0..size-1, so the -1 from onCardPlayClick plays the first
        // sentence.
        if (readList.isEmpty()) return
        var tempPosition = position
        if (tempPosition >= readList.size) {
            tempPosition = readList.size - 1
        } else if (tempPosition < 0) {
            tempPosition = 0
        }
        val bean = readList[tempPosition]
        if (bean.originalAudioUrl.isNullOrEmpty()) {
            XToast.show(this@TextReadActivity, "播放地址错误", null)
            return
        }
        // Routes the player callbacks to the top card.
        playType = STANDARD_PRONOUNCE_PLAY
        mediaPlayer?.apply {
            val fileUrl = FileUrlUtils.getFileUrl(bean.originalAudioUrl)
            playUrl(fileUrl, playSpeed)
        }
    }

    /**
     * 更新导航栏
     */
    private fun updateNavigation() {
        // With no sentences, all navigation is hidden and the play-record control receives false.
        if (readList.isEmpty()) {
            mDataBinding.prevView.gone()
            mDataBinding.nextView.gone()
            mDataBinding.mIvToResult.gone()
            setRecordStatus(false)
            return
        }
        if (currentIndex < 0) {
            currentIndex = 0
        } else if (currentIndex >= readList.size) {
            currentIndex = readList.size - 1
        }

        // The previous arrow is shown only after the first sentence, matching undoLastCard's lower
        // bound.
        if (currentIndex > 0) {
            mDataBinding.prevView.apply {
                setAnimation(R.raw.lottie_word_review_prev)
                visible()
                playAnimation()
            }
        } else {
            mDataBinding.prevView.gone()
        }

        val bean = readList[ currentIndex]
        // Three cases: the last sentence is done (show the result button), another sentence is
        // done (show the next arrow), or the current sentence is not done (hide both). The
        // progress counts the current sentence only when it is done.
        if (bean.isComplete) {
            if (currentIndex == readList.size - 1) {
                //全部完成-显示跳转到结果页面
                mDataBinding.nextView.gone()
                mDataBinding.mIvToResult.visible()
                updateProgress(true, false)
            } else {
                //当前完成，显示下一个
                mDataBinding.nextView.visible()
                mDataBinding.mIvToResult.gone()
                mDataBinding.nextView.setAnimation(R.raw.lottie_word_review_next)
                mDataBinding.nextView.playAnimation()
                updateProgress(false, true)
            }
        } else {
            //当前没有完成
            updateProgress(false, false)
            mDataBinding.nextView.gone()
            mDataBinding.mIvToResult.gone()
        }

        setRecordStatus(bean.isComplete)
    }

    /**
     * 录音/播放状态
     * @param status
     */
    private fun setRecordStatus(status: Boolean) {
        mDataBinding.mClPlayRecord.setStatus(status)
    }

    /**
     * 加载loading
     */
    private fun showLoading() {
        // The dialog is created on first use and the same instance is reused afterwards.
        loadingDialog.let {
            if (it != null) {
                it.show()
            } else {
                loadingDialog = LoadingXhrDialog(this@TextReadActivity)
                loadingDialog?.show()
            }
        }
    }

    /**
     * 关闭loading
     */
    private fun dismissLoading() {
        if (loadingDialog != null && loadingDialog!!.isShowing) {
            loadingDialog!!.dismiss()
        }
    }

    /**
     * 加载数据
     */
    private fun loadData() {
        // The loading dialog is dismissed by the startTextReadLiveData observer.
        showLoading()
        // 获取域名
        domain = FollowKtUtils.getDomain()
        // 开始课文跟读
        requestStartRead(false)
    }

    /**
     * 请求开始课文跟读
     * @param reset 是否重置课文跟读列表
     */
    private fun requestStartRead(reset: Boolean) {
        // An explicit reset or the newSpeed extra asks the server to reset and moves the index
        // back to 0. newSpeed is only set in initData, so every start request from this activity
        // resets when the extra was true.
        StartFollowReadReq().let {
            it.miniClassCourseId = courseInfo?.miniClassCourseId ?: ""
            it.sentenceReadTopicId = sentenceReadTopicId
            if (reset || newSpeed) {
                it.isReset = true
                currentIndex = 0;
            }
            viewModel.requestStartTextRead(it)
        }
    }

    /**
     * 请求结束课文跟读
     * @param start 结束/预加载下一轮课文跟读列表
     */
    private fun requestStopRead(start: Boolean) {
        // The topic id goes into textbookWordExerciseId. The request object is passed on only when
        // start is true, otherwise null. If no start response has arrived, the student topic id is
        // empty.
        StartFollowReadReq().let {
            it.miniClassCourseId = courseInfo?.miniClassCourseId ?: ""
            it.textbookWordExerciseId = sentenceReadTopicId
            it.isReset = false
            viewModel.requestStopTextRead(sentenceReadBean?.studentSentenceReadTopicId ?: "", if (start) it else null)
        }
    }

    /**
     * 开始课文跟读
     */
    private fun handleStartResponse(textData: StartTextFollowReadResp?) {
        // readList is cleared first, so a null response or an empty recordList leaves no
        // sentences. The return inside the inline run exits this whole method.
        readList.clear()

        textData?.run {
            if (recordList.isNullOrEmpty()) return
            // This local variable shadows the field and is copied into it only after every record
            // has been mapped.
            var sentenceReadBean = StartFollowReadBean()
            sentenceReadBean.apply {
                completionStatus = this@run.completionStatus
                studentSentenceReadTopicId = this@run.studentSentenceReadTopicId
                sentenceReadTopicId = this@run.sentenceReadTopicId
            }
            val items = arrayListOf<StartFollowReadListBean>()
            recordList.map {
                val bean = StartFollowReadListBean()
                bean.apply {
                    id = it.recordId
                    isWordFollowRead = false
                    originalAudioUrl = it.sentenceAudioUrl
                    name = it.content
                    recordAudioUrl = it.audioUrl
                    matchingJson = it.matchingJson
                    sentenceReadId = it.sentenceReadId
                    suggestedScore = it.suggestedScore
                    pronAccuracy = it.pronAccuracy
                    pronFluency = it.pronFluency
                    translation = it.translation
                    // A non-null matchingJson marks the record as already evaluated, and this flag
                    // drives the resume decision below.
                    if (it.matchingJson != null) {
                        recordStatus = "record_complete"
                        isComplete = true
                    } else {
                        recordStatus = "no_record"
                        isComplete = false
                    }
                }
                bean
            }.also {
                items.addAll(it)
            }
            this@TextReadActivity.sentenceReadBean = sentenceReadBean

            readList.addAll(items)
            // Example with five sentences: two complete shows the resume dialog, five complete
            // ends the round with a preload request and builds no cards, and none complete builds
            // cards from the first sentence.
            val completionData = readList.filter {
                it.isComplete
            }
            if (completionData.isNotEmpty()) {
                if (completionData.size < readList.size) {
                    //如果完成的数量少于总数量，展示是否继续上次练习
                    showResumeDialog()
                } else if (completionData.size == readList.size) {
                    // 如果完成数量等于总数量，结束本轮课文跟读
                    requestStopRead(true)
                }
            } else {
                updateProgress(false, false)
                initCards(false)
            }
        }
    }

    /**
     * 更新进度条
     */
    private fun updateProgress(isLastComplete: Boolean, isComplete: Boolean) {
        // Example: with currentIndex 2 of 5, a completed current sentence passes 3 and 5,
        // otherwise 2 and 5.
        if (isLastComplete || isComplete) {
            mDataBinding.mProgressTitleBar.setData(currentIndex + 1, readList.size)
        } else {
            mDataBinding.mProgressTitleBar.setData(currentIndex, readList.size)
        }
    }

    /**
     * 播放标准语音，正在播放时先停止
     */
    fun handlePlayStanrdAudio(position: Int) {
        // If standard audio is already playing, it is only stopped. A swipe, undo or card tap
        // during standard playback therefore stops the sound without starting the new sentence.
        // Only playback of the user's recording is replaced by standard audio.
        if (isPlaying) {
            // 停止播放
            mediaPlayer?.stop()
            if (playType == MY_PRONOUNCE_PLAY) {
                playStandardAudio(position)
            }
        } else {
            playStandardAudio(position)
        }
    }

    /**
     * 处理录准备工作
     */
    fun handlePrepare() {
        // The callback runs only after RECORD_AUDIO is granted; the string is the prompt passed to
        // checkPermission.
        val activity = this
        checkPermission(
            Manifest.permission.RECORD_AUDIO,
            "录音需要麦克风权限来，请允许！"
        ) {
            onRecordPermissionGranted(activity)
        }
    }

    /**
     * 处理退出逻辑，检查是否有未完成的练习
     */
    private fun handleExit() {
        // 检查是否有未完成的练习（readList有数据且有未完成的项目）
        if (readList.isEmpty()) {
            // With no sentences, the activity finishes without asking.
            finish()
            return
        }

        // If any sentence is incomplete, the user must confirm before leaving; cancelling just
        // closes the dialog.
        val isAllComplete = readList.filter { it.isComplete }.size >= readList.size

        if (!isAllComplete) {
            // 有未完成的练习，显示确认对话框
            val dialog = WrTipConfirmDialog(
                "您还有未完成的练习",
                "是否退出",
                "取消",
                "退出"
            )
            dialog.setOnClickListener(object : WrTipConfirmDialog.OnClickListener {
                override fun onConfirm() {
                    // 选择退出
                    finish()
                }

                override fun onCancel() {
                    // 取消，不做任何操作
                }
            })
            dialog.show(supportFragmentManager, "WrTipConfirmDialog3")
        } else {
            // 所有练习都已完成，直接退出
            finish()
        }
    }

    /**
     * 显示续接弹窗
     */
    private fun showResumeDialog() {
        // Confirming resumes at the first sentence without a result, so if items 0 and 1 have
        // results, the session resumes at 2. Restarting sends a reset start request, and its
        // response goes through handleStartResponse again.
        val hintContent = "上次练习到一半退出啦，要不要继续？"
        WrTipConfirmDialog("是否继续上次的练习", hintContent, "重新开始", "继续上次练习", null, false, false).apply {
            setOnClickListener(object : WrTipConfirmDialog.OnClickListener {
                override fun onConfirm() {
                    // 续接
                    var index = readList.indexOfFirst {
                        it.matchingJson.isNullOrEmpty()
                    }
                    currentIndex = index
                    updateProgress(false, false)
                    initCards(true)
                }

                override fun onCancel() {
                    // 重新跟读
                    requestStartRead(true)
                }
            })
            show(supportFragmentManager, "WrTipConfirmDialog2")
        }
    }

    override fun onResume() {
        super.onResume()
        // The evaluator is initialised on every resume, so it is ready after returning from
        // another screen.
        OralEvaluationUtils.initOralEvaluationUtils()
    }

    override fun onPause() {
        super.onPause()
        // Playback is stopped whenever the activity leaves the foreground.
        mediaPlayer?.stop()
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

    override fun onStop() {
        super.onStop()
        mediaPlayer?.stop()
    }

    override fun onBackPressed() {
        // Back is routed to handleExit without calling super, so it never finishes the activity
        // directly.
        handleExit()
    }

    override fun onDestroy() {
        // The player and the evaluator are released before super.onDestroy.
        mediaPlayer?.release()
        OralEvaluationUtils.release()
        super.onDestroy()
    }

    override fun getDataBindingLayoutId(): Int {
        return R.layout.activity_text_read
    }

    override fun getStatisticTag(): String {
        return "TextReadActivity"
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Reads the extras written by start; a missing topic id becomes an empty string.
        courseInfo = intent.getSerializableExtra("courseInfoParmas") as CourseInfoParmas?
        newSpeed = intent.getBooleanExtra("newSpeed", false)
        sentenceReadTopicId = intent.getStringExtra("sentenceReadTopicId") ?: ""
    }

    /**
     * Settings are loaded before loadData, so cards built from the start response use the stored
     * text size. The player's listener is attached before any playback.
     */
    override fun initializeViews() {
        // 清除语音缓存
        FileUtil.deleteDir(WordExerciseUtils.getSaveAudioDirPath(this))
        // 静音提示
        VoiceUtil.toastSilent(this)
        // 初始化播放器
        mediaPlayer = MediaPlayerProxy.newInstance()?.apply {
            setListener(playerListener)
        }
        // 加载设置（播放速度、文字大小）
        loadTextSizeSettings()
        loadData()
        observeViewModel()
    }

    override fun setViewListeners() {
        // The title bar's back icon follows the same exit check as the back button.
        mDataBinding.mProgressTitleBar.ivBack?.setOnClickListener { view ->
            FTAutoTrack.trackViewOnClick(view)
            // 检查是否有未完成的练习（readList有数据且有未完成的项目）
            handleExit()
        }

        mDataBinding.nextView.setOnClickListener(singleClickListener)
        mDataBinding.prevView.setOnClickListener(singleClickListener)
        mDataBinding.mIvToResult.setOnClickListener(singleClickListener)
        mDataBinding.mIvSetting.setOnClickListener(singleClickListener)
        mDataBinding.mTvSetting.setOnClickListener(singleClickListener)
        mDataBinding.mReadRecordView.setOnReadRecordViewListener(recordViewListener)
        mDataBinding.mClPlayRecord.apply {
            // The recording duration is 5 * 60 * 1000 ms, which is 300000 ms or five minutes.
            mDataBinding.mReadRecordView.setDuration(5 * 60 * 1000)
            setOnPlayListener { togglePlayRecord() }
        }
    }

    /**
     * 开始录音
     */
    fun startOralEvaluation() {
        // The index is clamped, and the play-record control is passed false while the sentence is
        // being recorded.
        if (readList.isEmpty()) {
            return
        }
        if (currentIndex >= readList.size) {
            currentIndex = readList.size - 1
        } else if (currentIndex < 0) {
            currentIndex = 0
        }

        mDataBinding.mClPlayRecord.setStatus(false)

        val readBean = readList[currentIndex]
        // The sentence text is passed as the content to score, and the item id is passed in both
        // of the two id positions.
        OralEvaluationUtils.startOralEvaluation(
            courseInfo?.miniClassCourseId ?: "",
            OralEvaluationTyepEnum.SENTENCE.type,
            readBean.name,
            readBean.id,
            readBean.id,
            object : OnOralEvaluationCallBack {
                override fun onFailed(msg: String?) {
                    // isRecording is cleared at once; the UI changes run on the main thread.
                    isRecording = false
                    runOnUiThread {
                        dismissLoading()
                        mDataBinding.mClPlayRecord.setStatus(true)
                        // The loading dialog and status have already been reset, but the toast is
                        // skipped once the activity is no longer alive.
                        if (!isAlive) return@runOnUiThread
                        XToast.show(this@TextReadActivity, msg, null)
                    }
                }

                override fun onUploadSuccess(parmas: SubmitWordFollowReadInfoReq?) {
                }

                override fun onUploadSuccess(parmas: SubmitTextFollowReadInfoReq?) {
                }

                override fun onStartRecord() {
                    isRecording = true
                }

                override fun onStopRecord(file: File?) {
                    isRecording = false
                }

                override fun onSuccess(
                    matchingJson: String?,
                    audioPath: String?,
                    suggestedScore: Int,
                    pronAccuracy: Int,
                    pronFluency: Int
                ) {
                    isRecording = false

                    runOnUiThread {
                        dismissLoading()
                        mDataBinding.mClPlayRecord.setStatus(true)
                        // A score below 20 adds an encouragement toast, so 19 shows it and 20 does
                        // not; the result is stored either way.
                        if (suggestedScore < 20) {
                            XToast.show(this@TextReadActivity, "继续加油", null)
                        }
                        onEvaluationSuccess(matchingJson ?: "", audioPath ?: "", suggestedScore, pronAccuracy, pronFluency)
                    }
                }
            })

    }

}
