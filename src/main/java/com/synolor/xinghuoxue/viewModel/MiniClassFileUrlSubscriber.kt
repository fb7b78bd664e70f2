/*
 * Turns the callbacks of one file-address request into the result of a suspended coroutine.
 * Success resumes with the data, which may be null, and failure resumes with an exception. One
 * instance should get exactly one callback, because resuming a continuation twice throws.
 */
package com.synolor.xinghuoxue.viewModel

import com.synolor.common.network.bean.response.gf.MaterialFileUrlResp
import com.synolor.common.network.retrofit.BaseGfSubscriber
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class MiniClassFileUrlSubscriber(private val continuation: CancellableContinuation<MaterialFileUrlResp?>) : BaseGfSubscriber<MaterialFileUrlResp>() {

    override fun onNewSuccess(data: MaterialFileUrlResp?) {
        continuation.resume(data)
    }

    override fun onNewFailed(
        errCode: Int,
        msg: String,
        data: MaterialFileUrlResp?,
        hasShowToast: Boolean
    ) {
        // The message joins msg and the code with a space: msg "timeout" and code 500 give
        // "timeout 500".
        continuation.resumeWithException(Exception(msg + " " + errCode))
    }
}
