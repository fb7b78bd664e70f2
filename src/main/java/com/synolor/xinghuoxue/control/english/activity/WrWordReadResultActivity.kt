/*
 * Loads a follow-read record's detail through WordReadViewModel, maps each detail entry into a
 * StartFollowReadListBean for WrWordReadResultAdapter, and plays recordings on demand.
 * handlePlayStanrdAudio and handlePlayYourAudio take a list position; they and play set
 * playingPosition and playingType, and the player listener routes every state change into
 * onPlaybackChanged, which flags the matching item and redraws the list. A tap always stops
 * current playback before starting anything, so at most one recording plays at a time. The player
 * is created in initializeViews and released in onDestroy.
 */
package com.synolor.xinghuoxue.control.english.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.synolor.common.basenew.activity.CommonDataBindingActivity
import com.synolor.common.network.bean.gf.CourseInfoParmas
import com.synolor.common.network.bean.gf.StartFollowReadListBean
import com.synolor.common.network.bean.gf.StartWordFollowReadResp
import com.synolor.common.player.MediaPlayerProxy
import com.synolor.common.util.XToast
import com.synolor.framework.widget.OnSingleClickListener
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.english.adapter.WrWordReadResultAdapter
import com.synolor.xinghuoxue.control.english.util.EnNavigationUtil
import com.synolor.xinghuoxue.control.english.viewModel.WordReadViewModel
import com.synolor.xinghuoxue.control.tab.learn.wordexercise.FollowKtUtils
import com.synolor.xinghuoxue.databinding.ActivityWrWordReadResultBinding

/**
 * 单词跟读结果: the score of one follow-read record and every word with its score band, the
 * standard and the learner's phonetics, and both recordings to play back.
 */
class WrWordReadResultActivity : CommonDataBindingActivity<ActivityWrWordReadResultBinding>() {

    companion object {
        /**
         * Values stored in playingType to tell which of an item's two recordings was started last;
         * playingType starts at -1, matching neither.
         */
        private const val STANDARD_PRONOUNCE_PLAY = 0
        private const val MY_PRONOUNCE_PLAY = 1

        fun start(context: Context, courseInfoParmas: CourseInfoParmas?, recordId: String) {
            context.startActivity(Intent(context, WrWordReadResultActivity::class.java).apply {
                putExtra("courseInfoParmas", courseInfoParmas)
                putExtra("recordId", recordId)
            })
        }
    }

    private var courseInfo: CourseInfoParmas? = null
    private var recordId = ""
    /**
     * Prefixed to every stored audio url in play.
     */
    private var domain = ""
    private val wordList = mutableListOf<StartFollowReadListBean>()
    private var adapter: WrWordReadResultAdapter? = null
    private lateinit var mediaPlayer: MediaPlayerProxy
    /**
     * Set only by player callbacks, so between playUrl and onStarted it is still false.
     */
    private var isPlaying = false
    /**
     * Kept after playback stops, so the stop and completion callbacks clear the flag of the item
     * that was playing.
     */
    private var playingPosition = -1
    private var playingType = -1

    private val viewModel by lazy { ViewModelProviders.of(this).get(WordReadViewModel::class.java) }

    override fun getDataBindingLayoutId(): Int = R.layout.activity_wr_word_read_result

    override fun getStatisticTag(): String = "WrWordReadResultActivity"

    override fun isFullScreen(): Boolean = true

    override fun isContentFillStatusbar(): Boolean = true

    override fun isCutoutEnable(): Boolean = true

    override fun initData(savedInstanceState: Bundle?) {
        courseInfo = intent.getSerializableExtra("courseInfoParmas") as CourseInfoParmas?
        recordId = intent.getStringExtra("recordId") ?: ""
    }

    override fun initializeViews() {
        domain = FollowKtUtils.getDomain()
        // The player exists only from here on; onDestroy checks isInitialized before releasing it.
        mediaPlayer = MediaPlayerProxy.newInstance()
        mediaPlayer.setListener(object : MediaPlayerProxy.IMediaPlayerProxyListener {
            override fun onPrepared() {}
            // Pause, stop, completion and both errors clear the playing flag; the errors also
            // toast their message.
            override fun onStarted() = onPlaybackChanged(true, null)
            override fun onPaused() = onPlaybackChanged(false, null)
            override fun onStopped() = onPlaybackChanged(false, null)
            override fun onCompleted() = onPlaybackChanged(false, null)
            override fun onMediaFormatError() = onPlaybackChanged(false, "音频格式错误")
            override fun onError() = onPlaybackChanged(false, "播放错误")
            override fun onSeekCompleted() {}
        })
        adapter = WrWordReadResultAdapter(this, wordList, WrWordReadResultAdapter.TYPE_WORD_READ)
        mDataBinding.mRecyclerView.layoutManager = LinearLayoutManager(this)
        mDataBinding.mRecyclerView.itemAnimator = null
        mDataBinding.mRecyclerView.adapter = adapter
        // The pair is destructured into data and message; with no data and an empty message
        // nothing is shown.
        viewModel.wordReadResultRetailLiveData.observe(this) { (data, msg) ->
            hideXhrLoading()
            if (data != null) showResult(data) else if (msg.isNotEmpty()) showToast(msg)
        }
        showXhrLoading()
        viewModel.getWordReadDetail(recordId)
    }

