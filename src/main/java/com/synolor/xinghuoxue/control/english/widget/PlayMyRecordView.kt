/*
 * Shows a play-my-recording button inflated from a data-binding layout. setStatus picks the icon
 * and installs a click handler. When a recording exists, the handler calls the listener from
 * setOnPlayListener, and otherwise it shows a prompt toast. onStartPlay and onStopOrCompletePlay
 * start and clear the icon's animation.
 */
package com.synolor.xinghuoxue.control.english.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil

import com.ft.sdk.FTAutoTrack
import com.synolor.common.util.XToast
import com.synolor.framework.util.AnimationUtil
import com.synolor.framework.widget.OnSingleClickListener
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.databinding.WrViewPlayMyRecordBinding

/**
 * 播放我的录音的View
 */
class PlayMyRecordView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var binding: WrViewPlayMyRecordBinding? = null
    /**
     * Read when a click happens, not when setStatus runs, so it can be set before or after
     * setStatus.
     */
    private var playListener: (() -> Unit)? = null

    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.wr_view_play_my_record, this, true
        )
    }

    fun onStartPlay() {
        AnimationUtil.scalePlayMyRecord(context, binding?.ivPlayRecordDefault)
    }

    fun onStopOrCompletePlay() {
        // Stops the animation onStartPlay started. The icon stays as setStatus last set it.
        binding?.ivPlayRecordDefault?.clearAnimation()
    }

    fun setOnPlayListener(listener: () -> Unit) {
        this.playListener = listener
    }

    fun setStatus(isRecorded: Boolean) {
        binding?.run {
            if (isRecorded) {
                ivPlayRecordDefault.setImageResource(R.drawable.iv_play_record_active)
            } else {
                ivPlayRecordDefault.setImageResource(R.drawable.word_bank_my_record_default)
            }
            // Each call replaces the click listener, so the isRecorded value captured in it always
            // matches the latest status.
            mClPlayRecord.setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(v: View) {
                    FTAutoTrack.trackViewOnClick(javaClass, v)
                    if (isRecorded) {
                        playListener?.invoke()
                    } else {
                        XToast.show(context, "请先进行录制", null)
                    }
                }
            })
        }
    }

}
