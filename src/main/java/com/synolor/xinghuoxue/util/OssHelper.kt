/*
 * Uploads local files to a storage bucket through the Alibaba OSS SDK, using temporary STS
 * credentials from the backend. initOss fetches an encrypted token, decrypts and parses it,
 * records when it was fetched, and builds one shared OSSClient from it. startUpload then uses that
 * client and the token's bucket name. The client, token and fetch time are shared mutable state on
 * this singleton, so a refresh from initOss must finish before startUpload can send anything, and
 * results reach callers only through OssUploadListener.
 */
package com.synolor.xinghuoxue.util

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
import com.ft.sdk.garble.utils.TrackLog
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
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

object OssHelper {

    /**
     * Stays null until the first initClient runs; startUpload reports failure at once while it is
     * null.
     */
    private var ossClient: OSSClient? = null
    private var stsToken: OssStsToken? = null
    /**
     * Epoch millis of the last successfully parsed token; 0 before any fetch, so isTokenExpired is
     * true at first.
     */
    private var tokenFetchTime = 0L

    /**
     * The SupervisorJob keeps one failed refresh from cancelling the scope for later initOss
     * calls.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * Suspends until the network callback fires. Empty, undecryptable or data-less responses
     * resume with null; a request failure resumes with an exception.
     */
    private suspend fun fetchStsToken(): OssStsToken? {
        return suspendCancellableCoroutine { cont ->
            KRetrofitGf.subscriber(KRetrofitGf.instance.gfXiaoHttpsService.ossApi.getStsToken(),
                object : BaseSubscriber<OssStsResp>() {
                    override fun onSuccess(data: OssStsResp?) {
                        val encryption = data?.encryption
                        if (encryption.isNullOrEmpty()) {
                            cont.resume(null)
                            return
                        }

                        try {
                            val json = CommonUtils.decrypt(data!!.encryption)
                            val ossData = Gson().fromJson(json, OssStsInfo::class.java)
                            if (ossData?.data != null) {
                                // The fetch time is stamped only on a successful parse, so a null
                                // result leaves the previous timestamp in place.
                                tokenFetchTime = System.currentTimeMillis()
                                cont.resume(ossData.data)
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
                        // The exception leaves the launched coroutine and is printed by initOss's
                        // handler, so stsToken and ossClient keep their previous values.
                        cont.resumeWithException(Exception("$errTipsMsg: $errCode"))
                    }
                })
        }
    }

    private fun isTokenExpired(): Boolean {
        // 55 * 60 * 1000 = 3,300,000 ms; a token fetched at 10:00 counts as expired after 10:55.
        return System.currentTimeMillis() - tokenFetchTime > 55 * 60 * 1000L
    }

    fun initOss() {
        // Refresh is skipped only when a client and a token both exist and the token is under 55
        // minutes old.
        if (ossClient != null && stsToken != null && !isTokenExpired()) return

        TrackLog.e("oss", "initOss mOSSClient: $ossClient")
        // This runs asynchronously, so initOss returns before the client exists. An upload started
        // in the meantime sees the previous client, or null, in which case it fails at once.
        scope.launch(CoroutineExceptionHandler { _, e -> e.printStackTrace() }) {
            val newToken = fetchStsToken()
            // A null token is stored as well, so the next initOss sees stsToken == null and
            // fetches again.
            stsToken = newToken
            initClient(newToken)
        }
    }

    /**
     * Replaces the shared client on every refresh; uploads already started keep the client they
     * were given.
     */
    private fun initClient(stsToken: OssStsToken?) {
        val credentialProvider = OSSStsTokenCredentialProvider(
            stsToken?.accessKeyId,
            stsToken?.accessKeySecret,
            stsToken?.securityToken
        )
        // 15-second connect and socket timeouts, at most 5 parallel requests, and 2 retries per
        // request.
        val clientConfiguration = ClientConfiguration().apply {
            connectionTimeout = 15 * 1000
            socketTimeout = 15 * 1000
            maxConcurrentRequest = 5
            maxErrorRetry = 2
        }

        ossClient = OSSClient(
            BaseApplication.getApplication(),
            RootUrls.getOssEndpoint(),
            credentialProvider,
            clientConfiguration
        )
    }

    fun startUpload(uploadFilePath: String?, objectName: String, ossUploadListener: OssUploadListener) {
        TrackLog.e("oss", "startUpload: " + stsToken?.bucketName)

        // Bucket name comes from whatever token is current at call time, not one captured when the
        // client was built.
        val put = PutObjectRequest(stsToken?.bucketName, objectName, uploadFilePath)
        val metadata = ObjectMetadata().apply {
            try {
                // If hashing throws IOException, no MD5 is set and the upload still proceeds.
                contentMD5 = BinaryUtil.calculateBase64Md5(uploadFilePath)
            } catch (e: IOException) {
                e.printStackTrace()
            }
            setHeader("x-oss-object-acl", "public-read")
            setHeader("x-oss-storage-class", "Standard")
        }

        put.setMetadata(metadata)

        // The Elvis branch runs only when ossClient is null, reporting failure synchronously
        // instead of through the callback.
        ossClient?.asyncPutObject(put, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
            override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
                TrackLog.e("oss", "start 上传成功: ")
                // The object name, not a full URL, is what reaches onSuccess.
                ossUploadListener.onSuccess(objectName)
            }

            override fun onFailure(
                request: PutObjectRequest?,
                clientException: ClientException,
                serviceException: ServiceException
            ) {
                TrackLog.e("oss", "start 上传失败: ")
                // Client and service exception details are dropped; callers get only a fixed
                // message.
                ossUploadListener.onFailure("上传失败")
            }
        }) ?: ossUploadListener.onFailure("上传失败")
    }

    interface OssUploadListener {
        fun onSuccess(url: String?)
        fun onFailure(errMsg: String?)
    }
}
