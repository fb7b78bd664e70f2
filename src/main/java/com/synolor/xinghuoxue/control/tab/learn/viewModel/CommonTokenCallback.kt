/*
 * Bridges a network subscriber to a suspended coroutine and never throws: it always resumes with a
 * pair of response and error text, so the caller checks whether the first element is null.
 */
package com.synolor.xinghuoxue.control.tab.learn.viewModel

import com.synolor.common.network.bean.gf.LiveCommonVoResp
import com.synolor.common.network.retrofit.BaseGfSubscriber

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class CommonTokenCallback(private val continuation: CancellableContinuation<Pair<LiveCommonVoResp?, String>>) :
    BaseGfSubscriber<LiveCommonVoResp>() {

    override fun onNewFailed(errCode: Int, msg: String, data: LiveCommonVoResp?, hasShowToast: Boolean) {
        // The failure text ends with the server message and the code, so msg "timeout" with code
        // 500 yields a string ending "timeout 500".
        continuation.resume(Pair(null, "获取白板配置失败：${msg} ${errCode}"))
    }

    override fun onNewSuccess(data: LiveCommonVoResp?) {
        // A successful call with a null body is reported as a failure with its own message.
        if (data == null) {
            continuation.resume(Pair(null, "获取白板配置为空"))
            return
        }
        // An empty second element marks success.
        continuation.resume(Pair(data, ""))
    }


}
