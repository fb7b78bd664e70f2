package com.synolor.framework.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * MutableLiveData的子类
 * 使用非粘性LiveData,只有注册的观察者才能受到通知
 */
open class UnPeekLiveData<T> : MutableLiveData<T>() {
    /**
     * 重写此方法
     *
     * @param observer 订阅消息的观察者
     */
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // The hook must run after super.observe, because the observer's wrapper only exists once
        // it is registered.
        super.observe(owner, observer)
        hook(observer)
    }

    /**
     * 拦截 [Observer]
     * 利用反射将 [ObserverWrapper#mLastVersion] 的值与 [LiveData#mVersion] 的值保持一致
     * 这样就能够让 [ObserverWrapper#mLastVersion] >= [LiveData#mVersion]
     * 就不会收到非注册的观察者的消息啦
     *
     * @param observer 订阅消息的观察者
     */
    private fun hook(observer: Observer<in T>) {
        // Any reflection failure is only printed; observe still succeeds, and the observer then
        // gets the current value like a normal LiveData observer.
        try {
            //获取到 LiveData 类中的 mObservers 变量
            //get the mObservers
            val liveDataClass = LiveData::class.java
            // Fields are looked up by name, so these strings must match the LiveData class on the
            // classpath; a mismatch throws NoSuchFieldException, caught below.
            val mObserversField = liveDataClass.getDeclaredField("mObservers")
            mObserversField.isAccessible = true
            //获取到这个成员变量的对象
            val mObserversObj = mObserversField[this]
            val mObserversClass = mObserversObj.javaClass as Class<*>
            val get = mObserversClass.getDeclaredMethod("get", Any::class.java)
            get.isAccessible = true
            //获取到这个成员变量的对象的 get 方法
            val invokeEntry = get.invoke(mObserversObj, observer)
            //获取到 Entry 结构中的 value
            //get the value of the entry
            var observerWrapperObj: Any? = null
            if (invokeEntry != null && invokeEntry is Map.Entry<*, *>) {
                observerWrapperObj = invokeEntry.value
            }
            // Without a wrapper there is no version to align, so this falls into the catch.
            if (observerWrapperObj == null) {
                throw NullPointerException("ObserverWrapper can not be null")
            }
            //找到 ObserverWrapper 类的 mLastVersion 成员变量
            //get the mLastVersion of the observerWrapper
            val observerWrapperClass: Class<*> = observerWrapperObj.javaClass.getSuperclass()
            // Once the observer's last version equals the LiveData version, the current value
            // counts as delivered, so only values set after observe reach this observer.
            val mLastVersionField = observerWrapperClass.getDeclaredField("mLastVersion")
            mLastVersionField.isAccessible = true
            //获取 LiveData 类 mVersion 成员变量
            //get the mVersion of the liveData
            val mVersionField = liveDataClass.getDeclaredField("mVersion")
            mVersionField.isAccessible = true
            //获取 mVersion 的值
            //get the value of the liveData's mVersion
            val mVersionValue = mVersionField[this]
            //set the value to the observerWrapper's mLastVersion
            //set to mLastVersion
            mLastVersionField[observerWrapperObj] = mVersionValue
            //还原访问权限
            mObserversField.isAccessible = false
            get.isAccessible = false
            mLastVersionField.isAccessible = false
            mVersionField.isAccessible = false
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
