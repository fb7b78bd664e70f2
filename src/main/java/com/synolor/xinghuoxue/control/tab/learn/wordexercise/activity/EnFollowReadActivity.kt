/*
 * Runs a follow-read exercise in one of two modes, single words or text sentences, chosen by the
 * launch intent. It loads the item list from the server, plays each item's reference audio,
 * records the learner through the oral evaluation controller, scores the recording, uploads the
 * audio and submits the score one item at a time. Data moves from the start-read response into
 * dataList, which the adapter shares by reference. Each record tap evaluates
 * dataList[currentPosition], writes a PCM file on a single-thread executor, and passes through
 * handleEvaluationResult, uploadAndSubmit and submitWordResult or submitTextResult to
 * onSubmitResult. Two short-lived tokens, one for evaluation and one for the OSS upload, are
 * fetched in loadData and must be present and younger than timeoutMs before recording can start.
 * When every item is complete, a stop request marks the run submitted; the result screen opens
 * only from a button press or the close dialog.
 */
package com.synolor.xinghuoxue.control.tab.learn.wordexercise.activity

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.ft.sdk.FTAutoTrack
import com.google.gson.Gson
import com.tencent.cloud.soe.TAIOralController
import com.tencent.cloud.soe.audio.utils.WavCache
import com.tencent.cloud.soe.entity.ClientException
import com.tencent.cloud.soe.entity.OralEvaluationRequest
import com.tencent.cloud.soe.entity.ServerException
import com.tencent.cloud.soe.listener.OralEvaluationStateListener
import com.tencent.cloud.soe.listener.TAIListener
import com.synolor.common.base.view.fragment.BaseDialogFragment
import com.synolor.common.basenew.activity.CommonDataBindingActivity
import com.synolor.common.basenew.adapter.CommomRvBindingAdapter
import com.synolor.common.biz.user.AccountManager
import com.synolor.common.network.bean.gf.EndSentenceReadResp
import com.synolor.common.network.bean.gf.MatchingPhoneInfos
import com.synolor.common.network.bean.gf.MatchingTextBean
import com.synolor.common.network.bean.gf.OralEvaluationFollowReadSts
import com.synolor.common.network.bean.gf.StartFollowReadBean
import com.synolor.common.network.bean.gf.StartFollowReadListBean
import com.synolor.common.network.bean.gf.StartFollowReadReq
import com.synolor.common.network.bean.gf.StartTextFollowReadResp
import com.synolor.common.network.bean.gf.StartWordFollowReadResp
import com.synolor.common.network.bean.gf.StopFollowReadResp
import com.synolor.common.network.bean.gf.StopTextFollowReadReq
import com.synolor.common.network.bean.gf.StopWordFollowReadReq
import com.synolor.common.network.bean.gf.SubmitTextFollowReadInfoReq
import com.synolor.common.network.bean.gf.SubmitWordFollowReadInfoReq
import com.synolor.common.network.bean.gf.soe.SoeResult
import com.synolor.common.network.bean.gf.soe.TAIOralEvaluationSentenceInfo
import com.synolor.common.network.bean.response.gf.OssStsResp
import com.synolor.common.network.bean.response.gf.OssStsToken
import com.synolor.common.network.retrofit.BaseGfSubscriber
import com.synolor.common.network.retrofit.BaseSubscriber
import com.synolor.common.network.retrofit.KRetrofitGf
import com.synolor.common.player.MediaPlayerProxy
import com.synolor.common.util.Md5Util
import com.synolor.common.util.VoiceUtil
import com.synolor.common.util.XToast
import com.synolor.framework.BaseApplication
import com.synolor.framework.util.FileUtil
import com.synolor.framework.widget.OnSingleClickListener
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.tab.learn.wordexercise.FollowKtUtils
import com.synolor.xinghuoxue.control.tab.learn.wordexercise.WordExerciseUtils
import com.synolor.xinghuoxue.control.tab.learn.wordexercise.adapter.EnFollowReadAdapter
import com.synolor.xinghuoxue.control.tab.learn.wordexercise.oos.OssManager
import com.synolor.xinghuoxue.control.tab.learn.wordexercise.widget.CommonConfirmDialogNew
import com.synolor.xinghuoxue.databinding.ActivityEnFollowReadBinding
import com.synolor.xinghuoxue.util.PcmToMp3Util
import com.synolor.xinghuoxue.util.SpDurationUtils
import java.io.DataOutputStream
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.math.roundToInt

/**
 * Description:单词可以或者课文跟读界面
 */
class EnFollowReadActivity : CommonDataBindingActivity<ActivityEnFollowReadBinding>() {

    /**
     * The extras written here are the keys initData reads back. The reset flag travels under the
     * key "newSpeed", so renaming either side silently turns reset off.
     */
    companion object {

        /**
         * Values for playingType, whose initial -1 means nothing has been played yet.
         * updatePlayingState reflects playback on a row only when the type is
         * STANDARD_PRONOUNCE_PLAY.
         */
        const val MY_PRONOUNCE_PLAY = 1 //我的发音播放

        const val STANDARD_PRONOUNCE_PLAY = 0 //正式发音播放

        /**
         * @param context
         * @param isWordFollowRead true: 单词跟读 ；false:课文跟读
         * @param textbookWordExerciseId 跟读的单词集的id
         * @param miniClassCourseId 小班课堂id
         * @param isReset 重置跟读记录
         */
        @JvmStatic
        fun start(
            context: Context,
            textbookWordExerciseId: String,
            miniClassCourseId: String,
            isWordFollowRead: Boolean,
            isReset: Boolean? = false,
        ) {
            // Word-mode entry: textbookWordExerciseId is the only content id carried. className
            // and title stay empty; in the shown code only openTextResult reads them, and it runs
            // only in text mode.
            val intent = Intent(context, EnFollowReadActivity::class.java)
            intent.putExtra("isWordFollowRead", isWordFollowRead)
            intent.putExtra("textbookWordExerciseId", textbookWordExerciseId)
            intent.putExtra("miniClassCourseId", miniClassCourseId)
            intent.putExtra("newSpeed", isReset)
            context.startActivity(intent)
        }

        /**
         * @param context
         * @param sentenceReadTopicId 课文跟读的课文的id
         * @param miniClassCourseId 小班课堂id
         * @param isReset 重置跟读记录
         */
        @JvmStatic
        fun start(
            context: Context,
            isWordFollowRead: Boolean,
            sentenceReadTopicId: String,
            className: String,
            title: String,
            miniClassCourseId: String,
            isReset: Boolean? = false,
        ) {
            // Text-mode entry. className and title are stored so that openTextResult can forward
            // them to the result screen. initData reads sentenceReadTopicId, className and title
            // only when isWordFollowRead is false, so a call with true loses them.
            val intent = Intent(context, EnFollowReadActivity::class.java)
            intent.putExtra("sentenceReadTopicId", sentenceReadTopicId)
            intent.putExtra("isWordFollowRead", isWordFollowRead)
            intent.putExtra("className", className)
            intent.putExtra("title", title)
            intent.putExtra("miniClassCourseId", miniClassCourseId)
            intent.putExtra("newSpeed", isReset)
            context.startActivity(intent)
        }
    }


    /**
     * This JSON is written by the evaluation listener (onFinish, or onError in word mode) and
     * parsed in handleEvaluationResult. startOralEvaluation clears it so that the previous item's
     * result is not parsed again.
     */
    private var oralResultJson: String? = null //评测结果
    private var isPlaying = false //发音是否播放
    /**
     * Set in onStartRecord and cleared in onStopRecord. While it is true, a record tap stops the
     * running evaluation instead of starting a new one.
     */
    private var isRecording = false //是否开始录音
    /**
     * Becomes true only after a stop request returns an original status of true. From then on, the
     * complete button and the close dialog go straight to the result screen or finish without
     * sending another request.
     */
    private var isSubmitted = false //是否提交完成成功
    /**
     * Set when word-mode evaluation returns code 4104. The next record tap then submits a default
     * score of 0.2 instead of recording again. It is reset in startOralEvaluation and after that
     * default submit.
     */
    private var isEvaluationRetryNeeded = false //是否需要重新录音评测


