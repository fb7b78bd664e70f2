/*
 * Runs a student's exercise session against the offline-course and live HTTP APIs. It opens or
 * reuses an answer sheet for a paper, loads each question with the student's saved answer, tracks
 * which questions need a whiteboard, uploads answer files to OSS, and submits single answers or
 * the whole paper. Each callback-style Retrofit request is wrapped in suspendCancellableCoroutine,
 * so the public methods can run requests in sequence or in parallel inside one main-thread scope.
 * They report through LiveData pairs whose second element carries an error message. Loaded
 * questions accumulate in exercisesContentMap and whiteBoardQuestionMap, and onCleared cancels
 * every pending request coroutine.
 */
package com.synolor.xinghuoxue.control.tab.learn.viewModel

import androidx.lifecycle.MutableLiveData
import com.tencent.teduboard.TEduBoardController
import com.synolor.common.biz.user.AccountManager
import com.synolor.common.network.bean.gf.LiveCommonVoParam
import com.synolor.common.network.bean.gf.LiveCommonVoResp
import com.synolor.common.network.bean.request.gf.AddAnswerExamPaperParam
import com.synolor.common.network.bean.request.gf.AddStudentAnswerParam
import com.synolor.common.network.bean.request.gf.AnsweringRecordDto
import com.synolor.common.network.bean.request.gf.ExamAnswerIdParam
import com.synolor.common.network.bean.request.gf.ExamGradeParam
import com.synolor.common.network.bean.request.gf.ExamPaperIdParam
import com.synolor.common.network.bean.request.gf.ExternalParam
import com.synolor.common.network.bean.request.gf.QuestionIdParam
import com.synolor.common.network.bean.request.gf.StudentAnswerIdParam
import com.synolor.common.network.bean.request.gf.SubmitExercisesParam
import com.synolor.common.network.bean.response.gf.AddAnswerExamPaperResp
import com.synolor.common.network.bean.response.gf.AnswerExamDetailVoResp
import com.synolor.common.network.bean.response.gf.AnswerQuestionVoResp
import com.synolor.common.network.bean.response.gf.EmptyReq
import com.synolor.common.network.bean.response.gf.ExamAnswerInfoVoResp
import com.synolor.common.network.bean.response.gf.ExamGradeInfoVoResp
import com.synolor.common.network.bean.response.gf.ExamQuestionVoResp
import com.synolor.common.network.bean.response.gf.ExercisesNumBean
import com.synolor.common.network.bean.response.gf.ExternalStsResp
import com.synolor.common.network.bean.response.gf.FileBean
import com.synolor.common.network.bean.response.gf.QuestionInfoVoResp
import com.synolor.common.network.bean.response.gf.StudentAnsweringDetailVoResp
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
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The request helpers fail in two ways. Some resume with null, so callers see a missing value.
 * addAnswerExamPaper, getCommonToken, getExamListIds, submitCurrentExercises and
 * updateCurrentExercises instead resume with an exception, so their callers need a try/catch.
 */
class ExercisesViewModel : BaseViewModel() {
    /**
     * 协程上下文，适用于需要并发和同步的场景
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * 题目列表，包含了试题-学生作答
     */
    val exercisesContentMap: MutableMap<String, Pair<QuestionInfoVoResp, StudentAnsweringDetailVoResp?>> = LinkedHashMap()

    /**
     * 试题序号列表
     */
    val exercisesIndexList: MutableList<ExercisesNumBean> = ArrayList()

    /**
     * 有白板的题目Id，对应的白板序号
     */
    val whiteBoardQuestionMap: MutableMap<String, Int> = LinkedHashMap()

    /**
     * oss
     */
    internal var ossToken: ExternalStsResp? = null

