/*
 * Bridges a callback-style course-list request to a suspended coroutine by resuming the caller's
 * continuation with the received list on success.
 */
package com.synolor.xinghuoxue.viewModel

import com.synolor.common.network.bean.response.gf.ExchangeCodeCourseVoResp
import com.synolor.common.network.retrofit.BaseGfSubscriber
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class CourseListByExchangeCodeSubscriber(private val continuation: CancellableContinuation<List<ExchangeCodeCourseVoResp>?>) :
    BaseGfSubscriber<List<ExchangeCodeCourseVoResp>>() {
    override fun onNewFailed(
        errCode: Int,
        msg: String,
        data: List<ExchangeCodeCourseVoResp>?,
        hasShowToast: Boolean,
    ) {
        // Failure resumes with null rather than throwing, so the awaiting caller cannot tell an
        // error from a successful response with no data, and the message and code are dropped.
        continuation.resume(null)
    }

    override fun onNewSuccess(data: List<ExchangeCodeCourseVoResp>?) {
        continuation.resume(data)
    }
}
