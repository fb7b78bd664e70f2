/*
 * Feeds the grade dictionary list into a waiting coroutine. Unlike the subject-list subscriber, it
 * swallows failures and resumes the continuation with null.
 */
package com.synolor.xinghuoxue.viewModel

import com.synolor.common.network.bean.response.gf.BossDataDictListVo
import com.synolor.common.network.retrofit.BaseGfSubscriber
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class GradeListSubscriber(private val continuation: CancellableContinuation<List<BossDataDictListVo>?>) :
    BaseGfSubscriber<List<BossDataDictListVo>>() {
    override fun onNewFailed(
        errCode: Int,
        msg: String,
        data: List<BossDataDictListVo>?,
        hasShowToast: Boolean,
    ) {
        // A null here looks the same to the awaiting caller as a successful response with no data,
        // and the error code and message are lost.
        continuation.resume(null)
    }

    override fun onNewSuccess(data: List<BossDataDictListVo>?) {
        continuation.resume(data)
    }
}
