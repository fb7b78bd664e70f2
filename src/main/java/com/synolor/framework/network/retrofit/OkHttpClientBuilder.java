/*
 * Builds an OkHttpClient with fixed timeouts and caller-supplied interceptors. The constructor,
 * any addOkHttpInterceptor calls and then build all work on one shared OkHttp builder.
 */
package com.synolor.framework.network.retrofit;

import com.ft.sdk.FTAutoTrack;
import com.synolor.framework.network.constant.NetworkConstant;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * OkHttpClient构建类
 * <p>
 */
public class OkHttpClientBuilder {

    private OkHttpClient.Builder httpClientBuilder;

    public OkHttpClientBuilder() {
        // Read, connect and write each get NetworkConstant.HTTP_TIME_OUT seconds, which is 20
        // seconds apiece.
        httpClientBuilder = new OkHttpClient.Builder()
                .readTimeout(NetworkConstant.HTTP_TIME_OUT, TimeUnit.SECONDS)
                .connectTimeout(NetworkConstant.HTTP_TIME_OUT, TimeUnit.SECONDS)
                .writeTimeout(NetworkConstant.HTTP_TIME_OUT, TimeUnit.SECONDS);
    }

    /**
     * 添加拦截器
     *
     * @param okHttpInterceptors 拦截器列表
     * @return {@link OkHttpClientBuilder}
     */
    public OkHttpClientBuilder addOkHttpInterceptor(Interceptor... okHttpInterceptors) {
        if (okHttpInterceptors != null && okHttpInterceptors.length > 0) {
            // fromArray emits synchronously during subscribe, so each interceptor is added in
            // array order before this method returns. A null or empty array leaves the builder
            // untouched.
            Observable.fromArray(okHttpInterceptors).subscribe(interceptor -> {
                httpClientBuilder.addInterceptor(interceptor);
            });
        }
        return this;
    }

    public OkHttpClient build() {
        // The client comes from FTAutoTrack.trackOkHttpBuilder, which is given the configured
        // builder, rather than from the builder's own build().
        return FTAutoTrack.trackOkHttpBuilder(httpClientBuilder);
    }

}
