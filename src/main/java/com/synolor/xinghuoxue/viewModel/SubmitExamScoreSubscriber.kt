/*
 * Lets a coroutine await a single score submission: success hands back the PointResp, and failure
 * becomes an exception at the suspension point.
 */
package com.synolor.xinghuoxue.viewModel

import com.synolor.common.network.bean.response.gf.PointResp
import com.synolor.common.network.retrofit.BaseGfSubscriber
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * @description 志愿提交成绩
 */
class SubmitExamScoreSubscriber(private val continuation: CancellableContinuation<PointResp?>) :
    BaseGfSubscriber<PointResp>() {
    override fun onNewSuccess(data: PointResp?) {
        // A null response is passed through as null, not treated as an error.
        continuation.resume(data)
    }

    override fun onNewFailed(
        errCode: Int,
        msg: String,
        data: PointResp?,
        hasShowToast: Boolean
    ) {
        // The error code follows the message, e.g. msg "bad" and code 400 give "bad 400".
        continuation.resumeWithException(Exception("$msg $errCode"))
    }
}
