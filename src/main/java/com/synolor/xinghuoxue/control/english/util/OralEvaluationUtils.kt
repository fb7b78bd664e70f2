/*
 * Runs one spoken-English evaluation at a time and reports its scores. It fetches temporary
 * credentials, records the microphone to a PCM file while the SOE SDK scores the speech, converts
 * the recording, uploads it to object storage and submits the scores to a backend endpoint chosen
 * by evaluation type. All state lives in this singleton, so startOralEvaluation resets it before
 * each run, and a new run replaces the callback and controller of the previous one. Control runs
 * from startOralEvaluation, through fetchOralEvaluationSts when the credentials are absent or
 * expired, to start. The SDK's result callback and the recording-finish task each report to
 * onEvaluatePartDone, and only when both have arrived does handleEvaluateResult score, upload and
 * submit, ending in OnOralEvaluationCallBack.
 */
package com.synolor.xinghuoxue.control.english.util

import android.text.TextUtils
import com.ft.sdk.garble.utils.TrackLog
import com.google.gson.Gson
import com.tencent.cloud.soe.TAIOralController
import com.tencent.cloud.soe.audio.utils.WavCache
import com.tencent.cloud.soe.entity.ClientException
import com.tencent.cloud.soe.entity.OralEvaluationRequest
import com.tencent.cloud.soe.entity.ServerException
import com.tencent.cloud.soe.entity.TAIConfig
import com.tencent.cloud.soe.listener.OralEvaluationStateListener
import com.tencent.cloud.soe.listener.TAIListener
import com.synolor.common.network.bean.gf.MatchingPhoneInfos
import com.synolor.common.network.bean.gf.MatchingTextBean
import com.synolor.common.network.bean.gf.OralEvaluationFollowReadSts
import com.synolor.common.network.bean.gf.SubmitSpeechRecordReq
import com.synolor.common.network.bean.gf.SubmitTextFollowReadInfoReq
import com.synolor.common.network.bean.gf.SubmitWordFollowReadInfoReq
import com.synolor.common.network.bean.gf.soe.SoeResult
import com.synolor.common.network.bean.gf.soe.TAIOralEvaluationSentenceInfo
import com.synolor.common.network.bean.response.gf.AnswerStatusTypeEnum
import com.synolor.common.network.bean.response.gf.OralEvaluationTyepEnum
import com.synolor.common.network.retrofit.BaseGfSubscriber
import com.synolor.common.network.retrofit.KRetrofitGf
import com.synolor.common.oss.gf.OssHelper
import com.synolor.xinghuoxue.control.tab.learn.wordexercise.DemoAudioRecordDataSource
import com.synolor.xinghuoxue.control.tab.learn.wordexercise.FollowKtUtils
import com.synolor.xinghuoxue.util.PcmToMp3Util
import io.reactivex.disposables.Disposable
import java.io.DataOutputStream
import java.io.File
import java.util.ArrayList
import java.util.TreeMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.math.roundToInt

/**
 *   腾讯口语评价工具类
 */
object OralEvaluationUtils {
    /**
     * Rebuilt by every start() so it carries the current type's API params; stopOralEvaluation and
     * release act on whichever controller was built last.
     */
    private var oralController: TAIOralController? = null
    /**
     * Raw JSON from the SDK's onFinish, or the error response from onError; a null or empty value
     * is replaced by a default result in handleEvaluateResult.
     */
    private var resultJson: String? = null
    /**
     * Parsed form of resultJson, or the default result from handleEvaluateError; every submit
     * method reads it and reports onFailed when it is null.
     */
    private var soeResult: SoeResult? = null
    private var needRetry = false
    /**
     * Replaced on each startOralEvaluation, so only the caller of the latest run receives results.
     */
    private var callback: OnOralEvaluationCallBack? = null
    /**
     * Set by finishRecording on the recording executor thread and read by uploadAudioToOSS; while
     * it is null, an upload attempt ends in onFailed.
     */
    private var audioFile: File? = null
    /**
     * True from onStartRecord until onStopRecord; stopOralEvaluation uses it to choose between
     * stopping the SDK and falling back to default scores at once.
     */
    private var isRecording = false
    /**
     * Decides, for a non-zero result code, whether handleEvaluateResult submits default scores or
     * asks for a retry.
     */
    private var isStopRequested = false
    /**
     * This flag and the next two form a handshake guarded by resultLock: a result and a finished
     * recording must both be seen, and handling happens once per run.
     */
    private var isResultReceived = false
    private var isRecordFinished = false
    private var isResultHandled = false
    /**
     * Shared by startOralEvaluation's reset and onEvaluatePartDone, which is called from the SDK
     * callback thread and the recording executor thread.
     */
    private val resultLock = Any()

    /**
     * Compared with OralEvaluationTyepEnum values to pick the API params, the score scaling, the
     * default scores and the submit endpoint.
     */
    private var evaluationType = ""
    private var followReadSts: OralEvaluationFollowReadSts? = null
    /**
     * Zero until the first successful fetch, so isStsExpired reports true until credentials have
     * been stored.
     */
    private var stsFetchTime: Long = 0
    /**
     * 55 × 60 × 1000 = 3,300,000 ms.
     */
    private var stsValidMillis = 55 * 60 * 1000 // 55分钟（单位是毫秒）
    /**
     * The recording's file name with a .mp3 extension; it is appended to the storage directory to
     * form the upload object name.
     */
    private var mp3FileName = ""
    private var courseId = ""
    private var contentId = ""
    private var detailId = ""
    private var content = ""
    private var score = 0
    /**
     * Every network subscription made here is kept so release can dispose of it; the list only
     * shrinks in release.
     */
    private val subscribers = ArrayList<Disposable>()

