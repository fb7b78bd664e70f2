/*
 * Bridges a callback-style request for one explanation item into a suspending call by resuming the
 * caller's continuation with that item.
 */
package com.synolor.xinghuoxue.viewModel

import com.synolor.common.network.bean.response.gf.AfterClassExplainResp
import com.synolor.common.network.retrofit.BaseGfSubscriber
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * 课后讲解视频播放地址回调
 *
 */
class AfterClassPlainVideoUrlSubscriber constructor(
    private val continuation: CancellableContinuation<AfterClassExplainResp?>
) : BaseGfSubscriber<AfterClassExplainResp?>() {

    override fun onNewFailed(errCode: Int, msg: String, data: AfterClassExplainResp?, hasShowToast: Boolean) {
        // A failure is not thrown: the caller receives null, the same value as a successful
        // response with no data.
        continuation.resume(null)
    }

    override fun onNewSuccess(data: AfterClassExplainResp?) {
        continuation.resume(data)
    }
}
