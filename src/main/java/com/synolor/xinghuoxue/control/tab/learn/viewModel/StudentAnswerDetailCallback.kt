/*
 * Resumes a suspended coroutine from a network subscriber and never throws. Both a failure and a
 * missing body produce null, so the caller cannot tell them apart.
 */
package com.synolor.xinghuoxue.control.tab.learn.viewModel

import com.synolor.common.network.bean.response.gf.StudentAnsweringDetailVoResp
import com.synolor.common.network.retrofit.BaseGfSubscriber

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class StudentAnswerDetailCallback(private val continuation: CancellableContinuation<StudentAnsweringDetailVoResp?>) :
    BaseGfSubscriber<StudentAnsweringDetailVoResp>() {

    override fun onNewFailed(errCode: Int, msg: String, data: StudentAnsweringDetailVoResp?, hasShowToast: Boolean) {
        // The error code, message and body are all discarded here.
        continuation.resume(null)
    }

    override fun onNewSuccess(data: StudentAnsweringDetailVoResp?) {
        continuation.resume(data)
    }


}
