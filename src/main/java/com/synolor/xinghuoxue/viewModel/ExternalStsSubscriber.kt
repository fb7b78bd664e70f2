/*
 * Adapts a callback request for STS upload credentials into a suspended coroutine: success resumes
 * with the body, which may be null, and failure resumes with an Exception, so the awaiting call
 * throws.
 */
package com.synolor.xinghuoxue.viewModel

import com.synolor.common.network.bean.response.gf.ExternalStsResp
import com.synolor.common.network.retrofit.BaseGfSubscriber
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class ExternalStsSubscriber(
    private val continuation: CancellableContinuation<ExternalStsResp?>,
) : BaseGfSubscriber<ExternalStsResp>() {

    override fun onNewSuccess(data: ExternalStsResp?) {
        // 处理成功结果
        continuation.resume(data)
    }

    override fun onNewFailed(
        errCode: Int,
        msg: String,
        data: ExternalStsResp?,
        hasShowToast: Boolean
    ) {
        // 处理失败情况
        continuation.resumeWithException(Exception("$msg $errCode"))
    }
}
