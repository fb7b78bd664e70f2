/*
 * Resumes a suspended exchange request with the Boolean the server returns, or with an exception
 * whose text is the message, a space and the error code when the request fails.
 */
package com.synolor.xinghuoxue.viewModel

import com.synolor.common.network.retrofit.BaseGfSubscriber
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class ExchangeCourseSubscriber(private val continuation: CancellableContinuation<Boolean?>) :
    BaseGfSubscriber<Boolean>() {
    override fun onNewFailed(
        errCode: Int,
        msg: String,
        data: Boolean?,
        hasShowToast: Boolean,
    ) {
        continuation.resumeWithException(
            Exception(
                "$msg $errCode"
            )
        )
    }

    /**
     * The Boolean itself may be null, so callers must handle null separately from false.
     */
    override fun onNewSuccess(data: Boolean?) {
        continuation.resume(data)
    }
}
