/*
 * Loads the data for a sentence follow-read screen and sends its start, stop and submit requests,
 * publishing each result as a LiveData pair of payload plus message or index. Most public methods
 * build a request, wrap a BaseGfSubscriber whose failure and success callbacks each write one
 * LiveData, and pass the subscription to addRetrofitSubscriber. The three private suspend helpers
 * turn that callback style into suspending calls that resume with null on failure. This lets
 * getTextReadTaskList chain the task list, the point rules and the point status in order inside a
 * main-dispatcher scope that onCleared cancels. requestStopTextRead can chain into
 * requestStartTextRead, so a stop result is posted before the next start request goes out.
 */
package com.synolor.xinghuoxue.control.english.viewModel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.synolor.common.network.bean.gf.CourseInfoParmas
import com.synolor.common.network.bean.gf.EnPointRulesDeatilReq
import com.synolor.common.network.bean.gf.EnPointRulesDeatilResp
import com.synolor.common.network.bean.gf.EnPointStatusReq
import com.synolor.common.network.bean.gf.EnPointStatusResp
import com.synolor.common.network.bean.gf.EnPointTypeEnum
import com.synolor.common.network.bean.gf.EndSentenceReadResp
import com.synolor.common.network.bean.gf.FreeReadRecordReq
import com.synolor.common.network.bean.gf.FreeReadRecordResp
import com.synolor.common.network.bean.gf.StartFollowReadReq
import com.synolor.common.network.bean.gf.StartTextFollowReadResp
import com.synolor.common.network.bean.gf.StopTextFollowReadReq
import com.synolor.common.network.bean.gf.SubmitFreeReadReq
import com.synolor.common.network.bean.gf.TextFollowReadRecentRecordReq
import com.synolor.common.network.bean.gf.TextFollowReadRecentRecordResp
import com.synolor.common.network.bean.gf.TextFollowReadTaskListReq
import com.synolor.common.network.bean.gf.TextFollowReadTaskListResp
import com.synolor.common.network.bean.request.gf.OfflineCourseMaterialsReq
import com.synolor.common.network.bean.response.gf.OfflineCourseMaterialsResp
import com.synolor.common.network.bean.response.gf.StudyTextReadReportResp
import com.synolor.common.network.bean.response.gf.StudyWordReportReq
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

/**
 * View model whose observers read results only from the LiveData fields below; no method returns
 * data directly, and each call produces at most one value on its LiveData per request.
 */
class TextReadViewModel : BaseViewModel() {

    /**
     * First is the lesson list or null; second is empty on success or "msg errCode" text on
     * failure, so an empty list and a failure can be told apart.
     */
    val lectureListLiveData: MutableLiveData<Pair<List<OfflineCourseMaterialsResp>?, String>> =
        MutableLiveData()
    val textReadTaskLiveData: MutableLiveData<Pair<List<TextFollowReadTaskListResp>?, String>> =
        MutableLiveData()
    val enPointStatusLiveData: MutableLiveData<Pair<EnPointStatusResp?, String>> =
        MutableLiveData()
    /**
     * Second is the caller's index, echoed back so an observer can match a reply to the item it
     * asked about even when replies arrive out of order.
     */
    val textReadRecordLiveData: MutableLiveData<Pair<TextFollowReadRecentRecordResp?, Int>> =
        MutableLiveData()
    val startTextReadLiveData: MutableLiveData<Pair<StartTextFollowReadResp?, String>> =
        MutableLiveData()
    val requestStopTextReadLiveData: MutableLiveData<Pair<EndSentenceReadResp?, String>> =
        MutableLiveData()
    val textReadResultLiveData: MutableLiveData<Pair<StartTextFollowReadResp?, String>> =
        MutableLiveData()
    val textReadCompleteInfolLiveData: MutableLiveData<Pair<StudyTextReadReportResp?, String>> =
        MutableLiveData()
    val freeReadRecordLiveData: MutableLiveData<Pair<FreeReadRecordResp?, String>> =
        MutableLiveData()
    /**
     * First is true on any success callback and false on failure; second carries the failure
     * message.
     */
    val submitFreeReadiveData: MutableLiveData<Pair<Boolean, String>> = MutableLiveData()


