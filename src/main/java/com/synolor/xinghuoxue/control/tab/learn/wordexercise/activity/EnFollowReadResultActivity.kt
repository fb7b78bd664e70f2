/*
 * Shows the scored results of one English follow-reading session, either a list of words or a list
 * of text sentences, chosen by the isWordFollowRead extra. initData reads the extras for that
 * mode, and initializeViews builds the screen, requests the matching detail and creates the
 * player. onReadDataLoaded turns either response into StartFollowReadListBean rows in
 * followReadList, which the adapter shares. Row playback goes through handlePlayStanrdAudio and
 * handlePlayYourAudio, which record playingPosition and playingType before playing. The player
 * listener then sets isPlaying and writes it into that row's playing flag.
 */
package com.synolor.xinghuoxue.control.tab.learn.wordexercise.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.synolor.common.basenew.activity.CommonDataBindingActivity
import com.synolor.common.network.bean.gf.StartFollowReadBean
import com.synolor.common.network.bean.gf.StartFollowReadListBean
import com.synolor.common.network.bean.gf.StartTextFollowReadResp
import com.synolor.common.network.bean.gf.StartWordFollowReadResp
import com.synolor.common.network.retrofit.BaseGfSubscriber
import com.synolor.common.network.retrofit.KRetrofitGf
import com.synolor.common.player.MediaPlayerProxy
import com.synolor.common.util.XToast
import com.synolor.framework.widget.OnSingleClickListener
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.tab.learn.wordexercise.FollowKtUtils
import com.synolor.xinghuoxue.control.tab.learn.wordexercise.adapter.EnFollowReadResultAdapter
import com.synolor.xinghuoxue.databinding.ActivityEnFollowReadResultBinding

/**
 * 跟读结果
 * 单词跟读、课文跟读都使用这个界面
 */
class EnFollowReadResultActivity : CommonDataBindingActivity<ActivityEnFollowReadResultBinding>() {

    /* 课文跟读才有 */
    private var studentSentenceReadTopicId: String? = null
    /**
     * Read only in text mode, where it is passed back to EnFollowReadActivity when the text
     * exercise is restarted.
     */
    private var sentenceReadTopicId: String? = null

    /* 跟读结果bean */
    private var followReadBean: StartFollowReadBean? = null

    /* 跟读列表adapter */
    private var adapter: EnFollowReadResultAdapter? = null

    /* 语音播放器 */
    private lateinit var mediaPlayer: MediaPlayerProxy
    /**
     * Set only by the player listener callbacks, not by the play methods, so it stays false
     * between playUrl and onStarted.
     */
    private var isPlaying = false  // 是否在播放中
    /**
     * Prefix joined to each relative audio path before playing, so a row path P is played from
     * domain + P.
     */
    private var domain = "" // 域名
    private var isWordFollowRead = true // 是否是单词跟读
    private var textbookWordExerciseId: String = ""
    private var miniClassCourseId: String = ""
    private var recordId: String = ""
    private var className = ""
    private var title = ""
    private val followReadList: MutableList<StartFollowReadListBean> = mutableListOf()
    /**
     * Stays -1 until playMyAudio or playStandardAudio passes its empty-URL check;
     * updatePlayingState uses it as the index into followReadList.
     */
    private var playingPosition = -1 // 正在播放中的单词位置
    /**
     * Holds STANDARD_PRONOUNCE_PLAY or MY_PRONOUNCE_PLAY; updatePlayingState treats any value
     * other than STANDARD_PRONOUNCE_PLAY as the student's own recording.
     */
    private var playingType = -1    // 正在播放的类型 0:标准音 1:自己的音
    override fun getDataBindingLayoutId(): Int = R.layout.activity_en_follow_read_result
    override fun getStatisticTag(): String {
        return "EnFollowReadResultActivity"
    }

