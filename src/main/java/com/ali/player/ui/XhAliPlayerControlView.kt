/*
 * Draws a playback control overlay on top of a separately supplied XhAliPlayerView. The overlay
 * has a title bar, a bottom bar with seek bar, times and speed menu, loading, resume and replay
 * indicators, and a dynamic watermark. Control flows two ways. User input (clicks, seek bar drags,
 * and touches routed through GestureDetector, ScaleGestureDetector and VideoGestureDetector) calls
 * methods on the bound player. playerInfoListener receives the player's state, position, loading
 * and error callbacks and updates the widgets. Bar visibility is tracked in coverVisible, and
 * hideCoverTask hides the bars 5 seconds after the last scheduleAutoHide on a main-thread Handler.
 * The expected order is: construct, call initCoverView to wire listeners, bindAliPlayerView,
 * setResource before the player reports STATE_PREPARED, and release when finished.
 */
package com.ali.player.ui

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import cn.jzvd.R
import com.ali.player.OnAliPlayerInfoListener
import com.ali.player.ui.view.VolumeBrightnessProgressLayout
import com.ali.player.utils.VideoGestureDetector
import com.aliyun.player.bean.ErrorInfo
import com.ft.sdk.FTAutoTrack
import com.ft.sdk.garble.utils.TrackLog
import com.tencent.liteav.demo.superplayer.model.entity.DynamicWaterConfig
import com.tencent.liteav.demo.superplayer.ui.view.DynamicWatermarkView
import com.tencent.liteav.demo.superplayer.ui.view.PointSeekBar
import com.synolor.common.biz.user.AccountManager
import com.synolor.common.glide.GlideLoader
import com.synolor.common.network.bean.response.gf.Resource
import kotlin.math.roundToInt

//封装底部播放控件相关  没有继承videoView     AliPlayerView   AliPlayerControlView


