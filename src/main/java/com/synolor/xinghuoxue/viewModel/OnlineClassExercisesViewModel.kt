/*
 * Drives an in-class exercise screen. It loads a student's paper and merges its questions with
 * earlier answers, fetches one question's detail, saves single answers, and submits the paper
 * before recording progress. Callback-based network subscriptions are wrapped as suspend functions
 * through suspendCancellableCoroutine. Each public loader can therefore run its requests one after
 * another inside a main-thread coroutine and post either data or an error message to a LiveData
 * pair. The record id kept in exercisesNumBeanLiveData is reused by later detail requests, so the
 * list must load first. The scope is cancelled when the view model is cleared.
 */
package com.synolor.xinghuoxue.viewModel

import androidx.lifecycle.MutableLiveData
import com.synolor.common.network.bean.request.gf.OnlineCourseFileReq
import com.synolor.common.network.bean.request.gf.OnlineCoursePaperDetailRParam
import com.synolor.common.network.bean.request.gf.OnlineProgressReq
import com.synolor.common.network.bean.request.gf.QbStudentAnsweringRecordAdd
import com.synolor.common.network.bean.response.gf.Answer
import com.synolor.common.network.bean.response.gf.AnswerExamDetailVoResp
import com.synolor.common.network.bean.response.gf.CourseStudentPaperRecordIdResp
import com.synolor.common.network.bean.response.gf.ExercisesNumBean
import com.synolor.common.network.bean.response.gf.NewOnlineCourseAddProgressResp
import com.synolor.common.network.bean.response.gf.OnlineCourseExercisesListResp
import com.synolor.common.network.bean.response.gf.QuestionInfoVoResp
import com.synolor.common.network.bean.response.gf.StudentAnsweringDetailVoResp
import com.synolor.common.network.retrofit.BaseGfSubscriber
import com.synolor.common.network.retrofit.KRetrofitGf
import com.synolor.common.viewModel.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Results are published as Pairs of data and a string. On failure the data slot is null or false,
 * and the string carries the server message with its code, or a fallback text.
 */
class OnlineClassExercisesViewModel : BaseViewModel() {

    /**
     * SupervisorJob keeps one failed loader coroutine from cancelling the others. Dispatchers.Main
     * lets the coroutines call setValue, which LiveData only accepts on the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * 0/1、（竖版）题号列表加装题目列表
     */
    val exercisesNumBeanLiveData = MutableLiveData<Pair<List<ExercisesNumBean>?,String>>()
    /**
     * This is the index of the question that buildExerciseBeans marks as checked, so it must be
     * set before a list load builds its beans. For example, startPosition 2 gives isCheck = true
     * only on the third bean.
     */
    var startPosition = 0

    /**
     * The three requests run strictly in sequence, because the answer lookup needs the record id
     * returned by startExercise. Any failure throws out of the try, so the list is either posted
     * whole or not at all.
     */
    fun getExerciseInfoList(courseResourceId: String,courseId:String,courseUserId:String) {
        scope.launch {
            try {
                val paperResp = startExercise(courseResourceId, courseId, courseUserId)
                val questions = getQuestionList2(
                    courseId,
                    courseResourceId,
                    courseUserId
                )
                // If startExercise returned null, a null record id is sent to the answer lookup.
                val answers = getQuestionAnswerInfoList2(paperResp?.courseStudentPaperRecordId)
                val list = buildExerciseBeans(questions, answers)
                // On success the second slot holds the paper record id rather than a message. It
                // is an empty string when the start response was null.
                exercisesNumBeanLiveData.setValue(Pair(list, paperResp?.courseStudentPaperRecordId ?: ""))
            } catch (e: Exception) {
                // On failure the second slot holds the error text instead of an id. Readers
                // therefore check first for null before treating second as the id.
                exercisesNumBeanLiveData.setValue(Pair(null, e.message ?: "请求错误"))
            }
        }
    }

