/*
 * Runs a word-review session in card mode. It asks the view model to start a review and stacks one
 * card per returned word, then submits a known or unknown answer each time the top card leaves,
 * whether by touch, by the two answer buttons or by the auto-play timer. The submit result drives
 * everything after that. Success advances currentIndex and refreshes progress, audio and the
 * favorite icon, and after the last word it ends the practice and opens the result screen; failure
 * puts the swiped card back. cardViews is the on-screen stack with its last element as the top
 * card, undoStack keeps removed cards for "previous word", and auto-play is a chain of main-looper
 * messages that each successful submit re-arms.
 */
package com.synolor.xinghuoxue.control.english.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import androidx.lifecycle.ViewModelProviders
import com.synolor.common.basenew.activity.CommonDataBindingActivity
import com.synolor.common.network.bean.gf.CourseInfoParmas
import com.synolor.common.network.bean.response.gf.AnswerStatusTypeEnum
import com.synolor.common.network.bean.response.gf.CardViewRecord
import com.synolor.common.network.bean.response.gf.SatrtWordReviewReq
import com.synolor.common.network.bean.response.gf.SubmitMeaningPracticeReq
import com.synolor.common.network.bean.response.gf.WordReviewCommonReq
import com.synolor.common.network.bean.response.gf.WordReviewModeTypeEnum
import com.synolor.common.network.bean.response.gf.WordReviewStarDetailListResp
import com.synolor.common.network.bean.response.gf.WordReviewStarResp
import com.synolor.common.player.MediaPlayerProxy
import com.synolor.common.util.FileUrlUtils
import com.synolor.common.util.XToast
import com.synolor.common.util.ext.gone
import com.synolor.common.util.ext.invisible
import com.synolor.common.util.ext.visible
import com.synolor.common.widget.LoadingXhrDialog
import com.synolor.framework.widget.OnSingleClickListener
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.english.util.EnCacheManager
import com.synolor.xinghuoxue.control.english.util.EnNavigationUtil
import com.synolor.xinghuoxue.control.english.util.millisecondsToSeconds
import com.synolor.xinghuoxue.control.english.viewModel.WordReviewViewModel
import com.synolor.xinghuoxue.control.english.widget.WrWordCardView
import com.synolor.xinghuoxue.databinding.ActivityWrWordCardBinding
import java.util.Stack

class WrWordCardActivity : CommonDataBindingActivity<ActivityWrWordCardBinding>() {

    /**
     * Obtained lazily from the activity-scoped provider, so every access returns the same view
     * model and its LiveData.
     */
    private val viewModel: WordReviewViewModel by lazy {
        ViewModelProviders.of(this).get(WordReviewViewModel::class.java)
    }
    private var courseInfo: CourseInfoParmas? = null
    /**
     * Start response; its recordId identifies the session for every submit and for ending the
     * practice, and is sent as an empty string while this is null.
     */
    private var starResp: WordReviewStarResp? = null
    /**
     * Filled once from the start response; its order is the answering order and currentIndex
     * indexes into it.
     */
    private var detailList: MutableList<WordReviewStarDetailListResp> = mutableListOf()
    /**
     * Cards currently in the container, bottom first; the last element is always treated as the
     * top card, and every card is handed this list again through setCardList after the stack
     * changes.
     */
    private val cardViews: MutableList<WrWordCardView> = mutableListOf()
    /**
     * Cards removed by a swipe, each with whether it was answered as known; popping restores the
     * most recent one.
     */
    private val undoStack = Stack<CardViewRecord>()
    /**
     * Index into detailList of the word being answered. It only advances when a submit succeeds,
     * not when the card leaves the screen, so submitAnswer reads the word that was just swiped.
     */
    private var currentIndex = 0
    /**
     * Moment the current word became current; each submit sends the elapsed time, and the timer is
     * reset whenever another word becomes current.
     */
    private var startTime: Long = 0
    /**
     * True while the flip-then-swipe message chain runs; autoPlayPaused remembers it across
     * onPause and onResume.
     */
    private var autoPlay = false
    private var autoPlayPaused = false
    private var mediaPlayer: MediaPlayerProxy? = null
    /**
     * Set only from player callbacks and playNewWordAudio; playCurrentWordAudio reads it to choose
     * between stopping and playing.
     */
    private var isAudioPlaying = false
    private var loadingDialog: LoadingXhrDialog? = null
    /**
     * Optional record id from the caller; it is only copied into the start request when non-empty.
     */
    private var recordId: String = ""


