/*
 * Resumes a suspended coroutine with one preview-detail response. Success may deliver null, so
 * callers must handle both null and a thrown exception. The exception comes from failure and
 * carries the message and error code.
 */
package com.synolor.xinghuoxue.viewModel

import com.synolor.common.network.bean.response.gf.PreviewDetailResp
import com.synolor.common.network.retrofit.BaseGfSubscriber
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class PreviewVideoUrlSubscriber(private val continuation: CancellableContinuation<PreviewDetailResp?>) : BaseGfSubscriber<PreviewDetailResp>() {

    override fun onNewSuccess(data: PreviewDetailResp?) {
        continuation.resume(data)
    }

    override fun onNewFailed(
        errCode: Int,
        msg: String,
        data: PreviewDetailResp?,
        hasShowToast: Boolean
    ) {
        // Any data that comes with the failure is discarded; only the text "msg errCode" survives.
        continuation.resumeWithException(Exception(msg + " " + errCode))
    }
}