    private var textbookWordExerciseId: String? = null //单词集id
    private var sentenceReadTopicId: String? = null //课文跟读的课文的id
    private var miniClassCourseId: String? = null //小班课堂id
    /**
     * Read from the "newSpeed" extra. When true, every start-read request asks for a reset and
     * puts the cursor back at item 0, including the reload from the refresh button.
     */
    private var isReset = false //是否重置跟读记录


    private var mAdapter: EnFollowReadAdapter? = null


    /**
     * The evaluation credentials and the time they were stored. Because oralStsTime starts at 0,
     * isOralStsExpired reports the token as expired until the first fetch succeeds.
     */
    private var oralEvaluationSts: OralEvaluationFollowReadSts? = null //  评测token获取
    private var oralStsTime = 0L //评测token获取时间

    /**
     * Holds the ids needed by the stop request and the result screen: recordId in word mode, and
     * studentSentenceReadTopicId plus sentenceReadTopicId in text mode. It stays null until a
     * start response with items arrives.
     */
    private var startReadBean: StartFollowReadBean? = null //开启跟读返回的记录


    /**
     * Index into dataList of the item being practised. Play, record, submit and status updates
     * each read it when they run, not when they were scheduled. It must therefore be a valid index
     * whenever the list is non-empty.
     */
    private var currentPosition = 0 //当前跟读第几句
    private lateinit var mMediaPlayer: MediaPlayerProxy //媒体播放


    private var oralController: TAIOralController? = null //口语评测

    /**
     * The upload token and its fetch time. isStsExpired checks them the same way the evaluation
     * token is checked.
     */
    private var ossStsToken: OssStsToken? = null //oos上传token

    private var ossStsTime = 0L //oos上传token获取时间

    /**
     * Directory and MP3 name of the latest recording. They are set on the executor thread in
     * onStopRecord and read by uploadAndSubmit, and every new evaluation clears them first.
     */
    private var savedFilePath: String? = null //音频保存地址

    private var mp3FileName: String? = null //音频名字

    /**
     * Prefix joined in front of the relative audio URLs before playback. loadData replaces it with
     * FollowKtUtils.getDomain().
     */
    private var audioDomain: String? = "" //音频域名

    private var isWordFollowRead = true //true: 单词跟读 ；false:课文跟读

    /**
     * 55 * 60 * 1000 = 3,300,000 ms, which is 55 minutes. Either token stored longer ago than this
     * is treated as expired and fetched again before recording.
     */
    private var timeoutMs = 55 * 60 * 1000  //超时时间

    /**
     * This same list instance is passed to the adapter in initializeViews, so it is only changed
     * in place (clear, addAll, field updates). The local lists in handleStartReadData shadow this
     * name.
     */
    private val dataList: MutableList<StartFollowReadListBean> = ArrayList()

    private var playingType = -1  //播放类型 0 : 正式发音， 1：我的发音

    private var className: String = "" //传给结果页的className

    private var title = "" //跟读课文标题


    private var speed = 1f  //跟读播放速度

    /**
     * The default of 26 matches the default read from preferences in onResume. The first resume
     * therefore refreshes the adapter only if a different size was saved.
     */
    private var textSize = 26  //跟读文字大小

    /**
     * Brings work from the recording executor back to the main thread. handleEvaluationResult and
     * the methods it calls run off the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper()) //handler


    /**
     * The content id read depends on the mode. A text launch never sets textbookWordExerciseId,
     * and a word launch leaves sentenceReadTopicId, className and title at their defaults.
     */
    override fun initData(savedInstanceState: Bundle?) {
        isWordFollowRead = intent.getBooleanExtra("isWordFollowRead", true)
        miniClassCourseId = intent.getStringExtra("miniClassCourseId")
        isReset = intent.getBooleanExtra("newSpeed", false)

        if (isWordFollowRead) {
            textbookWordExerciseId = intent.getStringExtra("textbookWordExerciseId")
        } else {
            sentenceReadTopicId = intent.getStringExtra("sentenceReadTopicId")
            className = intent.getStringExtra("className") ?: ""
            title = intent.getStringExtra("title") ?: ""
        }

    }

    override fun getDataBindingLayoutId(): Int {
        return R.layout.activity_en_follow_read
    }

    override fun initializeViews() {
        // Shows the loading state, then empties the directory that recordings are written to, so
        // each session starts with no saved audio files.
        showLoadingView()
        //清空重新生成的音频文件
        FileUtil.deleteDir(WordExerciseUtils.getSaveAudioDirPath(this))
        VoiceUtil.toastSilent(this)
        mDataBinding.mTitleView.leftImageView.setImageResource(R.drawable.common_close_nor)
        if (!isWordFollowRead!!) {
            mDataBinding.mTitleView.setTitleLeft("设置")
        }


        // The adapter receives the shared dataList plus the mode, the reset flag and the current
        // text size. Later text-size changes reach it only through refreshTextSize in onResume.
        mAdapter = EnFollowReadAdapter(
            this,
            dataList, isReset, isWordFollowRead, textSize
        )
        // Without an item animator, the frequent notifyItemChanged calls redraw rows directly
        // instead of running the default change animation.
        mDataBinding.mRecyclerView.itemAnimator = null
        mDataBinding.mRecyclerView.adapter = mAdapter
        mMediaPlayer = MediaPlayerProxy.newInstance()

        // The listener must be attached before any playback starts, so that isPlaying and the
        // row's playing flag follow the player.
        mMediaPlayer!!.setListener(playerListener)

        // Network loading starts only after the adapter and player exist, because the responses
        // fill dataList and may start playback.
        loadData()

    }

    //声音播放回调
    private val playerListener: MediaPlayerProxy.IMediaPlayerProxyListener = object : MediaPlayerProxy.IMediaPlayerProxyListener {
        // Every callback except onPrepared and onSeekCompleted returns early once the activity is
        // no longer alive. The others all funnel into updatePlayingState, and only onStarted
        // passes true.
        override fun onCompleted() {
            if (!isAlive) return
            updatePlayingState(false)
        }

        override fun onError() {
            if (!isAlive) return
            updatePlayingState(false)
            XToast.show(this@EnFollowReadActivity, "播放错误", null)


        }

        override fun onMediaFormatError() {
            if (!isAlive) return
            updatePlayingState(false)
            XToast.show(this@EnFollowReadActivity, "音频格式错误", null)

        }

        override fun onPaused() {
            if (!isAlive) return
            updatePlayingState(false)
        }


        override fun onPrepared() {}


        override fun onSeekCompleted() {}

        override fun onStarted() {
            if (!isAlive) return

            updatePlayingState(true)
        }

        override fun onStopped() {
            if (!isAlive) return
            updatePlayingState(false)
        }
    }


