/*
 * LiveData that gives each observer only the values set after it subscribed, each one at most
 * once. A shared version counter goes up on every setValue. Each observer is wrapped so it
 * remembers the last version it saw, and it passes a value on only when the counter has moved past
 * that version. A map from each observer to its wrapper lets removeObserver detach the right
 * wrapper.
 */
package com.synolor.common.viewModel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

/**
 * A lifecycle-aware observable that only delivers values set after an observer subscribed, each only once.
 * 观察者如果处于活跃状态，将只会收到一次数据。
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

    /**
     * 事件版本
     */
    private val version = AtomicLong(0)

    /**
     * 观察者映射
     */
    private val observerMap = ConcurrentHashMap<Observer<in T>, Observer<T>>()

    /**
     * MutableLiveData.observe
     */
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // Observe the internal MutableLiveData
        var currentVersion = version.get()
        val wrappedObserver = Observer<T> { t ->
            val latestVersion = version.get()
            // If an observer subscribes at version 3, the replay of the current value, still
            // version 3, is skipped. After the next setValue, version 4 is delivered once and then
            // recorded.
            if (currentVersion < latestVersion) {
                currentVersion = latestVersion
                observer.onChanged(t)
            }
        }
        observerMap[observer] = wrappedObserver
        super.observe(owner, wrappedObserver)
    }

    /**
     * MutableLiveData.observeForever
     */
    override fun observeForever(observer: Observer<in T>) {
        var currentVersion = version.get()
        val wrappedObserver = Observer<T> { t ->
            val latestVersion = version.get()
            if (currentVersion < latestVersion) {
                currentVersion = latestVersion
                observer.onChanged(t)
            }
        }
        observerMap[observer] = wrappedObserver
        super.observeForever(wrappedObserver)
    }

    /**
     * 观察者liveData.removeObserver
     */
    override fun removeObserver(observer: Observer<in T>) {
        // If the observer was never wrapped here, the observer itself is removed instead.
        val wrapper = observerMap.remove(observer)
        if (wrapper != null) {
            super.removeObserver(wrapper)
        } else {
            super.removeObserver(observer)
        }
    }

    /**
     * 设置liveData.setValue(value)
     */
    override fun setValue(value: T?) {
        // The version must go up before super.setValue sends the value out. Otherwise the wrappers
        // would still see the old version and drop the value.
        version.incrementAndGet()
        super.setValue(value)
    }

}