    /**
     * Prefetches credentials early so a later start need not wait; OssHelper is initialised here
     * too.
     */
    fun initOralEvaluationUtils() {
        TrackLog.e("wrread", "OralEvaluationUtils initOralEvaluationUtils ")
        OssHelper.initOss()
        // No callback is involved, so a failed prefetch is silent and startOralEvaluation simply
        // fetches again.
        if (followReadSts == null && isStsExpired()) {
            fetchOralEvaluationSts()
        }
    }

    /**
     * 开始口语评测
     *
     * @param miniClassCourseId 课程id
     * @param type 评测类型
     * @param content 评测内容正文的原文
     * @param contendId 知识点内容id/预览测试第几个答案对应的content_answer_details
     * @param detailId 具体的子内容id
     * @param onOralEvaluationCallBack 评测结果回调
     */
    fun startOralEvaluation(miniClassCourseId: String, type: String, content: String, contendId: String, detailId: String, onOralEvaluationCallBack: OnOralEvaluationCallBack) {
        TrackLog.e("wrread", "OralEvaluationUtils startOralEvaluation content:" + " $content")
        this.courseId = miniClassCourseId
        this.evaluationType = type
        this.content = content
        this.contentId = contendId
        this.detailId = detailId
        this.callback = onOralEvaluationCallBack
        // The singleton keeps state between runs, so all of it is cleared here; leftover flags
        // from a previous run could otherwise trigger result handling before this run's recording
        // ends.
        this.resultJson = null
        this.soeResult = null
        this.needRetry = false
        this.audioFile = null
        this.mp3FileName = ""
        this.isRecording = false
        this.isStopRequested = false
        // Reset under the same lock onEvaluatePartDone uses, so the three handshake flags are
        // never seen half-reset.
        synchronized(resultLock) {
            this.isResultReceived = false
            this.isRecordFinished = false
            this.isResultHandled = false
        }
        this.score = 0
        // Both branches reach start() only with non-null credentials, which createOralController
        // dereferences with !!. When a fetch is needed, start() runs from its success callback
        // instead.
        if (followReadSts == null || isStsExpired()) {
            fetchOralEvaluationSts(true)
        } else {
            start()
        }
    }

    /**
     * Example: credentials fetched at t = 1,000,000 ms are expired at t = 4,300,001, because the
     * difference 3,300,001 exceeds 3,300,000.
     */
    private fun isStsExpired(): Boolean {
        val currentTimeMillis = System.currentTimeMillis()
        return currentTimeMillis - stsFetchTime > stsValidMillis
    }

    /**
     * With the default false, a failure does not notify the callback and success only stores the
     * credentials. With true, failure reports onFailed and success goes on to start().
     */
    private fun fetchOralEvaluationSts(isNeedStart: Boolean = false) {
        TrackLog.e("wrread", "OralEvaluationUtils getOralEvaluationSts isNeedStart: $isNeedStart")
        val subscribe = KRetrofitGf.subscriberGf(KRetrofitGf.getInstance().gfXiaoHttpsService.getWordBankApi().getOralEvaluationFollowReadStsAPI(), object : BaseGfSubscriber<OralEvaluationFollowReadSts>() {
            override fun onNewFailed(i: Int, msg: String, data: OralEvaluationFollowReadSts?, hasShowToast: Boolean) {
                if (isNeedStart) {
                    callback?.onFailed("获取跟读sts凭证失败")
                }
            }

            override fun onNewSuccess(data: OralEvaluationFollowReadSts?) {
                if (data != null) {
                    followReadSts = data
                    // The fetch time is stored together with the credentials so isStsExpired
                    // measures their age.
                    stsFetchTime = System.currentTimeMillis()
                    if (isNeedStart) {
                        start()
                    }
                }
            }
        })
        // Kept so release can dispose of the request if the screen goes away before it returns.
        subscribers.add(subscribe)
    }