    /**
     * 创建试卷
     */
    val createExercisesPaperLiveData = MutableLiveData<Pair<String?, String>>()
    /**
     * Creates a new answer sheet for the paper. On failure the exception message joins the code
     * and the text with no separator; for example, code 500 and "busy" give "500busy".
     */
    private suspend fun addAnswerExamPaper(eventId: String,
                                           eventType: String,
                                           examPaperId: String,
                                           miniClassCourseId: String): AddAnswerExamPaperResp? =
            suspendCancellableCoroutine {
                // Only the two callbacks below resume the continuation, so the coroutine stays
                // suspended until the request reports back or the scope is cancelled.
                addRetrofitSubscriber(KRetrofitGf.subscriber(KRetrofitGf.getInstance().gfXiaoHttpsService.offlineCourseApi.addAnswerExamPaper(AddAnswerExamPaperParam(eventId, eventType, examPaperId, miniClassCourseId)), object :
                    BaseGfSubscriber<AddAnswerExamPaperResp>() {
                    override fun onNewFailed(errCode: Int, msg: String, data: AddAnswerExamPaperResp?, hasShowToast: Boolean) {
                        it.resumeWithException(Exception("$errCode$msg"))
                    }

                    override fun onNewSuccess(data: AddAnswerExamPaperResp?) {
                        it.resume(data)
                    }
                }))
            }

    /**
     * Looks up an existing answer sheet for the paper. Any failure resumes with null instead of
     * throwing.
     */
    private suspend fun findExamAnswerInfo(examPaperId: String): ExamAnswerInfoVoResp? =
            suspendCancellableCoroutine {
                addRetrofitSubscriber(KRetrofitGf.subscriber(KRetrofitGf.getInstance().gfXiaoHttpsService.offlineCourseApi.findExamAnswerInfo(ExamPaperIdParam(examPaperId)), object :
                    BaseGfSubscriber<ExamAnswerInfoVoResp>() {
                    override fun onNewFailed(errCode: Int, msg: String, data: ExamAnswerInfoVoResp?, hasShowToast: Boolean) {
                        it.resume(null)
                    }

                    override fun onNewSuccess(data: ExamAnswerInfoVoResp?) {
                        it.resume(data)
                    }
                }))
            }

    /**
     * Reuses an existing sheet id when the lookup returns one, otherwise creates a sheet, then
     * posts (id, ""). A missing id from either path becomes "", while a thrown creation error
     * posts null with the exception text. Observers can therefore tell "no id" from "request
     * failed" by the first element.
     */
    fun createExercisesPaper(eventId: String, eventType: String, examPaperId: String, miniClassCourseId: String) {
        scope.launch {
            try {
                val info = findExamAnswerInfo(examPaperId)
                // findExamAnswerInfo turns its errors into null, so a failed lookup also leads to
                // creating a new sheet.
                val examAnswerId = if (info != null) {
                    info.examAnswerId
                } else {
                    addAnswerExamPaper(eventId, eventType, examPaperId, miniClassCourseId)?.examAnswerId
                }
                createExercisesPaperLiveData.value = Pair(examAnswerId ?: "", "")
            } catch (e: Exception) {
                createExercisesPaperLiveData.value = Pair(null, e.toString())
            }
        }
    }


    /**
     * 获取Oss客户端
     */
    val ossTokenLiveData = MutableLiveData<Pair<ExternalStsResp?, String>>()
    /**
     * Fetches temporary OSS credentials for the given key. Failure resumes with null rather than
     * throwing.
     */
    internal suspend fun getExternalSts(key: String): ExternalStsResp? = suspendCancellableCoroutine {
        addRetrofitSubscriber(KRetrofitGf.subscriber(KRetrofitGf.getInstance().gfXiaoHttpsService.offlineCourseApi.getExternalSts(ExternalParam(key)), object : BaseGfSubscriber<ExternalStsResp>() {
            override fun onNewFailed(errCode: Int, msg: String, data: ExternalStsResp?, hasShowToast: Boolean) {
                it.resume(null)
            }

            override fun onNewSuccess(data: ExternalStsResp?) {
                it.resume(data)
            }
        }))
    }


