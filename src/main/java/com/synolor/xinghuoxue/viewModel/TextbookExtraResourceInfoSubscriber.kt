/*
 * Resumes a suspended coroutine with resource detail. A failure turns into null instead of an
 * exception, so the awaiting caller sees a failed request the same way as a successful one that
 * carried no data.
 */
package com.synolor.xinghuoxue.viewModel

import com.synolor.common.network.bean.response.gf.ExtraMaterialListDetailInfoResp
import com.synolor.common.network.retrofit.BaseGfSubscriber
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class TextbookExtraResourceInfoSubscriber(private val continuation: CancellableContinuation<ExtraMaterialListDetailInfoResp?>) : BaseGfSubscriber<ExtraMaterialListDetailInfoResp>() {

    override fun onNewSuccess(data: ExtraMaterialListDetailInfoResp?) {
        // Success may also deliver null, which the caller cannot tell apart from the failure case
        // below.
        continuation.resume(data)
    }

    override fun onNewFailed(
        errCode: Int,
        msg: String,
        data: ExtraMaterialListDetailInfoResp?,
        hasShowToast: Boolean
    ) {
        // 失败时不抛异常，返回 null 交给调用方处理
        continuation.resume(null)
    }
}