    /**
     * Builds a controller for the current type and content, then starts evaluation with two
     * listeners: one receives the SDK's result or error, the other follows the recording lifecycle
     * and writes the audio.
     */
    fun start() {
        TrackLog.e("wrread", "OralEvaluationUtils start ")
        oralController = createOralController(evaluationType, content)
        oralController?.startOralEvaluation(object : TAIListener {
            override fun onMessage(msg: String) {
                // 评测过程回调
            }

            override fun onFinish(msg: String) {
                TrackLog.e("wrread", "OralEvaluationUtils onFinish 评测结束回调: $msg")
                // Stored here. The result is handled once both this callback and finishRecording
                // have run, whichever comes last.
                onEvaluatePartDone(true, msg)
            }

            // The error response is treated like a result. A JSON body with a non-zero code
            // reaches the code switch in handleEvaluateResult, while a null or empty response
            // becomes the default result with code 0.
            override fun onError(request: OralEvaluationRequest?, clientException: ClientException?, serverException: ServerException?, response: String?) {
                // 评测过程出错，信息会在response参数中返回
                TrackLog.e("wrread", "OralEvaluationUtils onError 评测失败: $response")
                onEvaluatePartDone(true, response)
            }

            override fun onVad() {
            }

            override fun onVolumeDb(volumeDb: Float) {
            }
        }, object : OralEvaluationStateListener {
            // Creates the single-thread executor on first use, so PCM writes and the closing
            // finishRecording run one after another in submission order. SPEECH recordings are
            // named by detailId, other types by contentId.
            override fun onStartRecord(request: OralEvaluationRequest) { //开始采集麦克声音前回调
                TrackLog.e("wrread", "OralEvaluationUtils onStartRecord 录音开始回调: ")
                isRecording = true
                if (mExecutorService == null) {
                    // 单线程池
                    mExecutorService = Executors.newSingleThreadExecutor()
                }
                // 创建并初始化PCM文件
                filePath = OssDirUtils.getLocalSaveRecordAudioDirPath()
                fileName = OssDirUtils.getRecordFileName(evaluationType, courseId, if (evaluationType == OralEvaluationTyepEnum.SPEECH.type) detailId else contentId)
                val audioPcmFile = File(filePath, fileName)
                TrackLog.e("wrread", "OralEvaluationUtils onStartRecord: audioPcmFile=" + audioPcmFile.absolutePath)
                // Opens the stream that each later writeAudioData call appends to; it stays open
                // until finishRecording closes it.
                dataOutputStream = WavCache.creatPmcFileByPath(filePath, fileName)
                callback?.onStartRecord()
            }

            // Writes happen off the SDK's audio thread, in the order the chunks arrive.
            override fun onAudioData(audioData: ShortArray, readBufferLen: Int) {
                //麦克风音频数据流采集回调，在单线程池中写入PCM文件
                mExecutorService?.execute { writeAudioData(audioData, readBufferLen) }
            }

            // finishRecording is queued behind every pending write, so the stream is closed only
            // after the last chunk has been written.
            override fun onStopRecord(request: OralEvaluationRequest) {
                TrackLog.e("wrread", "OralEvaluationUtils onStopRecord 录音结束回调: ")
                isRecording = false
                mExecutorService?.execute { finishRecording() }
            }

            // These are properties of this listener object, so each start() has its own executor,
            // stream and file name.
            var mExecutorService: ExecutorService? = null
            var dataOutputStream: DataOutputStream? = null
            var filePath: String? = null
            var fileName: String? = null

            private fun writeAudioData(audioData: ShortArray, readBufferLen: Int) {
                WavCache.savePcmData(dataOutputStream, audioData, readBufferLen)
            }

            // Runs on the executor thread. Example: a file named "x.pcm" gives an audio file
            // "x.mp3" in the same directory; a null file name leaves mp3FileName empty.
            private fun finishRecording() {
                val mp3FileNameTmp = fileName?.replace(".pcm", ".mp3")
                audioFile = File(filePath, mp3FileNameTmp)
                mp3FileName = mp3FileNameTmp ?: ""
                TrackLog.e("wrread", "OralEvaluationUtils onStopRecord filePath: $filePath")
                TrackLog.e("wrread", "OralEvaluationUtils onStopRecord fileName: $fileName")
                WavCache.closeDataOutputStream(dataOutputStream)
                // Shutting down after the final task lets the executor's thread end; the next
                // start() builds a new listener with a new executor.
                mExecutorService?.shutdown()
                // Converts the closed PCM file named fileName in filePath. Whether the output
                // exists is only logged here; uploadAudioToOSS decides what to do when it is
                // missing.
                PcmToMp3Util.makePCMFileToWAVFile(filePath, fileName)
                TrackLog.e("wrread", "OralEvaluationUtils onStopRecord mp3File: ${audioFile?.absolutePath}")
                if (audioFile!!.exists()) {
                    TrackLog.e("wrread", "OralEvaluationUtils onStopRecord:录音文件存在")
                } else {
                    TrackLog.e("wrread", "OralEvaluationUtils onStopRecord: 录音文件不存在")
                }
                callback?.onStopRecord(audioFile)
                // Marks the recording half of the handshake; when the result has already arrived,
                // handling runs on this executor thread.
                onEvaluatePartDone(false, null)
            }
        })
    }

