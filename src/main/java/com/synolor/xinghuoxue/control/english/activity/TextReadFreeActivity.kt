/*
 * Runs a free-reading screen for one course: it records the user's voice to an MP3 file, uploads
 * the file to OSS, submits the resulting object key with the duration, and plays back the latest
 * stored recording. Control flows from the record button through the permission check, recorder
 * start and a 10 ms timer, then to stopRecord, the recorder's completion callback, the upload, the
 * submit request and finally the view-model observer. The recording and playing flags decide what
 * each button does. recordDuration is written by the timer and read by stopRecord and
 * submitRecord. initData must run before initializeViews, because the file name and OSS path are
 * built from courseInfo.
 */
package com.synolor.xinghuoxue.control.english.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProviders
import com.czt.mp3recorder.DataEncodeThread
import com.czt.mp3recorder.MP3Recorder
import com.ft.sdk.FTAutoTrack
import com.synolor.common.basenew.activity.CommonDataBindingActivity
import com.synolor.common.network.bean.gf.CourseInfoParmas
import com.synolor.common.network.bean.gf.SubmitFreeReadReq
import com.synolor.common.network.bean.response.gf.OralEvaluationTyepEnum
import com.synolor.common.oss.gf.OssHelper
import com.synolor.common.player.MediaPlayerProxy
import com.synolor.common.util.FileUrlUtils
import com.synolor.common.util.KLog
import com.synolor.common.util.VoiceUtil
import com.synolor.common.util.XToast
import com.synolor.common.util.ext.gone
import com.synolor.common.util.ext.visible
import com.synolor.framework.widget.OnSingleClickListener
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.english.util.OssDirUtils
import com.synolor.xinghuoxue.control.english.viewModel.TextReadViewModel
import com.synolor.xinghuoxue.databinding.ActivityTextReadFreeBinding
import com.synolor.xinghuoxue.dialog.LoadingAirplaneDialog
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.Locale
import java.util.concurrent.TimeUnit

class TextReadFreeActivity : CommonDataBindingActivity<ActivityTextReadFreeBinding>() {
    companion object {
        /**
         * Puts the nullable course info under the same extra key that initData reads back.
         */
        fun start(
            context: Context,
            courseInfoParmas: CourseInfoParmas?
        ) {
            val intent = Intent(context, TextReadFreeActivity::class.java)
            intent.putExtra("courseInfoParmas", courseInfoParmas)
            context.startActivity(intent)
        }
    }

    private var courseInfo: CourseInfoParmas? = null
    private var audioUrl: String? = null

    /**
     * Set only by showRecordingUi and cleared only by resetToIdleUi, so it tracks the UI state
     * rather than the recorder object.
     */
    private var recording: Boolean = false                          // 是否正在录音
    /**
     * Changed only by player callbacks, so it stays false between playUrl and onStarted.
     */
    private var playing: Boolean = false                            // 是否正在播放录音
    /**
     * Counted in milliseconds by adding 10 per timer tick, not measured from the clock.
     */
    private var recordDuration: Long = 0L                           // 录音时长

    private var recordFile: File? = null                            //录音文件
    private var recordDir = ""                                      //录制路径
    private var recordFileName = ""                                 //录音文件名称
    /**
     * Built once in initializeViews; after a successful submit it also becomes audioUrl for
     * playback.
     */
    private var ossRecordPath = ""                                  //oss上传路径

    private var mediaPlayer: MediaPlayerProxy? = null               //音频播放器
    private var loadingDialog: LoadingAirplaneDialog? = null
    private var loadingStartTime = 0L
    private var timerDisposable: Disposable? = null


