/*
 * Process-wide event bus. post pushes any object into one PublishSubject, and toObservable filters
 * that stream by type and delivers on the Android main thread. Subscribers see only events posted
 * after they subscribe.
 */
package com.synolor.framework.rxbus;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import org.jetbrains.annotations.NotNull;

public class RxBus {
    /**
     * toSerialized lets post be called from several threads at once.
     */
    private final Subject mSubject = PublishSubject.create().toSerialized();

    public static RxBus getInstance(){
        return RxBus.SingletonHolder.INSTANCE;
    }
    public void post(@NotNull Object obj) {
        mSubject.onNext(obj);
    }

    public <T> Observable<T> toObservable(Class<T> eventType) {
        return mSubject.ofType(eventType).observeOn(AndroidSchedulers.mainThread());
    }

    private static abstract class SingletonHolder {
        private static final RxBus INSTANCE = new RxBus();
    }
}
