/*
 * Drives a full-screen audio player whose content and behaviour depend on an audio type passed in
 * the launching intent. initData reads the extras, and initializeViews registers LiveData
 * observers before asking the view models for the list that matches that type. Each observer fills
 * resourceList, picks the current item and calls preparePlayer, and the prepared callback then
 * starts playback. A main-looper Handler ticks once a second to copy the player position onto two
 * seek bars and two pairs of time labels, and to loop either a chosen segment or an A–B range,
 * never both. On pause and on completion the current item may be marked complete, and progress is
 * saved locally or reported to the server.
 */
package com.synolor.xinghuoxue.control.tab.learn.activity

import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.synolor.common.basenew.activity.CommonDataBindingActivity
import com.synolor.common.basenew.adapter.CommomRvBindingAdapter
import com.synolor.common.network.bean.gf.AddCollectionReq
import com.synolor.common.network.bean.gf.AddOrUpdateParmas
import com.synolor.common.network.bean.gf.AudioSegmentResp
import com.synolor.common.network.bean.gf.AudioSegmentResq
import com.synolor.common.network.bean.gf.InformationDetailReq
import com.synolor.common.network.bean.gf.ResultType
import com.synolor.common.network.bean.response.gf.ListeningResourceResp
import com.synolor.common.network.retrofit.DefaultSuccessAbInterceptor
import com.synolor.common.network.retrofit.KRetrofitGf
import com.synolor.common.sharedPreferences.login.LoginPreferences
import com.synolor.common.util.Md5Util
import com.synolor.common.util.XToast
import com.synolor.common.util.ext.getFileCompleteUrl
import com.synolor.common.util.ext.gone
import com.synolor.common.util.ext.visible
import com.synolor.framework.util.AnimationUtil
import com.synolor.framework.util.DisplayUtil
import com.synolor.framework.widget.OnSingleClickListener
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.english.viewModel.LmViewModel
import com.synolor.xinghuoxue.control.tab.learn.adapter.AudioNewUIAdapter
import com.synolor.xinghuoxue.control.tab.learn.adapter.AudioSegmentAdapter
import com.synolor.xinghuoxue.control.tab.learn.adapter.BottomCourseMaterialAdapter
import com.synolor.xinghuoxue.control.tab.learn.constants.AudioPlayEnum
import com.synolor.xinghuoxue.databinding.ActivityAudioNewUiBinding
import com.synolor.xinghuoxue.dialog.NormalMsgDialog
import com.synolor.xinghuoxue.util.SpDurationUtils
import com.synolor.xinghuoxue.viewModel.AudioViewModel
import com.synolor.xinghuoxue.viewModel.MaterialViewModel
import java.io.IOException

/**
 * Two controller layouts (playControllerLayout and playLeftControllerLayout) and two seek bar and
 * label pairs mirror each other, so every UI update below writes both copies.
 */
class AudioNewUIActivity : CommonDataBindingActivity<ActivityAudioNewUiBinding>() {
    /**
     * Sentinel for abState meaning no A–B loop; the other states are abStateSetA, abStateSetB and
     * abStateRange, which onAbPointClick cycles through.
     */
    private var abStateNone: Int = 0
    /**
     * A and B positions in milliseconds. They can be captured in either order, so readers take the
     * min and max before treating them as a range.
     */
    private var pointAMs: Int = 0
    private var pointBMs: Int = 0
    /**
     * Index into segmentList of the segment being looped; it only means something while
     * segmentPlaying is true and is reset to 0 when segment play ends.
     */
    private var segmentIndex: Int = 0
    private var segmentPlaying: Boolean = false
    private var segmentAdapter: AudioSegmentAdapter? = null
    var playListAdapter: AudioNewUIAdapter? = null
    var mediaPlayer: MediaPlayer? = null
    /**
     * Index into resourceList of the item being played or about to be played; playNextAudio and
     * playPrevious wrap it around both ends of the list.
     */
    private var currentIndex = 0
    /**
     * Guards startPlayback so the rotation animations are started once per play run; pausePlayback
     * clears it again.
     */
    private var rotateStarted: Boolean = false
    /**
     * Holds an AudioPlayEnum type read from the intent; almost every branch in this class switches
     * on it.
     */
    private var audioType: String = ""

    /**
     * 教材课件资源id，第一个接口需要用
     */
    var textbookContentResourceId = ""

    /**
     * 小班课课程id
     */
    var miniClassCourseId = ""
    private var contractProductId = ""

    /**
     * 小班课资料id，用于获取播放地址的
     */
    private var miniClassCourseResourceId = ""
    private var videoName = ""

    /**
     * 教材基础资料id
     */
    private var textbookExtraResourceId = ""
    private var informationId = ""
    private var informationName = ""
    /**
     * playListAdapter is given this same list, so items are added to it in place and the adapter
     * is told to refresh instead of being replaced.
     */
    val resourceList = mutableListOf<ListeningResourceResp>()
    private val loopListMode = 1
    private val loopSingleMode = 2
    /**
     * Either loopListMode or loopSingleMode; preparePlayer copies it onto the isLooping of every
     * new MediaPlayer.
     */
    private var playMode = loopListMode
    /**
     * Message code for the once-a-second progress tick posted to progressHandler.
     */
    internal val progressMessageWhat = 1
    /**
     * MD5 key under which listening progress is stored. Only restoreProgressFromCache sets it, and
     * saveAudioProgress writes under whatever value it holds at that moment.
     */
    private var audioProgressKey = ""

    /**
     * 默认80%完成
     */
    private var completeRatio = 0.8

    /**
     * 收藏id
     */
    private var collectionId = ""
    private val abStateSetA = 1
    private val abStateSetB = 2
    private val abStateRange = 3
    /**
     * A–B setup moves None to SetA on the AB button, SetA to SetB when A is captured, SetB to
     * Range when B is captured, and Range back to SetA on reset. resetAbState returns to None from
     * any state.
     */
    private var abState: Int = abStateNone

    /**
     * 音频分段列表
     */
    private var segmentList = listOf<AudioSegmentResp>()

    /**
     * Launch helpers. Each overload sets only the extras its type needs, and initData turns any
     * string extra that was not set into an empty string.
     */
    companion object {
        /**
         * @param miniClassCourseId 小班课课程id
         * @param contractProductId 合同产品id：用于获取播放进度
         * @param courseNum 第几次课
         * @param textbookContentResourceId 课流的资料包id
         */
        @JvmStatic
        fun start(
            context: Context,
            audioType: String,
            textbookContentResourceId: String,
            miniClassCourseId: String,
            contractProductId: String?,
            courseNum: String?
        ) {
            val intent = Intent(context, AudioNewUIActivity::class.java)
            intent.putExtra(AUDIO_TYPE, audioType)
            intent.putExtra(COURSE_NUM, courseNum)
            // textbookContentResourceId is read only by the LISTENER branch of loadContentByType,
            // which passes it with miniClassCourseId to getPreviewListData.
            intent.putExtra("textbookContentResourceId", textbookContentResourceId)
            intent.putExtra("miniClassCourseId", miniClassCourseId)
            intent.putExtra("contractProductId", contractProductId)
            context.startActivity(intent)
        }

        @JvmStatic
        fun start(
            context: Context,
            audioType: String,
            videoName: String,
            miniClassCourseId: String,
            resourceId: String,
            textbookExtraResourceId: String,
            contractProductId: String?,
            courseNum: String?
        ) {
            val intent = Intent(context, AudioNewUIActivity::class.java)
            intent.putExtra(AUDIO_TYPE, audioType)
            intent.putExtra(COURSE_NUM, courseNum)
            intent.putExtra("videoName", videoName)
            intent.putExtra("miniClassCourseId", miniClassCourseId)
            // miniClassCourseResourceId feeds the MINI_CLASS load and textbookExtraResourceId the
            // TEXT_BOOK load in loadContentByType.
            intent.putExtra("miniClassCourseResourceId", resourceId)
            intent.putExtra("textbookExtraResourceId", textbookExtraResourceId)
            intent.putExtra("contractProductId", contractProductId)
            context.startActivity(intent)
        }

        /**
         * 课程资料
         * @param textbookGlobalResourceId 网盘资料id
         */
        @JvmStatic
        fun start(
            context: Context,
            audioType: String,
            textbookGlobalResourceId: String,
        ) {
            val intent = Intent(context, AudioNewUIActivity::class.java)
            intent.putExtra(AUDIO_TYPE, audioType)
            // No field holds this id; the CLASS_MATERIAL branch of loadContentByType reads it
            // straight from the intent.
            intent.putExtra("textbookGlobalResourceId", textbookGlobalResourceId)
            context.startActivity(intent)
        }

        /**
         * 学习资料
         * @param informationId 资料id
         */
        @JvmStatic
        fun startLearnMaterial(
            context: Context,
            informationId: String,
            informationName: String
        ) {
            val intent = Intent(context, AudioNewUIActivity::class.java)
            // Fixes the type to STUDY_MATERIAL, the only type for which initializeViews shows the
            // collection button.
            intent.putExtra(AUDIO_TYPE, AudioPlayEnum.STUDY_MATERIAL.type)
            intent.putExtra(INFORMATION_ID, informationId)
            intent.putExtra(INFORMATION_NAME, informationName)
            context.startActivity(intent)
        }

        const val AUDIO_TYPE = "audioType"
        const val COURSE_NUM = "courseNum"
        const val INFORMATION_NAME = "informationName"
        const val INFORMATION_ID = "informationId"
    }