    /**
     * 处理评测结果
     */
    private fun handleEvaluationResult() {

        // This runs on the recording executor thread, because it is called from the onStopRecord
        // task. UI effects therefore go through showError (runOnUiThread), postToast and the
        // dialog that uploadAndSubmit posts. An empty JSON, a Gson null, and a success without a
        // result all end in the same retry message with status record_error.
        if (TextUtils.isEmpty(oralResultJson)) {
            showError("评测返回结果为空，请重新录音")
            return
        }

        //解析评测结果
        val result: SoeResult? = Gson().fromJson(
            oralResultJson, SoeResult::class.java
        )

        if (result == null) {
            showError("评测返回结果为空，请重新录音")
            return
        }


        // Code 0 with a result always goes on to upload and submit, even for low scores. Code 4104
        // only sets the retry flag, and only in word mode, showing nothing. Any other code shows
        // the server message, or a default message when there is none.
        when (result.code) {

            //成功
            0 -> {
                //返回评测结果为空
                if (result.result == null) {
                    showError("评测返回结果为空，请重新录音")
                } else {
                    //得分小于20时给出鼓励提示
                    if ((result.result.suggestedScore * 100).roundToInt() < 20) {
                        // suggestedScore is a 0–1 value scaled to percent. For example, 0.194 →
                        // 19.4 → 19, which is below 20, so this toast appears. For 0.2 → 20, it
                        // does not.
                        postToast("继续加油")
                    }
                    uploadAndSubmit(result)
                }

            }
            //错误码4104：单词跟读时标记为需要重新评测
            4104 -> {
                if (isWordFollowRead) {
                    isEvaluationRetryNeeded = true
                }
            }
            else -> {
                result.message?.let { postToast(it) }

                var resultStr = result.message ?: "评测失败，请重新录音"
                showError(resultStr)
            }

        }
    }


    //更新播放状态
    private fun updatePlayingState(isPlay: Boolean) {
        // isPlaying tracks any playback, but only standard-pronunciation playback is mirrored on a
        // row. That row is dataList[currentPosition] as it stands when the player callback
        // arrives.
        this.isPlaying = isPlay

        if (playingType == STANDARD_PRONOUNCE_PLAY) {
            dataList[currentPosition].standardPronounceIsPlaying = isPlay
            mAdapter?.notifyItemChanged(currentPosition)
        }
    }


    /**
     * 获取上传访问token
     */
    private fun fetchOssSts() {
        // Asks the server for the upload credentials, which arrive in an encrypted field. On
        // success, FollowKtUtils turns them into a token, the time is recorded, and the shared OSS
        // client is initialised with the key id, secret and security token.
        addRetrofitSubscriber(
            KRetrofitGf.subscriber(
                KRetrofitGf.getInstance().gfXiaoHttpsService.wordExerciseApi.getOOSStsAPI(),
                object : BaseSubscriber<OssStsResp?>() {

                    override fun onSuccess(response: OssStsResp?) {
                        // With no response or no payload, the earlier token and its time are kept
                        // unchanged.
                        if (response == null || response.encryption == null) {
                            return
                        }

                        ossStsToken = FollowKtUtils.paraseStsJson(response.encryption)
                        ossStsTime = System.currentTimeMillis()
                        ossStsToken?.apply {
                            OssManager.getInstance().initOOS(accessKeyId, accessKeySecret, securityToken)
                        }

                    }

                    // Only a toast is shown. The missing token is caught again in
                    // checkStsAndStartEvaluation on the next record tap.
                    override fun onFailed(errCode: Int, errTipsMsg: String, httpResponse: String?, hasShowToast: Boolean) {

                        XToast.show(this@EnFollowReadActivity, errTipsMsg, null)

                    }
                })
        )

    }

    /**
     * Stores the evaluation credentials and their time. Failures are silent, so the user learns of
     * a missing token only from the toast in checkStsAndStartEvaluation.
     */
    private fun fetchOralEvaluationSts() {
        addRetrofitSubscriber(
            KRetrofitGf.subscriberGf(
                KRetrofitGf.getInstance().gfXiaoHttpsService.wordExerciseApi.getOralEvaluationFollowReadStsAPI(),
                object : BaseGfSubscriber<OralEvaluationFollowReadSts?>() {
                    override fun onNewSuccess(data: OralEvaluationFollowReadSts?) {
                        if (data == null) return

                        oralEvaluationSts = data
                        oralStsTime = System.currentTimeMillis()

                    }

                    override fun onNewFailed(errCode: Int, msg: String, data: OralEvaluationFollowReadSts?, hasShowToast: Boolean) {


                    }

                })
        )

    }


    /**
     *  检查评测token和音频上传token，都有效时开始评测
     */
    private fun checkStsAndStartEvaluation() {
        // The evaluation token is checked first. A missing or expired token starts an asynchronous
        // fetch, shows a toast and returns, so recording does not start on this tap and the user
        // must tap again after the fetch. The upload token follows the same rule.
        if (oralEvaluationSts == null || isOralStsExpired()) {
            fetchOralEvaluationSts()
            XToast.show(
                this, BaseApplication.getApplication().getString(R.string.follow_read_no_follow_sts), null
            )
            return
        }

        if (ossStsToken == null || isStsExpired()) {
            fetchOssSts()
            XToast.show(
                this,
                BaseApplication.getApplication().getString(R.string.follow_read_no_oos_sts), null
            )
            return
        }
        startOralEvaluation()
    }


