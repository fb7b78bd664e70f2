/*
 * Shows the report after a preview word game: each word's scores and recordings, the highest combo
 * count and the class ranking. Launch arguments arrive as intent extras in initData, then
 * initializeViews sets up the audio player and point dialog and calls loadData. loadData fires the
 * report-detail, completion and ranking requests and observes their LiveData results. Without a
 * record id, the most recent completed record is fetched first, and its id drives the detail
 * request. Per-row playback is toggled by the two public handlers, and player callbacks write
 * playing flags back into wordList, which the word adapter renders.
 */
package com.synolor.xinghuoxue.control.english.activity

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ft.sdk.FTAutoTrack
import com.synolor.common.basenew.activity.CommonDataBindingActivity
import com.synolor.common.event.RxEvents
import com.synolor.common.glide.GlideLoader
import com.synolor.common.network.bean.gf.EnPointErrCodeType
import com.synolor.common.network.bean.gf.StartFollowReadBean
import com.synolor.common.network.bean.gf.StartFollowReadListBean
import com.synolor.common.network.bean.gf.StartWordFollowReadResp
import com.synolor.common.network.bean.response.gf.PreviewGameCompletionResp
import com.synolor.common.network.bean.response.gf.PreviewGameRankResp
import com.synolor.common.network.bean.response.gf.SatrtWordReviewReq
import com.synolor.common.network.bean.response.gf.WordReviewRecentRecordResp
import com.synolor.common.player.MediaPlayerProxy
import com.synolor.common.util.XToast
import com.synolor.common.widget.LoadingXhrDialog
import com.synolor.framework.util.DisplayUtil
import com.synolor.framework.util.ViewUtil
import com.synolor.framework.widget.OnSingleClickListener
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.english.adapter.PreviewRankingListAdapter
import com.synolor.xinghuoxue.control.english.adapter.WrWordReadResultAdapter
import com.synolor.xinghuoxue.control.english.dialog.EnPointDialog
import com.synolor.xinghuoxue.control.english.dialog.PreviewReportSharePosterDialog
import com.synolor.xinghuoxue.control.english.util.EnNavigationUtil
import com.synolor.xinghuoxue.control.english.viewModel.PreviewViewModel
import com.synolor.xinghuoxue.control.tab.learn.util.CourseMaterialTaskNavigator
import com.synolor.xinghuoxue.control.tab.learn.wordexercise.FollowKtUtils
import com.synolor.xinghuoxue.databinding.ActivityPreviewGameReportBinding

/**
 * 预习闯关报告页面
 */