    /**
     * This list is recomputed on every read from the current beans. It is empty when nothing has
     * loaded or the load failed, and otherwise holds the beans whose isSubmit is false.
     */
    val noSubmitQuestionList: List<ExercisesNumBean>
        get() {
            return exercisesNumBeanLiveData.value?.first?.filter { !it.isSubmit} ?: emptyList()
        }
    /**
     * 标题、题干、选项内容
     */
    val exerciseDetailInfoLiveData = MutableLiveData<Pair<Pair<QuestionInfoVoResp?,StudentAnsweringDetailVoResp?>?,String>>()
    /**
     * The question detail and the student's answer are fetched one after the other. The pair is
     * posted only if both succeed, and either half may still be null.
     */
    fun getExerciseDetailInfo(questionId: String) {
        scope.launch {
            try {
                // Reads the record id saved by getExerciseInfoList as the second element of its
                // pair, so the list must have loaded first; if nothing has loaded or the load
                // failed, an empty id is sent.
                val courseStudentPaperRecordId = exercisesNumBeanLiveData.value?.takeIf { it.first != null }?.second ?: ""
                // Both detail calls use the same parameter shape, with the question id in the
                // third slot and the middle slot null.
                val question = getQuestionDetail2(courseStudentPaperRecordId, questionId)
                val answer = getQuestionAnswerInfo2(courseStudentPaperRecordId, questionId)
                exerciseDetailInfoLiveData.setValue(Pair(Pair(question, answer), ""))
            } catch (e: Exception) {
                exerciseDetailInfoLiveData.setValue(Pair(null, e.message ?: "请求错误"))
            }
        }
    }
    /**
     * 保存学生答案到线上
     */
    val answerQuestionLiveData = MutableLiveData<Pair<Boolean?,String>>()

    /**
     * This call uses the subscriber directly rather than a coroutine, so the result arrives
     * through the callbacks. On success the posted flag is whatever the server returned, which may
     * be null.
     */
    fun answer(qbStudentAnsweringRecordAdd: QbStudentAnsweringRecordAdd) {
        addRetrofitSubscriber(KRetrofitGf.subscriber(
            KRetrofitGf.getInstance().gfXiaoHttpsService.offlineCourseApi.answer(qbStudentAnsweringRecordAdd),
            object : BaseGfSubscriber<Boolean>() {
                override fun onNewFailed(errCode: Int, msg: String, data: Boolean?, hasShowToast: Boolean) {
                    answerQuestionLiveData.setValue(Pair(false, "$msg $errCode"))
                }

                override fun onNewSuccess(data: Boolean?) {
                    answerQuestionLiveData.setValue(Pair(data, ""))
                }
            }
        ))
    }

    /**
     * 提交随堂试题
     */
    val submitQuestionLiveData = MutableLiveData<Pair<Boolean,String>>()
    /**
     * Submission comes first. If it fails, the exception skips progress saving and posts false. A
     * failed progress save does not fail the submission, because saveProgress resumes with false
     * instead of throwing, so true is still posted and only the refresh is skipped.
     */
    fun submitWithProgress(
        courseId: String?,
        courseStudentPaperRecordId: String?,
        quoteName: String?,
        progressId: String? = null,
        courseResourceId: String? = null
    ) {
        scope.launch {
            try {
                submit2(courseStudentPaperRecordId, quoteName)
                // submit 成功后再做 saveProgress / 缓存刷新
                if (saveProgress(progressId, courseResourceId)) {
                    // Null ids become empty strings before the refresh is queued. The queued
                    // refresh is flushed immediately afterwards.
                    GlobalViewModelProvider.getViewModel().addPendingRefresh(
                        courseId.orEmpty(),
                        courseResourceId.orEmpty(),
                        "1"
                    )
                    GlobalViewModelProvider.getViewModel().flushPendingRefreshes()
                }
                submitQuestionLiveData.setValue(Pair(true, ""))
            } catch (e: Exception) {
                submitQuestionLiveData.setValue(Pair(false, e.message ?: "请求错误"))
            }
        }
    }
    /**
     * 累计每道题的答题时间
     */
    val actualTime: Long
        get() {
            // Every bean's time is summed, and the total is 0 when no list has loaded. For
            // example, times 30, 45 and 0 give 75, in whatever unit the server's answerTime uses.
            var actualTime: Long = 0
            if (exercisesNumBeanLiveData.value?.first != null) {
                for (exercisesNumBean in exercisesNumBeanLiveData.value?.first ?: emptyList()) {
                    actualTime += exercisesNumBean.time
                }
            }
            return actualTime
        }
    /**
     * buildExerciseBeans reads this value to pick the status given to every bean, so it must be
     * set before the list load completes.
     */
    var completeStatus: String = "0"

