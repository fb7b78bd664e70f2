/*
 * Turns the callbacks for today's live courses into a suspended result. Success passes the list
 * through unchanged, while failure resumes with an exception.
 */
package com.synolor.xinghuoxue.viewModel

import com.synolor.common.network.bean.gf.StudentLiveCourseResp
import com.synolor.common.network.retrofit.BaseGfSubscriber
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class TodayLiveCourseSubscriber(private val continuation: CancellableContinuation<MutableList<StudentLiveCourseResp>?>) :
    BaseGfSubscriber<MutableList<StudentLiveCourseResp>>() {

    override fun onNewFailed(
        errCode: Int,
        msg: String,
        data: MutableList<StudentLiveCourseResp>?,
        hasShowToast: Boolean
    ) {
        // The failure's accompanying data is dropped, and only the message and code reach the
        // caller.
        continuation.resumeWithException(java.lang.Exception("$msg $errCode"))
    }

    override fun onNewSuccess(data: MutableList<StudentLiveCourseResp>?) {
        // Null or empty lists are passed through as-is, without being treated as errors.
        continuation.resume(data)
    }

}
