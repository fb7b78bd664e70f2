/*
 * Adapts the update request's subscriber callbacks to a suspended coroutine: success resumes it
 * with the body, which may be null, and failure resumes it with an exception.
 */
package com.synolor.xinghuoxue.control.tab.learn.viewModel

import com.synolor.common.network.bean.response.gf.EmptyReq
import com.synolor.common.network.retrofit.BaseGfSubscriber
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class UpdateCurrentExercisesCallback(
    private val continuation: CancellableContinuation<EmptyReq?>
) : BaseGfSubscriber<EmptyReq>() {

    override fun onNewFailed(errCode: Int, msg: String, data: EmptyReq?, hasShowToast: Boolean) {
        // Text and code are joined with a space, so msg "not found" with code 404 gives "not found
        // 404".
        continuation.resumeWithException(Exception("$msg $errCode"))
    }

    override fun onNewSuccess(data: EmptyReq?) {
        continuation.resume(data)
    }
}