    /**
     * Success only stores the token and initializes AliYunOssManager; nothing is posted.
     * ossTokenLiveData hears only failures: either a null token or an exception from the request
     * or from initialization.
     */
    fun createOssClient() {
        scope.launch {
            try {
                // This local shadows the ossToken property, which is why the assignment below
                // qualifies it with this@ExercisesViewModel. The same key string is later passed
                // by uploadFile.
                val ossToken = getExternalSts("teach-app-exam-answer")
                when (ossToken) {
                    null -> ossTokenLiveData.value = Pair(null, "上传凭证获取失败")
                    else -> {
                        this@ExercisesViewModel.ossToken = ossToken
                        AliYunOssManager.initOss(ossToken, "teach-app-exam-answer")
                    }
                }

            } catch (e: Exception) {
                ossTokenLiveData.value = Pair(null, "上传凭证获取失败: ${e.message}")
            }
        }
    }

    /**
     * Next whiteboard index to hand out. It is private and only ever incremented in
     * getExercisesInfo, so indexes stay unique for the view model's lifetime.
     */
    private var whiteBoardCount = 0
    /**
     * Requests live-service tokens selected by the three flags and returns the LiveCommonVoResp
     * typed as Any?, so callers must cast it. Failure throws with the server message only, without
     * the code.
     */
    internal suspend fun getCommonToken(isBoardToken: Boolean, isGameToken: Boolean, isImToken: Boolean): Any? = suspendCancellableCoroutine {
        addRetrofitSubscriber(KRetrofitGf.subscriber(KRetrofitGf.getInstance().gfXiaoHttpsService.liveApi.getCommonToken(LiveCommonVoParam(isBoardToken, isGameToken, isImToken, "xh_student_")), object : BaseGfSubscriber<LiveCommonVoResp>() {
            override fun onNewFailed(errCode: Int, msg: String, data: LiveCommonVoResp?, hasShowToast: Boolean) {
                it.resumeWithException(Exception(msg))
            }

            override fun onNewSuccess(data: LiveCommonVoResp?) {
                it.resume(data)
            }
        }))
    }

    val whiteBoardLiveData = MutableLiveData<Pair<Pair<TEduBoardController, Long>?, String>>()
    /**
     * Turns BoardManager's callback-based creation into a suspend call by handing the continuation
     * to CreateWhiteBoardCallback.
     */
    private suspend fun createWhiteBoardAsync(boardAppId: Int?, boardToken: String?): Pair<TEduBoardController?, Long> =
            suspendCancellableCoroutine {
                val generateRandomId = BoardManager.generateRandomId()
                // A fresh random id is generated for every board. A null app id or token falls
                // back to 0 or "".
                BoardManager.creteBoard(boardAppId ?: 0, AccountManager.getInstance().loginStudent.xhBossID, boardToken
                        ?: "", generateRandomId, CreateWhiteBoardCallback(it))
            }

    /**
     * Runs on the main-thread scope, so LiveData.value can be set directly. The controller and id
     * are repacked into one nullable pair for observers.
     */
    fun createWhiteBoardWithCoroutine(boardAppId: Int?, boardToken: String?) {
        scope.launch {
            try {
                val result = createWhiteBoardAsync(boardAppId, boardToken)
                // A created board without a controller arrives as a null result with an empty
                // message; a failed creation throws into the catch.
                whiteBoardLiveData.value = Pair(result.first?.let { Pair(it, result.second) }, "")
            } catch (e: Exception) {
                whiteBoardLiveData.value = Pair(null, e.message ?: "白板创建失败")
            }
        }
    }

    /**
     * Returns the paper's question-id response typed as Any?. Failure throws with the message
     * first and the code second, for example "busy 500".
     */
    internal suspend fun getExamListIds(examPaperId: String): Any? = suspendCancellableCoroutine {
        addRetrofitSubscriber(KRetrofitGf.subscriber(KRetrofitGf.getInstance().gfXiaoHttpsService.offlineCourseApi.getExamListIds(ExamPaperIdParam(examPaperId)), object : BaseGfSubscriber<ExamQuestionVoResp>() {
            override fun onNewFailed(errCode: Int, msg: String, data: ExamQuestionVoResp?, hasShowToast: Boolean) {
                it.resumeWithException(Exception("$msg $errCode"))
            }

            override fun onNewSuccess(data: ExamQuestionVoResp?) {
                it.resume(data)
            }

        }))
    }

