/*
 * Resumes a coroutine waiting on the subject dictionary with the returned list, or raises an
 * exception in it when the request fails.
 */
package com.synolor.xinghuoxue.viewModel

import com.synolor.common.network.bean.response.gf.BossDataDictListVo
import com.synolor.common.network.retrofit.BaseGfSubscriber
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class SubjectListSubscriber(private val continuation: CancellableContinuation<List<BossDataDictListVo>?>) :
    BaseGfSubscriber<List<BossDataDictListVo>>() {
    override fun onNewFailed(
        errCode: Int,
        msg: String,
        data: List<BossDataDictListVo>?,
        hasShowToast: Boolean,
    ) {
        // The exception text is msg, a space and errCode, so msg "bad" with code 500 gives "bad
        // 500"; hasShowToast and any partial data are dropped.
        continuation.resumeWithException(Exception("$msg $errCode"))
    }

    override fun onNewSuccess(data: List<BossDataDictListVo>?) {
        continuation.resume(data)
    }
}