    /**
     * The parameters go to the SDK as API params in key order. Word and preview-test types use a
     * stripped reference text of at most 10 characters; other types use the content unchanged.
     * Credentials must already be loaded.
     */
    private fun createOralController(type: String, content: String): TAIOralController {
        val params: TreeMap<String, Any?> = TreeMap()
        params["server_engine_type"] = "16k_en"
        params["text_mode"] = 0
        params["score_coeff"] = 1.0
        params["sentence_info_enabled"] = 1
        if (type == OralEvaluationTyepEnum.WORD.type || type == OralEvaluationTyepEnum.PREVIEW_TEST.type) {
            params["eval_mode"] = 4
            // 去掉空格和标点，最多取前10个字符作为参考文本
            var noSpaceWord = if (content.contains(" ")) content.replace(" ", "") else content
            noSpaceWord = if (noSpaceWord.contains("-")) noSpaceWord.replace("-", "") else noSpaceWord
            noSpaceWord = if (noSpaceWord.contains("/")) noSpaceWord.replace("/", "") else noSpaceWord
            noSpaceWord = if (noSpaceWord.contains("(")) noSpaceWord.replace("(", "") else noSpaceWord
            noSpaceWord = if (noSpaceWord.contains(")")) noSpaceWord.replace(")", "") else noSpaceWord
            noSpaceWord = if (noSpaceWord.contains(".")) noSpaceWord.replace(".", "") else noSpaceWord
            noSpaceWord = if (noSpaceWord.contains("…")) noSpaceWord.replace("…", "") else noSpaceWord
            noSpaceWord = if (noSpaceWord.contains("?")) noSpaceWord.replace("?", "") else noSpaceWord
            noSpaceWord = if (noSpaceWord.contains("!")) noSpaceWord.replace("!", "") else noSpaceWord
            noSpaceWord = if (noSpaceWord.contains(",")) noSpaceWord.replace(",", "") else noSpaceWord
            noSpaceWord = if (noSpaceWord.contains(":")) noSpaceWord.replace(":", "") else noSpaceWord
            noSpaceWord = if (noSpaceWord.contains(";")) noSpaceWord.replace(";", "") else noSpaceWord
            noSpaceWord = if (noSpaceWord.contains("[")) noSpaceWord.replace("[", "") else noSpaceWord
            noSpaceWord = if (noSpaceWord.contains("]")) noSpaceWord.replace("]", "") else noSpaceWord
            noSpaceWord = if (noSpaceWord.contains("{")) noSpaceWord.replace("{", "") else noSpaceWord
            noSpaceWord = if (noSpaceWord.contains("}")) noSpaceWord.replace("}", "") else noSpaceWord
            // take counts UTF-16 characters, so the cap applies to the text after every listed
            // mark has been removed.
            if (noSpaceWord.length > 10) {
                noSpaceWord = noSpaceWord.take(10)
            }

            // The command prefix is added after truncation, so it never counts toward the
            // 10-character limit.
            params["ref_text"] = "{::cmd{F_IPA=true}}$noSpaceWord"


        } else {
            params["eval_mode"] = 2
            params["ref_text"] = content
        }
        // appId is a string converted with toInt, which throws NumberFormatException if it is not
        // numeric.
        val taiConfig: TAIConfig = TAIConfig.Builder()
            .appID(followReadSts!!.appId.toInt())
            .secretID(followReadSts?.tmpSecretId)
            .secretKey(followReadSts?.tmpSecretKey)
            .token(followReadSts?.token)
            .apiParams(params)
            .enableVAD(false)
            .vadInterval(3000)
            .vadDBThreshold(0)
            .stopOnVadDetected(true)
            .dataSource(DemoAudioRecordDataSource(true))
            .build()
        return TAIOralController(taiConfig)
    }

    /**
     * Records one half of the handshake and decides under the lock whether this call handles the
     * result. Example: a result arrives first (received true, finished false, no handling);
     * finishRecording then sets finished, both are true and handled is false, so handled becomes
     * true and this call proceeds. A later duplicate only overwrites resultJson.
     */
    private fun onEvaluatePartDone(isResult: Boolean, msg: String?) {
        val ready = synchronized(resultLock) {
            if (isResult) {
                resultJson = msg
                isResultReceived = true
            } else {
                isRecordFinished = true
            }
            val canHandle = isResultReceived && isRecordFinished && !isResultHandled
            if (canHandle) {
                isResultHandled = true
            }
            canHandle
        }
        // Handling runs outside the lock, on the thread of whichever half arrived last.
        if (ready) {
            handleEvaluateResult()
        }
    }

