/*
 * View model for an AI oral follow-reading screen. It sends each network request through
 * KRetrofitGf and publishes the result to a MutableLiveData as a Pair of the response (null on
 * failure) and a message string. Five private suspend helpers each wrap one callback-based request
 * in suspendCancellableCoroutine, resuming with the data on success and with null on failure.
 * getData chains these helpers in order on a main-thread coroutine scope: config, recent record,
 * session, then point gating and status. The other public methods fire one request each and set
 * their LiveData from the subscriber callbacks, and requestStopAiRead can chain into
 * requestStartAiRead.
 */
package com.synolor.xinghuoxue.control.english.viewModel

import androidx.lifecycle.MutableLiveData

import com.synolor.common.network.bean.gf.CourseInfoParmas
import com.synolor.common.network.bean.gf.EnPointRulesDeatilReq
import com.synolor.common.network.bean.gf.EnPointRulesDeatilResp
import com.synolor.common.network.bean.gf.EnPointStatusReq
import com.synolor.common.network.bean.gf.EnPointStatusResp
import com.synolor.common.network.bean.gf.EnPointTypeEnum
import com.synolor.common.network.bean.gf.StartFollowReadReq
import com.synolor.common.network.bean.gf.StopWordFollowReadReq
import com.synolor.common.network.bean.request.gf.OfflineCourseMaterialsReq
import com.synolor.common.network.bean.response.gf.AiOralConfigInfoReq
import com.synolor.common.network.bean.response.gf.AiOralConfigInfoResp
import com.synolor.common.network.bean.response.gf.AiOralRecentRecordReq
import com.synolor.common.network.bean.response.gf.AiOralRecentRecordResp
import com.synolor.common.network.bean.response.gf.NewChatSessionReq
import com.synolor.common.network.bean.response.gf.NewChatSessionResp
import com.synolor.common.network.bean.response.gf.OfflineCourseMaterialsResp
import com.synolor.common.network.bean.response.gf.StartAiReadResp
import com.synolor.common.network.retrofit.BaseGfSubscriber
import com.synolor.common.network.retrofit.KRetrofitGf
import com.synolor.common.sharedPreferences.commonh5.CommonH5Preferences
import com.synolor.common.viewModel.BaseViewModel
import com.synolor.xinghuoxue.control.english.util.EnCacheManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class EnAiOralModel : BaseViewModel() {

    /**
     * Runs on Dispatchers.Main so the LiveData.value assignments inside getData happen on the main
     * thread, which LiveData.setValue requires. SupervisorJob keeps a failed getData job from
     * cancelling other jobs launched here.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * Cancelling the scope aborts any getData chain still suspended on a request, so no further
     * LiveData in that chain is set after the model is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        coroutineScope.cancel()
    }

    /**
     * The message part is empty on success and holds the server message and error code on failure.
     */
    val lectureListLiveData =
        MutableLiveData<Pair<List<OfflineCourseMaterialsResp>?, String>>()

    val aiReadConfigLiveData =
        MutableLiveData<Pair<AiOralConfigInfoResp?, String>>()

    val aiReadRecordLiveData =
        MutableLiveData<Pair<AiOralRecentRecordResp?, String>>()

    val newChatSessionLiveData =
        MutableLiveData<Pair<NewChatSessionResp?, String>>()

    val enPointStatusLiveData =
        MutableLiveData<Pair<EnPointStatusResp?, String>>()

    val startAiReadLiveData =
        MutableLiveData<Pair<StartAiReadResp?, String>>()

    /**
     * Carries the Boolean returned by the stop endpoint, or null with the failure message.
     */
    val stopAiReadLiveData =
        MutableLiveData<Pair<Boolean?, String>>()

    /**
     * Success and failure both post an empty message, so observers can tell failure only by the
     * null response.
     */
    val aiReadDetailLiveData =
        MutableLiveData<Pair<StartAiReadResp?, String>>()

    /**
     * 获取跟读记录
     */
    private suspend fun getAiOralRecentRecord(
        aiReadConfigInfo: AiOralConfigInfoResp,
        miniClassCourseId: String,
    ): AiOralRecentRecordResp? {
        // Exactly one of the two callbacks resumes the continuation. Failures become null instead
        // of an exception, so getData sees a missing value rather than a throw. The record is
        // looked up by the config's readConfigId and eventType plus the course id.
        return suspendCancellableCoroutine { continuation ->
            val req = AiOralRecentRecordReq(
                aiReadConfigInfo.readConfigId,
                miniClassCourseId,
                aiReadConfigInfo.eventType,
                "1",
            )
            val flowable =
                KRetrofitGf.getInstance().gfXiaoHttpsService.aiOralApi.getAiOralRecentRecordAPI(req)
            val subscriber =
                object : BaseGfSubscriber<AiOralRecentRecordResp>() {
                    override fun onNewSuccess(data: AiOralRecentRecordResp?) {
                        continuation.resume(data)
                    }

                    override fun onNewFailed(
                        errCode: Int,
                        msg: String,
                        data: AiOralRecentRecordResp?,
                        hasShowToast: Boolean
                    ) {
                        continuation.resume(null)
                    }
                }
            val retrofitSubscriber = KRetrofitGf.subscriberGf(
                flowable,
                subscriber
            )
            addRetrofitSubscriber(retrofitSubscriber)
        }
    }

    /**
     * Fetches the AI reading configuration for an event. getData passes an empty eventId when its
     * params are null, and any server rejection comes back as null.
     */
    private suspend fun getAiReadConfigInfo(
        eventType: String,
        eventId: String
    ): AiOralConfigInfoResp? {
        // Same suspend-and-resume pattern as getAiOralRecentRecord. The response is null on
        // failure, not an exception.
        return suspendCancellableCoroutine { continuation ->
            val req = AiOralConfigInfoReq(
                eventType,
                eventId
            )
            val flowable =
                KRetrofitGf.getInstance().gfXiaoHttpsService.aiOralApi.getAiOralConfigInfoAPI(req)
            val subscriber =
                object : BaseGfSubscriber<AiOralConfigInfoResp>() {
                    override fun onNewSuccess(data: AiOralConfigInfoResp?) {
                        continuation.resume(data)
                    }

                    override fun onNewFailed(
                        errCode: Int,
                        msg: String,
                        data: AiOralConfigInfoResp?,
                        hasShowToast: Boolean
                    ) {
                        continuation.resume(null)
                    }
                }
            val retrofitSubscriber = KRetrofitGf.subscriberGf(
                flowable,
                subscriber
            )
            addRetrofitSubscriber(retrofitSubscriber)
        }
    }

    /**
     * Fetches the point rules for a mini class. getData continues to the point status only when
     * the result is non-null and aiReadPointStatus is 1.
     */
    private suspend fun getEnPointRulesDetails(
        miniClassId: String
    ): EnPointRulesDeatilResp? {
        // Failures resume with null, so a missing rules response and a disabled rule take the same
        // branch in getData.
        return suspendCancellableCoroutine { continuation ->
            val req = EnPointRulesDeatilReq(
                miniClassId
            )
            val flowable =
                KRetrofitGf.getInstance().gfXiaoHttpsService.offlineCourseApi.getEnPointRulesDetailsAPI(
                    req
                )
            val subscriber =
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
                        continuation.resume(null)
                    }
                }
            val retrofitSubscriber = KRetrofitGf.subscriberGf(
                flowable,
                subscriber
            )
            addRetrofitSubscriber(retrofitSubscriber)
        }
    }

    /**
     * Asks for point status using the AI_ORAL point type for one mini-class course.
     */
    private suspend fun getEnPointStatus(
        miniClassCourseId: String,
    ): EnPointStatusResp? {
        return suspendCancellableCoroutine { continuation ->
            val req = EnPointStatusReq(EnPointTypeEnum.AI_ORAL.type, miniClassCourseId)
            val flowable =
                KRetrofitGf.getInstance().gfXiaoHttpsService.offlineCourseApi.getEnPointStatusAPI(
                    req
                )
            val subscriber =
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
                        continuation.resume(null)
                    }
                }
            val retrofitSubscriber = KRetrofitGf.subscriberGf(
                flowable,
                subscriber
            )
            addRetrofitSubscriber(retrofitSubscriber)
        }
    }

    /**
     * Queries the chat session state for an event and course. getData passes the eventId taken
     * from the fetched config, not the one from its own params.
     */
    private suspend fun requestSessionStatus(
        eventId: String,
        miniClassCourseId: String
    ): NewChatSessionResp? {
        return suspendCancellableCoroutine { continuation ->
            val req = NewChatSessionReq(eventId, miniClassCourseId)
            val flowable =
                KRetrofitGf.getInstance().gfXiaoHttpsService.aiOralApi.requestSessionStatusAPI(req)
            val subscriber =
                object : BaseGfSubscriber<NewChatSessionResp>() {
                    override fun onNewSuccess(data: NewChatSessionResp?) {
                        continuation.resume(data)
                    }

                    override fun onNewFailed(
                        errCode: Int,
                        msg: String,
                        data: NewChatSessionResp?,
                        hasShowToast: Boolean
                    ) {
                        continuation.resume(null)
                    }
                }
            val retrofitSubscriber = KRetrofitGf.subscriberGf(
                flowable,
                subscriber
            )
            addRetrofitSubscriber(retrofitSubscriber)
        }
    }

    /**
     * Callback-based rather than suspend, so it can be called on its own once a recordId is known.
     * The result goes only to aiReadDetailLiveData.
     */
    fun getAiReadDetailData(
        recordId: String
    ) {
        val flowable =
            KRetrofitGf.getInstance().gfXiaoHttpsService.aiOralApi.getAiReadDetailAPI(recordId)
        val subscriber =
            object : BaseGfSubscriber<StartAiReadResp>() {
                override fun onNewSuccess(data: StartAiReadResp?) {
                    aiReadDetailLiveData.value = Pair(data, "")
                }

                override fun onNewFailed(
                    errCode: Int,
                    msg: String,
                    data: StartAiReadResp?,
                    hasShowToast: Boolean
                ) {
                    aiReadDetailLiveData.value = Pair(null, "")
                }
            }
        val retrofitSubscriber = KRetrofitGf.subscriberGf(
            flowable,
            subscriber
        )
        addRetrofitSubscriber(retrofitSubscriber)
    }

    /**
     * Requests the course materials for a contract product, limited to the AI_READ resource event
     * type and authenticated with the stored H5 token. The list is then marked up before it is
     * posted.
     */
    fun getCourseList(contractProductId: String, miniClassCourseId: String) {
        val parmas = OfflineCourseMaterialsReq()
        parmas.setAppToken(CommonH5Preferences.getH5Token())
        parmas.setContractProductId(contractProductId)
        parmas.setTextbookContentResourceEventTypeList(mutableListOf("AI_READ"))
        val flowable =
            KRetrofitGf.getInstance().gfXiaoHttpsService.offlineCourseApi.getOfflineCourseMaterialsList(
                parmas
            )
        val subscriber =
            object : BaseGfSubscriber<List<OfflineCourseMaterialsResp>>() {
                override fun onNewSuccess(data: List<OfflineCourseMaterialsResp>?) {
                    // A non-empty list gets two marks. The first lecture whose status is IN_CLASS
                    // or WAIT_FOR_CLASS gets setNextIng(true). Exactly one lecture is selected:
                    // the one matching miniClassCourseId, or otherwise the last. For example, with
                    // ids A, B, C and a requested id X, C is selected.
                    if (!data.isNullOrEmpty()) {
                        data.firstOrNull {
                            it.courseStudentStatus == "IN_CLASS" || it.courseStudentStatus == "WAIT_FOR_CLASS"
                        }?.setNextIng(true)
                        val select = data.firstOrNull {
                            it.miniClassCourseId == miniClassCourseId
                        }
                        if (select == null) {
                            // The non-empty check above makes data.size - 1 a valid index here.
                            data[data.size - 1].setSelected(true)
                        } else {
                            select.setSelected(true)
                        }
                        lectureListLiveData.value = Pair(data, "")
                    } else {
                        // Null and empty lists are posted unchanged with an empty message, so
                        // observers must handle both.
                        lectureListLiveData.value = Pair(data, "")
                    }

                }

                override fun onNewFailed(
                    errCode: Int,
                    msg: String,
                    data: List<OfflineCourseMaterialsResp>?,
                    hasShowToast: Boolean
                ) {
                    // The message joins the server text and the code with a space, for example msg
                    // followed by " 500".
                    lectureListLiveData.value = Pair(null, msg + " " + errCode)
                }
            }
        val retrofitSubscriber = KRetrofitGf.subscriberGf(
            flowable,
            subscriber
        )
        addRetrofitSubscriber(retrofitSubscriber)
    }

    /**
     * Fields missing from params default to empty strings rather than stopping the chain. Steps
     * run strictly in order, because the record request needs the config's readConfigId and
     * eventType, and the session request needs the config's eventId.
     */
    fun getData(parmas: CourseInfoParmas?, eventType: String) {
        coroutineScope.launch {
            // The helpers resume with null instead of throwing, so this catch handles exceptions
            // raised elsewhere in the chain. It reports them through aiReadConfigLiveData, with
            // 请求错误 when the exception has no message.
            try {
                val aiReadConfigInfo = getAiReadConfigInfo(eventType, parmas?.eventId ?: "")
                aiReadConfigLiveData.value =
                    Pair(aiReadConfigInfo, "")
                // With no config, only the record LiveData gets a null value besides the config
                // itself. The session and point LiveData are not set on this path.
                if (aiReadConfigInfo == null) {
                    aiReadRecordLiveData.value =
                        Pair(null, "")
                    return@launch
                }
                val enchorAiReadRecord = getAiOralRecentRecord(
                    aiReadConfigInfo,
                    parmas?.miniClassCourseId ?: ""
                )

                //AI跟读历史记录
                aiReadRecordLiveData.value = Pair(enchorAiReadRecord, "")

                val newChatSessionResp = requestSessionStatus(
                    aiReadConfigInfo.eventId, parmas?.miniClassCourseId ?: ""
                )

                //AI跟读会话
                newChatSessionLiveData.value = Pair(newChatSessionResp, "")
                // The point section is shown only when the cache manager allows the point icon for
                // this contract product. Otherwise the point LiveData gets null so observers can
                // hide it.
                if (!EnCacheManager.getInstance()
                        .isShowEnGetPointIcon(parmas?.contractProductId ?: "")
                ) {
                    //AI跟读积分
                    enPointStatusLiveData.value =
                        Pair(null, "")
                    return@launch
                }
                val enPointRulesDetails = getEnPointRulesDetails(
                    parmas?.miniClassId ?: ""
                )
                // Point status is fetched only when the rules exist and aiReadPointStatus equals
                // 1. A failed rules request and a disabled rule both post null.
                if (enPointRulesDetails == null || enPointRulesDetails.aiReadPointStatus != 1) {
                    //AI跟读积分
                    enPointStatusLiveData.value =
                        Pair(null, "")
                    return@launch
                }

                //积分信息
                val enPointStatus =
                    getEnPointStatus(parmas?.miniClassCourseId ?: "")

                //AI跟读积分
                enPointStatusLiveData.value =
                    Pair(enPointStatus, "")
            } catch (e: Exception) {
                //AI口语配置
                aiReadConfigLiveData.value =
                    Pair(null, e.message ?: "请求错误")
            }
        }
    }

    /**
     * On failure this posts whatever data the server returned together with its message, unlike
     * the other failure paths, which post null.
     */
    fun requestStartAiRead(
        parmas: StartFollowReadReq
    ) {
        val flowable =
            KRetrofitGf.getInstance().gfXiaoHttpsService.aiOralApi.requestStartAiReadAPI(parmas)
        val subscriber =
            object : BaseGfSubscriber<StartAiReadResp>() {
                override fun onNewSuccess(data: StartAiReadResp?) {
                    startAiReadLiveData.value = Pair(data, "")
                }

                override fun onNewFailed(
                    errCode: Int,
                    msg: String,
                    data: StartAiReadResp?,
                    hasShowToast: Boolean
                ) {
                    startAiReadLiveData.value = Pair(data, msg)
                }
            }
        val retrofitSubscriber = KRetrofitGf.subscriberGf(
            flowable,
            subscriber
        )
        addRetrofitSubscriber(retrofitSubscriber)
    }

    /**
     * Stops the reading record identified by recordId. When startReq is given, a new reading is
     * started only after the stop succeeds.
     */
    fun requestStopAiRead(
        recordId: String, startReq: StartFollowReadReq?
    ) {
        val stopReq = StopWordFollowReadReq()
        stopReq.setRecordId(recordId)
        val flowable =
            KRetrofitGf.getInstance().gfXiaoHttpsService.aiOralApi.requestStopAIReadAPI(stopReq)
        val subscriber =
            object : BaseGfSubscriber<Boolean>() {
                // The restart is issued from the success callback, so the start request never runs
                // before the stop has been acknowledged.
                override fun onNewSuccess(data: Boolean?) {
                    stopAiReadLiveData.value = Pair(data, "")
                    if (stopReq != null) {
                        startReq?.let { requestStartAiRead(it) }
                    }
                }

                // On failure, null and the message are posted and no restart is attempted, even
                // when startReq was supplied.
                override fun onNewFailed(
                    errCode: Int,
                    msg: String,
                    data: Boolean?,
                    hasShowToast: Boolean
                ) {
                    stopAiReadLiveData.value = Pair(null, msg)
                }
            }
        val retrofitSubscriber = KRetrofitGf.subscriberGf(
            flowable,
            subscriber
        )
        addRetrofitSubscriber(retrofitSubscriber)
    }
}
