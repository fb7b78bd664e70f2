/*
 * Wraps one Android MediaPlayer in a state machine that plays or preloads audio from a URL, a
 * device path or an app asset, speaking through one optional listener. The status field tracks the
 * player's real state. The expectedStatus field records what the caller last asked for, so async
 * callbacks such as onPrepared can decide whether to start, stay prepared, reset, reload or
 * release. Every play and preload entry point sets isPreloading and sourceType and then calls
 * playSource. playSource either resumes the current source or goes through loadSource, then
 * prepareOrStart, then prepareAsync, after which onPrepared starts playback.
 */
package com.synolor.common.player

import android.media.AudioManager
import android.media.MediaPlayer
import android.media.MediaPlayer.OnBufferingUpdateListener
import android.media.MediaPlayer.OnCompletionListener
import android.media.MediaPlayer.OnErrorListener
import android.media.MediaPlayer.OnInfoListener
import android.media.MediaPlayer.OnPreparedListener
import android.media.MediaPlayer.OnSeekCompleteListener
import android.net.Uri
import android.text.TextUtils
import androidx.annotation.IntDef
import com.synolor.framework.BaseApplication
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention
import kotlin.jvm.JvmStatic

/**
 * 媒体播放代理
 * 所有的处理均是基于回调状态，用户无需处理
 */
