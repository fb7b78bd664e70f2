package com.synolor.common.network.retrofit

import com.synolor.common.network.retrofit.gf.BaseException

/**
 * Callback form of BaseGfSubscriber: the unwrapped data goes to onSuccess, and every failure goes
 * to onFail as a BaseException whose message is the server's or the network tip.
 */
abstract class BaseSubscriberGf<T> : BaseGfSubscriber<T>() {
    // The JVM name keeps this apart from the inherited onSuccess(ApiGfGsonBean<T>), which erases
    // to the same signature.
    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("onGfSuccess")
    abstract fun onSuccess(data: T)

    abstract fun onFail(e: Throwable)

    @Suppress("UNCHECKED_CAST")
    override fun onNewSuccess(result: T?) = onSuccess(result as T)

    override fun onNewFailed(errCode: Int, msg: String, data: T?, needShowToast: Boolean) =
        onFail(BaseException(msg, errCode, msg))
}
