/*
 * Uploads local files to Aliyun OSS using temporary STS credentials that come from a backend call
 * as an encrypted payload. The singleton keeps one shared client, the current token, the time that
 * token was fetched and the active listener. Callers use startUpload: with a fresh client it puts
 * the object at once; otherwise it fetches and decrypts a token in a coroutine, rebuilds the
 * client, and then uploads. initOss does the same refresh ahead of time without uploading. Upload
 * results go back through OssUploadListener callbacks.
 */
package com.synolor.common.oss.gf

import com.synolor.common.network.constant.RootUrls
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.common.utils.BinaryUtil
import com.alibaba.sdk.android.oss.model.ObjectMetadata
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.google.gson.Gson
import com.synolor.common.network.bean.response.gf.OssStsInfo
import com.synolor.common.network.bean.response.gf.OssStsResp
import com.synolor.common.network.bean.response.gf.OssStsToken
import com.synolor.common.network.retrofit.BaseSubscriber
import com.synolor.common.network.retrofit.KRetrofitGf
import com.synolor.common.util.CommonUtils
import com.synolor.framework.BaseApplication
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

object OssHelper {

    private var ossClient: OSSClient? = null
    private var stsToken: OssStsToken? = null
    /**
     * Set only after a token is decrypted and parsed. Its starting value of 0 makes isTokenExpired
     * true until the first successful fetch.
     */
    private var tokenFetchTime = 0L
    private var uploadListener: OssUploadListener? = null

    /**
     * Coroutines run on the main thread. SupervisorJob keeps one failed launch from cancelling the
     * scope for later ones.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    interface OssUploadListener {
        fun onSuccess(url: String?)
        fun onFailure(errMsg: String?)
    }

    /**
     * Each call builds a new OSSClient and replaces the previous one. A null token passes null
     * credentials to the provider.
     */
    private fun initClient(stsToken: OssStsToken?) {
        val credentialProvider = OSSStsTokenCredentialProvider(
            stsToken?.accessKeyId,
            stsToken?.accessKeySecret,
            stsToken?.securityToken
        )
        val conf = ClientConfiguration().apply {
            // Values are in milliseconds: 15 * 1000 = 15000.
            connectionTimeout = 15 * 1000 // 连接超时15秒
            socketTimeout = 15 * 1000 // socket超时15秒
            maxConcurrentRequest = 5 // 最大并发请求数5个
            maxErrorRetry = 2 // 失败后最大重试次数2次
        }
        ossClient = OSSClient(
            BaseApplication.getApplication(),
            RootUrls.getOssEndpoint(),
            credentialProvider,
            conf
        )
    }

    /**
     * Turns the Retrofit callback into a suspend call. An empty, undecryptable or data-less
     * response resumes with null, while onFailed resumes with an exception that the callers catch.
     */
    private suspend fun fetchStsToken(): OssStsToken? = suspendCancellableCoroutine { cont ->
        KRetrofitGf.subscriber(KRetrofitGf.getInstance().gfXiaoHttpsService
            .ossApi.getStsToken(), object : BaseSubscriber<OssStsResp>() {
            override fun onSuccess(response: OssStsResp?) {
                if (response == null || response.encryption.isNullOrEmpty()) {
                    cont.resume(null)
                    return
                }
                try {
                    val decrypted = CommonUtils.decrypt(response.encryption)
                    val info = Gson().fromJson(decrypted, OssStsInfo::class.java)
                    if (info?.data != null) {
                        // The timestamp is recorded only on this path, so a null result leaves the
                        // previous fetch time unchanged.
                        tokenFetchTime = System.currentTimeMillis()
                        cont.resume(info.data)
                    } else {
                        cont.resume(null)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    cont.resume(null)
                }
            }

            override fun onFailed(
                errCode: Int,
                errTipsMsg: String,
                httpResponse: String?,
                hasShowToast: Boolean
            ) {
                cont.resumeWithException(Exception("$errTipsMsg: $errCode"))
            }
        })
    }

    private fun isTokenExpired(): Boolean {
        // 55 * 60 * 1000 = 3,300,000 ms. A token fetched at 10:00 counts as expired from just
        // after 10:55.
        return System.currentTimeMillis() - tokenFetchTime > 55 * 60 * 1000
    }

    fun initOss() {
        // Returns early when a client exists and the token is under 55 minutes old, so repeated
        // calls cause no network fetch.
        if (ossClient != null && stsToken != null && !isTokenExpired()) return
        scope.launch {
            try {
                val token = fetchStsToken()
                stsToken = token
                initClient(token)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Reads the listener before the request starts, so later changes to uploadListener do not
     * reach this upload's callbacks. The bucket comes from whichever token is current at the time.
     */
    fun start(uploadFilePath: String?, objectName: String, ) {
        val listener = uploadListener
        val put = PutObjectRequest(
            stsToken?.bucketName,
            objectName,
            uploadFilePath
        )
        val metadata = ObjectMetadata()
        try {
            // If the MD5 cannot be computed, the IOException is logged and the upload continues
            // without a Content-MD5 header.
            metadata.contentMD5 = BinaryUtil.calculateBase64Md5(uploadFilePath) // 文件md5校验
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // Tells OSS to store the object as publicly readable, in the Standard storage class.
        metadata.setHeader("x-oss-object-acl", "public-read")
        metadata.setHeader("x-oss-storage-class", "Standard")
        put.metadata = metadata
        ossClient?.asyncPutObject(
            put,
            object : OSSCompletedCallback<PutObjectRequest?, PutObjectResult?> {
                override fun onSuccess(
                    request: PutObjectRequest?,
                    result: PutObjectResult?
                ) {
                    // Passes the object key given by the caller, not a full URL.
                    listener?.onSuccess(objectName)
                }

                override fun onFailure(
                    request: PutObjectRequest?,
                    clientException: ClientException?,
                    serviceException: ServiceException?
                ) {
                    // Client and service failures both collapse into the same fixed message, and
                    // their exception details are not passed on.
                    listener?.onFailure("上传失败")
                }
            }
        )
    }

    fun startUpload(uploadFilePath: String?, objectName: String, ossUploadListener: OssUploadListener) {
        // Each upload keeps the listener that was current when its request was sent.
        uploadListener = ossUploadListener
        // Fast path: a usable client and an unexpired token skip the fetch.
        if (ossClient != null && stsToken != null && !isTokenExpired()) {
            start(uploadFilePath, objectName)
            return
        }
        scope.launch {
            try {
                val token = fetchStsToken()
                stsToken = token
                initClient(token)
                // Sets the listener again because another startUpload may have replaced it while
                // this coroutine was suspended in fetchStsToken.
                uploadListener = ossUploadListener
                start(uploadFilePath, objectName)
            } catch (e: Exception) {
                e.printStackTrace()
                // A failed fetch is reported to this call's own listener parameter, not to the
                // shared field.
                ossUploadListener.onFailure("上传失败")
            }
        }
    }
}
