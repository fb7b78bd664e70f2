/*
 * A FrameLayout for repeating a word or example sentence aloud. It shows the text, with the word's
 * image when there is one, and auto-plays the reference audio. It also records the user's MP3 and
 * plays back either clip. One MediaPlayerProxy serves both play buttons, and playTarget records
 * which button owns the current playback so the shared listener updates the right view. A finished
 * recording is either uploaded to OSS and its URL reported, or reported as a local path, through
 * WordRepeatListener. Each recording captures recordSeq, and every posted callback compares it, so
 * results from discarded takes, paused hosts or detached views are dropped.
 */
package com.synolor.xinghuoxue.control.wordbank.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.czt.mp3recorder.DataEncodeThread
import com.czt.mp3recorder.MP3Recorder
import com.synolor.common.network.bean.gf.WordBean
import com.synolor.common.network.bean.response.gf.OralEvaluationTyepEnum
import com.synolor.common.oss.gf.OssHelper
import com.synolor.common.player.MediaPlayerProxy
import com.synolor.common.util.XToast
import com.synolor.common.util.ext.getFileCompleteUrl
import com.synolor.common.util.ext.gone
import com.synolor.common.util.ext.loadImage
import com.synolor.common.util.ext.visible
import com.synolor.framework.BaseApplication
import com.synolor.framework.util.DisplayUtil
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.common.widget.RecordingView
import com.synolor.xinghuoxue.control.english.util.OssDirUtils
import com.synolor.xinghuoxue.databinding.WbViewWordRepeatLayoutBinding
import java.io.File

class WordRepeatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Without a listener, onPrepare never calls refreshstartRecordUI and no results reach the
     * host; it is cleared on detach.
     */
    private var listener: WordRepeatListener? = null

    interface WordRepeatListener {
        fun onRecordAudioUrlChanged(audioUrl: String)
        fun onShowBottonBtn(isShow: Boolean)
        fun onRequestRecordPermission(onGranted: () -> Unit)
        fun onRecordUploadFailed(errMsg: String?) = Unit
    }

    private val binding: WbViewWordRepeatLayoutBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.wb_view_word_repeat_layout,
        this,
        true
    )
    /**
     * Created on first use in init and released in onDetachedFromWindow, after which it is not
     * recreated.
     */
    private val mediaPlayer by lazy { MediaPlayerProxy.newInstance() }
    private var word: WordBean? = null
    /**
     * Relative path of the reference audio for the current content; empty means the reference
     * button only shows a toast.
     */
    private var audioUrl = ""
    /**
     * Absolute file path when isLocalRecord is true, otherwise the uploaded URL; empty means
     * nothing is recorded, which keeps the my-recording button disabled.
     */
    private var recordedAudioPath = ""
    private var isLocalRecord = false
    /**
     * Set on every bindWordContent call; example content always forces local-only recordings.
     */
    private var shouldUploadRecord = true
    private var isRecording = false
    private var recorder: MP3Recorder? = null
    // Bumped to invalidate callbacks of recordings and uploads that are no longer current
    private var recordSeq = 0
    private var recordStartTime = 0L
    /**
     * NONE when idle; a tap on the button matching this value stops playback instead of restarting
     * it.
     */
    private var playTarget = PlayTarget.NONE
    private val audioLocalDirPath by lazy { OssDirUtils.getLocalSaveRecordAudioDirPath() }
    private val mediaPlayerListener = object : MediaPlayerProxy.IMediaPlayerProxyListener {
        override fun onStarted() {
            when (playTarget) {
                PlayTarget.WORD -> binding.mPlayYellowAudioView.onStartPlay()
                PlayTarget.RECORD -> binding.mPlayMyRecordingAudioView.onStartPlay()
                PlayTarget.NONE -> Unit
            }
        }
        // Pause, stop and completion all return to NONE and reset both button animations,
        // whichever clip was playing.
        override fun onPaused() = resetPlayState()
        override fun onStopped() = resetPlayState()
        override fun onPrepared() = Unit
        override fun onCompleted() = resetPlayState()
        override fun onError() {
            resetPlayState()
            XToast.show(context, "播放错误", null)
        }
        override fun onSeekCompleted() = Unit
        override fun onMediaFormatError() {
            resetPlayState()
            XToast.show(context, "播放错误", null)
        }
    }

    init {
        mediaPlayer.setListener(mediaPlayerListener)
        bindListeners()
        updatePlayButtons()
    }

    private fun bindListeners() {
        binding.mRecordingView.setOnClickRecordingViewListener(object : RecordingView.OnClickRecordingViewListener {
            override fun onPrepare() {
                // A prepare during an active recording is ignored. Otherwise playback stops and
                // the host is asked for permission, and only the grant callback refreshes the
                // record UI.
                if (isRecording) return
                stopPlayback()
                listener?.onRequestRecordPermission {
                    binding.mRecordingView.refreshstartRecordUI()
                }
            }

            override fun startRecord() {
                isRecording = true
                recordStartTime = System.currentTimeMillis()
                stopPlayback()
                // Clears the previous take and reports an empty URL, so the host holds no
                // recording while a new one is in progress.
                setRecordedAudio(null, false)
                listener?.onRecordAudioUrlChanged("")
                updatePlayButtons()
                listener?.onShowBottonBtn(false)
                startRecording()
            }

            override fun stopRecord() {
                val duration = System.currentTimeMillis() - recordStartTime
                isRecording = false
                updatePlayButtons()
                // Takes under 500 ms are discarded. For example, a press at 1000 ms released at
                // 1300 ms gives 300. Bumping recordSeq before stopping makes the encoder's
                // onCompleted for this take return early, so the bottom buttons are restored here
                // instead.
                if (duration < 500) {
                    recordSeq++
                    recordStartTime = 0L
                    stopRecorder()
                    listener?.onShowBottonBtn(true)
                    XToast.show(context, "录音必须大于1秒", null)
                    return
                }
                // For a normal stop, the result arrives through the listener registered in
                // startRecording.
                recordStartTime = 0L
                stopRecorder()
            }
        })

        binding.mPlayYellowAudioView.setOnPlayListener {
            // Taps are ignored while recording; otherwise the button toggles between playing and
            // stopping its clip.
            if (isRecording) return@setOnPlayListener
            if (playTarget == PlayTarget.WORD) {
                stopPlayback()
                return@setOnPlayListener
            }
            if (audioUrl.isEmpty()) {
                XToast.show(context, "当前单词暂时没有音频哦~", null)
                return@setOnPlayListener
            }
            playAudioUrl(PlayTarget.WORD, audioUrl.getFileCompleteUrl())
        }

        binding.mPlayMyRecordingAudioView.setOnPlayListener {
            if (isRecording) return@setOnPlayListener
            if (playTarget == PlayTarget.RECORD) {
                stopPlayback()
                return@setOnPlayListener
            }
            if (recordedAudioPath.isEmpty()) {
                XToast.show(context, "请先录制音频~", null)
                return@setOnPlayListener
            }
            // A local take plays from its file path. An uploaded take gets a "?t=" millisecond
            // timestamp appended, so the requested URL differs on every play.
            if (isLocalRecord) {
                playLocalAudio(PlayTarget.RECORD, recordedAudioPath)
            } else {
                playAudioUrl(
                    PlayTarget.RECORD,
                    recordedAudioPath.getFileCompleteUrl() + "?t=" + System.currentTimeMillis()
                )
            }
        }
    }

    fun setWordRepeatListener(listener: WordRepeatListener) {
        this.listener = listener
    }

    fun stopAudio() {
        stopPlayback()
    }

    /**
     * Invalidates any pending encoder or upload callbacks, then stops recording and playback. The
     * bottom buttons are shown again only if a recording was interrupted.
     */
    fun onHostPause() {
        val wasRecording = isRecording
        recordSeq++
        isRecording = false
        binding.mRecordingView.cancelRecordUI()
        stopRecorder()
        stopPlayback()
        updatePlayButtons()
        if (wasRecording) listener?.onShowBottonBtn(true)
    }

    fun setWordInfo(word: WordBean?, shouldUploadRecordToOss: Boolean = true) {
        bindWordContent(
            word = word,
            displayText = word?.name.orEmpty(),
            audioUrl = word?.pronunciationMp3Url.orEmpty(),
            shouldUploadRecordToOss = shouldUploadRecordToOss,
            isExampleRepeat = false
        )
    }

    fun setExampleInfo(word: WordBean?) {
        // Uses the first part of speech with a non-empty English example. If there is none, the
        // text and audio are empty and nothing auto-plays.
        val example = word?.partOfSpeechList.orEmpty().firstOrNull {
            it.englishExample.orEmpty().length > 0
        }
        bindWordContent(
            word = word,
            displayText = example?.englishExample.orEmpty(),
            audioUrl = example?.englishExampleAudioUrl.orEmpty(),
            shouldUploadRecordToOss = false,
            isExampleRepeat = true
        )
    }

    private fun bindWordContent(
        word: WordBean?,
        displayText: String,
        audioUrl: String,
        shouldUploadRecordToOss: Boolean,
        isExampleRepeat: Boolean
    ) {
        this.word = word
        this.audioUrl = audioUrl
        shouldUploadRecord = shouldUploadRecordToOss
        // Switching content always clears the previous take, disabling its play button.
        setRecordedAudio(null, false)
        if (isExampleRepeat) {
            setExampleTextStyle()
            binding.mIvWordBg.gone()
            binding.mIvWordIcon.gone()
        } else {
            setWordTextStyle()
            val imageUrl = word?.imageUrl.orEmpty()
            if (imageUrl.isNotEmpty()) {
                binding.mIvWordBg.visible()
                binding.mIvWordIcon.visible()
                binding.mIvWordIcon.loadImage(imageUrl.getFileCompleteUrl())
            } else {
                binding.mIvWordBg.gone()
                binding.mIvWordIcon.gone()
            }
        }
        binding.mTvWord.text = displayText
        // Auto-play happens only when there is reference audio and no recording is running.
        if (audioUrl.length > 0 && !isRecording) {
            stopPlayback()
            playAudioUrl(PlayTarget.WORD, audioUrl.getFileCompleteUrl())
        }
    }

    /**
     * Bumping recordSeq first means encoder or upload results that arrive after detaching are
     * ignored.
     */
    override fun onDetachedFromWindow() {
        recordSeq++
        stopRecorder()
        mediaPlayer.release()
        listener = null
        super.onDetachedFromWindow()
    }

    private fun playAudioUrl(type: PlayTarget, audioUrl: String) {
        // Both button animations are reset before playTarget changes, so onStarted animates only
        // the new target.
        stopPlayUi()
        playTarget = type
        mediaPlayer.playUrl(audioUrl)
    }

    private fun playLocalAudio(type: PlayTarget, audioPath: String) {
        stopPlayUi()
        playTarget = type
        mediaPlayer.playNativePath(audioPath)
    }

    private fun stopPlayUi() {
        binding.mPlayYellowAudioView.onStopOrCompletePlay()
        binding.mPlayMyRecordingAudioView.onStopOrCompletePlay()
    }

    /**
     * Stopping the player and resetting state together leaves playTarget NONE even if the player
     * reports no stop event.
     */
    private fun stopPlayback() {
        mediaPlayer.stop()
        resetPlayState()
    }

    private fun resetPlayState() {
        playTarget = PlayTarget.NONE
        stopPlayUi()
    }

    private fun setRecordedAudio(audioUrl: String?, isLocal: Boolean) {
        recordedAudioPath = audioUrl.orEmpty()
        isLocalRecord = isLocal
        updatePlayButtons()
    }

    /**
     * The reference button is disabled only while recording; the my-recording button also needs a
     * non-empty recorded path.
     */
    private fun updatePlayButtons() {
        binding.mPlayYellowAudioView.setViewEnabled(!isRecording)
        binding.mPlayMyRecordingAudioView.setViewEnabled(
            !isRecording && recordedAudioPath.isNotEmpty()
        )
    }

    /**
     * Runs when the encoder finishes, before the file is checked, so the bottom buttons return
     * even if no file was written.
     */
    private fun resetRecordingState() {
        isRecording = false
        updatePlayButtons()
        listener?.onShowBottonBtn(true)
    }

    private fun resetRecordingUi() {
        isRecording = false
        updatePlayButtons()
        listener?.onShowBottonBtn(true)
    }

    private fun startRecording() {
        // The incremented value identifies this take; any later bump makes its callbacks stale.
        val seq = ++recordSeq
        val recordFileName = OssDirUtils.getRecordFileName(OralEvaluationTyepEnum.WORD_BANK.type, "", "")
        // The millisecond prefix gives each take its own file name, and the same name is reused
        // for the OSS object.
        val fileName = "${System.currentTimeMillis()}_$recordFileName"
        val file = File(audioLocalDirPath, fileName)
        val recorder = MP3Recorder(file)
        this.recorder = recorder
        try {
            recorder.start(object : DataEncodeThread.Listener {
                override fun onCompleted() {
                    // post moves handling to the UI thread, where recordSeq is compared and the
                    // views are touched.
                    post {
                        if (seq != recordSeq) return@post
                        resetRecordingState()
                        // If the file is missing, nothing is reported and the recorded path stays
                        // empty.
                        if (file.exists()) {
                            if (shouldUploadRecord) {
                                uploadRecord(seq, file, fileName)
                            } else {
                                setRecordedAudio(file.absolutePath, true)
                                listener?.onRecordAudioUrlChanged(file.absolutePath)
                            }
                        }
                    }
                }

                override fun onError(errorMsg: String?) {
                    post {
                        if (seq != recordSeq) return@post
                        binding.mRecordingView.cancelRecordUI()
                        resetRecordingUi()
                        XToast.show(context, "录音失败，请重试", null)
                    }
                }
            })
        } catch (e: Exception) {
            // If start throws, the recorder is stopped and cleared, the record UI is cancelled,
            // and the user is told to retry, unless the take is already stale.
            e.printStackTrace()
            if (seq != recordSeq) return
            stopRecorder()
            binding.mRecordingView.cancelRecordUI()
            resetRecordingUi()
            XToast.show(context, "录音失败，请重试", null)
        }
    }

    private fun uploadRecord(seq: Int, file: File, fileName: String) {
        if (!file.exists()) return
        // The OSS key is the WORD_BANK record directory joined with the local file name.
        val ossPath = OssDirUtils.getOosSaveRecordAudioDirPath(OralEvaluationTyepEnum.WORD_BANK.type) + fileName
        OssHelper.startUpload(file.absolutePath, ossPath, object : OssHelper.OssUploadListener {
            override fun onSuccess(url: String?) {
                post {
                    // A null URL is stored as empty, so the my-recording button stays disabled and
                    // the host receives "".
                    if (seq == recordSeq) {
                        setRecordedAudio(url, false)
                        listener?.onRecordAudioUrlChanged(url.orEmpty())
                    }
                }
            }

            override fun onFailure(errMsg: String?) {
                post {
                    if (seq != recordSeq) return@post
                    // The toast and the failure callback fire only for the current take; the local
                    // file path is not stored as a fallback.
                    listener?.onRecordUploadFailed(errMsg)
                    XToast.show(context, "录音上传失败，请重试", null)
                }
            }
        })
    }

    /**
     * Exceptions from stop are printed and swallowed, and the field is always nulled. With no
     * recorder, it only clears the field.
     */
    private fun stopRecorder() {
        try {
            recorder?.stop()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            recorder = null
        }
    }

    private fun setTextLineHeight(lineHeightDp: Int) {
        val lineHeightPx = dpToPx(lineHeightDp)
        val paint = binding.mTvWord.paint
        val fm = paint.fontMetricsInt
        val fontHeight = fm.descent - fm.ascent
        val lineSpacingExtra = (lineHeightPx - fontHeight).coerceAtLeast(0)
        binding.mTvWord.setLineSpacing(lineSpacingExtra.toFloat(), 1f)
    }

    private fun dpToPx(dp: Int): Int {
        return (dp * resources.displayMetrics.density + 0.5f).toInt()
    }

    /**
     * Word style uses 29sp text shifted up 10dp. Example style uses 18sp with no shift and also
     * hides the image views.
     */
    private fun setWordTextStyle() {
        binding.mTvWord.setTextSize(TypedValue.COMPLEX_UNIT_SP, 29f)
        binding.mTvWord.translationY = DisplayUtil.dp2px(BaseApplication.getContext(), -10f).toFloat()
    }

    private fun setExampleTextStyle() {
        binding.mIvWordBg.gone()
        binding.mIvWordIcon.gone()
        binding.mTvWord.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        binding.mTvWord.translationY = DisplayUtil.dp2px(BaseApplication.getContext(), -0f).toFloat()
    }

    /**
     * Identifies which play button the shared media player is currently serving.
     */
    private enum class PlayTarget {
        NONE,
        WORD,
        RECORD
    }

    companion object
}