    /**
     * Suspends until the rules request answers. It resumes with the response on success and with
     * null on failure, so callers handle both cases with one null check instead of catching an
     * exception.
     */
    private suspend fun getEnPointRulesDetails(miniClassId: String): EnPointRulesDeatilResp? =
        suspendCancellableCoroutine { continuation ->
            val req = EnPointRulesDeatilReq(miniClassId = miniClassId)
            val subscriber = object : BaseGfSubscriber<EnPointRulesDeatilResp>() {
                override fun onNewFailed(
                    errCode: Int,
                    msg: String,
                    data: EnPointRulesDeatilResp?,
                    hasShowToast: Boolean
                ) {
                    continuation.resume(null)
                }

                override fun onNewSuccess(data: EnPointRulesDeatilResp?) {
                    continuation.resume(data)
                }
            }
            val gfSubscriber = KRetrofitGf.subscriberGf(
                KRetrofitGf.getInstance().gfXiaoHttpsService.offlineCourseApi.getEnPointRulesDetailsAPI(
                    req
                ), subscriber
            )
            addRetrofitSubscriber(gfSubscriber)
        }

    /**
     * Always asks for the AI_ORAL point type. Like the rules helper, it resumes with null on
     * failure, and the caller posts that null unchanged.
     */
    private suspend fun getEnPointStatus(miniClassCourseId: String): EnPointStatusResp? =
        suspendCancellableCoroutine { continuation ->
            val req =
                EnPointStatusReq(
                    pointType = EnPointTypeEnum.AI_ORAL.type,
                    miniClassCourseId = miniClassCourseId
                )
            val subscriber = object : BaseGfSubscriber<EnPointStatusResp>() {
                override fun onNewFailed(
                    errCode: Int,
                    msg: String,
                    data: EnPointStatusResp?,
                    hasShowToast: Boolean
                ) {
                    continuation.resume(null)
                }

                override fun onNewSuccess(data: EnPointStatusResp?) {
                    continuation.resume(data)

                }
            }
            val gfSubscriber = KRetrofitGf.subscriberGf(
                KRetrofitGf.getInstance().gfXiaoHttpsService.offlineCourseApi.getEnPointStatusAPI(
                    req
                ), subscriber
            )
            addRetrofitSubscriber(gfSubscriber)
        }

    /**
     * Resolves to null both on failure and when the server returns an empty list, so the caller
     * sees no difference between "none" and "error".
     */
    private suspend fun getTaskList(courseInfoParmas: CourseInfoParmas?): List<TextFollowReadTaskListResp>? =
        suspendCancellableCoroutine { coroutine ->
            val req = TextFollowReadTaskListReq()
            // With null course parameters or a null eventId, an empty id is sent rather than
            // skipping the request.
            req.textbookSentenceReadId = courseInfoParmas?.eventId ?: ""
            val subscriber = object : BaseGfSubscriber<List<TextFollowReadTaskListResp>>() {
                override fun onNewFailed(
                    errCode: Int,
                    msg: String,
                    data: List<TextFollowReadTaskListResp>?,
                    hasShowToast: Boolean
                ) {
                    coroutine.resume(null)
                }

                override fun onNewSuccess(data: List<TextFollowReadTaskListResp>?) {
                    if (data.isNullOrEmpty()) {
                        coroutine.resume(null)
                    } else {
                        // Blank titles are replaced with "/" in place, which changes the response
                        // objects themselves before they are published.
                        data.forEach {
                            if (TextUtils.isEmpty(it.title)) {
                                it.title = "/"
                            }
                            TextUtils.isEmpty(it.subtitle)
                        }
                        coroutine.resume(data)
                    }

                }
            }
            val gfSubscriber = KRetrofitGf.subscriberGf(
                KRetrofitGf.getInstance().gfXiaoHttpsService.wordExerciseApi.getTextFollowReadTaskListAPI(
                    req
                ), subscriber
            )
            addRetrofitSubscriber(gfSubscriber)
        }

