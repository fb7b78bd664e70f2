/*
 * Resumes a suspended caller with video records from the network callbacks. It returns whatever
 * data arrived on both success and failure.
 */
package com.synolor.xinghuoxue.viewModel

import com.synolor.common.network.bean.response.gf.VideoRecordResp
import com.synolor.common.network.retrofit.BaseGfSubscriber
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class VideoRecordLogSubscriber(
    private val continuation: CancellableContinuation<List<VideoRecordResp>?>
) : BaseGfSubscriber<MutableList<VideoRecordResp>>() {

    override fun onNewFailed(
        errCode: Int,
        msg: String,
        data: MutableList<VideoRecordResp>?,
        hasShowToast: Boolean
    ) {
        // Failure never throws here; a null result leads MaterialStatusRefresher to skip its
        // replay-progress update.
        continuation.resume(data)
    }

    override fun onNewSuccess(data: MutableList<VideoRecordResp>?) {
        continuation.resume(data)
    }

}