    /**
     * Fetches a stored answer. Failure resumes with null, so getExercisesInfo still shows the
     * question, just without an answer.
     */
    private suspend fun getStudentAnswerDetail(studentAnswerId: String): StudentAnsweringDetailVoResp? = suspendCancellableCoroutine {
        addRetrofitSubscriber(KRetrofitGf.subscriber(KRetrofitGf.getInstance().gfXiaoHttpsService.offlineCourseApi.getStudentAnswerDetail(StudentAnswerIdParam(studentAnswerId)), object : BaseGfSubscriber<StudentAnsweringDetailVoResp>() {
            override fun onNewFailed(errCode: Int, msg: String, data: StudentAnsweringDetailVoResp?, hasShowToast: Boolean) {
                it.resume(null)
            }

            override fun onNewSuccess(data: StudentAnsweringDetailVoResp?) {
                it.resume(data)
            }
        }))
    }

    /**
     * 获取作答状态
     */
    internal suspend fun getExamListStatus(examQuestionVoResp: ExamQuestionVoResp): AnswerQuestionVoResp? = suspendCancellableCoroutine {
        // The request body is the caller's ExamQuestionVoResp, so callers set the paper id,
        // question ids and examAnswerId before passing it. Failure resumes with null.
        addRetrofitSubscriber(KRetrofitGf.subscriber(KRetrofitGf.getInstance().gfXiaoHttpsService.offlineCourseApi.getExamListStatus(examQuestionVoResp), object : BaseGfSubscriber<AnswerQuestionVoResp>() {
            override fun onNewFailed(errCode: Int, msg: String, data: AnswerQuestionVoResp?, hasShowToast: Boolean) {
                it.resume(null)
            }

            override fun onNewSuccess(data: AnswerQuestionVoResp?) {
                it.resume(data)
            }
        }))
    }

    /**
     * 获取结果
     */
    val exercisesIdWithStatusLiveData = MutableLiveData<Pair<Pair<List<ExercisesNumBean>, LiveCommonVoResp?>?, String>>()
    /**
     * The whole launched body is the ExercisesIndexLoader constructor. It receives the launched
     * coroutine's scope and this view model together with the arguments, so any loading runs
     * inside that object.
     */
    fun getExercisesIdWithStatus(position: Int, examPaperId: String, examPaperStatus: String,
                                 examAnswerId: String, isShowHadSubmit: Boolean) {
        scope.launch {
            ExercisesIndexLoader(this, isShowHadSubmit, this@ExercisesViewModel, examAnswerId, position, examPaperId, examPaperStatus)
        }
    }

    /**
     * Asks the status endpoint about a single question and posts its studentAnswerId, or "" when
     * any step returns null. An empty questions list makes get(0) throw; the catch then posts ""
     * with the exception text.
     */
    fun getStudentAnswerId(examPaperId: String, examAnswerId: String, questionId: String) {
        scope.launch {
            try {
                val studentAnswerId = getExamListStatus(
                    ExamQuestionVoResp(examPaperId, listOf(questionId)).apply {
                        this.examAnswerId = examAnswerId
                    })?.questions?.get(0)?.studentAnswerId ?: ""
                studentAnswerInfoLiveData.value = Pair(studentAnswerId, "")
            } catch (e: Exception) {
                studentAnswerInfoLiveData.value = Pair("", e.toString())
            }
        }
    }

    /**
     * Sum of each indexed question's time, recomputed on every read. An empty list gives 0.
     */
    val actualTime: Long
        get() = exercisesIndexList.sumOf { it.time }

    /**
     * 判断是否存在白板
     */
    fun isExistWhiteBoardPage(questionInfoVoResp: QuestionInfoVoResp?) = questionInfoVoResp?.type == "4" || questionInfoVoResp?.type == "5"

