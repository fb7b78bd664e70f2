/*
 * Base ViewModel that keeps the Disposables of its network requests and disposes all of them when
 * the ViewModel is cleared. Subclasses register each subscription with addRetrofitSubscriber.
 * Removing one early disposes it through KRetrofit and also drops it from the list. subscriberGf
 * casts the response observable to Observable<ApiGfGsonBean<T>> so a subscriber for T can attach.
 */
package com.synolor.common.viewModel

import androidx.lifecycle.ViewModel
import com.synolor.common.network.bean.response.gf.ApiGfGsonBean
import com.synolor.common.network.retrofit.BaseGfSubscriber
import com.synolor.common.network.retrofit.KRetrofit
import com.synolor.common.network.retrofit.KRetrofitGf
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

/**
 * 基本 ViewModel
 */
open class BaseViewModel : ViewModel() {

    /**
     * 网络请求订阅实例列表
     */
    private val subscribers = ArrayList<Disposable>()

    override fun onCleared() {
        // Disposes every subscription still held, so no request outlives the ViewModel.
        removeAllRetrofitSubscriber()
    }

    /**
     * 添加 网络请求订阅实例
     * @param subscriber Disposable
     */
    fun addRetrofitSubscriber(subscriber: Disposable) {
        subscribers.add(subscriber)
    }

    /** observable.subscriberGf(subscriber): KRetrofitGf.subscriberGf for an API call; the subscriber may take T as nullable. */
    @Suppress("UNCHECKED_CAST")
    fun <T> Observable<out ApiGfGsonBean<out T>>.subscriberGf(subscriber: BaseGfSubscriber<T>): BaseGfSubscriber<T> =
        KRetrofitGf.subscriberGf(this as Observable<ApiGfGsonBean<T>>, subscriber)

    /**
     * 删除 网络请求订阅实例
     * @param subscriber Disposable
     */
    fun removeRetrofitSubscriber(subscriber: Disposable) {
        KRetrofit.unsubscriber(subscriber)
        subscribers.remove(subscriber)
    }

    /**
     * 注销所有 RxJava
     */
    fun removeAllRetrofitSubscriber() {
        for (mSubscription in subscribers) {
            KRetrofit.unsubscriber(mSubscription)
        }
        // Emptying the list afterwards makes a second call do nothing.
        subscribers.clear()
    }
}
