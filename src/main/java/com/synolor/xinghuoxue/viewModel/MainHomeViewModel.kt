/*
 * Loads the student's home-screen data from remote services and publishes each result on its own
 * LiveData as a Pair of value and error text. Some requests use callback subscribers directly
 * (city, points, word bank). Others are wrapped in suspendCancellableCoroutine so that coroutines
 * on a main-thread scope can run several requests in parallel and merge the replies. getCourseList
 * joins the schedule with learning-board completion and today's live courses, and
 * getMaterialsByCourseId attaches completion and replay progress to one course's materials.
 * getWrappedMaterials then flattens those materials into a titled two-section list for the
 * adapter, and onCleared cancels the scope.
 */
package com.synolor.xinghuoxue.viewModel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.synolor.common.biz.user.AccountManager
import com.synolor.common.network.bean.gf.CourseMaterialCompletion
import com.synolor.common.network.bean.gf.CourseMaterialCompletionParmas2
import com.synolor.common.network.bean.gf.StudentLiveCourseResp
import com.synolor.common.network.bean.gf.TotalStudentPointResp
import com.synolor.common.network.bean.gf.WordBankInfo
import com.synolor.common.network.bean.gf.WordBankListReq
import com.synolor.common.network.bean.request.gf.OfflineCourseMaterialSingleCompletionReq
import com.synolor.common.network.bean.request.gf.OfflineCourseMaterialsReq
import com.synolor.common.network.bean.request.gf.QueryVideoRecord
import com.synolor.common.network.bean.response.chooseCourse.ChooseCourseCity
import com.synolor.common.network.bean.response.gf.ContentResourceListBean
import com.synolor.common.network.bean.response.gf.CurriculumScheduleReq
import com.synolor.common.network.bean.response.gf.OfflineCourseMaterialsResp
import com.synolor.common.network.bean.response.gf.OfflineCourseResp
import com.synolor.common.network.bean.response.gf.StudentTextbookContentCompletionInfo
import com.synolor.common.network.bean.response.gf.VideoRecordResp
import com.synolor.common.network.retrofit.BaseGfSubscriber
import com.synolor.common.network.retrofit.KRetrofit
import com.synolor.common.network.retrofit.KRetrofitGf
import com.synolor.common.network.retrofit.api.BaseNewSubscriber
import com.synolor.common.sharedPreferences.commonh5.CommonH5Preferences
import com.synolor.common.viewModel.BaseViewModel
import com.synolor.xinghuoxue.control.adapter.MainHomeMaterialNewAdapter
import com.synolor.xinghuoxue.control.english.util.DateUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class MainHomeViewModel : BaseViewModel() {
    /**
     * SupervisorJob keeps a failing child from cancelling the scope and its other launches, and
     * Dispatchers.Main lets every coroutine here set LiveData.value directly instead of posting.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * Unlike the other LiveData here, success is signalled by a null second element rather than an
     * empty string.
     */
    val totalStudentPointRespLiveData = MutableLiveData<Pair<TotalStudentPointResp?, String?>>()
    /**
     * An empty second element means success; on failure the list is null and the text is a message
     * or the exception text.
     */
    val studentCourseListLiveData = MutableLiveData<Pair<List<OfflineCourseResp>?, String>>()
    val studentMaterialsLiveData = MutableLiveData<Pair<OfflineCourseMaterialsResp?, String>>()
    /**
     * Carries only a flag, because refreshMaterialStatus updates the objects it was given in place
     * and observers must re-read them.
     */
    val refreshMaterialStatusLiveData = MutableLiveData<Pair<Boolean, String>>()
    /**
     * Filled by getMaterialsByCourseIdNoComplete, whose result has no completion data merged in.
     */
    val materialsByCourseIdLiveData = MutableLiveData<Pair<OfflineCourseMaterialsResp?, String>>()
    val wordBankInfoLiveData = MutableLiveData<Pair<List<WordBankInfo>?, String>>()
    val studentCity = MutableLiveData<Pair<ChooseCourseCity?, String>>()

    /**
     * Requests the student's city with the H5 token. On success it updates
     * MainActivityViewModel.isGuangZhou before publishing, so an observer of studentCity already
     * sees the new flag.
     */
    fun loadStudentCity() {
        val baseNewSubscriber = KRetrofit.subscriberNew(
            KRetrofit.getInstance().newXiaoHttpsService.chooseCourseApi.getChooseCourseCityInfo(CommonH5Preferences.getH5Token()),
            object : BaseNewSubscriber<ChooseCourseCity>() {
                override fun onNewFailed(errCode: Int, msg: String, data: ChooseCourseCity?, hasShowToast: Boolean) {
                    // The error text is the message followed by the code, so "timeout" with code
                    // 500 becomes "timeout 500".
                    studentCity.value = Pair(null, "$msg $errCode")
                }

                override fun onNewSuccess(data: ChooseCourseCity?) {
                    // A null body or null fields turn into empty strings, which makes
                    // updateGuangZhouFlag clear the flag.
                    updateGuangZhouFlag(data?.cityName ?: "", data?.cityId?.toString() ?: "")
                    studentCity.value = Pair(data, "")
                }
            })
        addRetrofitSubscriber(baseNewSubscriber)
    }

    // 城市名含广州、天河、增城，或行政区划代码以 4401 开头时视为广州
    private fun updateGuangZhouFlag(cityName: String, cityId: String) {
        // Only the name and the id prefix are checked. For example, name "" with id "440106"
        // passes the prefix test and sets true, while name "深圳" with id "440300" matches nothing
        // and sets false.
        if (TextUtils.isEmpty(cityName) && TextUtils.isEmpty(cityId)) {
            MainActivityViewModel.isGuangZhou = false
            return
        }
        if (!cityName.contains("广州") && !cityName.contains("天河") && !cityName.contains("增城")
            && !cityId.startsWith("4401")
        ) {
            MainActivityViewModel.isGuangZhou = false
            return
        }
        MainActivityViewModel.isGuangZhou = true
    }

    /**
     * Fetches the schedule first, then loads completion and live status together, merges both into
     * each course, marks one course as checked and publishes the whole list once.
     */
    fun getCourseList() {
        scope.launch {
            try {
                val offlineCourseRespList = loadStudentCourseList()
                // A null or empty schedule stops here with a message, so no default course is
                // chosen and no further request is made.
                if (offlineCourseRespList.isNullOrEmpty()) {
                    studentCourseListLiveData.value = Pair(null, "课程数据为空")
                    return@launch
                }
                // coroutineScope ties the two async calls together: if either throws, the other is
                // cancelled and the exception reaches the catch below, so no partial merge is
                // published.
                val (courseMaterialCompletionList, liveCourseList) = coroutineScope {
                    val courseMaterialCompletionJob = async {
                        // All course ids go into one batched request rather than one request per
                        // course.
                        loadLearningBoard(CourseMaterialCompletionParmas2(offlineCourseRespList.map { it.miniClassCourseId }))
                    }
                    val liveCourseListJob = async { loadTodayLiveCourse() }
                    Pair(courseMaterialCompletionJob.await(), liveCourseListJob.await())
                }
                // associateBy keeps the last entry when two items share a miniClassCourseId; a
                // null list leaves both maps null and every lookup null.
                val courseMap = liveCourseList?.associateBy { it.miniClassCourseId }
                val videoListMap = courseMaterialCompletionList?.associateBy { it.miniClassCourseId }
                offlineCourseRespList.forEach { courseResp ->
                    val liveCourse = courseMap?.get(courseResp.miniClassCourseId)
                    val completionItem = videoListMap?.get(courseResp.miniClassCourseId)
                    liveCourse?.let {
                        // Live status is copied only when watchPermission is not "listen";
                        // otherwise the course keeps the liveCourseStatus it came with.
                        if (it.watchPermission != "listen") {
                            courseResp.liveCourseStatus = it.status
                        }
                    }
                    // Assigned even when null, so a course missing from the board loses any
                    // completion it held before.
                    courseResp.courseMaterialCompletion = completionItem
                }
                //只选择一个默认选中课程
                var defaultCourse = offlineCourseRespList.firstOrNull { it.liveCourseStatus == 20
                } ?: offlineCourseRespList.firstOrNull { it.courseStudentStatus == "IN_CLASS" //课中
                } ?: offlineCourseRespList.firstOrNull {    // 课前
                    it.courseStudentStatus == "WAIT_FOR_CLASS"
                } ?: offlineCourseRespList.last()

                // Priority is liveCourseStatus 20, then IN_CLASS, then WAIT_FOR_CLASS, else the
                // last course. For example, statuses [FINISH, WAIT_FOR_CLASS, IN_CLASS] with no 20
                // pick the third item. last() cannot throw because the list was checked non-empty,
                // and other courses' isCheck values are left as they were.
                defaultCourse.isCheck = true
                studentCourseListLiveData.value = Pair(offlineCourseRespList, "")
            } catch (exception: Exception) {
                // A failure in any of the three requests ends here, and a null exception message
                // falls back to "请求错误".
                studentCourseListLiveData.value = Pair(null, exception.message ?: "请求错误")
            }
        }
    }

    /**
     * Runs four requests in parallel for one course: materials, textbook completion, learning
     * board and video records. It then merges the last three into the materials object before
     * publishing.
     */
    fun getMaterialsByCourseId(theme: String?, miniClassCourseId: String?, miniClassId: String?, courseNum: Int) {
        scope.launch {
            try {
                coroutineScope {
                val courseMaterialsRespJob = async { loadMaterials(theme, miniClassCourseId) }
                val courseRespJob = async { loadCompletionInfo(miniClassCourseId) }
                val courseMaterialCompletionListJob = async {
                    // A null course id is sent as an empty string inside a one-element list, and
                    // the same applies to the video-record request.
                    loadLearningBoard(CourseMaterialCompletionParmas2(mutableListOf(miniClassCourseId.orEmpty())))
                }
                val videoRecordRespJob = async { loadVideoRecordLog(mutableListOf(miniClassCourseId.orEmpty())) }

                // Awaiting in sequence still keeps the requests parallel; any failure cancels the
                // remaining siblings and lands in the outer catch.
                val courseMaterialsResp = courseMaterialsRespJob.await()
                val courseResp = courseRespJob.await()
                val courseMaterialCompletionList = courseMaterialCompletionListJob.await()
                val videoRecordResp = videoRecordRespJob.await()

                if (courseMaterialsResp != null) {
                    // Set unconditionally, so a null completion reply clears the field.
                    courseMaterialsResp.studentTextbookContentCompletionInfo = courseResp
                    if (!courseMaterialCompletionList.isNullOrEmpty()) {
                        // The board is matched by id again, because the reply is a list; if no
                        // entry matches, the field stays as loadMaterials returned it.
                        val courseCompletionItem = courseMaterialCompletionList.find { it.miniClassCourseId == miniClassCourseId }
                        courseMaterialsResp.courseMaterialCompletion = courseCompletionItem
                    }
                    if (videoRecordResp != null) {
                        // Only records whose lastFlag is "1" are used. If several match the
                        // course, each overwrites the progress, so the last one processed wins.
                        videoRecordResp.filter { it.lastFlag == "1" }.forEach {
                            if (it.miniClassCourseId == courseMaterialsResp.miniClassCourseId) {
                                courseMaterialsResp.miniClassCourseResourceList?.forEach { resource ->
                                    if (resource.eventType == "REPLAYS") {
                                        // Percentage of the replay watched, truncated. For
                                        // example, lastViewTime 90 and duration 120 give 75.0,
                                        // stored as 75. Every REPLAYS resource of the course gets
                                        // the same value.
                                        val eventProgress = it.lastViewTime.toFloat() / it.duration * 100
                                        resource.replayProgress = eventProgress.toInt()
                                    }
                                }
                            }
                        }
                    }
                    studentMaterialsLiveData.value = Pair(courseMaterialsResp, "")
                } else {
                    studentMaterialsLiveData.value = Pair(null, "获取班级所有资料失败")
                }
                }
            } catch (exception: Exception) {
                studentMaterialsLiveData.value = Pair(null, exception.message ?: "请求错误")
            }
        }
    }

    /**
     * Fetches materials alone, without completion or replay progress, and tags the result with
     * skipMaterialType so the observer receives it together with the data.
     */
    fun getMaterialsByCourseIdNoComplete(theme: String?, miniClassCourseId: String?, skipMaterialType: String) {
        scope.launch {
            try {
                val courseMaterialsResp = loadMaterials(theme, miniClassCourseId)
                // Set on the returned object before publishing, so it travels inside the LiveData
                // value.
                courseMaterialsResp.skipMaterialType = skipMaterialType
                materialsByCourseIdLiveData.value = Pair(courseMaterialsResp, "")
            } catch (exception: Exception) {
                materialsByCourseIdLiveData.value = Pair(null, exception.message ?: "请求错误")
            }
        }
    }

    fun getTotalStudentPoint() {
        // Without a logged-in user it returns silently, and observers receive no value at all.
        if (!AccountManager.getInstance().hasUserLogined()) return
        val baseGfSubscriber = KRetrofitGf.subscriberGf(KRetrofitGf.getInstance().gfXiaoHttpsService.gfCommomApi.getTotalStudentPointAPI(),
            object : com.synolor.common.network.retrofit.BaseGfSubscriber<TotalStudentPointResp>() {
                override fun onNewFailed(errCode: Int, msg: String, data: TotalStudentPointResp?, hasShowToast: Boolean) {
                    totalStudentPointRespLiveData.value = Pair(null, "$msg $errCode")
                }

                override fun onNewSuccess(data: TotalStudentPointResp?) {
                    // A null second element signals success here, as declared on the field.
                    totalStudentPointRespLiveData.value = Pair(data, null)
                }
            })
        addRetrofitSubscriber(baseGfSubscriber)
    }


    /**
     * Requests completion info for one course, limited to the three event types listed below, and
     * suspends until the subscriber reports back.
     */
    internal suspend fun loadCompletionInfo(miniClassCourseId: String?): StudentTextbookContentCompletionInfo? {
        val params = OfflineCourseMaterialSingleCompletionReq()
        params.miniClassCourseId = miniClassCourseId
        params.eventTypeList = mutableListOf("PREVIEW", "SENTENCE_READ", "WORDS")
        // The callback is bridged to a coroutine: success resumes with the body, which may be
        // null, and failure resumes with an Exception that carries only the message, dropping
        // errCode.
        return suspendCancellableCoroutine { continuation ->
            val baseGfSubscriber = KRetrofitGf.subscriberGf(
                KRetrofitGf.getInstance().gfXiaoHttpsService.offlineCourseApi.getCompletionInfo(params),
                object : BaseGfSubscriber<StudentTextbookContentCompletionInfo>() {
                    override fun onNewFailed(errCode: Int, msg: String, data: StudentTextbookContentCompletionInfo?, hasShowToast: Boolean) {
                        continuation.resumeWithException(Exception(msg))
                    }

                    override fun onNewSuccess(data: StudentTextbookContentCompletionInfo?) {
                        continuation.resume(data)
                    }
                }
            )
            addRetrofitSubscriber(baseGfSubscriber)
        }
    }

    /**
     * Fetches learning-board completion for every course id in parmas in one call, resuming with
     * the list, which may be null, or throwing with the failure message.
     */
    internal suspend fun loadLearningBoard(parmas: CourseMaterialCompletionParmas2): List<CourseMaterialCompletion>? {
        return suspendCancellableCoroutine { continuation ->
            val baseGfSubscriber = KRetrofitGf.subscriberGf(
                KRetrofitGf.getInstance().gfXiaoHttpsService.offlineCourseApi.getCurrentStudentLearningBoardByCourseIdAPI(parmas),
                object : BaseGfSubscriber<List<CourseMaterialCompletion>>() {
                    override fun onNewFailed(errCode: Int, msg: String, data: List<CourseMaterialCompletion>?, hasShowToast: Boolean) {
                        continuation.resumeWithException(Exception(msg))
                    }

                    override fun onNewSuccess(data: List<CourseMaterialCompletion>?) {
                        continuation.resume(data)
                    }
                }
            )
            addRetrofitSubscriber(baseGfSubscriber)
        }
    }

    /**
     * Builds the adapter list without any network call. For example, textbook items [WORDS,
     * PREVIEW, NOTES] with mini-class items [REPLAYS, EXTRA] give 学习任务, PREVIEW, WORDS, 课程资料,
     * REPLAYS, NOTES and a converted EXTRA_V2.
     */
    fun getWrappedMaterials(offlineCourseMaterialsResp: OfflineCourseMaterialsResp?): List<ContentResourceListBean> {
        val newResourceList: MutableList<ContentResourceListBean> = mutableListOf()
        val subList: MutableList<ContentResourceListBean> = mutableListOf()
        // Every textbook resource is kept, but from the mini-class list only REPLAYS items are
        // taken here.
        offlineCourseMaterialsResp?.textbookContentResourceList?.forEach {
            newResourceList.add(it)
        }

        offlineCourseMaterialsResp?.miniClassCourseResourceList?.forEach {
            if (it.eventType == "REPLAYS") {
                newResourceList.add(it)
            }
        }
        // A mini-class EXTRA is converted and added only when no textbook EXTRA_V2 exists, so at
        // most one EXTRA_V2 can reach the list from this step.
        val extraV2ResourceItem = newResourceList.find { it.eventType == "EXTRA_V2" }
        val extraV2Item = offlineCourseMaterialsResp?.miniClassCourseResourceList?.find { it.eventType == "EXTRA" }
        if (extraV2ResourceItem == null && extraV2Item != null) {
            // The copy takes its resource id from miniClassCourseResourceId, clears the textbook
            // ids and is never downloadable; the EXTRA item itself is not added.
            val value = ContentResourceListBean()
            //需要转换
            value.textbookContentResourceId = extraV2Item.miniClassCourseResourceId
            value.textbookContentId = ""
            value.textbookId = ""
            value.eventType = "EXTRA_V2"
            value.eventId = ""
            value.openStatus = extraV2Item.openStatus
            value.name = extraV2Item.name
            value.sort = extraV2Item.sort
            value.courseNum = extraV2Item.courseNum
            value.isOpenFlag = extraV2Item.isOpenFlag
            value.isDownloadableFlag = false

            newResourceList.add(value)
        }

        // Display rank per event type; note that AI_READ ranks after EN_STUDY_REPORT.
        val map = mapOf(
            "PREVIEW" to 0,
            "WORDS" to 1,
            "SENTENCE_READ" to 2,
            "AI_READ" to 4,
            "EN_STUDY_REPORT" to 3,
            "REPLAYS" to 5,
            "NOTES" to 6,
            "LISTENING_RESOURCE" to 7,
            "TEST_AFTER_CLASS_EXPLAIN" to 8,
            "EXTRA_V2" to 9,
            "EXTRA" to 10
        )
        // A type missing from the map gives a null key, which compareBy sorts before every ranked
        // item; the sort is stable, so equal types keep their incoming order.
        val result = newResourceList.sortedWith(compareBy { map[it.eventType] })

        //分出一部分
        result.forEach {
            // These five types form the study-task section; every other item falls into the
            // course-material section.
            when (it.eventType) {
                "PREVIEW", "WORDS", "SENTENCE_READ", "AI_READ", "TEST_AFTER_CLASS_EXPLAIN" -> {
                    subList.add(it)
                }
            }
        }
        val subList2: MutableList<ContentResourceListBean> = mutableListOf()
        // Everything not placed in the first section goes to the second, keeping the sorted order.
        result.forEach { if (!subList.contains(it)) subList2.add(it) }

        val newDataList: MutableList<ContentResourceListBean> = mutableListOf()

        // A title row is added only for a non-empty section. Its eventType is set to the title
        // text so that it survives the distinct step below.
        if (subList.isNotEmpty()) {
            val labelOne = ContentResourceListBean()
            labelOne.name = "学习任务"
            labelOne.itemViewType = MainHomeMaterialNewAdapter.ITEM_TYPE_TITLE
            labelOne.eventType = "学习任务"
            newDataList.add(labelOne)
            subList.forEach {
                it.itemViewType = MainHomeMaterialNewAdapter.ITEM_TYPE_ITEM
                newDataList.add(it)
            }
        }

        if (subList2.isNotEmpty()) {
            val labelTwo = ContentResourceListBean()
            labelTwo.name = "课程资料"
            labelTwo.itemViewType = MainHomeMaterialNewAdapter.ITEM_TYPE_TITLE
            labelTwo.eventType = "课程资料"
            newDataList.add(labelTwo)
            subList2.forEach {
                it.itemViewType = MainHomeMaterialNewAdapter.ITEM_TYPE_ITEM
                newDataList.add(it)
            }
        }

        // Keeps only the first item per eventType. For example, two NOTES items leave only the
        // earlier one, while the two titles never clash with real types.
        return distinctByEventType(newDataList)
    }

    /**
     * Requests materials for one course under the given contract product, asking for fixed event
     * types from both the textbook and the mini-class lists. It resumes with the one reply entry
     * whose id matches.
     */
    internal suspend fun loadMaterials(theme: String?, miniClassCourseId: String?): OfflineCourseMaterialsResp {
        val offlineCourseMaterialsReq = OfflineCourseMaterialsReq()
        offlineCourseMaterialsReq.appToken = CommonH5Preferences.getH5Token()
        offlineCourseMaterialsReq.contractProductId = theme
        offlineCourseMaterialsReq.miniClassCourseId = miniClassCourseId
        val textbookContentTypeList =
            mutableListOf("NOTES", "EXTRA_V2", "WORDS", "SENTENCE_READ", "PREVIEW", "LISTENING_RESOURCE", "TEST_AFTER_CLASS_EXPLAIN", "AI_READ")
        // These types reach getWrappedMaterials, which keeps only REPLAYS and EXTRA from this
        // list.
        val miniClassContentTypeList = mutableListOf("NOTES", "REPLAYS", "EXTRA_V2", "EXTRA")
        offlineCourseMaterialsReq.textbookContentResourceEventTypeList = textbookContentTypeList


        offlineCourseMaterialsReq.miniClassCourseResourceEventTypeList = miniClassContentTypeList

        return suspendCancellableCoroutine { continuation ->
            val offlineCourseApi = KRetrofitGf.getInstance().gfXiaoHttpsService.offlineCourseApi
            val baseGfSubscriber = KRetrofitGf.subscriberGf(offlineCourseApi.getOfflineCourseMaterialsList(offlineCourseMaterialsReq),
                object : BaseGfSubscriber<List<OfflineCourseMaterialsResp>>() {
                    override fun onNewFailed(errCode: Int, msg: String, data: List<OfflineCourseMaterialsResp>?, hasShowToast: Boolean) {
                        continuation.resumeWithException(Exception(msg))
                    }

                    override fun onNewSuccess(data: List<OfflineCourseMaterialsResp>?) {
                        // The list holds the requested course; without it, first throws and
                        // onNext hands the error to onNewFailed.
                        continuation.resume(data.orEmpty().first { it.miniClassCourseId == miniClassCourseId })
                    }
                })
            addRetrofitSubscriber(baseGfSubscriber)
        }
    }

    /**
     * Set.add returns false for a type already seen, so only the first occurrence of each
     * eventType passes, and the input order is kept.
     */
    private fun distinctByEventType(list: List<ContentResourceListBean>): List<ContentResourceListBean> {
        val seen = mutableSetOf<String>()
        val result = mutableListOf<ContentResourceListBean>()
        for (item in list) {
            if (seen.add(item.eventType)) {
                result.add(item)
            }
        }
        return result
    }

    /**
     * Fetches the video viewing records for the given course ids, resuming with the list, which
     * may be null, or throwing with the failure message.
     */
    internal suspend fun loadVideoRecordLog(miniClassCourseIds: List<String>): List<VideoRecordResp>? {
        val reqBean = QueryVideoRecord(miniClassCourseIds)
        return suspendCancellableCoroutine { continuation ->
            val baseGfSubscriber = KRetrofitGf.subscriberGf(KRetrofitGf.getInstance()
                .gfXiaoHttpsService.offlineCourseApi.queryVideoRecordLog(reqBean),
                object : BaseGfSubscriber<List<VideoRecordResp>>() {
                    override fun onNewFailed(errCode: Int, msg: String, data: List<VideoRecordResp>?, hasShowToast: Boolean) {
                        continuation.resumeWithException(Exception(msg))
                    }

                    override fun onNewSuccess(data: List<VideoRecordResp>?) {
                        continuation.resume(data)
                    }
                })
            addRetrofitSubscriber(baseGfSubscriber)
        }
    }

    /**
     * Asks for the schedule between the first and second dates returned by
     * DateUtils.getOneMonthBeforeAndAfterDay, computed once before the request is built.
     */
    private suspend fun loadStudentCourseList(): List<OfflineCourseResp>? {
        val pItem = DateUtils.getOneMonthBeforeAndAfterDay()
        return suspendCancellableCoroutine { continuation ->
            val offlineCourseApi = KRetrofitGf.getInstance().gfXiaoHttpsService.offlineCourseApi
            val req = CurriculumScheduleReq()
            req.startDate = pItem.first
            req.endDate = pItem.second
            val baseGfSubscriber = KRetrofitGf.subscriberGf(offlineCourseApi.getCurriculumScheduleDateAPI(req),
                object : BaseGfSubscriber<List<OfflineCourseResp>>() {
                    override fun onNewFailed(errCode: Int, msg: String, data: List<OfflineCourseResp>?, hasShowToast: Boolean) {
                        continuation.resumeWithException(Exception(msg))
                    }

                    override fun onNewSuccess(data: List<OfflineCourseResp>?) {
                        continuation.resume(data)
                    }
                })
            addRetrofitSubscriber(baseGfSubscriber)
        }
    }

    /**
     * Takes no parameters and resumes with the student's live courses, or null; getCourseList
     * matches them to schedule entries by miniClassCourseId.
     */
    internal suspend fun loadTodayLiveCourse(): List<StudentLiveCourseResp>? {
        return suspendCancellableCoroutine { continuation ->
            val baseGfSubscriber = KRetrofitGf.subscriberGf(
                KRetrofitGf.getInstance().gfXiaoHttpsService.liveApi.getStudentLiveCourse(),
                object : BaseGfSubscriber<List<StudentLiveCourseResp>>() {
                    override fun onNewFailed(errCode: Int, msg: String, data: List<StudentLiveCourseResp>?, hasShowToast: Boolean) {
                        continuation.resumeWithException(Exception(msg))
                    }

                    override fun onNewSuccess(data: List<StudentLiveCourseResp>?) {
                        continuation.resume(data)
                    }
                })
            addRetrofitSubscriber(baseGfSubscriber)
        }
    }

    /**
     * Callback-only request: the list or the failure text is published directly, and no coroutine
     * is involved.
     */
    fun loadWordBankList() {
        val baseGfSubscriber = KRetrofitGf.subscriberGf(KRetrofitGf.getInstance().gfXiaoHttpsService.wordBankApi.getWordBankListAPI(WordBankListReq("")),
            object : BaseGfSubscriber<List<WordBankInfo>>() {
                override fun onNewFailed(errCode: Int, msg: String, data: List<WordBankInfo>?, hasShowToast: Boolean) {
                    wordBankInfoLiveData.value = Pair(null, "$msg $errCode")
                }

                override fun onNewSuccess(data: List<WordBankInfo>?) {
                    wordBankInfoLiveData.value = Pair(data, "")
                }
            })
        addRetrofitSubscriber(baseGfSubscriber)
    }


    /**
     * Cancelling the scope stops coroutines that are still waiting, so none of them sets LiveData
     * after the ViewModel is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        scope.cancel()
    }

    /**
     * Reloads completion for the given courses and writes it into these same objects, plus
     * materials if given, then signals true. A course without a board entry gets null, and a
     * failure leaves the objects untouched and signals false.
     */
    fun refreshMaterialStatus(offlineCourseRespList: List<OfflineCourseResp>, materials: OfflineCourseMaterialsResp?) {
        scope.launch {
            try {
                val courseMaterialCompletionList =
                    loadLearningBoard(CourseMaterialCompletionParmas2(offlineCourseRespList.map { it.miniClassCourseId }))
                val completionMap = courseMaterialCompletionList?.associateBy { it.miniClassCourseId }
                offlineCourseRespList.forEach { it.courseMaterialCompletion = completionMap?.get(it.miniClassCourseId) }
                if (materials != null) {
                    materials.courseMaterialCompletion = completionMap?.get(materials.miniClassCourseId)
                }
                refreshMaterialStatusLiveData.value = Pair(true, "")
            } catch (exception: Exception) {
                refreshMaterialStatusLiveData.value = Pair(false, exception.message ?: "请求错误")
            }
        }
    }
}
