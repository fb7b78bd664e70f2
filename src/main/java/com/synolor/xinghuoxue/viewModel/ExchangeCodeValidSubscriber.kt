/*
 * Turns the callback result of an exchange-code status check into a suspended result: the caller's
 * continuation receives the status object on success or an exception on failure.
 */
package com.synolor.xinghuoxue.viewModel

import com.synolor.common.network.bean.response.gf.ExchangeCodeStatusResp
import com.synolor.common.network.retrofit.BaseGfSubscriber
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class ExchangeCodeValidSubscriber(private val continuation: CancellableContinuation<ExchangeCodeStatusResp?>) :
    BaseGfSubscriber<ExchangeCodeStatusResp>() {
    override fun onNewFailed(
        errCode: Int,
        msg: String,
        data: ExchangeCodeStatusResp?,
        hasShowToast: Boolean,
    ) {
        // Failure never resumes with null, so a null reaching the caller can only come from
        // onNewSuccess. The data and hasShowToast arguments are ignored.
        continuation.resumeWithException(java.lang.Exception("$msg $errCode"))
    }

    override fun onNewSuccess(data: ExchangeCodeStatusResp?) {
        continuation.resume(data)
    }
}