    companion object {
        /**
         * The extra keys used here must match the ones read back in initData; the course
         * parameters travel as a Serializable extra.
         */
        fun start(
            context: Context,
            courseInfoParmas: CourseInfoParmas?,
            recordId: String = ""
        ) {
            val intent = Intent(context, WrWordCardActivity::class.java)
            intent.putExtra("courseInfoParmas", courseInfoParmas)
            intent.putExtra("recordId", recordId)
            context.startActivity(intent)
        }
    }

    override fun getStatisticTag(): String = WrWordCardActivity::class.java.simpleName

    override fun getDataBindingLayoutId(): Int = R.layout.activity_wr_word_card

    override fun isFullScreen(): Boolean = true

    override fun isCutoutEnable(): Boolean = true

    override fun isContentFillStatusbar(): Boolean = true

    override fun initData(savedInstanceState: Bundle?) {
        // A missing extra gives null, and the start request then falls back to empty ids.
        courseInfo = intent.getSerializableExtra("courseInfoParmas") as CourseInfoParmas?
        recordId = intent.getStringExtra("recordId") ?: ""
    }

    override fun initializeViews() {
        startTime = System.currentTimeMillis()
        // Created before loading so the first card's audio, started from renderCards, has a
        // player; the listener keeps isAudioPlaying and the top card's play icon in sync.
        mediaPlayer = MediaPlayerProxy.newInstance()
        mediaPlayer?.setListener(playerListener)

        loadData()

        observeViewModel()
    }

