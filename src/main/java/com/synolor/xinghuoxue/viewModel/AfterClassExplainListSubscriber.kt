/*
 * Bridges a callback-style list request into a suspending call: the caller's continuation resumes
 * with the list, which may be null, on success, or with an exception on failure.
 */
package com.synolor.xinghuoxue.viewModel

import com.synolor.common.network.bean.response.gf.AfterClassExplainResp
import com.synolor.common.network.retrofit.BaseGfSubscriber
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * 课后讲解列表回调
 *
 */
class AfterClassExplainListSubscriber constructor(
    private val continuation: CancellableContinuation<MutableList<AfterClassExplainResp>?>
) : BaseGfSubscriber<MutableList<AfterClassExplainResp>?>() {

    override fun onNewFailed(errCode: Int, msg: String, data: MutableList<AfterClassExplainResp>?, hasShowToast: Boolean) {
        // The exception text is the message followed by the code, for example "timeout 500"; any
        // data that comes with the failure is dropped.
        continuation.resumeWithException(Exception("$msg $errCode"))
    }

    override fun onNewSuccess(dataList: MutableList<AfterClassExplainResp>?) {
        continuation.resume(dataList)
    }
}
