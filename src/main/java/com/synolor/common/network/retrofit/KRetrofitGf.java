/*
 * Separate singleton Retrofit setup for the Gf service, with its own OkHttp client carrying the
 * logging and Gf interceptors and a plain Gson converter. Unlike KRetrofit, it builds only
 * GfXiaoHttpsService and falls back to a fixed URL when RootUrls has no Gf root. The static
 * helpers match KRetrofit's, plus subscriberGf, which wires an ApiGfGsonBean stream to a
 * BaseGfSubscriber on the same io-to-main-thread path.
 */
package com.synolor.common.network.retrofit;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.synolor.common.network.bean.response.ApiGsonBean;
import com.synolor.common.network.bean.response.gf.ApiGfGsonBean;
import com.synolor.common.network.constant.RootUrls;
import com.synolor.common.network.okhttp.interceptor.AliLogInterceptor;
import com.synolor.common.network.okhttp.interceptor.GfInterceptor;
import com.synolor.common.network.retrofit.api.BaseNewSubscriber;
import com.synolor.common.network.retrofit.api.service.GfXiaoHttpsService;
import com.synolor.framework.network.retrofit.OkHttpClientBuilder;
import com.synolor.framework.network.retrofit.RetrofitBuilder;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class KRetrofitGf {
    private RetrofitBuilder retrofitBuilder;

    private KRetrofitGf() {
        OkHttpClientBuilder okHttpClientBuilder = new OkHttpClientBuilder();
        okHttpClientBuilder.addOkHttpInterceptor(new AliLogInterceptor(), new GfInterceptor());

        // The builder's base URL is the main root, while the Gf service below is given its own
        // root through gfRootUrl.
        retrofitBuilder = new RetrofitBuilder(RootUrls.getXiaoRootUrl(), okHttpClientBuilder.build());
        // Only the default Gson converter is registered, so unlike KRetrofit there is no scalars
        // or empty-body converter and null fields are not serialized.
        retrofitBuilder
                .addRetrofitConverterFactory(GsonConverterFactory.create())
                .addRetrofitCallAdapterFactory(RxJava2CallAdapterFactory.create());

        gfXiaoHttpsService = new GfXiaoHttpsService(retrofitBuilder, gfRootUrl());
    }

    /**
     * Returns the Gf root from RootUrls, or the fixed URL when that root is null or empty; both
     * the constructor and resetAllRootUrl use it, so they cannot diverge.
     */
    private static String gfRootUrl() {
        String baseUrl = RootUrls.getXiaoKetangRootUrl();
        if (TextUtils.isEmpty(baseUrl)) {
            baseUrl = "https://gf.example/";
        }
        return baseUrl;
    }

    /**
     * The no-op subscriber still runs BaseSubscriber.onError, so errors are printed and mapped
     * even though nobody reads the result.
     */
    public static <T> BaseSubscriber<T> subscriber(Observable<T> observable) {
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

    /**
     * There is no retry overload for this form; on error, BaseGfSubscriber.onError maps the
     * failure and calls onNewFailed on the main thread.
     */
    public static <T> BaseGfSubscriber<T> subscriberGf(Observable<ApiGfGsonBean<T>> observable, BaseGfSubscriber<T> subscriber) {
        observable
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
        return subscriber;
    }

    public static <T> BaseSubscriber<T> subscriber(Observable<T> observable, BaseSubscriber<T> subscriber) {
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

    /**
     * Example: retryTimes 3 allows up to four subscriptions to the source before onError is
     * delivered.
     */
    public static <T> BaseSubscriber<T> subscriber(Observable<T> observable, BaseSubscriber<T> subscriber, int retryTimes) {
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
     * As in KRetrofit, the public instance field below loads this holder during class
     * initialisation, so the client is built as soon as KRetrofitGf is first used in any way.
     */
    private abstract static class InstanceHolder {
        private static final KRetrofitGf instance = new KRetrofitGf();
    }

    public static KRetrofitGf getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * The same instance as getInstance(), for callers that read it as a field.
     */
    public static final KRetrofitGf instance = getInstance();

    private GfXiaoHttpsService gfXiaoHttpsService;

    /**
     * Same null-safe and disposed-safe disposal as KRetrofit.unsubscriber.
     */
    public static void unsubscriber(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }


    public GfXiaoHttpsService getGfXiaoHttpsService() {
        return gfXiaoHttpsService;
    }

    public RetrofitBuilder getRetrofitBuilder() {
        return retrofitBuilder;
    }

    /**
     * Re-points the only service this class owns.
     */
    public void resetAllRootUrl() {
        // As in the constructor, an empty or null root URL falls back to the fixed URL.
        gfXiaoHttpsService.reset(gfRootUrl());
    }
}
