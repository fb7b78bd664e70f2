/*
 * Lets a coroutine await the question info request. A failure resumes the coroutine with an
 * exception, and a success resumes it with the body, which can be null.
 */
package com.synolor.xinghuoxue.control.tab.learn.viewModel

import com.synolor.common.network.bean.response.gf.QuestionInfoVoResp
import com.synolor.common.network.retrofit.BaseGfSubscriber

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class ExamDetailInfoCallback(private val continuation: CancellableContinuation<QuestionInfoVoResp?>) :
    BaseGfSubscriber<QuestionInfoVoResp>() {

    override fun onNewFailed(errCode: Int, msg: String, data: QuestionInfoVoResp?, hasShowToast: Boolean) {
        // The text is the server message, a space, then the code, so msg "busy" with code 503
        // gives "busy 503".
        continuation.resumeWithException(Exception("$msg $errCode"))
    }

    override fun onNewSuccess(data: QuestionInfoVoResp?) {
        // A null body on success is handed on unchanged rather than treated as an error.
        continuation.resume(data)
    }


}
