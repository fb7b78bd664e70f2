/*
 * Wraps an inflated record-button layout and a circular progress bar into a tap-to-record control
 * that reports to an OnClickRecordingViewListener. A tap while idle only calls onPrepare.
 * startRecordUI then shows the bar and starts its animation, the bar's onStart calls startRecord,
 * and its onEnd resets the button and calls stopRecord. isRecording, which changes only in
 * setRecordBtnState, decides what the next tap does.
 */
package com.synolor.xinghuoxue.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil

import com.ft.sdk.FTAutoTrack
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.databinding.ViewRecordingLayoutBinding

/**
 * 功能 : 录音视图
 */
class RecordingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var isRecording: Boolean = false

    /**
     * Declared before init, so the binding already exists when init attaches the listeners;
     * attachToRoot true puts the layout inside this FrameLayout.
     */
    private val binding: ViewRecordingLayoutBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.view_recording_layout,
        this,
        true
    )

    private var listener: OnClickRecordingViewListener? = null

    // record button can click
    private var enabled: Boolean = false

    init {
        // 默认允许点击录音
        enabled = true
        bindClickListener()
        bindProgressListener()
    }

    private fun bindClickListener() {
        // Taps are ignored while enabled is false. During recording a tap only stops the bar's
        // animation; this view sends stopRecord only from the bar's onEnd.
        binding.clRecord.setOnClickListener { v ->
            FTAutoTrack.trackViewOnClick(v)
            if (enabled) {
                if (isRecording) {
                    binding.mProgressBar.stopAnim()
                } else {
                    listener?.onPrepare()
                }
            }
        }
    }

    private fun bindProgressListener() {
        binding.mProgressBar.setListener(object :
            CircularProgressBarView.ProgressStateChangedListener {
            override fun onStart() {
                listener?.startRecord()
            }

            /**
             * 结束录音
             */
            override fun onEnd() {
                // The button is reset before stopRecord, so the listener sees the view already
                // idle.
                setRecordBtnState(false)
                listener?.stopRecord()
            }
        })
    }

    /**
     * 开始录音
     */
    fun startRecordUI() {
        setRecordBtnState(true)
        binding.mProgressBar.startAnim()
    }

    fun refreshstartRecordUI() {
        startRecordUI()
    }

    /**
     * 取消录音
     */
    fun cancelRecordUI() {
        // Resets the bar to 0 and hides it without sending stopRecord to the listener.
        binding.mProgressBar.updateProgress(0f)
        setRecordBtnState(false)
    }


    /**
     * 设置录音按钮状态
     * @param isRecording 是否录音中
     */
    private fun setRecordBtnState(isRecording: Boolean) {
        this.isRecording = isRecording

        // The progress bar is visible only while recording.
        binding.mProgressBar.visibility = if (isRecording) VISIBLE else GONE

        binding.ivRecord.setImageResource(if (isRecording) R.drawable.wr_record_active_btn else R.drawable.wr_record_normal_btn)
    }

    /**
     * 设置录音时间
     * @param duration 录音时间
     */
    fun setDuration(duration: Int) {
        binding.mProgressBar.duration = duration
    }

    /**
     * 设置是否启用
     * @param enabled 是否启用
     */
    fun setViewEnabled(enabled: Boolean) {
        this.enabled = enabled
        // Sets both the flag checked in the click handler and the clickable view's own enabled
        // state.
        binding.clRecord.isEnabled = enabled
    }

    /**
     * 设置录音结果监听
     * @param listener 监听
     */
    fun setOnClickRecordingViewListener(listener: OnClickRecordingViewListener) {
        this.listener = listener
    }

    interface OnClickRecordingViewListener {
        // 准备录音
        fun onPrepare()

        fun startRecord()

        fun stopRecord()
    }

    /**
     * 控件销毁时，解除相应的引用
     */
    override fun onDetachedFromWindow() {
        // Releases the bar and drops the listener before the view detaches, so no listener
        // callbacks come from this view afterwards.
        binding.mProgressBar.destroy()
        listener = null
        super.onDetachedFromWindow()
    }
}