    private val mainHandler = Handler(Looper.getMainLooper())
    private val viewModel by lazy {
        ViewModelProviders.of(this).get(TextReadViewModel::class.java)
    }
    private var recorder: MP3Recorder? = null
    override fun getStatisticTag(): String {
        return "TextReadFreeActivity"
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun isContentFillStatusbar(): Boolean {
        return true
    }

    override fun isCutoutEnable(): Boolean {
        return true
    }

    override fun getDataBindingLayoutId(): Int {
        return R.layout.activity_text_read_free
    }

    override fun initData(savedInstanceState: Bundle?) {
        // A missing extra yields null, and every later use of the course id falls back to "".
        courseInfo = intent.getSerializableExtra("courseInfoParmas") as CourseInfoParmas?
    }

    override fun initializeViews() {
        // Each terminal callback clears playing and resets the play control, so the play button
        // always matches the player.
        mediaPlayer = MediaPlayerProxy.newInstance().also { player ->
            player?.setListener(object : MediaPlayerProxy.IMediaPlayerProxyListener {
                override fun onPrepared() {}
                override fun onStarted() {
                    playing = true
                }
                override fun onCompleted() {
                    playing = false
                    mDataBinding.mClPlayRecord.onStopOrCompletePlay()
                }
                override fun onPaused() {
                    playing = false
                    mDataBinding.mClPlayRecord.onStopOrCompletePlay()
                }
                override fun onStopped() {
                    playing = false
                    mDataBinding.mClPlayRecord.onStopOrCompletePlay()
                }
                override fun onError() {
                    playing = false
                    mDataBinding.mClPlayRecord.onStopOrCompletePlay()
                }

                override fun onSeekCompleted() {

                }

                override fun onMediaFormatError() {

                }

            })
        }

        // Computed once per screen, so every recording made here reuses the same local file name
        // and OSS path.
        recordDir = OssDirUtils.getLocalSaveRecordAudioDirPath()
        recordFileName = OssDirUtils.getRecordFileName(
            OralEvaluationTyepEnum.FREE_READ.type,
            courseInfo?.miniClassCourseId ?: "",
            ""
        )
        ossRecordPath =
            OssDirUtils.getOosSaveRecordAudioDirPath(OralEvaluationTyepEnum.FREE_READ.type) + recordFileName


        loadData()
        observeViewModel()
    }

    private fun loadData() {
        viewModel.getFreeReadRecentRecord(courseInfo?.miniClassCourseId ?: "")
    }

    override fun onResume() {
        super.onResume()
        // Re-initialises OSS each time the screen resumes, ahead of any upload.
        OssHelper.initOss()
    }


    override fun setViewListeners() {
        mDataBinding.ivBack.setOnClickListener {
            FTAutoTrack.trackViewOnClick(it)
            finish()
        }
        mDataBinding.mReadRecordView.setOnClickListener(object :
            OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                // The same button both starts and stops a recording, depending on the recording
                // flag.
                if (recording) stopRecord()
                else handlePrepare()
            }

        })
        mDataBinding.mClPlayRecord.setOnPlayListener {
            // Playback requests are ignored while a recording is in progress.
            if (recording) return@setOnPlayListener
            if (playing) {
                mediaPlayer?.stop()
                mDataBinding.mClPlayRecord.onStopOrCompletePlay()
            } else {
                // The appended timestamp makes each play request use a distinct URL.
                mediaPlayer?.playUrl(FileUrlUtils.getFileUrl(audioUrl) + "?t=" + System.currentTimeMillis())
                mDataBinding.mClPlayRecord.onStartPlay()
            }
        }
    }

    /**
     * Recording starts only from inside the permission callback.
     */
    fun handlePrepare() {
        checkPermission(
            Manifest.permission.RECORD_AUDIO,
            "录音需要麦克风权限来，请允许！"
        ) {
            startRecord()
        }
    }

    /**
     * Playback is stopped first, and a fresh MP3Recorder is created for every take. The UI
     * switches to recording before start is called, so the catch block must reset it through
     * showRecordFailedToast.
     */
    private fun startRecord() {
        KLog.e("enpoint", "startRecord: ")
        VoiceUtil.toastSilent(this)
        mDataBinding.mClPlayRecord.onStopOrCompletePlay()
        mediaPlayer?.stop()
        recordFile = File(recordDir, recordFileName)
        recorder = MP3Recorder(recordFile)
        try {
            showRecordingUi()
            recorder?.start(object : DataEncodeThread.Listener {
                override fun onCompleted() {
                    KLog.e("enpoint", "onCompleted: ")
                    // Recorder callbacks are posted to the main handler, so UI changes run on the
                    // main thread whichever thread reports them.
                    mainHandler.post {
                        finishRecordUi()
                    }
                }

                override fun onError(errorMsg: String?) {
                    KLog.e("enpoint", "onError: $errorMsg")
                    mainHandler.post {
                        showRecordErrorUi()
                    }
                }

            })
        } catch (e: Exception) {
            e.printStackTrace()
            KLog.e("enpoint", "onError: ${e.message}")
            mainHandler.post {
                showRecordFailedToast()
            }
        }
    }

    private fun showRecordingUi() {
        recording = true
        recordDuration = 0L
        mDataBinding.tvDuration.text = formatMillisecondsToMMSSSS(recordDuration)
        startTimer()
        mDataBinding.mReadRecordView.setImageResource(R.drawable.wr_record_active_btn)
        mDataBinding.mClPlayRecord.setStatus(false)
        mDataBinding.animationViewDefault.gone()
        mDataBinding.animationViewActive.visible()
        mDataBinding.animationViewYinfu.visible()
    }

    private fun finishRecordUi() {
        resetToIdleUi()
        // The upload happens only if the file exists; otherwise the user sees a failure toast.
        recordFile?.takeIf { it.exists() }?.let {
            uploadRecording()
        } ?: XToast.show(this, "录制失败，重新录音1", null)
    }

    private fun showRecordErrorUi() {
        resetToIdleUi()
        XToast.show(this, "录制失败，重新录音2", null)
    }

    private fun showRecordFailedToast() {
        resetToIdleUi()
        XToast.show(this, "录制失败，重新录音3", null)
    }

    private fun resetToIdleUi() {
        recording = false
        cancelTimer()
        mDataBinding.mReadRecordView.setImageResource(R.drawable.wr_record_normal_btn)
        mDataBinding.mClPlayRecord.setStatus(true)
        mDataBinding.animationViewDefault.visible()
        mDataBinding.animationViewActive.gone()
        mDataBinding.animationViewYinfu.gone()
    }

    private fun startTimer() {
        // The display updates every 10 ms. For example, 100 ticks add 1000 ms and show "00:01.00".
        timerDisposable = Observable.interval(10, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()) // Switch to main thread for UI updates
            .subscribe {
                recordDuration += 10
                // Update timer display
                mDataBinding.tvDuration.text = formatMillisecondsToMMSSSS(recordDuration)
                // Check 15-minute limit (900,000 ms)
                if (recordDuration >= 900000) {
                    // This is reached at 900000 ms, well past the 1000 ms minimum, so stopRecord
                    // always proceeds. It also disposes this timer, which stops further ticks.
                    stopRecord()
                    XToast.show(this, "最多只能录制15分钟哦~", null)
                }
            }
    }

    private fun stopRecord() {
        KLog.e("enpoint", "stopRecord mRecordDuration: $recordDuration")
        // A stop request under one second is refused. Recording and the timer both keep running.
        if (recordDuration < 1000) {
            XToast.show(this, "录音时间至少为1秒", null)
            return
        }
        // The timer stops here, but the recording flag and the idle UI are restored only when the
        // recorder listener reports through finishRecordUi or showRecordErrorUi.
        recorder?.let {
            recorder?.stop()
            cancelTimer()
            recorder = null
        }
    }

    private fun cancelTimer() {
        // Disposes the timer only if it is still active, so repeated calls from stopRecord,
        // resetToIdleUi and onPause are harmless.
        if (timerDisposable != null && !timerDisposable!!.isDisposed) {
            timerDisposable!!.dispose()
        }
    }

    /**
     * The loading dialog opens before the upload. It is closed on upload failure here, or by the
     * submit observer after submitRecord.
     */
    private fun uploadRecording() {
        showLoading()
        OssHelper.startUpload(
            recordFile?.absolutePath,
            ossRecordPath,
            object : OssHelper.OssUploadListener {
                override fun onSuccess(objectKey: String?) {
                   submitRecord(objectKey ?: "")
                }

                override fun onFailure(error: String?) {
                    dismissLoadingDelayed()
                    XToast.show(this@TextReadFreeActivity, "上传录音文件失败，请重新录音", null)

                }
            }
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the player last, after the base class has finished its teardown.
        mediaPlayer?.release()
    }

    private fun submitRecord(objectKey: String) {
        // The fourth argument is true from one minute up. For example, 75000 ms gives true and
        // 59990 ms gives false.
        val req = SubmitFreeReadReq(
            courseInfo?.miniClassCourseId ?: "",
            objectKey,
            courseInfo?.eventId ?: "",
            recordDuration >= 60 * 1000,
            recordDuration
        )
        viewModel.submitFreeRead(req)
    }

    private fun observeViewModel() {
        viewModel.freeReadRecordLiveData.observe(this) { pair ->
            pair.first?.let { resp ->
                audioUrl = resp.audioUrl
                // A null or empty URL from the latest record hides and disables the play control.
                if (TextUtils.isEmpty(audioUrl)) {
                    mDataBinding.mClPlayRecord.gone()
                    mDataBinding.mClPlayRecord.setStatus(false)
                } else {
                    mDataBinding.mClPlayRecord.visible()
                    mDataBinding.mClPlayRecord.setStatus(true)
                }

                // Shows the stored duration of the previous recording until a new take resets the
                // display.
                mDataBinding.tvDuration.text = formatMillisecondsToMMSSSS(resp.duration)
            }
        }

        viewModel.submitFreeReadiveData.observe(this) { pair ->
            dismissLoadingDelayed()
            if (pair.first != null) {
                // On success, playback points at the local OSS path string rather than the key
                // returned by the upload.
                audioUrl = ossRecordPath
                mDataBinding.mClPlayRecord.visible()
            } else if (pair.second.isNotEmpty()) {
                showToast(pair.second)
            }
        }
    }

    private fun dismissLoadingDelayed() {
        mainHandler.post {
            dismissLoadingIfElapsed()
        }
    }

    /**
     * Uses integer division. For example, 75430 ms gives 1 minute, 15 seconds and 43 hundredths,
     * so "01:15.43". The minutes field is not capped at two digits.
     */
    fun formatMillisecondsToMMSSSS(milliseconds: Long): String? {
        val minutes = milliseconds / 1000 / 60
        val seconds = (milliseconds / 1000) % 60
        val hundredths = (milliseconds % 1000) / 10
        return String.format(Locale.getDefault(), "%02d", minutes) + ":" + String.format(
            Locale.getDefault(),
            "%02d",
            seconds
        ) + "." + String.format(Locale.getDefault(), "%02d", hundredths)
    }

    private fun dismissLoadingIfElapsed() {
        // Keeps the dialog visible for at least one second. Under that, it waits a full extra 1000
        // ms rather than the remainder: a dialog opened 300 ms ago closes about 1300 ms after it
        // appeared.
        if (System.currentTimeMillis() - loadingStartTime > 1000) {
            loadingDialog?.dismiss()
        } else {
            // 没到最小时长
            Handler().postDelayed(
                { loadingDialog?.dismiss() },
                1000
            )
        }
    }

    private fun showLoading() {
        loadingStartTime = System.currentTimeMillis()
        // A new dialog is created on each upload, replacing the previous reference.
        loadingDialog = LoadingAirplaneDialog()
        loadingDialog?.show(supportFragmentManager, "AiGetReportLoadingDialog")
    }

    override fun onPause() {
        // Leaving the foreground stops playback, the timer and the recorder. Because the recorder
        // is nulled, a later stopRecord finds no recorder to stop.
        super.onPause()
        mediaPlayer?.stop()
        cancelTimer()
        recorder?.stop()
        recorder = null
    }
}
