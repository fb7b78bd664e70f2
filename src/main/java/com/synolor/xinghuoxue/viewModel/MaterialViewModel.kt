/*
 * Loads several kinds of course material for a class through KRetrofitGf subscribers, reshapes the
 * results and publishes each one on its own LiveData as a Pair of data (or null) and a message,
 * where an empty message means success. The callback-based loaders build a request, pass a
 * BaseGfSubscriber to subscriberGf and register it with addRetrofitSubscriber. getNewMaterialsList
 * instead launches a coroutine on scope and awaits the private suspend wrappers in order: the
 * material list first, then the point rules and the point status, but only when the point icon
 * could apply. onCleared cancels scope, so any coroutine still running stops with the view model.
 */
package com.synolor.xinghuoxue.viewModel

import androidx.lifecycle.MutableLiveData
import com.synolor.common.network.bean.gf.EnPointRulesDeatilReq
import com.synolor.common.network.bean.gf.EnPointRulesDeatilResp
import com.synolor.common.network.bean.gf.EnPointStatusReq
import com.synolor.common.network.bean.gf.EnPointStatusResp
import com.synolor.common.network.bean.gf.EnPointTypeEnum
import com.synolor.common.network.bean.request.gf.MaterialExercisesParam
import com.synolor.common.network.bean.request.gf.OfflineCourseMaterialsReq
import com.synolor.common.network.bean.request.gf.PreviewListV2Req
import com.synolor.common.network.bean.response.gf.ContentResourceListBean
import com.synolor.common.network.bean.response.gf.ExtraMaterialListReq
import com.synolor.common.network.bean.response.gf.ExtraMaterialListResp
import com.synolor.common.network.bean.response.gf.MaterialExercisesFileResp
import com.synolor.common.network.bean.response.gf.MaterialLearnTestListV2Resp
import com.synolor.common.network.bean.response.gf.OfflineCourseMaterialsResp
import com.synolor.common.network.bean.response.gf.PreviewBeforeClassResp
import com.synolor.common.network.retrofit.BaseGfSubscriber
import com.synolor.common.network.retrofit.KRetrofitGf
import com.synolor.common.sharedPreferences.commonh5.CommonH5Preferences
import com.synolor.common.viewModel.BaseViewModel
import com.synolor.common.viewModel.SingleLiveEvent
import com.synolor.xinghuoxue.control.english.util.EnCacheManager
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class MaterialViewModel : BaseViewModel() {
    /**
     * SupervisorJob keeps one failed launch from cancelling the scope for later calls, and
     * Dispatchers.Main lets the coroutine body assign LiveData.value directly.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * The String half carries "$msg $errCode" on failure and "" otherwise, so observers check the
     * message rather than the list to detect errors.
     */
    val offlineCourseMaterialsListLiveData =
        MutableLiveData<Pair<List<OfflineCourseMaterialsResp>?, String>>()

    val previewMaterialListLiveData =
        MutableLiveData<Pair<List<List<PreviewBeforeClassResp>>, String>>()

    // 拓展资料
    val extraMaterialListLiveData = MutableLiveData<Pair<List<List<ExtraMaterialListResp>>, String>>()

    /**
     * 英语获取积分规则
     */
    private suspend fun getEnPointRulesDetails(miniClassId: String?): EnPointRulesDeatilResp? =
        suspendCancellableCoroutine { continuation ->
            val request = EnPointRulesDeatilReq(miniClassId ?: "")
            // Wraps the callback API in a suspend call, so getNewMaterialsList can await the rules
            // in sequence.
            val retrofitSubscriber = KRetrofitGf.subscriberGf(
                KRetrofitGf.getInstance().gfXiaoHttpsService.offlineCourseApi.getEnPointRulesDetailsAPI(
                    request
                ),
                object : BaseGfSubscriber<EnPointRulesDeatilResp>() {
                    override fun onNewSuccess(data: EnPointRulesDeatilResp?) {
                        continuation.resume(data)
                    }

                    override fun onNewFailed(
                        errCode: Int,
                        msg: String,
                        data: EnPointRulesDeatilResp?,
                        hasShowToast: Boolean
                    ) {
                        // A failure resumes with null instead of throwing, so a failed rules
                        // request only hides the point icon and does not abort the material list.
                        continuation.resume(null)
                    }
                }
            )
            addRetrofitSubscriber(retrofitSubscriber)
        }

    /**
     * 英语获取积分领取状态
     */
    private suspend fun getEnPointStatus(miniClassCourseId: String?): EnPointStatusResp? =
        suspendCancellableCoroutine { continuation ->
            val request = EnPointStatusReq(EnPointTypeEnum.PREVIEW_GAME.type, miniClassCourseId ?: "")
            // The status is requested for the PREVIEW_GAME point type only, matching the
            // preview-game children that the icon is shown on.
            val retrofitSubscriber = KRetrofitGf.subscriberGf(
                KRetrofitGf.getInstance().gfXiaoHttpsService.offlineCourseApi.getEnPointStatusAPI(
                    request
                ),
                object : BaseGfSubscriber<EnPointStatusResp>() {
                    override fun onNewSuccess(data: EnPointStatusResp?) {
                        continuation.resume(data)
                    }

                    override fun onNewFailed(
                        errCode: Int,
                        msg: String,
                        data: EnPointStatusResp?,
                        hasShowToast: Boolean
                    ) {
                        // Null on failure becomes true through the caller's "?: true", which the
                        // caller reads as already claimed, so the icon stays hidden.
                        continuation.resume(null)
                    }
                }
            )
            addRetrofitSubscriber(retrofitSubscriber)
        }

    /**
     * 新的资料获取
     */
    private suspend fun getSuspendNewMaterialsList(textbookContentId: String): List<MaterialLearnTestListV2Resp> {
        return suspendCancellableCoroutine<List<MaterialLearnTestListV2Resp>> { continuation ->
            val request = PreviewListV2Req(textbookContentId)
            val retrofitSubscriber = KRetrofitGf.subscriberGf(
                KRetrofitGf.getInstance().gfXiaoHttpsService.wordBankApi.getPreviewListV2API(request),
                object : BaseGfSubscriber<List<MaterialLearnTestListV2Resp>>() {
                    override fun onNewSuccess(data: List<MaterialLearnTestListV2Resp>?) {
                        // An empty or null success is turned into an exception, so the caller's
                        // catch block publishes this message instead of an empty list.
                        if (data.isNullOrEmpty()) {
                            continuation.resumeWithException(Exception("预习资料列表为空"))
                            return
                        }
                        continuation.resume(data)
                    }

                    override fun onNewFailed(errCode: Int, msg: String, data: List<MaterialLearnTestListV2Resp>?, hasShowToast: Boolean) {
                        // The message joins the server text and the code, for example "timeout
                        // 500", and getNewMaterialsList posts it as the error string.
                        continuation.resumeWithException(Exception("$msg $errCode"))
                    }
                }
            )
            addRetrofitSubscriber(retrofitSubscriber)
        }
    }

    /**
     * 拓展资料
     */
    fun getExtraMaterialList(
        textbookContentResourceId: String?,
        miniClassCourseId: String?,
        contractProductId: String?,
        courseNum: String?,
        subjectName: String?,
        miniClassCourseResourceList: List<ContentResourceListBean>?,
    ) {
        // Only the two ids go to the server; the other parameters are applied locally after the
        // response arrives.
        val request = ExtraMaterialListReq().apply {
            this.miniClassCourseId = miniClassCourseId
            this.textbookContentResourceId = textbookContentResourceId
        }
        val retrofitSubscriber = KRetrofitGf.subscriberGf(
            KRetrofitGf.getInstance().gfXiaoHttpsService.offlineCourseApi.getExtraMaterialListAPI(
                request
            ),
            object : BaseGfSubscriber<List<ExtraMaterialListResp>>() {
                override fun onNewSuccess(data: List<ExtraMaterialListResp>?) {
                    // Success and failure both go through postMaterialList, so the local course
                    // resources are still shown when the request fails.
                    postMaterialList(data)
                }

                override fun onNewFailed(
                    errCode: Int,
                    msg: String,
                    data: List<ExtraMaterialListResp>?,
                    hasShowToast: Boolean
                ) {
                    postMaterialList(null)
                }

                // Server items come first and converted local resources follow, so local entries
                // always end up after the remote ones.
                private fun postMaterialList(remoteData: List<ExtraMaterialListResp>?) {
                    val allData = mutableListOf<ExtraMaterialListResp>().apply {
                        remoteData?.let { addAll(it) }
                        miniClassCourseResourceList?.map {
                            ExtraMaterialListResp().apply {
                                // A local resource has no separate extra-resource id, so its
                                // miniClassCourseResourceId fills both id fields.
                                textbookExtraResourceId = it.miniClassCourseResourceId
                                this.textbookContentResourceId = it.miniClassCourseResourceId
                                openStatus = it.openStatus
                                type = it.type
                                name = it.name
                                isOpenFlag = it.isOpenFlag
                                // Local resources are always shown as unlocked and not
                                // downloadable, whatever their source says.
                                isDownloadableFlag = false
                                isLockFlag = false
                                eventType = it.eventType
                            }
                        }?.let { addAll(it) }
                    }.onEach {
                        // Stamps the course context onto every item, remote and local alike, so
                        // item handlers need no other source for it.
                        it.miniClassCourseId = miniClassCourseId
                        it.contractProductId = contractProductId
                        it.courseNum = courseNum
                        it.subjectName = subjectName
                    }
                    // Splits the list into pages of six, for example 14 items give pages of 6, 6
                    // and 2. With no items at all it posts an empty list, and the message is ""
                    // even after a failure.
                    extraMaterialListLiveData.value = Pair(allData.chunked(6), "")
                }
            }
        )
        addRetrofitSubscriber(retrofitSubscriber)
    }

    val newMaterialListLiveData =
        MutableLiveData<Pair<List<MaterialLearnTestListV2Resp>?, String>>()

    /**
     * 新的资料获取
     */
    fun getNewMaterialsList(miniClassId: String, miniClassCourseId: String?, contractProductId: String?, courseNum: String?, subjectName: String?, textbookContentId: String, checkedIndex: Int) {
        // Each call launches its own coroutine, so overlapping calls can each post a result, and
        // the last one to finish wins.
        scope.launch {
            try {
                val list = getSuspendNewMaterialsList(textbookContentId)
                if (list.isEmpty()) {
                    newMaterialListLiveData.value = Pair(null, "没有数据")
                    return@launch
                }
                // A child with eventType "1" or "2" is treated as a preview game, and one such
                // child in any group is enough to set the flag.
                val hasPriviewGameFlag = list.any { it.childrenList.orEmpty().any { it.eventType == "1" || it.eventType == "2" } }
                // The icon needs the cache check and a game child first. The rules must then have
                // previewGamePointStatus 1, and only then is the status fetched, because &&
                // short-circuits. For example, pointStatus false gives true, while false, true or
                // a null status all give false.
                val showEnGetPointIcon = if (EnCacheManager.getInstance().isShowEnGetPointIcon(contractProductId) && hasPriviewGameFlag) {
                    val pointRuleResp = getEnPointRulesDetails(miniClassId)
                    pointRuleResp?.previewGamePointStatus == 1 && !(getEnPointStatus(miniClassCourseId)?.pointStatus ?: true)
                } else {
                    false
                }
                // Groups are ordered by sort and each group's children by studySort. copy gives
                // new group objects, but the children stay the same instances and are mutated
                // below.
                val formatList = list.sortedBy { it.sort }
                    .map {
                        it.copy(
                            childrenList = it.childrenList?.sortedBy { it.studySort }
                        )
                    }
                    .onEach { resp -> resp.childrenList?.forEach { it.miniClassCourseId = miniClassCourseId; it.contractProductId = contractProductId; it.courseNum = courseNum; it.subjectName = subjectName; if (it.eventType == "1" || it.eventType == "2") { it.isShowEnGetPointIcon = showEnGetPointIcon } } }
                // With -1, the first group holding an unfinished child is selected, or the first
                // group if every child is complete. For example, if group 0 is complete and group
                // 1 is not, group 1 is checked. Any other index checks only that position, and an
                // out-of-range index checks none.
                if (checkedIndex == -1) {
                    (formatList.firstOrNull { it.childrenList.orEmpty().any { !it.isComplete } } ?: formatList.firstOrNull())?.isChecked = true
                } else {
                    formatList.forEachIndexed { index, it -> it.isChecked = index == checkedIndex }
                }
                newMaterialListLiveData.value = Pair(formatList, "")
            } catch (e: Exception) {
                // This also catches the exceptions thrown by getSuspendNewMaterialsList, so the
                // observer gets a null list with that message.
                newMaterialListLiveData.value = Pair(null, e.message ?: "")
            }
        }
    }

    /**
     * 课程资料
     */
    fun getOfflineCourseMaterialsList(
        contractProductId: String?,
        miniClassCourseId: String?,
        textbookContentResourceEventTypeList: List<String>?,
        miniClassCourseResourceEventTypeList: List<String>?
    ) {
        // The token comes from the H5 preferences on each call, and null event-type filters are
        // sent as empty lists.
        val request = OfflineCourseMaterialsReq().apply {
            appToken = CommonH5Preferences.getH5Token()
            this.contractProductId = contractProductId
            this.textbookContentResourceEventTypeList =
                textbookContentResourceEventTypeList ?: emptyList()
            this.miniClassCourseResourceEventTypeList =
                miniClassCourseResourceEventTypeList ?: emptyList()
        }
        val retrofitSubscriber = KRetrofitGf.subscriberGf(
            KRetrofitGf.getInstance().gfXiaoHttpsService.offlineCourseApi.getOfflineCourseMaterialsList(
                request
            ),
            object : BaseGfSubscriber<List<OfflineCourseMaterialsResp>>() {
                override fun onNewSuccess(data: List<OfflineCourseMaterialsResp>?) {
                    // A null or empty result is posted with an empty message, so observers see
                    // success with no rows rather than an error.
                    if (data.isNullOrEmpty()) {
                        offlineCourseMaterialsListLiveData.value = Pair(data, "")
                        return
                    }
                    // Only the first class that is in progress or waiting is marked as the next
                    // one, and the others keep their default.
                    data.firstOrNull {
                        it.courseStudentStatus == "IN_CLASS" || it.courseStudentStatus == "WAIT_FOR_CLASS"
                    }?.isNextIng = true
                    (data.firstOrNull {
                        it.miniClassCourseId == miniClassCourseId
                    } ?: data.last()).isSelected = true
                    offlineCourseMaterialsListLiveData.value = Pair(data, "")
                }

                override fun onNewFailed(
                    errCode: Int,
                    msg: String,
                    data: List<OfflineCourseMaterialsResp>?,
                    hasShowToast: Boolean
                ) {
                    offlineCourseMaterialsListLiveData.value = Pair(null, "$msg $errCode")
                }
            }
        )
        addRetrofitSubscriber(retrofitSubscriber)
    }

    /**
     * 练习卷资料列表信息
     */
    val textbookExerciseFileListLiveData =
        SingleLiveEvent<Pair<List<MaterialExercisesFileResp>?, String>>()
    /**
     * Results go out through postValue on a SingleLiveEvent, so they can be posted from any
     * thread.
     */
    fun getTextbookExerciseFileList(textbookExerciseResourceId: String, miniClassId: String) {
        val request = MaterialExercisesParam(miniClassId, textbookExerciseResourceId)
        val retrofitSubscriber = KRetrofitGf.subscriberGf(
            KRetrofitGf.getInstance().gfXiaoHttpsService.wordBankApi.getTextbookExerciseFileList(
                request
            ),
            object : BaseGfSubscriber<List<MaterialExercisesFileResp>>() {
                override fun onNewSuccess(data: List<MaterialExercisesFileResp>?) {
                    if (data.isNullOrEmpty()) {
                        // An empty result is reported like an error, with a null list and a
                        // no-data message.
                        textbookExerciseFileListLiveData.postValue(Pair(null, "没有数据"))
                        return
                    }
                    // Each file gets the resource id it was requested with, so an item carries it
                    // for later use.
                    data.forEach { it.textbookExerciseResourceId = textbookExerciseResourceId }
                    textbookExerciseFileListLiveData.postValue(Pair(data, ""))
                }

                override fun onNewFailed(
                    errCode: Int,
                    msg: String,
                    data: List<MaterialExercisesFileResp>?,
                    hasShowToast: Boolean
                ) {
                    textbookExerciseFileListLiveData.postValue(Pair(null, "$msg $errCode"))
                }
            }
        )
        addRetrofitSubscriber(retrofitSubscriber)
    }

    override fun onCleared() {
        super.onCleared()
        // Cancelling scope stops a pending getNewMaterialsList so it cannot post to LiveData after
        // the view model is cleared.
        scope.cancel()
    }
}
