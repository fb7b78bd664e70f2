/*
 * Adapts a network subscriber callback into a suspended result for completion info. Both the
 * failure and success callbacks resume the coroutine with whatever data arrived, so a failure
 * never throws.
 */
package com.synolor.xinghuoxue.viewModel

import com.synolor.common.network.bean.response.gf.StudentTextbookContentCompletionInfo
import com.synolor.common.network.retrofit.BaseGfSubscriber
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class CompletionInfoSubscriber(
    private val continuation: CancellableContinuation<StudentTextbookContentCompletionInfo?>
) : BaseGfSubscriber<StudentTextbookContentCompletionInfo>() {

    override fun onNewFailed(
        errCode: Int,
        msg: String,
        data: StudentTextbookContentCompletionInfo?,
        hasShowToast: Boolean
    ) {
        // A failed request hands back its accompanying data, which may be null, instead of raising
        // an error. The caller cannot tell this apart from a success.
        continuation.resume(data)
    }

    override fun onNewSuccess(data: StudentTextbookContentCompletionInfo?) {
        continuation.resume(data)
    }

}