    private fun uploadAndSubmit(soeResult: SoeResult) {

        // Called from the executor thread, or from the main thread on the default-score path,
        // which is why the loading dialog is posted. The object key is the OSS directory name from
        // WordExerciseUtils followed by the MP3 name.
        mainHandler.post { showLoadingDialog() }


        val fileName = WordExerciseUtils.getWordOosDirName() + mp3FileName

        // submitResult runs once on each path. It receives the file only when the put succeeds,
        // and otherwise null. With null, the request carries no audio URL and onSubmitResult
        // clears the row's recordAudioUrl.
        if (!mp3FileName.isNullOrEmpty()) {
            val file = File(savedFilePath, mp3FileName)
            if (file!!.exists()) {

                //创建上传请求
                val oosPutRequest = FollowKtUtils.getOosPutRequest(ossStsToken?.bucketName, fileName, file.getAbsolutePath())

                // The client is the one initialised in fetchOssSts, and the bucket name comes from
                // the same token.
                OssManager.getInstance().getOSS().asyncPutObject(oosPutRequest, object : OSSCompletedCallback<PutObjectRequest?, PutObjectResult> {
                    override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult) {
                        submitResult(soeResult, fileName, file)
                    }

                    override fun onFailure(
                        request: PutObjectRequest?,
                        clientException: com.alibaba.sdk.android.oss.ClientException?,
                        serviceException: ServiceException?
                    ) {
                        //上传结果不管成功还是失败都调用submitResult无音频上传
                        submitResult(soeResult, fileName, null)
                    }
                })
            } else {
                submitResult(soeResult, fileName, null)
            }
        } else {
            submitResult(soeResult, fileName, null)
        }

    }


    /**
     * Clears the previous result, the file fields and the retry flag. It then builds a controller
     * for the text of dataList[currentPosition] from the stored credentials. The controller is
     * rebuilt only when the evaluation token exists, which checkStsAndStartEvaluation has just
     * checked.
     */
    private fun startOralEvaluation() {
        this.oralResultJson = null //就是评测结果
        this.savedFilePath = null
        this.mp3FileName = null
        isEvaluationRetryNeeded = false

        val bean = dataList[currentPosition]
        val sts = oralEvaluationSts

        if (sts != null) {
            oralController = FollowKtUtils.getFollowReadTAIOralController(
                isWordFollowRead, bean.name, sts.appId, sts.tmpSecretId, sts.tmpSecretKey, sts.token
            )
        }


        val tAIListener: TAIListener = object : TAIListener {
            override fun onVad() {}
            override fun onVolumeDb(volumeDb: Float) {}
            override fun onMessage(msg: String?) {}
            // The stored JSON is read later by handleEvaluationResult inside the onStopRecord
            // task. If nothing has been stored by then, the empty-result message is shown.
            override fun onFinish(msg: String?) {
                oralResultJson = msg
            }

            override fun onError(
                oralEvaluationRequest: OralEvaluationRequest?,
                clientException: ClientException?,
                serverException: ServerException?,
                msg: String?
            ) {


                // In word mode the error text is kept as the result JSON, so
                // handleEvaluationResult parses it like a normal result, for example one carrying
                // code 4104. In text mode the error is shown at once.
                if (isWordFollowRead) {
                    //单词跟读错误则不处理是否提交的操作
                    oralResultJson = msg

                } else {
                    //评测结束或者失败，显示对应的状态
                    showError(msg ?: BaseApplication.getApplication().getString(R.string.follow_read_error))

                }

            }
        }

        val oralEvaluationStateListener: OralEvaluationStateListener = object : OralEvaluationStateListener {

            //录音文件路径
            var filePath: String? = null

            //录音文件名字
            var fileName: String? = null

            //线程池
            var mExecutorService: ExecutorService? = null

            // 音频数据回调输出流
            var dataOutputStream: DataOutputStream? = null


            /**
             * 录音开始
             *
             * @param request 评测请求
             */
            override fun onStartRecord(request: OralEvaluationRequest?) {

                // Marks the row as recording, creates one single-thread executor for this listener
                // if none exists yet, and opens the PCM output stream in the saved-audio
                // directory.
                isRecording = true
                updateRecordStatus("recording")

                if (mExecutorService == null) {
                    mExecutorService = Executors.newSingleThreadExecutor()
                }
                val absolutePath: String? = WordExerciseUtils.getSaveAudioDirPath(this@EnFollowReadActivity)

                filePath = absolutePath

                var md5 = ""

                // The file name is the MD5 of student id + class id + item id (the word id or the
                // sentence id). Recording the same item again therefore reuses the same name.
                if (isWordFollowRead) {
                    md5 = AccountManager.getInstance().loginStudent.xhBossID + miniClassCourseId + bean.wordId
                } else {
                    md5 = AccountManager.getInstance().loginStudent.xhBossID + miniClassCourseId + bean.sentenceReadId
                }

                fileName = Md5Util.toMD5String(md5)

                fileName = "$fileName.pcm"


                if (TextUtils.isEmpty(fileName)) {
                    fileName = System.currentTimeMillis().toString() + ".pcm"

                }
                val pathString = filePath
                val fileName2 = fileName

                val file = File(pathString, fileName2)
                dataOutputStream = WavCache.creatPmcFileByPath(pathString, fileName2)


            }

            /**
             * 音频数据回调
             *
             * @param outputOralEvaluationAudioData 输出音频数据
             * @param readBufferLength              音频帧长度
             */
            override fun onAudioData(outputOralEvaluationAudioData: ShortArray?, readBufferLength: Int) {
                // Each frame is queued on the single-thread executor, so frames reach the file in
                // the order they arrive, and the disk writes do not run inside the audio callback.
                mExecutorService?.execute { WavCache.savePcmData(dataOutputStream, outputOralEvaluationAudioData, readBufferLength) }


            }

            /**
             * 录音结束
             * @param request 评测请求
             */

            override fun onStopRecord(request: OralEvaluationRequest?) {
                // The closing work is queued behind all pending frame writes on the same executor.
                // The stream is therefore closed only after every frame is written, and the result
                // is handled only after the file is converted.
                isRecording = false
                mExecutorService?.execute {
                    savedFilePath = filePath

                    // For example, abc.pcm becomes abc.mp3. uploadAndSubmit looks for that name
                    // under savedFilePath and submits without audio when no such file exists.
                    mp3FileName = fileName?.replace(".pcm", ".mp3")

                    val file = File(savedFilePath, mp3FileName)

                    WavCache.closeDataOutputStream(dataOutputStream)

                    PcmToMp3Util.makePCMFileToWAVFile(filePath, fileName)

                    //等待语音文件保存成功之后处理评测结果和上传录音等操作
                    handleEvaluationResult()

                }
            }

        }
        // Recording and evaluation begin here. From this point the two listeners drive the flow,
        // from onStartRecord through onStopRecord to handleEvaluationResult.
        oralController?.startOralEvaluation(tAIListener, oralEvaluationStateListener)
    }


    /**
     * 显示错误提示并标记录音失败
     */
    private fun showError(errorMsg: String) {
        // The toast and the status change both run on the UI thread, so the executor thread and
        // the network callbacks can call this directly. Every failure path ends with the row set
        // to record_error.
        runOnUiThread {
            XToast.show(this, errorMsg, null)
            updateRecordStatus("record_error")
        }
    }

    /**
     * 更新录音状态，切换到主线程执行
     *
     * @param recordStatus
     */
    private fun updateRecordStatus(recordStatus: String) {
        // Because the update is posted, currentPosition is read when the post runs, not when this
        // method is called. Both the current row and the row after it are redrawn.
        mainHandler.post {
            dataList[currentPosition].recordStatus = recordStatus
            mAdapter?.notifyItemChanged(currentPosition)
            mAdapter?.notifyItemChanged(currentPosition + 1)
        }
    }


    /**
     * 开始跟读 单词或者课文
     */
    private fun requestStartRead(isRestart: Boolean) {
        // A restart from the continue dialog, or a reset launch, asks the server to reset and
        // moves the cursor to item 0. Otherwise the cursor keeps its value and the server's stored
        // progress is loaded.
        val req = StartFollowReadReq()
        req.miniClassCourseId = miniClassCourseId
        if (isRestart || isReset) {
            req.isReset = true
            currentPosition = 0
        }
        if (isWordFollowRead) {
            req.textbookWordExerciseId = textbookWordExerciseId
            requestStartWordRead(req)
        } else {
            req.sentenceReadTopicId = sentenceReadTopicId
            requestStartTextRead(req)
        }
    }

    //课文跟读接口返回解析
    private fun requestStartTextRead(req: StartFollowReadReq) {
        // The list is emptied before the request is sent, but the adapter is notified only in
        // onDataLoaded. A failure leaves the list empty behind the error view.
        dataList.clear()
        addRetrofitSubscriber(
            KRetrofitGf.subscriberGf(
                KRetrofitGf.getInstance().gfXiaoHttpsService.wordExerciseApi.requestStartTextFollowReadAPI(req),
                object : BaseGfSubscriber<StartTextFollowReadResp?>() {
                    override fun onNewSuccess(data: StartTextFollowReadResp?) {
                        handleStartReadData(null, data)
                    }

                    override fun onNewFailed(errCode: Int, msg: String, data: StartTextFollowReadResp?, hasShowToast: Boolean) {
                        showFailedView(msg)


                    }
                })
        )
    }

    //单词跟读接口返回解析
    private fun requestStartWordRead(req: StartFollowReadReq) {
        dataList.clear()
        addRetrofitSubscriber(
            KRetrofitGf.subscriberGf(
                KRetrofitGf.getInstance().gfXiaoHttpsService.wordExerciseApi.requestStartWordFollowReadAPI(req),
                object : BaseGfSubscriber<StartWordFollowReadResp?>() {
                    override fun onNewSuccess(data: StartWordFollowReadResp?) {
                        handleStartReadData(data, null)
                    }

                    override fun onNewFailed(errCode: Int, msg: String, data: StartWordFollowReadResp?, hasShowToast: Boolean) {
                        showFailedView(msg)
                    }
                })
        )
    }


    private fun handleStartReadData(
        wordFollowRead: StartWordFollowReadResp?,
        textFollowRead: StartTextFollowReadResp?
    ) {
        if (isWordFollowRead) {

            // A missing or empty detail list shows the empty view. dataList stays empty, and
            // startReadBean keeps whatever it held before.
            if (wordFollowRead == null || wordFollowRead.detailList == null || wordFollowRead.detailList.isNullOrEmpty()) {
                showEmptyView()
                return
            }

            showContentView()

            val startBean = StartFollowReadBean()
            startBean.completionStatus = wordFollowRead.completionStatus
            startBean.recordId = wordFollowRead.recordId
            startBean.textbookWordExerciseId = wordFollowRead.textbookWordExerciseId

            val dataList: MutableList<StartFollowReadListBean> = ArrayList()
            for (detailInfo in wordFollowRead.detailList) {
                val listBean = StartFollowReadListBean()
                listBean.id = detailInfo.detailId
                listBean.isWordFollowRead = true
                listBean.recordAudioUrl = detailInfo.audioUrl
                listBean.matchingJson = detailInfo.phonetic
                listBean.suggestedScore = detailInfo.suggestedScore
                listBean.pronAccuracy = detailInfo.pronAccuracy
                listBean.pronFluency = detailInfo.pronFluency

                // An item counts as already complete when the server has phonetic data for it.
                // This seeds isComplete, which controls the click order in onItemClick and whether
                // the end button is enabled.
                if (detailInfo.phonetic != null) {
                    listBean.recordStatus = "record_complete"
                    listBean.isComplete = true
                } else {
                    listBean.recordStatus = "no_record"
                    listBean.isComplete = false
                }

                val wordInfo = detailInfo.word
                if (wordInfo != null) {
                    listBean.wordId = wordInfo.wordId
                    listBean.name = wordInfo.name
                    listBean.originalAudioUrl = wordInfo.pronunciation
                    listBean.originalPhonetic = wordInfo.phonetic
                }
                dataList.add(listBean)

            }
            startReadBean = startBean
            // The items are built in a local list and added in a single step, then onDataLoaded
            // decides between autoplay and the continue dialog.
            this.dataList.addAll(dataList)
            onDataLoaded()


        } else {
            if (textFollowRead == null || textFollowRead.recordList == null || textFollowRead.recordList.isNullOrEmpty()) {
                showEmptyView()
                return
            }

            showContentView()

            val startBean = StartFollowReadBean()
            startBean.completionStatus = textFollowRead.completionStatus
            startBean.studentSentenceReadTopicId = textFollowRead.studentSentenceReadTopicId
            startBean.sentenceReadTopicId = textFollowRead.sentenceReadTopicId

            val dataList: MutableList<StartFollowReadListBean> = ArrayList()
            for (sentenceReadItemInfo in textFollowRead.recordList) {
                val listBean = StartFollowReadListBean()
                listBean.id = sentenceReadItemInfo.recordId
                listBean.isWordFollowRead = false
                listBean.originalAudioUrl = sentenceReadItemInfo.sentenceAudioUrl
                listBean.name = sentenceReadItemInfo.content
                listBean.recordAudioUrl = sentenceReadItemInfo.audioUrl
                listBean.matchingJson = sentenceReadItemInfo.matchingJson

                listBean.sentenceReadId = sentenceReadItemInfo.sentenceReadId

                listBean.suggestedScore = sentenceReadItemInfo.suggestedScore
                listBean.pronAccuracy = sentenceReadItemInfo.pronAccuracy
                listBean.pronFluency = sentenceReadItemInfo.pronFluency
                listBean.translation = sentenceReadItemInfo.translation

                // Text mode uses matchingJson where word mode uses phonetic. Both end up in the
                // row's matchingJson, which onDataLoaded and the continue dialog use to find
                // answered rows.
                if (sentenceReadItemInfo.matchingJson != null) {
                    listBean.recordStatus = "record_complete"
                    listBean.isComplete = true
                } else {
                    listBean.recordStatus = "no_record"
                    listBean.isComplete = false
                }
                dataList.add(listBean)

            }
            startReadBean = startBean
            this.dataList.addAll(dataList)
            onDataLoaded()

        }


    }


    /**
     *
     * 提交跟读结果 单词或者课文
     * @param soeResult 评测结果
     * @param serverPath 服务器路径
     * @param file  上传文件
     */
    private fun submitResult(soeResult: SoeResult, serverPath: String, file: File?) {

        // The mode alone decides which request shape and endpoint are used. Both paths finish in
        // onSubmitResult.
        if (isWordFollowRead) {
            submitWordResult(soeResult, serverPath, file)
        } else {
            submitTextResult(soeResult, serverPath, file)
        }
    }


    /**
     * 课文提交跟读结果
     *
     * @param soeResult 评测结果
     * @param fileName  服务器路径
     * @param file      上传文件
     */

    private fun submitTextResult(soeResult: SoeResult, fileName: String, file: File?) {

        val req = SubmitTextFollowReadInfoReq()
        // The row id from the text response identifies the record. Scores are formatted with
        // FollowKtUtils.formatScore, with the second argument false for score and accuracy and
        // true for fluency. Word mode passes true for all three.
        req.recordId = dataList[currentPosition].id

        val matchingTextBeans = toMatchingTextBeans(soeResult)
        val matchingJson: String = Gson().toJson(matchingTextBeans)
        req.matchingJson = matchingJson


        val suggestedScore = FollowKtUtils.formatScore(soeResult.result.suggestedScore, false)
        req.suggestedScore = suggestedScore

        //[发音准确度]0-1的浮点数，值越大，发音越标准
        val pronAccuracy = FollowKtUtils.formatScore(soeResult.result.pronAccuracy, false)
        req.pronAccuracy = pronAccuracy

        //[发音流利度]0-1的浮点数，值越大，发音越流利
        val pronFluency = FollowKtUtils.formatScore(soeResult.result.pronFluency, true)
        req.pronFluency = pronFluency

        // The audio fields are set only when the upload succeeded. The URL is the object key with
        // a leading slash, the same form that onSubmitResult stores on the row.
        if (file != null) {
            req.audioUrl = "/$fileName"
            req.audioDto = FollowKtUtils.getAudioDtoInfo(fileName, file)
        }

        addRetrofitSubscriber(
            KRetrofitGf.subscriberGf(
                KRetrofitGf.getInstance().gfXiaoHttpsService.wordExerciseApi.submitTextFollowReadInfoAPI(req),
                object : BaseGfSubscriber<Boolean?>() {
                    override fun onNewSuccess(data: Boolean?) {
                        hideLoadingDialog()
                        // An empty serverPath tells onSubmitResult that no audio was attached.
                        onSubmitResult(
                            data,
                            matchingJson,
                            if (file == null) "" else fileName,
                            suggestedScore, pronAccuracy, pronFluency
                        )
                    }

                    override fun onNewFailed(errCode: Int, msg: String, data: Boolean?, hasShowToast: Boolean) {
                        hideLoadingDialog()
                        showError(msg)
                    }
                })
        )
    }


    private fun onSubmitResult(
        data: Boolean?,
        resultPhoneticListJson: String,
        serverPath: String,
        score: Int,
        pronAccuracy: Int,
        pronFluency: Int
    ) {

        // Only an explicit true counts as success. Null or false shows the submit-failed message
        // and leaves the row's completion unchanged.
        if (data == null || data != true) {
            showError(BaseApplication.getApplication().getString(R.string.follow_read_error_submit_fail))
            return
        }

        val currentItem = dataList[currentPosition]

        currentItem.matchingJson = resultPhoneticListJson
        // For example, key k.mp3 is stored as /k.mp3, the relative form that playMyPronounce later
        // joins to audioDomain. With no audio the URL becomes empty, and playMyPronounce shows its
        // empty-address toast.
        if (serverPath.isEmpty()) {
            currentItem.recordAudioUrl = ""
        } else {
            currentItem.recordAudioUrl = "/$serverPath"
        }

        currentItem.suggestedScore = score
        currentItem.pronAccuracy = pronAccuracy
        currentItem.pronFluency = pronFluency
        currentItem.isComplete = true

        markRecordComplete()

        // When this submit completes the last item, the end button is enabled and the stop request
        // is sent with isFromClickBtn false. The run is marked submitted, but the screen stays
        // open until the user presses the button.
        if (isAllComplete()) {
            mAdapter?.showEnabledEndBtn(true)
            handleClickComplete(false)
        }
    }


    private fun markRecordComplete() {
        updateRecordStatus("record_complete")
    }

    /**
     * 句子列表对象转换
     * @param oralEvaluationResp 评测结果
     */
    private fun toMatchingTextBeans(oralEvaluationResp: SoeResult): MutableList<MatchingTextBean> {
        // Text-mode result shape: one entry per evaluated word, holding the word, its match tag
        // and its formatted accuracy. A null result or a result without words gives an empty list,
        // which Gson writes as [].
        val matchingTextBeans: MutableList<MatchingTextBean> = ArrayList()
        if (oralEvaluationResp.result == null) {
            return matchingTextBeans
        }
        val wordInfos = oralEvaluationResp.result.words

        if (null == wordInfos || wordInfos.isEmpty()) {
            return matchingTextBeans
        }

        for (wordInfo in wordInfos) {
            val matchingWord = MatchingTextBean()
            matchingWord.word = wordInfo.word
            matchingWord.matchTag = wordInfo.matchTag
            matchingWord.pronAccuracy = FollowKtUtils.formatScore(wordInfo.pronAccuracy, false)

            matchingTextBeans.add(matchingWord)

        }
        return matchingTextBeans


    }


    /**
     * 单词提交跟读结果  获得单词评测的音标列表，首先获得音标列表，
     * 再把每个单词的音节对象和音标列表转换成JSON数组传给服务器。
     *
     * @param soeResult 评测结果
     * @param fileName  服务器路径
     * @param file      上传文件
     */

    private fun submitWordResult(soeResult: SoeResult, fileName: String, file: File?) {

        val req: SubmitWordFollowReadInfoReq = SubmitWordFollowReadInfoReq()
        req.detailId = dataList[currentPosition].id

        val matchingWordBeans: MutableList<MatchingTextBean> =
            toMatchingWordBeans(soeResult)

        val matchingJson: String = Gson().toJson(matchingWordBeans)

        req.phonetic = matchingJson

        val suggestedScore = FollowKtUtils.formatScore(soeResult.result.suggestedScore, true)
        req.suggestedScore = suggestedScore

        //[发音准确度]0-1的浮点数，值越大，发音越标准
        val pronAccuracy = FollowKtUtils.formatScore(soeResult.result.pronAccuracy, true)
        req.pronAccuracy = pronAccuracy

        //[发音流利度]0-1的浮点数，值越大，发音越流利
        val pronFluency = FollowKtUtils.formatScore(soeResult.result.pronFluency, true)
        req.pronFluency = pronFluency

        if (file != null) {
            req.audioUrl = "/$fileName"
            req.audioDto = FollowKtUtils.getAudioDtoInfo(fileName, file)

        }

        addRetrofitSubscriber(
            KRetrofitGf.subscriberGf(
                KRetrofitGf.getInstance().gfXiaoHttpsService.wordExerciseApi.submitWordFollowReadInfoAPI(req),
                object : BaseGfSubscriber<Boolean?>() {
                    override fun onNewSuccess(data: Boolean?) {
                        hideLoadingDialog()
                        onSubmitResult(
                            data,
                            matchingJson,
                            if (file == null) "" else fileName,
                            suggestedScore, pronAccuracy, pronFluency
                        )

                    }

                    override fun onNewFailed(errCode: Int, msg: String, data: Boolean?, hasShowToast: Boolean) {
                        hideLoadingDialog()
                        showError(msg)
                    }

                })
        )


    }

    /**
     * 单词评测结果转换，包含每个单词的音素匹配信息
     * @param soeResultBean 评测结果
     */
    private fun toMatchingWordBeans(soeResultBean: SoeResult): MutableList<MatchingTextBean> {

        // Word-mode result shape: each word carries its phoneme list (phone, reference phone,
        // match tag) instead of an accuracy. A word without phoneme info gets an empty list, not
        // null. The default-score path has no words, so it submits [].
        val matchingTextBeans: MutableList<MatchingTextBean> = ArrayList()

        if (soeResultBean.result == null) {
            return matchingTextBeans
        }

        val words = soeResultBean.result.words

        if (null == words || words.isEmpty()) {
            return matchingTextBeans
        }

        for (wordInfo in words) {
            val matchingWord = MatchingTextBean()
            matchingWord.word = wordInfo.word
            matchingWord.matchTag = wordInfo.matchTag

            val matchingPhones = ArrayList<MatchingPhoneInfos>()
            if (null != wordInfo.phoneInfos && !wordInfo.phoneInfos.isNullOrEmpty()) {
                for (phoneInfo in wordInfo.phoneInfos) {
                    val matchingPhone = MatchingPhoneInfos()
                    matchingPhone.phone = phoneInfo.phone
                    matchingPhone.referencePhone = phoneInfo.referencePhone
                    matchingPhone.matchTag = phoneInfo.matchTag
                    matchingPhones.add(matchingPhone)
                }
            }
            matchingWord.phoneInfos = matchingPhones
            matchingTextBeans.add(matchingWord)
        }
        return matchingTextBeans
    }


    /**
     * Compares the token's age with timeoutMs. With the time still at 0 (never fetched), any
     * current clock value is far beyond 55 minutes, so the token reads as expired.
     */
    private fun isOralStsExpired(): Boolean {
        val currentTime = System.currentTimeMillis()
        return currentTime - oralStsTime > timeoutMs
    }

    private fun isStsExpired(): Boolean {
        val currentTime = System.currentTimeMillis()
        return currentTime - ossStsTime > timeoutMs
    }


    /**
     * An empty list never counts as complete. Otherwise every row must have isComplete set.
     */
    private fun isAllComplete(): Boolean {
        val filterList: MutableList<StartFollowReadListBean> = dataList.filter { it -> it.isComplete }.toMutableList()
        return filterList!!.isNotEmpty() && filterList!!.size == dataList.size
    }


    /**
     * Posted so that the executor thread can call it. The toast is always shown on the main
     * thread.
     */
    private fun postToast(msg: String) {
        mainHandler.post {
            XToast.show(this, msg, null)

        }
    }


    //播放我的发音，检查播放条件
    private fun playMyPronounce() {

        // recordAudioUrl is relative and is joined to audioDomain. It is empty when the last
        // submit carried no audio.
        val currentItem = dataList[currentPosition]
        if (!currentItem.recordAudioUrl.isNullOrEmpty()) {
            playingType = MY_PRONOUNCE_PLAY
            mMediaPlayer!!.playUrl(audioDomain + dataList[currentPosition].recordAudioUrl)
        } else {
            XToast.show(this, "播放地址为空", null)
        }

    }


    //播放正式发音，检查播放条件
    private fun playStandardPronounce() {

        val currentItem = dataList[currentPosition]


        // The reference audio is played through the same player, so this replaces any playback of
        // the learner's own recording.
        if (!currentItem.originalAudioUrl.isNullOrEmpty()) {
            playingType = STANDARD_PRONOUNCE_PLAY
            mMediaPlayer!!.playUrl(audioDomain + dataList[currentPosition].originalAudioUrl)
        } else {
            XToast.show(this, "播放地址错误", null)
        }


    }

    /**
     * 弹出框
     */
    private fun showBeforeCloseDialog() {

        // With no data, the screen closes at once. Otherwise, unfinished items ask for
        // confirmation before leaving, and a submitted run closes directly. A fully complete but
        // unsubmitted run offers to submit: confirming submits and opens the result screen, and
        // cancelling just closes.
        if (dataList.isEmpty()) {
            finish()
            return
        }

        val completedList = dataList.filter { it -> it.isComplete }

        //判断是否所有题目都已完成跟读
        if (completedList.size < dataList.size) {

            val ccdn = CommonConfirmDialogNew("您还有未完成的练习", "是否退出", "取消", "退出")
            ccdn.setOnDismissListener(object : BaseDialogFragment.OnDismissListener {
                override fun onDismiss(dialog: DialogInterface) {
                    if (ccdn.isConfirm()) {
                        finish()
                    }
                }
            })
            ccdn.show(supportFragmentManager, "showBeforeCloseDialog2")
        }

        if (isSubmitted) {
            finish()
            return
        }

        if (completedList.size == dataList.size) {
            val ccdn = CommonConfirmDialogNew("您还未提交完成练习", "是否提交练习", "取消", "完成练习")
            ccdn.setOnDismissListener(object : BaseDialogFragment.OnDismissListener {
                override fun onDismiss(dialog: DialogInterface) {
                    if (ccdn.isConfirm()) {
                        handleClickComplete(true)

                    } else {
                        finish()
                    }
                }
            })
            ccdn.show(supportFragmentManager, "showBeforeCloseDialog1")
        }
    }

    /**
     * This screen is reached from the title's left label. onResume re-reads the speed and the text
     * size from preferences after returning from it.
     */
    private fun openSpeedSetting() {
        val intent = Intent(this, SetAudioSpeedActivity::class.java)

        startActivity(intent)
    }


    //跳转到跟读结果页
    private fun openTextResult() {

        // Does nothing if no start response has arrived. Otherwise it passes both topic ids, plus
        // the className and title from the launch intent.
        val startEverReadBean = startReadBean

        if (startEverReadBean != null) {

            EnFollowReadResultActivity.start(
                this, startEverReadBean.studentSentenceReadTopicId,
                startEverReadBean.sentenceReadTopicId, className, title, miniClassCourseId!!, false
            )

        }
    }

    private fun openWordResult() {
        var startEverReadBean = startReadBean
        // Needs the word exercise id from the intent and the recordId from the start response.
        EnFollowReadResultActivity.start(this, textbookWordExerciseId!!, startEverReadBean!!.recordId, miniClassCourseId!!, true)
    }


    override fun getStatisticTag(): String {
        return "EnFollowReadActivity"
    }

    /**
     * 数据加载成功
     */
    private fun onDataLoaded() {
        // Progress is first set to 1 of n. The next step depends on how many rows already have
        // matchingJson. With none, the first item's reference audio plays after 300 ms. With some
        // but not all, the continue dialog asks what to do. With all, neither happens and only the
        // end button is enabled.
        if (isAllComplete()) {
            mAdapter?.showEnabledEndBtn(true)
        }

        updateProgress(1)

        val didAnswerList: MutableList<StartFollowReadListBean> = this.dataList.filter {
            !TextUtils.isEmpty(
                it.matchingJson
            )
        }.toMutableList()
        if (didAnswerList.isEmpty()) {
            mainHandler.postDelayed(Runnable { this.handleClickStandardPronounce() }, 300)
        }
        if (didAnswerList.isNotEmpty() && didAnswerList.size < this.dataList.size) {

            this.showContinueLastWordFollowRead()
        }
        mAdapter?.notifyDataSetChanged()
    }

    private fun updateProgress(position: Int) {


        // position is 1-based. For 5 of 20, the title reads 5/20 and the bar gets (5f / 20) * 100
        // = 25.
        val all = dataList!!.size

        mDataBinding.mTitleView.setTitle("${position}/${all}")

        mDataBinding.progressBar.setProgress(((position.toFloat() / all) * 100).toInt())
    }


    private fun showContinueLastWordFollowRead() {

        val ccdn = CommonConfirmDialogNew("是否继续上次的练习", "上次练习到一半退出啦，要不要继续？", "重新开始", "继续上次练习")

        ccdn.setOnDismissListener(object : BaseDialogFragment.OnDismissListener {
            override fun onDismiss(dialog: DialogInterface) {
                if (ccdn.isConfirm()) {
                    //定位到第一条没有评测结果的记录
                    val position = dataList.indexOfFirst { it.matchingJson.isNullOrEmpty() }
                    // onDataLoaded shows this dialog only when at least one row lacks
                    // matchingJson, so indexOfFirst finds a row and does not return -1 here. The
                    // scroll is repeated after 100 ms, and the reference audio plays after 400 ms.
                    currentPosition = position
                    updateProgress(position + 1)
                    scrollToPositionSmooth(position)
                    mainHandler.postDelayed({ scrollToPositionSmooth(position) }, 100)
                    mainHandler.postDelayed({ handleClickStandardPronounce() }, 400)
                } else {
                    // Choosing to start over sends a reset start request, which reloads the list
                    // and puts the cursor at item 0.
                    restartRead()
                }
            }
        })
        ccdn.show(
            this.getSupportFragmentManager(), "continueLastWordFollowRead"
        )
    }


    /**
     * When the target row is visible, its view is found by its offset from the first visible row
     * and scrolled by its top minus the top padding. For example, with first visible 4, target 6
     * is child 2; with top 300 and padding 20, the scroll is 280 px. Otherwise the list scrolls to
     * the position.
     */
    fun scrollToPositionSmooth(position: Int) {
        val layoutManager = mDataBinding.mRecyclerView.layoutManager
        if (layoutManager is LinearLayoutManager) {
            val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
            val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()

            if (position in firstVisibleItemPosition..lastVisibleItemPosition) {
                // 目标项在当前视图内，使用 smoothScrollBy
                val child = mDataBinding.mRecyclerView.getChildAt(position - firstVisibleItemPosition)
                val offset = child.top
                val paddingTop = mDataBinding.mRecyclerView.paddingTop
                mDataBinding.mRecyclerView.smoothScrollBy(0, offset - paddingTop)
            } else {
                // 目标项不在当前视图内，使用 smoothScrollToPosition
                mDataBinding.mRecyclerView.smoothScrollToPosition(position)
            }
            // The adapter is told the active row 400 ms later, which gives the scroll time to run.
            // This happens only when the layout manager is a LinearLayoutManager.
            Handler().postDelayed({ mAdapter?.setActivePosition(position) }, 400)
        }

    }


    /**
     * 加载数据
     */
    private fun loadData() {
        // Both tokens and the item list are requested together. The refresh button in
        // showFailedView repeats all three.
        audioDomain = FollowKtUtils.getDomain()
        fetchOssSts()
        fetchOralEvaluationSts()
        requestStartRead(false)
    }


    /**
     * Hides the content and shows a retry tip whose button shows the loading view and calls
     * loadData again.
     */
    private fun showFailedView(errMsg: String?) {
        mDataBinding.mLlContent.setVisibility(View.GONE)

        mDataBinding.mCommonTipsView.setVisibility(View.VISIBLE)
        mDataBinding.mGifTipsView.setVisibility(View.GONE)
        mDataBinding.mGifTipsView.hide()
        mDataBinding.mCommonTipsView.setData(R.drawable.tips_not_net, errMsg, "刷 新")
        mDataBinding.mCommonTipsView.getButtonTextView().setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                FTAutoTrack.trackViewOnClick(javaClass, v)
                showLoadingView()
                loadData()
            }
        })

    }

    /**
     * Shown when the start response has no items. There is no button, so the screen cannot reload
     * from this state.
     */
    private fun showEmptyView() {
        mDataBinding.mLlContent.setVisibility(View.GONE)

        mDataBinding.mCommonTipsView.setVisibility(View.VISIBLE)
        mDataBinding.mGifTipsView.hide()
        val empth = if (isWordFollowRead) "暂无单词跟读" else "暂无课文跟读"
        mDataBinding.mCommonTipsView.setData(R.drawable.tips_not_search, empth, null)

    }

    private fun showContentView() {
        mDataBinding.mLlContent.setVisibility(View.VISIBLE)

        mDataBinding.mCommonTipsView.setVisibility(View.GONE)
        mDataBinding.mGifTipsView.hide()

    }

    private fun showLoadingView() {
        mDataBinding.mLlContent.setVisibility(View.GONE)

        mDataBinding.mCommonTipsView.setVisibility(View.GONE)
        mDataBinding.mGifTipsView.showLoading(R.drawable.tips_timu_gif, null)
    }


    private fun restartRead() {
        requestStartRead(true)
    }


    /**
     * Any playback is stopped first. A tap while recording ends the evaluation and marks the row
     * record_error. Only after that are the default-score path and the normal permission and token
     * path tried.
     */
    fun handleClicStartRecord() {

        if (isPlaying) { //正在播放
            mMediaPlayer.stop()
        }

        if (isRecording) {
            oralController?.stopOralEvaluation() //停止评测
            updateRecordStatus("record_error")
            return
        }

        //上次评测未录到声音时，再次点击直接以默认分数提交
        if (isWordFollowRead && isEvaluationRetryNeeded) {

            // Builds a successful result with 0.2 for score, accuracy and fluency and no words,
            // and sets the row to record_error. It then uploads and submits. mp3FileName still
            // holds the name that onStopRecord set before the 4104 result, so that recording is
            // uploaded if its file exists.
            val soeResult = SoeResult()
            soeResult.code = 0
            val result = TAIOralEvaluationSentenceInfo()
            result.suggestedScore = 0.2
            result.pronAccuracy = 0.2
            result.pronFluency = 0.2
            soeResult.result = result
            updateRecordStatus("record_error")
            uploadAndSubmit(soeResult)
            this.isEvaluationRetryNeeded = false
            return
        }


        // Recording starts only after the microphone permission is granted, and then only if both
        // tokens are valid.
        checkPermission(Manifest.permission.RECORD_AUDIO, "录音需要麦克风权限来，请允许！", { checkStsAndStartEvaluation() })

    }


    /**
     * isFromClickBtn is true for the end button and the close dialog, and false for the automatic
     * call after the last submit. Only the true case opens the result screen.
     */
    fun handleClickComplete(isFromClickBtn: Boolean) {
        if (isWordFollowRead) {
            handleClickCompleteWord(isFromClickBtn)
        } else {
            handleClickCompleteText(isFromClickBtn)
        }
    }


    /**
     * 完成结束跟读
     */
    fun handleClickCompleteText(isFromClickBtn: Boolean) {
        // Once the run is submitted, a button press skips the stop request and goes straight to
        // the result screen.
        if (isSubmitted && isFromClickBtn) {
            openTextResult()
            finish()
            return
        }


        val req = StopTextFollowReadReq()
        req.studentSentenceReadTopicId = startReadBean?.studentSentenceReadTopicId

        addRetrofitSubscriber(
            KRetrofitGf.subscriberGf(
                KRetrofitGf.getInstance().gfXiaoHttpsService.wordExerciseApi.requestStopTextFollowReadAPI(req),
                object : BaseGfSubscriber<EndSentenceReadResp?>() {

                    override fun onNewSuccess(data: EndSentenceReadResp?) {
                        // A response whose original status is false leaves the run unsubmitted
                        // without any message. Only a true status marks it submitted, and
                        // navigation follows only for a button press.
                        if (data == null || !data.originalStatus) return
                        isSubmitted = true
                        if (isFromClickBtn) {
                            openTextResult()
                            finish()
                        }
                    }

                    override fun onNewFailed(errCode: Int, msg: String, data: EndSentenceReadResp?, hasShowToast: Boolean) {
                        XToast.show(this@EnFollowReadActivity, msg, null)
                    }
                })
        )
    }



    /**
     * 完成结束跟读
     */
    fun handleClickCompleteWord(isFromClickBtn: Boolean) {

        // Same rule as in text mode: after submission, a button press goes straight to the word
        // result screen.
        if (isSubmitted && isFromClickBtn) {
            openWordResult()
            finish()
            return
        }


        val req = StopWordFollowReadReq()
        req.recordId = startReadBean?.recordId

        addRetrofitSubscriber(
            KRetrofitGf.subscriberGf(
                KRetrofitGf.getInstance().gfXiaoHttpsService.wordExerciseApi.requestStopWordFollowReadAPI(req),
                object : BaseGfSubscriber<StopFollowReadResp?>() {


                    override fun onNewSuccess(data: StopFollowReadResp?) {
                        if (data == null || !data.isOriginalStatus) return
                        isSubmitted = true

                        if (isFromClickBtn) {
                            openWordResult()
                            finish()
                        }
                    }

                    override fun onNewFailed(errCode: Int, msg: String, data: StopFollowReadResp?, hasShowToast: Boolean) {
                        XToast.show(this@EnFollowReadActivity, msg, null)
                    }
                })
        )
    }

    //点击我的发音
    fun handleClickMyPronounce() {
        // Works as a toggle. A tap while the reference audio plays switches to the learner's
        // recording, a tap while the recording plays only stops it, and a tap when idle starts it.
        if (isPlaying) { //正在播放
            mMediaPlayer.stop()
            if (playingType == STANDARD_PRONOUNCE_PLAY) playMyPronounce()
        } else {
            playMyPronounce()
        }
    }

    //点击正式发音
    fun handleClickStandardPronounce() {

        // Mirrors handleClickMyPronounce. A tap during the learner's recording switches to the
        // reference audio, and a tap during the reference audio only stops it.
        if (isPlaying) { //正在播放
            mMediaPlayer.stop()
            if (playingType == MY_PRONOUNCE_PLAY) {
                playStandardPronounce()
            }
        } else {
            playStandardPronounce()
        }
    }

    override fun setViewListeners() {
        // The title click and the back press both go through showBeforeCloseDialog, so leaving
        // always follows the same completion rules.
        mDataBinding.mTitleView.setOnClickListener { view ->
            FTAutoTrack.trackViewOnClick(view)
            showBeforeCloseDialog()
        }

        mDataBinding.mTitleView.titleLeft.setOnClickListener { view ->
            FTAutoTrack.trackViewOnClick(view)
            openSpeedSetting()
        }

        mAdapter?.setOnItemClickListener(object : CommomRvBindingAdapter.OnItemClickListener {

            override fun onItemClick(view: View, position: Int) {
                // A completed row can be reselected freely without autoplay. Among incomplete
                // rows, only the first one can be opened, and it plays its reference audio 400 ms
                // later. Any other row shows a toast asking the user to go in order.
                if (dataList[position].isComplete) {
                    currentPosition = position
                    updateProgress(currentPosition + 1)
                    mAdapter?.notifyDataSetChanged()
                    scrollToPositionSmooth(position)
                } else {
                    val firstUncompletedPosition = dataList.indexOfFirst { !it.isComplete }
                    if (firstUncompletedPosition == position) {
                        currentPosition = position
                        updateProgress(currentPosition + 1)
                        mAdapter?.notifyDataSetChanged()
                        scrollToPositionSmooth(position)
                        Handler().postDelayed(Runnable { handleClickStandardPronounce() }, 400)
                    } else {

                        XToast.show(this@EnFollowReadActivity, "请按顺序学习", null)
                    }

                }
            }
        })


    }

    override fun onStop() {
        super.onStop()
        // Playback is stopped both here and in onPause, so no audio continues once the screen
        // leaves the foreground.
        mMediaPlayer.stop()
    }

    override fun onResume() {
        super.onResume()

        // Both values are re-read on every resume, for example after returning from
        // SetAudioSpeedActivity. The adapter is refreshed only when the text size actually
        // changed.
        speed = SpDurationUtils.getFloat(this, "speed", 1.0f)

        val newSize = SpDurationUtils.getInt(this, "en_size", 26)
        if (textSize != newSize) {
            textSize = newSize
            mAdapter?.refreshTextSize(newSize)
        }
    }

    override fun onPause() {
        super.onPause()
        mMediaPlayer?.stop()
    }

    override fun onDestroy() {
        // The player is released before the base class tears down, so no player callbacks arrive
        // after destruction.
        mMediaPlayer?.release()

        super.onDestroy()
    }


    override fun onBackPressed() {
        // The system back press is routed through the close dialog instead of finishing directly.
        showBeforeCloseDialog()
    }


}
