/*
 * Resumes a suspended coroutine with the preview-material list. It accepts only a non-empty list,
 * and any failure becomes an exception. The awaiting caller therefore receives a non-null,
 * non-empty list or catches an exception, whether the request failed or simply returned nothing.
 */
package com.synolor.xinghuoxue.viewModel

import com.synolor.common.network.bean.response.gf.PreviewBeforeClassResp
import com.synolor.common.network.retrofit.BaseGfSubscriber
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class PreviewMaterialListSubscriber(private val continuation: CancellableContinuation<List<PreviewBeforeClassResp>>) : BaseGfSubscriber<List<PreviewBeforeClassResp>>() {

    override fun onNewSuccess(data: List<PreviewBeforeClassResp>?) {
        // 空列表和 null 都按失败处理
        if (data != null && data.isNotEmpty()) {
            continuation.resume(data)
        } else {
            // The message reads that the preview material list is empty, which separates it from
            // server failures in the form "msg code".
            continuation.resumeWithException(Exception("预习资料列表为空"))
        }
    }

    override fun onNewFailed(errCode: Int, msg: String, data: List<PreviewBeforeClassResp>?, hasShowToast: Boolean) {
        // Server failures keep their message and code, for example "not found 404".
        continuation.resumeWithException(Exception(msg + " " + errCode))
    }
}
