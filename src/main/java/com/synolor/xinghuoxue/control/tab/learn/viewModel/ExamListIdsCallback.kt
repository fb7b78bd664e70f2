/*
 * Connects the exam question subscriber to a waiting coroutine. A failure resumes the coroutine
 * with an exception, and a success resumes it with the response, which may be null.
 */
package com.synolor.xinghuoxue.control.tab.learn.viewModel

import com.synolor.common.network.bean.response.gf.ExamQuestionVoResp
import com.synolor.common.network.retrofit.BaseGfSubscriber

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class ExamListIdsCallback(private val continuation: CancellableContinuation<ExamQuestionVoResp?>) :
    BaseGfSubscriber<ExamQuestionVoResp>() {

    override fun onNewFailed(errCode: Int, msg: String, data: ExamQuestionVoResp?, hasShowToast: Boolean) {
        // Only the message and the code survive, joined by a space, for example "timeout 408". The
        // data argument is dropped.
        continuation.resumeWithException(Exception("${msg} $errCode"))
    }

    override fun onNewSuccess(data: ExamQuestionVoResp?) {
        // The caller receives null when the server sent no body.
        continuation.resume(data)
    }


}