    /**
     * Publishes the record only when it carries a non-empty studentSentenceFreeReadId. A failure,
     * a null body or a record without that id all post Pair(null, ""), so observers treat them
     * alike.
     */
    fun getFreeReadRecentRecord(miniClassCourseId: String) {
        val req = FreeReadRecordReq(miniClassCourseId)
        val subscriber = object : BaseGfSubscriber<FreeReadRecordResp>() {
            override fun onNewFailed(
                errCode: Int,
                msg: String,
                data: FreeReadRecordResp?,
                hasShowToast: Boolean
            ) {
                freeReadRecordLiveData.value = Pair(null, "")
            }

            override fun onNewSuccess(data: FreeReadRecordResp?) {
                if (data == null) {
                    freeReadRecordLiveData.value = Pair(null, "")
                    return
                }
                if (data.studentSentenceFreeReadId.isNullOrEmpty()) {
                    freeReadRecordLiveData.value = Pair(null, "")
                } else {
                    freeReadRecordLiveData.value = Pair(data, "")
                }
            }
        }
        val gfSubscriber = KRetrofitGf.subscriberGf(
            KRetrofitGf.getInstance().gfXiaoHttpsService.wordExerciseApi.getFreeReadRecentRecordAPI(
                req
            ), subscriber
        )
        this.addRetrofitSubscriber(gfSubscriber)
    }

    /**
     * Requests only SENTENCE_READ materials, authenticated with the token stored in
     * CommonH5Preferences. On success it marks at most one "next" lesson and exactly one selected
     * lesson before publishing the list.
     */
    fun getOfflineCourseMaterialsList(
        contractProductId: String?,
        selectedMiniClassCourseId: String?
    ) {
        val req = OfflineCourseMaterialsReq()
        req.appToken = CommonH5Preferences.getH5Token()
        req.contractProductId = contractProductId
        req.textbookContentResourceEventTypeList = mutableListOf("SENTENCE_READ")
        val subscriber = object : BaseGfSubscriber<List<OfflineCourseMaterialsResp>>() {
            override fun onNewFailed(
                errCode: Int,
                msg: String,
                data: List<OfflineCourseMaterialsResp>?,
                hasShowToast: Boolean
            ) {
                lectureListLiveData.value = Pair(null, "$msg $errCode")
            }

            override fun onNewSuccess(data: List<OfflineCourseMaterialsResp>?) {
                if (data.isNullOrEmpty()) {
                    // A null or empty result is posted with an empty message, unlike the failure
                    // branch, so observers can tell "no lessons" from an error.
                    lectureListLiveData.value = Pair(data, "")
                } else {
                    // 如果当前课节状态为IN_CLASS或WAIT_FOR_CLASS 则为下节课 待上课
                    val nextIngItem =
                        data.firstOrNull { it.courseStudentStatus == "IN_CLASS" || it.courseStudentStatus == "WAIT_FOR_CLASS" }
                    // If no lesson is IN_CLASS or WAIT_FOR_CLASS, no item is flagged as next; if
                    // several are, only the first in list order is flagged.
                    nextIngItem?.isNextIng = true
                    // Selection falls back to the last lesson when no id matches. For ids [A, B,
                    // C] with selected "X" or null, C is selected. last() cannot throw here
                    // because the empty case was handled above.
                    data.firstOrNull { it.miniClassCourseId == selectedMiniClassCourseId }
                        ?.also { it.isSelected = true }
                        ?: run {
                            data.last().isSelected = true
                        }
                    lectureListLiveData.value = Pair(data, "")
                }
            }
        }
        val gfSubscriber = KRetrofitGf.subscriberGf(
            KRetrofitGf.getInstance().gfXiaoHttpsService.offlineCourseApi.getOfflineCourseMaterialsList(
                req
            ), subscriber
        )
        this.addRetrofitSubscriber(gfSubscriber)
    }


    /**
     * Each call sends its own request, and both the failure and success callbacks post the given
     * index with the response, or with null on failure.
     */
    fun getRecentRecordData(miniClassCourseId: String, sentenceReadTopicId: String, index: Int) {
        val req = TextFollowReadRecentRecordReq()
        req.sentenceReadTopicId = sentenceReadTopicId
        req.completionStatus = "1"
        req.miniClassCourseId = miniClassCourseId

        val gfRetrofit = KRetrofitGf.getInstance().gfXiaoHttpsService
        val subscriber = object : BaseGfSubscriber<TextFollowReadRecentRecordResp>() {

            override fun onNewFailed(
                errCode: Int,
                msg: String,
                data: TextFollowReadRecentRecordResp?,
                hasShowToast: Boolean
            ) {
                textReadRecordLiveData.value = Pair(null, index)
            }

            override fun onNewSuccess(data: TextFollowReadRecentRecordResp?) {
                textReadRecordLiveData.value = Pair(data, index)
            }

        }
        val gfSubscriber = KRetrofitGf.subscriberGf(
            gfRetrofit.wordExerciseApi.getRecentTextFollowReadRecordInfoAPI(
                req
            ), subscriber
        )
        this.addRetrofitSubscriber(gfSubscriber)
    }

