/*
 * Loads the first video file of a textbook exercise resource, merges it with the learner's saved
 * progress into a player model, and sends watching progress back to the server.
 * getMaterialVideoInfo runs on a main-thread coroutine scope. It waits for the file list, then for
 * the progress query, and posts either a model or a message to materialVideoInfoResult. The two
 * private suspend helpers turn callback subscribers into suspending calls, and each subscriber is
 * passed to addRetrofitSubscriber. reportProgress stays callback-based and posts to
 * reportProgressResult.
 */
package com.synolor.xinghuoxue.viewModel

import android.graphics.Color
import androidx.lifecycle.MutableLiveData
import com.tencent.liteav.demo.superplayer.SuperPlayerModel
import com.tencent.liteav.demo.superplayer.SuperPlayerVideoId
import com.tencent.liteav.demo.superplayer.model.entity.DynamicWaterConfig
import com.synolor.common.biz.user.AccountManager
import com.synolor.common.network.bean.request.gf.MaterialExercisesParam
import com.synolor.common.network.bean.request.gf.QueryProgressParam
import com.synolor.common.network.bean.request.gf.ReportProgressParam
import com.synolor.common.network.bean.response.gf.MaterialExercisesFileResp
import com.synolor.common.network.retrofit.BaseGfSubscriber
import com.synolor.common.network.retrofit.KRetrofitGf
import com.synolor.common.viewModel.BaseViewModel
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class MaterialExercisesVideoViewModel : BaseViewModel() {

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, and Dispatchers.Main makes
     * the LiveData value assignments happen on the main thread, which setValue requires.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * On success the pair holds a model and an empty string; on failure it holds null and the
     * error text.
     */
    val materialVideoInfoResult = MutableLiveData<Pair<SuperPlayerModel?, String>>()
    val reportProgressResult = MutableLiveData<Pair<Boolean?, String>>()

    // Watermark showing the login phone with its middle digits masked
    private fun buildWaterConfig(): DynamicWaterConfig {
        // The !! throws if no phone is stored, and substring(7) throws for strings shorter than 7
        // characters; an 11-character number such as 12345678901 becomes 123****8901.
        val loginPhone = AccountManager.getInstance().loginPhone!!
        val start = loginPhone.substring(0, 3)
        val end = loginPhone.substring(7)
        val phoneNum = "$start****$end"
        // The colour string is ARGB: black with alpha 0x33, so the watermark is mostly
        // transparent.
        return DynamicWaterConfig(phoneNum, 32, Color.parseColor("#33000000"))
    }

    private suspend fun fetchExerciseFiles(
        textbookExerciseResourceId: String,
        miniClassId: String
    ): List<MaterialExercisesFileResp>? {
        // Suspends the caller until one of the subscriber callbacks resumes it, so a server
        // failure reaches getMaterialVideoInfo as a thrown exception.
        return suspendCancellableCoroutine { cont ->
            val gfXiaoHttpsService = KRetrofitGf.getInstance().gfXiaoHttpsService
            val getTextbookExerciseFileListCall = gfXiaoHttpsService.wordBankApi.getTextbookExerciseFileList(
                MaterialExercisesParam(miniClassId, textbookExerciseResourceId)
            )
            val subscriber = KRetrofitGf.subscriberGf(getTextbookExerciseFileListCall, object : BaseGfSubscriber<List<MaterialExercisesFileResp>>() {
                override fun onNewSuccess(data: List<MaterialExercisesFileResp>?) {
                    cont.resume(data)
                }

                override fun onNewFailed(errCode: Int, msg: String, data: List<MaterialExercisesFileResp>?, hasShowToast: Boolean) {
                    // The message has the form "msg errCode", and getMaterialVideoInfo's catch
                    // block posts it unchanged.
                    cont.resumeWithException(Exception("$msg $errCode"))
                }
            })
            addRetrofitSubscriber(subscriber)
        }
    }

    private suspend fun queryProgress2(textbookExerciseResourceId: String): ReportProgressParam? {
        return suspendCancellableCoroutine { cont ->
            val gfXiaoHttpsService = KRetrofitGf.getInstance().gfXiaoHttpsService
            val queryProgressCall = gfXiaoHttpsService.offlineCourseApi.queryProgress(QueryProgressParam(textbookExerciseResourceId))
            val subscriber = KRetrofitGf.subscriberGf(queryProgressCall, object : BaseGfSubscriber<ReportProgressParam>() {
                override fun onNewSuccess(data: ReportProgressParam?) {
                    cont.resume(data)
                }

                // A failed progress query is treated as "no progress yet"
                override fun onNewFailed(errCode: Int, msg: String, data: ReportProgressParam?, hasShowToast: Boolean) {
                    cont.resume(null)
                }
            })
            addRetrofitSubscriber(subscriber)
        }
    }

    /**
     * Only the resource id, URL, duration, title and completion flag come from the caller; the
     * record and video id fields are set to empty strings.
     */
    private fun buildPlayerModel(textbookExerciseResourceId: String, videoUrl: String, duration: Int, videoName: String, isComplete: Boolean): SuperPlayerModel {
        return SuperPlayerModel()
            .apply {
                this.resourceId = textbookExerciseResourceId
                this.url = videoUrl
                this.duration = duration
                this.isComplete = isComplete
                this.title = videoName
                this.sort = 0
                this.dynamicWaterConfig = buildWaterConfig()
                this.appId = -1
                this.setRecordVideoDetailId("")
                this.setRecordVideoId("")
                this.videoId = SuperPlayerVideoId().apply {
                    this.fileId = ""
                    this.pSign = ""
                }
                this.openFlag = true
            }
    }

    fun getMaterialVideoInfo(textbookExerciseResourceId: String, miniClassId: String) {
        scope.launch {
            try {
                val files = fetchExerciseFiles(textbookExerciseResourceId, miniClassId)
                // A null or empty list posts the fixed no-data message and skips the progress
                // query entirely.
                if (files.isNullOrEmpty()) {
                    materialVideoInfoResult.value = Pair(null, "没有数据")
                    return@launch
                }
                // Runs only after the file list succeeds; because failures resume with null, the
                // video still loads and starts from the beginning.
                val queryProgress = queryProgress2(textbookExerciseResourceId)
                // Only the first file is played; any others in the list are ignored.
                val materialExercisesFileResp = files[0]
                val videoUrl = materialExercisesFileResp.url ?: ""
                val duration = materialExercisesFileResp.duration ?: 0
                val videoName = materialExercisesFileResp.original ?: ""
                // Only a completeStatus of exactly "1" counts as complete; missing progress or any
                // other value means not complete.
                val superPlayerModel = buildPlayerModel(textbookExerciseResourceId, videoUrl, duration, videoName, queryProgress?.completeStatus == "1")
                // Sets the resume position, so a learnedDuration of 95 gives 95.0f, and no
                // progress gives 0f.
                superPlayerModel.currenctDuration = queryProgress?.learnedDuration?.toFloat() ?: 0f
                materialVideoInfoResult.value = Pair(superPlayerModel, "")
            } catch (e: Exception) {
                materialVideoInfoResult.value = Pair(null, e.message ?: "")
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels any getMaterialVideoInfo coroutine still suspended on a request once the
        // ViewModel is cleared.
        scope.cancel()
    }

    fun reportProgress(
        completeStatus: String,
        learnedDuration: Int,
        progress: String,
        textbookExerciseResourceId: String
    ) {
        // On success it posts the server's Boolean with an empty message; on failure it posts null
        // with "msg errCode".
        val awaitSubscriber = object : BaseGfSubscriber<Boolean>() {

            override fun onNewSuccess(isComplete: Boolean?) {
                reportProgressResult.value = Pair(isComplete, "")
            }

            override fun onNewFailed(
                errCode: Int,
                msg: String,
                data: Boolean?,
                hasShowToast: Boolean
            ) {
                reportProgressResult.value = Pair(null, "$msg $errCode")
            }

        }
        // The arguments are positional, so their order must match the ReportProgressParam
        // constructor.
        val reportProgressParam = ReportProgressParam(
            completeStatus,
            learnedDuration,
            progress,
            textbookExerciseResourceId
        )
        val gfXiaoHttpsService = KRetrofitGf.getInstance().gfXiaoHttpsService
        val reportProgressCall = gfXiaoHttpsService.offlineCourseApi.reportProgress(reportProgressParam)
        val subscriber = KRetrofitGf.subscriberGf(reportProgressCall, awaitSubscriber)
        // Registered the same way as the suspend helpers' subscribers; this call does not wait for
        // the result.
        addRetrofitSubscriber(subscriber)
    }
}