    /**
     * Decides the outcome by result code. Code 0 computes the score and goes on to upload, except
     * for a SPEECH result without words. Other codes submit default scores if the user had pressed
     * stop, and otherwise ask the caller to record again.
     */
    private fun handleEvaluateResult() {
        // With the default result in place, an empty message counts as code 0 and is scored with
        // default values.
        if (TextUtils.isEmpty(resultJson)) {
            resultJson = Gson().toJson(buildDefaultResult())
        }
        // Gson gives null for input such as the literal null; that case takes the final else and
        // reports onFailed.
        soeResult = Gson().fromJson(resultJson, SoeResult::class.java)
        if (soeResult != null) {
            TrackLog.e("wrread", "OralEvaluationUtils handleEvaluateResult code: " + soeResult!!.getCode())
            when (soeResult!!.getCode()) {
                0 -> {

                    if (soeResult!!.getResult() != null) {
                        // Word and preview-test scores are scaled ×100 before rounding. Example:
                        // 0.834 gives 83 and the default 0.2 gives 20; for other types a suggested
                        // score of 83.4 also gives 83.
                        score = if (evaluationType == OralEvaluationTyepEnum.WORD.type || evaluationType == OralEvaluationTyepEnum.PREVIEW_TEST.type) {
                            (soeResult!!.getResult().suggestedScore * 100).roundToInt()
                        } else {
                            (soeResult!!.getResult().suggestedScore).roundToInt()
                        }
                        TrackLog.e("wrread", "OralEvaluationUtils handleEvaluateResult 评分 score: $score")
                        // An evaluation type that matches none of these branches uploads nothing
                        // and never calls the callback.
                        when (evaluationType) {
                            OralEvaluationTyepEnum.WORD.type -> {
                                uploadAudioToOSS()
                            }

                            OralEvaluationTyepEnum.SENTENCE.type -> {
                                if (soeResult!!.getResult().words == null || soeResult!!.getResult().words.isEmpty()) {
                                    uploadAudioToOSS()
                                } else {
                                    uploadAudioToOSS()
                                }
                            }

                            OralEvaluationTyepEnum.AI.type -> {
                                if (soeResult!!.getResult().words == null || soeResult!!.getResult().words.isEmpty()) {
                                    uploadAudioToOSS()
                                } else {
                                    uploadAudioToOSS()
                                }
                            }

                            OralEvaluationTyepEnum.PREVIEW_TEST.type -> {
                                if (soeResult!!.getResult().words == null || soeResult!!.getResult().words.isEmpty()) {
                                    uploadAudioToOSS()
                                } else {
                                    uploadAudioToOSS()
                                }
                            }

                            // SPEECH is the only type that needs recognised words; an empty word
                            // list ends the run with onFailed and no upload.
                            OralEvaluationTyepEnum.SPEECH.type -> {
                                if (soeResult!!.getResult().words == null || soeResult!!.getResult().words.isEmpty()) {
                                    callback?.onFailed("未检测到发音，请重新录制～")
                                } else {
                                    uploadAudioToOSS()
                                }
                            }
                        }

                    } else {
                        callback?.onFailed("评测返回结果为空，请重新录音1")
                    }
                }

                // For non-zero codes after a user stop, default scores are submitted. Otherwise
                // needRetry is set and the caller gets onFailed.
                4104 -> {
                    TrackLog.e("wrread", "OralEvaluationUtils handleEvaluateResult 4104: ")
                    if (isStopRequested) {
                        handleEvaluateError()
                    } else {
                        needRetry = true
                        callback?.onFailed("录音失败，请重新录音")
                    }
                }

                4008 -> {
                    if (isStopRequested) {
                        handleEvaluateError()
                    } else {
                        needRetry = true
                        callback?.onFailed("录音失败，请重新录音")
                    }
                }

                else -> {
                    if (isStopRequested) {
                        handleEvaluateError()
                    } else {
                        needRetry = true
                        callback?.onFailed("录音失败，请重新录音")
                    }
                }
            }
        } else {
            callback?.onFailed("录音失败，请重新录音")
        }
    }

    /**
     * Replaces whatever the SDK returned with the default result and follows the normal
     * upload-and-submit path, so the caller can still get onSuccess carrying default scores.
     */
    private fun handleEvaluateError() {
        TrackLog.e("wrread", "OralEvaluationUtils handleEvaluateError  ")
        soeResult = buildDefaultResult()
        uploadAudioToOSS()
    }

    /**
     * The object name is the type's storage directory plus mp3FileName. A failed upload or a
     * missing file still submits the scores, with a null file so no audio URL is set. Only a null
     * audioFile, meaning finishRecording never ran, ends in onFailed.
     */
    private fun uploadAudioToOSS() {
        val file = audioFile
        if (file != null) {
            val filePath = file.absolutePath
            val objectName = OssDirUtils.getOosSaveRecordAudioDirPath(evaluationType) + mp3FileName
            if (file.exists()) {
                OssHelper.startUpload(filePath, objectName, object : OssHelper.OssUploadListener {
                    override fun onSuccess(url: String?) {
                        TrackLog.e("wrread", "OralEvaluationUtils uploadAudioToOSS UploadSuccess 上传音频文件成功")
                        submitRecordByType(objectName, file)
                    }

                    override fun onFailure(errMsg: String?) {
                        TrackLog.e("wrread", "OralEvaluationUtils uploadAudioToOSS onFailure 上传音频文件失败")
                        submitRecordByType(objectName, null)
                    }
                })
            } else {
                submitRecordByType(objectName, null)
            }
        } else {
            callback?.onFailed("录音文件不存在，请重新录制")
        }
    }

    /**
     * Picks the endpoint by evaluation type; an unmatched type sends nothing.
     */
    private fun submitRecordByType(objectName: String, audioFile: File?) {
        when (evaluationType) {
            OralEvaluationTyepEnum.WORD.type -> {
                submitWordFollowRead(objectName, audioFile)
            }

            OralEvaluationTyepEnum.SENTENCE.type -> {
                submitTextFollowRead(objectName, audioFile)
            }

            OralEvaluationTyepEnum.AI.type -> {
                submitAiRead(objectName, audioFile)
            }

            OralEvaluationTyepEnum.PREVIEW_TEST.type -> {
                submitPreviewTest(objectName, audioFile)
            }


            OralEvaluationTyepEnum.SPEECH.type -> {
                submitSpeech(objectName, audioFile)
            }
        }
    }

