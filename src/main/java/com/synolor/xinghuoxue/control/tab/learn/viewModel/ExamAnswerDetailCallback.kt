/*
 * Adapts a network subscriber into a coroutine continuation. A server failure resumes the waiting
 * coroutine with an exception, and success resumes it with the body, which can still be null.
 */
package com.synolor.xinghuoxue.control.tab.learn.viewModel

import com.synolor.common.network.bean.response.gf.AnswerExamDetailVoResp
import com.synolor.common.network.retrofit.BaseGfSubscriber

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class ExamAnswerDetailCallback(private val continuation: CancellableContinuation<AnswerExamDetailVoResp?>) :
    BaseGfSubscriber<AnswerExamDetailVoResp>() {

    override fun onNewFailed(errCode: Int, msg: String, data: AnswerExamDetailVoResp?, hasShowToast: Boolean) {
        // The message joins the server text and the code with a space, for example "not found
        // 404". The hasShowToast flag and any failure body are dropped.
        continuation.resumeWithException(Exception("$msg $errCode"))

    }

    override fun onNewSuccess(data: AnswerExamDetailVoResp?) {
        // Null data is passed through, so callers must handle a null result.
        continuation.resume(data)
    }


}
