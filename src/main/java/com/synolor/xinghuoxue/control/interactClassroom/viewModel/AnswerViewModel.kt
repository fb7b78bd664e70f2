/*
 * Drives a classroom answering flow over network calls and reports every outcome through LiveData.
 * Each private suspend helper wraps one offlineCourseApi observable in
 * suspendCancellableCoroutine, resuming with the response data or throwing an Exception built from
 * the server message and code; the existence lookup is the one helper that resumes with null
 * instead. getExamQuestion finds or creates an answer record, saves its id in AnswerSessionHolder,
 * fetches the question and converts it with toQuestionDataResp. submitNormalAnswer checks for an
 * earlier student answer and then either submits or updates. UI-facing results are pairs of data
 * and message, where an empty message means success.
 */
package com.synolor.xinghuoxue.control.interactClassroom.viewModel

import androidx.lifecycle.MutableLiveData

import com.synolor.common.network.bean.request.gf.AddAnswerExamPaperParam
import com.synolor.common.network.bean.request.gf.AnswerExistParam
import com.synolor.common.network.bean.request.gf.Answering1RecordDto
import com.synolor.common.network.bean.request.gf.ExamPaperIdParam
import com.synolor.common.network.bean.request.gf.NewUserAnswerParam
import com.synolor.common.network.bean.request.gf.QuestionIdParam
import com.synolor.common.network.bean.request.gf.QuestionReqParam
import com.synolor.common.network.bean.request.gf.QuickAnswerReqParam
import com.synolor.common.network.bean.response.gf.AddAnswerExamPaperResp
import com.synolor.common.network.bean.response.gf.EmptyReq
import com.synolor.common.network.bean.response.gf.ExamAnswerInfoVoResp
import com.synolor.common.network.bean.response.gf.NormalAnswerResp
import com.synolor.common.network.bean.response.gf.QuestionCorrectOptionVo
import com.synolor.common.network.bean.response.gf.QuestionDataResp
import com.synolor.common.network.bean.response.gf.QuestionInfoVoResp
import com.synolor.common.network.bean.response.gf.QuestionOption
import com.synolor.common.network.bean.response.gf.QuestionOptionVo
import com.synolor.common.network.bean.response.gf.QuickAnswerResp
import com.synolor.common.network.retrofit.BaseGfSubscriber
import com.synolor.common.network.retrofit.KRetrofit
import com.synolor.common.network.retrofit.KRetrofitGf
import com.synolor.common.viewModel.BaseViewModel
import com.synolor.xinghuoxue.control.interactClassroom.AnswerSessionHolder

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class AnswerViewModel : BaseViewModel() {

    /**
     * SupervisorJob keeps one failed launch from cancelling the other coroutines. Dispatchers.Main
     * means the LiveData value assignments inside launch happen on the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * Creates a new answer record for the paper and passes an empty string as the third
     * constructor argument. A failure throws "msg errCode". A success with no body resumes null,
     * which getExamQuestion turns into an empty examAnswerId.
     */
    private suspend fun addAnswerExamPaper(
        eventId: String,
        eventType: String,
        textbookExamPaperId: String,
        miniClassCourseId: String
    ): AddAnswerExamPaperResp? = suspendCancellableCoroutine { resume ->
        val requestParam = AddAnswerExamPaperParam(
            eventId,
            eventType,
            "",
            miniClassCourseId,
            textbookExamPaperId
        )
        val observable = KRetrofitGf.instance.gfXiaoHttpsService.offlineCourseApi.addAnswerExamPaper(requestParam)

        // The callbacks resume the suspended caller exactly once. Failure becomes an exception
        // that propagates to the catch block in getExamQuestion.
        val subscriber = KRetrofitGf.subscriber(observable, object : BaseGfSubscriber<AddAnswerExamPaperResp>() {
            override fun onNewFailed(
                errCode: Int,
                msg: String,
                data: AddAnswerExamPaperResp?,
                hasShowToast: Boolean
            ) {
                resume.resumeWithException(Exception("$msg $errCode"))
            }

            override fun onNewSuccess(data: AddAnswerExamPaperResp?) {
                resume.resume(data)
            }
        })
        addRetrofitSubscriber(subscriber)
    }

    /**
     * Returns null when the server succeeds without data, and getExamQuestion reads that as "no
     * record yet". The first field of ExamPaperIdParam is always null here.
     */
    private suspend fun findExamAnswerInfo(textbookExamPaperId: String?)
            : ExamAnswerInfoVoResp? = suspendCancellableCoroutine { resume ->
        val requestParam = ExamPaperIdParam(null, textbookExamPaperId)
        val observable =
            KRetrofitGf.instance.gfXiaoHttpsService.offlineCourseApi.findExamAnswerInfo(requestParam)

        val subscriber = KRetrofitGf.subscriber(observable, object : BaseGfSubscriber<ExamAnswerInfoVoResp>() {
            override fun onNewFailed(
                errCode: Int,
                msg: String,
                data: ExamAnswerInfoVoResp?,
                hasShowToast: Boolean
            ) {
                resume.resumeWithException(Exception("$msg $errCode"))
            }

            override fun onNewSuccess(data: ExamAnswerInfoVoResp?) {
                resume.resume(data)
            }
        })
        addRetrofitSubscriber(subscriber)
    }

    /**
     * needFileUrlTypeList is typed List<Nothing>?, so callers can pass only null or an empty list.
     * getExamQuestion passes null and asks for answers with needAnswer = true.
     */
    private suspend fun getExamDetailInfo(
        questionId: String, needAnswer: Boolean,
        needFileUrlTypeList: List<Nothing>?, textbookExamPaperId: String
    ): QuestionInfoVoResp? = suspendCancellableCoroutine { resume ->
        val requestParam =
            QuestionIdParam(questionId, needAnswer, needFileUrlTypeList, textbookExamPaperId)
        val observable =
            KRetrofitGf.instance.gfXiaoHttpsService.offlineCourseApi.getExamDetailInfo(requestParam)

        val subscriber = KRetrofitGf.subscriber(observable, object : BaseGfSubscriber<QuestionInfoVoResp>() {
            override fun onNewFailed(
                errCode: Int,
                msg: String,
                data: QuestionInfoVoResp?,
                hasShowToast: Boolean
            ) {
                resume.resumeWithException(Exception("$msg $errCode"))
            }

            override fun onNewSuccess(data: QuestionInfoVoResp?) {
                resume.resume(data)
            }
        })
        addRetrofitSubscriber(subscriber)
    }

    /**
     * Second component is an error message. It is "" when the first component holds a converted
     * question.
     */
    val questionDataRespLiveData = MutableLiveData<Pair<QuestionDataResp?, String>>()

    fun getExamQuestion(
        eventId: String,
        eventType: String,
        textbookExamPaperId: String?,
        questionId: String?,
        miniClassCourseId: String?
    ) {
        scope.launch {
            try {
                // Stays null only until one of the two branches below assigns it. Both branches
                // fall back to "", so the saved id is never null.
                var examAnswerId: String? = null
                // A thrown failure here skips record creation and goes straight to the catch
                // block, so no new record is created after a failed lookup.
                val answerInfo = findExamAnswerInfo(textbookExamPaperId)
                if (answerInfo != null) {
                    examAnswerId = answerInfo.examAnswerId ?: ""
                } else {
                    // Runs only when the lookup returned no data. Null ids are sent as "" rather
                    // than rejected.
                    val resp = addAnswerExamPaper(
                        eventId,
                        eventType,
                        textbookExamPaperId ?: "",
                        miniClassCourseId ?: ""
                    )
                    examAnswerId = resp?.examAnswerId ?: ""
                }
                // Saved before the question is fetched, so the id is kept even if the question
                // request fails later.
                AnswerSessionHolder.saveExamAnswerId(examAnswerId)
                val questionInfoVoResp = getExamDetailInfo(
                    questionId ?: "",
                    true,
                    null,
                    textbookExamPaperId ?: ""
                )
                // The same examAnswerId is stamped onto the converted question, so later
                // submissions use the record id chosen above.
                val questionDataResp =
                    questionInfoVoResp?.toQuestionDataResp(examAnswerId)
                questionDataRespLiveData.value = if (questionDataResp == null) {
                    Pair(null, "题目获取失败")
                } else {
                    Pair(questionDataResp, "")
                }
            } catch (e: Exception) {
                // Any exception thrown by the three helpers lands here. For example, a failure
                // with message "timeout" and code 500 is published as "timeout 500".
                questionDataRespLiveData.value = Pair(null, e.message ?: "请求错误")
            }
        }
    }

    // A failed lookup is treated as "no existing answer".
    private suspend fun isExistAnswerResult(
        examAnswerId: String,
        questionId: String
    ): NormalAnswerResp? =
        suspendCancellableCoroutine { resume ->
            val request = AnswerExistParam(examAnswerId, questionId)
            val observable =
                KRetrofitGf.instance.gfXiaoHttpsService.offlineCourseApi.isExistAnswerResult(
                    request
                )
            val bs =
                KRetrofit.subscriber(observable, object : BaseGfSubscriber<NormalAnswerResp>() {
                    override fun onNewFailed(
                        errCode: Int,
                        msg: String,
                        data: NormalAnswerResp?,
                        hasShowToast: Boolean
                    ) {
                        // Resuming null sends submitNormalAnswer down the submit-new path, because
                        // a null result has no studentAnswerId.
                        resume.resume(null)
                    }

                    override fun onNewSuccess(data: NormalAnswerResp?) {
                        resume.resume(data)
                    }
                })
            addRetrofitSubscriber(bs)
        }

    /**
     * Creates a new answer keyed by questionId and answerType, with "" in the studentAnswerId
     * position. A success without data is turned into an exception, so a returned value is never
     * null even though the type allows it.
     */
    private suspend fun submitAnswerResult(
        answerType: String,
        answerTime: Long, answeringRecordDto: List<Answering1RecordDto>,
        examAnswerId: String, questionId: String, type: String
    ): NormalAnswerResp? =
        suspendCancellableCoroutine { resume ->
            val request = NewUserAnswerParam(
                answerTime,
                answeringRecordDto,
                examAnswerId,
                type,
                "",
                questionId,
                answerType
            )
            val observable =
                KRetrofitGf.instance.gfXiaoHttpsService.offlineCourseApi.submitNormalAnswer(
                    request
                )
            val bs = KRetrofitGf.subscriber(observable, object : BaseGfSubscriber<NormalAnswerResp>() {
                override fun onNewFailed(
                    errCode: Int,
                    msg: String,
                    data: NormalAnswerResp?,
                    hasShowToast: Boolean
                ) {
                    // This message uses "msg: errCode" with a colon, unlike the messages built by
                    // the getExamQuestion helpers.
                    resume.resumeWithException(Exception("$msg: $errCode"))
                }

                override fun onNewSuccess(data: NormalAnswerResp?) {
                    data?.let {
                        resume.resume(it)
                    } ?: resume.resumeWithException(Exception("data == null"))
                }
            })
            addRetrofitSubscriber(bs)
        }

    /**
     * Updates an existing answer identified by studentAnswerId. questionId and answerType are sent
     * as "", so the answer is located only through studentAnswerId and examAnswerId.
     */
    private suspend fun updateAnswerResult(
        answerTime: Long, answeringRecordDto: List<Answering1RecordDto>,
        examAnswerId: String, studentAnswerId: String, type: String
    ): NormalAnswerResp? =
        suspendCancellableCoroutine { resume ->
            val request = NewUserAnswerParam(
                answerTime,
                answeringRecordDto,
                examAnswerId,
                type, studentAnswerId, "", ""
            )
            val observable =
                KRetrofitGf.instance.gfXiaoHttpsService.offlineCourseApi.updateAnswer(request)
            val bs = KRetrofitGf.subscriber(observable, object : BaseGfSubscriber<NormalAnswerResp>() {
                override fun onNewFailed(
                    errCode: Int,
                    msg: String,
                    data: NormalAnswerResp?,
                    hasShowToast: Boolean
                ) {
                    resume.resumeWithException(Exception("$msg: $errCode"))
                }

                override fun onNewSuccess(data: NormalAnswerResp?) {
                    data?.let {
                        resume.resume(it)
                    } ?: resume.resumeWithException(Exception("data == null"))
                }
            })
            addRetrofitSubscriber(bs)
        }

    /**
     * Both callbacks post data unchanged. On failure that is whatever data the failure carried,
     * possibly null, so observers see no error text.
     */
    val resetAnswerResultLiveData = MutableLiveData<EmptyReq?>()
    val quickAnswerLiveData = MutableLiveData<Pair<QuickAnswerResp?, String>>()
    val submitNormalAnswerLiveData = MutableLiveData<Pair<NormalAnswerResp?, String>>()

    /**
     * Not coroutine-based: the result is delivered only through the subscriber callbacks below.
     */
    fun resetAnswerResult(
        textbookExamPaperId: String?,
        groupId: String?,
        miniClassCourseId: String?
    ) {
        val request =
            QuestionReqParam(textbookExamPaperId, groupId, miniClassCourseId)
        val observable =
            KRetrofitGf.instance.gfXiaoHttpsService.offlineCourseApi.resetAnswer(request)
        val bs = KRetrofitGf.subscriber(
            observable,
            object : BaseGfSubscriber<EmptyReq>() {
                override fun onNewFailed(
                    errCode: Int,
                    msg: String,
                    data: EmptyReq?,
                    hasShowToast: Boolean
                ) {
                    resetAnswerResultLiveData.value = data
                }

                override fun onNewSuccess(data: EmptyReq?) {
                    resetAnswerResultLiveData.value = data
                }
            })
        addRetrofitSubscriber(bs)
    }

    /**
     * Publishes the response with "" on success. On failure it publishes null with "msg errCode".
     */
    fun snagAnswer(
        textbookExamPaperId: String?,
        groupId: String?,
        miniClassCourseId: String?,
        questionId: String?
    ) {
        val request = QuickAnswerReqParam(
            textbookExamPaperId,
            groupId,
            miniClassCourseId,
            questionId
        )
        val observable =
            KRetrofitGf.instance.gfXiaoHttpsService.offlineCourseApi.snagAnswer(request)
        val bs = KRetrofitGf.subscriber(
            observable,
            object : BaseGfSubscriber<QuickAnswerResp>() {
                override fun onNewFailed(
                    errCode: Int,
                    msg: String,
                    data: QuickAnswerResp?,
                    hasShowToast: Boolean
                ) {
                    quickAnswerLiveData.value = Pair(null, "$msg $errCode")
                }

                override fun onNewSuccess(data: QuickAnswerResp?) {
                    quickAnswerLiveData.value = Pair(data, "")
                }
            })
        addRetrofitSubscriber(bs)
    }

    /**
     * Publishes exactly one pair per call, either from the success path or from the catch block.
     */
    fun submitNormalAnswer(
        answerType: String, questionId: String,
        answerTime: Long, answeringRecordDto: List<Answering1RecordDto>,
        examAnswerId: String, type: String, showResult: Boolean
    ) {
        scope.launch {
            try {
                // Update the existing answer if there is one, otherwise submit a new one.
                val existResult = isExistAnswerResult(examAnswerId, questionId)
                val studentAnswerId = existResult?.studentAnswerId
                // isNullOrBlank covers three cases: a failed lookup returning null, a response
                // without an id, and a blank id. All three submit a new answer instead of
                // updating.
                val submitResult = if (studentAnswerId.isNullOrBlank()) {
                    submitAnswerResult(
                        answerType,
                        answerTime,
                        answeringRecordDto,
                        examAnswerId,
                        questionId,
                        type
                    )
                } else {
                    updateAnswerResult(
                        answerTime,
                        answeringRecordDto,
                        examAnswerId,
                        studentAnswerId,
                        type
                    )
                }
                // Copies showResult onto the response so the observer knows whether to display the
                // result. The flag is carried on the data, not in the message.
                submitResult?.isShowResult = showResult
                submitNormalAnswerLiveData.value = Pair(submitResult, "")
            } catch (e: Exception) {
                // Failure still publishes a non-null response, with every field null, so observers
                // can read isShowResult. The error is signalled only by the non-empty message.
                val submitResult = NormalAnswerResp(
                    null, null, null, null, null, null, null, null, null, null, null
                ).apply { this.isShowResult = showResult }
                submitNormalAnswerLiveData.value = Pair(submitResult, e.message ?: "请求错误")
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancelling ends any pending launch from getExamQuestion or submitNormalAnswer. Their
        // later LiveData writes then never run.
        scope.cancel()
    }
}

/**
 * 把选项下标转为字母，如 0 -> "A", 25 -> "Z", 26 -> "AA"
 */
private fun indexToLetter(index: Int): String {
    // Indices 0 to 25 map directly to single letters.
    if (index < 26) return ('A' + index).toString()
    val sb = StringBuilder()
    var num = index
    // Bijective base-26 conversion: each pass takes the last letter, then subtracts one after
    // dividing, because there is no zero digit. Example: 27 gives 'B' with num = 0, then 'A', so
    // "AB"; 701 gives "ZZ".
    while (num >= 0) {
        sb.insert(0, ('A' + (num % 26)))
        num = num / 26 - 1
    }
    return sb.toString()
}

/**
 * 将试题 [QuestionInfoVoResp] 转为 [QuestionDataResp]
 *
 * @param examAnswerId 作答记录 ID
 */
internal fun QuestionInfoVoResp.toQuestionDataResp(
    examAnswerId: String,
): QuestionDataResp {
    // A null option list becomes empty, so both option lists below end up null through takeIf.
    val questionOptionList: List<QuestionOption> = this.questionOptionList ?: emptyList()
    val analysis = this.analysis
    val difficulty = this.difficulty
    // 正确答案：找出 isCorrect == "1" 的选项，并填充 optionAlias
    val correctOptionVos = questionOptionList
        .mapIndexedNotNull { index, option ->
            if (option.isCorrect == "1") {
                // The alias comes from the option's position in the full list, not its seq. It
                // therefore matches the alias the same option gets in optionVos; for example, a
                // correct second option is "B" in both lists.
                QuestionCorrectOptionVo(
                    content = option.content ?: option.correctContent ?: "",
                    optionAlias = indexToLetter(index),
                    questionOptionId = option.questionOptionId,
                    seq = option.seq,
                )
            } else null
        }
        .takeIf { it.isNotEmpty() }
    // 试题 id
    val questionId = this.questionId
    // 选项列表：映射为 QuestionOptionVo，填充 optionAlias
    val optionVos = questionOptionList
        .mapIndexed { index, option ->
            QuestionOptionVo(
                content = option.content ?: option.correctContent ?: "",
                isCorrect = option.isCorrect,
                optionAlias = indexToLetter(index),
                questionOptionId = option.questionOptionId,
                seq = option.seq,
            )
        }
        .takeIf { it.isNotEmpty() }
    // 试题题干
    val questionStem = this.questionStem
    // 试题类型
    val type = this.type

    // tagList, layoutType and status are always null here. examAnswerId is set after construction
    // because it is not a constructor parameter.
    return QuestionDataResp(
        analysis = analysis,
        difficulty = difficulty,
        tagList = null,
        questionCorrectOptionVoList = correctOptionVos,
        questionId = questionId,
        questionOptionVoList = optionVos,
        questionStem = questionStem,
        layoutType = null,
        status = null,
        type = type,
    ).apply { this.examAnswerId = examAnswerId }
}
