/*
 * Binds each sentence row of a speech exercise list. Each bind sets the text size, the sentence
 * text, the play and record click handlers and the record controls. Start and stop clicks are
 * passed to OnRecordListener with the row position. Which record views show depends only on each
 * item's isRecording, leftSeconds and studentAudioUrl, so the host must change those fields and
 * rebind the row to switch states. Report mode (mIsReport) hides every record control and lets
 * playback run even while a row is recording.
 */
package com.synolor.xinghuoxue.control.english.adapter

import android.content.Context
import android.util.TypedValue

import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle

import com.ft.sdk.FTAutoTrack
import com.synolor.common.basenew.adapter.CommomRvBindingAdapter
import com.synolor.common.network.bean.gf.SpeechContentInfoDetailResp
import com.synolor.common.util.XToast
import com.synolor.common.util.ext.getFileCompleteUrl
import com.synolor.common.util.ext.gone
import com.synolor.common.util.ext.visible
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.tab.learn.wordexercise.FollowKtUtils
import com.synolor.xinghuoxue.databinding.SpeechDetailSentenceListItemLayoutBinding

import java.util.Locale

class SpeechSentenceListAdapter(
    context: Context,
    dataList: List<SpeechContentInfoDetailResp>,
    private val mLifecycle: Lifecycle,
    private val mIsReport: Boolean = false,
    private val listener: OnRecordListener?
) : CommomRvBindingAdapter<SpeechContentInfoDetailResp, SpeechDetailSentenceListItemLayoutBinding>(
    context,
    dataList
) {

    override fun getItemLayoutId(): Int {
        return R.layout.speech_detail_sentence_list_item_layout
    }

    override fun fillData(
        binding: SpeechDetailSentenceListItemLayoutBinding,
        position: Int,
        itemData: SpeechContentInfoDetailResp
    ) {
        binding.mTvContent.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            FollowKtUtils.getSpeechTextSize(context, true).toFloat()
        )
        // Both play views are bound to mLifecycle on every bind, because a recycled holder can be
        // reused for any position.
        binding.mIvPlayOriginalAudio.bindLifecycle(mLifecycle)
        binding.mIvMyAudio.bindLifecycle(mLifecycle)

        // A null or empty matchingJson shows the raw content; otherwise the content is formatted
        // against the matching data.
        binding.mTvContent.text =
            if (itemData.matchingJson.isNullOrEmpty()) {
                itemData.content
            } else {
                FollowKtUtils.formatEvaluationText(itemData.content, itemData.matchingJson, null)
            }
        // Each bind sets new handlers that capture this bind's position and itemData.
        binding.mIvPlayOriginalAudio.setOnClickListener {
            FTAutoTrack.trackViewOnClick(it)
            playAudio(position, itemData, true, binding)
        }
        binding.mIvMyAudio.setOnClickListener {
            FTAutoTrack.trackViewOnClick(it)
            playAudio(position, itemData, false, binding)
        }
        binding.mIvStartRecord.setOnClickListener {
            FTAutoTrack.trackViewOnClick(it)
            listener?.onStartListener(position)
        }
        binding.mClRecordingLayout.setOnClickListener {
            FTAutoTrack.trackViewOnClick(it)
            listener?.onStopListener(position)
        }
        updateRecordViews(binding, itemData)
    }

    /**
     * For example, 125 seconds gives 125 / 60 = 2 and 125 % 60 = 5, so "02:05". Minutes are not
     * capped, so 3600 gives "60:00".
     */
    private fun formatSeconds(seconds: Long): String {
        val minutes = seconds / 60
        val secs = seconds % 60
        return String.format(Locale.getDefault(), "%02d:%02d", minutes, secs)
    }

    private fun playAudio(
        position: Int,
        itemData: SpeechContentInfoDetailResp,
        isOriginal: Boolean,
        binding: SpeechDetailSentenceListItemLayoutBinding
    ) {
        // Outside report mode, playback is refused while any row in the list is recording, not
        // only this row.
        if (!mIsReport && hasRecording()) {
            XToast.show(context, "请先停止录音", null)
            return
        }
        // Original audio uses userAudioUrl when it is non-empty and falls back to aiAudioUrl. The
        // learner's own audio uses only studentAudioUrl.
        val audioUrl = when {
            isOriginal -> itemData.userAudioUrl?.takeIf { it.isNotEmpty() } ?: itemData.aiAudioUrl
            else -> itemData.studentAudioUrl
        }
        if (audioUrl.isNullOrEmpty()) {
            val msg = if (!mIsReport && isOriginal) "音频暂未生成，请稍后重试..." else "暂无可播放的音频"
            XToast.show(context, msg, null)
            // Only a missing original URL outside report mode is reported to the listener. A
            // missing student URL just shows the toast.
            if (isOriginal && !mIsReport) listener?.onPlayListener(position)
            return
        }

        // The student recording gets a current-time query parameter, so each play requests a
        // distinct URL. The original URL is used unchanged.
        val url = if (isOriginal) {
            audioUrl.getFileCompleteUrl()
        } else {
            "${audioUrl.getFileCompleteUrl()}?t=${System.currentTimeMillis()}"
        }
        val playView = if (isOriginal) binding.mIvPlayOriginalAudio else binding.mIvMyAudio
        playView.playWithUrl(url, !mIsReport, true)
    }

    private fun hasRecording(): Boolean {
        // A null list or null items count as not recording.
        return dataList?.any { it?.isRecording == true } == true
    }

    private fun updateRecordViews(
        binding: SpeechDetailSentenceListItemLayoutBinding,
        itemData: SpeechContentInfoDetailResp
    ) {
        // In report mode the learner's audio button always shows, even if studentAudioUrl is
        // empty.
        if (mIsReport) {
            binding.mViewComplete.gone()
            binding.mIvStartRecord.gone()
            binding.mClRecordingLayout.gone()
            binding.mIvMyAudio.visible()
            return
        }
        // The complete marker follows only whether studentAudioUrl is non-blank, so it stays
        // visible while a re-recording is in progress.
        val recorded = !itemData.studentAudioUrl.isNullOrBlank()
        binding.mViewComplete.isVisible = recorded
        when {
            // While recording, the countdown shows leftSeconds. A new value appears only when the
            // host updates the item and rebinds the row.
            itemData.isRecording -> {
                binding.mIvStartRecord.gone()
                binding.mIvMyAudio.gone()
                binding.mClRecordingLayout.visible()
                binding.mTvCountdownTime.text = formatSeconds(itemData.leftSeconds.toLong())
            }

            else -> {
                binding.mIvStartRecord.visible()
                // When not recording, the start button always shows and the play-my-audio button
                // shows only once a recording exists.
                binding.mIvMyAudio.isVisible = recorded
                binding.mClRecordingLayout.gone()
            }
        }
    }

    /**
     * 句子播放录音监听
     */
    interface OnRecordListener {
        /**
         * 开始录音监听
         */
        fun onStartListener(position: Int)

        /**
         * 停止录音监听
         */
        fun onStopListener(position: Int)

        /**
         * 原音频暂不可播放时的监听
         */
        fun onPlayListener(position: Int)
    }
}
