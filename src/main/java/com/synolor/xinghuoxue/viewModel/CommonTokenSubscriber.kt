/*
 * Adapts a callback request for a LiveCommonVoResp into a suspended coroutine: the continuation
 * resumes with a pair whose message is empty on success and non-empty on failure, a null body
 * included.
 */
package com.synolor.xinghuoxue.viewModel

import com.synolor.common.network.bean.gf.LiveCommonVoResp
import com.synolor.common.network.retrofit.BaseGfSubscriber
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class CommonTokenSubscriber(
    private val continuation: CancellableContinuation<Pair<LiveCommonVoResp?, String>>,
) : BaseGfSubscriber<LiveCommonVoResp>() {


    override fun onNewSuccess(data: LiveCommonVoResp?) {
        // 处理成功结果
        if (data == null) {
            continuation.resume(Pair(null, "获取白板配置为空"))
            return
        }
        continuation.resume(Pair(data, ""))
    }

    override fun onNewFailed(
        errCode: Int,
        msg: String,
        data: LiveCommonVoResp?,
        hasShowToast: Boolean
    ) {
        // 处理失败情况
        continuation.resume(Pair<LiveCommonVoResp?, String?>(null, "获取白板配置失败：${msg} $errCode") as Pair<Nothing?, String>)
    }
}
