/*
 * Adapts the callback result of a student-list request to a suspended coroutine: success resumes
 * the caller's continuation with the list, and failure raises an exception at the suspension
 * point.
 */
package com.synolor.xinghuoxue.viewModel

import com.synolor.common.network.bean.response.gf.ExchangeCodeStudentResp
import com.synolor.common.network.retrofit.BaseGfSubscriber
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class EnableExchangeStudentListSubscriber(private val continuation: CancellableContinuation<List<ExchangeCodeStudentResp>?>) :
    BaseGfSubscriber<List<ExchangeCodeStudentResp>>() {
    override fun onNewFailed(
        errCode: Int,
        msg: String,
        data: List<ExchangeCodeStudentResp>?,
        hasShowToast: Boolean,
    ) {
        // The message and code are joined by a space, so msg "bad" with code 500 gives "bad 500";
        // the awaiting caller must catch this Exception.
        continuation.resumeWithException(java.lang.Exception("$msg $errCode"))
    }

    override fun onNewSuccess(data: List<ExchangeCodeStudentResp>?) {
        continuation.resume(data)
    }
}
