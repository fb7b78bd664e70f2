/*
 * Reads four ids from the starting intent and asks the view model for the test report by recordId.
 * On the LiveData answer it fills wordList with one StartFollowReadListBean per detail for the
 * adapter. The two public play handlers drive a single MediaPlayerProxy, and playingPosition and
 * playingType record which row and which recording were started. Every player callback goes to
 * onPlaybackChanged, which sets isPlaying and that row's playing flag and redraws the list.
 * Retaking the test starts the test screen and finishes this one.
 */
package com.synolor.xinghuoxue.control.english.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.ft.sdk.FTAutoTrack
import com.synolor.common.basenew.activity.CommonDataBindingActivity
import com.synolor.common.glide.GlideLoader
import com.synolor.common.network.bean.gf.StartFollowReadListBean
import com.synolor.common.network.bean.response.gf.PreviewWordTestResp
import com.synolor.common.player.MediaPlayerProxy
import com.synolor.common.util.XToast
import com.synolor.framework.widget.OnSingleClickListener
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.english.adapter.WrWordReadResultAdapter
import com.synolor.xinghuoxue.control.english.viewModel.PreviewViewModel
import com.synolor.xinghuoxue.control.tab.learn.util.CourseMaterialTaskNavigator
import com.synolor.xinghuoxue.control.tab.learn.wordexercise.FollowKtUtils
import com.synolor.xinghuoxue.databinding.ActivityPreviewWordTestResultBinding

/**
 * 预习单词测试结果: the correct rate of one pre-class word test and every word marked right or
 * wrong, with the standard and the learner's recordings to play back. The test can be taken again,
 * and when the lesson has a next task a card offers to go on to it.
 */
class PreviewWordTestResultActivity : CommonDataBindingActivity<ActivityPreviewWordTestResultBinding>() {

    companion object {
        /**
         * Values of playingType; the fields' -1 means nothing has been played yet.
         */
        private const val STANDARD_PRONOUNCE_PLAY = 0
        private const val MY_PRONOUNCE_PLAY = 1

        @JvmStatic
        fun start(
            context: Context,
            miniClassCourseId: String,
            textbookWordExerciseId: String,
            textbookPreviewId: String,
            recordId: String
        ) {
            // These extra keys are the ones initData reads back.
            context.startActivity(Intent(context, PreviewWordTestResultActivity::class.java).apply {
                putExtra("miniClassCourseId", miniClassCourseId)
                putExtra("textbookWordExerciseId", textbookWordExerciseId)
                putExtra("textbookPreviewId", textbookPreviewId)
                putExtra("recordId", recordId)
            })
        }
    }

    private var miniClassCourseId = ""
    private var textbookWordExerciseId = ""
    private var textbookPreviewId = ""
    private var recordId = ""
    private var domain = ""
    /**
     * Filled in place by showResult and handed to the adapter when it is created; changes reach
     * the screen through notifyDataSetChanged.
     */
    private val wordList = mutableListOf<StartFollowReadListBean>()
    private var adapter: WrWordReadResultAdapter? = null
    /**
     * Created in initializeViews; onDestroy checks isInitialized in case that never ran.
     */
    private lateinit var mediaPlayer: MediaPlayerProxy
    /**
     * Set only by the player's callbacks, not by play, so it stays false between playUrl and
     * onStarted.
     */
    private var isPlaying = false
    /**
     * -1 makes getOrNull in onPlaybackChanged find no row, so no flag is touched before the first
     * play.
     */
    private var playingPosition = -1
    private var playingType = -1

    private val viewModel by lazy { ViewModelProviders.of(this).get(PreviewViewModel::class.java) }

    override fun getDataBindingLayoutId(): Int = R.layout.activity_preview_word_test_result

    override fun getStatisticTag(): String = "PreviewWordTestResultActivity"

    override fun isFullScreen(): Boolean = true

    override fun isContentFillStatusbar(): Boolean = true

    override fun isCutoutEnable(): Boolean = true

