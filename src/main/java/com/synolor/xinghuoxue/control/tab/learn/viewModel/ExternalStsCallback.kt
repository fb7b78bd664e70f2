/*
 * Suspends a coroutine until the credentials request finishes. A failure resumes the coroutine
 * with an exception, and a success resumes it with the response, which may be null.
 */
package com.synolor.xinghuoxue.control.tab.learn.viewModel

import com.synolor.common.network.bean.response.gf.ExternalStsResp
import com.synolor.common.network.retrofit.BaseGfSubscriber

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class ExternalStsCallback(private val continuation: CancellableContinuation<ExternalStsResp?>) :
    BaseGfSubscriber<ExternalStsResp>() {

    override fun onNewFailed(errCode: Int, msg: String, data: ExternalStsResp?, hasShowToast: Boolean) {
        // The exception text pairs the server message with the code, for example "expired 401".
        // The partial data is ignored.
        continuation.resumeWithException(Exception("$msg $errCode"))
    }

    override fun onNewSuccess(data: ExternalStsResp?) {
        // Callers must null-check, since an empty success is forwarded as null.
        continuation.resume(data)
    }

}
