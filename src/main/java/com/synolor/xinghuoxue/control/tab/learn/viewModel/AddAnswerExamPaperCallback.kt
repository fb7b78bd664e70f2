/*
 * Turns this callback-style network subscriber into a suspended coroutine result: success resumes
 * with the response, which may be null, and failure resumes with an Exception.
 */
package com.synolor.xinghuoxue.control.tab.learn.viewModel

import com.synolor.common.network.bean.response.gf.AddAnswerExamPaperResp
import com.synolor.common.network.retrofit.BaseGfSubscriber
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

internal class AddAnswerExamPaperCallback(private val continuation: CancellableContinuation<AddAnswerExamPaperResp?>) :
    BaseGfSubscriber<AddAnswerExamPaperResp>() {
    override fun onNewFailed(errCode: Int, msg: String, data: AddAnswerExamPaperResp?, hasShowToast: Boolean) {
        // The message and code are joined by one space, so "timeout" with code 500 gives "timeout
        // 500"; the data passed on failure is dropped.
        continuation.resumeWithException(Exception(msg + " " + errCode))
    }

    override fun onNewSuccess(data: AddAnswerExamPaperResp?) {
        continuation.resumeWith(Result.success(data))
    }
}