    override fun initData(savedInstanceState: Bundle?) {
        // A missing extra becomes an empty string rather than null.
        miniClassCourseId = intent.getStringExtra("miniClassCourseId") ?: ""
        textbookWordExerciseId = intent.getStringExtra("textbookWordExerciseId") ?: ""
        textbookPreviewId = intent.getStringExtra("textbookPreviewId") ?: ""
        recordId = intent.getStringExtra("recordId") ?: ""
    }

    override fun initializeViews() {
        // Prefix joined to each relative audio path in play.
        domain = FollowKtUtils.getDomain()
        mediaPlayer = MediaPlayerProxy.newInstance()
        // Every state change goes to onPlaybackChanged; the two error callbacks also pass a
        // message to toast.
        mediaPlayer.setListener(object : MediaPlayerProxy.IMediaPlayerProxyListener {
            override fun onPrepared() {}
            override fun onStarted() = onPlaybackChanged(true, null)
            override fun onPaused() = onPlaybackChanged(false, null)
            override fun onStopped() = onPlaybackChanged(false, null)
            override fun onCompleted() = onPlaybackChanged(false, null)
            override fun onMediaFormatError() = onPlaybackChanged(false, "音频格式错误")
            override fun onError() = onPlaybackChanged(false, "播放错误")
            override fun onSeekCompleted() {}
        })
        adapter = WrWordReadResultAdapter(this, wordList, WrWordReadResultAdapter.TYPE_PREVIEW_TEST)
        mDataBinding.mRecyclerView.layoutManager = LinearLayoutManager(this)
        mDataBinding.mRecyclerView.itemAnimator = null
        mDataBinding.mRecyclerView.adapter = adapter
        // The pair is (report, message). Loading is hidden either way, and a null report with an
        // empty message shows nothing.
        viewModel.previewWordTestReportLiveData.observe(this) { (data, msg) ->
            hideXhrLoading()
            if (data != null) showResult(data) else if (msg.isNotEmpty()) showToast(msg)
        }
        showXhrLoading()
        viewModel.getPreviewWordTestReportDetail(recordId)
    }

    override fun setViewListeners() {
        mDataBinding.ivBack.setOnClickListener(clickListener)
        mDataBinding.tvStartTestAgain.setOnClickListener(clickListener)
        setupNextTaskCard()
    }

    private val clickListener = object : OnSingleClickListener() {
        override fun onSingleClick(v: View?) {
            FTAutoTrack.trackViewOnClick(javaClass, v)
            when (v) {
                mDataBinding.ivBack -> finish()
                mDataBinding.tvStartTestAgain -> {
                    PreviewWordTestActivity.start(
                        this@PreviewWordTestResultActivity, miniClassCourseId, textbookWordExerciseId, textbookPreviewId
                    )
                    // Finishing keeps this result from staying under the new test.
                    finish()
                }
            }
        }
    }

    /** The card is offered once per preview: closing it remembers the preview, staying only hides it. */
    private fun setupNextTaskCard() {
        // Nothing is shown when the lesson has no next task or an earlier close saved this
        // preview's id; the card is then left as the layout defines it.
        if (!CourseMaterialTaskNavigator.hasNextTask() || CourseMaterialTaskNavigator.isTaskIdHasSaved(textbookPreviewId)) return
        mDataBinding.layoutFinishNext.visibility = View.VISIBLE
        mDataBinding.ivFinishRecourseGif.visibility = View.VISIBLE
        GlideLoader.get(applicationContext).displayImage(
            applicationContext, R.mipmap.gif_finish_online_course_resource,
            mDataBinding.ivFinishRecourseGif, GlideLoader.DEFAULT_OPTIONS_GIF
        )
        mDataBinding.ivCloseTips.setOnClickListener {
            FTAutoTrack.trackViewOnClick(it)
            hideNextTaskCard()
            // Saving the id makes the check at the top of this method skip the card next time.
            CourseMaterialTaskNavigator.saveCurrentTaskIdToSp(textbookPreviewId)
        }
        mDataBinding.textTipsStay.setOnClickListener {
            FTAutoTrack.trackViewOnClick(it)
            hideNextTaskCard()
        }
        mDataBinding.textTipsNext.setOnClickListener {
            FTAutoTrack.trackViewOnClick(it)
            // Navigates without hiding the card or finishing this screen.
            CourseMaterialTaskNavigator.navigateToNext(this)
        }
    }

