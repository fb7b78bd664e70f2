/*
 * Fetches course video resources from several network APIs and turns them into SuperPlayerModel
 * playlists for the player screen. Each request method wraps a callback-style Retrofit subscriber
 * in suspendCancellableCoroutine, so the public loaders can call them in sequence or in parallel
 * inside coroutines launched on the shared main-thread scope. Every playlist loader follows the
 * same order: fetch, build models (with a watermark config), pass them through saveCacheVideoList,
 * and only then post them to superPlayerModelLiveData. A few calls only report to the server
 * (playback records, preview completion) and ignore the response. The scope is cancelled in
 * onCleared, which ends any loader still running.
 */
package com.synolor.xinghuoxue.viewModel

import android.graphics.Color
import androidx.lifecycle.MutableLiveData
import com.tencent.liteav.demo.superplayer.SuperPlayerModel
import com.tencent.liteav.demo.superplayer.model.entity.DynamicWaterConfig
import com.synolor.common.biz.user.AccountManager
import com.synolor.common.network.bean.gf.InformationNumResp
import com.synolor.common.network.bean.request.gf.ClassMaterialReq
import com.synolor.common.network.bean.request.gf.LogFile
import com.synolor.common.network.bean.request.gf.MaterialFileUrlReq
import com.synolor.common.network.bean.request.gf.QueryVideoRecord
import com.synolor.common.network.bean.request.gf.RecordVideoReq
import com.synolor.common.network.bean.response.gf.AfterClassExplainResp
import com.synolor.common.network.bean.response.gf.AfterClassPlanDetailResp
import com.synolor.common.network.bean.response.gf.ClassMaterialResp
import com.synolor.common.network.bean.response.gf.ContentResourceListBean
import com.synolor.common.network.bean.response.gf.ExtraMaterialListReq
import com.synolor.common.network.bean.response.gf.ExtraMaterialListResp
import com.synolor.common.network.bean.response.gf.MaterialFileUrlResp
import com.synolor.common.network.bean.response.gf.PreviewDetailResp
import com.synolor.common.network.bean.response.gf.PreviewRespList
import com.synolor.common.network.bean.response.gf.PreviewStatusReq
import com.synolor.common.network.bean.response.gf.TextbookExtraResourceResp
import com.synolor.common.network.bean.response.gf.VideoRecordResp
import com.synolor.common.network.retrofit.BaseSubscriber
import com.synolor.common.network.retrofit.BaseSubscriberGf
import com.synolor.common.network.retrofit.KRetrofitGf
import com.synolor.common.sharedPreferences.login.LoginPreferences
import com.synolor.common.util.FileUrlUtils
import com.synolor.common.viewModel.BaseViewModel
import com.synolor.framework.BaseApplication
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class VideoPlayViewModel : BaseViewModel() {
    /**
     * SupervisorJob keeps one failed launch from cancelling the other loaders in this scope. The
     * Main dispatcher lets the loaders call LiveData.setValue directly, which must run on the main
     * thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * The first value is the playlist, or null when loading failed, returned nothing or the
     * resource is archived. The second is a message that is an empty string whenever a playlist is
     * posted.
     */
    val superPlayerModelLiveData = MutableLiveData<Pair<List<SuperPlayerModel>?, String>>()
    /**
     * Holds resource ids reported as archived. loadExtraTextVideoUrl2 posts it only when the set
     * is non-empty; loadExtraClassVideoUrl posts a one-element set.
     */
    val archivedVideoIdsLiveData = MutableLiveData<Set<String>>()

    //网校 - 查询线下课记录列表
    suspend fun queryVideoRecordLog2(miniClassCourseIds: List<String>): List<VideoRecordResp?>? {
        // Resumes once from either callback. On failure only the message of the throwable is
        // carried into a new Exception, with a fixed text when the message is null. The caller
        // sees it thrown at the suspension point.
        return suspendCancellableCoroutine { continuation ->
            val queryVideoRecord = QueryVideoRecord(miniClassCourseIds)
            addRetrofitSubscriber(
                KRetrofitGf.subscriberGf<List<VideoRecordResp>?>(
                    KRetrofitGf.getInstance().gfXiaoHttpsService.offlineCourseApi
                        .queryVideoRecordLog(queryVideoRecord),
                    object : BaseSubscriberGf<List<VideoRecordResp>?>() {
                        override fun onSuccess(data: List<VideoRecordResp>?) {
                            continuation.resume(data)
                        }

                        override fun onFail(e: Throwable) {
                            continuation.resumeWithException(
                                Exception(e.message ?: "网络请求失败")
                            )
                        }
                    })
            )
        }
    }


    //获取课节资料列表 - 讲义内容
    fun loadInformationNumList(saveKey: String,informationId: String) {
        // Runs on the scope's Main dispatcher, so each setValue below is on the main thread.
        scope.launch {
            try {
                val data = getInformationNumList(informationId)
                // A null or empty response posts a null list with a message and skips caching
                // entirely.
                if (data.isNullOrEmpty()) {
                    superPlayerModelLiveData.setValue(null to "获取学习资料列表为空")
                    return@launch
                }
                val models = ArrayList<SuperPlayerModel>()
                for (resource in data) {
                    val model = SuperPlayerModel()
                    model.resourceId = resource.informationNumId
                    model.title = resource.informationNumName
                    model.sort = resource.sort
                    model.openFlag = true
                    // Only the first detail entry is used. A resource with no details is still
                    // added, but url, watermark and cover are not set for it here.
                    if (resource.informationNumDetails.isNotEmpty()) {
                        val detail = resource.informationNumDetails[0]
                        model.url = FileUrlUtils.getFileUrl(detail.fileUrl)
                        model.dynamicWaterConfig = getWaterMarkConfig()
                        model.coverPictureUrl = FileUrlUtils.getFileUrl(detail.imageUrl)
                    }
                    models.add(model)
                }
                // Orders by the server sort value regardless of response order, e.g. sorts 3, 1, 2
                // become 1, 2, 3. sortBy is stable, so equal values keep their response order.
                models.sortBy { it.sort }
                // saveCacheVideoList suspends until its IO work returns, so observers receive the
                // list only after the cache step has run.
                saveCacheVideoList(saveKey, models)
                superPlayerModelLiveData.setValue(models to "")
            } catch (e: Exception) {
                superPlayerModelLiveData.setValue(null to (e.message ?: "请求错误"))
            }
        }
    }

    /**
     * Sends one log entry per playlist item for the given course. It is a suspend function, but it
     * does not wait for or report the server's reply.
     */
    suspend fun addReplayVideoRecord(
        miniClassCourseId: String, playList: List<SuperPlayerModel>
    ) {
        // An empty playlist sends nothing.
        if (playList.isEmpty()) return
        // indexOfFirst returns -1 when no item is selected; every entry is then flagged "0".
        val playingIndex = playList.indexOfFirst { it.isSelected } // 播放中的课节索引
        val logFileList = arrayListOf<LogFile>()
        for ((index, item) in playList.withIndex()) {
            // The duration is scaled by 1000 and truncated, e.g. 12.5 becomes 12500. An item
            // without a videoId is sent with an empty fileId.
            logFileList.add(
                LogFile(
                    item.videoId?.fileId ?: "",
                    (item.currenctDuration * 1000).toLong(),
                    if (index == playingIndex) "1" else "0"
                )
            )
        }
        val req = RecordVideoReq(logFileList, miniClassCourseId)
        // Both callbacks are empty, so success and failure look the same to the caller.
        addRetrofitSubscriber(
            KRetrofitGf.subscriberGf<String?>(
                KRetrofitGf.getInstance().gfXiaoHttpsService.offlineCourseApi.addVideoRecord(req),
                object : BaseSubscriberGf<String?>() {
                    override fun onSuccess(data: String?) {
                    }

                    override fun onFail(e: Throwable) {
                    }
                })
        )
    }

    private suspend fun getInformationNumList(
        informationId: String,
    ): List<InformationNumResp>? {
        // The information id is passed to the API as the request itself.
        val request = informationId
        return suspendCancellableCoroutine { continuation ->
            addRetrofitSubscriber(
                KRetrofitGf.subscriberGf<List<InformationNumResp>?>(
                    KRetrofitGf.getInstance().gfXiaoHttpsService.learnMaterialApi.getInformationNumListAPI(request),
                    object : BaseSubscriberGf<List<InformationNumResp>?>() {
                        override fun onSuccess(data: List<InformationNumResp>?) {
                            continuation.resume(data)
                        }

                        override fun onFail(e: Throwable) {
                            continuation.resumeWithException(
                                Exception(
                                    e.message ?: "网络请求失败"
                                )
                            )
                        }
                    }
                )
            )
        }
    }


    /**
     * Fetches extra materials for a content resource and narrows them by type. When the server
     * list is empty, it rebuilds after-class items from the caller's resource list.
     */
    private suspend fun getExtraMaterialList(
        textbookContentResourceId: String,
        miniClassCourseId: String,
        miniClassCourseResourceList: List<ContentResourceListBean?>?
    ): List<ExtraMaterialListResp> {
        return suspendCancellableCoroutine { continuation ->
            val req = ExtraMaterialListReq()
            req.miniClassCourseId=miniClassCourseId
            req.textbookContentResourceId=textbookContentResourceId
            addRetrofitSubscriber(
                KRetrofitGf.subscriberGf<List<ExtraMaterialListResp>?>(
                    KRetrofitGf.getInstance().gfXiaoHttpsService.offlineCourseApi.getExtraMaterialListAPI(
                        req
                    ),
                    object : BaseSubscriberGf<List<ExtraMaterialListResp>?>() {
                        override fun onSuccess(data: List<ExtraMaterialListResp>?) {
                            // 使用Kotlin扩展函数处理null和排序
                            val list = data.orEmpty().sortedBy { it?.sort }

                            // There are three cases. If the caller's list is null, only type "10"
                            // is kept. If the server list is non-empty, every type except "20" is
                            // kept, e.g. types 10, 20, 30 leave 10 and 30. If the server list is
                            // empty, entries come from the caller's list.
                            val result = if (miniClassCourseResourceList==null) {
                                list.filter { it?.type == "10" }
                            } else {

                                if (list.isNotEmpty()) {
                                    list.filter { it?.type != "20" }
                                } else { // 如果第一个请求结果为空，返回重组后的课后讲解列表
                                    // Each type "20" resource becomes a response object whose
                                    // explain id is the stringified contentResourceId. This branch
                                    // keeps the caller's order and does not sort.
                                    miniClassCourseResourceList.filter { it?.type == "20" }.map {
                                        ExtraMaterialListResp().apply {
                                            type = "20"
                                            textbookTestAfterClassExplainId = it?.contentResourceId?.toString()
                                            materialTitle = it?.name
                                            sort = it?.sort
                                        }
                                    }
                                }
                            }

                            continuation.resume(result)
                        }

                        override fun onFail(e: Throwable) {
                            // Unlike the two requests above, the original throwable is passed on
                            // unchanged.
                            continuation.resumeWithException(e)
                        }
                    }
                )
            )
        }
    }

    /**
     * Returns the raw preview list for a content resource and course, including null entries and a
     * null list.
     */
    private suspend fun getPreviewMaterialList(
        textbookContentResourceId: String,
        miniClassCourseId: String,
    ): List<PreviewRespList?>? {
        return suspendCancellableCoroutine { continuation ->
            val req = MaterialFileUrlReq()
            req.textbookContentResourceId = textbookContentResourceId
            req.miniClassCourseId = miniClassCourseId

            addRetrofitSubscriber(
                KRetrofitGf.subscriberGf<List<PreviewRespList?>?>(
                    KRetrofitGf.getInstance()
                        .gfXiaoHttpsService.wordBankApi.getPreviewListAPI(req),
                    object : BaseSubscriberGf<List<PreviewRespList?>?>() {
                        override fun onSuccess(data: List<PreviewRespList?>?) {
                            continuation.resume(data)
                        }

                        override fun onFail(e: Throwable) {
                            continuation.resumeWithException(e)
                        }
                    }
                )
            )
        }
    }

    /**
     * The request carries the stored login token, read from LoginPreferences at call time.
     */
    private suspend fun getAfterClassExplainList(
        miniClassCourseId: String,
        textbookContentResourceId: String,
    ): List<AfterClassExplainResp?>? {
        return suspendCancellableCoroutine { continuation ->
            val req = MaterialFileUrlReq()
            req.appToken = LoginPreferences.getLoginToken(BaseApplication.getApplication())
            req.textbookContentResourceId = textbookContentResourceId
            req.miniClassCourseId = miniClassCourseId

            val subscriber = KRetrofitGf.subscriberGf<List<AfterClassExplainResp?>?>(
                KRetrofitGf.getInstance().gfXiaoHttpsService.wordBankApi.getAfterClassExplainListAPI(req),
                object : BaseSubscriberGf<List<AfterClassExplainResp?>?>() {
                    override fun onSuccess(data: List<AfterClassExplainResp?>?) {
                        continuation.resume(data)
                    }

                    override fun onFail(e: Throwable) {
                        continuation.resumeWithException(e)
                    }
                }
            )
            // The subscriber is registered only after its callbacks are defined, so a response
            // cannot arrive before the continuation can be resumed.
            addRetrofitSubscriber(subscriber)
        }
    }
    /**
     * Looks up detail for one after-class explain entry, keyed by that entry's
     * textbookTestAfterClassExplainId and the course id. It returns null when the server sends no
     * body.
     */
    suspend fun getAfterClassPlainVideoUrl(
        miniClassCourseId: String,
        afterClassExplainResp: AfterClassExplainResp): AfterClassPlanDetailResp? {
        return suspendCancellableCoroutine { continuation ->

            val subscriber = KRetrofitGf.subscriberGf<AfterClassPlanDetailResp?>(
                KRetrofitGf.getInstance().gfXiaoHttpsService.wordBankApi.getAfterClassExplainDetailAPI(
                    afterClassExplainResp.textbookTestAfterClassExplainId,
                    miniClassCourseId
                ),
                object : BaseSubscriberGf<AfterClassPlanDetailResp?>() {
                    override fun onSuccess(data: AfterClassPlanDetailResp?) {
                        continuation.resume(data)
                    }

                    override fun onFail(e: Throwable) {
                        continuation.resumeWithException(e)
                    }
                }
            )
            addRetrofitSubscriber(subscriber)
        }
    }

    /**
     * The response type is inferred from the subscriber object's type argument.
     */
    suspend fun getTextbookExtraResourceInfo(
        textbookExtraResourceId: String,
        miniClassCourseId: String
    ): TextbookExtraResourceResp? {
        return suspendCancellableCoroutine { continuation ->
            val subscriber = KRetrofitGf.subscriberGf(
                KRetrofitGf.getInstance().gfXiaoHttpsService.offlineCourseApi.getTextbookExtraResourceInfoAPI(
                    textbookExtraResourceId,
                    miniClassCourseId
                ),
                object : BaseSubscriberGf<TextbookExtraResourceResp?>() {
                    override fun onSuccess(data: TextbookExtraResourceResp?) {
                        continuation.resume(data)
                    }

                    override fun onFail(e: Throwable) {
                        continuation.resumeWithException(e)
                    }
                }
            )

            addRetrofitSubscriber(subscriber)
        }
    }

    /**
     * Builds the request before suspending. Only the global resource id is sent.
     */
    private suspend fun getMiniClassMaterialUrl(
        textbookGlobalResourceId: String
    ): ClassMaterialResp? {
        val req = ClassMaterialReq()
        req.textbookGlobalResourceId = textbookGlobalResourceId
        return suspendCancellableCoroutine { continuation ->
            val subscriber = KRetrofitGf.subscriberGf<ClassMaterialResp?>(
                KRetrofitGf.getInstance().gfXiaoHttpsService.offlineCourseApi.getClassMaterialsDetail(
                    req
                ),
                object : BaseSubscriberGf<ClassMaterialResp?>() {
                    override fun onSuccess(data: ClassMaterialResp?) {
                        continuation.resume(data)
                    }

                    override fun onFail(e: Throwable) {
                        continuation.resumeWithException(e)
                    }
                }
            )
            addRetrofitSubscriber(subscriber)
        }
    }

    /**
     * Sends the login token with the course and resource ids. loadExtraClassVideoUrl reads
     * storeType from the result to decide whether the resource is archived.
     */
    suspend fun getMiniClassFileUrl2(
        miniClassCourseId: String,
        miniClassCourseResourceId: String
    ): MaterialFileUrlResp? {
        val req = MaterialFileUrlReq()
        req.appToken = LoginPreferences.getLoginToken(BaseApplication.getApplication())
        req.miniClassCourseId = miniClassCourseId
        req.miniClassCourseResourceId = miniClassCourseResourceId
        return suspendCancellableCoroutine { continuation ->
            val subscriber = KRetrofitGf.subscriberGf<MaterialFileUrlResp?>(
                KRetrofitGf.getInstance().gfXiaoHttpsService.offlineCourseApi.getMiniClassFileUrl(req),
                object : BaseSubscriberGf<MaterialFileUrlResp?>() {
                    override fun onSuccess(data: MaterialFileUrlResp?) {
                        continuation.resume(data)
                    }

                    override fun onFail(e: Throwable) {
                        continuation.resumeWithException(e)
                    }
                }
            )
            addRetrofitSubscriber(subscriber)
        }
    }

    /**
     * Both ids are passed as separate API arguments rather than a request object.
     */
    private suspend fun getPreviewDetailAPI(
       textbookPreviewId: String,
        miniClassCourseId: String,
    ): PreviewDetailResp? {
        return suspendCancellableCoroutine { continuation ->

            val subscriber = KRetrofitGf.subscriberGf<PreviewDetailResp?>(
                KRetrofitGf.getInstance().gfXiaoHttpsService.wordBankApi.getPreviewDetailAPI(
                    textbookPreviewId,
                    miniClassCourseId
                ),
                object : BaseSubscriberGf<PreviewDetailResp?>() {
                    override fun onSuccess(data: PreviewDetailResp?) {
                        continuation.resume(data)
                    }

                    override fun onFail(e: Throwable) {
                        continuation.resumeWithException(e)
                    }
                }
            )
            addRetrofitSubscriber(subscriber)
        }
    }

    /**
     * Saves playback progress for a playlist in the background and invokes onComplete through
     * loadVideoPlayData.
     */
    fun saveVideoProgress(
        saveKey: String, list: List<SuperPlayerModel>, videoTyp: String,
        miniClassCourseId: String, onComplete: (() -> Unit)? = null
    ) {
        // toList takes a snapshot, so later additions or removals in the caller's list do not
        // change what is saved. The model objects themselves are still shared.
        val videoListCopy = list.toList()
        // Runs on IO instead of the scope's Main dispatcher, so this work stays off the main
        // thread.
        scope.launch(Dispatchers.IO) {
            loadVideoPlayData(
                videoListCopy,
                saveKey, videoTyp, this@VideoPlayViewModel, miniClassCourseId, onComplete
            )
        }
    }

    /**
     * Suspends until applyCacheProgress has run on IO. The server's current duration is passed as
     * lastViewTime and its total duration as duration.
     */
    suspend fun applyCacheVideoList(
        saveKey: String,
        playList: List<SuperPlayerModel>,
        serverCurrentDuration: Float,
        serverDuration: Float
    ) {
        withContext(Dispatchers.IO) {
            applyCacheProgress(saveKey, playList, duration = serverDuration, lastViewTime = serverCurrentDuration)
        }
    }

    /**
     * Every loader calls this before posting, with an empty video type, an empty course id and no
     * completion callback.
     */
    private suspend fun saveCacheVideoList(
        saveKey: String,
        playList: List<SuperPlayerModel>
    ) {
        withContext(Dispatchers.IO) {
            loadVideoPlayData(playList, saveKey, "", this@VideoPlayViewModel, "", null)
        }
    }

    /**
     * Reports that a preview was finished. Both callbacks are empty, so the result is never
     * surfaced.
     */
    fun addPreviewComplete(
        textbookPreviewId: String,
        textbookContentResourceId: String,
        miniClassCourseId: String
    ) {
        val req = PreviewStatusReq(textbookPreviewId, textbookContentResourceId,miniClassCourseId)
        addRetrofitSubscriber(
            KRetrofitGf.subscriberGf<Boolean?>(
                KRetrofitGf.getInstance().gfXiaoHttpsService.wordBankApi.addPreviewComplete(req),
                object : BaseSubscriberGf<Boolean?>() {
                    override fun onSuccess(data: Boolean?) {
                    }

                    override fun onFail(throwable: Throwable) {
                    }
                })
        )
    }

    /**
     * 获取课后讲解列表
     */
    fun getAfterClassExplainListData(
        saveKey: String,
        miniClassCourseId: String,
        textbookContentResourceId: String
    ) {
        // Builds the after-class explain playlist. The list request runs first; each entry is then
        // resolved in parallel.
        scope.launch {
            try {
                val list = getAfterClassExplainList(
                    miniClassCourseId,
                    textbookContentResourceId
                )
                // A null or empty list posts a message and stops before any per-item work.
                if (list.isNullOrEmpty()) {
                    superPlayerModelLiveData.setValue(null to "获取课后讲解列表为空")
                    return@launch
                }
                // Only type "20" entries are kept. A null entry gives a null type, so it never
                // passes the filter, and it!! cannot fail. Each entry carries its index so that,
                // after awaitAll, sorting by the second value restores the filtered order, e.g.
                // indexes finishing as 2, 0, 1 are emitted as 0, 1, 2. A failure in any async
                // surfaces at awaitAll and reaches the catch below.
                val videoModels = list
                    .filter { it?.type == "20" } // 只过滤课后讲解类型
                    .mapIndexed { index, it -> async { resolveExplainModel(this@VideoPlayViewModel, miniClassCourseId, it!!, index) } }
                    .awaitAll().sortedBy { it.second }.map { it.first }

                // The filter or the resolution step can leave nothing even when the list was not
                // empty, so this case gets its own message.
                if (videoModels.isEmpty()) {
                    superPlayerModelLiveData.setValue(null to "获取课后讲解视频列表为空")
                    return@launch
                }

                saveCacheVideoList(saveKey, videoModels)
                superPlayerModelLiveData.setValue(videoModels to "")
            } catch (e: Exception) {
                superPlayerModelLiveData.setValue(null to (e.message ?: "请求错误"))
            }
        }
    }

    /**
     * 获取预览视频列表
     */
    fun getPreviewVideoList(
        saveKey: String,
        textbookContentResourceId: String? ,
        miniClassCourseId: String?,
        textbookPreviewId:String?,
        preSlideComplete:Boolean
    ) {
        // Produces a single-item playlist for a preview. Null ids are sent as empty strings.
        scope.launch {
            try {
                val contentList = arrayListOf<SuperPlayerModel>()
                val previewVideo = getPreviewDetailAPI(
                    textbookPreviewId ?: "",
                    miniClassCourseId ?: ""
                )
                // Missing detail fields become empty strings, and sort is fixed at 0 because there
                // is only one item.
                val bean = SuperPlayerModel().apply {
                    dynamicWaterConfig = getWaterMarkConfig()
                    resourceId = previewVideo?.textbookPreviewId ?: ""
                    this.textbookContentResourceId = textbookContentResourceId ?: ""
                    url = previewVideo?.url ?: ""
                    title = previewVideo?.name ?: ""
                    sort = 0
                    // The item is open when no detail came back; otherwise the server's openFlag
                    // decides.
                    openFlag = previewVideo==null ||previewVideo.openFlag
                }
                contentList.add(bean)

                // Caching runs before isComplete is set, so saveCacheVideoList sees the models
                // before that flag is applied.
                saveCacheVideoList(saveKey, contentList)

                contentList.forEach { it.isComplete = preSlideComplete }

                superPlayerModelLiveData.setValue(contentList to "")
            } catch (e: Exception) {
                // Unlike the other loaders, a null message becomes the text "null" through
                // toString rather than a fixed fallback.
                superPlayerModelLiveData.setValue(null to (e.message.toString()))
            }
        }
    }

    /**
     * 获取补习回放视频
     */
    fun getReplayVideoList(
        saveKey: String,
        miniClassCourseId: String,
        videoReplayList: List<ContentResourceListBean>
    ) {
        // Everything, including error handling and posting, is left to loadPlaylist; there is no
        // try here.
        scope.launch {
            loadPlaylist(videoReplayList, miniClassCourseId, saveKey)
        }
    }

    /**
     * 加载课堂补充视频
     */
    fun loadClassVideoUrl(saveKey: String,  textbookGlobalResourceId: String) {
        // Loads one supplementary classroom video as a single-item playlist that is always open.
        scope.launch {
            try {
                // A null response still produces an item, with a null resourceId and an empty url
                // and title.
                val data = getMiniClassMaterialUrl(textbookGlobalResourceId)
                val contentList = ArrayList<SuperPlayerModel>()
                val bean = SuperPlayerModel().apply {
                    resourceId=data?.textbookGlobalResourceId
                    url=data?.url?:""
                    title=data?.name?:""
                    sort=0
                    this.openFlag=true
                    dynamicWaterConfig=getWaterMarkConfig()
                }
                contentList.add(bean)
                saveCacheVideoList(saveKey, contentList)
                superPlayerModelLiveData.setValue(contentList to "")
            } catch (e: Exception) {
                superPlayerModelLiveData.setValue(null to (e.message ?: "请求错误"))
            }
        }
    }

    /**
     * 加载额外文本视频 URL
     */
    fun loadExtraTextVideoUrl2(
        saveKey: String,
        textbookContentResourceId: String,
        miniClassCourseId: String,
        miniClassContentResourceIdList: List<ContentResourceListBean?>?
    ) {
        // Loads extra text materials and resolves each one in parallel. Items found to be archived
        // are collected separately from the playlist.
        scope.launch {
            try {
                val list =  getExtraMaterialList(
                    textbookContentResourceId,
                    miniClassCourseId,
                    miniClassContentResourceIdList
                )

                    // Shared by every parallel load call. It is read under synchronized, and only
                    // after awaitAll, when all loads have finished.
                    val archivedVideoIds = mutableSetOf<String>()
                    val videoModels = list
                        .mapIndexed { index, dto ->
                            async { LoadExtraTextVideoUrlLambda(dto, this@VideoPlayViewModel, miniClassCourseId, archivedVideoIds, index).load() }
                        }
                        .awaitAll()
                        .also {
                            // The archived ids are posted before the playlist, and only when at
                            // least one id was collected.
                            synchronized(archivedVideoIds) {
                                if (archivedVideoIds.isNotEmpty()) {
                                    archivedVideoIdsLiveData.setValue(archivedVideoIds.toSet())
                                }
                            }
                        }
                        .sortedBy { it.second }
                        .map { it.first }

                    // There is no empty check here. An empty material list is cached and posted as
                    // an empty playlist with an empty message.
                    saveCacheVideoList(saveKey, videoModels)
                    superPlayerModelLiveData.setValue(videoModels to "")
            } catch (e: Exception) {
                superPlayerModelLiveData.setValue(null to (e.message ?: "请求错误"))
            }
        }
    }

    /**
     * 加载额外课堂视频 URL
     */
    fun loadExtraClassVideoUrl(
        saveKey: String,
        miniClassCourseId: String,
        miniClassCourseResourceId: String,
        isFree: Boolean
    ) {
        // Loads one extra classroom video. Access is controlled by isFree, and an archived
        // resource is handled as a special case.
        scope.launch {
            try {
                val data = getMiniClassFileUrl2(miniClassCourseId, miniClassCourseResourceId)
                // storeType "1" marks the resource as archived: its id is posted, then a null list
                // with an empty message, and caching is skipped.
                if (data != null && "1" == data.storeType) {
                    archivedVideoIdsLiveData.setValue(setOf(miniClassCourseResourceId))
                    superPlayerModelLiveData.setValue(null to "")
                    return@launch
                }

                val contentList = ArrayList<SuperPlayerModel>()
                val bean = SuperPlayerModel().apply {
                    resourceId = miniClassCourseResourceId
                    // A null response gives an item with an empty url and title.
                    url = data?.url?:""
                    title = data?.original?:""
                    sort = 0
                    this.openFlag = isFree
                    dynamicWaterConfig = getWaterMarkConfig()
                }

                contentList.add(bean)
                saveCacheVideoList(saveKey, contentList)
                superPlayerModelLiveData.setValue(contentList to "")
            } catch (e: Exception) {
                superPlayerModelLiveData.setValue(null to (e.message ?: "请求错误"))
            }
        }
    }

    /**
     * 获取带水印的配置
     */
    fun getWaterMarkConfig(): DynamicWaterConfig {
        // Requires a logged-in phone number: the !! throws when none is stored.
        val phone = AccountManager.getInstance().loginPhone!!
        // The first three and everything from index 7 on are kept around a fixed mask, e.g. an
        // 11-character value abcdefghijk becomes abc****hijk. A value shorter than 7 characters
        // makes substring throw.
        val start = phone.substring(0, 3)
        val end = phone.substring(7)
        val contentText = "$start****$end"
        // The color string is parsed as ARGB, giving black with partial alpha.
        return DynamicWaterConfig(contentText, 32, Color.parseColor("#33000000"))
    }

    /**
     * An extension declared inside the class, so it is callable only where this view model is in
     * scope. "0" maps to 0 and "1" to 1; null or any other value maps to 2.
     */
    fun String?.parseVideoTypeCode(): Int {
        return when (this) {
            "0" -> 0
            "1" -> 1
            else -> 2
        }
    }

    /**
     * Cancelling the scope ends every launched loader. Any continuation still suspended inside one
     * is cancelled rather than resumed.
     */
    override fun onCleared() {
        super.onCleared()
        scope.cancel()
    }
}
