/*
 * Process-wide holder of the main Retrofit setup and the service objects built on it, plus static
 * helpers that subscribe observables to BaseSubscriber or BaseNewSubscriber. The private
 * constructor builds one OkHttp client and one RetrofitBuilder, then hands that builder to four
 * services, three of which get their own root URL from RootUrls. The helpers run the request on
 * the io scheduler and deliver callbacks on the Android main thread, optionally retrying. They
 * return the subscriber so callers can later pass it to unsubscriber.
 */
package com.synolor.common.network.retrofit;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.GsonBuilder;
import com.synolor.common.network.bean.response.ApiGsonBean;
import com.synolor.common.network.constant.RootUrls;
import com.synolor.common.network.okhttp.interceptor.AliLogInterceptor;
import com.synolor.common.network.okhttp.interceptor.UserAgentInterceptor;
import com.synolor.common.network.retrofit.api.BaseNewSubscriber;
import com.synolor.common.network.retrofit.api.service.CustomHttpService;
import com.synolor.common.network.retrofit.api.service.GfXiaoHttpsService;
import com.synolor.common.network.retrofit.api.service.NewXiaoHttpsService;
import com.synolor.common.network.retrofit.api.service.XiaoHttpService;
import com.synolor.framework.BaseApplication;
import com.synolor.framework.network.retrofit.OkHttpClientBuilder;
import com.synolor.framework.network.retrofit.RetrofitBuilder;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class KRetrofit {
    private RetrofitBuilder retrofitBuilder;

    private KRetrofit() {
        OkHttpClientBuilder okHttpClientBuilder = new OkHttpClientBuilder();
        // Every request of every service here goes through the user-agent and logging
        // interceptors, because all the services share this one client.
        okHttpClientBuilder.addOkHttpInterceptor(new UserAgentInterceptor(BaseApplication.getApplication()), new AliLogInterceptor());

        retrofitBuilder = new RetrofitBuilder(RootUrls.getXiaoRootUrl(), okHttpClientBuilder.build());
        // Gson is configured to write null fields and uses GsonNullFactory;
        // NullOnEmptyConverterFactory and the scalars converter come before it in the list.
        retrofitBuilder
                .addRetrofitConverterFactory(ScalarsConverterFactory.create(), new NullOnEmptyConverterFactory(), GsonConverterFactory.create(new GsonBuilder().serializeNulls().registerTypeAdapterFactory(new GsonNullFactory()).create()))
                .addRetrofitCallAdapterFactory(RxJava2CallAdapterFactory.create());

        xiaoHttpService = new XiaoHttpService(retrofitBuilder, RootUrls.getXiaoRootUrl());
        // CustomHttpService gets no root URL of its own, unlike the other three services.
        customHttpService = new CustomHttpService(retrofitBuilder);
        newXiaoHttpsService = new NewXiaoHttpsService(retrofitBuilder, RootUrls.getXiaoNewRootUrl());
        gfXiaoHttpsService = new GfXiaoHttpsService(retrofitBuilder, RootUrls.getXiaoKetangRootUrl());
    }

    public static <T> BaseSubscriber<T> subscriber(Observable<T> observable) {
        // Fire-and-forget form: both callbacks are empty, but BaseSubscriber.onError still runs
        // and may toast on a certificate failure.
        return subscriber(observable, new BaseSubscriber<T>() {
            @Override
            public void onSuccess(@Nullable T result) {
            }

            @Override
            public void onFailed(int errCode, @NonNull String msg, @Nullable String data, boolean needShowToast) {
            }
        });
    }

    public static <T> BaseNewSubscriber<T> subscriberNew(Observable<ApiGsonBean<T>> observable) {
        return subscriberNew(observable, new BaseNewSubscriber<T>() {
            @Override
            public void onNewSuccess(@Nullable T result) {
            }

            @Override
            public void onNewFailed(int errCode, @NonNull String msg, @Nullable T data, boolean needShowToast) {
            }
        });
    }

    public static <T> BaseSubscriber<T> subscriber(Observable<T> observable, BaseSubscriber<T> subscriber) {
        // subscribeOn moves the request onto the io pool and observeOn posts onNext and onError to
        // the main thread, so the callbacks may touch views.
        observable
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
        return subscriber;
    }

    public static <T> BaseNewSubscriber<T> subscriberNew(Observable<ApiGsonBean<T>> observable, BaseNewSubscriber<T> subscriber) {
        observable
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
        return subscriber;
    }

    public static <T> BaseSubscriber<T> subscriber(Observable<T> observable, BaseSubscriber<T> subscriber, int retryTimes) {
        // retry(n) resubscribes the whole chain after an error up to n times before onError runs;
        // for example, retryTimes 2 gives at most three attempts, and 0 means no retry.
        observable
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retry(retryTimes)
                .subscribe(subscriber);
        return subscriber;
    }

    public static <T> BaseNewSubscriber<T> subscriberNew(Observable<ApiGsonBean<T>> observable, BaseNewSubscriber<T> subscriber, int retryTimes) {
        observable
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retry(retryTimes)
                .subscribe(subscriber);
        return subscriber;
    }

    /**
     * The holder creates the single KRetrofit. Because the public instance field below calls
     * getInstance during KRetrofit's own class initialisation, the object and its HTTP client are
     * built as soon as KRetrofit is first touched, even by a static helper such as unsubscriber.
     */
    private abstract static class InstanceHolder {
        private static final KRetrofit instance = new KRetrofit();
    }

    public static KRetrofit getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * The same instance as getInstance(), for callers that read it as a field.
     */
    public static final KRetrofit instance = getInstance();

    private XiaoHttpService xiaoHttpService;
    private NewXiaoHttpsService newXiaoHttpsService;
    private CustomHttpService customHttpService;
    private GfXiaoHttpsService gfXiaoHttpsService;

    /**
     * Tolerates null and already-disposed handles, so it can be called without checks, for example
     * from a teardown method.
     */
    public static void unsubscriber(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }


    public CustomHttpService getCustomHttpService() {
        return customHttpService;
    }

    public GfXiaoHttpsService getGfXiaoHttpsService() {
        return gfXiaoHttpsService;
    }

    /**
     * Returns the same NewXiaoHttpsService object as getNewXiaoHttpsService.
     */
    public NewXiaoHttpsService getNewXiaoHttpsMockService() {
        return newXiaoHttpsService;
    }

    public NewXiaoHttpsService getNewXiaoHttpsService() {
        return newXiaoHttpsService;
    }

    public RetrofitBuilder getRetrofitBuilder() {
        return retrofitBuilder;
    }

    public XiaoHttpService getXiaoHttpService() {
        return xiaoHttpService;
    }

    /**
     * Re-reads RootUrls for the three services that were built with a root URL; customHttpService
     * is not reset.
     */
    public void resetAllRootUrl() {
        xiaoHttpService.reset(RootUrls.getXiaoRootUrl());
        newXiaoHttpsService.reset(RootUrls.getXiaoNewRootUrl());
        gfXiaoHttpsService.reset(RootUrls.getXiaoKetangRootUrl());
    }
}
