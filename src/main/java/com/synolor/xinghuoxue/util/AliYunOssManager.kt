/*
 * Keeps one Aliyun OSS client per caller-chosen key, built from STS credentials, and uploads files
 * or streams through it as publicly readable objects. Callers must run initOss for a key before
 * uploading. For an unknown key, an upload returns without starting and without invoking the
 * callback. Each upload's task is stored on the key's cache entry so that cancel and release can
 * stop it. isOssExpired tells callers when to fetch fresh STS credentials and call initOss again.
 */
package com.synolor.xinghuoxue.util

import com.synolor.common.network.constant.RootUrls
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.ObjectMetadata
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.synolor.common.network.bean.response.gf.ExternalStsResp
import com.synolor.common.network.bean.response.gf.OssClientCacheBean
import com.synolor.framework.BaseApplication
import java.io.File
import java.io.InputStream

object AliYunOssManager {

    /**
     * These are keys used as keySts, and each one selects its own cached client and credentials.
     */
    const val KEY_STS_TEACH_APP_EXAM_ANSWER = "teach-app-exam-answer"

    const val KEY_STS_EXAM_APP = "thExamApp"

    const val KEY_STS_QB_MISTAKE_NOTEBOOK = "qb-mistake-notebook"

    private val ossClientCache: MutableMap<String, OssClientCacheBean> =
        mutableMapOf()

    private val logTag = "AliYunOssManager"

    /**
     * 异步上传File到oss
     * @param [file] 需要上传的文件
     * @param [bucketName] 需要上传的bucket
     * @param [pathName] 上传后的path
     * @param [keySts] STS 缓存的键
     */
    fun asyncPutObject(
        file: File,
        bucketName: String,
        pathName: String,
        keySts: String,
        callback: OSSCompletedCallback<PutObjectRequest, PutObjectResult>
    ) {
        val put = PutObjectRequest(bucketName, pathName, file.absolutePath)
        val metadata = ObjectMetadata()
        metadata.setHeader("x-oss-object-acl", "public-read")
        metadata.setHeader("x-oss-storage-class", "Standard")
        put.metadata = metadata
        // The request is built first. If keySts has no initialized client, the method returns
        // silently and the callback never fires.
        val ossCache = ossClientCache[keySts] ?: return
        val oss = ossCache.oss ?: return
        // This overwrites any earlier task for the key, so cancel only reaches the most recent
        // upload.
        ossCache.task = oss.asyncPutObject(put, callback)
    }

    /**
     * 上传 Input stream 到 oss
     * @param [inputStream] 需要上传的文件流
     * @param [bucketName] 需要上传的bucket
     * @param [pathName] 上传后的path
     * @param [keySts] STS 缓存的键
     * @param [callback] 上传的回调
     */
    fun asyncPutObject(
        inputStream: InputStream,
        bucketName: String,
        pathName: String,
        keySts: String,
        callback: OSSCompletedCallback<PutObjectRequest, PutObjectResult>
    ) {
        // Reads the whole stream into memory before uploading it as a byte array.
        val bytes = inputStream.readBytes()

        val put = PutObjectRequest(bucketName, pathName, bytes)
        val metadata = ObjectMetadata()
        metadata.setHeader("x-oss-object-acl", "public-read")
        metadata.setHeader("x-oss-storage-class", "Standard")
        put.metadata = metadata
        val ossCache = ossClientCache[keySts] ?: return
        val oss = ossCache.oss ?: return
        ossCache.task = oss.asyncPutObject(put, callback)
    }

    /**
     * 取消上传任务
     * @param [keySts] STS 缓存的键
     */
    fun cancel(keySts: String) {
        val ossCache = ossClientCache[keySts] ?: return
        ossCache.task?.cancel()
        ossCache.task = null

    }

    /**
     * 获取Sts
     */
    fun getSts(keySts: String): ExternalStsResp? {
        val ossCache = ossClientCache[keySts] ?: return null
        return ossCache.externalStsResp
    }

    /**
     * 初始化Oss
     * @param [externalStsResp] 外部申请的 aliyun Sts
     * @param [keySts] STS 缓存的键
     */
    fun initOss(externalStsResp: ExternalStsResp, keySts: String) {

        val ossCache = ossClientCache[keySts]

        // Reuses the existing client when the key id, secret and token all match. The creation
        // time is then left unchanged, so expiry still counts from the first creation.
        if (ossCache?.externalStsResp != null && ossCache.oss != null &&
            ossCache.externalStsResp?.accessKeyId == externalStsResp.accessKeyId &&
            ossCache.externalStsResp?.accessKeySecret == externalStsResp.accessKeySecret &&
            ossCache.externalStsResp?.securityToken == externalStsResp.securityToken
        ) {
            return
        }

        val provider = OSSStsTokenCredentialProvider(
            externalStsResp.accessKeyId,
            externalStsResp.accessKeySecret,
            externalStsResp.securityToken
        )
        val oss = OSSClient(
            BaseApplication.getApplication(),
            RootUrls.getOssEndpoint(),
            provider
        )

        val createTime = System.currentTimeMillis()

        // Replaces any previous entry for keySts and restarts the expiry clock.
        ossClientCache[keySts] = OssClientCacheBean(
            externalStsResp,
            createTime,
            oss
        )

    }

    fun isOssExpired(keySts: String): Boolean {
        // A missing cache entry counts as expired, which prompts a fresh initOss.
        val ossCache = ossClientCache[keySts] ?: return true
        val createTime = ossCache.createTime
        // Treats credentials as expired 300 seconds before timeOut. With the default "3600" that
        // is (3600 - 300) * 1000 = 3,300,000 ms, about 55 minutes. A non-numeric timeOut makes
        // toInt throw.
        return System.currentTimeMillis() - createTime >= ((ossCache.externalStsResp?.timeOut
            ?: "3600").toInt() - 300) * 1000
    }

    /**
     * 销毁OssAsyncTask
     * @param [keySts] STS 缓存的键
     */
    fun release(keySts: String) {
        // Cancels before removing, because cancel looks up the task through the cache entry.
        cancel(keySts)
        ossClientCache.remove(keySts)
    }

}