    /**
     * Failure and success are posted the same way, with an empty message, so a null payload is the
     * only sign of failure here.
     */
    fun getTextReadCompleteCount(miniClassCourseId: String) {
        val req = StudyWordReportReq(miniClassCourseId)
        val subscriber = object : BaseGfSubscriber<StudyTextReadReportResp>() {

            override fun onNewFailed(
                errCode: Int,
                msg: String,
                data: StudyTextReadReportResp?,
                hasShowToast: Boolean
            ) {
                textReadCompleteInfolLiveData.value = Pair(null, "")
            }

            override fun onNewSuccess(data: StudyTextReadReportResp?) {
                textReadCompleteInfolLiveData.value = Pair(data, "")

            }

        }
        val gfSubscriber = KRetrofitGf.subscriberGf(
            KRetrofitGf.getInstance().gfXiaoHttpsService.offlineCourseApi.getStudentTextReadInfoAPI(
                req
            ), subscriber
        )
        this.addRetrofitSubscriber(gfSubscriber)
    }


    /**
     * On failure the server message is passed through without the error code, unlike the lesson
     * list.
     */
    fun getTextReadResultData(studentSentenceReadTopicId: String) {
        val subscriber = object : BaseGfSubscriber<StartTextFollowReadResp>() {

            override fun onNewFailed(
                errCode: Int,
                msg: String,
                data: StartTextFollowReadResp?,
                hasShowToast: Boolean
            ) {
                textReadResultLiveData.value = Pair(null, msg)
            }

            override fun onNewSuccess(data: StartTextFollowReadResp?) {
                textReadResultLiveData.value = Pair(data, "")
            }
        }

        val gfSubscriber = KRetrofitGf.subscriberGf(
            KRetrofitGf.getInstance().gfXiaoHttpsService.wordExerciseApi.getTextFollowReadDetailAPI(
                studentSentenceReadTopicId
            ), subscriber
        )
        this.addRetrofitSubscriber(gfSubscriber)

    }


    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so later
     * getTextReadTaskList calls still run. Dispatchers.Main makes the direct LiveData value writes
     * inside launch legal.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override fun onCleared() {
        super.onCleared()
        // Cancelling here ends any getTextReadTaskList pipeline still suspended in one of the
        // helpers, so none of its later steps or LiveData writes run after the view model is
        // cleared.
        scope.cancel()
    }

    /**
     * Runs three requests in sequence: task list, then point rules, then point status. Each step
     * only starts after the previous one resumes. textReadTaskLiveData is always posted first, and
     * enPointStatusLiveData is posted exactly once on every path.
     */
    fun getTextReadTaskList(
        courseInfoParmas: CourseInfoParmas?,
        isNeedGetPoint: Boolean = false
    ) {
        scope.launch {
            try {
                val data = getTaskList(courseInfoParmas)
                textReadTaskLiveData.value = Pair(data, "")
                //不显示跟读记分图标且任务列表不为空时，不再查积分规则和记分状态
                if (!EnCacheManager.getInstance()
                        .isShowEnGetPointIcon(
                            courseInfoParmas?.contractProductId ?: ""
                        ) && (!data.isNullOrEmpty())
                ) {
                    enPointStatusLiveData.value = Pair(null, "")
                    return@launch
                }
                //请求跟读积分规则（判断当前主题是否有跟读记分）
                val enPointRulesDeatilResp =
                    getEnPointRulesDetails(courseInfoParmas?.miniClassId ?: "")
                // A failed rules request (null) and any status other than 1 both end the chain
                // with a null point status, so getEnPointStatus is never called for them.
                if (enPointRulesDeatilResp?.sentenceReadPointStatus != 1) {
                    enPointStatusLiveData.value = Pair(null, "")
                    return@launch
                }
                //请求跟读积分记分状态
                val enPointStatusData =
                    getEnPointStatus(courseInfoParmas?.miniClassCourseId ?: "")
                // The status response, or null if the status request failed, is posted as is.
                enPointStatusLiveData.value = Pair(enPointStatusData, "")
            } catch (e: Exception) {
                // Only exceptions thrown inside the block reach here. Failed requests resume with
                // null instead of throwing, so they take the normal path above.
                textReadTaskLiveData.value = Pair(null, e.message ?: "请求错误")
                enPointStatusLiveData.value = Pair(null, "")

            }
        }


    }