    /**
     * The view models are created lazily on first use, so ViewModelProvider is only called once
     * the activity is in use; the get... functions further down just return these properties.
     */
    private val materialViewModel: MaterialViewModel by lazy {
        ViewModelProvider(this).get(MaterialViewModel::class.java)
    }
    internal val audioViewModel: AudioViewModel by lazy {
        ViewModelProvider(this).get(AudioViewModel::class.java)
    }
    private val lmViewModel: LmViewModel by lazy { ViewModelProvider(this).get(LmViewModel::class.java) }

    override fun isFullScreen(): Boolean = true

    override fun getDataBindingLayoutId(): Int = R.layout.activity_audio_new_ui

    override fun getStatisticTag(): String = "AudioNewUIActivity"

    /**
     * initializeViews and loadContentByType read the fields set here, so an extra missing from the
     * chosen start overload simply becomes an empty string.
     */
    override fun initData(savedInstanceState: Bundle?) {
        audioType = intent.getStringExtra(AUDIO_TYPE) ?: ""
        miniClassCourseId = intent.getStringExtra("miniClassCourseId") ?: ""
        videoName = intent.getStringExtra("videoName") ?: ""
        miniClassCourseResourceId = intent.getStringExtra("miniClassCourseResourceId") ?: ""
        textbookExtraResourceId = intent.getStringExtra("textbookExtraResourceId") ?: ""
        textbookContentResourceId = intent.getStringExtra("textbookContentResourceId") ?: ""
        contractProductId = intent.getStringExtra("contractProductId") ?: ""
        informationId = (intent.getStringExtra(INFORMATION_ID) ?: "")
        informationName = (intent.getStringExtra(INFORMATION_NAME) ?: "")
    }

    override fun isCutoutEnable(): Boolean = true

    override fun initializeViews() {
        // The collect button is shown only for STUDY_MATERIAL, since the collection calls send
        // informationId, which only startLearnMaterial provides.
        if (audioType == AudioPlayEnum.STUDY_MATERIAL.type) {
            mDataBinding.collectLayout.root.visible()
        } else {
            mDataBinding.collectLayout.root.gone()
        }
        playListAdapter = AudioNewUIAdapter(this, resourceList)
        mDataBinding.recyclerViewPlayList.layoutManager = LinearLayoutManager(this)
        mDataBinding.recyclerViewPlayList.adapter = playListAdapter
        // 设置分段列表布局管理器
        mDataBinding.recyclerViewSegnmentLeft.layoutManager = LinearLayoutManager(this)
        mDataBinding.recyclerViewSegnmentRight.layoutManager = LinearLayoutManager(this)
        // 观察ViewModel数据
        observeViewModels()
        loadContentByType()
    }

    override fun isContentFillStatusbar(): Boolean = true

    /**
     * audioInfoObserver is attached with observeForever, which is not tied to the lifecycle, so it
     * has to be removed here by hand. Pending ticks and the delayed rotation runnable posted on
     * progressHandler are dropped too.
     */
    override fun onDestroy() {
        super.onDestroy()
        audioViewModel.listeningResourceAudioInfo.removeObserver(audioInfoObserver)
        mediaPlayer?.stop()
        mediaPlayer?.release()
        progressHandler.removeCallbacksAndMessages(null)
    }

