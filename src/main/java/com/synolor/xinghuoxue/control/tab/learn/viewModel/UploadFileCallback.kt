/*
 * Adapts the OSS SDK's upload completion callback to a suspended coroutine. Success resumes it
 * with the object's ETag. Failure logs whichever exceptions are present and then resumes with an
 * exception. Each resume is guarded by isActive, so a cancelled or already resumed coroutine is
 * left alone.
 */
package com.synolor.xinghuoxue.control.tab.learn.viewModel

import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.ft.sdk.garble.utils.TrackLog
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class UploadFileCallback(
    private val continuation: CancellableContinuation<String>
) : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {

    override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
        if (continuation.isActive) {
            TrackLog.d("ExercisesViewModel", "成功上传图片")
            // A null result or missing ETag resumes with an empty string rather than failing.
            continuation.resume(result?.eTag ?: "")
        }
    }

    override fun onFailure(
        request: PutObjectRequest?,
        clientException: ClientException?,
        serviceException: ServiceException?
    ) {
        // 请求异常。
        clientException?.run {
            printStackTrace()
            TrackLog.d("ExercisesViewModel", "onFailure 客户端异常:${this}")
        }
        serviceException?.run {
            TrackLog.d(
                "ExercisesViewModel",
                "onFailure 服务端异常:$errorCode $requestId $hostId $rawMessage"
            )
        }

        // 协程仍处于活动状态时才恢复
        if (continuation.isActive) {
            // The client exception wins when both are present; return leaves onFailure from inside
            // the inline run, so no second resume is attempted.
            clientException?.run {
                printStackTrace()
                continuation.resumeWithException(Exception("文件上传失败:$this"))
                return
            }

            serviceException?.run {
                continuation.resumeWithException(Exception("文件上传失败:$errorCode$rawMessage"))
                return
            }

            // Reached only when both exceptions are null, giving a generic message.
            continuation.resumeWithException(Exception("文件上传失败"))
        }
    }
}
