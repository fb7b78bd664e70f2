/*
 * Base view model that keeps private mutable streams for network subscribers, page state and error
 * text, exposes them read-only to the fragment, and tracks whether the owner is resumed.
 */
package com.synolor.common.base.vm

import androidx.lifecycle.LiveData

import com.synolor.common.network.retrofit.BaseSubscriber
import com.synolor.framework.base.vm.LifecycleViewModel
import com.synolor.framework.livedata.UnPeekLiveData

abstract class MvvmBaseViewModel : LifecycleViewModel() {

    /**
     * UnPeekLiveData is used for all three streams; subclasses post to these, and the fragment
     * sees only the LiveData views below.
     */
    protected var mRetrofitSubscriber = UnPeekLiveData<BaseSubscriber<*>>()
    protected var mPageState = UnPeekLiveData<Int>()
    protected var mPageErrorMsg = UnPeekLiveData<String?>()

    abstract fun loadNetworkData()

    /**
     * 通知activity/fragment 进行网络请求
     */
    val retrofitSubscriber: LiveData<BaseSubscriber<*>>
        get() = mRetrofitSubscriber
    /**
     * 通知加载页面 改变状态
     */
    val pageState: LiveData<Int>
        get() = mPageState
    /**
     * 通知加载页面 改变状态 错误信息
     */
    val pageErrorMsg: LiveData<String?>
        get() {
            return mPageErrorMsg
        }

    protected var mIsResumed: Boolean = false

    /**
     * The flag is set before super runs, so it is already true for any code that super.onResume
     * reaches.
     */
    override fun onResume() {
        mIsResumed = true
        super.onResume()
    }

    override fun onStop() {
        mIsResumed = false
        super.onStop()
    }
}