    /**
     * 获取试题详情
     */
    private suspend fun getExamDetailInfo(questionId: String, needAnswer: Boolean, needFileUrlTypeList: List<String>): QuestionInfoVoResp? = suspendCancellableCoroutine {
        // Failure resumes with null, which getExercisesInfo reports as an empty-question error.
        addRetrofitSubscriber(KRetrofitGf.subscriber(KRetrofitGf.getInstance().gfXiaoHttpsService.offlineCourseApi.getExamDetailInfo(QuestionIdParam(questionId, needAnswer, needFileUrlTypeList)), object : BaseGfSubscriber<QuestionInfoVoResp>() {
            override fun onNewFailed(errCode: Int, msg: String, data: QuestionInfoVoResp?, hasShowToast: Boolean) {
                it.resume(null)
            }

            override fun onNewSuccess(data: QuestionInfoVoResp?) {
                it.resume(data)
            }
        }))
    }


    /**
     * 获取试题详情
     */
    val questionInfoLiveData = MutableLiveData<Pair<Pair<QuestionInfoVoResp, StudentAnsweringDetailVoResp?>?, String>>()
    /**
     * Loads one question with its answer and file URLs of type "0" and records a whiteboard index
     * when needed. It then stores the question with any saved answer in exercisesContentMap and
     * posts the pair. Unsubmitted questions are stored with a null answer. For submitted ones, a
     * missing studentAnswerId is first resolved through the status endpoint and written back into
     * the bean.
     */
    fun getExercisesInfo(examPaperId: String, exercisesNumBean: ExercisesNumBean) {
        scope.launch {
            try {
                val questionInfoVoResp = getExamDetailInfo(exercisesNumBean.questionId, true, ArrayList<String>().apply { add("0") })
                if (questionInfoVoResp == null) {
                    questionInfoLiveData.value = Pair(null, "题目为空")
                    return@launch
                }
                if (isExistWhiteBoardPage(questionInfoVoResp)) {
                    // Indexes follow first-load order. Loading Q1 (type "4"), Q2 (another type),
                    // Q3 (type "5") and then Q1 again gives Q1→0 and Q3→1; the repeat keeps Q1 at
                    // 0.
                    if (!whiteBoardQuestionMap.containsKey(exercisesNumBean.questionId)) {
                        whiteBoardQuestionMap[exercisesNumBean.questionId] = whiteBoardCount
                        whiteBoardCount += 1
                    }
                }
                //将历史的地址丢过去
                if (exercisesContentMap.containsKey(exercisesNumBean.questionId)) {
                    // A refetched question arrives as a new object, so the picPath kept from the
                    // earlier load is copied onto it before the map entry is replaced.
                    questionInfoVoResp.picPath = exercisesContentMap[exercisesNumBean.questionId]?.first?.picPath
                }
                if (!exercisesNumBean.isSubmit) {
                    val pair = Pair(questionInfoVoResp, null)
                    exercisesContentMap[exercisesNumBean.questionId] = pair
                    questionInfoLiveData.value = Pair(pair, "")
                } else {
                    // If the status lookup also yields nothing, studentAnswerId stays "" and the
                    // detail request below is still made with it.
                    if (exercisesNumBean.studentAnswerId.isEmpty()) {
                        exercisesNumBean.studentAnswerId = getExamListStatus(
                            ExamQuestionVoResp(examPaperId, listOf(exercisesNumBean.questionId)).apply {
                                this.examAnswerId = exercisesNumBean.examAnswerId
                            })?.questions?.get(0)?.studentAnswerId
                                ?: ""
                    }
                    val studentAnsweringDetailVoResp = getStudentAnswerDetail(exercisesNumBean.studentAnswerId)
                    // For status "2" the grade record is fetched with source type "0", and its url
                    // replaces the answer's files as a single FileBean. A failed grade lookup
                    // leaves that url null, and a null answer is left untouched.
                    if (exercisesNumBean.status == "2") {
                        val examGradeInfoVoResp = getExamGradeDetail(exercisesNumBean.studentAnswerId, "0")
                        if (studentAnsweringDetailVoResp != null) {
                            val files: MutableList<FileBean> = ArrayList<FileBean>().apply { add(FileBean("", examGradeInfoVoResp?.url, 0)) }
                            studentAnsweringDetailVoResp.files = files
                        }
                    }
                    val pair = Pair(questionInfoVoResp, studentAnsweringDetailVoResp)
                    exercisesContentMap[exercisesNumBean.questionId] = pair
                    questionInfoLiveData.value = Pair(pair, "")
                }
            } catch (e: Exception) {
                // Every helper called here resumes with null on failure, so this catch mainly sees
                // an empty questions list from the status lookup. Map entries written earlier are
                // kept.
                questionInfoLiveData.value = Pair(null, e.toString())
            }
        }
    }


