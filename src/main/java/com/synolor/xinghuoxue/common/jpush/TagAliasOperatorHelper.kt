/*
 * Receives the push SDK's alias, tag and mobile-number callbacks through the single instance and
 * logs each result. Alias failures that are timeouts or too-frequent errors are retried after
 * RETRY_DELAY_MS with the same sequence and alias. Retries are counted per sequence in retryCount,
 * which a success or a final failure clears.
 */
package com.synolor.xinghuoxue.common.jpush

import android.content.Context
import android.os.Handler
import android.os.Looper
import cn.jpush.android.api.JPushInterface
import cn.jpush.android.api.JPushMessage
import com.ft.sdk.garble.utils.TrackLog

/**
 * 处理极光别名、标签操作的结果：别名设置因超时或操作过频失败时，延时用同一序号重试。
 */
class TagAliasOperatorHelper private constructor() {

    companion object {
        private const val TAG = "jpush"

        /** 超时 */
        private const val ERROR_TIMEOUT = 6002

        /** 操作过于频繁 */
        private const val ERROR_TOO_FREQUENT = 6014
        /**
         * One minute between a failure and its retry.
         */
        private const val RETRY_DELAY_MS = 60_000L
        /**
         * The count is raised before each retry and checked before the next, so a sequence is
         * retried at most three times after its first failure.
         */
        private const val MAX_RETRY = 3

        private val instance = TagAliasOperatorHelper()

        @JvmStatic
        fun getInstance(): TagAliasOperatorHelper = instance
    }

    /**
     * Retries are posted on the main looper.
     */
    private val handler = Handler(Looper.getMainLooper())

    /** 每个序号已重试的次数 */
    private val retryCount = mutableMapOf<Int, Int>()

    fun onAliasOperatorResult(context: Context?, jPushMessage: JPushMessage?) {
        val message = jPushMessage ?: return
        TrackLog.e(TAG, "onAliasOperatorResult: $message")
        val sequence = message.sequence
        if (message.errorCode == 0) {
            retryCount.remove(sequence)
            return
        }
        val alias = message.alias
        // Without a context nothing can be retried, and retryCount is left as it is.
        val appContext = context?.applicationContext ?: return
        val count = retryCount[sequence] ?: 0
        // Example: a timeout on sequence 5 with count 0 stores 1 and retries; failures at counts 1
        // and 2 retry again; the fourth failure finds 3 and gives up.
        if (alias.isNullOrEmpty() || count >= MAX_RETRY ||
            (message.errorCode != ERROR_TIMEOUT && message.errorCode != ERROR_TOO_FREQUENT)
        ) {
            retryCount.remove(sequence)
            return
        }
        retryCount[sequence] = count + 1
        // The retry reuses the sequence, so its result comes back here and finds its own count.
        handler.postDelayed({ JPushInterface.setAlias(appContext, sequence, alias) }, RETRY_DELAY_MS)
    }

    fun onTagOperatorResult(context: Context?, jPushMessage: JPushMessage?) {
        TrackLog.e(TAG, "onTagOperatorResult: $jPushMessage")
    }

    fun onCheckTagOperatorResult(context: Context?, jPushMessage: JPushMessage?) {
        TrackLog.e(TAG, "onCheckTagOperatorResult: $jPushMessage")
    }

    fun onMobileNumberOperatorResult(context: Context?, jPushMessage: JPushMessage?) {
        TrackLog.e(TAG, "onMobileNumberOperatorResult: $jPushMessage")
    }
}