    override fun setViewListeners() {

        mDataBinding.mProgressTitleBar.ivBack?.setOnClickListener {
            finish()
        }

        // All five controls share one listener that dispatches on the view id.
        mDataBinding.mIvINo.setOnClickListener(singleClickListener)
        mDataBinding.mIvIYes.setOnClickListener(singleClickListener)
        mDataBinding.mClPreWord.setOnClickListener(singleClickListener)
        mDataBinding.mClPlayAudio.setOnClickListener(singleClickListener)
        mDataBinding.mClCollectWord.setOnClickListener(singleClickListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops pending flip and swipe messages and the delayed navigation so none runs after the
        // screen is destroyed.
        handler.removeCallbacksAndMessages(null)
        mediaPlayer?.release()
        mediaPlayer = null
        // Resets the shared flag that updateAutoPlayButton sets, so the auto-play state does not
        // outlive this screen.
        EnCacheManager.getInstance().isAutoPlayWordCard = false
    }

    override fun onPause() {
        super.onPause()
        mediaPlayer?.stop()
        // Auto-play is suspended while the screen is in the background. With no card left, a
        // what-0 message is the posted navigation runnable, which must stay.
        if (autoPlay && cardViews.isNotEmpty()) {
            autoPlay = false
            autoPlayPaused = true
            handler.removeMessages(0)
            handler.removeMessages(1)
        }
    }

    override fun onResume() {
        super.onResume()
        if (autoPlayPaused) {
            autoPlayPaused = false
            autoPlay = true
            // Restarts the chain from the flip step after 1 s, whichever step was pending when the
            // screen paused.
            handler.sendEmptyMessageDelayed(0, 1000)
        }
    }

    // ==================== 加载数据 ====================

    private fun loadData() {
        showLoading()
        requestStartReview()
    }

    private fun requestStartReview() {
        val req = SatrtWordReviewReq().apply {
            // Missing course fields become empty strings rather than failing the request.
            miniClassCourseId = courseInfo?.miniClassCourseId ?: ""
            textbookWordExerciseId = (courseInfo?.eventId ?: "")
            exerciseType = WordReviewModeTypeEnum.WORD_CARD_MODE.type
            if (this@WrWordCardActivity.recordId.isNotEmpty()) {
                this.recordId = this@WrWordCardActivity.recordId
            }
        }
        viewModel.requestStart(req)
    }

    // ==================== 渲染卡片 ====================

    private fun renderCards() {
        // 倒序添加，使第一个单词的卡片位于最上层
        val list = mutableListOf<WordReviewStarDetailListResp>()
        for (i in detailList) {
            // Inserting at index 0 reverses the order: detailList [A, B, C] gives [C, B, A], so A
            // is added last, drawn on top and ends at the end of cardViews, matching currentIndex
            // 0.
            list.add(0, i)
        }
        for (i in list) {
            val cardView = WrWordCardView(
                this@WrWordCardActivity,
                wrWordCardViewListener,
                object : WrWordCardView.OnTouchFlyListener {
                    // Touch swipe: the card has already left under the finger, so no fly-out
                    // animation is played; the answer is submitted for detailList[currentIndex]
                    // before the card is removed.
                    override fun onTouchFly(isKnown: Boolean) {
                        if (cardViews.isEmpty()) return
                        val topCard = cardViews[cardViews.size - 1]
                        submitAnswer(isKnown)

                        mDataBinding.mFlcardContainer.removeView(topCard)
                        cardViews.remove(topCard)
                        undoStack.push(CardViewRecord(topCard, isKnown))
                    }
                }
            )
            mDataBinding.mFlcardContainer.addView(cardView)
            cardViews.add(cardView)
            cardView.setData(i)
        }

        for (cardView in cardViews) {
            cardView.setCardList(cardViews)
        }

        // With an empty start response there are no cards, and the index-based helpers below would
        // throw on detailList[0], so they are skipped.
        if (detailList.isEmpty()) return
        updateCollectIcon()
        playCurrentWordAudio()
    }

    // ==================== 点击事件 ====================

    private val singleClickListener = object : OnSingleClickListener() {
        override fun onSingleClick(v: View?) {
            when (v?.id) {
                // Manual answers are refused while auto-play runs, so they cannot race the timed
                // swipe of the same card.
                R.id.mIvINo -> {
                    if (autoPlay) {
                        XToast.show(this@WrWordCardActivity, "自动播放中，不能点击", null)
                        return
                    }
                    // autoPlay is already false here; this only clears leftover messages on the
                    // handler.
                    stopAutoPlay()
                    swipeTopCard(false)
                }

                R.id.mIvIYes -> {
                    if (autoPlay) {
                        XToast.show(this@WrWordCardActivity, "自动播放中，不能点击", null)
                        return
                    }
                    stopAutoPlay()
                    swipeTopCard(true)
                }

                R.id.mClPreWord -> {
                    if (autoPlay) {
                        XToast.show(this@WrWordCardActivity, "请先关闭自动播放", null)
                        return
                    }
                    stopAutoPlay()
                    undoLastCard()
                }

                R.id.mClCollectWord -> {
                    handleCollectWord()
                }

                // Toggles auto-play; starting it posts message 0 after 1 s, which flips the top
                // card and queues a known swipe 3 s later.
                R.id.mClPlayAudio -> {
                    if (autoPlay) {
                        stopAutoPlay()
                    } else {
                        autoPlay = true
                        handler.sendEmptyMessageDelayed(0, 1000)
                    }
                    updateAutoPlayButton()
                }
            }
        }
    }

    // ==================== 撤回操作 ====================

    private fun undoLastCard() {
        // Nothing to restore before the first swipe.
        if (undoStack.isEmpty()) return
        val record = undoStack.pop()
        // The record holds the card untyped, so it is cast back to the card view.
        val card = record.card as WrWordCardView

        // Appending both the view and the list entry makes the restored card the top card again.
        mDataBinding.mFlcardContainer.addView(card)
        cardViews.add(card)
        for (cardView in cardViews) {
            cardView.setCardList(cardViews)
        }
        // The record also carries the swipe direction, which flyInCard receives.
        card.flyInCard(record)

        // Steps back to the restored word: with words 0 and 1 answered, currentIndex is 2, becomes
        // 1, and progress is set with 1.
        currentIndex--
        updateProgress(false)
        playNewWordAudio()
        updateCollectIcon()
        startTime = System.currentTimeMillis()
    }

    // ==================== 认识/不认识 ====================

    private fun swipeTopCard(known: Boolean) {
        if (cardViews.isEmpty()) return
        val topCard = cardViews[cardViews.size - 1]
        // Submit and removal run in the fly-out completion callback, so the card stays on top and
        // currentIndex still names its word until the animation ends.
        topCard.flyOutCard(known, false) {
            submitAnswer(known)
            mDataBinding.mFlcardContainer.removeView(topCard)
            cardViews.remove(topCard)
            for (cardView in cardViews) {
                cardView.setCardList(cardViews)
            }
            // Pushed only after removal so undoLastCard can add the same view back.
            undoStack.push(CardViewRecord(topCard, known))
        }
    }

    // ==================== 自动播放 ====================

    private fun flipTopCard() {
        // With no card left nothing flips and no swipe is queued, which ends the chain.
        if (cardViews.isNotEmpty()) {
            cardViews[cardViews.size - 1].flipAnimation(true)
            // Chain example: message 0 at time t flips the card, message 1 at t + 3 s swipes it as
            // known, and the submit success posts message 0 again 2 s later.
            handler.sendEmptyMessageDelayed(1, 3000)
        }
    }

    private fun stopAutoPlay() {
        autoPlay = false
        // Clears every pending message and posted runnable on the handler, not only the auto-play
        // messages.
        handler.removeCallbacksAndMessages(null)
    }

    // 0：翻转顶部卡片；1：按“认识”飞出顶部卡片
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                0 -> flipTopCard()
                1 -> swipeTopCard(true)
            }
        }
    }

    // ==================== 提交答案 ====================

    private fun submitAnswer(known: Boolean) {
        // currentIndex still points at the swiped word here because it only moves in the submit
        // observer.
        val detailResp = detailList[currentIndex]
        val finishTime = System.currentTimeMillis() - startTime
        // Known maps to "0" and unknown to "1", paired with the CORRECT or ERROR status type.
        val isKnown = if (known) "0" else "1"
        val answerStatus = if (known) AnswerStatusTypeEnum.CORRECT else AnswerStatusTypeEnum.ERROR
        val req = SubmitMeaningPracticeReq(
            detailResp.detailId,
            starResp?.recordId ?: "",
            isKnown,
            answerStatus.type,
            finishTime.millisecondsToSeconds().toInt()
        )
        viewModel.requestSubmit(req)
    }

    // ==================== 进度更新 ====================

    private fun updateProgress(isFinish: Boolean) {
        // On finish the last answer is counted: 10 words with currentIndex 9 gives 10 of 10;
        // otherwise currentIndex is the number already answered.
        if (isFinish) {
            mDataBinding.mProgressTitleBar.setData(currentIndex + 1, detailList.size)
        } else {
            mDataBinding.mProgressTitleBar.setData(currentIndex, detailList.size)
        }

        // "Previous" is hidden on the first word, where there is no earlier word to return to.
        if (currentIndex == 0) {
            mDataBinding.mClPreWord.gone()
        } else {
            mDataBinding.mClPreWord.visible()
        }
    }

    // ==================== 收藏 ====================

    fun handleCollectWord() {
        // Acts on the current word; whether favoriteId is set picks add or cancel, and the result
        // observers then update the local flag and icon.
        val detailResp = detailList[currentIndex]
        val req = WordReviewCommonReq(
            courseInfo?.eventId ?: "",
            detailResp.wordId ?: ""
        )

        val word = detailResp.word
        // A null word sends no request.
        if (word != null) {
            if (word.favoriteId.isNullOrEmpty()) {
                viewModel.requestAddCollectWord(req)
            } else {
                viewModel.requestCancelCollectWord(req)
            }
        }
    }

    private fun updateCollectIcon() {
        val word = detailList[currentIndex].word
        if (word != null) {
            if (word.favoriteId.isNullOrEmpty()) {
                mDataBinding.mIvCollect.setImageResource(R.drawable.wr_no_collect_icon)
            } else {
                mDataBinding.mIvCollect.setImageResource(R.drawable.wr_collect_icon)
            }
        }
    }

    // ==================== 音频播放 ====================

    private fun playCurrentWordAudio() {
        // While audio plays, this call stops it instead, so the card's play request toggles
        // playback.
        if (isAudioPlaying) {
            mediaPlayer?.stop()
        } else {
            val detailResp = detailList[currentIndex]
            // An empty pronunciation shows an error toast and plays nothing.
            if (detailResp.word.pronunciation.isNullOrEmpty()) {
                XToast.show(this, "播放地址错误", null)
                return
            }
            // The stored path is resolved to a full URL with FileUrlUtils before playing.
            mediaPlayer?.playUrl(FileUrlUtils.getFileUrl(detailResp.word.pronunciation))
        }
    }

    private fun playNewWordAudio() {
        // Stops any previous word's audio first so the current word is always played.
        mediaPlayer?.stop()
        // Cleared at once so playCurrentWordAudio takes the play branch without waiting for the
        // stop callback.
        isAudioPlaying = false
        playCurrentWordAudio()
    }

    // ==================== UI 辅助 ====================

    private fun updateAutoPlayButton() {
        if (!autoPlay) {
            mDataBinding.mIvPlayAudio.setImageResource(R.drawable.wr_auto_play_icon)
            mDataBinding.mTvPlayAudio.text = "自动播放"
        } else {
            mDataBinding.mIvPlayAudio.setImageResource(R.drawable.wr_auto_play_pause_icon)
            mDataBinding.mTvPlayAudio.text = "手动播放"
        }
        // Mirrors autoPlay into the shared cache flag, which onDestroy resets to false.
        EnCacheManager.getInstance().isAutoPlayWordCard = autoPlay
    }

    private fun showLoading() {
        // The dialog is created on first use and reused afterwards.
        if (loadingDialog != null) {
            loadingDialog!!.show()
        } else {
            loadingDialog = LoadingXhrDialog(this)
            loadingDialog!!.show()
        }
    }

    private fun dismissLoading() {
        // Only a dialog that is showing gets dismissed.
        if (loadingDialog != null && loadingDialog!!.isShowing) {
            loadingDialog!!.dismiss()
        }
    }

    // ==================== 音频播放监听 ====================

    private val playerListener = object : MediaPlayerProxy.IMediaPlayerProxyListener {
        override fun onPrepared() {}
        // Each callback updates the flag and the top card's play indicator; with an empty stack
        // only the flag changes.
        override fun onStarted() {
            isAudioPlaying = true
            if (cardViews.isNotEmpty()) {
                cardViews[cardViews.size - 1].onPlayStatusChange(true)
            }
        }

        override fun onPaused() {
            isAudioPlaying = false
            if (cardViews.isNotEmpty()) {
                cardViews[cardViews.size - 1].onPlayStatusChange(false)
            }
        }

        override fun onStopped() {
            isAudioPlaying = false
            if (cardViews.isNotEmpty()) {
                cardViews[cardViews.size - 1].onPlayStatusChange(false)
            }
        }

        override fun onCompleted() {
            isAudioPlaying = false
            if (cardViews.isNotEmpty()) {
                cardViews[cardViews.size - 1].onPlayStatusChange(false)
            }
        }

        override fun onError() {
            isAudioPlaying = false
            if (cardViews.isNotEmpty()) {
                cardViews[cardViews.size - 1].onPlayStatusChange(false)
            }
        }

        override fun onSeekCompleted() {
            isAudioPlaying = false
            if (cardViews.isNotEmpty()) {
                cardViews[cardViews.size - 1].onPlayStatusChange(false)
            }
        }

        // Unlike the other callbacks, this one leaves isAudioPlaying unchanged.
        override fun onMediaFormatError() {
            if (cardViews.isNotEmpty()) {
                cardViews[cardViews.size - 1].onPlayStatusChange(false)
            }
        }
    }

    // ==================== 卡片事件 ====================

    private val wrWordCardViewListener = object : WrWordCardView.OnCardViewListener {
        // url and needShow are ignored; a card's play request always toggles the current word's
        // audio.
        override fun onStartPlay(url: String?, needShow: Boolean) {
            playCurrentWordAudio()
        }
    }

    // ==================== ViewModel 监听 ====================

    private fun observeViewModel() {
        // pair.first is the response on success; on failure it is null and pair.second holds the
        // message.
        viewModel.requestStartLiveData.observe(this) { pair ->
            dismissLoading()
            val resp = pair.first
            if (resp != null) {
                starResp = resp
                // Appended to detailList, which starts empty and is filled only here.
                detailList.addAll(resp.detailList)

                // Progress starts with 0 answered, which also hides "previous".
                updateProgress(false)
                renderCards()
            } else {
                if (pair.second.isNotEmpty()) {
                    showToast(pair.second)
                } else {
                    showToast("请求失败，请重试")
                }
            }
        }

        // Submit result: success moves to the next word or ends the session, failure restores the
        // swiped card.
        viewModel.requestSubmitLiveData.observe(this) { pair ->
            if (pair.first == null) {
                showToast(pair.second.ifEmpty { "提交失败，请重新提交" })
                // The answer was not saved: the swiped card is put back (undo steps the index
                // back, which has not advanced), so that the word can be answered again.
                currentIndex++
                undoLastCard()
                return@observe
            }
            // Last word answered: the card area is hidden, loading is shown and the practice is
            // ended; currentIndex stays on the last word.
            if (currentIndex == detailList.size - 1) {
                updateProgress(true)
                showLoading()
                mDataBinding.mClCard.invisible()
                viewModel.endMeaningPractice(starResp?.recordId ?: "")
            } else {
                currentIndex++
                updateProgress(false)
                playNewWordAudio()
                updateCollectIcon()
                startTime = System.currentTimeMillis()

                if (autoPlay) {
                    // Re-arms auto-play with a flip of the new top card after 2 s.
                    handler.sendEmptyMessageDelayed(0, 2000)
                }
            }
        }

        viewModel.requestEndLiveData.observe(this) { pair ->
            if (pair.first != null) {
                // Runs on the same handler 600 ms later, so stopAutoPlay or onDestroy also removes
                // this navigation.
                handler.postDelayed({
                    dismissLoading()
                    navigateToResult()
                }, 600)
            } else {
                dismissLoading()
                if (pair.second.isNotEmpty()) {
                    showToast(pair.second)
                }
            }
        }

        viewModel.mAddCollectLiveData.observe(this) { pair ->
            if (pair.first != null) {
                // The current word is taken as the one just favorited; favoriteId gets the word id
                // so it reads as non-empty.
                val detailResp = detailList[currentIndex]
                detailResp.word.favoriteId = detailResp.word.wordId
                updateCollectIcon()
            } else {
                if (pair.second.isNotEmpty()) {
                    showToast(pair.second)
                }
            }
        }

        viewModel.mCancelCollectLiveData.observe(this) { pair ->
            if (pair.first != null) {
                // An empty favoriteId marks the word as not favorited for the next toggle.
                detailList[currentIndex].word.favoriteId = ""
                updateCollectIcon()
            } else {
                if (pair.second.isNotEmpty()) {
                    showToast(pair.second)
                }
            }
        }

        viewModel.mWordReviewListLiveData.observe(this) { pair ->
            if (null != pair.first) {
                // Only refreshes the icon from the current word's local favorite flag.
                updateCollectIcon()
            }
        }
    }

    private fun navigateToResult() {
        // The result screen gets the course parameters and the session record id; this activity
        // then finishes, so Back does not return to the card stack.
        EnNavigationUtil.navigateToWrWordCardResultActivity(
            this,
            courseInfo,
            starResp?.recordId ?: ""
        )
        finish()
    }

}
