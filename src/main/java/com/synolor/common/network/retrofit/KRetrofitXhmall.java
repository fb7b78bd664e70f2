/*
 * Holds the single Retrofit setup for the Xhmall service, together with static helpers that
 * subscribe request Observables on the io scheduler and observe them on the Android main thread.
 * The constructor puts XhmallInterceptor and then a LoggingInterceptor on the OkHttp client,
 * builds a RetrofitBuilder with Gson conversion and RxJava2 adaptation, and creates
 * XhmallHttpsService with the Xhmall root URL. Callers use getInstance() to reach the service and
 * pass the resulting Observable to subscriber, subscriberNew or subscriberGf.
 */
package com.synolor.common.network.retrofit;

import com.synolor.common.network.bean.response.ApiGsonBean;
import com.synolor.common.network.bean.response.gf.ApiGfGsonBean;
import com.synolor.common.network.constant.RootUrls;
import com.synolor.common.network.okhttp.interceptor.XhmallInterceptor;
import com.synolor.common.network.retrofit.api.BaseNewSubscriber;
import com.synolor.common.network.retrofit.api.service.XhmallHttpsService;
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

public class KRetrofitXhmall {

    private RetrofitBuilder retrofitBuilder;
    private XhmallHttpsService xhmallHttpsService;

    /**
     * Network work and disposal both happen on io, while callbacks are observed on the main
     * thread; the subscriber passed in is also the value returned.
     */
    public static <T> BaseSubscriber<T> subscriber(Observable<T> observable, BaseSubscriber<T> subscriber) {
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
        return subscriber;
    }

    /**
     * Uses a subscriber whose callbacks do nothing, so the call's outcome is discarded.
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
     * For endpoints wrapped in ApiGsonBean; the given BaseNewSubscriber splits each envelope into
     * onNewSuccess or onNewFailed.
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
     * Because retry follows observeOn, each retry re-executes the request on io. For example, a
     * retryCount of 1 allows two attempts, and only the last error is delivered.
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
     * The holder class is initialized on the first call, and that initialization builds the
     * instance exactly once.
     */
    public static KRetrofitXhmall getInstance() {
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
     * Checks for null and for an already disposed handle, so it does nothing when there is nothing
     * to cancel.
     */
    public static void unsubscriber(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    private KRetrofitXhmall() {
        OkHttpClientBuilder builder = new OkHttpClientBuilder()
                .addOkHttpInterceptor(new XhmallInterceptor());
        // 创建但未添加到 builder
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(s -> LogUtil.logDebug("KRetrofitXhmall", s));
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        LoggingInterceptor loggingInterceptor = new LoggingInterceptor.Builder()//构建者模式
                .loggable(true) //网络请求日志是否打印
                .setLevel(Level.BASIC) //打印日志的级别
                .log(4) //打印类型
                .request("httprequest") //收到请求的tag
                .response("httpresponse") //收到响应的tag
                .build();
        builder.addOkHttpInterceptor(loggingInterceptor);

        // The base URL comes from getXiaoRootUrl, while XhmallHttpsService gets getXhmallRootUrl
        // separately.
        retrofitBuilder = new RetrofitBuilder(RootUrls.getXiaoRootUrl(), builder.build());
        retrofitBuilder.addRetrofitConverterFactory(GsonConverterFactory.create())
                .addRetrofitCallAdapterFactory(RxJava2CallAdapterFactory.create());
        xhmallHttpsService = new XhmallHttpsService(retrofitBuilder, RootUrls.getXhmallRootUrl());
    }

    public RetrofitBuilder getRetrofitBuilder() {
        return retrofitBuilder;
    }

    public XhmallHttpsService getXhmallHttpsService() {
        return xhmallHttpsService;
    }

    /**
     * Re-reads the Xhmall URL from RootUrls and hands it only to the service; the shared
     * RetrofitBuilder is left untouched.
     */
    public void resetAllRootUrl() {
        xhmallHttpsService.reset(RootUrls.getXhmallRootUrl());
    }

    private static abstract class InstanceHolder {
        private static final KRetrofitXhmall instance = new KRetrofitXhmall();
    }

}
