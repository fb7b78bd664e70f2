/*
 * Resumes a suspended caller with the list of course material completions. A failed request
 * resolves to null rather than an exception.
 */
package com.synolor.xinghuoxue.viewModel

import com.synolor.common.network.bean.gf.CourseMaterialCompletion
import com.synolor.common.network.retrofit.BaseGfSubscriber
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class LearningBoardSubscriber(private val continuation: CancellableContinuation<List<CourseMaterialCompletion>?>) :
    BaseGfSubscriber<MutableList<CourseMaterialCompletion>>() {

    override fun onNewFailed(
        errCode: Int,
        msg: String,
        data: MutableList<CourseMaterialCompletion>?,
        hasShowToast: Boolean
    ) {
        // Any data that came with the failure is discarded, so callers only ever see null here.
        continuation.resume(null)
    }

    override fun onNewSuccess(data: MutableList<CourseMaterialCompletion>?) {
        continuation.resume(data)
    }

}
