/*
 * Resumes a suspended caller with the student's course list. A failed request becomes an exception
 * carrying the message and error code.
 */
package com.synolor.xinghuoxue.viewModel

import com.synolor.common.network.bean.response.gf.OfflineCourseResp
import com.synolor.common.network.retrofit.BaseGfSubscriber
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class StudentCourseListSubscriber(
    private val continuation: CancellableContinuation<List<OfflineCourseResp>?>
) : BaseGfSubscriber<List<OfflineCourseResp>>() {

    override fun onNewFailed(
        errCode: Int,
        msg: String,
        data: List<OfflineCourseResp>?,
        hasShowToast: Boolean
    ) {
        // For example, msg "timeout" with errCode 408 produces the message "timeout 408".
        continuation.resumeWithException(Exception("${msg} ${errCode}"))
    }

    override fun onNewSuccess(dataList: List<OfflineCourseResp>?) {
        // The list is passed on unchanged, so the caller may receive null or an empty list.
        continuation.resume(dataList)
    }

}