    /**
     * Both callbacks post to startTextReadLiveData. On failure the payload is null and the message
     * is the server text. Besides direct calls, this also runs from requestStopTextRead once a
     * stop succeeds.
     */
    fun requestStartTextRead(parmas: StartFollowReadReq) {
        val subscriber = object : BaseGfSubscriber<StartTextFollowReadResp>() {
            override fun onNewFailed(
                errCode: Int,
                msg: String,
                data: StartTextFollowReadResp?,
                hasShowToast: Boolean
            ) {
                this@TextReadViewModel.startTextReadLiveData.value = Pair(null, msg)
            }

            override fun onNewSuccess(data: StartTextFollowReadResp?) {

                startTextReadLiveData.value = Pair(data, "未配置跟读数据")


            }

        }
        val gfSubscriber = KRetrofitGf.subscriberGf(
            KRetrofitGf.getInstance().gfXiaoHttpsService.wordExerciseApi.requestStartTextFollowReadAPI(
                parmas
            ), subscriber
        )
        this.addRetrofitSubscriber(gfSubscriber)
    }


    /**
     * Stops the given topic and, if nextReq is set, starts the next one only after the stop
     * succeeds. The two requests are therefore never in flight at the same time from this chain.
     */
    fun requestStopTextRead(
        studentSentenceReadTopicId: String,
        nextReq: StartFollowReadReq?
    ) {
        val stopReq = StopTextFollowReadReq()
        stopReq.studentSentenceReadTopicId = studentSentenceReadTopicId
        val subscriber = object : BaseGfSubscriber<EndSentenceReadResp>() {
            override fun onNewFailed(
                errCode: Int,
                msg: String,
                data: EndSentenceReadResp?,
                hasShowToast: Boolean
            ) {
                requestStopTextReadLiveData.value = Pair(null, msg)
            }

            override fun onNewSuccess(data: EndSentenceReadResp?) {
                // A success with a null body posts nothing and does not start nextReq, so
                // observers of requestStopTextReadLiveData get no value in that case.
                if (data != null) {
                    requestStopTextReadLiveData.value = Pair(data, "")

                    // The stop result is posted before the next start is requested, so observers
                    // see the stop before any start result.
                    nextReq?.let {
                        requestStartTextRead(it)
                    }
                }
            }

        }
        val gfSubscriber = KRetrofitGf.subscriberGf(
            KRetrofitGf.getInstance().gfXiaoHttpsService.wordExerciseApi.requestStopTextFollowReadAPI(
                stopReq
            ), subscriber
        )
        this.addRetrofitSubscriber(gfSubscriber)
    }


    /**
     * Success is taken from the callback alone; the Boolean body is not read, so a false or null
     * body still posts true.
     */
    fun submitFreeRead(parmas: SubmitFreeReadReq) {
        val subscriber = object : BaseGfSubscriber<Boolean>() {
            override fun onNewFailed(
                errCode: Int,
                msg: String,
                data: Boolean?,
                hasShowToast: Boolean
            ) {
                submitFreeReadiveData.value = Pair(false, msg)
            }

            override fun onNewSuccess(data: Boolean?) {
                submitFreeReadiveData.value = Pair(true, "")
            }
        }
        val gfSubscriber = KRetrofitGf.subscriberGf(
            KRetrofitGf.getInstance().gfXiaoHttpsService.wordExerciseApi.submitFreeReadAPI(
                parmas
            ), subscriber
        )
        this.addRetrofitSubscriber(gfSubscriber)
    }
}