    override fun initData(savedInstanceState: Bundle?) {
        // A missing extra means word mode, so word-mode fields are read unless the caller passes
        // false.
        isWordFollowRead = intent.getBooleanExtra("isWordFollowRead", true)
        miniClassCourseId = intent.getStringExtra("miniClassCourseId") ?: ""
        // Only the current mode's extras are read; the other mode's fields keep their defaults of
        // empty strings or null.
        if (isWordFollowRead) {
            textbookWordExerciseId = intent.getStringExtra("textbookWordExerciseId") ?: ""
            recordId = intent.getStringExtra("recordId") ?: ""
        } else {
            studentSentenceReadTopicId = intent.getStringExtra("studentSentenceReadTopicId")
            sentenceReadTopicId = intent.getStringExtra("sentenceReadTopicId")
            className = intent.getStringExtra("className") ?: ""
            title = intent.getStringExtra("title") ?: ""
        }
    }


    override fun initializeViews() {
        showLoadingView()
        if (isWordFollowRead) {
            mDataBinding.mWordGroup.visibility = View.VISIBLE
            mDataBinding.mTextGroup.visibility = View.GONE
        } else {
            mDataBinding.mWordGroup.visibility = View.GONE
            mDataBinding.mTextGroup.visibility = View.VISIBLE
            mDataBinding.tvClassName.text = className
            // Titles longer than 15 characters are cut. A 20-character title shows its first 15
            // characters plus "...", and a 15-character title is shown whole.
            title?.let {
                if (it.length > 15) {
                    val string = it.subSequence(0, 15).toString() + "..."
                    mDataBinding.tvTitle.text = string
                } else {
                    mDataBinding.tvTitle.text = title
                }
            }
        }
        // The adapter gets the same followReadList instance, so onReadDataLoaded only needs addAll
        // followed by notifyDataSetChanged to show new rows.
        adapter = EnFollowReadResultAdapter(this, followReadList,isWordFollowRead)
        findViewById<RecyclerView>(R.id.mRecyclerView).adapter = adapter
        domain = FollowKtUtils.getDomain()
        requestData()
        // mediaPlayer is lateinit, and onPause, onStop and onDestroy all use it; it is assigned
        // here and then given the listener that drives the playing flags.
        mediaPlayer = MediaPlayerProxy.newInstance()
        mediaPlayer.setListener(playerListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        mediaPlayer.release()
    }

    override fun onPause() {
        super.onPause()
        // Stops playback whenever the screen leaves the foreground; onStop repeats the stop.
        mediaPlayer.stop()
    }

    override fun onStop() {
        super.onStop()
        mediaPlayer.stop()
    }

    override fun setViewListeners() {
        mDataBinding.mTitleView.getLeftImageView().setOnClickListener {
            finish()
        }
        //重新做课文跟读
        mDataBinding.stvResetStudyText.setOnClickListener {
            // Restarts the text exercise using sentenceReadTopicId, not the student-specific id,
            // then finishes this result screen so it is not left in the back stack.
            EnFollowReadActivity.start(
                this@EnFollowReadResultActivity,
                false,
                sentenceReadTopicId!!,
                className,
                title,
                miniClassCourseId,
                true
            )
            finish()
        }
        // 重新学习
        mDataBinding.stvResetStudy.setOnClickListener {
            // Restarts the word exercise with this screen's ids and mode, then closes the results.
            EnFollowReadActivity.start(
                this@EnFollowReadResultActivity,
                textbookWordExerciseId,
                miniClassCourseId,
                isWordFollowRead,
                true
            )
            finish()
        }
    }

    /**
     * 播放自己录音
     */
    private fun playMyAudio(position: Int) {
        // An empty or null recording URL only shows a toast and leaves playingPosition and
        // playingType unchanged.
        val item = followReadList[position]
        if (item.recordAudioUrl.isNullOrEmpty()) {
            XToast.show(this, "播放地址错误", null)
            return
        }
        // Position and type are set before playUrl so that the listener's onStarted marks the
        // correct row and button.
        playingPosition = position
        playingType = MY_PRONOUNCE_PLAY
        mediaPlayer.playUrl(domain + item.recordAudioUrl)
    }

    /**
     * 播放标准发音
     */
    private fun playStandardAudio(position: Int) {
        val item = followReadList[position]
        if (item.originalAudioUrl.isNullOrEmpty()) {
            XToast.show(this, "播放地址错误", null)
            return
        }
        // Same order as playMyAudio: state is recorded first and the player started last, so
        // callbacks always find the new row.
        playingType = STANDARD_PRONOUNCE_PLAY
        playingPosition = position
        mediaPlayer.playUrl(domain + item.originalAudioUrl)
    }

    private fun onReadDataLoaded(
        wordData: StartWordFollowReadResp?,
        textData: StartTextFollowReadResp?
    ) {
        // A null response or an empty detail list shows the empty view, so a successful call with
        // no items is handled the same as no data.
        if (isWordFollowRead) {
            if (wordData == null || wordData.detailList.isNullOrEmpty()) {
                showEmptyView()
                return
            }
            showContentView()
            val newBean = StartFollowReadBean()
            newBean.completionStatus = wordData.completionStatus
            newBean.recordId = wordData.recordId
            newBean.textbookWordExerciseId = wordData.textbookWordExerciseId
            val newList = mutableListOf<StartFollowReadListBean>()
            // Each word detail becomes one row. The student's recording goes to recordAudioUrl and
            // the word's pronunciation goes to originalAudioUrl. Both playing flags start false.
            for (item in wordData.detailList) {
                val newItem = StartFollowReadListBean()
                newItem.id = item.detailId
                newItem.isWordFollowRead = true
                newItem.recordAudioUrl = item.audioUrl             // 自己的发音
                newItem.matchingJson = item.phonetic
                newItem.suggestedScore = item.suggestedScore
                newItem.pronAccuracy = item.pronAccuracy
                newItem.pronFluency = item.pronFluency
                newItem.standardPronounceIsPlaying = false
                newItem.myPronounceIsPlaying = false
                // If word is null, the row has no name and no standard audio, and tapping its
                // standard button only shows the bad-URL toast.
                item.word?.let {
                    newItem.wordId = it.wordId
                    newItem.name = it.name
                    newItem.originalAudioUrl = it.pronunciation     // 标准发音
                    newItem.originalPhonetic = it.phonetic        //音标
                }
                newList.add(newItem)
            }

            followReadBean = newBean
            // Rows are appended without clearing. The refresh button that calls requestData again
            // is set only in showFailedView, when no rows were loaded. With 12 details the count
            // reads 本次学习单词12个.
            followReadList.addAll(newList)
            mDataBinding.tvStudyCount.text = "本次学习单词" + followReadList.size + "个"
            adapter?.notifyDataSetChanged()
        } else {
            if (textData == null || textData.recordList.isNullOrEmpty()) {
                showEmptyView()
                return
            }
            showContentView()
            val newBean = StartFollowReadBean()
            newBean.completionStatus = textData.completionStatus
            newBean.studentSentenceReadTopicId = textData.studentSentenceReadTopicId
            newBean.sentenceReadTopicId = textData.sentenceReadTopicId
            val newList = mutableListOf<StartFollowReadListBean>()
            // Text rows map each sentence record: the sentence audio is the standard sound,
            // content becomes the row name, and translation is kept for display.
            for (item in textData.recordList) {
                val newItem = StartFollowReadListBean()
                newItem.id = item.recordId
                newItem.isWordFollowRead = false
                newItem.originalAudioUrl = item.sentenceAudioUrl
                newItem.name = item.content
                newItem.recordAudioUrl = item.audioUrl
                newItem.matchingJson = item.matchingJson
                newItem.sentenceReadId = item.sentenceReadId
                newItem.suggestedScore = item.suggestedScore
                newItem.pronAccuracy = item.pronAccuracy
                newItem.pronFluency = item.pronFluency
                newItem.translation = item.translation
                newList.add(newItem)
            }
            followReadBean = newBean
            followReadList.addAll(newList)
            // Counts sentences instead of words, e.g. 5 records give 本次学习句子5个.
            mDataBinding.tvStudyCount.text = "本次学习句子" + followReadList.size + "个"
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * 正在播放中播放标准发音
     */
    fun handlePlayStanrdAudio(position: Int) {
        // Acts as a toggle. If the standard sound is already playing on any row, it only stops,
        // even when a different row was tapped. If the student's own recording is playing, it
        // stops that and starts the standard sound at position.
        if (isPlaying) {
            mediaPlayer.stop()
            if (playingType == MY_PRONOUNCE_PLAY) {
                playStandardAudio(position)
            }
        } else {
            playStandardAudio(position)
        }
    }

    /**
     * 正在播放中播放自己的录音
     */
    fun handlePlayYourAudio(position: Int) {
        // Mirror of handlePlayStanrdAudio: a second tap while a recording plays stops it, and a
        // tap while a standard sound plays switches to the recording at position.
        if (isPlaying) {
            mediaPlayer.stop()
            if (playingType == STANDARD_PRONOUNCE_PLAY) {
                playMyAudio(position)
            }
        } else {
            playMyAudio(position)
        }
    }

    /**
     * 更新正在播放的状态
     */
    private fun updatePlayingState() {
        // Writes the current isPlaying into one flag of the playing row, so a start sets it true
        // and a stop, pause, completion or error sets it false. Then the whole list is redrawn.
        val playingItem = followReadList[playingPosition]
        if (playingType == STANDARD_PRONOUNCE_PLAY) {
            playingItem.standardPronounceIsPlaying = isPlaying
        } else {
            playingItem.myPronounceIsPlaying = isPlaying
        }
        adapter?.notifyDataSetChanged()
    }

    /**
     * 请求数据
     */
    private fun requestData() {
        // Chooses the endpoint by mode. Both responses end in onReadDataLoaded or showFailedView.
        if (isWordFollowRead) {
            requestWordFollowRead()
        } else {
            requestTextFollowRead()
        }
    }

    /**
     * 请求单词跟读详情
     */
    private fun requestWordFollowRead() {
        // Loads the word detail by recordId. A success with a null body still reaches
        // onReadDataLoaded, which shows the empty view.
        KRetrofitGf.subscriberGf(
            KRetrofitGf.getInstance().getGfXiaoHttpsService().getWordExerciseApi()
                .getWordFollowReadDetailAPI(recordId),
            object : BaseGfSubscriber<StartWordFollowReadResp?>() {
                override fun onNewSuccess(t: StartWordFollowReadResp?) {
                    onReadDataLoaded(t, null)
                }

                override fun onNewFailed(
                    errCode: Int,
                    msg: String,
                    t: StartWordFollowReadResp?,
                    hasShowToast: Boolean
                ) {
                    showFailedView(msg)
                }
            })
    }

    /**
     * 请求课文跟读详情
     */
    private fun requestTextFollowRead() {
        // Loads the text detail by studentSentenceReadTopicId, which the text start overload
        // always puts into the intent.
        KRetrofitGf.subscriberGf(
            KRetrofitGf.getInstance().getGfXiaoHttpsService().getWordExerciseApi()
                .getTextFollowReadDetailAPI(studentSentenceReadTopicId!!),
            object : BaseGfSubscriber<StartTextFollowReadResp?>() {
                override fun onNewSuccess(t: StartTextFollowReadResp?) {
                    onReadDataLoaded(null, t)
                }

                override fun onNewFailed(
                    errCode: Int,
                    msg: String,
                    t: StartTextFollowReadResp?,
                    hasShowToast: Boolean
                ) {
                    showFailedView(msg)
                }
            })
    }

    /**
     * Hides the content and loading views and shows the error message with a refresh button. The
     * button's listener is set again on each failure and, when clicked, shows loading and repeats
     * requestData.
     */
    private fun showFailedView(errMsg: String) {
        mDataBinding.mLlContent.visibility = View.GONE
        mDataBinding.mCommonTipsView.visibility = View.VISIBLE
        mDataBinding.mGifTipsView.visibility = View.GONE
        mDataBinding.mGifTipsView.hide()
        mDataBinding.mCommonTipsView.setData(
            R.drawable.tips_not_net,
            errMsg,
            "刷 新"
        )
        mDataBinding.mCommonTipsView.getButtonTextView()
            .setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(v: View) {
                    showLoadingView()
                    requestData()
                }
            })
    }

    /**
     * 显示无数据的View
     */
    private fun showEmptyView() {
        // Unlike the failed view, this passes no button text, so the user gets no retry option
        // from here.
        mDataBinding.mLlContent.visibility = View.GONE
        mDataBinding.mCommonTipsView.visibility = View.VISIBLE
        mDataBinding.mGifTipsView.hide()
        mDataBinding.mCommonTipsView.setData(
            R.drawable.tips_not_search,
            if (isWordFollowRead) "暂无单词跟读记录" else "暂无课文跟读记录",
            null
        )

    }

    /**
     * 显示成功获取数据的View
     */
    private fun showContentView() {
        // Shows the result list and hides both tip views. It is called before rows are added, so
        // the list is shown first and then filled.
        mDataBinding.mLlContent.visibility = View.VISIBLE
        mDataBinding.mCommonTipsView.visibility = View.GONE
        mDataBinding.mGifTipsView.hide()
    }

    /**
     * 显示正在加载中的View
     */
    private fun showLoadingView() {
        // The loading animation covers the screen until one of the other show methods replaces it.
        mDataBinding.mLlContent.visibility = View.GONE
        mDataBinding.mCommonTipsView.visibility = View.GONE
        mDataBinding.mGifTipsView.showLoading(R.drawable.tips_timu_gif, null)

    }

    companion object {
        /**
         * Values stored in playingType; they decide which of a row's two playing flags
         * updatePlayingState changes.
         */
        const val STANDARD_PRONOUNCE_PLAY = 0   // 播放标准发音
        const val MY_PRONOUNCE_PLAY = 1         // 播放自己的发音

        /**
         * 单词跟读结果
         * @param recordId 跟读id
         */
        @JvmStatic
        fun start(
            context: Context,
            textbookWordExerciseId: String,
            recordId: String,
            miniClassCourseId: String,
            isWordFollowRead: Boolean
        ) {
            // Word-mode launch: sets only the word extras, so initData reads recordId and
            // textbookWordExerciseId, and className and title stay empty.
            val intent = Intent(context, EnFollowReadResultActivity::class.java)
            intent.putExtra("textbookWordExerciseId", textbookWordExerciseId)
            intent.putExtra("recordId", recordId)
            intent.putExtra("miniClassCourseId", miniClassCourseId)
            intent.putExtra("isWordFollowRead", isWordFollowRead)
            context.startActivity(intent)
        }

        /**
         * 课文跟读结果
         */
        @JvmStatic
        fun start(
            context: Context,
            studentSentenceReadTopicId: String,
            sentenceReadTopicId: String,
            className: String,
            title: String,
            miniClassCourseId: String,
            isWordFollowRead: Boolean
        ) {
            // Text-mode launch: sets the sentence topic ids, class name and title. Callers pass
            // false for isWordFollowRead so initData reads these extras.
            val intent = Intent(context, EnFollowReadResultActivity::class.java)
            intent.putExtra("studentSentenceReadTopicId", studentSentenceReadTopicId)
            intent.putExtra("sentenceReadTopicId", sentenceReadTopicId)
            intent.putExtra("className", className)
            intent.putExtra("title", title)
            intent.putExtra("miniClassCourseId", miniClassCourseId)
            intent.putExtra("isWordFollowRead", isWordFollowRead)
            context.startActivity(intent)
        }
    }


    // 播放器监听事件
    private val playerListener: MediaPlayerProxy.IMediaPlayerProxyListener =
        object : MediaPlayerProxy.IMediaPlayerProxyListener {
            // Preparing and seeking need no UI change, so these callbacks are empty.
            override fun onPrepared() {
            }

            // Each state callback updates isPlaying first. The row and adapter are updated only
            // while isAlive is true, so callbacks that arrive after the screen is gone change only
            // the field.
            override fun onStarted() {
                isPlaying = true
                if (isAlive) {
                    updatePlayingState()
                }
            }

            override fun onPaused() {
                isPlaying = false
                if (isAlive) {
                    updatePlayingState()
                }
            }

            override fun onStopped() {
                isPlaying = false
                if (isAlive) {
                    updatePlayingState()
                }
            }

            override fun onCompleted() {
                isPlaying = false
                if (isAlive) {
                    updatePlayingState()
                }
            }

            // Format and general errors also clear the row's flag, then show their own toast so
            // the user knows the tap failed.
            override fun onMediaFormatError() {
                isPlaying = false
                if (isAlive) {
                    updatePlayingState()
                    XToast.show(this@EnFollowReadResultActivity, "音频格式错误", null)
                }
            }

            override fun onError() {
                isPlaying = false
                if (isAlive) {
                    updatePlayingState()
                    XToast.show(this@EnFollowReadResultActivity, "播放错误", null)
                }
            }

            override fun onSeekCompleted() {
            }
        }

}
