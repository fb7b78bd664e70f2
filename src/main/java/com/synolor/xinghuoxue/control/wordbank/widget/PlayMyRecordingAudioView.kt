/*
 * A play button for the user's own recording, from an inflated layout. A tap reaches the caller's
 * callback through a single-click listener, and only while the view is enabled. The host calls
 * onStartPlay when playback begins and onStopOrCompletePlay when it ends. Detaching also clears
 * the animation. setViewEnabled keeps the flag, the button's enabled state and its icon in step.
 */
package com.synolor.xinghuoxue.control.wordbank.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil

import com.synolor.framework.util.AnimationUtil
import com.synolor.framework.widget.OnSingleClickListener
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.databinding.WbViewPlayMyRecordingAudioLayoutBinding

/**
 * 我的录音 播放
 */
class PlayMyRecordingAudioView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {


    private var playListener: (() -> Unit)? = null
    /**
     * Checked on every tap and used to choose the icon; it starts true, but the icon is only
     * swapped once setViewEnabled is called.
     */
    private var viewEnabled: Boolean = true

    /**
     * attachToRoot is true, so the layout's views become children of this FrameLayout rather than
     * a separate tree.
     */
    private val binding: WbViewPlayMyRecordingAudioLayoutBinding =
        DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.wb_view_play_my_recording_audio_layout,
            this,
            true
        )


    init {
        initClickListener()
    }

    private fun initClickListener() {
        binding.mIvPlay.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                // The flag is checked here as well as the button's isEnabled.
                if (viewEnabled) {
                    playListener?.invoke()
                }
            }
        })
    }

    private fun updatePlayIcon() {
        if (viewEnabled) {
            binding.mIvPlay.setImageResource(R.drawable.iv_play_record_active)
        } else {
            binding.mIvPlay.setImageResource(R.drawable.word_bank_my_record_default)
        }
    }


    override fun onDetachedFromWindow() {
        // Clears the animation before the view leaves the window, so no scale animation is left
        // running on a detached view.
        onStopOrCompletePlay()
        super.onDetachedFromWindow()
    }


    fun onStartPlay() {
        // Clears any current animation first, so a second start while playing begins fresh.
        onStopOrCompletePlay()

        AnimationUtil.scalePlayMyRecord(context, binding.mIvPlay)
    }

    fun onStopOrCompletePlay() {
        binding.mIvPlay.clearAnimation()
    }


    fun setOnPlayListener(listener: () -> Unit) {
        // Replaces any earlier listener; until one is set, taps do nothing.
        playListener = listener
    }

    fun setViewEnabled(enabled: Boolean) {
        this.viewEnabled = enabled
        binding.mIvPlay.isEnabled = enabled
        updatePlayIcon()
    }
}
