/*
 * Resumes a suspended coroutine from one class-material request. Success passes the possibly null
 * data through, and failure raises an exception built from the message and code. A second callback
 * on the same instance would resume twice and throw.
 */
package com.synolor.xinghuoxue.viewModel

import com.synolor.common.network.bean.response.gf.ClassMaterialResp
import com.synolor.common.network.retrofit.BaseGfSubscriber
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class MiniClassMaterialUrlSubscriber(private val continuation: CancellableContinuation<ClassMaterialResp?>) : BaseGfSubscriber<ClassMaterialResp>() {

    override fun onNewSuccess(data: ClassMaterialResp?) {
        continuation.resume(data)
    }

    override fun onNewFailed(errCode: Int, msg: String, data: ClassMaterialResp?, hasShowToast: Boolean) {
        // The response data passed on failure is dropped; only msg and errCode reach the caller.
        continuation.resumeWithException(Exception(msg + " " + errCode))
    }
}
