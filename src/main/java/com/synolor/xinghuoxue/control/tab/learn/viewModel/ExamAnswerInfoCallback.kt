/*
 * Turns the subscriber's two outcomes into one suspended result. A server failure is rethrown in
 * the awaiting coroutine, and success resumes it with the body, which may be null.
 */
package com.synolor.xinghuoxue.control.tab.learn.viewModel

import com.synolor.common.network.bean.response.gf.ExamAnswerInfoVoResp
import com.synolor.common.network.retrofit.BaseGfSubscriber

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class ExamAnswerInfoCallback(private val continuation: CancellableContinuation<ExamAnswerInfoVoResp?>) :
    BaseGfSubscriber<ExamAnswerInfoVoResp>() {

    override fun onNewFailed(errCode: Int, msg: String, data: ExamAnswerInfoVoResp?, hasShowToast: Boolean) {
        // The exception carries only the message and the code, for example "denied 403". The
        // failure payload is discarded.
        continuation.resumeWithException(Exception("$msg $errCode"))
    }

    override fun onNewSuccess(data: ExamAnswerInfoVoResp?) {
        // No null check here; an empty success reaches the caller as null.
        continuation.resume(data)
    }

}