    /**
     * 提交跟读录音
     */
    private fun submitSpeech(objectName: String, audioFile: File?) {
        soeResult?.let { soeResult ->
            val resp = SubmitSpeechRecordReq(courseId)
            resp.speechContentId = contentId
            if (detailId.isNotEmpty()) {
                resp.speechContentDetailId = detailId
            }
            if (audioFile != null) {
                // Stored paths get a leading slash in front of the object name; they are set only
                // when the file was uploaded.
                resp.studentAudioUrl = "/$objectName"
            }

            resp.content = content
            resp.translation = contentId

            val formatSuggestedScore = FollowKtUtils.formatScore(soeResult.getResult().suggestedScore, false)
            resp.totalScore = formatSuggestedScore.toDouble() // 设置总分评分

            // 负值按0计
            val pronAccuracy = if (soeResult.getResult().pronAccuracy < 0) 0.0 else soeResult.getResult().pronAccuracy
            val formatPronAccuracy = FollowKtUtils.formatScore(pronAccuracy, false)
            resp.accuracyScore = formatPronAccuracy.toDouble()

            val pronFluency = if (soeResult.getResult().pronFluency < 0) 0.0 else soeResult.getResult().pronFluency
            val formatPronFluency = FollowKtUtils.formatScore(pronFluency, true)
            resp.fluencyScore = formatPronFluency.toDouble()

            val pronCompletion = if (soeResult.getResult().pronCompletion < 0) 0.0 else soeResult.getResult().pronCompletion
            resp.integrityScore = FollowKtUtils.formatScore(pronCompletion, true).toDouble()
            // Per-word entries carry the reference word and a formatted accuracy, but no phone
            // details.
            val matchingTextBeans = buildMatchingWords(soeResult)

            val json = Gson().toJson(matchingTextBeans)
            TrackLog.e("xyh", "submitSpeech matchingJson: $json")
            resp.matchingJson = (json)
            callback?.onSuccess(json, objectName, formatSuggestedScore, formatPronAccuracy, formatPronFluency)
            val subscribe = KRetrofitGf.subscriberGf(KRetrofitGf.getInstance().gfXiaoHttpsService.getSpeechApi().submitSpeechRecordAPI(resp), object : BaseGfSubscriber<Boolean?>() {
                override fun onNewFailed(i: Int, msg: String, data: Boolean?, hasShowToast: Boolean) {
                    TrackLog.e("wrread", "OralEvaluationUtils submitSpeech onNewFailed 提交失败：$msg")
                    callback?.onFailed(msg)
                }

                override fun onNewSuccess(data: Boolean?) {
                    TrackLog.e("wrread", "OralEvaluationUtils submitSpeech onNewSuccess 提交成功")
                    if (data != null && data) {
                        callback?.onSuccess(json, objectName, formatSuggestedScore, formatPronAccuracy, formatPronFluency)
                    }
                }
            })
            subscribers.add(subscribe)
        } ?: run {
            callback?.onFailed("录音失败失败，请重试")
        }
    }


    /**
     * 提交预览测试
     */
    private fun submitPreviewTest(objectName: String, audioFile: File?) {
        // Builds the same kind of request as the word follow-read, with the answer status always
        // CORRECT, but sends nothing: the request goes to the caller through onUploadSuccess.
        soeResult?.let { soeResult ->
            val submitWordFollowReadInfoReq = SubmitWordFollowReadInfoReq()
            submitWordFollowReadInfoReq.detailId = detailId
            val matchingTextBeans = buildMatchingWordsWithPhones(soeResult)
            val json = Gson().toJson(matchingTextBeans)
            submitWordFollowReadInfoReq.phonetic = json
            submitWordFollowReadInfoReq.suggestedScore = FollowKtUtils.formatScore(soeResult.getResult().suggestedScore, true)
            submitWordFollowReadInfoReq.pronAccuracy = FollowKtUtils.formatScore(soeResult.getResult().pronAccuracy, true)
            submitWordFollowReadInfoReq.pronFluency = FollowKtUtils.formatScore(soeResult.getResult().pronFluency, true)
            submitWordFollowReadInfoReq.answerStatus = AnswerStatusTypeEnum.CORRECT.type
            if (audioFile != null) {
                submitWordFollowReadInfoReq.audioUrl = "/$objectName"
                submitWordFollowReadInfoReq.audioDto = FollowKtUtils.getAudioDtoInfo(objectName, audioFile)
            }
            callback?.onUploadSuccess(submitWordFollowReadInfoReq)
        } ?: run {
            callback?.onFailed("录音失败失败，请重试")
        }
    }

    /**
     *  AI对话提交
     */
    private fun submitAiRead(objectName: String, audioFile: File?) {
        // Submits scores and audio only, with no per-word JSON, so onSuccess receives an empty
        // string where other types pass the matching JSON.
        soeResult?.let { soeResult ->
            val req = SubmitWordFollowReadInfoReq()
            req.detailId = detailId
            val formatSuggestedScore = FollowKtUtils.formatScore(soeResult.getResult().suggestedScore, false)
            req.suggestedScore = (formatSuggestedScore)
            val formatPronAccuracy = FollowKtUtils.formatScore(soeResult.getResult().pronAccuracy, false)
            req.pronAccuracy = (formatPronAccuracy)
            val formatPronFluency = FollowKtUtils.formatScore(soeResult.getResult().pronFluency, true)
            req.pronFluency = (formatPronFluency)
            if (audioFile != null) {
                req.audioUrl = "/$objectName"
                req.audioDto = (FollowKtUtils.getAudioDtoInfo(objectName, audioFile))
            }
            val subscribe = KRetrofitGf.subscriberGf(KRetrofitGf.getInstance().gfXiaoHttpsService.getAiOralApi().submitAiReadAAPI(req), object : BaseGfSubscriber<Boolean?>() {
                override fun onNewFailed(i: Int, msg: String, data: Boolean?, hasShowToast: Boolean) {
                    callback?.onFailed(msg)
                }

                override fun onNewSuccess(data: Boolean?) {
                    if (data != null && data) {
                        callback?.onSuccess("", objectName, formatSuggestedScore, formatPronAccuracy, formatPronFluency)
                    }
                }
            })
            subscribers.add(subscribe)
        } ?: run {
            callback?.onFailed("录音失败失败，请重试")
        }
    }


