/*
 * Plays a preview-task video in a Tencent SuperPlayer view and records its watch progress and play
 * logs. start packs the course ids into intent extras, and initData reads them back.
 * setViewListeners hooks the player to this activity and observes VideoPlayViewModel; for preview
 * videos it also builds a per-student MD5 cache key and requests the list, whose current model is
 * played unless its id is archived. Player callbacks pair start and stop log dots through
 * isPlaying and playCount, and progress events store the position, mark the video complete at 80%
 * and offer a next-task panel. onStop flushes queued logs and saves progress, and fullscreen
 * toggles swap ConstraintSets cached in initializeViews.
 */
package com.synolor.xinghuoxue.video

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.esotericsoftware.spine.android.SpineController
import com.ft.sdk.FTAutoTrack
import com.ft.sdk.garble.utils.TrackLog
import com.tencent.liteav.demo.superplayer.SuperPlayerDef
import com.tencent.liteav.demo.superplayer.SuperPlayerModel
import com.tencent.liteav.demo.superplayer.model.ISuperPlayerListener
import com.tencent.liteav.demo.superplayer.xh.XhSuperPlayerView
import com.tencent.rtmp.TXLiveConstants
import com.tencent.rtmp.TXVodPlayer
import com.synolor.common.basenew.activity.CommonDataBindingActivity
import com.synolor.common.glide.GlideLoader
import com.synolor.common.sharedPreferences.login.LoginPreferences
import com.synolor.common.util.Md5Util
import com.synolor.common.util.ext.isVisible
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.common.aliyunlog.AliyunLogHelper
import com.synolor.xinghuoxue.common.log.SynoLorLogHelper
import com.synolor.xinghuoxue.control.tab.learn.constants.VideoPlayEnum
import com.synolor.xinghuoxue.control.tab.learn.util.CourseMaterialTaskNavigator
import com.synolor.xinghuoxue.databinding.ActivitySingleSuperPlayerXhBinding
import com.synolor.xinghuoxue.dialog.NormalMsgDialog
import com.synolor.xinghuoxue.viewModel.VideoPlayViewModel

/**
 * Implements both player interfaces itself, so every playback and fullscreen event from
 * mSuperPlayerView lands here once setViewListeners has registered this activity.
 */
