/*
 * Turns a callback-style network response into a coroutine result: success resumes the waiting
 * caller with the returned Boolean, and failure makes the suspended call throw.
 */
package com.synolor.xinghuoxue.viewModel

import com.synolor.common.network.retrofit.BaseGfSubscriber
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * @Description:  忽略考试成绩
 */
class IgnoreExamScoreSubscriber(private val continuation: CancellableContinuation<Boolean?>) :
    BaseGfSubscriber<Boolean>() {
    override fun onNewSuccess(data: Boolean?) {
        continuation.resume(data)
    }

    override fun onNewFailed(
        errCode: Int,
        msg: String,
        data: Boolean?,
        hasShowToast: Boolean
    ) {
        // Message and code are joined with a space, e.g. msg "error" and code 500 give "error
        // 500".
        continuation.resumeWithException(Exception("$msg $errCode"))
    }
}