    override fun setViewListeners() {
        mDataBinding.ivBack.setOnClickListener(clickListener)
        mDataBinding.tvReadAgain.setOnClickListener(clickListener)
    }

    private val clickListener = object : OnSingleClickListener() {
        override fun onSingleClick(v: View?) {
            when (v) {
                mDataBinding.ivBack -> finish()
                mDataBinding.tvReadAgain -> {
                    // Reading again finishes this screen after opening the follow-read screen.
                    EnNavigationUtil.navigateToWrWordReadActivity(this@WrWordReadResultActivity, courseInfo)
                    finish()
                }
            }
        }
    }

    private fun showResult(resp: StartWordFollowReadResp) {
        mDataBinding.tvScore.text = "${resp.exerciseScore}分"
        mDataBinding.tvCorrectNum.text = "读对 ${resp.correctNum}"
        mDataBinding.tvErrorNum.text = "待加强 ${resp.incorrectNum}"
        wordList.clear()
        resp.detailList?.forEach { info ->
            wordList.add(StartFollowReadListBean().apply {
                id = info.detailId
                isWordFollowRead = true
                recordAudioUrl = info.audioUrl
                matchingJson = info.phonetic
                suggestedScore = info.suggestedScore
                pronAccuracy = info.pronAccuracy
                pronFluency = info.pronFluency
                info.word?.let {
                    wordId = it.wordId
                    name = it.name
                    originalAudioUrl = it.pronunciation
                    originalPhonetic = it.phonetic
                }
            })
        }
        // The whole list is redrawn after being replaced.
        adapter?.notifyDataSetChanged()
    }

    /** A tap stops what is playing; it starts the standard recording unless that was what played. */
    fun handlePlayStanrdAudio(position: Int) {
        if (isPlaying) {
            mediaPlayer.stop()
            // The check compares type, not position: while row 2's standard recording plays, a
            // standard tap on row 5 only stops it, but a tap on row 5's own recording would first
            // stop and then start row 5's standard one.
            if (playingType == MY_PRONOUNCE_PLAY) play(position, STANDARD_PRONOUNCE_PLAY)
        } else {
            play(position, STANDARD_PRONOUNCE_PLAY)
        }
    }

    /** A tap stops what is playing; it starts the learner's recording unless that was what played. */
    fun handlePlayYourAudio(position: Int) {
        if (isPlaying) {
            mediaPlayer.stop()
            // If the standard recording of any row was playing, the learner's recording of the
            // tapped row starts after the stop.
            if (playingType == STANDARD_PRONOUNCE_PLAY) play(position, MY_PRONOUNCE_PLAY)
        } else {
            play(position, MY_PRONOUNCE_PLAY)
        }
    }

    private fun play(position: Int, type: Int) {
        val data = wordList.getOrNull(position) ?: return
        val url = if (type == STANDARD_PRONOUNCE_PLAY) data.originalAudioUrl else data.recordAudioUrl
        // A null or empty url toasts and leaves playingPosition and playingType unchanged.
        if (url.isNullOrEmpty()) {
            XToast.show(this, "播放地址错误", null)
            return
        }
        playingPosition = position
        playingType = type
        // The stored url is joined to domain as it stands, with no separator added.
        mediaPlayer.playUrl(domain + url)
    }

    private fun onPlaybackChanged(playing: Boolean, error: String?) {
        isPlaying = playing
        // isAlive from the base activity gates the item flags, redraw and toast; isPlaying is
        // updated even after the screen is gone.
        if (!isAlive) return
        wordList.getOrNull(playingPosition)?.let {
            // Only the flag of the recording last started changes: with playingType
            // MY_PRONOUNCE_PLAY, myPronounceIsPlaying follows the playback state.
            if (playingType == STANDARD_PRONOUNCE_PLAY) it.standardPronounceIsPlaying = playing
            else it.myPronounceIsPlaying = playing
        }
        adapter?.notifyDataSetChanged()
        error?.let { XToast.show(this, it, null) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The guard covers an activity destroyed before initializeViews created the player.
        if (::mediaPlayer.isInitialized) mediaPlayer.release()
    }
}