    /**
     * 提交单词跟读
     */
    private fun submitWordFollowRead(objectName: String, audioFile: File?) {
        // Per-word JSON includes phone-level matches. All three scores use the true formatting
        // flag, while the sentence submit formats the suggested score and accuracy with false.
        soeResult?.let { soeResult ->
            val submitWordFollowReadInfoReq = SubmitWordFollowReadInfoReq()
            submitWordFollowReadInfoReq.detailId = detailId
            val matchingTextBeans = buildMatchingWordsWithPhones(soeResult)
            val json = Gson().toJson(matchingTextBeans)
            submitWordFollowReadInfoReq.phonetic = json
            val formatSuggestedScore = FollowKtUtils.formatScore(soeResult.getResult().suggestedScore, true)
            submitWordFollowReadInfoReq.suggestedScore = formatSuggestedScore
            val formatScore = FollowKtUtils.formatScore(soeResult.getResult().pronAccuracy, true)
            submitWordFollowReadInfoReq.pronAccuracy = formatScore
            val formatPronFluency = FollowKtUtils.formatScore(soeResult.getResult().pronFluency, true)
            submitWordFollowReadInfoReq.pronFluency = formatPronFluency
            if (audioFile != null) {
                submitWordFollowReadInfoReq.audioUrl = "/$objectName"
                submitWordFollowReadInfoReq.audioDto = FollowKtUtils.getAudioDtoInfo(objectName, audioFile)
            }
            val subscribe = KRetrofitGf.subscriberGf(KRetrofitGf.getInstance().gfXiaoHttpsService.getWordExerciseApi().submitWordFollowReadInfoAPI(submitWordFollowReadInfoReq), object : BaseGfSubscriber<Boolean?>() {
                override fun onNewFailed(i: Int, msg: String, data: Boolean?, hasShowToast: Boolean) {
                    TrackLog.e("wrread", "OralEvaluationUtils submitWordStudyDetail onNewFailed 提交失败：$msg")
                    callback?.onFailed(msg)
                }

                override fun onNewSuccess(data: Boolean?) {
                    TrackLog.e("wrread", "OralEvaluationUtils submitWordStudyDetail onNewSuccess 提交成功")
                    if (data != null && data) {
                        callback?.onSuccess(json, objectName, formatSuggestedScore, formatScore, formatPronFluency)
                    }
                }
            })
            subscribers.add(subscribe)
        } ?: run {
            callback?.onFailed("录音失败失败，请重试")
        }
    }

    /**
     * 提交文本跟读
     */
    private fun submitTextFollowRead(objectName: String, audioFile: File?) {
        // The run's detailId is sent as the record id; the per-word JSON has no phone details.
        soeResult?.let { soeResult ->
            val submitTextFollowReadInfoReq = SubmitTextFollowReadInfoReq()
            submitTextFollowReadInfoReq.recordId = detailId
            val matchingTextBeans = buildMatchingWords(soeResult)
            val json = Gson().toJson(matchingTextBeans)
            submitTextFollowReadInfoReq.matchingJson = json
            val formatSuggestedScore = FollowKtUtils.formatScore(soeResult.getResult().suggestedScore, false)
            submitTextFollowReadInfoReq.suggestedScore = formatSuggestedScore
            val formatScore = FollowKtUtils.formatScore(soeResult.getResult().pronAccuracy, false)
            submitTextFollowReadInfoReq.pronAccuracy = (formatScore) // 准确度
            val formatPronFluency = FollowKtUtils.formatScore(soeResult.getResult().pronFluency, true)
            submitTextFollowReadInfoReq.pronFluency = (formatPronFluency) // 流利度
            if (audioFile != null) {
                submitTextFollowReadInfoReq.audioUrl = "/$objectName"
                submitTextFollowReadInfoReq.audioDto = FollowKtUtils.getAudioDtoInfo(objectName, audioFile)
            }
            val subscribe = KRetrofitGf.subscriberGf(KRetrofitGf.getInstance().gfXiaoHttpsService.getWordExerciseApi().submitTextFollowReadInfoAPI(submitTextFollowReadInfoReq), object : BaseGfSubscriber<Boolean?>() {
                override fun onNewFailed(i: Int, msg: String, data: Boolean?, hasShowToast: Boolean) {
                    TrackLog.e("wrread", "OralEvaluationUtils submitTextFollowRead onNewFailed 提交失败：$msg")
                    callback?.onFailed(msg)
                }

                override fun onNewSuccess(data: Boolean?) {
                    TrackLog.e("wrread", "OralEvaluationUtils submitTextFollowRead onNewSuccess 提交成功")
                    if (data != null && data) {
                        callback?.onSuccess(json, objectName, formatSuggestedScore, formatScore, formatPronFluency)
                    }
                }
            })
            subscribers.add(subscribe)
        } ?: run {
            callback?.onFailed("录音失败失败，请重试")
        }
    }

