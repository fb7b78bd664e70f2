/*
 * Bridges an OSS upload callback to a suspended coroutine: success resumes with the result's ETag,
 * and failure resumes with an exception. Both paths log first and then resume only while the
 * continuation is still active, so a cancelled caller is never resumed.
 */
package com.synolor.xinghuoxue.viewModel

import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.ft.sdk.garble.utils.TrackLog
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class UploadFileCallback(private val continuation: CancellableContinuation<String?>) :
    OSSCompletedCallback<PutObjectRequest, PutObjectResult> {

    override fun onSuccess(`object`: PutObjectRequest?, result: PutObjectResult?) {


        if (continuation.isActive) {
            // 文件上传成功
            TrackLog.d("ExercisesViewModel", "成功上传图片")
                // A null result resumes with an empty string rather than null.
                continuation.resume(result?.eTag ?: "")

        }
    }


    override fun onFailure(
        `object`: PutObjectRequest?,
        clientException: ClientException?,
        serviceException: ServiceException?
    ) {
        // 请求异常信息
        clientException?.let {
            TrackLog.d("ExercisesViewModel", "onFailure 客户端异常:${it.printStackTrace()}")
        }
        serviceException?.let {
            TrackLog.d(
                "ExercisesViewModel",
                "onFailure 服务端异常:${it.errorCode} ${it.requestId} ${it.hostId} ${it.rawMessage}"
            )

        }

        if (continuation.isActive) {
            // 文件上传失败
            clientException?.run {
                continuation.resumeWithException(Exception("文件上传失败:$message", this))
                return
            }
            serviceException?.run {
                continuation.resumeWithException(Exception("文件上传失败:${errorCode}$rawMessage"))
                return
            }
            // Reached only when both exceptions are null.
            continuation.resumeWithException(Exception("文件上传失败"))

        }


    }
}
