/*
 * Wraps the answer status request for coroutines. A failure is thrown in the awaiting coroutine,
 * while a success returns the body, which may be null, so callers need both a catch and a null
 * check.
 */
package com.synolor.xinghuoxue.control.tab.learn.viewModel

import com.synolor.common.network.bean.response.gf.AnswerQuestionVoResp
import com.synolor.common.network.retrofit.BaseGfSubscriber

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class ExamListStatusCallback(private val continuation: CancellableContinuation<AnswerQuestionVoResp?>) :
    BaseGfSubscriber<AnswerQuestionVoResp>() {

    override fun onNewFailed(errCode: Int, msg: String, data: AnswerQuestionVoResp?, hasShowToast: Boolean) {
        // The exception message is "msg code", for example "invalid 400". The failure body is
        // discarded.
        continuation.resumeWithException(Exception("${msg} $errCode"))
    }

    override fun onNewSuccess(data: AnswerQuestionVoResp?) {
        // A null body reaches the caller as a null result, not an exception.
        continuation.resume(data)
    }


}
