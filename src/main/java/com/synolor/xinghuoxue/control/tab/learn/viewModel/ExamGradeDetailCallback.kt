/*
 * Resumes a suspended coroutine from the grade-info subscriber. A failure becomes an exception
 * thrown where the caller awaits, and a success hands back the body, possibly null.
 */
package com.synolor.xinghuoxue.control.tab.learn.viewModel

import com.synolor.common.network.bean.response.gf.ExamGradeInfoVoResp
import com.synolor.common.network.retrofit.BaseGfSubscriber

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class ExamGradeDetailCallback(private val continuation: CancellableContinuation<ExamGradeInfoVoResp?>) :
    BaseGfSubscriber<ExamGradeInfoVoResp>() {

    override fun onNewFailed(errCode: Int, msg: String, data: ExamGradeInfoVoResp?, hasShowToast: Boolean) {
        // The thrown text is the message followed by the code, for example "error 500". Both the
        // failure body and the toast flag are ignored.
        continuation.resumeWithException(Exception("${msg} $errCode"))
    }

    override fun onNewSuccess(data: ExamGradeInfoVoResp?) {
        // A null body still counts as success here.
        continuation.resume(data)
    }

}
