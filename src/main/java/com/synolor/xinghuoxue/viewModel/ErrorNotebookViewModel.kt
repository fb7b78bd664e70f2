/*
 * Backs the mistake-notebook screens: each request method sends one backend call through
 * KRetrofitGf and posts the outcome to its own LiveData as a Pair of result and error text, where
 * an empty string marks success. Question detail and switch responses are cached by list position
 * in exercisesIndexList and mistakeNotebookQuestionInfoVoMap. resetAllData or
 * setExercisesIndexList must size that list first, because those callbacks index it directly.
 * Questions of type "4" or "5" also get a sequential whiteboard page number. Credential fetching,
 * whiteboard creation, PDF decoding and re-practice submission run as coroutines in a main-thread
 * scope that onCleared cancels.
 */
package com.synolor.xinghuoxue.viewModel

import android.util.Base64
import androidx.lifecycle.MutableLiveData
import com.tencent.teduboard.TEduBoardController
import com.synolor.common.biz.user.AccountManager
import com.synolor.common.network.bean.gf.LiveCommonVoParam
import com.synolor.common.network.bean.gf.LiveCommonVoResp
import com.synolor.common.network.bean.request.gf.AddBatchOutputParam
import com.synolor.common.network.bean.request.gf.AnsweringRecordDto
import com.synolor.common.network.bean.request.gf.DeleteBatchOutputParam
import com.synolor.common.network.bean.request.gf.Files
import com.synolor.common.network.bean.request.gf.ExportMistake
import com.synolor.common.network.bean.request.gf.ExternalParam
import com.synolor.common.network.bean.request.gf.QbMistakeNotebookPageDtoParam
import com.synolor.common.network.bean.request.gf.QbMistakeNotebookPageParam
import com.synolor.common.network.bean.request.gf.QbMistakeNotebookQuestionDetailParam
import com.synolor.common.network.bean.request.gf.QbMistakeNotebookRePracticeParam
import com.synolor.common.network.bean.request.gf.QbMistakeNotebookStatsDtoParam
import com.synolor.common.network.bean.request.gf.QbMistakeNotebookSwitchParam
import com.synolor.common.network.bean.response.gf.ExercisesNumBean
import com.synolor.common.network.bean.response.gf.ExternalStsResp
import com.synolor.common.network.bean.response.gf.QbMistakeNotebookKnowledgeStats
import com.synolor.common.network.bean.response.gf.QbMistakeNotebookPageVoResp
import com.synolor.common.network.bean.response.gf.QbMistakeNotebookRePracticeResp
import com.synolor.common.network.bean.response.gf.QbMistakeNotebookSwitchResp
import com.synolor.common.network.bean.response.gf.QuestionInfoVoResp
import com.synolor.common.network.bean.response.gf.Record
import com.synolor.common.network.bean.response.gf.StudentAnsweringDetailVoResp
import com.synolor.common.network.bean.response.gf.SubjectStatsVoResp
import com.synolor.common.network.retrofit.BaseGfSubscriber
import com.synolor.common.network.retrofit.KRetrofitGf
import com.synolor.common.viewModel.BaseViewModel
import com.synolor.xinghuoxue.util.AliYunOssManager
import com.synolor.xinghuoxue.util.BoardManager
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class ErrorNotebookViewModel : BaseViewModel() {
    /**
     * SupervisorJob keeps one failed launch from cancelling the others, and Dispatchers.Main lets
     * the coroutines below assign LiveData.value directly, since value may only be set on the main
     * thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    //记住当前已加载的题
    val exercisesIndexList: MutableList<ExercisesNumBean> = ArrayList()
    /**
     * Keyed by list position like the maps below; nothing in this class writes to it, and
     * resetAllData clears it.
     */
    val mistakeNotebookAnsweringMap = mutableMapOf<Int, StudentAnsweringDetailVoResp>()
    /**
     * Keyed by list position and filled by getMistakeQuestionDetail and switchMistakeNotebook when
     * they succeed, so a position already visited keeps its question until resetAllData clears it.
     */
    val mistakeNotebookQuestionInfoVoMap =
        mutableMapOf<Int, QbMistakeNotebookSwitchResp>()
    /**
     * Set by createOssClient only after a non-null STS response, and left unchanged when the fetch
     * fails.
     */
    internal var ossToken: ExternalStsResp? = null
    /**
     * Maps questionId to a whiteboard page number. LinkedHashMap keeps insertion order, so
     * iteration follows page order 0, 1, 2 and so on.
     */
    val whiteBoardQuestionMap: MutableMap<String, Int> = LinkedHashMap()

    /**
     * The next page number to hand out. registerWhiteBoardQuestion increases it and resetAllData
     * sets it back to 0.
     */
    private var whiteBoardIndex = 0

    /**
     * createOssClient posts here only when the credential fetch returns null or throws; a token
     * that arrives goes to ossToken and AliYunOssManager.
     */
    val ossTokenLiveData = MutableLiveData<Pair<ExternalStsResp?, String>>()
    /**
     * On success this carries the subject list already ranked by getMistakeNotebookStats.
     */
    val mistakeNotebookStatsLiveData = MutableLiveData<Pair<SubjectStatsVoResp?, String>>()
    val knowledgeStatListLiveData = MutableLiveData<Pair<QbMistakeNotebookKnowledgeStats?, String>>()
    val mistakeNotebookListLiveData = MutableLiveData<Pair<QbMistakeNotebookPageVoResp?, String>>()
    val mistakeQuestionDetailLiveData = MutableLiveData<Pair<QbMistakeNotebookSwitchResp?, String>>()
    val rePracticeLiveData = MutableLiveData<Pair<QbMistakeNotebookRePracticeResp?, String>>()
    val addBatchOutputLiveData = MutableLiveData<Pair<Boolean?, String>>()
    val outputListLiveData = MutableLiveData<Pair<List<Record>?, String>>()
    val deleteOutputLiveData = MutableLiveData<Pair<List<String>?, String>>()
    val outputPdfLiveData = MutableLiveData<Pair<String?, String>>()
    /**
     * The inner Pair holds the created controller and the Long that createWhiteBoardAsync returns
     * with it; the outer value is null when either creation step fails.
     */
    val whiteBoardLiveData = MutableLiveData<Pair<Pair<TEduBoardController, Long>?, String>>()

    /**
     * Success posts (data, ""), and failure posts (null, "msg errCode"), for example "timeout
     * 500", the same convention most methods here follow.
     */
    fun getKnowledgeStatList(current: Int, size: Int, subject: String, filterType: String, isStubbornMistake: Boolean, startTime: String? = "", endTime: String? = "") {
        val param = QbMistakeNotebookPageParam(current, size, subject, filterType, isStubbornMistake, endTime, startTime)
        val rxDisposable = KRetrofitGf.subscriberGf(
            KRetrofitGf.getInstance().gfXiaoHttpsService.offlineCourseApi.getKnowledgeStatList(param),
            object : BaseGfSubscriber<QbMistakeNotebookKnowledgeStats>() {
                override fun onNewFailed(
                    errCode: Int,
                    msg: String,
                    data: QbMistakeNotebookKnowledgeStats?,
                    hasShowToast: Boolean
                ) {
                    knowledgeStatListLiveData.value = Pair(null, "$msg $errCode")
                }

                override fun onNewSuccess(data: QbMistakeNotebookKnowledgeStats?) {
                    knowledgeStatListLiveData.value = Pair(data, "")
                }
            }
        )
        // Passing the disposable to addRetrofitSubscriber ties the request to this view model, as
        // every Rx-based call here does.
        addRetrofitSubscriber(rxDisposable)
    }

    fun getMistakeNotebookList(current: Int, size: Int, questionStem: String?, subject: String, filterType: String, startTime: String?, endTime: String?, knowledgeTreeItemIdList: List<String>?, quoteName: String?) {
        val param = QbMistakeNotebookPageDtoParam(current, questionStem, size, subject, filterType, startTime, endTime, knowledgeTreeItemIdList, quoteName)
        val rxDisposable = KRetrofitGf.subscriberGf(
            KRetrofitGf.getInstance().gfXiaoHttpsService.offlineCourseApi.getMistakeNotebookList(param),
            object : BaseGfSubscriber<QbMistakeNotebookPageVoResp>() {
                override fun onNewFailed(
                    errCode: Int,
                    msg: String,
                    data: QbMistakeNotebookPageVoResp?,
                    hasShowToast: Boolean
                ) {
                    mistakeNotebookListLiveData.value = Pair(null, "$msg $errCode")
                }

                override fun onNewSuccess(data: QbMistakeNotebookPageVoResp?) {
                    // Adds display fields to each record before posting, so the adapter needs no
                    // lookups; when data or records is null, nothing is changed and (null-or-data,
                    // "") is still posted.
                    data?.records?.forEach {
                        // Joins the quote names with "&", so ["A", "B"] becomes "A&B", and a null
                        // list becomes "".
                        it.quoteNameStr = it.quoteNameList?.joinToString("&") ?: ""
                        // Maps the server's type code string to its label; any code outside
                        // "1".."10", including null, gets the unknown-type label.
                        it.typeName = when(it.type) {
                            "1" -> "单选题"
                            "2" -> "多选题"
                            "3" -> "判断题"
                            "4" -> "填空题"
                            "5" -> "解答题"
                            "6" -> "连线题"
                            "7" -> "复合题"
                            "8" -> "信息匹配题"
                            "9" -> "排序题"
                            "10" -> "完型填空"
                            else -> "未知题型"
                        }
                    }
                    mistakeNotebookListLiveData.value = Pair(data, "")
                }
            }
        )
        addRetrofitSubscriber(rxDisposable)
    }

    fun getMistakeNotebookStats(startTime: String?, endTime: String) {
        val param = QbMistakeNotebookStatsDtoParam(startTime, endTime)
        val rxDisposable = KRetrofitGf.subscriberGf(
            KRetrofitGf.getInstance().gfXiaoHttpsService.offlineCourseApi.getMistakeNotebookStats(param),
            object : BaseGfSubscriber<SubjectStatsVoResp>() {
                override fun onNewFailed(
                    errCode: Int,
                    msg: String,
                    data: SubjectStatsVoResp?,
                    hasShowToast: Boolean
                ) {
                    mistakeNotebookStatsLiveData.value = Pair(null, "$msg $errCode")
                }

                override fun onNewSuccess(data: SubjectStatsVoResp?) {
                    // sort is the current rank and lastList the previous mistakeCount. lastList
                    // starts null, so the first subject keeps rank 0.
                    var sort = 0
                    var lastList: Int? = null
                    // Sorted ascending by mistakeCount. For counts [5, 2, 5, 8] the order is [2,
                    // 5, 5, 8], and the loop gives ranks 0, 1, 1, 2.
                    val sortedList = data?.subjectStatsList?.sortedBy { it.mistakeCount }
                    // 错题数相同的学科共用同一个名次
                    sortedList?.forEach {
                        if (lastList != null && it.mistakeCount != lastList) sort++
                        it.sort = sort
                        lastList = it.mistakeCount
                    }
                    // The ranked copy replaces the original list, so observers see subjects in
                    // ascending mistake order.
                    data?.subjectStatsList = sortedList?.toMutableList()
                    mistakeNotebookStatsLiveData.value = Pair(data, "")
                }
            }
        )
        addRetrofitSubscriber(rxDisposable)
    }

    /**
     * position must be a valid index into exercisesIndexList when the response arrives, or the
     * success callback throws IndexOutOfBoundsException.
     */
    fun getMistakeQuestionDetail(position: Int, mistakeNotebookId: String) {
        val param = QbMistakeNotebookQuestionDetailParam(mistakeNotebookId)
        val rxDisposable = KRetrofitGf.subscriberGf(
            KRetrofitGf.getInstance().gfXiaoHttpsService.offlineCourseApi.getMistakeQuestionDetail(param),
            object : BaseGfSubscriber<QuestionInfoVoResp>() {
                override fun onNewFailed(
                    errCode: Int,
                    msg: String,
                    data: QuestionInfoVoResp?,
                    hasShowToast: Boolean
                ) {
                    mistakeQuestionDetailLiveData.value = Pair(null, "$msg $errCode")
                }

                override fun onNewSuccess(data: QuestionInfoVoResp?) {
                    // A successful call with no body is reported as a failure with a fixed
                    // message, so observers only receive non-null data alongside "".
                    if (data == null){
                        mistakeQuestionDetailLiveData.value = Pair(null, "QuestionInfoVoResp is null")
                        return
                    }
                    val exercisesIndexItem = exercisesIndexList[position]
                    // Fills in the placeholder's questionId, which stays "" if the response has no
                    // id.
                    exercisesIndexItem.questionId = data.questionId ?: ""
                    // The detail is wrapped together with the requested mistakeNotebookId, so this
                    // call and switchMistakeNotebook post the same type to the same LiveData.
                    val questionInfoVoResp = QbMistakeNotebookSwitchResp(mistakeNotebookId, data)
                    mistakeNotebookQuestionInfoVoMap[position] = questionInfoVoResp
                    // Registration happens before posting, so an observer reading
                    // whiteBoardQuestionMap already finds this question's page.
                    registerWhiteBoardQuestion(data)
                    mistakeQuestionDetailLiveData.value = Pair(questionInfoVoResp, "")
                }
            }
        )
        addRetrofitSubscriber(rxDisposable)
    }

    fun getOutputList() {
        val rxDisposable = KRetrofitGf.subscriberGf(
            KRetrofitGf.getInstance().gfXiaoHttpsService.offlineCourseApi.getOutputList(),
            object : BaseGfSubscriber<List<Record>>() {
                override fun onNewFailed(
                    errCode: Int,
                    msg: String,
                    data: List<Record>?,
                    hasShowToast: Boolean
                ) {
                    outputListLiveData.value = Pair(null, "$msg $errCode")
                }

                // Adds the same quoteNameStr and typeName fields to each record as
                // getMistakeNotebookList does.
                override fun onNewSuccess(data: List<Record>?) {
                    data?.forEach {
                        it.quoteNameStr = it.quoteNameList?.joinToString("&") ?: ""
                        it.typeName = when(it.type) {
                            "1" -> "单选题"
                            "2" -> "多选题"
                            "3" -> "判断题"
                            "4" -> "填空题"
                            "5" -> "解答题"
                            "6" -> "连线题"
                            "7" -> "复合题"
                            "8" -> "信息匹配题"
                            "9" -> "排序题"
                            "10" -> "完型填空"
                            else -> "未知题型"
                        }
                    }
                    outputListLiveData.value = Pair(data, "")
                }
            }
        )
        addRetrofitSubscriber(rxDisposable)
    }

    fun addBatchOutput(mistakeNotebookIdList: List<ExportMistake>) {
        val param = AddBatchOutputParam(mistakeNotebookIdList)
        val rxDisposable = KRetrofitGf.subscriberGf(
            KRetrofitGf.getInstance().gfXiaoHttpsService.offlineCourseApi.addBatchOutput(param),
            object : BaseGfSubscriber<Boolean>() {
                override fun onNewFailed(
                    errCode: Int,
                    msg: String,
                    data: Boolean?,
                    hasShowToast: Boolean
                ) {
                    // Unlike the other failure paths, only msg is posted here, without errCode.
                    addBatchOutputLiveData.value = Pair(null, msg)
                }

                override fun onNewSuccess(data: Boolean?) {
                    addBatchOutputLiveData.value = Pair(data, "")
                }
            }
        )
        addRetrofitSubscriber(rxDisposable)
    }

    fun createOssClient() {
        scope.launch {
            try {
                // fetchExternalSts throws on a server failure, so that path ends up in the catch
                // below with "msg errCode" appended to the message.
                val ossToken = fetchExternalSts(type = "qb-mistake-notebook")
                if (ossToken == null) {
                    ossTokenLiveData.value = Pair(null, "上传凭证获取失败")
                    return@launch
                }
                this@ErrorNotebookViewModel.ossToken = ossToken
                // uploadFile passes the same "qb-mistake-notebook" key string to
                // AliYunOssManager.asyncPutObject.
                AliYunOssManager.initOss(ossToken, keySts = "qb-mistake-notebook")
            } catch (e: Exception) {
                ossTokenLiveData.value = Pair(null, "上传凭证获取失败: ${e.message}")
            }
        }
    }

    fun createWhiteBoardWithCoroutine() {
        scope.launch {
            try {
                // Requests only the board token. fetchCommonToken reports server failures as
                // (null, "msg errCode") without throwing, so that message goes straight to
                // observers.
                val (result, error) = fetchCommonToken(true, false, false)
                if (result == null) {
                    whiteBoardLiveData.value = Pair(null, error)
                    return@launch
                }
                val whiteBoardController = createWhiteBoardAsync(result.boardAppId, result.boardToken)
                // If the callback returns a null controller, the LiveData receives (null, "") with
                // an empty error string.
                whiteBoardLiveData.value = Pair(whiteBoardController.first?.let { Pair(it, whiteBoardController.second) }, "")
            } catch (e: Exception) {
                // Any exception from token fetching or board creation lands here, with a fixed
                // fallback text when the exception has no message.
                whiteBoardLiveData.value = Pair(null, e.message ?: "白板创建失败")
            }
        }
    }

    fun deleteOutput(exportQuestionIdList: List<String>) {
        val param = DeleteBatchOutputParam(exportQuestionIdList)
        val rxDisposable = KRetrofitGf.subscriberGf(
            KRetrofitGf.getInstance().gfXiaoHttpsService.offlineCourseApi.deleteBatchOutput(param),
            object : BaseGfSubscriber<Boolean>() {
                override fun onNewFailed(
                    errCode: Int,
                    msg: String,
                    data: Boolean?,
                    hasShowToast: Boolean
                ) {
                    deleteOutputLiveData.value = Pair(null, "$msg $errCode")
                }

                // Echoes the requested id list back instead of the returned Boolean, so the
                // observer knows which rows to drop whatever value data holds.
                override fun onNewSuccess(data: Boolean?) {
                    deleteOutputLiveData.value = Pair(exportQuestionIdList, "")
                }
            }
        )
        addRetrofitSubscriber(rxDisposable)
    }

    fun downLoadPdf(base64Data: String) {
        scope.launch {
            try {
                // 将 base64 内容解码后写入 pdf 文件
                val pdfFile = withContext(Dispatchers.IO) {
                    // Base64.decode throws IllegalArgumentException on malformed input, and the
                    // catch below reports that as a failure.
                    val bytes = Base64.decode(base64Data, Base64.DEFAULT)
                    // createTempFile makes a uniquely named file such as mistake_notebook_123.pdf
                    // in the default temp directory, so repeated downloads do not overwrite each
                    // other.
                    File.createTempFile("mistake_notebook_", ".pdf").apply { writeBytes(bytes) }
                }
                outputPdfLiveData.value = Pair(pdfFile.absolutePath, "")
            } catch (e: Exception) {
                // Posts "" as the error when the exception has no message, so observers must check
                // for a null path, not a non-empty error.
                outputPdfLiveData.value = Pair(null, e.message ?: "")
            }
        }
    }

    fun rePractice(position: Int, answerTime: Long, answeringList: List<AnsweringRecordDto>, filePathList: List<String>?, mistakeNotebookId: String) {
        scope.launch {
            // 先上传作答图片，再提交重练结果
            RePracticeSubmitter(filePathList, this@ErrorNotebookViewModel, position, answerTime, answeringList, mistakeNotebookId).submit()
        }
    }
    
    /**
     * The continuation is resumed exactly once, from whichever callback fires; on success
     * RePracticeSubscriber first stores the marked answer and the question under [position].
     */
    internal suspend fun rePracticeSuspend(position: Int, answerTime: Long, answeringList: List<AnsweringRecordDto>, fileList: List<Files>?, mistakeNotebookId: String): Pair<QbMistakeNotebookRePracticeResp?, String> = Pair(suspendCancellableCoroutine { continuation ->
        val param = QbMistakeNotebookRePracticeParam(answerTime, answeringList, fileList.orEmpty(), mistakeNotebookId)
        // A null fileList is sent as an empty list to both the request and RePracticeSubscriber.
        // The second element of the returned Pair is always "", so the outcome rests on what the
        // subscriber resumes the continuation with, or throws.
        val rxDisposable = KRetrofitGf.subscriberGf(
            KRetrofitGf.getInstance().gfXiaoHttpsService.offlineCourseApi.rePractice(param),
            RePracticeSubscriber(continuation, this, position, fileList.orEmpty(), answerTime, mistakeNotebookId, answeringList)
        )
        addRetrofitSubscriber(rxDisposable)
    }, "")

    /**
     * Suspends until UploadFileCallback resumes the continuation, and returns whatever String?
     * that callback supplies.
     */
    internal suspend fun uploadFile(file: File, bucketName: String, pathName: String): String? =
        suspendCancellableCoroutine { continuation ->
            AliYunOssManager.asyncPutObject(file, bucketName, pathName, "qb-mistake-notebook", UploadFileCallback(continuation))
        }

    /**
     * Starts a fresh list session. For a count of 3 it builds placeholders with index 0, 1 and 2,
     * empty questionId and examStatus "1". It also drops every cached answer, question and
     * whiteboard page, and restarts page numbering at 0.
     */
    fun resetAllData(mistakeNotebookCount: Int) {
        exercisesIndexList.clear()
        repeat(mistakeNotebookCount){
            val index = ExercisesNumBean(index = it, questionId = "", examStatus = "1")
            exercisesIndexList.add(index)
        }
        mistakeNotebookAnsweringMap.clear()
        mistakeNotebookQuestionInfoVoMap.clear()
        whiteBoardIndex = 0
        whiteBoardQuestionMap.clear()
    }

    /**
     * Rebuilds only the placeholder list. Unlike resetAllData it keeps both maps, the whiteboard
     * pages and the page counter, so cached entries stay under their positions.
     */
    fun setExercisesIndexList(mistakeNotebookCount: Int) {
        exercisesIndexList.clear()
        repeat(mistakeNotebookCount) {
            val index = ExercisesNumBean(index = it, questionId = "", examStatus = "1")
            exercisesIndexList.add(index)
        }
    }

    /**
     * The response is cached under the passed position, not one derived from direction, so
     * position must be the list slot the returned question belongs to and must be within
     * exercisesIndexList.
     */
    fun switchMistakeNotebook(position: Int, direction: Int, mistakeNotebookId: String, questionStem: String, filterType: String, startTime: String?, endTime: String?, subject: String, knowledgeTreeItemIdList: List<String>?, quoteName: String?) {
        val param = QbMistakeNotebookSwitchParam(
            direction,
            mistakeNotebookId,
            filterType,
            startTime,
            endTime,
            questionStem,
            knowledgeTreeItemIdList,
            quoteName,
            subject
        )
        val rxDisposable = KRetrofitGf.subscriberGf(
            KRetrofitGf.getInstance().gfXiaoHttpsService.offlineCourseApi.switchMistakeNotebook(param),
            object : BaseGfSubscriber<QbMistakeNotebookSwitchResp>() {
                override fun onNewFailed(
                    errCode: Int,
                    msg: String,
                    data: QbMistakeNotebookSwitchResp?,
                    hasShowToast: Boolean
                ) {
                    // Failures go to mistakeQuestionDetailLiveData, like getMistakeQuestionDetail,
                    // so one observer handles both ways of loading a question.
                    mistakeQuestionDetailLiveData.value = Pair(null, "$msg $errCode")
                }

                override fun onNewSuccess(data: QbMistakeNotebookSwitchResp?) {
                    if (data == null){
                        mistakeQuestionDetailLiveData.value = Pair(null, "QuestionInfoVoResp is null")
                        return
                    }
                    val exercisesIndexItem = exercisesIndexList[position]
                    // Here the id comes from the nested questionInfo, which may be null; then
                    // questionId becomes "" and the registration below is skipped.
                    exercisesIndexItem.questionId = data.questionInfo?.questionId ?: ""
                    mistakeNotebookQuestionInfoVoMap[position] = data
                    registerWhiteBoardQuestion(data.questionInfo)
                    mistakeQuestionDetailLiveData.value = Pair(data, "")
                }
            }
        )
        addRetrofitSubscriber(rxDisposable)
    }

    /**
     * Each new type "4" or "5" question gets the next page number, and a question seen again keeps
     * its first number. For example, A (type 4) gets 0, B (type 1) is skipped, C (type 5) gets 1,
     * and a revisit of A stays at 0.
     */
    private fun registerWhiteBoardQuestion(questionInfo: QuestionInfoVoResp?) {
        if (isExistWhiteBoardPage(questionInfo)) {
            // A qualifying question without an id is stored under the key "", so only the first
            // such question gets a page.
            val questionId = questionInfo?.questionId ?: ""
            if (!whiteBoardQuestionMap.containsKey(questionId)) {
                whiteBoardQuestionMap[questionId] = whiteBoardIndex // 存储 questionId 和白板页序号
                whiteBoardIndex++
            }
        }
    }

    private fun isExistWhiteBoardPage(questionInfoVoResp: QuestionInfoVoResp?): Boolean {
        // A null response yields false, since both comparisons are then null == "4" and null ==
        // "5".
        return questionInfoVoResp?.type == "4" || questionInfoVoResp?.type == "5"
    }

    override fun onCleared() {
        super.onCleared()
        // Cancelling the scope stops pending coroutine work, including suspended helpers, once the
        // view model is cleared.
        scope.cancel()
    }

    /**
     * Uses KRetrofitGf.subscriber, not subscriberGf. Success resumes with the body, which may be
     * null, and failure resumes with an exception carrying "msg errCode", thrown at the caller's
     * suspension point.
     */
    internal suspend fun fetchExternalSts(type: String): ExternalStsResp? =
        suspendCancellableCoroutine { continuation ->
            val rxDisposable = KRetrofitGf.subscriber(
                KRetrofitGf.getInstance().gfXiaoHttpsService.offlineCourseApi.getExternalSts(ExternalParam(type)),
                object : BaseGfSubscriber<ExternalStsResp>() {
                    override fun onNewSuccess(data: ExternalStsResp?) {
                        continuation.resume(data)
                    }

                    override fun onNewFailed(
                        errCode: Int,
                        msg: String,
                        data: ExternalStsResp?,
                        hasShowToast: Boolean
                    ) {
                        continuation.resumeWithException(Exception("$msg $errCode"))
                    }
                }
            )
            addRetrofitSubscriber(rxDisposable)
        }

    /**
     * Never throws for a server error: success yields (data, "") and failure yields (null, "msg
     * errCode"). The request flags pick which tokens to fetch, and "xh_student_" is sent as the
     * prefix.
     */
    private suspend fun fetchCommonToken(isBoardToken: Boolean, isGameToken: Boolean, isImToken: Boolean): Pair<LiveCommonVoResp?, String> =
        suspendCancellableCoroutine { continuation ->
            val rxDisposable = KRetrofitGf.subscriber(
                KRetrofitGf.getInstance().gfXiaoHttpsService.liveApi.getCommonToken(
                    LiveCommonVoParam(getBoardToken = isBoardToken, getGameToken = isGameToken, getImToken = isImToken, prefix = "xh_student_")
                ),
                object : BaseGfSubscriber<LiveCommonVoResp>() {
                    override fun onNewSuccess(data: LiveCommonVoResp?) {
                        continuation.resume(Pair(data, ""))
                    }

                    override fun onNewFailed(
                        errCode: Int,
                        msg: String,
                        data: LiveCommonVoResp?,
                        hasShowToast: Boolean
                    ) {
                        continuation.resume(Pair(null, "$msg $errCode"))
                    }
                }
            )
            addRetrofitSubscriber(rxDisposable)
        }

    /**
     * Null inputs become 0 and "" before the call. The logged-in student's xhBossID and a freshly
     * generated random id are passed along, and the result is whatever WhiteBoardCreateCallback
     * resumes with.
     */
    private suspend fun createWhiteBoardAsync(boardAppId: Int?, boardToken: String?): Pair<TEduBoardController?, Long> =
        suspendCancellableCoroutine { continuation ->
            BoardManager.creteBoard(
                boardAppId ?: 0,
                AccountManager.getInstance().loginStudent.xhBossID,
                boardToken ?: "",
                BoardManager.generateRandomId(),
                WhiteBoardCreateCallback(continuation)
            )
        }
}
