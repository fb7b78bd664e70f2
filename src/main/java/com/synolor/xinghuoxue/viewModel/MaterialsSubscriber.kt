/*
 * Resumes a suspended caller with a single materials response taken from a list result. Any
 * failure, or a result with nothing in it, resumes with an exception instead.
 */
package com.synolor.xinghuoxue.viewModel

import com.synolor.common.network.bean.response.gf.OfflineCourseMaterialsResp
import com.synolor.common.network.retrofit.BaseGfSubscriber
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class MaterialsSubscriber(
    private val continuation: CancellableContinuation<OfflineCourseMaterialsResp?>
) : BaseGfSubscriber<List<OfflineCourseMaterialsResp>>() {

    override fun onNewFailed(
        errCode: Int,
        msg: String,
        data: List<OfflineCourseMaterialsResp>?,
        hasShowToast: Boolean
    ) {
        // The message joins msg and errCode with a space; for example, "busy" and 500 give "busy
        // 500".
        continuation.resumeWithException(java.lang.Exception("${msg} ${errCode}"))
    }

    override fun onNewSuccess(data: List<OfflineCourseMaterialsResp>?) {
        // Only the first element is returned, and any further elements are ignored.
        data?.takeIf { it.isNotEmpty() }?.let {
            continuation.resume(it[0])
            return
        }
        // Reached when the list is null or empty; the exception carries an empty message.
        continuation.resumeWithException(java.lang.Exception(""))
    }

}