    /**
     * This runs the same three requests as getExerciseInfoList, including startExercise, but folds
     * the result into one summary. An empty question list posts a null summary with an empty
     * message, which differs from a failure only by the missing text.
     */
    fun getOnlineCourseResultList(courseResourceId: String,courseId:String,courseUserId:String) {
        scope.launch {
            try {
                val paperResp = startExercise(courseResourceId, courseId, courseUserId)
                val questions = getQuestionList2(
                    courseId,
                    courseResourceId,
                    courseUserId
                )
                val answers = getQuestionAnswerInfoList2(paperResp?.courseStudentPaperRecordId)
                val answerExamDetailVo = buildExamDetail(
                    questions,
                    answers,
                    paperResp?.courseStudentPaperRecordId
                )
                onlineCourseResultListLiveData.setValue(Pair(answerExamDetailVo, ""))
            } catch (e: Exception) {
                onlineCourseResultListLiveData.setValue(Pair(null, e.message ?: "请求错误"))
            }
        }
    }
    /**
     * This is declared after the method that writes it. That is harmless because property
     * initializers run at construction, before any loader can be called.
     */
    val onlineCourseResultListLiveData = MutableLiveData<Pair<AnswerExamDetailVoResp?,String>>()

    /**
     * Each question is matched to the first answer with the same questionId by a linear search, so
     * the cost grows with questions times answers. The bean index is the question's position in
     * the server list.
     */
    private fun buildExerciseBeans(
        questionList: List<OnlineCourseExercisesListResp>?,
        studentAnswerList: List<StudentAnsweringDetailVoResp>?
    ): MutableList<ExercisesNumBean> {
        val result = mutableListOf<ExercisesNumBean>()

        if (!questionList.isNullOrEmpty()) {
            questionList.forEachIndexed { index, question ->
                val studentAnswer = studentAnswerList?.firstOrNull { it.questionId == question.questionId }
                // The status depends only on completeStatus, so every bean in one build gets the
                // same value. "0" gives "4", "1" gives "0", and anything else gives "1".
                val status = when (completeStatus) {
                    "0" -> "4"
                    "1" -> "0"
                    else -> "1"
                }
                result.add(
                    ExercisesNumBean(index, question.questionId, status).apply {
                        // Unanswered questions get a correctRatio of -1.
                        correctRatio = studentAnswer?.correctRatio ?: -1
                        // A missing or non-numeric answerTime counts as 0.
                        time = studentAnswer?.answerTime?.toLongOrNull() ?: 0L
                        // A question counts as submitted only when a matching answer exists and
                        // its answeringList is non-empty.
                        isSubmit = !studentAnswer?.answeringList.isNullOrEmpty()
                        isPreSubmit = false
                        isCheck = index == startPosition
                    }
                )
            }
        }

        return result
    }

    /**
     * A null or empty question list yields null rather than an empty summary.
     */
    private fun buildExamDetail(
        questionList: List<OnlineCourseExercisesListResp>?,
        studentAnswerList: List<StudentAnsweringDetailVoResp>?,
        courseStudentPaperRecordId: String?
    ): AnswerExamDetailVoResp? {
        if (questionList.isNullOrEmpty()) {
            return null
        }

        var totalTime = 0
        val answers = questionList.map { question ->
            val studentAnswer = studentAnswerList?.firstOrNull { it.questionId == question.questionId }
            // The total is built as a side effect of map, so each question adds its parsed time
            // once. For example, "30", "abc" and a missing answer give 30.
            totalTime += studentAnswer?.answerTime?.toIntOrNull() ?: 0
            // The Answer fields are positional: the ratio or -1, a fixed "2", the question id,
            // questionSeq parsed to Int or 0 when unparsable, and the student answer id, which may
            // be null.
            Answer(
                studentAnswer?.correctRatio ?: -1,
                "2",
                question.questionId,
                question.questionSeq?.toIntOrNull() ?: 0,
                studentAnswer?.studentAnswerId
            )
        }.toMutableList()

        // The record id is passed through as given and may be null.
        return AnswerExamDetailVoResp(answers, courseStudentPaperRecordId, totalTime, "")
    }

