/*
 * A RelativeLayout that owns one Aliyun player and a zoomable texture view, and exposes thin
 * null-safe wrappers for playback, source, speed, rotation and scaling. initAliPlayer must run
 * first: until it creates the player, every player wrapper does nothing or returns null, except
 * getSpeed, which falls back to 1. The usual order is initAliPlayer, setOnPlayInfoListener,
 * setUrlPlayData or setVidAuthPlayData, then startPlay. release drops the player, so later calls
 * do nothing again. Pinch gestures are passed to the texture view, not handled here.
 */
package com.ali.player.ui

import android.content.Context
import android.graphics.SurfaceTexture
import android.util.AttributeSet
import android.view.ScaleGestureDetector
import android.view.Surface
import android.view.TextureView
import android.widget.RelativeLayout
import com.ali.player.AliPlayerGlobalConfig
import com.ali.player.OnAliPlayerInfoListener
import com.ali.player.ui.view.ScaleTextureView
import com.aliyun.player.AliPlayer
import com.aliyun.player.AliPlayerFactory
import com.aliyun.player.IPlayer
import com.aliyun.player.source.UrlSource
import com.aliyun.player.source.VidAuth
import com.cicada.player.utils.Logger

class XhAliPlayerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private var player: AliPlayer? = null
    /**
     * Created with the view, but only initAliPlayer adds it as a child, and only for texture
     * rendering. Its surface callbacks connect the player to the screen.
     */
    private val scaleView: ScaleTextureView? = ScaleTextureView(context).apply {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }

    /**
     * 获取视频时长
     */
    fun getDuration(): Long? {
        return player?.getDuration()
    }

    fun getPlayedDuration(): Long? {
        return player?.getPlayedDuration()
    }

    fun getRotateMode() = player?.getRotateMode()

    fun getSpeed() = player?.getSpeed() ?: 1F

    /**
     * Any renderType other than RENDER_TYPE_TEXTURE_VIEW, including RENDER_TYPE_SURFACE_VIEW or
     * null, adds no view and sets no surface.
     */
    fun initAliPlayer(renderType: Int? = AliPlayerGlobalConfig.RENDER_TYPE_TEXTURE_VIEW, userId: String) {
        player = AliPlayerFactory.createAliPlayer(context)
        player?.traceId = userId

        // 使用TextureView显示视频
        when (renderType) {
             AliPlayerGlobalConfig.RENDER_TYPE_TEXTURE_VIEW -> {
                scaleView?.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
                    override fun onSurfaceTextureAvailable(
                        surfaceTexture: SurfaceTexture, width: Int, height: Int
                    ) {
                        // Gives the player a new Surface each time the texture becomes available.
                        player?.setSurface(Surface(surfaceTexture))
                    }

                    override fun onSurfaceTextureSizeChanged(
                        surfaceTexture: SurfaceTexture, width: Int, height: Int
                    ) {
                        player?.surfaceChanged()
                    }

                    override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture): Boolean {
                        // Detaches the player before returning true, which lets TextureView
                        // release the texture itself.
                        player?.setSurface(null)
                        return true
                    }

                    override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture) {}
                }
                addView(scaleView)
            }
        }

        // Turns off the SDK's console logging and sets its level to INFO.
        Logger.getInstance(context).enableConsoleLog(false)
        Logger.getInstance(context).setLogLevel(Logger.LogLevel.AF_LOG_LEVEL_INFO)
    }

    /**
     * Returns false when scaleView is null or not zoomed. The gesture wrappers below also return
     * false when there is no view.
     */
    fun isScaleStatus() =  scaleView?.isScaleStatus() == true
    fun onScale(detector: ScaleGestureDetector): Boolean =  scaleView?.onScale(detector) == true
    fun onScaleBegin(detector: ScaleGestureDetector): Boolean =  scaleView?.onScaleBegin(detector) == true
    fun onScaleEnd(detector: ScaleGestureDetector?) {
        scaleView?.onScaleEnd(detector)
    }



    fun pausePlay() {
        player?.pause()
    }

    fun release() {
        this.player?.release()
        this.player = null
    }

    /**
     * Prepares again, seeks to 0 and starts, reusing the source already set.
     */
    fun replay() {
        this.player?.prepare()
        this.player?.seekTo(0L)
        this.player?.start()
    }

    fun resetScale() {
        if (scaleView?.isScaleStatus() == true) {
            scaleView?.resetScale()
        }
    }

    fun resumePlay() {
        player?.start()
    }

    fun seekTo(position: Long) {
        player?.seekTo(position)
    }

    fun setLoop(isLoop: Boolean) {
        player?.isLoop = isLoop
    }

    /**
     * Has an effect only when a player exists, so call it after initAliPlayer.
     */
    fun setOnPlayInfoListener(onAliPlayerInfoListener: OnAliPlayerInfoListener?) {
        this.player?.setOnErrorListener(onAliPlayerInfoListener)
        this.player?.setOnPreparedListener(onAliPlayerInfoListener)
        this.player?.setOnCompletionListener(onAliPlayerInfoListener)
        this.player?.setOnInfoListener(onAliPlayerInfoListener)
        this.player?.setOnLoadingStatusListener(onAliPlayerInfoListener)
        this.player?.setOnStateChangedListener(onAliPlayerInfoListener)
    }

    /**
     * 播放器画面旋转角度
     */
    fun setRotateMode(mode: IPlayer.RotateMode) {
        player?.setRotateMode(mode)
    }

    /**
     * 播放器画面缩放方式
     */
    fun setScaleMode(mode: IPlayer.ScaleMode) {
        player?.setScaleMode(mode)
    }

    fun setSpeed(speed: Float) {
        player?.setSpeed(speed)
    }

    /**
     * 设置起播时间
     */
    fun setStartTime(time: Long, mode: IPlayer.SeekMode) {
        player?.setStartTime(time, mode)
    }

    /**
     * 通过UrlSource设置播放地址
     */
    fun setUrlPlayData(url: String) {
        // Each call builds a new source object, which must be prepared before playback, as
        // startPlay does.
        val urlSource = UrlSource().apply {
            uri = url
        }
        player?.setDataSource(urlSource)
    }

    /**
     * 通过VidAuth设置播放视频
     */
    fun setVidAuthPlayData(videoId: String, aliVodAuth: String) {
        val vidAuth = VidAuth().apply {
            vid = videoId
            playAuth = aliVodAuth
        }
        player?.setDataSource(vidAuth)
    }

    /**
     * 开始播放
     */
    fun startPlay() {
        // Calls start right after prepare, without waiting for onPrepared.
        player?.prepare()
        player?.start()
    }

    /**
     * 停止播放
     */
    fun stopPlay() {
        player?.stop()
    }
}