    /**
     * Copies each word's text, match tag and phones into beans. A null result or an empty word
     * list gives an empty list, which serialises to "[]"; a word without phones gets an empty
     * phone list.
     */
    private fun buildMatchingWordsWithPhones(soeResultBean: SoeResult): List<MatchingTextBean> {
        val matchingTextBeans: MutableList<MatchingTextBean> = ArrayList()
        if (soeResultBean.getResult() != null) {
            val words = soeResultBean.getResult().words
            if (words != null && !words.isEmpty()) {
                for (i in words.indices) {
                    val wordsDTO = words[i]
                    val matchingTextBean = MatchingTextBean()
                    matchingTextBean.word = wordsDTO.word
                    matchingTextBean.matchTag = wordsDTO.matchTag
                    val phones: MutableList<MatchingPhoneInfos> = ArrayList()
                    val phoneInfos = wordsDTO.phoneInfos
                    if (phoneInfos != null && !phoneInfos.isEmpty()) {
                        for (j in phoneInfos.indices) {
                            val phoneInfosDTO = phoneInfos[j]
                            val phoneInfo = MatchingPhoneInfos()
                            phoneInfo.phone = phoneInfosDTO.phone
                            phoneInfo.referencePhone = phoneInfosDTO.referencePhone
                            phoneInfo.matchTag = phoneInfosDTO.matchTag
                            phones.add(phoneInfo)
                        }
                    }
                    matchingTextBean.phoneInfos = phones
                    matchingTextBeans.add(matchingTextBean)
                }
            }
        }
        return matchingTextBeans
    }


    /**
     * Copies each word's text, match tag and reference word, plus its accuracy formatted with the
     * false flag. A null result or empty words gives an empty list.
     */
    private fun buildMatchingWords(oralEvaluationResp: SoeResult): List<MatchingTextBean> {
        val matchingTextBeans: MutableList<MatchingTextBean> = ArrayList()
        if (oralEvaluationResp.getResult() != null) {
            val words = oralEvaluationResp.getResult().words
            if (words != null && !words.isEmpty()) {
                for (i in words.indices) {
                    val wordsDTO = words[i]
                    val matchingTextBean = MatchingTextBean()
                    matchingTextBean.word = wordsDTO.word
                    matchingTextBean.matchTag = wordsDTO.matchTag
                    matchingTextBean.referenceWord = wordsDTO.referenceWord
                    val pronAccuracy = FollowKtUtils.formatScore(wordsDTO.pronAccuracy, false)
                    matchingTextBean.pronAccuracy = pronAccuracy
                    matchingTextBeans.add(matchingTextBean)
                }
            }
        }
        return matchingTextBeans
    }

    /**
     * Scores used when nothing usable was returned or the user stopped early, wrapped with code 0
     * so handleEvaluateResult takes the success branch. Word and preview values are on the 0–1
     * scale that handleEvaluateResult multiplies by 100, so 0.2 becomes 20.
     */
    private fun buildDefaultResult(): SoeResult {
        val defaultSentenceInfoDTO = TAIOralEvaluationSentenceInfo()
        if (evaluationType == OralEvaluationTyepEnum.WORD.type || evaluationType == OralEvaluationTyepEnum.PREVIEW_TEST.type) {
            defaultSentenceInfoDTO.suggestedScore = 0.2
            defaultSentenceInfoDTO.pronAccuracy = 0.2
            defaultSentenceInfoDTO.pronFluency = 0.2
        } else {
            defaultSentenceInfoDTO.suggestedScore = 20.0
            defaultSentenceInfoDTO.pronAccuracy = 20.0
            defaultSentenceInfoDTO.pronFluency = 0.2
        }

        // SPEECH overrides everything with zero, completion included. Because this result has no
        // words, it ends in onFailed when it comes from an empty message through
        // handleEvaluateResult, but it is submitted as zero scores when it comes from
        // handleEvaluateError.
        if (evaluationType == OralEvaluationTyepEnum.SPEECH.type) {
            defaultSentenceInfoDTO.suggestedScore = 0.0
            defaultSentenceInfoDTO.pronAccuracy = 0.0
            defaultSentenceInfoDTO.pronFluency = 0.0
            defaultSentenceInfoDTO.pronCompletion = 0.0
        }
        val result = SoeResult()
        result.setCode(0)
        result.setResult(defaultSentenceInfoDTO)
        return result
    }


    fun stopOralEvaluation() {
        TrackLog.e("wrread", "OralEvaluationUtils stopOralEvaluation mIsRecording: $isRecording")
        // Set first, so that a non-zero code arriving after this stop falls back to default scores
        // instead of failing with a retry prompt.
        isStopRequested = true
        // When no recording is active, either it never started or it has already stopped.
        if (isRecording) {
            // The result is handled once finishRecording and the result callback have both run.
            oralController?.stopOralEvaluation()
        } else {
            // Submits default scores without waiting for the SDK. If recording never started,
            // audioFile is still null, so the caller gets onFailed from uploadAudioToOSS.
            handleEvaluateError()
            needRetry = false
        }
    }

    /**
     * Disposes every pending network call, then cancels and releases the current controller. The
     * reference and flags stay as they are; the next startOralEvaluation resets them and start()
     * builds a new controller.
     */
    fun release() {
        subscribers.forEach { KRetrofitGf.unsubscriber(it) }
        subscribers.clear()
        oralController?.cancelOralEvaluation()
        oralController?.release()
    }


}