    /**
     * The coroutine suspends until one subscriber callback fires. On failure it resumes with an
     * Exception carrying the message and code, and that exception surfaces at the caller's try.
     */
    private suspend fun getQuestionList2(
        courseId: String,
        courseResourceId: String,
        courseUserId: String
    ): List<OnlineCourseExercisesListResp>? = suspendCancellableCoroutine { cont ->
        addRetrofitSubscriber(
            KRetrofitGf.subscriber(
                KRetrofitGf.getInstance().gfXiaoHttpsService.offlineCourseApi.getQuestionList(
                    OnlineCourseFileReq(courseId, courseResourceId, courseUserId)
                ),
                object : BaseGfSubscriber<List<OnlineCourseExercisesListResp>>() {
                    override fun onNewFailed(
                        errCode: Int,
                        msg: String,
                        data: List<OnlineCourseExercisesListResp>?,
                        hasShowToast: Boolean
                    ) {
                        cont.resumeWithException(Exception("$msg $errCode"))
                    }

                    override fun onNewSuccess(data: List<OnlineCourseExercisesListResp>?) {
                        cont.resume(data)
                    }
                }
            )
        )
    }

    /**
     * The response carries the courseStudentPaperRecordId used by all later paper requests. A null
     * response leaves those requests with a null id.
     */
    private suspend fun startExercise(
        courseResourceId: String,
        courseId: String,
        courseUserId: String
    ): CourseStudentPaperRecordIdResp? = suspendCancellableCoroutine { cont ->
        addRetrofitSubscriber(
            KRetrofitGf.subscriber(
                KRetrofitGf.getInstance().gfXiaoHttpsService.offlineCourseApi.startOnlineCourseExercise(
                    OnlineCourseFileReq(courseId, courseResourceId, courseUserId)
                ),
                object : BaseGfSubscriber<CourseStudentPaperRecordIdResp>() {
                    override fun onNewFailed(
                        errCode: Int,
                        msg: String,
                        data: CourseStudentPaperRecordIdResp?,
                        hasShowToast: Boolean
                    ) {
                        cont.resumeWithException(Exception("$msg $errCode"))
                    }

                    override fun onNewSuccess(data: CourseStudentPaperRecordIdResp?) {
                        cont.resume(data)
                    }
                }
            )
        )
    }

    /**
     * A null record id is passed on unchanged in the first parameter slot.
     */
    private suspend fun getQuestionAnswerInfoList2(
        courseStudentPaperRecordId: String?
    ): List<StudentAnsweringDetailVoResp>? = suspendCancellableCoroutine { cont ->
        addRetrofitSubscriber(
            KRetrofitGf.subscriber(
                KRetrofitGf.getInstance().gfXiaoHttpsService.offlineCourseApi.getQuestionAnswerInfoList(
                    OnlineCoursePaperDetailRParam(courseStudentPaperRecordId, null, null)
                ),
                object : BaseGfSubscriber<List<StudentAnsweringDetailVoResp>>() {
                    override fun onNewFailed(
                        errCode: Int,
                        msg: String,
                        data: List<StudentAnsweringDetailVoResp>?,
                        hasShowToast: Boolean
                    ) {
                        cont.resumeWithException(Exception("$msg $errCode"))
                    }

                    override fun onNewSuccess(data: List<StudentAnsweringDetailVoResp>?) {
                        cont.resume(data)
                    }
                }
            )
        )
    }

    /**
     * Failure throws, which makes getExerciseDetailInfo post its error instead of a partial pair.
     */
    private suspend fun getQuestionDetail2(
        courseStudentPaperRecordId: String,
        questionId: String
    ): QuestionInfoVoResp? = suspendCancellableCoroutine { cont ->
        addRetrofitSubscriber(
            KRetrofitGf.subscriber(
                KRetrofitGf.getInstance().gfXiaoHttpsService.offlineCourseApi.getQuestionDetail(
                    OnlineCoursePaperDetailRParam(courseStudentPaperRecordId, null, questionId)
                ),
                object : BaseGfSubscriber<QuestionInfoVoResp>() {
                    override fun onNewFailed(
                        errCode: Int,
                        msg: String,
                        data: QuestionInfoVoResp?,
                        hasShowToast: Boolean
                    ) {
                        cont.resumeWithException(Exception("$msg $errCode"))
                    }

                    override fun onNewSuccess(data: QuestionInfoVoResp?) {
                        cont.resume(data)
                    }
                }
            )
        )
    }