class XhAliPlayerControlView @JvmOverloads constructor (
    context:Context, attrs: AttributeSet? = null,defStyleAttr:Int = 0
) : RelativeLayout(context, attrs,defStyleAttr){

    /**
     * Current item: its name fills the title, and its progress string (a percentage) gives the
     * resume position applied when STATE_PREPARED arrives.
     */
    private var resource: Resource? = null
    /**
     * Stays null until bindAliPlayerView. Every use goes through ?., so the controls do nothing to
     * playback before binding.
     */
    private var player: XhAliPlayerView? = null
    /**
     * Host callbacks for navigation, fullscreen, completion and errors. release sets this back to
     * null.
     */
    private var coverListener: OnAliPlayerCoverListener? = null
    /**
     * Read only by showStyle in full style, so set it before calling showStyle.
     */
    var isShowSwitchVideo: Boolean = false
    /**
     * When false, onTouchEvent skips both gesture detectors, but ACTION_DOWN and ACTION_UP still
     * pause and restart the auto-hide timer.
     */
    var mIsOpenGesture: Boolean = true
    var enableFingerTapFastPlay: Boolean = true


    /**
     * Last rate chosen from the speed menu: 1, 1.5 or 2. updateSpeedUi matches these exact float
     * values.
     */
    var speedLevel = 1f

    /**
     * Main-looper handler, so hideCoverTask always runs on the UI thread where it may touch views.
     */
    private val handler = Handler(Looper.getMainLooper())


    /**
     * Whether the title and bottom bars are showing. It starts true, so scheduleAutoHide arms the
     * timer even before the first showCoverView.
     */
    private var coverVisible = true

    /**
     * hideCoverView already clears coverVisible and removes this same task, so the extra
     * assignment is harmless.
     */
    private val hideCoverTask = Runnable {
        hideCoverView()
        coverVisible = false
    }




    /**
     * All view references below are assigned in the init block, so they are set by the time any
     * method can be called.
     */
    private lateinit var titleLayout: RelativeLayout
    private lateinit var backButton: View
    private lateinit var titleText: TextView
    private lateinit var qualityButton: View
    private var switchVideoLayout: View? = null

    private lateinit var replayLayout: View
    private lateinit var playTips: TextView
    private lateinit var loadingView: ImageView
    private lateinit var resumeButton: ImageView
    private var gestureProgressLayout: VolumeBrightnessProgressLayout? = null

    private lateinit var bottomLayout: View
    private lateinit var pauseButton: ImageView
    private lateinit var currentTimeText: TextView
    private lateinit var progressSeekBar: PointSeekBar
    private lateinit var durationText: TextView
    private lateinit var speedText: TextView
    private lateinit var speedLayout: View
    private lateinit var speed2xText: TextView
    private lateinit var speed15xText: TextView
    private lateinit var speed1xText: TextView
    private lateinit var fullscreenButton: ImageView
    private var watermarkView: DynamicWatermarkView? = null

    // 双击/长按/多指检测
    private var gestureDetector: GestureDetector? = null
    /**
     * Receives only multi-finger events from onTouchEvent, and forwards them to the player's scale
     * handlers.
     */
    private var scaleDetector: ScaleGestureDetector? = null
    // 手势检测器（由 VideoGestureDetector 处理）
    private var videoGestureDetector: VideoGestureDetector? = null


    /**
     * STYLE_WINDOW hides the back, quality and switch views and shows the enter-fullscreen icon.
     * Any other value takes the full-screen branch, where the switch view follows
     * isShowSwitchVideo.
     */
    fun showStyle(style: Int) {
        if (style == STYLE_WINDOW) {
            backButton.visibility = View.GONE
            qualityButton.visibility = GONE

            if (switchVideoLayout != null){
                switchVideoLayout?.visibility = View.GONE
            }

            fullscreenButton.setImageResource(R.drawable.icon_video_full_screen)
        } else {
            backButton.visibility = View.VISIBLE
            qualityButton.visibility = VISIBLE
            if (isShowSwitchVideo){
                switchVideoLayout?.visibility = View.VISIBLE
            }else{
                switchVideoLayout?.visibility = View.GONE
            }


            fullscreenButton.setImageResource(R.drawable.ban_ping)
        }
    }

    /**
     * Wires every button and the seek bar. Call it once after construction; it finishes in window
     * style. While the user drags, only the time label follows the thumb, and the seek runs once
     * on release.
     */
    fun initCoverView() {
        speedText.setOnClickListener { v -> onSpeedMenuToggled(v) }

        speed2xText.setOnClickListener { v -> onSpeed2xClicked(v) }
        speed15xText.setOnClickListener { v -> onSpeed15xClicked(v) }
        speed1xText.setOnClickListener { v -> onSpeed1xClicked(v) }
        pauseButton.setOnClickListener { v -> onPauseClicked(v) }
        resumeButton.setOnClickListener { v -> onResumeClicked(v) }
        replayLayout.setOnClickListener { v -> onReplayClicked(v) }
        progressSeekBar.progress = 0
        progressSeekBar.setOnSeekBarChangeListener(object : PointSeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: PointSeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    // Example: progress 250 of max 1000 with a 120000 ms duration gives 0.25 ×
                    // 120000 = 30000 ms, shown as "00:30". An unbound player counts as duration 0.
                    val percentage = progress / seekBar.max.toFloat()
                    val duration = player?.getDuration() ?: 0
                    val position = (duration * percentage).toLong()
                    currentTimeText.text = formatTime(position)
                    scheduleAutoHide()
                }
            }

            override fun onStartTrackingTouch(seekBar: PointSeekBar) {
                scheduleAutoHide()
            }

            override fun onStopTrackingTouch(seekBar: PointSeekBar) {
                val percentage = seekBar.progress / seekBar.max.toFloat()
                val duration = player?.getDuration() ?: 0
                val position = (duration * percentage).toLong()
                // Seeking only on release avoids one seek per intermediate progress event during a
                // drag.
                player?.seekTo(position)
                scheduleAutoHide()
            }
        })
        fullscreenButton.setOnClickListener { v -> onFullscreenClicked(v) }
        backButton.setOnClickListener { v -> onBackClicked(v) }
        qualityButton.setOnClickListener { v -> onEpisodeListClicked(v) }

        showStyle(STYLE_WINDOW)
    }

    fun setOnAliPlayerCoverListener(listener: OnAliPlayerCoverListener?) {
        coverListener = listener
    }

    fun setResource(resource: Resource?) {
        titleText.text = resource?.name ?: ""
        this.resource = resource
    }

    /**
     * Turns player callbacks into UI changes. togglePlayback reads this listener's currentState to
     * choose pause, resume or replay.
     */
    private val playerInfoListener = object : OnAliPlayerInfoListener() {
        override fun onCurrentStateChanged(status: Int) {
            super.onCurrentStateChanged(status)
            TrackLog.e("onAliPlayerInfoListener", status.toString())
            // 根据播放器状态更新UI
            when (status) {
                STATE_STARTED -> {
                    //播放中
                    pauseButton.setImageResource(R.drawable.vido_pause_play_icon_2)
                    resumeButton.visibility = View.GONE
                    replayLayout.visibility = View.GONE
                    watermarkView?.visibility = View.VISIBLE
                }
                STATE_PAUSED -> {
                    //暂停
                    pauseButton.setImageResource(R.drawable.superplayer_ic_vod_play_normal)
                    resumeButton.visibility = View.VISIBLE
                    watermarkView?.visibility = View.VISIBLE
                }
                STATE_IDLE -> {
                    pauseButton.setImageResource(R.drawable.superplayer_ic_vod_play_normal)
                }
                STATE_INITIALIZED -> {
                    pauseButton.setImageResource(R.drawable.superplayer_ic_vod_play_normal)
                }
                STATE_PREPARED -> {
                    //准备就绪
                    replayLayout.visibility = View.GONE
                    pauseButton.setImageResource(R.drawable.superplayer_ic_vod_play_normal)
                    // 准备就绪后，根据进度跳转到上次播放位置（进度为百分比，>=95% 则从头播放）
                    val duration = player?.getDuration()?:0
                    // Example: progress "40" becomes 0.4, and a 600000 ms duration seeks to 240000
                    // ms. "96" reaches the 0.95 threshold and restarts at 0. A null resource falls
                    // back to "0" and seeks to 0.
                    if (duration > 0) {
                        val progressStr = resource?.progress ?: "0"
                        val progress = (progressStr.toFloat()) / 100f
                        val target = if (progress >= 0.95) 0f else progress
                        val seekPosMs = (duration * target).toLong()
                        player?.seekTo(seekPosMs)
                    }

                    // Watermark text comes from the login phone via AccountManager. The config's
                    // duration is whole seconds from integer division, e.g. 125400 ms gives 125.
                    // It is applied and shown on every preparation.
                    var dynamicWaterConfig = DynamicWaterConfig(AccountManager.getInstance().getLoginPhone(), 30, Color.parseColor("#CC7F7F7F"))
                    dynamicWaterConfig.durationInSecond = duration / 1000
                    dynamicWaterConfig.setShowType(1)
                    setDynamicWatermarkConfig(dynamicWaterConfig)
                    watermarkView?.show()
                }
                // Shows the replay layout and hides the watermark. In this state togglePlayback
                // calls replay instead of resume.
                STATE_ERROR -> {
                    pauseButton.setImageResource(R.drawable.superplayer_ic_vod_play_normal)
                    replayLayout.visibility = View.VISIBLE
                    watermarkView?.visibility = View.GONE
                }
                STATE_STOPPED -> {
                    pauseButton.setImageResource(R.drawable.superplayer_ic_vod_play_normal)
                    watermarkView?.visibility = View.VISIBLE
                }
                // Notifies the host through onCompletion. In this state a later double tap or
                // pause click triggers replay.
                STATE_COMPLETION -> {
                    //播放完毕
                    pauseButton.setImageResource(R.drawable.superplayer_ic_vod_play_normal)
                    coverListener?.onCompletion()
                    watermarkView?.visibility = View.GONE
                }
            }

        }

        // Moves the time label and seek bar. Example: position 45000 of 180000 is 0.25, which is
        // progress 250 on a 1000 max. Ratios outside 0..1, including NaN from a zero duration,
        // fail the range check and leave the bar untouched. The duration label is also only set
        // here.
        override fun onCurrentPositionUpdate(position: Long) {
            super.onCurrentPositionUpdate(position)
            currentTimeText.text = formatTime(position)
            val videoDuration = player?.getDuration()
            if (videoDuration != null) {
                val percentage = position.toFloat() / (videoDuration)
                if (percentage >= 0 && percentage <= 1) {
                    val progress = (percentage * (progressSeekBar.max)).roundToInt()
                    progressSeekBar.progress = progress
                    durationText.text = formatTime(videoDuration)
                }
            }
        }

        // Shows the animated loading image loaded in init.
        override fun onAliLoadingStart() {
            super.onAliLoadingStart()
            loadingView.visibility = View.VISIBLE
        }


        override fun onAliLoadingEnd() {
            super.onAliLoadingEnd()
            loadingView.visibility = View.GONE
        }

        // playTips gets a short message and the host gets a longer one. A null errorInfo produces
        // the text "null" in both.
        override fun onAliError(errorInfo: ErrorInfo?) {
            super.onAliError(errorInfo)
            playTips.text = "播放错误: ${errorInfo?.msg},${errorInfo?.code}"
            coverListener?.onError("阿里云视频播放器错误: ${errorInfo?.msg},${errorInfo?.code}")
        }
    }

    /**
     * 绑定阿里播放器内核
     * 设置播放状态监听
     */
    fun bindAliPlayerView(xhAliPlayerView: XhAliPlayerView?) {
        // Registering playerInfoListener here is what drives every state, position and loading
        // update in this overlay.
        player = xhAliPlayerView
        player?.setOnPlayInfoListener(playerInfoListener)
    }



    /**
     * Callbacks the host implements. Each is invoked through coverListener?., so with no listener
     * set the action is dropped.
     */
    interface OnAliPlayerCoverListener {
        fun onNextEpisode()
        fun onBackPressed()
        fun onClickFullScreen()
        fun onClickEpisodeList()
        fun onCompletion()
        fun onError(msg: String)
    }

    /**
     * Also cancels any pending hideCoverTask, so a timer armed earlier cannot fire after a manual
     * hide.
     */
    fun hideCoverView() {
        titleLayout.visibility = View.GONE
        bottomLayout.visibility = View.GONE
        speedLayout.visibility = View.GONE
        coverVisible = false

        handler.removeCallbacks(hideCoverTask)
    }

    /**
     * The speed menu is always collapsed on show. The bars then hide after 5 seconds unless
     * something reschedules the timer.
     */
    fun showCoverView() {
        titleLayout.visibility = View.VISIBLE
        bottomLayout.visibility = View.VISIBLE
        speedLayout.visibility = View.GONE

        coverVisible = true

        scheduleAutoHide()
    }

    /**
     * Removing the task first means repeated calls push the deadline back rather than stacking.
     * Nothing is posted while the bars are hidden.
     */
    private fun scheduleAutoHide() {
        handler.removeCallbacks(hideCoverTask)
        if (coverVisible) {
            handler.postDelayed(hideCoverTask, 5000)
        }
    }

    /**
     * Highlights the chosen rate button and clears the other two. A speed other than exactly 2,
     * 1.5 or 1 leaves the UI unchanged.
     */
    private fun updateSpeedUi(speed: Float) {
        when(speed){
            2f -> {
                speedText.text = "倍速 x2.0"
                speed15xText.background = null
                speed1xText.background = null
                speed2xText.setBackgroundResource(R.drawable.shape_38ffffff_radius_15)
            }
            1.5f -> {
                speedText.text = "倍速 x1.5"
                speed15xText.setBackgroundResource(R.drawable.shape_38ffffff_radius_15)
                speed1xText.background = null
                speed2xText.background = null
            }
            1f -> {
                speedText.text = "倍速"
                speed15xText.background = null
                speed1xText.setBackgroundResource(R.drawable.shape_38ffffff_radius_15)
                speed2xText.background = null
            }
        }
    }

    /**
     * Shared by the single-tap gesture and the root click listener.
     */
    private fun toggleCoverView() {
        if (coverVisible) {
            hideCoverView()
        } else {
            showCoverView()
        }
    }

    /**
     * PREPARED and STARTED pause. INITIALIZED and PAUSED resume. COMPLETION and ERROR replay from
     * the start. Idle, stopped and any other state are ignored.
     */
    private fun togglePlayback() {

        when (playerInfoListener.currentState) {
            OnAliPlayerInfoListener.STATE_PREPARED, OnAliPlayerInfoListener.STATE_STARTED -> {
                player?.pausePlay()
            }
            OnAliPlayerInfoListener.STATE_INITIALIZED, OnAliPlayerInfoListener.STATE_PAUSED, OnAliPlayerInfoListener.STATE_COMPLETION, OnAliPlayerInfoListener.STATE_ERROR -> {
                if (playerInfoListener.currentState == OnAliPlayerInfoListener.STATE_COMPLETION || playerInfoListener.currentState == OnAliPlayerInfoListener.STATE_ERROR) {
                    player?.replay()
                } else {
                    player?.resumePlay()
                }
            }
            else -> {
                // 其他状态不处理
            }
        }
    }

    /**
     * Left-pads to two characters: 7 becomes "07", while 123 stays "123", so long hour counts are
     * not cut off.
     */
    private fun twoDigits(digit: Long): String {
        return if (digit < 10) "0$digit" else "$digit"
    }

    /**
     * Example: 3725000 ms is 3725 s, or 1 h, 2 min, 5 s, giving "01:02:05". 65000 ms has zero
     * hours and gives "01:05".
     */
    private fun formatTime(millis: Long): String {
        val totalSeconds = millis / 1000
        val hours = totalSeconds / 3600
        val minutes = totalSeconds % 3600 / 60
        val seconds = totalSeconds % 60

        return if (hours == 0L) {
            "${twoDigits(minutes)}:${twoDigits(seconds)}"
        } else {
            "${twoDigits(hours)}:${twoDigits(minutes)}:${twoDigits(seconds)}"
        }
    }

    /**
     * Read from the seek bar, not the player. It reflects the last position update or the user's
     * drag, as a fraction of max.
     */
    fun getPlayPercentage(): Float {
        return progressSeekBar.progress / progressSeekBar.max.toFloat()
    }

    /**
     * Multi-finger events go only to the scale detector and return early, so pinching neither
     * toggles playback nor touches the hide timer. Returning true keeps this view receiving the
     * rest of every gesture.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (mIsOpenGesture && event.pointerCount > 1 && scaleDetector != null) {
            // 只交给 ScaleGestureDetector
            scaleDetector?.onTouchEvent(event)
            return true // 不交给 GestureDetector
        }
        if (mIsOpenGesture) {
            gestureDetector?.onTouchEvent(event)
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                handler.removeCallbacks(hideCoverTask)
            }
            MotionEvent.ACTION_UP -> {
                scheduleAutoHide()
            }
        }
        return true
    }

    /**
     * Drops host callbacks, cancels the hide timer, and hides then releases the watermark. The
     * player reference is left as is.
     */
    fun release() {
        coverListener = null
        handler.removeCallbacks(hideCoverTask)
        // 隐藏水印
        watermarkView?.visibility = View.GONE
        watermarkView?.release()
    }

    /**
     * A null config hides the watermark; a non-null one is passed to it.
     */
    fun setDynamicWatermarkConfig(config: DynamicWaterConfig?) {
        watermarkView?.let { if (config != null) it.setData(config) else it.visibility = View.GONE }
    }

    /**
     * STYLE_WINDOW and STYLE_FULL are the values showStyle distinguishes.
     */
    companion object {
        const val STYLE_WINDOW = 0

        const val STYLE_FULL = 1

        const val COMPLETE_PROGRESS = 0.8
    }
    /**
     * Kotlin runs this block after the property initializers above it, so handler, hideCoverTask
     * and playerInfoListener already exist here.
     */
    init {
        // Inflating with this as root returns this view, so view.findViewById and plain
        // findViewById search the same tree.
        val view = LayoutInflater.from(context).inflate(R.layout.ali_player_vod_player_fullscreen_xh, this)
        titleLayout = view.findViewById(R.id.superplayer_ll_title)
        backButton = view.findViewById(R.id.superplayer_iv_back)
        titleText = view.findViewById(R.id.superplayer_tv_title_full_screen)

        qualityButton = view.findViewById(R.id.superplayer_tv_quality)
        switchVideoLayout = view.findViewById(R.id.mSwitchVideoViewLayout)
        switchVideoLayout?.setOnClickListener((::onNextEpisodeClicked))

        replayLayout = view.findViewById(R.id.superplayer_ll_replay)
        playTips = view.findViewById<TextView>(R.id.play_tips)
        loadingView = view.findViewById(R.id.superplayer_pb_live)

        // Loads the animated loading image through GlideLoader into loadingView.
        GlideLoader.get(context).displayImage(context, R.mipmap.code_login_loaing, loadingView, GlideLoader.DEFAULT_OPTIONS_GIF)

        resumeButton = view.findViewById(R.id.superplayer_resume)
        gestureProgressLayout = findViewById(R.id.superplayer_gesture_progress)
        bottomLayout = view.findViewById(R.id.superplayer_ll_bottom)
        pauseButton = view.findViewById(R.id.superplayer_iv_pause)
        currentTimeText = view.findViewById(R.id.superplayer_tv_current)
        progressSeekBar = view.findViewById(R.id.superplayer_seekbar_progress)
        durationText = view.findViewById(R.id.superplayer_tv_duration)
        speedText = view.findViewById(R.id.superplayer_tv_speed)
        speedLayout = view.findViewById(R.id.speed_layout)
        speed2xText = view.findViewById(R.id.speed_2)
        speed15xText = view.findViewById(R.id.speed_1_5)
        speed1xText = view.findViewById(R.id.speed_1)
        fullscreenButton = view.findViewById(R.id.close_fullscreen)
        watermarkView = view.findViewById(R.id.dynamic_watermark_view)

        // Taps by touch reach toggleCoverView through onSingleTapConfirmed, because onTouchEvent
        // never hands events to the superclass. This listener covers clicks issued through
        // performClick.
        setOnClickListener(::onRootClicked)


        // 初始化双击/长按/多指检测
        gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            // Fires only after the double-tap timeout passes, so a double tap does not also toggle
            // the bars.
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                toggleCoverView()
                return true
            }

            // While the video is zoomed, a double tap restores the scale instead of pausing or
            // resuming.
            override fun onDoubleTap(e: MotionEvent): Boolean {
                if (player?.isScaleStatus() == true) {
                    player?.resetScale()
                } else {
                    togglePlayback()
                    scheduleAutoHide()
                }

                return true
            }

            // VideoGestureDetector uses the progress layout height and both events to decide
            // between brightness, volume and seek. Scrolling is ignored while zoomed.
            override fun onScroll(downEvent: MotionEvent?, moveEvent: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
                if(downEvent==null){
                    return false
                }
                if (player?.isScaleStatus() == true) {
                    return false
                }
                videoGestureDetector?.check(gestureProgressLayout?.height ?: 0,downEvent,moveEvent,distanceX,distanceY)
                return true
            }

            override fun onLongPress(e: MotionEvent) {
                super.onLongPress(e)
                if (player?.isScaleStatus() == true) {
                    return
                }

            }

            // Returning true is what lets GestureDetector go on to report scrolls and double taps.
            // The reset takes the view width and the current seek bar progress as the base for a
            // seek gesture.
            override fun onDown(e: MotionEvent): Boolean {
                if (player?.isScaleStatus() == true) {
                    return true
                }
                videoGestureDetector?.reset(this@XhAliPlayerControlView.width,progressSeekBar.progress)

                return true // 关键：返回 true 表示拦截事件
            }

        }, Handler(Looper.getMainLooper()))


        // The player decides whether a pinch starts and applies each scale step. A false from
        // onScaleBegin stops that pinch.
        scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {

            override fun onScale(detector: ScaleGestureDetector): Boolean {
                return player?.onScale(detector) == true
            }

            override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
                return player?.onScaleBegin(detector) == true
            }

            override fun onScaleEnd(detector: ScaleGestureDetector) {
                super.onScaleEnd(detector)
                player?.onScaleEnd(detector)

            }
        })
        // 初始化手势检测器
        videoGestureDetector = VideoGestureDetector(context).also { detector ->
            detector.setVideoGestureListener(object : VideoGestureDetector.VideoGestureListener {
                // Brightness arrives as a fraction and is shown as a percentage, e.g. 0.42 becomes
                // 42.
                override fun onBrightnessGesture(newBrightness: Float) {
                    // 更新亮度
                    gestureProgressLayout?.setProgress((newBrightness*100).toInt())
                    gestureProgressLayout?.setImageResource(R.drawable.superplayer_ic_light_max)
                    gestureProgressLayout?.show()
                }
                // Seeks immediately on each gesture step. Example: progress 500 of max 1000 with a
                // 200000 ms duration seeks to 100000 ms. It also shows the bars.
                override fun onSeekGesture(progress: Int) {
                    // 拖动进度
                    showCoverView()
                    val max = progressSeekBar.max
                    if(progress>max){
                        progressSeekBar.max
                    }
                    val position:Float =progress.toFloat() / max
                    val duration = player?.getDuration() ?: 0
                    val position2 = (duration * position).toLong()
                    player?.seekTo(position2)

                }
                // Volume progress is truncated to an Int for the indicator, e.g. 37.8 becomes 37.
                override fun onVolumeGesture(volumeProgress: Float) {
                    // 更新音量
                    gestureProgressLayout?.setImageResource(R.drawable.superplayer_ic_volume_max)
                    gestureProgressLayout?.setProgress(volumeProgress.toInt())
                    gestureProgressLayout?.show()
                }
            })
        }
    }

    /**
     * Each click handler first records the click with FTAutoTrack and then acts. Back is delegated
     * to the host.
     */
    private fun onBackClicked(view: View) {
        FTAutoTrack.trackViewOnClick(view)
        coverListener?.onBackPressed()
        scheduleAutoHide()
    }

    /**
     * Unlike most handlers, this one does not restart the auto-hide timer.
     */
    private fun onNextEpisodeClicked(view: View) {
        FTAutoTrack.trackViewOnClick(view)
        coverListener?.onNextEpisode()
    }

    /**
     * Root clicks toggle the bars like a single tap does.
     */
    private fun onRootClicked(view: View) {
        FTAutoTrack.trackViewOnClick(view)
        toggleCoverView()
    }

    /**
     * Each speed handler runs the same steps: store the level, refresh the highlight, apply it to
     * the player, and restart the hide timer.
     */
    private fun onSpeed1xClicked(view: View) {
        FTAutoTrack.trackViewOnClick(view)
        speedLevel = 1f
        updateSpeedUi(speedLevel)
        player?.setSpeed(speedLevel)
        scheduleAutoHide()
    }

    private fun onSpeed15xClicked(view: View) {
        FTAutoTrack.trackViewOnClick(view)
        speedLevel = 1.5f
        updateSpeedUi(speedLevel)
        player?.setSpeed(speedLevel)
        scheduleAutoHide()
    }

    private fun onSpeed2xClicked(view: View) {
        FTAutoTrack.trackViewOnClick(view)
        speedLevel = 2f
        updateSpeedUi(speedLevel)
        player?.setSpeed(speedLevel)
        scheduleAutoHide()
    }

    /**
     * Opens or closes the speed menu. showCoverView and hideCoverView also force it closed.
     */
    private fun onSpeedMenuToggled(view: View) {
        FTAutoTrack.trackViewOnClick(view)
        if (speedLayout.visibility == View.VISIBLE) {
            speedLayout.visibility = View.GONE
        } else {
            speedLayout.visibility = View.VISIBLE
        }
        scheduleAutoHide()
    }

    /**
     * The pause button and the resume button (below) both go through togglePlayback, so the effect
     * depends on the player state rather than on which button was pressed.
     */
    private fun onPauseClicked(view: View) {
        FTAutoTrack.trackViewOnClick(view)
        togglePlayback()
        scheduleAutoHide()
    }

    private fun onResumeClicked(view: View) {
        FTAutoTrack.trackViewOnClick(view)
        togglePlayback()
        scheduleAutoHide()
    }

    /**
     * Replays directly, whatever the current state.
     */
    private fun onReplayClicked(view: View) {
        FTAutoTrack.trackViewOnClick(view)
        player?.replay()
        scheduleAutoHide()
    }

    /**
     * Fullscreen switching itself is left to the host listener.
     */
    private fun onFullscreenClicked(view: View) {
        FTAutoTrack.trackViewOnClick(view)
        coverListener?.onClickFullScreen()
        scheduleAutoHide()
    }

    /**
     * Wired to qualityButton in initCoverView, and opens the host's episode list.
     */
    private fun onEpisodeListClicked(view: View) {
        FTAutoTrack.trackViewOnClick(view)
        coverListener?.onClickEpisodeList()
        scheduleAutoHide()
    }
}
