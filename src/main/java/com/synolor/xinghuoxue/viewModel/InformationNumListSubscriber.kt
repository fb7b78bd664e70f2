/*
 * Bridges a callback-style request for InformationNumResp items into a suspending call, resuming
 * the caller's continuation with the list or with an exception built from the message and code.
 */
package com.synolor.xinghuoxue.viewModel

import com.synolor.common.network.bean.gf.InformationNumResp
import com.synolor.common.network.retrofit.BaseGfSubscriber
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class InformationNumListSubscriber constructor(
    private val continuation: CancellableContinuation<List<InformationNumResp>?>
) : BaseGfSubscriber<MutableList<InformationNumResp>?>() {

    override fun onNewFailed(errCode: Int, msg: String, data: MutableList<InformationNumResp>?, hasShowToast: Boolean) {
        continuation.resumeWithException(Exception("$msg $errCode"))
    }

    override fun onNewSuccess(data: MutableList<InformationNumResp>?) {
        // The mutable list is passed on as the read-only List that the continuation declares.
        continuation.resume(data)
    }
}
