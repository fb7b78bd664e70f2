package com.synolor.xinghuoxue.viewModel

import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * 文件上传回调
 */
class UploadFileCallback(private val continuation: CancellableContinuation<String?>) :
    OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
    override fun onSuccess(request: PutObjectRequest, result: PutObjectResult?) {
        // The upload may finish after the coroutine is cancelled, and a finished continuation must
        // not be resumed again.
        if (continuation.isActive) {
            // A missing eTag becomes an empty string, so success never yields null.
            continuation.resume(result?.eTag.orEmpty())
        }
    }

    override fun onFailure(
        request: PutObjectRequest,
        clientException: ClientException?,
        serviceException: ServiceException?
    ) {
        if (continuation.isActive) {
            // A client error wins if both are set; errorCode and rawMessage are joined with no
            // separator.
            when {
                clientException != null -> continuation.resumeWithException(Exception("文件上传失败:${clientException.message}"))
                serviceException != null -> continuation.resumeWithException(
                    Exception("文件上传失败:${serviceException.errorCode}${serviceException.rawMessage}")
                )
                else -> continuation.resumeWithException(Exception("文件上传失败"))
            }
        }
    }

}