    override fun onPause() {
        super.onPause()
        // The screen is kept on only between onResume and onPause.
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // On an ordinary pause the audio keeps playing; playback and ticks are stopped only when
        // the activity is finishing.
        if (isFinishing) {
            pausePlayback()
            progressHandler.removeCallbacksAndMessages(null)
        }
        // Nothing is judged or saved when no list was loaded, which also keeps the
        // resourceList[currentIndex] lookups below in range.
        if (resourceList.isNotEmpty()) {
            // Listening progress is saved on every pause, not only when an item becomes complete,
            // so the isCurrent flags and completion states survive leaving the screen.
            if (audioType == AudioPlayEnum.LISTENER.type) {
                // 听力课件
                checkTaskComplete()
                saveAudioProgress()
            }
            if (audioType == AudioPlayEnum.STUDY_MATERIAL.type) {
                // First reports the current item to the server, then applies the same 80% rule as
                // checkTaskComplete for this type.
                saveStudyRecord()
                if (getPlayProgressRatio() >= completeRatio && !resourceList[currentIndex].isTaskComplete) {
                    // 学（云）资料
                    resourceList[currentIndex].isTaskComplete = true
                    SpDurationUtils.saveStudyMaterialNumComplete(
                        this,
                        informationId,
                        resourceList[currentIndex].informationNumId
                    )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun setViewListeners() {
        val playController = mDataBinding.playControllerLayout
        val playLeftController = mDataBinding.playLeftControllerLayout
        // Both controller layouts share one click listener that tells buttons apart by identity,
        // so either copy of a control behaves the same.
        listOf<View>(
            playController.ivPlayMode,
            playLeftController.ivPlayMode,
            playController.ivStartAndPause,
            playLeftController.ivStartAndPause,
            playController.ivPrev,
            playLeftController.ivPrev,
            playController.ivNext,
            playLeftController.ivNext,
            playController.ivPlayModeAb,
            playLeftController.ivPlayModeAb,
            playController.ivSettingAbExit,
            playLeftController.ivSettingAbExit,
            playController.ivSettingAbPoint,
            playLeftController.ivSettingAbPoint,
            mDataBinding.tvExitSegnmentPlay,
            mDataBinding.tvExitSegnmentPlayRight
        ).forEach { it.setOnClickListener(onSingleClickListener) }
        mDataBinding.ivBack.setOnClickListener {
            finish()
        }
        mDataBinding.collectLayout.root.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                // Only whether collectionId is empty decides the action; both add and remove send
                // informationId.
                if (collectionId.isEmpty()) addCollection3() else removeCollection()
            }
        })
        playListAdapter?.setOnItemClickListener(object : CommomRvBindingAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                // Clearing showBeforePlay stops refreshPlayListUi from scrolling the list to the
                // tapped item.
                playListAdapter?.showBeforePlay = false
                playItemAt(position)
            }
        })
        // Both seek bars share one drag handler, and each handler moves both bars, so they never
        // disagree.
        mDataBinding.seekBarContainer.onProgressChangeListener = progressChangeListener
        mDataBinding.seekBarContainer2.onProgressChangeListener = progressChangeListener
    }

    /**
     * 进度条拖动更新:seekBar
     */
    private val progressChangeListener = listener@{ progress: Float, fromUser: Boolean ->
        if (fromUser && mediaPlayer != null) {
            try {
                val duration = getPlayerDuration()
                // Before the player is prepared the duration reads as 0, so a drag is ignored.
                if (duration <= 0) return@listener
                // progress is a percentage from 0 to 100; for example 50 on a 200000 ms track
                // seeks to 100000 ms.
                var targetProgress = (progress / 100 * duration.toFloat()).toInt()
                // During segment play only the upper end is enforced: a drag past endTimeMs lands
                // on endTimeMs, and both bars are moved back to match.
                if (segmentPlaying && segmentList.isNotEmpty()) {
                    val segment = segmentList[segmentIndex]
                    if (targetProgress > segment.endTimeMs) {
                        targetProgress = segment.endTimeMs
                        val percent = targetProgress.toFloat() / duration * 100
                        mDataBinding.seekBarContainer.progress = percent
                        mDataBinding.seekBarContainer2.progress = percent
                    }
                } else if (abState == abStateRange) {
                    val start = minOf(pointAMs, pointBMs)
                    val end = maxOf(pointAMs, pointBMs)
                    targetProgress = targetProgress.coerceIn(start, end)
                    val percent = targetProgress.toFloat() / duration * 100
                    mDataBinding.seekBarContainer.progress = percent
                    mDataBinding.seekBarContainer2.progress = percent
                }
                mediaPlayer?.seekTo(targetProgress)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Dispatches clicks for the sixteen views registered in setViewListeners. Each pair of
     * equivalent buttons in the two controller layouts maps to the same action.
     */
    private val onSingleClickListener: OnSingleClickListener = object : OnSingleClickListener() {
        override fun onSingleClick(view: View) {
            val playController = mDataBinding.playControllerLayout
            val playLeftController = mDataBinding.playLeftControllerLayout
            if (view == playController.ivPlayMode || view == playLeftController.ivPlayMode) {
                // 播放模式
                if (mediaPlayer == null) return
                // Toggling sets isLooping on the current player directly; preparePlayer applies
                // playMode again to every new player.
                if (playMode == loopListMode) {
                    // 单曲循环
                    showToast("单曲循环")
                    playMode = loopSingleMode
                    mediaPlayer?.isLooping = true
                } else {
                    // 列表循环
                    showToast("列表循环")
                    playMode = loopListMode
                    mediaPlayer?.isLooping = false
                }
                updatePlayModeIcon()
            } else if (view == playController.ivPlayModeAb || view == playLeftController.ivPlayModeAb) {
                // 设置AB点
                startSettingAbPoints()
            } else if (view == playController.ivSettingAbExit || view == playLeftController.ivSettingAbExit) {
                // 退出设置AB点
                resetAbState()
            } else if (view == playController.ivSettingAbPoint || view == playLeftController.ivSettingAbPoint) {
                // AB点点击
                onAbPointClick()
            } else if (view == mDataBinding.tvExitSegnmentPlay || view == mDataBinding.tvExitSegnmentPlayRight) {
                // 退出分段播放
                exitSegmentPlay()
            } else if (view == playController.ivStartAndPause || view == playLeftController.ivStartAndPause) {
                // 播放、暂停
                if (hasPlayableResource()) {
                    // The icon shown afterwards comes from the player's real state, read in
                    // updatePlayIcon.
                    if (isPlayerPlaying()) pausePlayback() else startPlayback()
                } else {
                    XToast.show(this@AudioNewUIActivity, "现在还不可以听哦~", null)
                }
            } else if (view == playController.ivPrev || view == playLeftController.ivPrev) {
                if (hasPlayableResource()) {
                    playPrevious()
                } else {
                    XToast.show(this@AudioNewUIActivity, "现在还不可以听哦~", null)
                }
            } else if (view == playController.ivNext || view == playLeftController.ivNext) {
                // 下一首
                if (hasPlayableResource()) {
                    playNextAudio()
                } else {
                    XToast.show(this@AudioNewUIActivity, "现在还不可以听哦~", null)
                }
            }
        }
    }

    /**
     * 进度条更新Handler
     */
    internal val progressHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)

            // Every tick reads position and duration through the exception-catching helpers, so it
            // does no harm before preparation or after release.
            if (msg.what == progressMessageWhat) {
                val currentPosition = getPlayerPosition()
                val duration = getPlayerDuration()

                // Percent of the track played; for example 30000 ms of 120000 ms gives 25.
                val progress = if (duration > 0) {
                    (currentPosition.toFloat() / duration) * 100
                } else {
                    0f
                }

                mDataBinding.seekBarContainer.progress = progress
                mDataBinding.seekBarContainer2.progress = progress
                // Segment play and A–B looping exclude each other. When the position reaches the
                // segment end it jumps back to startTimeMs; otherwise loopABRange checks the A–B
                // range.
                if (segmentPlaying && segmentList.isNotEmpty()) {
                    val segment = segmentList[segmentIndex]
                    if (currentPosition >= segment.endTimeMs) {
                        mediaPlayer?.seekTo(segment.startTimeMs)
                        val resetProgress = if (duration > 0) segment.startTimeMs.toFloat() / duration * 100 else 0f
                        mDataBinding.seekBarContainer.progress = resetProgress
                        mDataBinding.seekBarContainer2.progress = resetProgress
                    }
                } else {
                    loopABRange()
                }

                // 更新显示时间
                mDataBinding.tvCurrentDuration.text = getTimeString(currentPosition)
                mDataBinding.tvCurrentDuration2.text = getTimeString(currentPosition)
                mDataBinding.tvDuration.text = getTimeString(duration)
                mDataBinding.tvDuration2.text = getTimeString(duration)

                // 继续更新
                removeMessages(progressMessageWhat)
                // Removing any queued tick first keeps at most one pending, even though
                // startPlayback also sends an immediate tick on every start.
                sendEmptyMessageDelayed(progressMessageWhat, 1000)
            }
        }
    }

    /**
     * Runs once prepareAsync finishes, so every newly prepared item starts playing without a
     * further click.
     */
    private val preparedListener = MediaPlayer.OnPreparedListener {
        resetProgressUi()
        startPlayback()
    }

    /**
     * With isLooping set, MediaPlayer restarts the track itself and does not call this listener,
     * so the branches below only run in list mode.
     */
    private val completionListener = MediaPlayer.OnCompletionListener {
        when (audioType) {
            // TEXT_BOOK and MINI_CLASS are loaded with a single item, so playback just stops at
            // the end.
            AudioPlayEnum.TEXT_BOOK.type ->
                pausePlayback()

            AudioPlayEnum.MINI_CLASS.type ->
                pausePlayback()

            else -> {
                // 播放完成，播放下一首
                if (resourceList.isNotEmpty() && currentIndex >= 0 && currentIndex < resourceList.size) {
                    if (!resourceList[currentIndex].isTaskComplete) {
                        resourceList[currentIndex].isTaskComplete = true
                        when (audioType) {
                            AudioPlayEnum.LISTENER.type -> saveAudioProgress()
                            AudioPlayEnum.STUDY_MATERIAL.type -> SpDurationUtils.saveStudyMaterialNumComplete(
                                this,
                                informationId,
                                resourceList[currentIndex].informationNumId
                            )
                        }
                    }
                    playNextAudio()
                }
            }
        }
    }

    /**
     * Returning true marks the error as handled, so every type just stops and the failed item is
     * neither marked complete nor followed by the next one.
     */
    private val errorListener = MediaPlayer.OnErrorListener { _, _, _ -> true }

    /**
     * 观察ViewModel数据变化
     */
    private fun observeViewModels() {
        // The course material strip is built only for LISTENER; other types hide it and never
        // request it.
        if (audioType == AudioPlayEnum.LISTENER.type) {
            mDataBinding.recyclerViewCourseList.visibility = View.VISIBLE
            getMaterialViewModel().offlineCourseMaterialsListLiveData.observe(this) { data ->
                if (data.first != null) {
                    // The first value of the pair carries the data and the second a message, shown
                    // only when the data is null; every LiveData observed here uses the same
                    // shape.
                    val adapter = BottomCourseMaterialAdapter(this, data.first!!)
                    adapter.setOnItemClickListener(CourseMaterialItemClickListener(this))
                    mDataBinding.recyclerViewCourseList
                        .layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
                    mDataBinding.recyclerViewCourseList.adapter = adapter
                    mDataBinding.textClassType.visibility = View.VISIBLE
                    mDataBinding.textClassType.text = data.first?.firstOrNull()?.subjectName ?: ""
                } else {
                    if (data.second.isNotEmpty()) {
                        showToast(data.second)
                    }
                }
            }
        } else {
            mDataBinding.recyclerViewCourseList.visibility = View.GONE
        }

        // Main content observer: each type fills resourceList in its own way, then starts fetching
        // an address or preparing audio.
        getAudioViewModel().audioListLiveData.observe(this) { listResult ->
            hideLoadingDialog()
            val audioList = listResult.first
            if (audioList != null) {
                // An empty or failed result shows the empty layout and leaves resourceList
                // untouched, so the playback buttons report that there is nothing to play.
                if (audioList.isEmpty()) {
                    showEmptyMaterial()
                    return@observe
                } else {
                    mDataBinding.emptyMaterialLayout.visibility = View.GONE
                }
                when (audioType) {
                    AudioPlayEnum.TEXT_BOOK.type -> {
                        // Only the first entry is kept, giving the single-item layout without
                        // previous or next.
                        resourceList.add(audioList[0])
                        updatePlayLayoutBySize()
                        mDataBinding.tvClassName.text = audioList[0].name
                        mDataBinding.tvClassName2.text = audioList[0].name
                        // Segments for this type are requested with the EXTRA_V2 type string and
                        // the item's fileId; the result arrives in audioSegmentListLiveData.
                        loadAudioSegments("EXTRA_V2", resourceList[0].fileId)
                        preparePlayer()
                    }

                    AudioPlayEnum.CLASS_MATERIAL.type -> {
                        // All entries are kept and currentIndex stays 0. refreshPlayListUi flags
                        // that item isCurrent before preparePlayer runs, which preparePlayer needs
                        // to find it.
                        resourceList.addAll(audioList)
                        updatePlayLayoutBySize()
                        loadAudioSegments("GLOBAL_RESOURCE", resourceList[0].fileId)
                        refreshPlayListUi()
                        preparePlayer()
                    }

                    AudioPlayEnum.MINI_CLASS.type -> {
                        resourceList.add(audioList[0])
                        updatePlayLayoutBySize()
                        mDataBinding.tvClassName.text = audioList[0].name
                        mDataBinding.tvClassName2.text = audioList[0].name
                        loadAudioSegments("EXTRA_V2", resourceList[0].fileId)
                        preparePlayer()
                    }

                    // These items have no url yet. The first openFlag item becomes current, cached
                    // progress may move currentIndex, and loadCurrentAudioUrl fetches the address,
                    // which audioInfoObserver stores before preparing.
                    AudioPlayEnum.LISTENER.type -> {
                        resourceList.addAll(audioList)
                        updatePlayLayoutBySize()
                        val position = resourceList.indexOfFirst { it.openFlag }
                        if (position != -1) {
                            currentIndex = position
                            playListAdapter?.showBeforePlay = true
                            restoreProgressFromCache()
                            refreshPlayListUi()
                            loadCurrentAudioUrl()
                        } else {
                            // With no open item the list is only shown; hasPlayableResource then
                            // blocks the play, previous and next buttons.
                            playListAdapter?.notifyDataSetChanged()
                        }
                    }

                    AudioPlayEnum.STUDY_MATERIAL.type -> {
                        mDataBinding.layoutPlaySingle.visibility = View.VISIBLE
                        resourceList.addAll(audioList)
                        if (resourceList.size == 1) {
                            showSingleLayout()
                            mDataBinding.textFinishNum.gone()
                        } else {
                            showMultiplePlayLayout()
                            mDataBinding.textFinishNum.visible()
                        }
                        // The server's isCurrent flags are kept by refreshPlayListUi(false), and
                        // currentIndex follows the first flagged item; coerceAtLeast turns a -1
                        // from indexOfFirst into 0.
                        currentIndex = resourceList.indexOfFirst { it.isCurrent }.coerceAtLeast(0)
                        refreshPlayListUi(false)
                        playListAdapter?.showBeforePlay = true
                        preparePlayer()
                    }
                }
            } else {
                showEmptyMaterial()
                if (listResult.second.isNotEmpty()) {
                    showToast(listResult.second)
                }
            }
        }
        // Only a true value shows the notice; false is ignored.
        audioViewModel.archivedAudioLiveData.observe(this) { isArchived ->
            if (isArchived) {
                // 超过一年归档，提示用户
                val dialog = NormalMsgDialog.Builder()
                    .setTitle("提示")
                    .setContent("当前音频已超过一年，无法播放")
                    .setSingle(true)
                    .setSingleBackground(R.mipmap.icon_purple_mid_btn_bg)
                    .setSingleBtnText("我知道了")
                    .setSingleTextColor(R.color.white)
                    .setSingleBtnClickListener { }
                    .build()
                dialog.show(supportFragmentManager, "normalMsgDialog")
            }
        }
        // Collection state: the detail result loads the stored collectionId, and the add and
        // delete results update it along with the button.
        getLmViewModel().let { viewModel ->
            viewModel.minformationDetailLiveData.observe(this) { resultData ->
                hideXhrLoading()
                if (resultData.first != null) {
                    collectionId = resultData.first?.collectionId ?: ""
                    updateCollectionState()
                }
            }
            viewModel.mAddCollectionLiveData.observe(this) { data ->
                if (data.first != null) {
                    // Any non-empty value marks the item as collected. Elsewhere only whether
                    // collectionId is empty is read, so the timestamp serves just as a marker.
                    collectionId = System.currentTimeMillis().toString()
                    showToast("已收藏至我的书架")
                    updateCollectionState()
                } else {
                    showToast(data.second)
                }
            }

            viewModel.mDeleteCollectionLiveData.observe(this) { data ->
                if (data.first != null) {
                    collectionId = ""
                    showToast("已从我的书架移除")
                    updateCollectionState()
                } else {
                    showToast(data.second)
                }
            }
        }
        // Not lifecycle-bound, which is why onDestroy removes audioInfoObserver explicitly.
        audioViewModel.listeningResourceAudioInfo.observeForever(audioInfoObserver)
        // Where segments appear depends on the size of resourceList when the result arrives: one
        // item uses the right-hand list, several use the left list, and an empty list shows
        // neither.
        audioViewModel.audioSegmentListLiveData.observe(this) { data ->
            data.first?.let {
                segmentList = it
                segmentAdapter = AudioSegmentAdapter(this, it)
                segmentAdapter?.setOnItemClickListener(PlaySegmentItemClickListener(this))
                if (resourceList.size == 1) {
                    showSegmentRightLayout()
                    mDataBinding.recyclerViewSegnmentRight.adapter = segmentAdapter
                } else if (resourceList.size > 1) {
                    updateSegmentListLayout()
                    mDataBinding.recyclerViewSegnmentLeft.adapter = segmentAdapter
                    if (it.isEmpty()) {
                        mDataBinding.tvSegnmentTitle.visibility = View.GONE
                        mDataBinding.layoutPlayMultiple.background = null
                    } else {
                        mDataBinding.tvSegnmentTitle.visibility = View.VISIBLE
                        mDataBinding.layoutPlayMultiple.setBackgroundResource(R.drawable.shape_white_radius_20)
                    }
                }
            }
        }
    }

    /**
     * Receives the address for the LISTENER item requested by loadCurrentAudioUrl. It writes the
     * url onto whichever item is current when the response arrives, prepares it and requests its
     * segments with the LISTENING_RESOURCE type.
     */
    private val audioInfoObserver = Observer<Pair<ListeningResourceResp?, String>> { listResult ->
        val data = listResult.first
        if (data != null) {
            if (resourceList.isNotEmpty() && currentIndex >= 0 && currentIndex < resourceList.size) {
                resourceList[currentIndex].url = data.url
                preparePlayer()
                loadAudioSegments("LISTENING_RESOURCE", data.fileId)
            }
        } else {
            showToast(listResult.second)
        }
    }

    /**
     * Hides both player layouts and the side panels, leaving only the empty-state view.
     */
    fun showEmptyMaterial() {
        mDataBinding.emptyMaterialLayout.visibility = View.VISIBLE
        mDataBinding.layoutPlaySingle.visibility = View.GONE
        mDataBinding.layoutPlayMultiple.visibility = View.GONE
        mDataBinding.rightLayout.visibility = View.GONE
        mDataBinding.textFinishNum.visibility = View.GONE
    }

    /**
     * Rewrites the percent-width constraint of play_controller_layout inside layoutPlaySingle; for
     * example a single item on a phone takes 0.75 of the parent width, and several items on a
     * tablet take 0.9. Previous and next are hidden for a single item.
     */
    private fun updateControllerWidth(isSingle: Boolean) {
        val playControllerLayout = mDataBinding.playControllerLayout
        val rootLayout = mDataBinding.layoutPlaySingle
        val constraintSet = ConstraintSet()
        constraintSet.clone(rootLayout)
        val percentWidth = if (isSingle) {
            // 单独一个音频
            playControllerLayout.ivPrev.visibility = View.GONE
            playControllerLayout.ivNext.visibility = View.GONE
            if (DisplayUtil.isPad(this)) {
                0.7f
            } else {
                0.75f
            }
        } else {
            // 多个音频
            playControllerLayout.ivPrev.visibility = View.VISIBLE
            playControllerLayout.ivNext.visibility = View.VISIBLE
            if (DisplayUtil.isPad(this)) {
                0.9f
            } else {
                1f
            }
        }
        constraintSet.constrainPercentWidth(R.id.play_controller_layout, percentWidth)
        constraintSet.applyTo(rootLayout)
    }

    private fun updateSegmentListLayout() {
    }

    /**
     * LISTENER needs at least one item with openFlag; other types only need a non-empty list.
     */
    private fun hasPlayableResource(): Boolean {
        if (resourceList.isEmpty()) return false
        return if (audioType == AudioPlayEnum.LISTENER.type) {
            resourceList.filter { it.openFlag }.isNotEmpty()
        } else {
            true
        }
    }

    /**
     * In the multi-item layout, STUDY_MATERIAL keeps the single-player area with the list on the
     * right and hides the AB controls with INVISIBLE, which keeps their space. Other types switch
     * to layoutPlayMultiple with the AB controls shown.
     */
    private fun showMultiplePlayLayout() {
        val playController = mDataBinding.playControllerLayout
        val playLeftController = mDataBinding.playLeftControllerLayout
        mDataBinding.textFinishNum.visibility = View.VISIBLE
        mDataBinding.rightLayout.visibility = View.VISIBLE
        mDataBinding.recyclerViewPlayList.visibility = View.VISIBLE
        mDataBinding.segnmentRightLayout.visibility = View.GONE
        updateControllerWidth(false)
        if (audioType == AudioPlayEnum.STUDY_MATERIAL.type) {
            mDataBinding.layoutPlayMultiple.visibility = View.GONE
            mDataBinding.layoutPlaySingle.visibility = View.VISIBLE
            playLeftController.mDefaultRightGroup.visibility = View.INVISIBLE
            playLeftController.mSettingRightGroup.visibility = View.GONE
            playController.mDefaultRightGroup.visibility = View.INVISIBLE
            playController.mSettingRightGroup.visibility = View.GONE
        } else {
            mDataBinding.layoutPlayMultiple.visibility = View.VISIBLE
            mDataBinding.layoutPlaySingle.visibility = View.GONE
            //显示AB点
            playLeftController.mDefaultRightGroup.visibility = View.VISIBLE
            playLeftController.mSettingRightGroup.visibility = View.GONE
            playController.mDefaultRightGroup.visibility = View.VISIBLE
            playController.mSettingRightGroup.visibility = View.GONE
        }
    }

    /**
     * Called on each tick when no segment is playing. Once the position reaches the later of A and
     * B, it seeks to the earlier one; for example with A=10000 and B=25000, a tick at 25400 ms
     * jumps to 10000 and the bars show 10000/duration.
     */
    private fun loopABRange() {
        if (abState == abStateRange) {
            val currentPosition = getPlayerPosition()
            val startPoint = minOf(pointAMs, pointBMs)
            val endPoint = maxOf(pointAMs, pointBMs)
            if (currentPosition >= endPoint) {
                mediaPlayer?.seekTo(startPoint)
                val duration = getPlayerDuration()
                if (duration > 0) {
                    val progress = startPoint.toFloat() / duration * 100
                    mDataBinding.seekBarContainer.progress = progress
                    mDataBinding.seekBarContainer2.progress = progress
                }
            }
        }
    }

    /**
     * Shows the right-hand panel with segments instead of the play list, or hides the whole panel
     * when there are no segments.
     */
    private fun showSegmentRightLayout() {
        if (!segmentList.isNullOrEmpty()) {
            mDataBinding.rightLayout.visibility = View.VISIBLE
            mDataBinding.recyclerViewPlayList.visibility = View.GONE
            mDataBinding.segnmentRightLayout.visibility = View.VISIBLE
        } else {
            mDataBinding.rightLayout.visibility = View.GONE
            mDataBinding.recyclerViewPlayList.visibility = View.GONE
            mDataBinding.segnmentRightLayout.visibility = View.GONE
        }
    }

    /**
     * Entering A–B setup needs a prepared player with a known duration. Old points are cleared and
     * the markers are removed from the bars.
     */
    private fun startSettingAbPoints() {
        if (mediaPlayer == null || getPlayerDuration() <= 0) {
            showToast("音频未准备好")
            return
        }
        abState = abStateSetA
        pointAMs = 0
        pointBMs = 0
        updateAbControls()
        updateSeekBarAbRange()
    }

    private fun showSingleLayout() {
        val playController = mDataBinding.playControllerLayout
        mDataBinding.textFinishNum.visibility = View.GONE
        mDataBinding.rightLayout.visibility = View.GONE
        mDataBinding.recyclerViewPlayList.visibility = View.GONE
        mDataBinding.segnmentRightLayout.visibility = View.GONE
        mDataBinding.layoutPlayMultiple.visibility = View.GONE
        mDataBinding.layoutPlaySingle.visibility = View.VISIBLE
        updateControllerWidth(true)
        // STUDY_MATERIAL hides the AB group with INVISIBLE; other types show it.
        if (audioType == AudioPlayEnum.STUDY_MATERIAL.type) {
            playController.mDefaultRightGroup.visibility = View.INVISIBLE
            playController.mSettingRightGroup.visibility = View.GONE
        } else {
            playController.mDefaultRightGroup.visibility = View.VISIBLE
            playController.mSettingRightGroup.visibility = View.GONE
        }
    }

    /**
     * 播放分段时使用
     */
    fun playSegment(position: Int) {
        if (segmentList.isNullOrEmpty()) return
        // Tapping the segment that is already looping turns segment play off instead of restarting
        // it.
        if (segmentPlaying && position == segmentIndex) {
            exitSegmentPlay()
            return
        }
        if (mediaPlayer == null) {
            showToast("音频未准备好")
            return
        }
        // A–B looping is cleared and its button disabled, because the tick handler only runs one
        // of the two loops.
        if (abState != abStateNone) {
            resetAbState()
        }
        segmentPlaying = true
        segmentIndex = position
        mDataBinding.tvExitSegnmentPlay.visibility = View.VISIBLE
        mDataBinding.tvExitSegnmentPlayRight.visibility = View.VISIBLE
        setAbButtonsEnabled(false)
        markCurrentSegment()
        refreshSegmentRange()
        updateSegmentRange()
        refreshSegmentView()
        val segment = segmentList[position]
        // The jump and the bar update happen at once, so the bars do not wait for the next tick to
        // show the segment start.
        mediaPlayer?.seekTo(segment.startTimeMs)
        val duration = getPlayerDuration()
        if (duration > 0) {
            val progress = segment.startTimeMs.toFloat() / duration * 100
            mDataBinding.seekBarContainer.progress = progress
            mDataBinding.seekBarContainer2.progress = progress
        }
        // Starts playback if it was paused, so choosing a segment always plays it.
        if (!isPlayerPlaying()) {
            startPlayback()
        }
    }

    private fun refreshSegmentRange() {
    }

    /**
     * Returns to having no A–B points and removes the markers from both bars.
     */
    private fun resetAbState() {
        abState = abStateNone
        pointAMs = 0
        pointBMs = 0
        updateAbControls()
        updateSeekBarAbRange()
    }

    /**
     * Called from the prepared listener. Labels and bars go back to zero, and A–B markers are only
     * redrawn once the new duration is known.
     */
    private fun resetProgressUi() {
        try {
            getPlayerDuration()
            mDataBinding.tvCurrentDuration.text = "00:00"
            mDataBinding.tvCurrentDuration2.text = "00:00"
            mDataBinding.seekBarContainer.progress = 0f
            mDataBinding.seekBarContainer2.progress = 0f
            refreshSeekBarRange()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Clears the flag on every segment so the adapter no longer highlights one, and turns back on
     * the AB button that playSegment disabled.
     */
    private fun exitSegmentPlay() {
        segmentPlaying = false
        segmentIndex = 0
        mDataBinding.tvExitSegnmentPlay.visibility = View.GONE
        mDataBinding.tvExitSegnmentPlayRight.visibility = View.GONE
        setAbButtonsEnabled(true)
        mDataBinding.seekBarContainer.clearABPoints()
        mDataBinding.seekBarContainer2.clearABPoints()
        segmentList.forEach { it.isCurrent = false }
        segmentAdapter?.notifyDataSetChanged()
    }

    /**
     * Sends an immediate tick to restart the once-a-second updates. The rotation starts 500 ms
     * later on progressHandler, so removing that handler's callbacks in onPause when finishing, or
     * in onDestroy, also cancels a pending start.
     */
    private fun startPlayback() {
        mediaPlayer?.start()
        updatePlayIcon()
        updatePlayingState(true)
        progressHandler.sendEmptyMessage(progressMessageWhat)
        // rotateStarted stops repeated starts from stacking new animations while the views are
        // already spinning.
        if (!rotateStarted) {
            AnimationUtil.audipPlayRotateLine(this, mDataBinding.ivLine)
            AnimationUtil.audipPlayRotateLine(this, mDataBinding.ivLine2)
            progressHandler.postDelayed({
                val rotateAnimation = RotateAnimation(
                    0f,
                    360f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f
                )
                rotateAnimation.duration = 2000
                rotateAnimation.fillAfter = true
                rotateAnimation.repeatMode = Animation.RESTART
                rotateAnimation.interpolator = LinearInterpolator()
                rotateAnimation.repeatCount = Animation.INFINITE
                mDataBinding.ivRote.startAnimation(rotateAnimation)
                mDataBinding.ivRote2.startAnimation(rotateAnimation)
            }, 500)
        }
        rotateStarted = true
    }

    private fun loadContentByType() {
        val courseNum = intent.getStringExtra(COURSE_NUM) ?: ""
        // Each type requests its list through a different view model call, and the results arrive
        // in the observers set up by observeViewModels. Titles are built from courseNum, which is
        // empty when the launch did not pass it.
        when (audioType) {
            AudioPlayEnum.TEXT_BOOK.type -> {
                mDataBinding.textTitle.text =
                    "第" + courseNum + "讲次—" + "其他资料——" + "音频"
                getAudioViewModel().loadTextBookFileUrl2(
                    textbookExtraResourceId, miniClassCourseId, videoName
                )
            }

            AudioPlayEnum.MINI_CLASS.type -> {
                mDataBinding.textTitle.text = "第" + courseNum + "讲次—" + "其他资料——" + "音频"
                getAudioViewModel().loadMiniClassFileUrl(
                    this,
                    miniClassCourseId,
                    miniClassCourseResourceId,
                    videoName
                )
            }

            AudioPlayEnum.LISTENER.type -> {
                mDataBinding.textTitle.text = "第" + courseNum + "讲次—听力材料"
                getAudioViewModel().also {
                    it.getPreviewListData(textbookContentResourceId, miniClassCourseId)
                }
                // Also loads the material strip that only LISTENER shows.
                getMaterialViewModel().getOfflineCourseMaterialsList(
                    contractProductId,
                    miniClassCourseId,
                    mutableListOf("LISTENING_RESOURCE"),
                    mutableListOf("LISTENING_RESOURCE")
                )
            }

            AudioPlayEnum.STUDY_MATERIAL.type -> {
                mDataBinding.textTitle.text = informationName
                getAudioViewModel().loadInformationNumList(this, informationId)
                // Loads collectionId so the collect button starts in the right state.
                requestInformationDetail()
            }

            AudioPlayEnum.CLASS_MATERIAL.type -> {
                val resourceId = intent.getStringExtra("textbookGlobalResourceId") ?: ""
                mDataBinding.textTitle.text = "星火网盘"
                getAudioViewModel().loadClassMaterialList(this, resourceId)
            }
        }
    }

    /**
     * Refreshes the isCurrent flags first, then requests the address by
     * textbookListeningResourceId. Playback begins later, in audioInfoObserver and then the
     * prepared listener.
     */
    private fun loadCurrentAudioUrl() {
        // 刷新播放列表
        refreshPlayListUi()
        // 获取当前音频的播放地址
        val item = resourceList[currentIndex]
        getAudioViewModel().getListeningResourceAudioUrlInfo(item.textbookListeningResourceId, miniClassCourseId)
    }

    /**
     * 播放选中项
     */
    private fun playItemAt(position: Int) {
        if (resourceList.isEmpty()) return
        // A LISTENER item without openFlag is refused with a toast, and nothing changes.
        if (audioType == AudioPlayEnum.LISTENER.type) {
            val item = resourceList[position]
            if (!item.openFlag) {
                XToast.show(this, "现在还不可以听哦~", null)
                return
            }
        }
        // Tapping the item that is already playing does nothing. Any other tap, including the
        // current item while paused, reloads it from the start, because preparePlayer builds a new
        // player.
        if (currentIndex != position || !isPlayerPlaying()) {
            // 记录之前播放的是否完成任务
            checkTaskComplete()
            // checkTaskComplete ran before this assignment, so it judged the item being left
            // rather than the new one.
            currentIndex = position
            loadAndPlayCurrent()
        }
    }

    /**
     * 检查任务是否完成，完成则保存
     */
    private fun checkTaskComplete() {
        // Judges the item at currentIndex using the live player ratio, so it must run before
        // currentIndex moves. An item already marked is never saved twice. LISTENER saves the
        // whole list locally, while STUDY_MATERIAL records only the item number.
        if (audioType == AudioPlayEnum.LISTENER.type) {
            // 听力课件
            if (getPlayProgressRatio() >= completeRatio && !resourceList[currentIndex].isTaskComplete) {
                resourceList[currentIndex].isTaskComplete = true
                saveAudioProgress()
            }
        } else if (audioType == AudioPlayEnum.STUDY_MATERIAL.type) {
            // 学（云）资料
            if (getPlayProgressRatio() >= completeRatio && !resourceList[currentIndex].isTaskComplete) {
                resourceList[currentIndex].isTaskComplete = true
                SpDurationUtils.saveStudyMaterialNumComplete(
                    this,
                    informationId,
                    resourceList[currentIndex].informationNumId
                )
            }
        }
    }

    /**
     * 播放下一首
     */
    private fun playNextAudio() {
        // TEXT_BOOK and MINI_CLASS hold one item, so next does nothing for them.
        if (audioType == AudioPlayEnum.TEXT_BOOK.type) return
        if (audioType == AudioPlayEnum.MINI_CLASS.type) return
        if (resourceList.isEmpty()) return
        // 记录播放下一首之前播放的是否完成任务
        checkTaskComplete()
        // 列表循环
        currentIndex = currentIndex + 1
        // Wraps past the end: with 3 items, index 2 goes to 0.
        if (currentIndex >= resourceList.size) {
            currentIndex = 0
        }
        // A LISTENER item without openFlag sends playback back to index 0 instead of searching
        // further on.
        if (audioType == AudioPlayEnum.LISTENER.type && !resourceList[currentIndex].openFlag) {
            currentIndex = 0
        }
        loadAndPlayCurrent()
    }

    /**
     * 播放上一首
     */
    private fun playPrevious() {
        // As with next, previous does nothing for the single-item types.
        if (audioType == AudioPlayEnum.TEXT_BOOK.type) return
        if (audioType == AudioPlayEnum.MINI_CLASS.type) return
        if (resourceList.isEmpty()) return
        // 记录播放上一首之前播放的是否完成任务
        checkTaskComplete()
        currentIndex -= 1
        // Wraps before the start to the last item; for example with 4 items, index 0 goes to 3.
        if (currentIndex < 0) {
            currentIndex = resourceList.size - 1
        }
        // A closed LISTENER item is replaced by the last open one.
        if (audioType == AudioPlayEnum.LISTENER.type && !resourceList[currentIndex].openFlag) {
            currentIndex = resourceList.indexOfLast { it.openFlag }
        }
        loadAndPlayCurrent()
    }

    /**
     * 恢复播放进度
     */
    private fun restoreProgressFromCache() {
        if (resourceList.isEmpty()) return
        val data = resourceList[currentIndex]
        val studentId = LoginPreferences.getLoginStudent(this)?.id
        // The key joins student, contract product, course and the current item's
        // textbookContentResourceId, then hashes the result with MD5. saveAudioProgress writes the
        // list under this same key.
        val key = "${studentId}-${contractProductId}-${miniClassCourseId}-${data.textbookContentResourceId}-listener"
        val md5Key = Md5Util.toMD5String(key)
        audioProgressKey = md5Key
        val cacheData = SpDurationUtils.getAudioProgress(this, audioProgressKey, "")
        var listData: List<ListeningResourceResp>? = null
        // The cached value is the JSON list written by saveAudioProgress. When the read returns
        // the empty default, nothing is merged.
        if (!TextUtils.isEmpty(cacheData)) {
            listData = Gson().fromJson(
                cacheData,
                object : TypeToken<List<ListeningResourceResp>?>() {}.type
            )
        }

        if (listData != null) {
            // Cached entries are matched to fresh items by textbookListeningResourceId. Only
            // learnedDuration, isCurrent and isTaskComplete are copied, and items without a match
            // keep their server values.
            for (item in resourceList) {
                var matchedCache: ListeningResourceResp? = null
                for (cache in listData) {
                    if (cache.textbookListeningResourceId == item.textbookListeningResourceId) {
                        matchedCache = cache
                        break
                    }
                }
                if (matchedCache != null) {
                    item.learnedDuration = matchedCache.learnedDuration ?: ""
                    item.isCurrent = matchedCache.isCurrent
                    item.isTaskComplete = matchedCache.isTaskComplete
                }

            }
        }
        // A cached isCurrent flag overrides the first-open choice made by the caller; with no
        // flagged item, currentIndex stays as it was.
        val index = resourceList.indexOfFirst { it.isCurrent }
        if (index != -1) {
            currentIndex = index
        }
    }

    private fun refreshSegmentView() {
    }

    /**
     * 获取当前播放进度（毫秒）
     */
    private fun getPlayerPosition(): Int {
        // A null player or any exception from the player gives 0, so the tick and seek code can
        // ask at any time.
        return try {
            mediaPlayer?.currentPosition ?: 0
        } catch (e: Exception) {
            0
        }
    }

    private fun updatePlayLayoutBySize() {
        // More than one item selects the multi layout; zero or one item selects the single layout.
        if (resourceList.size > 1) {
            showMultiplePlayLayout()
        } else {
            showSingleLayout()
        }
    }

    /**
     * Fraction from 0 to 1 of the track played, or 0 before the duration is known; for example
     * 45000 of 60000 ms gives 0.75, which is below completeRatio.
     */
    private fun getPlayProgressRatio(): Float {
        return try {
            val duration = mediaPlayer?.duration ?: 0
            if (duration <= 0) {
                return 0f
            }
            (mediaPlayer?.currentPosition ?: 0).toFloat() / duration
        } catch (e: Exception) {
            0f
        }
    }

    /**
     * While any A–B state is active, each controller's default right group is swapped for the A–B
     * setting group. For abStateNone it returns right after that swap, leaving the setting
     * button's icon and text unchanged.
     */
    private fun updateAbControls() {
        val settingAb = abState != abStateNone
        val controllers = listOf(mDataBinding.playControllerLayout, mDataBinding.playLeftControllerLayout)
        for (binding in controllers) {
            if (settingAb) {
                binding.mDefaultRightGroup.gone()
                binding.mSettingRightGroup.visible()
            } else {
                binding.mDefaultRightGroup.visible()
                binding.mSettingRightGroup.gone()
            }
        }
        val (iconRes, text) = when (abState) {
            abStateSetA -> R.mipmap.icon_audio_a_purple to "设置A点"
            abStateSetB -> R.mipmap.icon_audio_b_purple to "设置B点"
            abStateRange -> R.mipmap.icon_audio_purple_reset to "重置"
            else -> return
        }
        for (binding in controllers) {
            binding.ivSettingAbPoint.setImageResource(iconRes)
            binding.tvSettingAbPoint.text = text
        }
    }

    /**
     * 获取音频总时长（安全版本）
     * @return 总时长（毫秒），如果获取失败返回0
     */
    private fun getPlayerDuration(): Int {
        return try {
            mediaPlayer?.duration ?: 0
        } catch (e: Exception) {
            0
        }
    }

    /**
     * Markers are placed as a fraction of the duration, so nothing is drawn until the duration is
     * positive.
     */
    private fun refreshSeekBarRange() {
        if (getPlayerDuration() <= 0) {
            return
        }
        updateSeekBarAbRange()
    }

    private fun requestInformationDetail() {
        getLmViewModel().getInformationDetail(InformationDetailReq(informationId))
    }

    /**
     * SetB shows only point A, Range shows the span from A to B, and SetA and None clear the
     * markers.
     */
    private fun updateSeekBarAbRange() {
        val hasA = abState == abStateSetB || abState == abStateRange
        val hasRange = abState == abStateRange
        if (hasA && !hasRange) {
            mDataBinding.seekBarContainer.setPointAProgress(pointAMs, getPlayerDuration())
            mDataBinding.seekBarContainer2.setPointAProgress(pointAMs, getPlayerDuration())
            return
        }
        if (hasRange) {
            mDataBinding.seekBarContainer.setCustomABRange(true, pointAMs, pointBMs, getPlayerDuration())
            mDataBinding.seekBarContainer2.setCustomABRange(true, pointAMs, pointBMs, getPlayerDuration())
            return
        }
        mDataBinding.seekBarContainer.clearABPoints()
        mDataBinding.seekBarContainer2.clearABPoints()
    }

    /**
     * Counts whole seconds only. Anything under one second gives 00:00, and hours appear only from
     * one hour up; for example 65000 ms gives 01:05 and 3725000 ms gives 01:02:05.
     */
    fun getTimeString(millisecond: Int): String {
        if (millisecond < 1000) {
            return "00:00"
        }
        val second = millisecond / 1000
        val ss = second % 60
        val mm = second / 60 % 60
        val hh = second / 3600
        return if (hh > 0) {
            String.format("%02d:%02d:%02d", hh, mm, ss)
        } else {
            String.format("%02d:%02d", mm, ss)
        }
    }

    fun getAudioViewModel(): AudioViewModel = audioViewModel

    /**
     * Both adapters redraw fully so their rows show the playing flag.
     */
    private fun updatePlayingState(playing: Boolean) {
        playListAdapter?.isPlaying = playing
        playListAdapter?.notifyDataSetChanged()
        segmentAdapter?.isPlaying = playing
        segmentAdapter?.notifyDataSetChanged()
    }

    // The JVM name keeps this apart from the getter of the lazy property it returns.
    @JvmName("requireLmViewModel")
    private fun getLmViewModel(): LmViewModel = lmViewModel

    /**
     * Draws the active segment's span on both bars; it is skipped until the duration is known.
     */
    private fun updateSegmentRange() {
        if (!segmentPlaying || segmentList.isEmpty()) {
            return
        }
        val segment = segmentList[segmentIndex]
        val duration = getPlayerDuration()
        if (duration > 0) {
            mDataBinding.seekBarContainer.setSegmentRange(true, segment.startTimeMs, segment.endTimeMs, duration)
            mDataBinding.seekBarContainer2.setSegmentRange(true, segment.startTimeMs, segment.endTimeMs, duration)
        }
    }

    // The JVM name keeps this apart from the getter of the lazy property it returns.
    @JvmName("requireMaterialViewModel")
    private fun getMaterialViewModel(): MaterialViewModel = materialViewModel

    /**
     * Exactly one segment, the one at segmentIndex, ends up flagged isCurrent.
     */
    private fun markCurrentSegment() {
        segmentList.forEachIndexed { index, segment -> segment.isCurrent = index == segmentIndex }
        segmentAdapter?.notifyDataSetChanged()
    }

    /**
     * Advances the A–B state machine. In SetB, a B within 1000 ms of A is rejected: with A=5000, a
     * click at 5600 ms shows a toast and stays in SetB. Reaching Range starts playback if paused,
     * and a click in Range goes back to SetA with both points cleared.
     */
    private fun onAbPointClick() {
        if (abState == abStateSetA) {
            pointAMs = getPlayerPosition()
            abState = abStateSetB
            updateAbControls()
            updateSeekBarAbRange()
            refreshSeekBarRange()
        } else if (abState == abStateSetB) {
            val currentPosition = getPlayerPosition()
            if (kotlin.math.abs(currentPosition - pointAMs) < 1000) {
                showToast("AB两点距离不能小于1秒")
                return
            }
            pointBMs = currentPosition
            abState = abStateRange
            updateAbControls()
            updateSeekBarAbRange()
            refreshSeekBarRange()
            if (!isPlayerPlaying()) startPlayback()
        } else if (abState == abStateRange) {
            pointAMs = 0
            pointBMs = 0
            abState = abStateSetA
            updateAbControls()
            updateSeekBarAbRange()
        }
    }

    private fun loadAndPlayCurrent() {
        // LISTENER items must fetch an address before preparing. Other types already have a url
        // and prepare at once, after refreshPlayListUi flags the new current item; CLASS_MATERIAL
        // also reloads the new item's segments.
        if (audioType == AudioPlayEnum.LISTENER.type) {
            loadCurrentAudioUrl()
        } else {
            refreshPlayListUi()
            if (audioType == AudioPlayEnum.CLASS_MATERIAL.type) loadAudioSegments("GLOBAL_RESOURCE", resourceList[currentIndex].fileId)
            preparePlayer()
        }
    }

    /**
     * 是否正在播放
     */
    private fun isPlayerPlaying(): Boolean {
        // Calling isPlaying on the player can throw IllegalStateException; that is read as not
        // playing.
        return try {
            mediaPlayer?.isPlaying == true
        } catch (e: IllegalStateException) {
            false
        }
    }

    /**
     * Drops any A–B or segment loop, then prepares the item flagged isCurrent rather than
     * currentIndex itself, so callers must set the flag first. An item without a url only shows a
     * toast and leaves the old player as it was.
     */
    private fun preparePlayer() {
        if (resourceList.isEmpty()) return
        if (abState != abStateNone) {
            resetAbState()
        }
        if (segmentPlaying) {
            exitSegmentPlay()
        }
        val index = resourceList.indexOfFirst { it.isCurrent }
        if (index in resourceList.indices) {
            val item = resourceList[index]
            if (TextUtils.isEmpty(item.url)) {
                XToast.show(this, "音频地址为空", null)
                return
            }
            // The old player is released and ticks stop before the new one is built, so no tick
            // reads a player that is being replaced.
            mediaPlayer?.release()
            mediaPlayer = null
            progressHandler.removeMessages(progressMessageWhat)
            updatePlayingState(false)
            try {
                val player = MediaPlayer()
                player.setOnPreparedListener(preparedListener)
                player.setOnCompletionListener(completionListener)
                player.setOnErrorListener(errorListener)
                // getFileCompleteUrl is applied to the stored url before use. If setDataSource
                // throws an IOException, mediaPlayer stays null.
                player.setDataSource(item.url!!.getFileCompleteUrl())
                player.prepareAsync()
                player.isLooping = playMode == loopSingleMode
                mediaPlayer = player
                updatePlayModeIcon()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Also called from onPause when finishing and on completion for the single-item types.
     * Clearing rotateStarted lets the next startPlayback run the animations again.
     */
    fun pausePlayback() {
        mediaPlayer?.pause()
        updatePlayIcon()
        updatePlayingState(false)
        mDataBinding.ivRote.clearAnimation()
        mDataBinding.ivRote2.clearAnimation()
        AnimationUtil.audipPlayRotateLine2(this, mDataBinding.ivLine)
        AnimationUtil.audipPlayRotateLine2(this, mDataBinding.ivLine2)
        rotateStarted = false
    }

    /**
     * Reads the player's actual state, so it has to be called after start or pause.
     */
    private fun updatePlayIcon() {
        val iconRes =
            if (isPlayerPlaying()) R.mipmap.icon_audio_play_start else R.mipmap.icon_audio_play_stop
        mDataBinding.playControllerLayout.ivStartAndPause.setImageResource(iconRes)
        mDataBinding.playLeftControllerLayout.ivStartAndPause.setImageResource(iconRes)
    }

    private fun updateCollectionState() {
        if (collectionId.isEmpty()) {
            mDataBinding.collectLayout.tvCollectTitle.text = "\u3000" + "收藏"
            mDataBinding.collectLayout.ivCollection.setImageResource(R.drawable.lm_no_collect_icon)
        } else {
            mDataBinding.collectLayout.tvCollectTitle.text = "\u3000" + "已收藏"
            mDataBinding.collectLayout.ivCollection.setImageResource(R.drawable.lm_is_collect_icon)
        }
    }

    /**
     * 更新播放列表UI
     */
    private fun refreshPlayListUi(isNeedRefreshCurrent: Boolean = true) {
        // An empty list only shows a toast. With isNeedRefreshCurrent false the isCurrent flags
        // are left as they are. For example, 5 items with 2 complete shows 已完成2/5. The list
        // scrolls to the current item only while showBeforePlay is true.
        if (resourceList.isEmpty()) {
            showToast("没有可播放的音频")
            return
        }
        var finishNum = 0
        for ((index, item) in resourceList.withIndex()) {
            if (isNeedRefreshCurrent) {
                item.isCurrent = index == currentIndex
            }
            if (item.isTaskComplete) {
                finishNum += 1
            }
        }
        mDataBinding.tvClassName.text = resourceList[currentIndex].name
        mDataBinding.tvClassName2.text = resourceList[currentIndex].name
        mDataBinding.textFinishNum.text = "已完成" + finishNum + "/" + resourceList.size
        playListAdapter?.notifyDataSetChanged()
        val adapter = playListAdapter
        if (adapter?.showBeforePlay == true) {
            mDataBinding.recyclerViewPlayList.scrollToPosition(currentIndex)
        }
    }

    private fun addCollection3() {
        getLmViewModel().addCollection(AddCollectionReq(ResultType.MATERIALS.code, informationId))
    }

    /**
     * 加载分段列表，直接从接口获取
     * @param type 资料类型
     * @param resourceId 文件id
     */
    private fun loadAudioSegments(type: String, resourceId: String?) {
        // A null resourceId is sent as an empty string.
        getAudioViewModel().getAudioSegmentList(AudioSegmentResq(type, resourceId ?: ""))
    }

    private fun removeCollection() {
        getLmViewModel().deleteCollection(AddCollectionReq(ResultType.MATERIALS.code, informationId))
    }

    /**
     * 听力课程保存播放记录
     */
    private fun saveAudioProgress() {
        // Serialises the whole resourceList, including isCurrent and isTaskComplete, under
        // audioProgressKey; restoreProgressFromCache reads it back.
        val json = Gson().toJson(resourceList)
        SpDurationUtils.saveAudioProgress(this, audioProgressKey, json)
    }

    /**
     * 保存当前学习记录
     */
    private fun saveStudyRecord() {
        // Sends informationId and the current item's textbookContentResourceId; the response goes
        // to a default interceptor and is not used here.
        if (resourceList.isEmpty() || currentIndex !in resourceList.indices) return
        val req = AddOrUpdateParmas(informationId, resourceList[currentIndex].textbookContentResourceId)
        KRetrofitGf.subscriber(
            KRetrofitGf.getInstance().gfXiaoHttpsService.getLearnMaterialApi()
                .addOrUpdateCurrentLearnNumAPI(req),
            object : DefaultSuccessAbInterceptor<Boolean?>() {}
        )
    }

    /**
     * Disabled AB controls are dimmed to half alpha; only segment play disables them.
     */
    private fun setAbButtonsEnabled(enabled: Boolean) {
        val alpha = if (enabled) 1f else 0.5f
        val controllers = listOf(mDataBinding.playControllerLayout, mDataBinding.playLeftControllerLayout)
        for (binding in controllers) {
            binding.ivPlayModeAb.isEnabled = enabled
            binding.ivPlayModeAb.alpha = alpha
            binding.tvPlayModeAb.alpha = alpha
        }
    }

    /**
     * Keeps the icon and label of both controllers in step with playMode.
     */
    private fun updatePlayModeIcon() {
        val (iconRes, text) = if (playMode == loopSingleMode) {
            R.mipmap.icon_audio__single_circle to "单曲循环"
        } else {
            R.mipmap.icon_audio_play_list to "列表循环"
        }
        val playController = mDataBinding.playControllerLayout
        playController.ivPlayMode.setImageResource(iconRes)
        playController.tvPlayMode.text = text
        val playLeftController = mDataBinding.playLeftControllerLayout
        playLeftController.ivPlayMode.setImageResource(iconRes)
        playLeftController.tvPlayMode.text = text
    }
}
