/*
 * Completes a re-practice submission for the coroutine awaiting it: on success it sets examStatus
 * of the exercise at index to "0", rebuilds the cached answer detail and question info for that
 * index from the response and the locally submitted data, then resumes with the response; on
 * failure it resumes with an exception carrying the message and code.
 */
package com.synolor.xinghuoxue.viewModel

import com.synolor.common.biz.user.AccountManager
import com.synolor.common.network.bean.request.gf.AnsweringRecordDto
import com.synolor.common.network.bean.request.gf.Files
import com.synolor.common.network.bean.response.gf.Answering
import com.synolor.common.network.bean.response.gf.FileBean
import com.synolor.common.network.bean.response.gf.QbMistakeNotebookRePracticeResp
import com.synolor.common.network.bean.response.gf.QbMistakeNotebookSwitchResp
import com.synolor.common.network.bean.response.gf.StudentAnsweringDetailVoResp
import com.synolor.common.network.retrofit.BaseGfSubscriber
import com.synolor.common.util.FileUrlUtils
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class RePracticeSubscriber(
    private val continuation: CancellableContinuation<QbMistakeNotebookRePracticeResp?>,
    private val viewModel: ErrorNotebookViewModel,
    private val index: Int,
    private val files: List<Files>,
    private val answerTime: Long,
    private val text: String,
    private val answers: List<AnsweringRecordDto>
) :
    BaseGfSubscriber<QbMistakeNotebookRePracticeResp>() {

    override fun onNewSuccess(data: QbMistakeNotebookRePracticeResp?) {
        // 处理成功结果
        viewModel.apply {
            data?.apply {
                // index must lie inside exercisesIndexList, otherwise this throws before the
                // continuation is resumed.
                exercisesIndexList[index].examStatus = "0"
                // Each returned detail is matched by questionOptionId to the answer submitted here
                // to recover the student's text; no match gives an empty answer, and a null detail
                // list gives an empty list.
                val answers =
                    answeringRecordDetail?.filterNotNull()?.map {
                        val answer =
                            this@RePracticeSubscriber.answers.firstOrNull { a ->
                                a.questionOptionId == it.questionOptionId
                            }
                        Answering(
                            it.questionOptionId,
                            answer?.studentAnswer ?: "",
                            it.studentAnsweringRecordDetailId,
                            it.correctRatio
                        )
                    } ?: arrayListOf()
                // Each uploaded record's file name becomes a full URL through FileUrlUtils,
                // keeping its sort order.
                val files = files.map {
                    FileBean(
                        null,
                        FileUrlUtils.getFileUrl(it.fileName),
                        it.sort,
                    )
                }
                // A missing correctRatio is stored as -1, and both student ids come from the
                // logged-in account.
                mistakeNotebookAnsweringMap[index] =
                    StudentAnsweringDetailVoResp(
                        answers,
                        files,
                        AccountManager.getInstance().loginStudent?.xhBossID,
                        null,
                        this.questionInfo?.questionId,
                        null,
                        null,
                        this.correctRatio ?: -1,
                        AccountManager.getInstance().loginStudent?.id,
                        answerTime.toString()
                    )
                mistakeNotebookQuestionInfoVoMap[index] =
                    QbMistakeNotebookSwitchResp(text, questionInfo)
            }
        }
        // When data is null no cache is touched and the caller simply receives null.
        continuation.resume(data)
    }

    override fun onNewFailed(
        errCode: Int,
        msg: String,
        data: QbMistakeNotebookRePracticeResp?,
        hasShowToast: Boolean
    ) {
        // 处理失败情况
        continuation.resumeWithException(java.lang.Exception("$msg $errCode"))
    }


}