    /**
     * This is called after getQuestionDetail2 with the same record id and question id, and its
     * failure also aborts the whole detail load.
     */
    private suspend fun getQuestionAnswerInfo2(
        courseStudentPaperRecordId: String,
        questionId: String
    ): StudentAnsweringDetailVoResp? = suspendCancellableCoroutine { cont ->
        addRetrofitSubscriber(
            KRetrofitGf.subscriber(
                KRetrofitGf.getInstance().gfXiaoHttpsService.offlineCourseApi.getQuestionAnswerInfo(
                    OnlineCoursePaperDetailRParam(courseStudentPaperRecordId, null, questionId)
                ),
                object : BaseGfSubscriber<StudentAnsweringDetailVoResp>() {
                    override fun onNewFailed(
                        errCode: Int,
                        msg: String,
                        data: StudentAnsweringDetailVoResp?,
                        hasShowToast: Boolean
                    ) {
                        cont.resumeWithException(Exception("$msg $errCode"))
                    }

                    override fun onNewSuccess(data: StudentAnsweringDetailVoResp?) {
                        cont.resume(data)
                    }
                }
            )
        )
    }

    /**
     * Neither branch throws, because failures resume with false. This call therefore can never
     * make submitWithProgress report a failed submission. It goes through subscriberGf rather than
     * subscriber.
     */
    private suspend fun saveProgress(progressId: String?, courseResourceId: String?): Boolean = suspendCancellableCoroutine { cont ->
        val req = OnlineProgressReq(progressId, "1", courseResourceId, 0L, "100")
        // A null or empty progressId selects the add call; any other value selects the update
        // call.
        if (progressId.isNullOrEmpty()) {
            addRetrofitSubscriber(
                KRetrofitGf.subscriberGf(
                    KRetrofitGf.getInstance().gfXiaoHttpsService.courseApi.addProgress(req),
                    object : BaseGfSubscriber<NewOnlineCourseAddProgressResp>() {
                        override fun onNewFailed(
                            errCode: Int,
                            msg: String,
                            data: NewOnlineCourseAddProgressResp?,
                            hasShowToast: Boolean
                        ) {
                            cont.resume(false)
                        }

                        override fun onNewSuccess(data: NewOnlineCourseAddProgressResp?) {
                            cont.resume(true)
                        }
                    }
                )
            )
        } else {
            addRetrofitSubscriber(
                KRetrofitGf.subscriberGf(
                    KRetrofitGf.getInstance().gfXiaoHttpsService.courseApi.updateProgress(req),
                    object : BaseGfSubscriber<String>() {
                        override fun onNewFailed(errCode: Int, msg: String, data: String?, hasShowToast: Boolean) {
                            cont.resume(false)
                        }

                        override fun onNewSuccess(data: String?) {
                            cont.resume(true)
                        }
                    }
                )
            )
        }
    }

    /**
     * Success always resumes with true, and failure throws so the caller skips progress saving.
     * The caller ignores the returned value.
     */
    private suspend fun submit2(courseStudentPaperRecordId: String?, quoteName: String?): Boolean = suspendCancellableCoroutine { cont ->
        addRetrofitSubscriber(
            KRetrofitGf.subscriber(
                KRetrofitGf.getInstance().gfXiaoHttpsService.offlineCourseApi.submit(
                    OnlineCoursePaperDetailRParam(courseStudentPaperRecordId, quoteName, null)
                ),
                object : BaseGfSubscriber<String>() {
                    override fun onNewFailed(errCode: Int, msg: String, data: String?, hasShowToast: Boolean) {
                        cont.resumeWithException(Exception("$msg $errCode"))
                    }

                    override fun onNewSuccess(data: String?) {
                        cont.resume(true)
                    }
                }
            )
        )
    }

    /**
     * Cancelling the scope stops pending loader coroutines, so none posts to LiveData after the
     * view model is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        scope.cancel()
    }
}
