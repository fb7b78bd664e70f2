/*
 * Resumes a suspended coroutine with a video-record list and never resumes with an exception.
 * Success and failure both hand back whatever data arrived, so the caller always gets a list or
 * null.
 */
package com.synolor.xinghuoxue.viewModel

import com.synolor.common.network.bean.response.gf.VideoRecordResp
import com.synolor.common.network.retrofit.BaseGfSubscriber
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class QueryVideoRecordLogSubscriber(private val continuation: CancellableContinuation<List<VideoRecordResp>?>) : BaseGfSubscriber<List<VideoRecordResp>>() {

    override fun onNewSuccess(data: List<VideoRecordResp>?) {
        continuation.resume(data)
    }

    override fun onNewFailed(errCode: Int, msg: String, data: List<VideoRecordResp>?, hasShowToast: Boolean) {
        // On failure the caller cannot tell an error from a successful reply carrying the same
        // data.
        continuation.resume(data)
    }
}