    /**
     * 上传文件
     */
    internal suspend fun uploadFile(file: File, bucketName: String, pathName: String): String = suspendCancellableCoroutine {
        // Resumes with the object's eTag on success and throws on failure.
        AliYunOssManager.asyncPutObject(file, bucketName, pathName, "teach-app-exam-answer", UploadFileCallback(it))
    }

    /**
     * 提交当前题目
     */
    val submitCurrentAnswerLiveData = MutableLiveData<Pair<Int, String>>()
    /**
     * Creates a student answer. Success resumes with null, so the return value only marks
     * completion; failure throws "code message".
     */
    internal suspend fun submitCurrentExercises(addStudentAnswerParam: AddStudentAnswerParam): Any? = suspendCancellableCoroutine {
        addRetrofitSubscriber(KRetrofitGf.subscriber(KRetrofitGf.getInstance().gfXiaoHttpsService.offlineCourseApi.submitStudentAnswer(addStudentAnswerParam), object : BaseGfSubscriber<EmptyReq>() {
            override fun onNewFailed(errCode: Int, msg: String, data: EmptyReq?, hasShowToast: Boolean) {
                it.resumeWithException(Exception("$errCode $msg"))
            }

            override fun onNewSuccess(data: EmptyReq?) {
                it.resume(null)
            }

        }))
    }

    /**
     * 更新
     */
    val updateCurrentAnswerLiveData = MutableLiveData<Pair<Int, String>>()
    /**
     * Same contract as submitCurrentExercises, built from the same parameter type but sent to the
     * update endpoint.
     */
    internal suspend fun updateCurrentExercises(addStudentAnswerParam: AddStudentAnswerParam): Any? = suspendCancellableCoroutine {
        addRetrofitSubscriber(KRetrofitGf.subscriber(KRetrofitGf.getInstance().gfXiaoHttpsService.offlineCourseApi.updateStudentAnswer(addStudentAnswerParam), object : BaseGfSubscriber<EmptyReq>() {
            override fun onNewFailed(errCode: Int, msg: String, data: EmptyReq?, hasShowToast: Boolean) {
                it.resumeWithException(Exception("$errCode $msg"))
            }

            override fun onNewSuccess(data: EmptyReq?) {
                it.resume(null)
            }

        }))
    }


    /**
     * Written by getStudentAnswerId: on success the answer id (possibly "") with an empty message,
     * on failure "" with the exception text.
     */
    val studentAnswerInfoLiveData = MutableLiveData<Pair<String?, String>>()
    /**
     * The launched body only constructs SubmitFilesCoroutine with the file paths, this view model
     * and the answer fields. Unlike the index loader, it gets no scope argument.
     */
    fun submitCurrent(isSubmit: Boolean, answerTime: Int, answeringRecordDto: List<AnsweringRecordDto>, examAnswerId: String, questionId: String, type: String, filePathList: List<String>?, studentAnswerId: String, answerFileIds: List<String>?) {
        scope.launch {
            SubmitFilesCoroutine(filePathList, this@ExercisesViewModel, isSubmit, answerTime, answeringRecordDto, examAnswerId,
                    questionId, type, studentAnswerId, answerFileIds)
        }
    }

    /**
     * Cancelling the scope cancels every coroutine launched here, including requests still
     * suspended in suspendCancellableCoroutine. A callback that fires afterwards finds its
     * continuation already cancelled.
     */
    override fun onCleared() {
        super.onCleared()
        scope.cancel()
    }

