/*
 * Loads a student's offline literacy course materials and class materials from the offline-course
 * and live APIs and publishes them through LiveData. Each LiveData value is a Pair: the data, or
 * null on failure, and a message that is empty on success. The course list path first fetches
 * materials and today's live courses together, then uses the course IDs to fetch completion and
 * video watch records together, and merges everything into the material objects in place. Private
 * suspend helpers turn the callback-style subscribers into suspend calls with
 * suspendCancellableCoroutine and register each subscription through addRetrofitSubscriber, and
 * onCleared cancels the coroutine scope.
 */
package com.synolor.xinghuoxue.viewModel

import androidx.lifecycle.MutableLiveData
import com.synolor.common.network.bean.gf.CourseMaterialCompletion
import com.synolor.common.network.bean.gf.CourseMaterialCompletionParmas2
import com.synolor.common.network.bean.gf.StudentLiveCourseResp
import com.synolor.common.network.bean.request.gf.ClassMaterialReq
import com.synolor.common.network.bean.request.gf.OfflineCourseMaterialCompletionReq
import com.synolor.common.network.bean.request.gf.OfflineCourseMaterialSingleCompletionReq
import com.synolor.common.network.bean.request.gf.OfflineCourseMaterialsReq
import com.synolor.common.network.bean.request.gf.QueryVideoRecord
import com.synolor.common.network.bean.response.gf.ClassMaterialResp
import com.synolor.common.network.bean.response.gf.OfflineCourseMaterialsResp
import com.synolor.common.network.bean.response.gf.StudentTextbookContentCompletionInfo
import com.synolor.common.network.bean.response.gf.VideoRecordResp
import com.synolor.common.network.retrofit.BaseGfSubscriber
import com.synolor.common.network.retrofit.KRetrofitGf
import com.synolor.common.sharedPreferences.commonh5.CommonH5Preferences
import com.synolor.common.viewModel.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class LiteracyViewModel : BaseViewModel() {

    /**
     * SupervisorJob keeps one failed child from cancelling the scope and the other launches.
     * Dispatchers.Main lets the coroutines set LiveData.value directly, which must happen on the
     * main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    // 课程列表
    val courseListLiveData = MutableLiveData<Pair<List<List<OfflineCourseMaterialsResp>>?, String?>>()

    // 教材资料学习完成进度
    val completionInfoLiveData = MutableLiveData<Pair<StudentTextbookContentCompletionInfo?, String?>>()

    // 选中课程的资料状态列表
    val courseMaterialStatus = MutableLiveData<Pair<List<List<OfflineCourseMaterialsResp>?>?, String?>>()

    // 班级资料列表
    val classMaterialLiveData = MutableLiveData<Pair<List<List<ClassMaterialResp>?>?, String?>>()
    // 班级资料详情
    val classMaterialDetailLiveData = MutableLiveData<Pair<ClassMaterialResp?, String?>>()

    /**
     * Builds the course list for courseListLiveData. On success it posts the merged rows with an
     * empty message. If the materials are missing it posts null with a fixed text, and for any
     * other exception it posts null with the exception message.
     */
    fun getCourseMaterialList(contractProductId: String?, miniClassId: String?) {
        scope.launch {
            try {
                // Failures of getAllMaterials, including its empty-list exception, become null
                // here. They then hit the empty check below and post the fixed message instead of
                // reaching the outer catch.
                val materialsDeferred = async {
                    try {
                        getAllMaterials(contractProductId)
                    } catch (e: Exception) {
                        null
                    }
                }
                // Started before the materials are awaited, so both requests run at the same time.
                // getTodayLiveCourse resolves to null on failure instead of throwing.
                val liveCourseDeferred = async { getTodayLiveCourse() }

                val dataList = materialsDeferred.await()
                val liveCourseList = liveCourseDeferred.await()

                if (dataList.isNullOrEmpty()) {
                    courseListLiveData.value = Pair(null, "获取班级所有资料失败")
                    return@launch
                }

                // Keyed by course ID for lookup in mergeMaterialData; if two live entries share an
                // ID, associateBy keeps the later one. The map is null when the live request
                // failed, and the live status merge is then skipped.
                val liveCourseMap = liveCourseList?.associateBy { it.miniClassCourseId }

                // 收集所有课程 ID，并行请求完成度和观看记录
                val allIds = dataList.flatten().mapNotNull { it.miniClassCourseId }

                // These two requests need the IDs, so they start only after the materials arrive.
                // Both resolve to null on failure, so the list is still posted without completion
                // or replay data.
                val completionDeferred = async {
                    getCourseMaterialCompletion(CourseMaterialCompletionParmas2(allIds))
                }
                val videoRecordDeferred = async {
                    queryVideoRecordLog(allIds)
                }

                val completionList = completionDeferred.await()
                val videoRecordList = videoRecordDeferred.await()

                // Changes the items inside dataList in place, which is why the same nested list is
                // posted next.
                mergeMaterialData(dataList, completionList, liveCourseMap, videoRecordList)

                courseListLiveData.value = Pair(dataList, "")
            } catch (e: Exception) {
                courseListLiveData.value = Pair(null, e.message ?: "请求错误")
            }
        }
    }

    /**
     * Asks for one course's completion, limited to the PREVIEW, SENTENCE_READ and WORDS event
     * types. On failure the message is the server text followed by a space and the error code.
     */
    fun getCompletionInfo(miniClassCourseId: String?) {
        val offline = OfflineCourseMaterialSingleCompletionReq()
        offline.miniClassCourseId = miniClassCourseId
        val list = mutableListOf<String?>()
        list.add("PREVIEW")
        list.add("SENTENCE_READ")
        list.add("WORDS")
        offline.eventTypeList = list
        addRetrofitSubscriber(KRetrofitGf.subscriberGf(KRetrofitGf.getInstance().gfXiaoHttpsService.offlineCourseApi.getCompletionInfo(offline), object : BaseGfSubscriber<StudentTextbookContentCompletionInfo?>() {
            override fun onNewSuccess(data: StudentTextbookContentCompletionInfo?) {
                completionInfoLiveData.value = Pair(data, "")
            }

            override fun onNewFailed(errCode: Int, msg: String, data: StudentTextbookContentCompletionInfo?, hasShowToast: Boolean) {
                completionInfoLiveData.value = Pair(null, "$msg $errCode")
            }
        }))
    }

    /**
     * Splits the class materials into rows of six for display; for example, 13 items become rows
     * of 6, 6 and 1. A null or empty result posts null with an empty message, while a failure
     * posts null with the text and code.
     */
    fun getClassMaterials(miniClassId: String?) {
        val materialsReq = ClassMaterialReq()
        materialsReq.miniClassId = miniClassId
        addRetrofitSubscriber(KRetrofitGf.subscriberGf(KRetrofitGf.getInstance().gfXiaoHttpsService.offlineCourseApi.getClassMaterialsList(materialsReq), object : BaseGfSubscriber<List<ClassMaterialResp>?>() {
            override fun onNewSuccess(data: List<ClassMaterialResp>?) {
                if (data.isNullOrEmpty()) {
                    classMaterialLiveData.value = Pair(null, "")
                } else {
                    classMaterialLiveData.value = Pair(data.chunked(6), "")
                }
            }

            override fun onNewFailed(errCode: Int, msg: String, data: List<ClassMaterialResp>?, hasShowToast: Boolean) {
                classMaterialLiveData.value = Pair(null, "$msg $errCode")
            }
        }))
    }

    fun getClassMaterialDetail(textbookGlobalResourceId: String?) {
        val materialsReq = ClassMaterialReq()
        materialsReq.textbookGlobalResourceId = textbookGlobalResourceId
        addRetrofitSubscriber(KRetrofitGf.subscriberGf(KRetrofitGf.getInstance().gfXiaoHttpsService.offlineCourseApi.getClassMaterialsDetail(materialsReq), object : BaseGfSubscriber<ClassMaterialResp?>() {
            override fun onNewSuccess(data: ClassMaterialResp?) {
                classMaterialDetailLiveData.value = Pair(data, "")
            }

            override fun onNewFailed(errCode: Int, msg: String, data: ClassMaterialResp?, hasShowToast: Boolean) {
                classMaterialDetailLiveData.value = Pair(null, "$msg $errCode")
            }
        }))
    }

    /**
     * Refreshes completion and replay progress only for the item marked isSelected, then posts the
     * whole list it was given. If no item is selected, nothing is posted. Any exception posts null
     * with an empty message.
     */
    fun getCourseMaterialStatus(dataList: List<List<OfflineCourseMaterialsResp>>) {
        scope.launch {
            try {
                val flatData = dataList.flatten()
                val selected = flatData.firstOrNull { it.isSelected } ?: return@launch

                // 并行请求完成度和观看记录
                val completionDeferred = async {
                    getCourseMaterialCompletion(CourseMaterialCompletionParmas2(listOf(selected.miniClassCourseId)))
                }
                // The watch-record request is made only when the selected course has REPLAYS
                // resources. Otherwise videoDeferred yields null and no progress changes.
                val replayResources = selected.miniClassCourseResourceList?.filter {
                    it.eventType == "REPLAYS"
                }
                val videoDeferred = async {
                    if (replayResources.isNullOrEmpty()) null else queryVideoRecordLog(listOf(selected.miniClassCourseId))
                }

                // Set to null when the request failed or returned no entry for this course.
                selected.courseMaterialCompletion = completionDeferred.await()?.find {
                    it.miniClassCourseId == selected.miniClassCourseId
                }

                // Only records with lastFlag "1" are applied. Each one sets every REPLAYS resource
                // of the course, so when there are several such records, the last one wins.
                videoDeferred.await()?.let { records ->
                    records.filter {
                        it.miniClassCourseId == selected.miniClassCourseId && it.lastFlag == "1"
                    }.forEach { record ->
                        selected.miniClassCourseResourceList?.forEach { resource ->
                            if (resource.eventType == "REPLAYS") {
                                // Percent of the video watched, truncated by toInt: a lastViewTime
                                // of 90 with a duration of 600 gives 90 / 600 * 100 = 15.
                                resource.replayProgress = (record.lastViewTime.toFloat() / record.duration * 100).toInt()
                            }
                        }
                    }
                }

                courseMaterialStatus.value = Pair(dataList, "")
            } catch (e: Exception) {
                courseMaterialStatus.value = Pair(null, "")
            }
        }
    }

    /**
     * 请求全部资料，并设置 isSelected
     */
    private suspend fun getAllMaterials(contractProductId: String?): List<List<OfflineCourseMaterialsResp>> {
        // The token comes from the H5 preferences. The two event type lists choose which
        // textbook-content resources and which class-course resources the server returns for each
        // course.
        val materialsReq = OfflineCourseMaterialsReq()
        materialsReq.appToken = CommonH5Preferences.getH5Token()
        materialsReq.contractProductId = contractProductId

        val playbackIds = mutableListOf<String?>()
        playbackIds.add("NOTES")
        playbackIds.add("EXTRA_V2")
        playbackIds.add("WORDS")
        playbackIds.add("SENTENCE_READ")
        playbackIds.add("PREVIEW")
        playbackIds.add("LISTENING_RESOURCE")
        playbackIds.add("TEST_AFTER_CLASS_EXPLAIN")
        playbackIds.add("AI_READ")
        materialsReq.textbookContentResourceEventTypeList = playbackIds

        val tiId = mutableListOf<String?>()
        tiId.add("NOTES")
        tiId.add("REPLAYS")
        tiId.add("EXTRA_V2")
        tiId.add("EXTRA")
        materialsReq.miniClassCourseResourceEventTypeList = tiId

        // Success resumes with the flagged rows. An empty list or a failure resumes with an
        // exception, whose message is empty for the empty case and the text plus code for a
        // failure.
        return suspendCancellableCoroutine { cont ->
            val disposable = KRetrofitGf.subscriberGf(KRetrofitGf.getInstance().gfXiaoHttpsService.offlineCourseApi.getOfflineCourseMaterialsList(materialsReq), object : BaseGfSubscriber<List<OfflineCourseMaterialsResp>?>() {
                override fun onNewSuccess(data: List<OfflineCourseMaterialsResp>?) {
                    if (data.isNullOrEmpty()) {
                        cont.resumeWithException(Exception(""))
                        return
                    }
                    // 第一节上课中或待上课的课程为当前课程，没有则选中最后一节
                    val selected = data.firstOrNull { it.courseStudentStatus == "IN_CLASS" || it.courseStudentStatus == "WAIT_FOR_CLASS" }
                    // Only the in-class or waiting course gets isNextIng; the fallback to the last
                    // course below gets isSelected alone.
                    selected?.let { it.isNextIng = true }
                    if (selected == null) {
                        // data is known to be non-empty here, so last() cannot throw.
                        data.last().isSelected = true
                    } else {
                        selected.isSelected = true
                    }
                    // The flags are set before chunking, so the rows of four hold the same flagged
                    // objects; for example, 10 courses become rows of 4, 4 and 2.
                    cont.resume(data.chunked(4))
                }

                override fun onNewFailed(errCode: Int, msg: String, data: List<OfflineCourseMaterialsResp>?, hasShowToast: Boolean) {
                    cont.resumeWithException(Exception("$msg $errCode"))
                }
            })
            addRetrofitSubscriber(disposable)
        }
    }

    /**
     * 批量获取课程完成度信息
     */
    private suspend fun getCompletionInfoBatch(miniClassCourseIdList: List<String?>): List<StudentTextbookContentCompletionInfo?>? {
        // Uses the same event types as getCompletionInfo, but for a list of courses. Both
        // callbacks resume normally with whatever data came back, so this call never throws from
        // the request.
        val offline = OfflineCourseMaterialCompletionReq()
        offline.miniClassCourseIdList = miniClassCourseIdList
        val list = mutableListOf<String?>()
        list.add("PREVIEW")
        list.add("SENTENCE_READ")
        list.add("WORDS")
        offline.eventTypeList = list

        return suspendCancellableCoroutine { cont ->
            val disposable = KRetrofitGf.subscriberGf(KRetrofitGf.getInstance().gfXiaoHttpsService.offlineCourseApi.getCompletionInfoBatch(offline), object : BaseGfSubscriber<List<StudentTextbookContentCompletionInfo?>?>() {
                override fun onNewSuccess(data: List<StudentTextbookContentCompletionInfo?>?) {
                    cont.resume(data)
                }

                override fun onNewFailed(errCode: Int, msg: String, data: List<StudentTextbookContentCompletionInfo?>?, hasShowToast: Boolean) {
                    cont.resume(data)
                }
            })
            addRetrofitSubscriber(disposable)
        }
    }

    /**
     * 获取当前学习看板完成度信息
     */
    private suspend fun getCourseMaterialCompletion(parmas: CourseMaterialCompletionParmas2): List<CourseMaterialCompletion>? {
        // A failure resumes with null instead of an exception, which lets the callers continue
        // without completion data.
        return suspendCancellableCoroutine { cont ->
            val disposable = KRetrofitGf.subscriberGf(KRetrofitGf.getInstance().gfXiaoHttpsService.offlineCourseApi.getCurrentStudentLearningBoardByCourseIdAPI(parmas), object : BaseGfSubscriber<List<CourseMaterialCompletion>?>() {
                override fun onNewSuccess(data: List<CourseMaterialCompletion>?) {
                    cont.resume(data)
                }

                override fun onNewFailed(errCode: Int, msg: String, data: List<CourseMaterialCompletion>?, hasShowToast: Boolean) {
                    cont.resume(null)
                }
            })
            addRetrofitSubscriber(disposable)
        }
    }

    /**
     * 视频观看记录
     */
    private suspend fun queryVideoRecordLog(miniClassCourseIds: List<String>): List<VideoRecordResp>? {
        // The failure callback resumes with the data the subscriber hands over, which may be null,
        // rather than raising an exception.
        val record = QueryVideoRecord(miniClassCourseIds)
        return suspendCancellableCoroutine { cont ->
            val disposable = KRetrofitGf.subscriberGf(KRetrofitGf.getInstance().gfXiaoHttpsService.offlineCourseApi.queryVideoRecordLog(record), object : BaseGfSubscriber<List<VideoRecordResp>?>() {
                override fun onNewSuccess(data: List<VideoRecordResp>?) {
                    cont.resume(data)
                }

                override fun onNewFailed(errCode: Int, msg: String, data: List<VideoRecordResp>?, hasShowToast: Boolean) {
                    cont.resume(data)
                }
            })
            addRetrofitSubscriber(disposable)
        }
    }

    /**
     * 直播课列表
     */
    private suspend fun getTodayLiveCourse(): List<StudentLiveCourseResp>? {
        // Takes no parameters, and a failure resumes with null.
        return suspendCancellableCoroutine { cont ->
            val disposable = KRetrofitGf.subscriberGf(KRetrofitGf.getInstance().gfXiaoHttpsService.liveApi.getStudentLiveCourse(), object : BaseGfSubscriber<List<StudentLiveCourseResp>?>() {
                override fun onNewSuccess(data: List<StudentLiveCourseResp>?) {
                    cont.resume(data)
                }

                override fun onNewFailed(errCode: Int, msg: String, data: List<StudentLiveCourseResp>?, hasShowToast: Boolean) {
                    cont.resume(null)
                }
            })
            addRetrofitSubscriber(disposable)
        }
    }

    /**
     * 合并数据：直播课状态、回放进度、完成度信息
     */
    private fun mergeMaterialData(
        dataList: List<List<OfflineCourseMaterialsResp>>,
        completionInfoList: List<CourseMaterialCompletion>?,
        liveCourseMap: Map<String, StudentLiveCourseResp>?,
        videoRecordList: List<VideoRecordResp>?
    ) {
        // Flattens the rows so each course is visited once. The items are the same objects held by
        // dataList, so the rows see every change.
        val flatData = dataList.flatten()

        // 合并直播课状态和回放进度
        flatData.forEach { item ->
            val live = liveCourseMap?.get(item.miniClassCourseId)
            // Live status is copied only when the live entry's watchPermission is not "listen".
            // Courses without a live entry keep their current status.
            if (live != null && live.watchPermission != "listen") {
                item.liveCourseStatus = live.status
            }

            // Follows the same replay rule as getCourseMaterialStatus: records for this course
            // with lastFlag "1" set every REPLAYS resource, and the last such record wins.
            videoRecordList?.filter { it.miniClassCourseId == item.miniClassCourseId }?.filter { it.lastFlag == "1" }?.forEach { video ->
                item.miniClassCourseResourceList?.forEach { resource ->
                    if (resource.eventType == "REPLAYS") {
                        resource.replayProgress = (video.lastViewTime.toFloat() / video.duration * 100).toInt()
                    }
                }
            }
        }

        // 合并完成度信息
        val completionMap = completionInfoList?.associateBy { it.miniClassCourseId }
        // Assigned for every course. A course missing from the completion data ends with null, and
        // so does every course when completionInfoList is null.
        flatData.forEach { item ->
            item.courseMaterialCompletion = completionMap?.get(item.miniClassCourseId)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels the list and status coroutines still running, after the base class cleanup in
        // super.onCleared.
        scope.cancel()
    }
}
