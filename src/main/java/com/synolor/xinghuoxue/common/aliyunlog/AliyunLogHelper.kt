/*
 * Sends app log records to an Aliyun log service through a single lazily created producer client,
 * using temporary credentials fetched from the backend. initLog must run first: it suspends on the
 * credential request, builds the config and then the client, and the add methods queue records
 * only once that client exists. Each record starts from a shared base of device and logged-in-user
 * fields. When the producer reports an authorization or parameter failure, the callback refetches
 * credentials and pushes them into the existing config, limited by a shared retry counter.
 */
package com.synolor.xinghuoxue.common.aliyunlog

import android.os.Build
import com.aliyun.sls.android.producer.Log
import com.aliyun.sls.android.producer.LogProducerCallback
import com.aliyun.sls.android.producer.LogProducerClient
import com.aliyun.sls.android.producer.LogProducerConfig
import com.aliyun.sls.android.producer.LogProducerResult
import com.synolor.common.biz.user.AccountManager
import com.synolor.common.network.bean.response.gf.AliyunLogConfigResp
import com.synolor.common.network.retrofit.BaseGfSubscriber
import com.synolor.common.network.retrofit.KRetrofitGf
import com.synolor.framework.BaseApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

object AliyunLogHelper {

    private var config: LogProducerConfig? = null
    private var client: LogProducerClient? = null
    /**
     * SupervisorJob keeps one failed launch from cancelling the others, and Dispatchers.Main runs
     * both the initial fetch and every refresh on the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    const val DAILY_DOT = "dailyDot" // 日常流程打点
    const val FEEDBACK_KEY = "feedbackMsg" // 反馈信息
    const val EXERCISES_LOG_KEY = "exercisesMsg" // 题目，做题相关日志
    const val IM_LOG_KEY = "imMessage" // im日志
    const val PLAY_LOG_KEY = "playMsg" // 播放日志

    private suspend fun fetchLogStsToken(): AliyunLogConfigResp? {
        // Bridges the callback-style request into a suspend call: success resumes with the
        // possibly null body, and failure throws an Exception built from the message and error
        // code, which both callers catch and print.
        return suspendCancellableCoroutine { cont ->
            KRetrofitGf.subscriber(KRetrofitGf.getInstance().gfXiaoHttpsService.useApi.logStsToken,
                object : BaseGfSubscriber<AliyunLogConfigResp>() {
                    override fun onNewSuccess(data: AliyunLogConfigResp?) {
                        cont.resume(data)
                    }

                    override fun onNewFailed(
                        errCode: Int,
                        msg: String,
                        data: AliyunLogConfigResp?,
                        hasShowToast: Boolean
                    ) {
                        cont.resumeWithException(Exception("$msg: $errCode"))
                    }


                })
        }

    }

    /**
     * The producer invokes this with a result code; only the unauthorized and invalid-parameter
     * results lead to a credential refresh, and every other result is ignored.
     */
    private val callback = LogProducerCallback { code, _, _, _, _ ->
        when (LogProducerResult.fromInt(code)) {
            LogProducerResult.LOG_PRODUCER_SEND_UNAUTHORIZED, LogProducerResult.LOG_PRODUCER_PARAMETERS_INVALID -> {
                // token过期，重新获取sts
                val shouldRefresh = synchronized(this@AliyunLogHelper) {
                    // Counts 0, 1 and 2 each allow a refresh and increment the counter, so at most
                    // three refreshes run; at 3 no more are attempted until a successful fetch
                    // resets it.
                    if (retryCount <= 2) {
                        retryCount++
                        true
                    } else false
                }
                if (shouldRefresh) refreshSecurityToken()
            }
            else -> {}
        }
    }


    /**
     * Shared between the producer callback and the refresh coroutine, so every read and write
     * happens inside synchronized on this object.
     */
    private var retryCount = 0

    /**
     * 调用此方法刷新sts
     * 注意, 每次sts有过期时间, 持续更新sts, 不能超时, 否则所有的交互因为权限问题失败
     */
    private fun refreshSecurityToken() {
        scope.launch {
            try {
                val response = fetchLogStsToken()
                updateSecurityToken(response)
                // The counter is reset only when the server returned a body, so empty responses
                // still use up retries.
                if (response != null) synchronized(this@AliyunLogHelper) { retryCount = 0 }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 更新sts, 该部分为具体更新步骤
     *
     * @param response: 服务器返回数据
     */
    private fun updateSecurityToken(response: AliyunLogConfigResp?) {
        // response为服务端返回的AK、SK和STS信息
        // 强烈建议不要把AK、SK明文存放到客户端，有安全隐患。
        response?.let {
            // Updates the credentials of the config already held by the client instead of building
            // a new client; before initLog finishes, config is null and nothing happens.
            config?.resetSecurityToken(it.accessKeyId, it.accessKeySecret, it.securityToken)
        }

    }

    /**
     * Every record starts with these fields; the name falls back to an empty string when no
     * student is logged in.
     */
    private fun buildBaseLog(): Log {
        return Log().apply {
            putContent("source", "android")
            putContent("phone", Build.MODEL)
            putContent("androidVersion", "1.4.3")
            putContent("androidOs", Build.VERSION.RELEASE)
            putContent("userId", AccountManager.getInstance().getLoginStudentId())
            putContent("userName", AccountManager.getInstance().getLoginStudent()?.name ?: "")
        }
    }

    /**
     * 添加im相关日志
     */
    fun addIMLog(imMessage: String?) {
        val log = buildBaseLog().apply {
            putContent("imMessage", imMessage ?: "")
        }
        // While client is still null, the record is dropped without an error.
        client?.addLog(log)

    }

    /**
     * 添加自建日志点, 会在已有的日志上增加信息
     */
    fun addLog(key: String, msg: String?) {
        val log = buildBaseLog()
        log.putContent(key, msg ?: "")
        client?.addLog(log)
    }

    /**
     * 添加播放日志
     */
    fun addPlayLog(playMsg: String?) {
        val log = buildBaseLog().apply {
            putContent(PLAY_LOG_KEY, playMsg ?: "")
        }
        client?.addLog(log)

    }

    /**
     * 该方法会立即执行，会把sts的信息立刻拉取
     */
    fun initLog() {
        // client is assigned only after the token request returns, so a second call made before
        // then passes this check and starts another fetch.
        if (client != null) return // 防止重复初始化，把之前的client覆盖了

        scope.launch {
            try {
                val response = fetchLogStsToken()
                // Missing fields become empty strings, so the config is still built when the
                // response body is null.
                val key = response?.accessKeyId ?: ""
                val sec = response?.accessKeySecret ?: ""
                val tok = response?.securityToken ?: ""
                config = LogProducerConfig(
                    BaseApplication.getApplication(),
                    "https://cn-shenzhen.log.aliyuncs.com",
                    "fe-log-monitor",
                    "error-collect-prod",
                    key,
                    sec,
                    tok
                )
                config?.apply {
                    setConnectTimeoutSec(20)
                    setSendTimeoutSec(20)
                }

                // The client is created last, and add calls start reaching the producer only after
                // this assignment.
                client = LogProducerClient(
                    config, callback
                )


            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


}