class PreviewGameReportActivity :
    CommonDataBindingActivity<ActivityPreviewGameReportBinding>() {

    /**
     * Created in initializeViews; onDestroy checks isInitialized before releasing it, so it is
     * safe if the views were never set up.
     */
    private lateinit var mMediaPlayer: MediaPlayerProxy
    private var textbookWordExerciseId: String = "" // 自学趣练ID
    private var miniClassId: String = ""//开班ID
    private var recordId: String = ""//自学趣练记录ID
    private var textbookPreviewId: String = ""
    private var eventType: String = ""//活动来源
    /**
     * Point result passed in by the caller; when present it decides in initializeViews whether
     * EnPointDialog is shown.
     */
    private var sentencePointEvent: RxEvents.SentencePointEvent? = null //点数获取监听
    /**
     * Filled from the completion response and passed to the share poster; stays 0 if that request
     * fails.
     */
    private var maxComboNum: Int = 0
    private var className: String = ""
    private var courseNum: String = ""


    private var miniClassCourseId: String = ""// 小班课ID
    /**
     * Prefix joined to the relative audio paths stored in wordList before each playUrl call.
     */
    private var domain = ""
    private var rankingAdapter: PreviewRankingListAdapter? = null
    private var wordResultAdapter: WrWordReadResultAdapter? = null

    //排行榜
    private val rankList: MutableList<PreviewGameRankResp> = mutableListOf()

    //本次学习的单词数据
    private var followReadData: StartFollowReadBean? = null

    /**
     * The same list instance is handed to WrWordReadResultAdapter, so it must be changed in place
     * and followed by a notify call rather than reassigned.
     */
    private var wordList: MutableList<StartFollowReadListBean> = mutableListOf()

    /**
     * ViewModelProviders keys its store by class, so this and secondaryViewModel return one shared
     * PreviewViewModel instance.
     */
    private val mainViewModel: PreviewViewModel by lazy {
        ViewModelProviders.of(this).get(PreviewViewModel::class.java)
    }

    /**
     * Same instance as mainViewModel; the recent-record request goes through mainViewModel but is
     * observed here, which works only because both are the same object.
     */
    private val secondaryViewModel: PreviewViewModel by lazy {
        ViewModelProviders.of(this).get(PreviewViewModel::class.java)
    }

    private var loadingDialog: LoadingXhrDialog? = null
    private var isPlaying: Boolean = false
    /**
     * Row of wordList whose audio was last started; refreshPlaybackState writes the playing flag
     * into this row.
     */
    private var playingPosition: Int = -1
    /**
     * Stays -1 until the first successful play call sets STANDARD_PRONOUNCE_PLAY or
     * MY_PRONOUNCE_PLAY.
     */
    private var playingType: Int = -1 //  0 标准，1我的


    companion object {

        const val STANDARD_PRONOUNCE_PLAY: Int = 0
        const val MY_PRONOUNCE_PLAY: Int = 1
        /**
         * Packs every argument into intent extras under the keys initData reads back; miniClassId
         * defaults to an empty string when callers omit it.
         */
        @JvmStatic
        fun start(
            context: Context,
            miniClassCourseId: String,
            textbookWordExerciseId: String,
            textbookPreviewId: String,
            recordId: String,
            eventType: String,
            miniClassName: String,
            courseNum: String,
            sentencePointEvent: RxEvents.SentencePointEvent?,
            miniClassId: String = ""
        ) {
            val starter = Intent(context, PreviewGameReportActivity::class.java)
            starter.putExtra("miniClassCourseId", miniClassCourseId)
            starter.putExtra("textbookWordExerciseId", textbookWordExerciseId)
            starter.putExtra("miniClassId", miniClassId)
            starter.putExtra("recordId", recordId)
            starter.putExtra("textbookPreviewId", textbookPreviewId)
            starter.putExtra("eventType", eventType)
            starter.putExtra("className", miniClassName)
            // The point event travels as a Serializable extra and is cast back in initData.
            starter.putExtra("sentencePointEvent",sentencePointEvent)
            starter.putExtra("courseNum",courseNum)
            context.startActivity(starter)
        }
    }

    override fun getDataBindingLayoutId(): Int {
        return R.layout.activity_preview_game_report
    }

    override fun getStatisticTag(): String {
        return "PreviewGameReportActivity"
    }

    /**
     * Each missing string extra becomes an empty string, so later code checks isEmpty rather than
     * null; recordId empty is what sends loadData down the recent-record path.
     */
    override fun initData(savedInstanceState: Bundle?) {
        textbookWordExerciseId = intent.getStringExtra("textbookWordExerciseId") ?: ""
        miniClassId = intent.getStringExtra("miniClassId") ?: ""
        miniClassCourseId = intent.getStringExtra("miniClassCourseId") ?: ""
        recordId = intent.getStringExtra("recordId") ?: ""
        textbookPreviewId = intent.getStringExtra("textbookPreviewId") ?: ""
        eventType = intent.getStringExtra("eventType") ?: ""
        className = intent.getStringExtra("className") ?: ""
        courseNum = intent.getStringExtra("courseNum") ?: ""
        sentencePointEvent = intent.getSerializableExtra("sentencePointEvent") as RxEvents.SentencePointEvent?
    }

    override fun initializeViews() {
        // rankList is shared with this adapter, so the rank observer only has to append and
        // notify.
        rankingAdapter = PreviewRankingListAdapter(this, rankList,true)
        mDataBinding.mRvRankingList.adapter = rankingAdapter

        domain = FollowKtUtils.getDomain()
        mMediaPlayer = MediaPlayerProxy.newInstance()
        // Every state callback except onPrepared and onSeekCompleted updates isPlaying first and
        // then refreshes the row, skipping the UI when the activity is no longer alive.
        mMediaPlayer.setListener(object : MediaPlayerProxy.IMediaPlayerProxyListener {
            override fun onStopped() {
                isPlaying = false
                if (isAlive) {
                    refreshPlaybackState()
                }
            }

            override fun onPaused() {
                isPlaying = false
                if (isAlive) {
                    refreshPlaybackState()
                }
            }

            override fun onPrepared() {
            }

            override fun onStarted() {
                isPlaying = true
                if (isAlive) {
                    refreshPlaybackState()
                }
            }

            override fun onCompleted() {
                isPlaying = false
                if (isAlive) {
                    refreshPlaybackState()
                }
            }

            override fun onMediaFormatError() {
                isPlaying = false
                if (isAlive) {
                    refreshPlaybackState()
                    XToast.show(this@PreviewGameReportActivity, "音频格式错误", null)
                }
            }

            override fun onError() {
                isPlaying = false
                if (isAlive) {
                    refreshPlaybackState()
                    XToast.show(this@PreviewGameReportActivity, "播放错误", null)
                }
            }

            override fun onSeekCompleted() {
            }
        })
        // The dialog is built for any event but shown only in two cases: points were awarded with
        // a success code, or the daily total limit was hit.
        sentencePointEvent?.let {
            val dialog = EnPointDialog.newInstance(it)
            // Example: isPointStatus true, point 5 and the success code show the dialog; point 0
            // with the success code shows nothing.
            if(it.isPointStatus && it.point > 0 && it.errCode == EnPointErrCodeType.SUCCESS.code){
                dialog.show(supportFragmentManager, "")
            }else if(it.errCode == EnPointErrCodeType.DAY_TOTAL_LIMIT_ERR.code){
                dialog.show(supportFragmentManager, "")
            }
        }
        // 加载数据
        loadData()

        // Reached only when recordId was empty. The most recent completed record (completionStatus
        // "1") supplies the recordId used to fetch the report detail. If no record comes back, no
        // detail is requested and the loading dialog is dismissed.
        secondaryViewModel.recentPreviewGameInfoLiveData.observe(this) { (data, err) ->
            val dataBean = data as? WordReviewRecentRecordResp
            // A found record drives the detail request, whose observer later dismisses the loading
            // dialog.
            if (dataBean != null) {
                mainViewModel.getPreviewGameReportDetail(dataBean.recordId)
            } else {
                // Without a record no detail request is made, so the dialog must be dismissed here
                // or it would stay on screen.
                dismissLoadingDialog()
                (err as? String)?.let { if (it.isNotEmpty()) showToast(it) }
            }
        }
    }

    override fun onDestroy() {
        // Stops and releases the player before the activity goes away so audio does not keep
        // playing.
        if (::mMediaPlayer.isInitialized) {
            mMediaPlayer.stop()
            mMediaPlayer.release()
        }
        super.onDestroy()
    }


    override fun isFullScreen(): Boolean {
        return true
    }

    override fun isContentFillStatusbar(): Boolean {
        return true
    }

    override fun isCutoutEnable(): Boolean {
        return true
    }

    override fun setViewListeners() {
        mDataBinding.ivBack.setOnClickListener(mOnSingleClickListener)
        mDataBinding.mBtnStartAgain.setOnClickListener(mOnSingleClickListener)
        mDataBinding.mBtnShare.setOnClickListener(mOnSingleClickListener)

        // The next-task card is wired here together with the click listeners because it needs
        // textbookPreviewId from initData.
        setupNextTaskCard()
    }

    private fun setupNextTaskCard() {
        // The card is skipped when there is no next task, or when this preview id was saved
        // earlier by closing the card.
        if (!CourseMaterialTaskNavigator.hasNextTask() || CourseMaterialTaskNavigator.isTaskIdHasSaved(textbookPreviewId)) return

        mDataBinding.layoutFinishNext.visibility = View.VISIBLE
        mDataBinding.ivFinishRecourseGif.visibility = View.VISIBLE

        GlideLoader.get(applicationContext).displayImage(
            applicationContext,
            R.mipmap.gif_finish_online_course_resource,
            mDataBinding.ivFinishRecourseGif,
            GlideLoader.DEFAULT_OPTIONS_GIF
        )

        mDataBinding.ivCloseTips.setOnClickListener { view ->
            FTAutoTrack.trackViewOnClick(view)
            mDataBinding.layoutFinishNext.visibility = View.GONE
            mDataBinding.ivFinishRecourseGif.visibility = View.GONE
            // Closing saves the id, so the card stays hidden on later visits; "stay" below only
            // hides it for now.
            CourseMaterialTaskNavigator.saveCurrentTaskIdToSp(textbookPreviewId)
        }
        mDataBinding.textTipsStay.setOnClickListener { view ->
            FTAutoTrack.trackViewOnClick(view)
            mDataBinding.layoutFinishNext.visibility = View.GONE
            mDataBinding.ivFinishRecourseGif.visibility = View.GONE
        }
        mDataBinding.textTipsNext.setOnClickListener { view ->
            FTAutoTrack.trackViewOnClick(view)
            // Moves on to the next course task without finishing this screen.
            CourseMaterialTaskNavigator.navigateToNext(this)
        }
    }

    private val mOnSingleClickListener = object : OnSingleClickListener() {
        override fun onSingleClick(v: View?) {
            FTAutoTrack.trackViewOnClick(javaClass, v)
            when (v?.id) {
                R.id.iv_back -> finish()
                R.id.mBtnStartAgain -> navigateToPreviewGame()
                R.id.mBtnShare -> {
                    // The row flagged as the current student supplies rank and name; without one
                    // the poster gets rank 0 and an empty name.
                    val currentStudent = rankList.find { it.isCurrentStudent == true }
                    // Word count comes from wordList and combo from maxComboNum, so both reflect
                    // whatever responses had arrived when tapped.
                    PreviewReportSharePosterDialog(this@PreviewGameReportActivity,className,courseNum,currentStudent?.rankNum ?: 0,currentStudent?.studentName ?: "",wordList.size,maxComboNum,eventType).show(supportFragmentManager, "PreviewReportSharePosterDialog")
                }
            }
        }
    }

    /**
     * Opens the game again with the same ids and finishes this report, so the old report is not
     * left in the back stack.
     */
    private fun navigateToPreviewGame() {
        EnNavigationUtil.navigateToPreviewGameActivity(
            this,
            eventType,
            miniClassCourseId,
            textbookWordExerciseId,
            textbookPreviewId,
            className,
            courseNum
        )
        finish()
    }

    /**
     * 加载数据
     */
    private fun loadData() {
        // Only the report-detail path dismisses this dialog; the completion and ranking results do
        // not touch it.
        showLoadingXhrDialog()
        if (recordId.isEmpty()) {
            // 没有recordId，先获取最近游戏信息
            requestRecentGameInfo()
        } else {
            // Completion and ranking below are requested in parallel with this, and their results
            // can arrive in any order.
            mainViewModel.getPreviewGameReportDetail(recordId)
        }
        // 请求预习闯关完成情况
        mainViewModel.getPreviewGameCompletion(textbookPreviewId)
        // 获取预习游戏排行榜
        mainViewModel.getPreviewGameRank(miniClassCourseId)

        // Pads lay words out in three columns, phones in one.
        var spanCount = if(DisplayUtil.isPad(this)) 3 else 1
        mDataBinding.mRvWordList.layoutManager =
            GridLayoutManager(this, spanCount)
        // One 10dp gap, converted to pixels, is used both between columns and below every row.
        var itemSpace = ViewUtil.dp2px(this, 10f)
        mDataBinding.mRvWordList.addItemDecoration(object : RecyclerView.ItemDecoration() {

            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Example on a pad: adapter position 4 gives column 1, so it gets a left gap;
                // positions 0, 3, 6 start a row and get none.
                var mPosition = parent.getChildAdapterPosition(view)
                val column = mPosition % spanCount
                if(DisplayUtil.isPad(this@PreviewGameReportActivity)){
                    if (column != 0) {
                        outRect.left = itemSpace
                    }
                }
                outRect.bottom = itemSpace
            }
        })

        wordResultAdapter = WrWordReadResultAdapter(this, wordList,WrWordReadResultAdapter.TYPE_PREVIEW_GAME)
        // Item animations are turned off; the list is refreshed with notifyDataSetChanged on every
        // playback state change.
        mDataBinding.mRvWordList.itemAnimator = null
        mDataBinding.mRvWordList.adapter = wordResultAdapter

        // LiveData replays its latest value once the observer is active, so a response that
        // arrives before this call is still delivered.
        mainViewModel.previewGameReportLiveData.observe(this) { (data, errMsg) ->
            dismissLoadingDialog()
            val cuurentStartWordFollowReadResp = data as? StartWordFollowReadResp
            if (cuurentStartWordFollowReadResp != null) {
                showFollowReadData(cuurentStartWordFollowReadResp)
            } else {
                // On failure the error text is shown only when it is non-empty.
                if ((errMsg as CharSequence).isNotEmpty()) {
                    showToast(errMsg)
                }
            }
        }

        mainViewModel.previewGameCompletionLiveData.observe(this) { (data, errMsg) ->
            val completionResp = data as? PreviewGameCompletionResp
            if (completionResp != null) {
                // The combo count shows on screen and is kept for the share poster.
                mDataBinding.mTvComboAttacksCount.text = completionResp.maxComboNum.toString()
                maxComboNum = completionResp.maxComboNum
            } 
        }

        mainViewModel.previewGameRankLiveData.observe(this) { (data, errMsg) ->
            val rankListResp = data as? List<PreviewGameRankResp>
            if (rankListResp != null) {
                // A failed request, an empty list or a missing adapter all end in the same
                // empty-ranking view.
                if (rankListResp.isEmpty()) {
                    showEmptyRanking("暂无排名哦~")
                } else {
                    // Entries are appended to rankList, never replacing what is already there.
                    rankList.addAll(rankListResp)
                    rankingAdapter?.notifyDataSetChanged() ?: showEmptyRanking("暂无排名哦~")
                }
            } else {
                showEmptyRanking("暂无排名哦~")
            }
        }
    }

    /**
     * 请求默认最近一次记录详情
     */
    private fun requestRecentGameInfo() {
        // Asks for the latest record with completionStatus "1" for this course, exercise and
        // source; its result is handled by the observer set up in initializeViews.
        val req = SatrtWordReviewReq()
        req.miniClassCourseId = miniClassCourseId
        req.textbookWordExerciseId = textbookWordExerciseId
        req.completionStatus = "1"
        req.source = eventType
        mainViewModel.getRecentPreviewGameInfo(req)
    }

    /**
     * 隐藏进度条
     */
    private fun dismissLoadingDialog() {
        if (loadingDialog?.isShowing == true) {
            loadingDialog?.dismiss()
        }
    }

    /**
     * Turns the report's detail list into rows for the word adapter; a null report or empty list
     * returns early, leaving the list and word count unchanged.
     */
    private fun showFollowReadData(wordData: StartWordFollowReadResp?) {
        if (wordData == null) {
            return
        }
        if (wordData.detailList == null || wordData.detailList.isEmpty()) {
            return
        }
        // Header data of the record is kept in followReadData, apart from the per-word rows.
        val bean = StartFollowReadBean()
        bean.completionStatus = wordData.completionStatus
        bean.recordId = wordData.recordId
        bean.textbookWordExerciseId = wordData.textbookWordExerciseId
        val temp: MutableList<StartFollowReadListBean> = mutableListOf()
        //每一个单词对应的一个录入对象
        for (info in wordData.detailList) {
            // One row per detail: the user's recording, scores and phonetic match, with both
            // playing flags starting false.
            val item = StartFollowReadListBean()
            item.id = info.detailId
            item.isWordFollowRead = true
            item.recordAudioUrl = info.audioUrl
            item.matchingJson = info.phonetic
            item.suggestedScore = info.suggestedScore
            item.pronAccuracy = info.pronAccuracy
            item.pronFluency = info.pronFluency
            item.standardPronounceIsPlaying = false
            item.myPronounceIsPlaying = false

            // Word id, name, standard audio and phonetic are filled only when the detail carries a
            // word; otherwise those fields keep the bean's defaults.
            info.word?.let {
                item.wordId = info.word.wordId
                item.name = info.word.name
                item.originalAudioUrl = info.word.pronunciation
                item.originalPhonetic = info.word.phonetic
            }
            temp.add(item)
        }
        followReadData = bean
        // Rows are appended, and the learned-word count is taken from the list size after
        // appending.
        wordList.addAll(temp)
        mDataBinding.mTvLearnWordCount.text = wordList.size.toString()
        wordResultAdapter?.notifyDataSetChanged()
    }

    /**
     * Hides the ranking list and shows the empty view; an empty msg keeps the view's own
     * description.
     */
    private fun showEmptyRanking(msg: String) {
        mDataBinding.mEmptyNoRankingList.visibility = View.VISIBLE
        mDataBinding.mRvRankingList.visibility = View.GONE
        if (msg.isNotEmpty()) {
            mDataBinding.mEmptyNoRankingList.setEmptyDesc(msg)
        }
    }

    /**
     * Acts as a toggle: while anything plays it is stopped, and standard audio starts only if the
     * user's recording was the one playing; a standard clip playing is just stopped, whichever row
     * was tapped.
     */
    fun handlePlayStanrdAudio(position: Int){
        if (isPlaying) {
            mMediaPlayer.stop()
            if (playingType == MY_PRONOUNCE_PLAY) {
                playStandardAudio(position)
            }
        } else {
            playStandardAudio(position)
        }
    }

    /**
     * Mirror of handlePlayStanrdAudio: if a standard clip was playing the user's recording starts
     * after stopping, and if the user's recording was playing it is only stopped.
     */
    fun handlePlayYourAudio(position: Int){
        if (isPlaying) {
            mMediaPlayer.stop()
            if (playingType == STANDARD_PRONOUNCE_PLAY) {
                playMyPronounceAudio(position)
            }
        } else {
            playMyPronounceAudio(position)
        }
    }

    /**
     * 播放我的发音
     *
     */
    private fun playMyPronounceAudio(position: Int) {
        // A missing recording shows a toast and returns before playingPosition and playingType are
        // changed.
        val data = wordList[position]
        if (data.recordAudioUrl.isNullOrEmpty()) {
            XToast.show(this, "播放地址错误", null)
            return
        }
        playingPosition = position
        playingType = MY_PRONOUNCE_PLAY
        // The stored path is relative; it is played as domain plus that path, for example domain
        // "D" and path "a.mp3" give "Da.mp3".
        mMediaPlayer.playUrl(domain + data.recordAudioUrl)
    }

    /**
     * 播放标准发音
     *
     */
    private fun playStandardAudio(position: Int) {
        // Same flow as playMyPronounceAudio but uses the word's standard pronunciation path.
        val data = wordList[position]
        if (data.originalAudioUrl.isNullOrEmpty()) {
            XToast.show(this, "播放地址错误", null)
            return
        }
        playingType = STANDARD_PRONOUNCE_PLAY
        playingPosition = position
        mMediaPlayer.playUrl(domain + data.originalAudioUrl)
    }

    /**
     * 刷新播放状态
     */
    private fun refreshPlaybackState() {
        //刷新播放状态
        val data = wordList[playingPosition]
        // Only the flag of the type that was started changes; the other flag on the row keeps its
        // value.
        if (playingType == STANDARD_PRONOUNCE_PLAY) {
            data.standardPronounceIsPlaying = isPlaying
        } else {
            data.myPronounceIsPlaying=isPlaying
        }
        // The whole list is redrawn so the row's play icon follows isPlaying.
        wordResultAdapter?.notifyDataSetChanged()
    }


    /**
     * The dialog is created once and reused on later calls.
     */
    private fun showLoadingXhrDialog() {
        if (loadingDialog != null) {
            loadingDialog?.show()
        } else {
            loadingDialog = LoadingXhrDialog(this)
            loadingDialog?.show()
        }
    }
}
