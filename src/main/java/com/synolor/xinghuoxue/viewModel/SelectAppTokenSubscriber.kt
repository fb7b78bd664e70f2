/*
 * Unlike the other subscribers here, this one extends BaseSubscriber and overrides onSuccess and
 * onFailed. It resumes the caller's coroutine with the token string from the response.
 */
package com.synolor.xinghuoxue.viewModel

import com.synolor.common.network.bean.response.user.Token
import com.synolor.common.network.retrofit.BaseSubscriber
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class SelectAppTokenSubscriber(private val continuation: CancellableContinuation<String?>) :
    BaseSubscriber<Token>() {
    override fun onSuccess(response: Token?) {
        // A null response or a null token resumes with null rather than failing.
        continuation.resume(response?.token)
    }

    override fun onFailed(
        errCode: Int,
        errTipsMsg: String,
        httpResponse: String?,
        hasShowToast: Boolean,
    ) {
        // The text is errTipsMsg, a space and the code, and the raw httpResponse is dropped.
        continuation.resumeWithException(Exception("$errTipsMsg $errCode"))
    }
}