    /**
     * Fetches the whole answer sheet's details. Failure resumes with null.
     */
    internal suspend fun getExamAnswerDetail(examAnswerId: String): AnswerExamDetailVoResp? = suspendCancellableCoroutine {
        addRetrofitSubscriber(KRetrofitGf.subscriber(KRetrofitGf.getInstance().gfXiaoHttpsService.offlineCourseApi.getExamAnswerDetail(ExamAnswerIdParam(examAnswerId)), object : BaseGfSubscriber<AnswerExamDetailVoResp>() {
            override fun onNewFailed(errCode: Int, msg: String, data: AnswerExamDetailVoResp?, hasShowToast: Boolean) {
                it.resume(null)
            }

            override fun onNewSuccess(data: AnswerExamDetailVoResp?) {
                it.resume(data)
            }
        }))
    }

    val examGradeDetailLiveData = MutableLiveData<Pair<ExamGradeInfoVoResp?, AnswerExamDetailVoResp?>>()
    /**
     * Runs the whole-sheet grade lookup (source type "1") and the answer-detail lookup
     * concurrently with async, then posts both results once each has finished. Both helpers resume
     * with null on failure, so a partial failure posts a pair with one null side; the catch posts
     * two nulls.
     */
    fun getExamGradeResult(examAnswerId: String) {
        scope.launch {
            try {
                val examGradeInfoVoRespDeferred = async { getExamGradeDetail(examAnswerId, "1") }
                val answerExamDetailVoRespDeferred = async { getExamAnswerDetail(examAnswerId) }

                val examGradeInfoVoResp = examGradeInfoVoRespDeferred.await()
                val answerExamDetailVoResp = answerExamDetailVoRespDeferred.await()
                examGradeDetailLiveData.value = Pair(examGradeInfoVoResp, answerExamDetailVoResp)
            } catch (e: Exception) {
                examGradeDetailLiveData.value = Pair(null, null)
            }
        }
    }


    /**
     * Filtered afresh on every access, so it reflects any isSubmit flags changed on the beans
     * since the last read.
     */
    val noSubmitQuestionList: List<ExercisesNumBean>
        get() = exercisesIndexList.filter { !it.isSubmit }

    /**
     * 交卷
     */
    val submitExercisesLiveData = MutableLiveData<Pair<Int, String>>()
    /**
     * Unlike the other operations, this one is not wrapped in a coroutine; its callbacks set the
     * LiveData directly. Success posts 0 with a fixed message, while failure posts the server code
     * with "message code".
     */
    fun submitExercises(examAnswerId: String, textbookContentResourceId: String?,
                        actualTime: Long, endTime: String,
                        miniClassCourseId: String?, startTime: String,
                        textbookContentId: String?, textbookId: String?, miniClassId: String?, quoteName: String) {
        addRetrofitSubscriber(KRetrofitGf.subscriber(KRetrofitGf.getInstance().gfXiaoHttpsService.offlineCourseApi.submitExercises(
                SubmitExercisesParam(examAnswerId, textbookContentResourceId,
                        actualTime, endTime, miniClassId,
                        miniClassCourseId, startTime, textbookContentId, textbookId, quoteName)), object : BaseGfSubscriber<EmptyReq>() {
            override fun onNewFailed(errCode: Int, msg: String, data: EmptyReq?, hasShowToast: Boolean) {
                submitExercisesLiveData.value = Pair(errCode, "$msg $errCode")
            }

            override fun onNewSuccess(data: EmptyReq?) {
                submitExercisesLiveData.value = Pair(0, "交卷成功")
            }
        }))
    }

    /**
     * Used by getExercisesInfo with source type "0" and a studentAnswerId, and by
     * getExamGradeResult with "1" and an examAnswerId. Failure resumes with null.
     */
    internal suspend fun getExamGradeDetail(sourceId: String, sourceType: String): ExamGradeInfoVoResp? = suspendCancellableCoroutine {
        addRetrofitSubscriber(KRetrofitGf.subscriber(KRetrofitGf.getInstance().gfXiaoHttpsService.offlineCourseApi.getExamGradeDetail(ExamGradeParam(sourceId, sourceType)), object : BaseGfSubscriber<ExamGradeInfoVoResp>() {
            override fun onNewFailed(errCode: Int, msg: String, data: ExamGradeInfoVoResp?, hasShowToast: Boolean) {
                it.resume(null)
            }

            override fun onNewSuccess(data: ExamGradeInfoVoResp?) {
                it.resume(data)
            }

        }))
    }
}