class SingleSuperPlayerXhActivity : CommonDataBindingActivity<ActivitySingleSuperPlayerXhBinding>(),
    ISuperPlayerListener, XhSuperPlayerView.OnSuperPlayerViewCallback {

    companion object {
        /**
         * Each argument travels as an extra under its own parameter name, and initData reads the
         * same keys back, so renaming a key on one side alone loses that value.
         */
        @JvmStatic
        fun start(context: Context, contractProductId: String, textbookContentResourceId: String,
                  miniClassCourseId: String, textbookPreviewId: String,
                  videoType: String, videoName: String, isComplete: Boolean
        ) {
            val intent = Intent(context, SingleSuperPlayerXhActivity::class.java)

            intent.putExtra("contractProductId", contractProductId)
            intent.putExtra("textbookContentResourceId", textbookContentResourceId)
            intent.putExtra("miniClassCourseId", miniClassCourseId)
            intent.putExtra("textbookPreviewId", textbookPreviewId)
            intent.putExtra("videoType", videoType)
            intent.putExtra("videoName", videoName)
            intent.putExtra("isComplete", isComplete)

            // Starting an activity from a non-Activity context such as the application context
            // needs FLAG_ACTIVITY_NEW_TASK; it is OR-ed in so flags already set are kept.
            if (context !is Activity) {
                intent.flags = intent.flags or Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }
    }

    // 是否处于全屏播放
    private var isFullScreenPlaying = false

    // ConstraintSet缓存对象
    private lateinit var fullscreenConstraintSet: ConstraintSet
    /**
     * Both root-level sets are lateinit and filled by setupConstraintSets during initializeViews;
     * the fullscreen callbacks read them, so those callbacks must not run before that.
     */
    private lateinit var normalConstraintSet: ConstraintSet

    // 上报相关变量
    private var playStartTime: Long = 0
    /**
     * Incremented on each change into the playing state and sent with every dot, so it counts play
     * sessions rather than events.
     */
    private var playCount: Int = 0
    /**
     * Guards the dots so that each start report is followed by at most one stop report from end,
     * pause or seek.
     */
    private var isPlaying: Boolean = false

    /**
     * Read from the intent and only forwarded to getPreviewVideoList.
     */
    private var isComplete: Boolean = false

    // 播放器视图的ConstraintSet缓存
    private lateinit var playerViewNormalConstraintSet: ConstraintSet
    private lateinit var playerViewFullscreenConstraintSet: ConstraintSet

    /**
     * Built on first access through createViewModel, which constructs it directly.
     */
    private val viewModel: VideoPlayViewModel by lazy {
        createViewModel()
    }


    private var contractProductId: String = ""
    private var textbookContentResourceId: String = ""
    private var miniClassCourseId: String = ""
    private var textbookPreviewId: String = ""
    private var videoType: String = ""
    private var videoName: String = ""


    /**
     * Cleared when the user closes the next-task panel or chooses to stay, which keeps
     * onVodPlayEvent from offering the panel again in this activity.
     */
    private var autoPlayNext = true
    /**
     * Filled by the superPlayerModelLiveData observer; saveProgress and onVodPlayEvent return
     * early while it is empty, and both index it by currentIndex, which stays 0 here.
     */
    private var modelList: MutableList<SuperPlayerModel> = mutableListOf()
    private var currentIndex = 0 //单个视频不需要
    /**
     * Played position over duration at which a video counts as complete; for example, 240 s of a
     * 300 s video gives 0.8 and completes it.
     */
    private var completeRatio = 0.8 //视频完成率
    /**
     * Stays empty unless videoType is the preview type, since only that branch of setViewListeners
     * assigns it.
     */
    private var previewKey = ""
    /**
     * Replaced wholesale by the archived-ids observer; the model observer checks against whatever
     * set has arrived by then, starting from empty.
     */
    private var archivedVideoIds: Set<String> = emptySet()

    // 公共组件
    private fun showSpineView() {
        mDataBinding.spineView.visibility = View.VISIBLE
    }

    override fun getDataBindingLayoutId(): Int {
        return R.layout.activity_single_super_player_xh
    }

    override fun isUseSystemUI(): Boolean {
        return true
    }

    override fun isContentFillStatusbar(): Boolean {
        return true
    }

    override fun isCutoutEnable(): Boolean {
        return true
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun getStatisticTag(): String {
        return "SingleSuperPlayerXh"
    }

    override fun hasFragment(): Boolean {
        return false
    }

    override fun initData(savedInstanceState: Bundle?) {
        AliyunLogHelper.initLog()

        contractProductId = intent.getStringExtra("contractProductId") ?: ""
        textbookContentResourceId = intent.getStringExtra("textbookContentResourceId") ?: ""
        miniClassCourseId = intent.getStringExtra("miniClassCourseId") ?: ""
        textbookPreviewId = intent.getStringExtra("textbookPreviewId") ?: ""
        videoType = intent.getStringExtra("videoType") ?: ""
        videoName = intent.getStringExtra("videoName") ?: ""
        // Missing string extras fall back to empty strings and a missing isComplete to false, so
        // later code never handles null ids.
        isComplete = intent.getBooleanExtra("isComplete", false)
    }

    override fun initializeViews() {
        // 清空日志队列
        SynoLorLogHelper.clearVodDotQueue()

        mDataBinding.textTitle.text = videoName

        // 初始化Spine动画
        mDataBinding.spineView.setController(SpineController { controller ->
            controller?.getSkeletonDate()?.let { skeleton ->
                skeleton.animations.forEach { animation ->
                    TrackLog.e("Available animation", "Available animation: ${animation.name}")
                }
                mDataBinding.spineView.controller?.animationState?.clearTracks()
                mDataBinding.spineView.controller?.animationState?.clearListeners()
                mDataBinding.spineView.controller?.animationState?.setAnimation(
                    0, "idle", true
                )
            }
        })

        // Android 8.0 上使用软件渲染
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            mDataBinding.spineView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }

        mDataBinding.spineView.loadFromAsset("spine/jiaopianji.atlas", "spine/jiaopianji.json")
        showSpineView()

        // 初始化ConstraintSet缓存
        setupConstraintSets()

    }

    /**
     * 初始化普通与全屏状态的约束集
     */
    private fun setupConstraintSets() {
        // 保存原始约束集
        normalConstraintSet = ConstraintSet()
        // Cloning here captures the constraints as inflated, before any fullscreen change, so
        // onStopFullScreenPlay can restore exactly this state.
        normalConstraintSet.clone(mDataBinding.root as ConstraintLayout)

        // 创建全屏约束集
        fullscreenConstraintSet = ConstraintSet()
        fullscreenConstraintSet.clone(mDataBinding.root as ConstraintLayout)
        // The fullscreen copy pins mSuperPlayerViewLayout to all four parent edges with zero
        // margin; the MATCH_CONSTRAINT width and height below then stretch it over the whole root.
        fullscreenConstraintSet.connect(
            R.id.mSuperPlayerViewLayout,
            ConstraintSet.TOP,
            ConstraintSet.PARENT_ID,
            ConstraintSet.TOP,
            0
        )
        fullscreenConstraintSet.connect(
            R.id.mSuperPlayerViewLayout,
            ConstraintSet.BOTTOM,
            ConstraintSet.PARENT_ID,
            ConstraintSet.BOTTOM,
            0
        )
        fullscreenConstraintSet.connect(
            R.id.mSuperPlayerViewLayout,
            ConstraintSet.START,
            ConstraintSet.PARENT_ID,
            ConstraintSet.START,
            0
        )
        fullscreenConstraintSet.connect(
            R.id.mSuperPlayerViewLayout,
            ConstraintSet.END,
            ConstraintSet.PARENT_ID,
            ConstraintSet.END,
            0
        )
        fullscreenConstraintSet.constrainWidth(R.id.mSuperPlayerViewLayout, ConstraintSet.MATCH_CONSTRAINT)
        fullscreenConstraintSet.constrainHeight(R.id.mSuperPlayerViewLayout, ConstraintSet.MATCH_CONSTRAINT)


        // 缓存播放器视图约束集
        setupPlayerViewConstraints()
    }


    private fun setupPlayerViewConstraints() {
        // 普通状态约束集
        playerViewNormalConstraintSet = ConstraintSet()
        // clone requires mSuperPlayerViewLayout to be a ConstraintLayout; this copy keeps the
        // player's inflated constraints, including its aspect ratio, for the way back from
        // fullscreen.
        playerViewNormalConstraintSet.clone(mDataBinding.mSuperPlayerViewLayout)

        playerViewFullscreenConstraintSet = ConstraintSet()
        playerViewFullscreenConstraintSet.clone(mDataBinding.mSuperPlayerViewLayout)
        // In fullscreen the player view is pinned to all four container edges, and the ratio
        // cleared below lets it take the container's full size instead of a fixed shape.
        playerViewFullscreenConstraintSet.connect(R.id.mSuperPlayerView, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0)
        playerViewFullscreenConstraintSet.connect(R.id.mSuperPlayerView, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0)
        playerViewFullscreenConstraintSet.connect(R.id.mSuperPlayerView, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, 0)
        playerViewFullscreenConstraintSet.connect(R.id.mSuperPlayerView, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, 0)
        // 清除宽高比
        playerViewFullscreenConstraintSet.setDimensionRatio(R.id.mSuperPlayerView, "")

    }

    /**
     * 保存视频进度
     */
    private fun saveProgress() {
        // With no list loaded there is nothing to save, so the view model is not called at all.
        if (modelList.isEmpty()) return
        modelList[currentIndex].let {
            if (!it.isComplete) {
                // Completion comes from stored position over stored duration: a position of 250
                // with a duration of 300 gives 0.83, so the model is marked complete; a model
                // already complete is not recomputed here.
                it.isComplete = (it.currenctDuration / it.duration >= completeRatio)
                // The preview-complete report goes out only on the call that flips the flag, and
                // only for preview videos.
                if (it.isComplete && videoType == VideoPlayEnum.PREVIEW.type) {
                    // 预习视频完成上报
                    viewModel.addPreviewComplete(textbookPreviewId, textbookContentResourceId, miniClassCourseId)
                }
            }
        }
        // The whole list is saved under previewKey on every call, even when no flag changed.
        viewModel.saveVideoProgress(previewKey, modelList, videoType, miniClassCourseId)
    }

    override fun setViewListeners() {
        // 设置播放器监听器
        mDataBinding.mSuperPlayerView.setSuperPlayerListener(this)
        mDataBinding.mSuperPlayerView.setPlayerViewCallback(this)

        // 返回按钮
        mDataBinding.ivBack.setOnClickListener { view ->
            FTAutoTrack.trackViewOnClick(view)
            finish()
        }

        // 订阅已归档视频ID
        viewModel.archivedVideoIdsLiveData.observe(this) { ids ->
            archivedVideoIds = ids
        }

        // 订阅视频数据（预习任务使用）
        viewModel.superPlayerModelLiveData.observe(this) { (list, _) ->
            showPlayerView()

            // A null or empty list shows the empty layout and leaves modelList as it was.
            if (list.isNullOrEmpty()) {
                showEmptyView()
                return@observe
            }

            // modelList keeps the same list object, with its contents replaced by the new models.
            modelList.clear()
            modelList.addAll(list)

            val currentModel = modelList[currentIndex]
            // An archived resourceId shows the notice dialog, and playWithModelListNeedLicence is
            // not called; otherwise the list plays from currentIndex without a second flag.
            if (archivedVideoIds.contains(currentModel.resourceId)) {
                val normalMsgDialog = NormalMsgDialog.Builder()
                    .setTitle("提示")
                    .setContent("当前视频已超过一年，无法观看")
                    .setSingle(true)
                    .setSingleBackground(R.mipmap.icon_purple_mid_btn_bg)
                    .setSingleBtnText("我知道了")
                    .setSingleTextColor(R.color.white)
                    .setSingleBtnClickListener(View.OnClickListener { view ->
                        onDialogButtonClick(view)
                    })
                    .build()
                normalMsgDialog.show(supportFragmentManager, "normalMsgDialog")
            } else {
                mDataBinding.mSuperPlayerView.playWithModelListNeedLicence(modelList, false, currentIndex)
            }
        }

        // 获取用户uniqueCode
        val loginStudent = LoginPreferences.getLoginStudent(this@SingleSuperPlayerXhActivity)
        // The student id feeds the cache key, so saved progress is separated per student, per
        // contract product and per course.
        val uniqueCode = loginStudent.id

        // 拼接缓存key
        if (videoType == VideoPlayEnum.PREVIEW.type) {
            // The three ids joined by hyphens plus a "-preview" suffix are hashed, so the key has
            // a fixed MD5 length whatever the ids are.
            previewKey =
                Md5Util.toMD5String("${uniqueCode}-${contractProductId}-${miniClassCourseId}-preview")
            viewModel.getPreviewVideoList(
                previewKey,
                textbookContentResourceId,
                miniClassCourseId,
                textbookPreviewId,
                isComplete
            )
        }
    }

    /**
     * Records the click with FTAutoTrack; nothing else is done here.
     */
    private fun onDialogButtonClick(view: View) {
        FTAutoTrack.trackViewOnClick(view as android.view.View)

    }

    /**
     * showEmptyView and showPlayerView toggle the same two layouts in opposite directions; the
     * model observer calls showPlayerView first and showEmptyView only for an empty list.
     */
    private fun showEmptyView() {
        mDataBinding.mSuperPlayerViewLayout.visibility = View.GONE
        mDataBinding.emptyMaterialLayout.visibility = View.VISIBLE
    }

    private fun showPlayerView() {
        mDataBinding.emptyMaterialLayout.visibility = View.GONE
        mDataBinding.mSuperPlayerViewLayout.visibility = View.VISIBLE
    }

    private fun createViewModel(): VideoPlayViewModel {
        return VideoPlayViewModel()
    }


    /**
     * The panel appears only when the navigator reports a next task and this preview id has not
     * been saved; the three click listeners are set again on every call.
     */
    private fun showNextTaskTips() {
        val navigator = CourseMaterialTaskNavigator
        if (navigator.hasNextTask() && !navigator.isTaskIdHasSaved(textbookPreviewId)) {
            mDataBinding.layoutFinishNext.visibility = View.VISIBLE
            mDataBinding.ivFinishRecourseGif.visibility = View.VISIBLE
            // 试听结束 Gif 图片
            GlideLoader.get(applicationContext)
                .displayImage(
                    applicationContext,
                    R.mipmap.gif_finish_online_course_resource,
                    mDataBinding.ivFinishRecourseGif,
                    GlideLoader.DEFAULT_OPTIONS_GIF
                )

            // Closing hides the panel, stops further offers in this activity and saves the task
            // id, so the isTaskIdHasSaved check above keeps the panel hidden on later calls too.
            mDataBinding.ivCloseTips.setOnClickListener { view ->
                FTAutoTrack.trackViewOnClick(view as android.view.View)

                mDataBinding.layoutFinishNext.visibility = View.GONE
                mDataBinding.ivFinishRecourseGif.visibility = View.GONE
                autoPlayNext = false
                navigator.saveCurrentTaskIdToSp(textbookPreviewId)
            }
            // Staying hides the panel and stops further offers in this activity, but the id is not
            // saved.
            mDataBinding.textTipsStay.setOnClickListener { view ->
                FTAutoTrack.trackViewOnClick(view as android.view.View)

                autoPlayNext = false
                mDataBinding.layoutFinishNext.visibility = View.GONE
                mDataBinding.ivFinishRecourseGif.visibility = View.GONE
            }
            mDataBinding.textTipsNext.setOnClickListener { view ->
                FTAutoTrack.trackViewOnClick(view as android.view.View)

                // The navigator receives this activity as the context for the move to the next
                // task.
                navigator.navigateToNext(this@SingleSuperPlayerXhActivity)
            }
        }
    }

    /**
     * 设置播放器视图边距
     * @param margin 边距值
     */
    private fun setPlayerMargin(margin: Int) {
        // setMargins takes raw pixels on all four sides; the cast needs the player to sit in a
        // ConstraintLayout, as it does inside mSuperPlayerViewLayout.
        val layoutParams = mDataBinding.mSuperPlayerView.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.setMargins(margin, margin, margin, margin)
        mDataBinding.mSuperPlayerView.layoutParams = layoutParams
    }


    override fun onBackPressed() {
        TrackLog.e("superVideo", "onBackPressed: ${isFullScreenPlaying}")
        // In fullscreen, back switches the player to WINDOW mode instead of closing the page.
        if (isFullScreenPlaying) {
            mDataBinding.mSuperPlayerView.switchPlayMode(SuperPlayerDef.PlayerMode.WINDOW)
        } else {
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // 防止熄屏
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // 防止截屏
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        // The player is resumed and paused in step with the activity.
        mDataBinding.mSuperPlayerView.onResume()
    }

    override fun onPause() {
        super.onPause()
        // 取消屏幕常亮与防截屏
        window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        mDataBinding.mSuperPlayerView.onPause()
    }

    override fun onStop() {
        super.onStop()
        // 处理剩余日志队列
        SynoLorLogHelper.processVodDotQueue(true)

        // 保存学习数据
        saveProgress()
    }

    override fun onDestroy() {
        super.onDestroy()

        // The view is released on every destroy; resetPlayer is skipped only while the player is
        // in FLOAT mode.
        mDataBinding.mSuperPlayerView.release()

        if (mDataBinding.mSuperPlayerView.getPlayerMode() != SuperPlayerDef.PlayerMode.FLOAT) {
            mDataBinding.mSuperPlayerView.resetPlayer()
        }
    }

    /**
     * Sends the same code-2 dot as pause and seek: a duration of 300 is sent as 300000, and a
     * position of 12.7 is truncated to 12 and sent as 12000.
     */
    override fun onPlayEnd() {
        mDataBinding.mSuperPlayerView.currentSuperPlayerModel?.let { model ->
            SynoLorLogHelper.dotVod(
                model.duration * 1000L, miniClassCourseId, 2,
                model.recordVideoDetailId ?: "",
                model.recordVideoId ?: "",
                model.currenctDuration.toInt() * 1000L, playCount
            )
        }
        // Clearing isPlaying makes the next onPlaying count as a new session and raise playCount.
        isPlaying = false
        playStartTime = 0L
    }

    override fun onPlayPause() {
        // The Spine animation pauses with the video and resumes in onPlaying, so it moves only
        // while the video plays.
        if (mDataBinding.spineView.controller.isPlaying) {
            mDataBinding.spineView.controller.pause()
        }

        // The guard sends code 2 once per session; further pause callbacks while already stopped
        // send nothing.
        if (isPlaying) {
            isPlaying = false
            mDataBinding.mSuperPlayerView.currentSuperPlayerModel?.let { model ->
                SynoLorLogHelper.dotVod(
                    model.duration * 1000L, miniClassCourseId, 2,
                    model.recordVideoDetailId ?: "",
                    model.recordVideoId ?: "",
                    model.currenctDuration.toInt() * 1000L, playCount,
                )

            }
        }
    }

    override fun onPlaying() {
        if (!mDataBinding.spineView.controller.isPlaying) {
            mDataBinding.spineView.controller.resume()
        }
        // Only a change from stopped to playing counts: playCount goes 0→1 on the first start and
        // 1→2 after a pause and resume, and the code-1 dot carries the new count.
        if (!isPlaying) {
            isPlaying = true
            playCount++
            playStartTime = System.currentTimeMillis()

            mDataBinding.mSuperPlayerView.currentSuperPlayerModel?.let { model ->
                SynoLorLogHelper.dotVod(
                    model.duration * 1000L, miniClassCourseId, 1,
                    model.recordVideoDetailId ?: "",
                    model.recordVideoId ?: "",
                    model.currenctDuration.toInt() * 1000L, playCount
                )

            }
        }

    }

    override fun onSeekTo(position: Long) {
        // A seek ends the session the way a pause does; the next onPlaying after it opens a new
        // session with a higher playCount.
        if (isPlaying) {
            isPlaying = false
            mDataBinding.mSuperPlayerView.currentSuperPlayerModel?.let { model ->
                SynoLorLogHelper.dotVod(
                    model.duration * 1000L, miniClassCourseId, 2,
                    model.recordVideoDetailId ?: "",
                    model.recordVideoId ?: "",
                    model.currenctDuration.toInt() * 1000L, playCount

                )

            }
        }

    }

    override fun onVodPlayEvent(player: TXVodPlayer?, event: Int, param: Bundle?) {
        // Events before the list loads are ignored, since the branches below index modelList.
        if (modelList.isEmpty()) return

        when (event) {
            TXLiveConstants.PLAY_EVT_PLAY_PROGRESS -> {
                // A null player yields 0 over 1, that is progress 0; the position is stored on the
                // model on every tick, and saveProgress later saves that value.
                val curr: Float = player?.currentPlaybackTime ?: 0f
                val total: Float = player?.duration ?: 1f
                val progress = curr / total
                val currModel = modelList[currentIndex]
                currModel.currenctDuration = curr

                // 大于完成度 上报完成
                if (!currModel.isComplete && progress >= completeRatio) {
                    saveProgress()
                    currModel.isComplete = true
                }
                // 大于完成度 弹出继续学习弹窗
                if (currModel.isComplete && !mDataBinding.layoutFinishNext.isVisible && autoPlayNext) {
                    showNextTaskTips()
                }
            }

            TXLiveConstants.PLAY_EVT_PLAY_END -> {
                TrackLog.e("superVideo", "onVodPlayEvent 视频播放结束: ")
            }

            TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED -> {
                
                val currModel = modelList[currentIndex]
                // The duration is truncated to a whole number and stored, so saveProgress and the
                // dots use it from now on.
                val duration = player?.duration?.toInt() ?: 0
                currModel.duration = duration


                // A zero duration, or a saved position past 97%, restarts from 0, otherwise
                // playback resumes at the saved position; with a duration of 300, 295 gives 0.983
                // and restarts, while 120 resumes at 120.
                if (duration == 0) {
                    player?.seek(0)
                } else {
                    val currenctDuration = currModel.currenctDuration
                    if ((currenctDuration / duration) > 0.97) {
                        player?.seek(0)
                    } else {
                        player?.seek(currenctDuration)
                    }
                }
            }

            TXLiveConstants.PLAY_ERR_HEVC_DECODE_FAIL -> {
                // The event description is written both to TrackLog and to AliyunLogHelper.
                TrackLog.e("PlayerError", "HEVC解码失败: ${param?.getString(TXLiveConstants.EVT_DESCRIPTION)}")

                AliyunLogHelper.addPlayLog("HEVC解码失败: ${param?.getString(TXLiveConstants.EVT_DESCRIPTION)}")
            }
        }
    }



    override fun onVodNetStatus(player: TXVodPlayer?, status: Bundle?) {
    }

    override fun onError(code: Int) {
        // Any error code is shown as a short toast; the play-state flags and dots are not touched
        // here.
        Toast.makeText(this, "播放出错: $code", Toast.LENGTH_SHORT).show()
    }





    // SuperPlayer callbacks
    override fun onLiveNetStatus(status: Bundle?) {
    }

    override fun onLivePlayEvent(event: Int, param: Bundle?) {
    }

    /**
     * Entering fullscreen rotates to landscape, applies the cached fullscreen sets to the root and
     * to the player container, and sets a black background with zero margin.
     */
    override fun onStartFullScreenPlay() {
        // 旋转屏幕为横向
        mDataBinding.mSuperPlayerView.rotateScreenOrientation(SuperPlayerDef.Orientation.LANDSCAPE)
        isFullScreenPlaying = true
        fullscreenConstraintSet.applyTo(mDataBinding.root as ConstraintLayout)
        // 全屏时背景设为黑色
        mDataBinding.mSuperPlayerViewLayout.setBackgroundColor(Color.parseColor("#000000"))
        setPlayerMargin(0)
        playerViewFullscreenConstraintSet.applyTo(mDataBinding.mSuperPlayerViewLayout)
    }

    /**
     * Leaving fullscreen restores the cached normal sets, the 8-pixel margin and the rounded
     * background, and makes the Spine view visible again.
     */
    override fun onStopFullScreenPlay() {
        // 保持横屏方向
        mDataBinding.mSuperPlayerView.rotateScreenOrientation(SuperPlayerDef.Orientation.LANDSCAPE)
        isFullScreenPlaying = false
        normalConstraintSet.applyTo(mDataBinding.root as ConstraintLayout)
        showSpineView()
        // 恢复圆角白色背景
        mDataBinding.mSuperPlayerViewLayout.setBackgroundResource(R.drawable.shape_white_radius_16)
        setPlayerMargin(8)
        playerViewNormalConstraintSet.applyTo(mDataBinding.mSuperPlayerViewLayout)
    }

    override fun onStartFloatWindowPlay() {
    }

    override fun onShowCacheListClick() {
    }

    override fun onClickFloatCloseBtn() {
    }

    override fun onClickSmallReturnBtn() {
    }

    /**
     * The list click is only logged.
     */
    override fun onClickList() {
        TrackLog.e("superVideo", "onClickList: ")
    }


    override fun onFinishPage() {
    }
}
