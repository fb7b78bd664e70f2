/*
 * Provides a record button that hands the recording lifecycle to a listener and uses a round
 * progress bar as the timer. A click while idle only calls onPrepare. refreshstartRecordUI then
 * starts the bar and marks the view as recording. The bar's onStart and onEnd callbacks become
 * startRecord and stopRecord. A click while recording calls stopAnim on the bar, and the button
 * reset and stopRecord happen only in onEnd.
 */
package com.synolor.xinghuoxue.control.english.widget

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.ft.sdk.FTAutoTrack
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.databinding.WrWordReadRecordViewBinding

class ReadRecordView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private var binding: WrWordReadRecordViewBinding? = null
    /**
     * Changed only by setRecordBtnState; it decides whether a click stops the bar or asks to
     * prepare.
     */
    private var isRecording  = false

    private var readRecordListener: OnClickReadRecordViewListener? = null

    init {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.wr_word_read_record_view, this, true)

        binding?.let { binding->
            binding.clRecord.setOnClickListener {
                FTAutoTrack.trackViewOnClick(it)
                // No state is reset here; that waits for the bar's onEnd callback.
                if (isRecording) { //录音结束
                    binding.mProgressBar.stopAnim()
                } else { //开始录音
                    // An idle click does not start the bar; it only asks the listener to prepare.
                    if (readRecordListener != null) {
                        readRecordListener!!.onPrepare()
                    }
                }
            }

            binding.mProgressBar.setListener(object : WodkBankRoundProgressbar.ProgressStateChangedListener {
                // The button and flag are reset before the listener is told to stop, so a click in
                // stopRecord sees the view as idle.
                override fun onEnd() {
                    setRecordBtnState(false)

                    if (readRecordListener != null) {
                        readRecordListener!!.stopRecord()
                    }
                }

                override fun onStart() {
                    if (readRecordListener != null) {
                        readRecordListener!!.startRecord()
                    }
                }
            })
        }

    }

    private fun setRecordBtnState(isRecordingNew: Boolean) {
        isRecording = isRecordingNew
        binding?.let { binding->
            if (isRecordingNew) {
                binding.mProgressBar.visibility = View.VISIBLE
                binding.ivRecord.setImageResource(R.drawable.wr_record_active_btn)
            } else {
                binding.mProgressBar.visibility = View.GONE
                binding.ivRecord.setImageResource(R.drawable.wr_record_normal_btn)
            }
        }

    }

    private fun startRecordAnim() {
        binding?.mProgressBar?.startAnim()
        // The bar is started before the flag is set, and the flag makes the bar visible.
        setRecordBtnState(true)
    }

    //刷新录音开始的UI显示
    fun refreshstartRecordUI() {
        //延迟进度条效果
        Handler().postDelayed({
            // Zero delay still defers the start to a later pass of the calling thread's looper,
            // after the current work returns.
            startRecordAnim()
        }, 0)
    }

    fun setDuration(duration: Int) {
        binding?.mProgressBar?.setDuration(duration)
    }

    fun setOnReadRecordViewListener(listener: OnClickReadRecordViewListener) {
        readRecordListener = listener
    }

    /**
     * onPrepare is called on an idle click; startRecord and stopRecord are relayed from the bar's
     * start and end.
     */
    interface OnClickReadRecordViewListener {
        fun onPrepare()
        fun startRecord()
        fun stopRecord()
        fun onContinue()
    }
}