class MediaPlayerProxy private constructor() : OnCompletionListener,
    OnErrorListener, OnPreparedListener, OnInfoListener, OnBufferingUpdateListener,
    OnSeekCompleteListener {
    /**
     * Assigned in initMediaPlayer, which creates a new instance only when status is IDLE, ERROR or
     * END; otherwise the existing instance is reconfigured.
     */
    private lateinit var mediaPlayer: MediaPlayer

    /**
     * 媒体播放回调
     */
    interface IMediaPlayerProxyListener {
        /**
         * 开始播放
         */
        fun onStarted()

        /**
         * 播放完成
         */
        fun onCompleted()

        /**
         * 播放暂停
         */
        fun onPaused()

        /**
         * 播放停止
         */
        fun onStopped()

        /**
         * 播放错误
         */
        fun onError()

        /**
         * 一般是视频播放时的格式不支持
         */
        fun onMediaFormatError()

        /**
         * seek 完成
         */
        fun onSeekCompleted()

        /**
         * 播放预加载完成
         */
        fun onPrepared()
    }

    /**
     * 设置监听
     *
     * @param listener 状态监听
     */
    fun setListener(listener: IMediaPlayerProxyListener?) {
        // Nullable; every notification checks for null first, and release() clears it, so it must
        // be set again after a release.
        this.listener = listener
    }

    /**
     * 当前的状态
     */
    @field:MediaplayerStatus
    private var status: Int

    /**
     * 期望值，即当前播放的所需状态，状态异步更新可能导致状态出现延迟，也就是说之前的操作不会立马改变状态值
     */
    @MediaplayerStatus
    private var expectedStatus: Int

    /**
     * 构造函数，主要初始化播放类
     */
    init {
        // Status must be IDLE before initMediaPlayer runs, or the lateinit player would never be
        // created.
        status = IDLE
        expectedStatus = IDLE
        initMediaPlayer()
    }

    /**
     * 网络流音频
     *
     * @param url 网络流音频地址
     */
    fun playUrl(url: String) {
        // With isPreloading false, onPrepared starts playback as soon as preparation finishes.
        isPreloading = false
        sourceType = TYPE_URL
        playSource(url)
    }

    fun playUrl(url: String, speed: Float) {
        isPreloading = false
        sourceType = TYPE_URL
        // The speed stays stored after this call and is reapplied by setPlaySpeed on every later
        // start, including plays made without a speed.
        playSpeed = speed
        playSource(url)
    }

    /**
     * 预加载网络流音频
     */
    fun preLoadUrl(url: String) {
        // With isPreloading true, onPrepared stops at PREPARED and calls onPrepared. A later
        // playUrl with the same url then starts at once through playSource's PREPARED branch.
        isPreloading = true
        sourceType = TYPE_URL
        playSource(url)
    }

    /**
     * 播放assets目录下的音频.
     *
     * @param assetName asset 下的文件名，需含扩展名
     */
    fun playAssets(assetName: String) {
        isPreloading = false
        // Asset names are opened with assets.openFd in loadSource.
        sourceType = TYPE_NATIVE_ASSETS
        playSource(assetName)
    }

    /**
     * 预加载asset资源
     *
     * @param assetName 资源名
     */
    fun preLoadAsset(assetName: String) {
        isPreloading = true
        sourceType = TYPE_NATIVE_ASSETS
        playSource(assetName)
    }

    /**
     * 播放手机上的音频文件
     *
     * @param path 音频地址
     */
    fun playNativePath(path: String) {
        isPreloading = false
        // The path is passed to Uri.parse in loadSource.
        sourceType = TYPE_NATIVE_PATH
        playSource(path)
    }

    /**
     * 预加载本地资源
     */
    fun preloadNativePath(path: String) {
        isPreloading = true
        sourceType = TYPE_NATIVE_PATH
        playSource(path)
    }

    /**
     * 初始化播放器
     */
    private fun initMediaPlayer() {
        // For any other status the current player is reused and only its listeners and settings
        // are reapplied.
        if (status == IDLE || status == ERROR || status == END) {
            mediaPlayer = MediaPlayer()
        }
        // 设置按键音类型为媒体声音
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC)
        mediaPlayer.setOnCompletionListener(this)
        mediaPlayer.setOnPreparedListener(this)
        mediaPlayer.setOnErrorListener(this)
        mediaPlayer.setOnSeekCompleteListener(this)
        mediaPlayer.setOnInfoListener(this)
        mediaPlayer.isLooping = false
        // Ending in IDLE makes the next playSource go straight to loadSource.
        status = IDLE
    }

    /**
     * Shares the instance lock with pause, stop, stop2, playContinue, reset and release; the
     * MediaPlayer callbacks below are not synchronized.
     */
    @Synchronized
    private fun playSource(url: String) {
        logDebug("play", "url=$url")
        // After an error the player is torn down and rebuilt. release() nulls the listener, so it
        // is kept in a local and restored. Trace: ERROR → reset and release → END → new player →
        // IDLE.
        if (status == ERROR) {
            val listener = listener
            release()
            initMediaPlayer()
            this.listener = listener
        }
        // 设置期望该音频立即开始播放
        if (status != IDLE && TextUtils.equals(source, url)) {
            // PREPARED, for example after a preload, or PAUSED: start now and notify.
            if (status == PREPARED || status == PAUSED) {
                expectedStatus = COMPLETED
                mediaPlayer.start()
                setPlaySpeed()
                status = STARTED
                if (listener != null) listener!!.onStarted()
            } else if (status == STOPPED || status == COMPLETED) {
                expectedStatus = COMPLETED
                prepareOrStart()
            } else if (status == PREPARING) {
                expectedStatus = COMPLETED
            }
        } else {
            source = url
            // 判断mediaPlayer当前的状态，进行对应的操作
            when (status) {
                // A new source arrived while the old one prepares; STARTED tells onPrepared to
                // call loadSource for it once preparation ends.
                PREPARING -> {
                    expectedStatus = STARTED
                    return
                }
                IDLE -> {
                    loadSource()
                    return
                }
                // The released player is replaced before loading.
                END -> {
                    initMediaPlayer()
                    loadSource()
                    return
                }
                // loadSource resets the player before setting the new data source.
                PREPARED, STARTED, PAUSED, STOPPED, COMPLETED -> loadSource()
            }
        }
    }

    private fun prepareOrStart() {
        if (status == INITED || status == STOPPED) {
            try {
                mediaPlayer.prepareAsync() // 准备资源
                if (status == INITED || status == STOPPED || status == COMPLETED) {
                    status = PREPARING
                }
            } catch (e: Exception) {
                status = ERROR
                if (listener != null) listener!!.onError()
            }
        } else if (status == COMPLETED) {
            // Restarts a completed source without another prepare.
            mediaPlayer.start()
            setPlaySpeed()
            status = STARTED
            if (listener != null) listener!!.onStarted()
            return
        }
    }

    /**
     * 加载音频
     */
    private fun loadSource() {
        // COMPLETED means "play through", which makes onPrepared start playback unless
        // isPreloading is set.
        expectedStatus = COMPLETED
        // reset() is skipped when already IDLE.
        if (status != IDLE) {
            mediaPlayer.reset()
        }
        status = IDLE
        try {
            when (sourceType) {
                TYPE_URL -> mediaPlayer.setDataSource(source)
                TYPE_NATIVE_PATH -> mediaPlayer.setDataSource(
                    BaseApplication.getApplication(),
                    Uri.parse(source)
                )
                TYPE_NATIVE_ASSETS -> {
                    val assetFileDescriptor =
                        BaseApplication.getApplication().assets.openFd(source)
                    mediaPlayer.setDataSource(
                        assetFileDescriptor.fileDescriptor,
                        assetFileDescriptor.startOffset,
                        assetFileDescriptor.length
                    )
                    // The descriptor is closed once the data source has been set from it.
                    assetFileDescriptor.close()
                }
            }
            // INITED lets prepareOrStart begin prepareAsync and move to PREPARING.
            status = INITED
            prepareOrStart()
        } catch (e: Exception) {
            status = ERROR
            if (listener != null) listener!!.onError()
            return
        }
    }

    /**
     * Clearing source forces a retry of the same item through loadSource. Returning true marks the
     * error handled, so MediaPlayer does not also call onCompletion.
     */
    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        status = ERROR
        source = ""
        // 播放错误
        if (what == MediaPlayer.MEDIA_ERROR_UNKNOWN && extra == ERROR_CODE_FRAMEWORK_ERROR) { // 格式错误
            // Reported as a format error only for MEDIA_ERROR_UNKNOWN combined with
            // ERROR_CODE_FRAMEWORK_ERROR as extra; every other pair goes to onError.
            if (listener != null) listener!!.onMediaFormatError()
        } else {
            if (listener != null) listener!!.onError()
        }
        return true
    }

    /**
     * seek 完成回调
     */
    override fun onSeekComplete(mp: MediaPlayer?) {
        // 如果是改变进度操作下一个指令是播放，假如进度改变已完成，已调用MediaPlayer
        // onSeekComplete完成回调,则直接进行播放，否则不作处理
        if (status == STARTED && expectedStatus == COMPLETED) {
            // Restarts only if still STARTED and the last request was to play; a pause issued
            // meanwhile sets expectedStatus to PAUSED, so nothing restarts.
            mediaPlayer.start()
            setPlaySpeed()
        }
        if (listener != null) listener!!.onSeekCompleted()
    }

    override fun onInfo(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        logDebug("onInfo", "{what = $what ,extra = $extra}")
        // Only logged; returning false leaves the info unhandled.
        return false
    }

    /**
     * 播放结束，如果为asset音频需要重置状态
     */
    override fun onCompletion(mp: MediaPlayer?) {
        if (sourceType == TYPE_NATIVE_ASSETS) {
            // Asset playback goes back to IDLE with an empty source, so replaying the same asset
            // reloads it through loadSource. Other sources stay COMPLETED and restart through
            // prepareOrStart.
            reset()
            source = ""
            sourceType = TYPE_NATIVE_ASSETS
        } else {
            status = COMPLETED
        }
        if (listener != null) listener!!.onCompleted()
    }

    /**
     * 资源准备完成
     */
    override fun onPrepared(mp: MediaPlayer?) {
        // Chooses what to do by the caller's latest request, which may have changed while
        // preparing.
        when (expectedStatus) {
            COMPLETED -> {
                // The status check ignores a prepare callback that arrives when the player is no
                // longer preparing.
                if (status == INITED || status == PREPARING) {
                    status = PREPARED
                    // A preload ends here, and the flag is cleared so a later resume of this
                    // source plays.
                    if (isPreloading) {
                        if (listener != null) listener!!.onPrepared()
                        isPreloading = false
                        return
                    }
                    if (listener != null) listener!!.onStarted()
                    mediaPlayer.start()
                    setPlaySpeed()
                    status = STARTED
                }
            }
            // release() was called during preparation and deferred; setting PREPARED lets it now
            // reset and release. The listener is already null.
            END -> {
                status = PREPARED
                release()
            }
            // A pause during preparation leaves the source prepared; playContinue requires PAUSED,
            // while playSource with the same source starts it.
            PAUSED -> status = PREPARED
            // reset() or stop() during preparation: the player is reset here, ending in IDLE.
            IDLE, STOPPED -> {
                status = PREPARED
                mediaPlayer.reset()
                status = IDLE
            }
            // source already holds the newer item set in playSource, so loadSource now resets and
            // loads it.
            STARTED -> loadSource()
        }
    }

    /**
     * 缓存进度回调
     */
    override fun onBufferingUpdate(mp: MediaPlayer?, percent: Int) {
    }

    /**
     * 获取播放总进度
     *
     * @return 进度
     */
    val duration: Int
        get() = mediaPlayer.duration

    /**
     * 改变流音频播放进度
     *
     * @param playbackPos 跳转位置，单位毫秒
     */
    fun seekTo(playbackPos: Int) { // 暂停、播放、播放结束时才可以设置播放进度
        // In any other state the seek is ignored without notice; the position is in milliseconds.
        if (status == PREPARED || status == STARTED || status == PAUSED || status == COMPLETED) {
            mediaPlayer.seekTo(playbackPos)
        }
    }

    /**
     * 暂停播放
     */
    @Synchronized
    fun pause() { // 最近一次设置期望为播放，期望更改为暂停
        // Set even when not playing, so a pending prepare stops at PREPARED and onSeekComplete
        // will not restart.
        expectedStatus = PAUSED
        if (status == STARTED) {
            mediaPlayer.pause()
            status = PAUSED
            if (listener != null) listener!!.onPaused()
        }
    }

    @Synchronized
    fun playContinue() {
        logDebug("playContinue", "")
        // Acts only from PAUSED and, unlike playSource, sends no onStarted.
        if (status == PAUSED) {
            expectedStatus = COMPLETED
            status = STARTED
            mediaPlayer.start()
            setPlaySpeed()
        }
    }

    /**
     * 停止播放
     */
    @Synchronized
    fun stop() {
        logDebug("stop", "")
        // Stopping during preparation makes onPrepared reset the player to IDLE.
        expectedStatus = STOPPED
        if (status == STARTED) {
            mediaPlayer.stop()
            status = STOPPED
            if (listener != null) listener!!.onStopped()
        }
    }

    /**
     * 获取当前播放进度
     *
     * @return 进度
     */
    val currentPos: Int
        get() = mediaPlayer.currentPosition

    @Synchronized
    fun stop2() {
        // Unlike stop(), runs with no state check and sends no onStopped.
        expectedStatus = STOPPED
        mediaPlayer.stop()
        status = STOPPED
    }

    /**
     * 重置播放器，详情见mediaPlayer.reset()
     */
    @Synchronized
    fun reset() {
        expectedStatus = IDLE
        // During INITED or PREPARING the reset is deferred; expectedStatus IDLE makes onPrepared
        // perform it.
        if (status != INITED && status != PREPARING) {
            logDebug("reset", "")
            mediaPlayer.reset()
            status = IDLE
        }
    }

    /**
     * 释放播放器，并置空监听
     */
    @Synchronized
    fun release() {
        // During INITED or PREPARING the release is deferred to onPrepared's END branch.
        expectedStatus = END
        listener = null
        if (status != IDLE) {
            if (status != INITED && status != PREPARING) {
                mediaPlayer.reset()
                mediaPlayer.release()
                status = END
            }
        } else {
            // An IDLE player needs no reset before release.
            mediaPlayer.release()
            status = END
        }
    }

    fun setPlaySpeed() {
        // Runs after each start so the stored playSpeed applies to every playback.
        val playbackParams = mediaPlayer.playbackParams
        playbackParams.setSpeed(playSpeed)
        mediaPlayer.playbackParams = playbackParams
    }

    private var listener: IMediaPlayerProxyListener? = null
    private var isPreloading = false

    @MediaType
    private var sourceType = TYPE_URL
    private var playSpeed = 1f
    /**
     * Empty means no current source; onError and asset completion clear it.
     */
    private var source: String = ""
    /**
     * The body is empty, so every logDebug call produces no output.
     */
    private fun logDebug(method: String, what: String) {
    }

    companion object {
        // ===========================================================
        // Constants
        // ===========================================================
        const val TAG = "MediaPlayerProxy"

        /**
         * 网络音频
         */
        const val TYPE_URL = 0

        /**
         * 本地音频
         */
        const val TYPE_NATIVE_PATH = 1

        /**
         * asset
         */
        const val TYPE_NATIVE_ASSETS = 2

        /**
         * 进入的初始状态；
         *
         *
         * 当下列事件发生时将重置为该种状态：
         * <br></br>reset()、初始无错误、申明为IDLE且未释放；
         * <br></br>stop()、初始无错误且申明为STOPPED；
         * <br></br>setDataSource()、初始为IDLE且已声明该状态但未释放；
         * <br></br>prepare()、初始为INITED、无错误、未结束。
         */
        const val IDLE = 1
        /**
         * 当setDataSource()之后且未声明该状态时为这种状态
         */
        const val INITED = 2
        /**
         * 当prepare()之后且未声明该状态时为这种状态
         */
        const val PREPARING = 3
        /**
         * 当prepare()之后且prepare()完成时为这种状态
         */
        const val PREPARED = 4
        /**
         * 当start()之后且未声明非STARTED状态时为这种状态
         */
        const val STARTED = 5
        /**
         * 当pause()之后且未声明非PAUSED状态时为这种状态
         */
        const val PAUSED = 6
        /**
         * 当stop()之后且未声明非STOPPED状态时为这种状态
         */
        const val STOPPED = 7
        /**
         * 当完成播放时进入这种状态
         */
        const val COMPLETED = 8
        /**
         * 当该对象出现错误时为该种状态
         */
        const val ERROR = 9
        /**
         * 当release()之后为该种状态，这之后，对象申明为结束状态
         */
        const val END = 10
        /**
         * Used only in onError, as the extra value that, together with MEDIA_ERROR_UNKNOWN,
         * selects onMediaFormatError.
         */
        const val ERROR_CODE_FRAMEWORK_ERROR = Int.MIN_VALUE

        /**
         * 新建实例
         *
         * @return 新的实例
         */
        @JvmStatic
        fun newInstance(): MediaPlayerProxy {
            // Each call builds a separate proxy with its own MediaPlayer.
            return MediaPlayerProxy()
        }

        /**
         * Limits annotated ints to the ten status constants for lint checks; SOURCE retention
         * drops it from compiled code.
         */
        @IntDef(
            IDLE,
            INITED,
            PREPARING,
            PREPARED,
            STARTED,
            PAUSED,
            STOPPED,
            COMPLETED,
            ERROR,
            END
        )
        @Retention(AnnotationRetention.SOURCE)
        annotation class MediaplayerStatus

        @IntDef(
            IDLE,
            INITED,
            PREPARING,
            PREPARED,
            STARTED,
            PAUSED,
            STOPPED,
            COMPLETED,
            ERROR,
            END
        )
        @Retention(AnnotationRetention.SOURCE)
        annotation class ExpectedStatus

        /**
         * Limits sourceType to the three source constants that loadSource switches on.
         */
        @IntDef(TYPE_URL, TYPE_NATIVE_PATH, TYPE_NATIVE_ASSETS)
        @Retention(AnnotationRetention.SOURCE)
        annotation class MediaType
    }
}