    private fun hideNextTaskCard() {
        mDataBinding.layoutFinishNext.visibility = View.GONE
        mDataBinding.ivFinishRecourseGif.visibility = View.GONE
    }

    private fun showResult(resp: PreviewWordTestResp) {
        // Integer percent, truncated: 7 correct of 9 gives 700 / 9 = 77. With no words it is 0
        // rather than a division by zero.
        val rate = if (resp.totalNum > 0) resp.correctNum * 100 / resp.totalNum else 0
        mDataBinding.tvCorrectRateValue.text = "$rate%"
        // Cleared first so a second answer replaces the list instead of appending to it.
        wordList.clear()
        resp.detailList.forEach { info ->
            wordList.add(StartFollowReadListBean().apply {
                id = info.detailId
                isWordFollowRead = true
                recordAudioUrl = info.audioUrl
                matchingJson = info.phonetic
                suggestedScore = info.suggestedScore
                pronAccuracy = info.pronAccuracy
                pronFluency = info.pronFluency
                answerStatus = info.answerStatus
                // The word's own id, name, pronunciation and phonetic come from info.word; the
                // learner's recording and scores above come from the detail.
                wordId = info.word.wordId
                name = info.word.name
                originalAudioUrl = info.word.pronunciation
                originalPhonetic = info.word.phonetic
            })
        }
        adapter?.notifyDataSetChanged()
    }

    /** A tap stops what is playing; it starts the standard recording unless that was what played. */
    fun handlePlayStanrdAudio(position: Int) {
        // Traced: if the standard audio is playing, a tap on any row only stops it. If the
        // learner's recording is playing, a tap stops it and starts the standard audio of the
        // tapped row. If nothing is playing, the standard audio starts at once.
        if (isPlaying) {
            mediaPlayer.stop()
            if (playingType == MY_PRONOUNCE_PLAY) play(position, STANDARD_PRONOUNCE_PLAY)
        } else {
            play(position, STANDARD_PRONOUNCE_PLAY)
        }
    }

    /** A tap stops what is playing; it starts the learner's recording unless that was what played. */
    fun handlePlayYourAudio(position: Int) {
        // The same toggle, mirrored: a second tap while the learner's recording plays only stops
        // it.
        if (isPlaying) {
            mediaPlayer.stop()
            if (playingType == STANDARD_PRONOUNCE_PLAY) play(position, MY_PRONOUNCE_PLAY)
        } else {
            play(position, MY_PRONOUNCE_PLAY)
        }
    }

    private fun play(position: Int, type: Int) {
        // A position outside the list is ignored.
        val data = wordList.getOrNull(position) ?: return
        val url = if (type == STANDARD_PRONOUNCE_PLAY) data.originalAudioUrl else data.recordAudioUrl
        // An empty url shows a toast and leaves the previous row and type in place.
        if (url.isNullOrEmpty()) {
            XToast.show(this, "播放地址错误", null)
            return
        }
        // Set before playUrl so the callbacks that follow flag this row and this recording.
        playingPosition = position
        playingType = type
        mediaPlayer.playUrl(domain + url)
    }

    private fun onPlaybackChanged(playing: Boolean, error: String?) {
        // Recorded even after the screen is gone, so the play handlers see the player's real
        // state; only the UI work below is skipped.
        isPlaying = playing
        if (!isAlive) return
        wordList.getOrNull(playingPosition)?.let {
            // Only the flag for the recording last started changes; for example, stopping the
            // standard audio of row 2 clears standardPronounceIsPlaying of row 2 alone.
            if (playingType == STANDARD_PRONOUNCE_PLAY) it.standardPronounceIsPlaying = playing
            else it.myPronounceIsPlaying = playing
        }
        adapter?.notifyDataSetChanged()
        error?.let { XToast.show(this, it, null) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is released only if initializeViews created it.
        if (::mediaPlayer.isInitialized) mediaPlayer.release()
    }
}
