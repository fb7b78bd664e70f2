/*
 * Shows a play icon that plays an audio URL through its own MediaPlayerProxy and animates the icon
 * while audio plays. A companion reference, currentPlayingView, keeps one instance playing at a
 * time: starting one stops the previous one, and stopAll stops whichever is current. Player
 * callbacks start and clear the icon animation, and isPlaying reads that animation. A lifecycle
 * bound through bindLifecycle pauses the player on ON_PAUSE and releases it on ON_DESTROY.
 */
package com.synolor.xinghuoxue.control.english.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.synolor.common.player.MediaPlayerProxy
import com.synolor.framework.util.AnimationUtil
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.tab.learn.wordexercise.FollowKtUtils
import com.synolor.xinghuoxue.databinding.LayoutAudioPlayIconBinding

class AudioPlayIconView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), LifecycleObserver {
    private var currentUrl: String? = null
    private val mediaPlayer = MediaPlayerProxy.newInstance()
    private val binding =
        LayoutAudioPlayIconBinding.inflate(LayoutInflater.from(context), this, true)
    private val playIcon: ImageView = binding.ivPlay

    companion object {
        /**
         * Cleared on stop, on completion and on host destroy, so it does not keep pointing at a
         * finished view.
         */
        private var currentPlayingView: AudioPlayIconView? = null
        @JvmStatic
        public fun stopAll(){
            currentPlayingView?.stopPlay()
            currentPlayingView = null
        }
    }

    init {
        attrs?.let {
            val a = context.obtainStyledAttributes(it, R.styleable.AudioPlayIconView)
            try {
                // apiv_type picks one of three drawables, with 0 as the default. Any other value
                // keeps the image from the inflated layout.
                when (a.getInt(R.styleable.AudioPlayIconView_apiv_type, 0)) {
                    1 -> {
                        playIcon.setImageResource(R.drawable.speech_play_my_audio)
                    }

                    0 -> {
                        playIcon.setImageResource(R.drawable.icon_word_bank_sounds)
                    }

                    2 -> {
                        playIcon.setImageResource(R.drawable.iv_play_record_active)
                    }
                }
            } finally {
                a.recycle()
            }
        }
        bindPlayerListener()
    }

    private fun bindPlayerListener() {
        // The icon animation starts only when the player reports it has started. A pause, stop,
        // error or completion clears the animation.
        mediaPlayer.setListener(object : MediaPlayerProxy.IMediaPlayerProxyListener {
            override fun onStarted() {
                AnimationUtil.scalePlayMyRecord(context, playIcon)
            }

            override fun onPaused() {
                stopAnimation()
            }

            override fun onStopped() {
                stopAnimation()
            }

            override fun onError() {
                stopAnimation()
            }

            override fun onCompleted() {
                stopAnimation()
                if (currentPlayingView == this@AudioPlayIconView) {
                    currentPlayingView = null
                }
            }

            override fun onPrepared() {
            }

            override fun onMediaFormatError() {
            }

            override fun onSeekCompleted() {
            }
        })
    }

    private fun stopAnimation() {
        playIcon.clearAnimation()
    }

    /** 绑定生命周期 */
    fun bindLifecycle(lifecycle: Lifecycle) {
        // Removing before adding leaves this view registered once, even when this is called more
        // than once.
        lifecycle.removeObserver(this)
        lifecycle.addObserver(this)
    }

    // The state comes from the icon animation, not the player. Until onStarted fires, a view that
    // has asked to play still reports false.
    fun isPlaying() =
        playIcon.animation?.hasStarted() == true && playIcon.animation?.hasEnded() == false

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (isPlaying()) {
            stopPlay()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onHostDestroy() {
        if (currentPlayingView == this) {
            currentPlayingView = null
        }
        stopAnimation()
        mediaPlayer.release()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onHostPause() {
        mediaPlayer.pause()
    }

    /** 播放URL */
    fun playWithUrl(
        url: String?,
        isNeedSpeed: Boolean = false,
        isSpeech: Boolean = false,
    ) {
        if (url.isNullOrEmpty()) return

        currentUrl = url
        // A second call while playing acts as a toggle and stops playback. Otherwise any other
        // playing view is stopped first, so only one plays.
        if (isPlaying()) {
            stopPlay()
        } else {
            if (currentPlayingView != null && currentPlayingView != this) {
                currentPlayingView?.stopPlay()
            }
            currentPlayingView = this
            val speed =
                if (isNeedSpeed) {
                    FollowKtUtils.getSpeechAudioSpeed(context, isSpeech)
                } else {
                    1f
                }
            mediaPlayer.playUrl(url, speed)
        }
    }

    // Other views call this through playWithUrl and stopAll. It clears the shared reference only
    // when that reference is this view.
    fun stopPlay() {
        mediaPlayer.stop()
        stopAnimation()
        if (currentPlayingView == this) {
            currentPlayingView = null
        }
    }
}
