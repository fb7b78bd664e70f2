/*
 * Builds a single Retrofit setup for the insight service and offers static helpers that run RxJava
 * requests off the main thread. The private constructor puts InsightInterceptor and a
 * LoggingInterceptor on an OkHttp client, wraps that client in a RetrofitBuilder, and hands the
 * builder plus the insight root URL to InsightHttpsService. Callers take the service from
 * getInstance(), get an Observable from it, and pass that Observable to a subscriber helper, which
 * delivers callbacks on the Android main thread.
 */
package com.synolor.common.network.retrofit;

import com.synolor.common.network.bean.response.ApiGsonBean;
import com.synolor.common.network.bean.response.gf.ApiGfGsonBean;
import com.synolor.common.network.constant.RootUrls;
import com.synolor.common.network.okhttp.interceptor.InsightInterceptor;
import com.synolor.common.network.retrofit.api.BaseNewSubscriber;
import com.synolor.common.network.retrofit.api.service.InsightHttpsService;
import com.synolor.common.network.retrofit.interceptor.Level;
import com.synolor.common.network.retrofit.interceptor.LoggingInterceptor;
import com.synolor.framework.network.retrofit.OkHttpClientBuilder;
import com.synolor.framework.network.retrofit.RetrofitBuilder;
import com.synolor.framework.util.LogUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class KRetrofitInsight {

    private RetrofitBuilder retrofitBuilder;
    private InsightHttpsService insightHttpsService;

    /**
     * The request runs on the io scheduler and so does disposal, so neither blocks the main
     * thread, while callbacks arrive on the main thread where the subscriber may touch UI; the
     * same subscriber is returned so the caller can keep it.
     */
    public static <T> BaseSubscriber<T> subscriber(Observable<T> observable, BaseSubscriber<T> subscriber) {
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
        return subscriber;
    }

    /**
     * Both callbacks are empty, so the request still runs but its result and any failure never
     * reach the caller.
     */
    public static <T> BaseSubscriber<T> subscriber(Observable<T> observable) {
        return subscriber(observable, new BaseSubscriber<T>() {
            @Override
            public void onSuccess(T element) {

            }

            @Override
            public void onFailed(int errorCode, String msg, String wrongMsg, boolean hadShownToast) {

            }
        });
    }

    /**
     * The observable must emit the ApiGsonBean envelope; BaseNewSubscriber unwraps it in onNext
     * and reports either the inner data or the envelope's error.
     */
    public static <T> BaseNewSubscriber<T> subscriberNew(Observable<ApiGsonBean<T>> observable, BaseNewSubscriber<T> subscriber) {
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
        return subscriber;
    }

    public static <T> BaseNewSubscriber<T> subscriberNew(Observable<ApiGsonBean<T>> observable) {
        return subscriberNew(observable, new BaseNewSubscriber<T>() {
            @Override
            public void onNewSuccess(T t) {

            }

            @Override
            public void onNewFailed(int errorCode, String msg, T t, boolean hadShownToast) {

            }
        });
    }

    /**
     * retry comes after observeOn, so a failure resubscribes the whole chain and the request runs
     * again on io. A retryCount of 2 allows up to 3 attempts before onError reaches the
     * subscriber, and RxJava rejects a negative count.
     */
    public static <T> BaseSubscriber<T> subscriber(Observable<T> observable, BaseSubscriber<T> subscriber, int retryCount) {
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retry(retryCount)
                .subscribe(subscriber);
        return subscriber;
    }

    public static <T> BaseNewSubscriber<T> subscriberNew(Observable<ApiGsonBean<T>> observable, BaseNewSubscriber<T> subscriber, int retryCount) {
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retry(retryCount)
                .subscribe(subscriber);
        return subscriber;
    }

    /**
     * InstanceHolder is loaded on the first call here, and class initialization runs the
     * constructor once, even when several threads call at the same time.
     */
    public static KRetrofitInsight getInstance() {
        return InstanceHolder.instance;
    }

    public static <T> BaseGfSubscriber<T> subscriberGf(Observable<ApiGfGsonBean<T>> observable, BaseGfSubscriber<T> subscriber) {
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
        return subscriber;
    }

    /**
     * Null handles and handles that are already disposed are ignored, so repeated calls do
     * nothing.
     */
    public static void unsubscriber(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    private KRetrofitInsight() {
        OkHttpClientBuilder builder = new OkHttpClientBuilder()
                .addOkHttpInterceptor(new InsightInterceptor());
        // 创建但未添加到 builder
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(s -> LogUtil.logDebug("KRetrofitInsight", s));
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        LoggingInterceptor loggingInterceptor = new LoggingInterceptor.Builder()//构建者模式
                .loggable(true) //网络请求日志是否打印
                .setLevel(Level.BASIC) //打印日志的级别
                .log(4) //打印类型
                .request("httprequest") //收到请求的tag
                .response("httpresponse") //收到响应的tag
                .build();
        builder.addOkHttpInterceptor(loggingInterceptor);

        // The Retrofit base URL comes from getXiaoRootUrl, while the service separately receives
        // getXiaoInsightRootUrl.
        retrofitBuilder = new RetrofitBuilder(RootUrls.getXiaoRootUrl(), builder.build());
        // Gson parses response bodies, and the RxJava2 adapter lets service methods return the
        // Observables that the subscriber helpers take.
        retrofitBuilder.addRetrofitConverterFactory(GsonConverterFactory.create())
                .addRetrofitCallAdapterFactory(RxJava2CallAdapterFactory.create());
        insightHttpsService = new InsightHttpsService(retrofitBuilder, RootUrls.getXiaoInsightRootUrl());
    }

    public InsightHttpsService getInsightHttpsService() {
        return insightHttpsService;
    }

    public RetrofitBuilder getRetrofitBuilder() {
        return retrofitBuilder;
    }

    /**
     * The insight URL is read from RootUrls again at call time and passed only to the service;
     * retrofitBuilder keeps what it got at construction.
     */
    public void resetAllRootUrl() {
        insightHttpsService.reset(RootUrls.getXiaoInsightRootUrl());
    }

    private static abstract class InstanceHolder {
        private static final KRetrofitInsight instance = new KRetrofitInsight();
    }

}
