/*
 * Assembles a Retrofit instance around a supplied OkHttpClient. Factories go straight into one
 * shared Retrofit builder, while the base host waits in a field until build, so baseUrl can
 * replace it at any time before then.
 */
package com.synolor.framework.network.retrofit;

import com.synolor.framework.util.LogUtil;

import io.reactivex.Observable;

import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Retrofit构建类
 * <p>
 */
public class RetrofitBuilder {

    private String baseHost;
    private Retrofit.Builder retrofitBuilder;

    public RetrofitBuilder(String baseHost, OkHttpClient okHttpClient) {
        this.baseHost = baseHost;
        this.retrofitBuilder = new Retrofit.Builder().client(okHttpClient);
    }

    /**
     * 添加Retrofit CallAdapter工厂
     *
     * @param callAdapterFactories CallAdapterFactory列表
     * @return {@link RetrofitBuilder}
     */
    public RetrofitBuilder addRetrofitCallAdapterFactory(CallAdapter.Factory... callAdapterFactories) {
        if (callAdapterFactories != null && callAdapterFactories.length > 0) {
            // Factories are added synchronously in array order, and Retrofit tries them in the
            // order they were added.
            Observable.fromArray(callAdapterFactories).subscribe(factory -> {
                retrofitBuilder.addCallAdapterFactory(factory);
            });
        }
        return this;
    }

    /**
     * 添加Retrofit CallConverte工厂
     *
     * @param converterFactories ConverterFactory列表
     * @return {@link RetrofitBuilder}
     */
    public RetrofitBuilder addRetrofitConverterFactory(Converter.Factory... converterFactories) {
        if (converterFactories != null && converterFactories.length > 0) {
            Observable.fromArray(converterFactories).subscribe(factory -> {
                retrofitBuilder.addConverterFactory(factory);
            });
        }
        return this;
    }

    public RetrofitBuilder baseUrl(String baseHost) {
        this.baseHost = baseHost;
        return this;
    }

    /**
     * Repeated builds share the same Retrofit builder, so factories added between two builds carry
     * over into the second instance. Retrofit rejects a null base URL or one whose path lacks a
     * trailing "/": a path of "/api" fails, while "/api/" works.
     */
    public Retrofit build() {
        LogUtil.logDebug("RetrofitBuilder", "构建Retrofit实例,当前baseHost = " + baseHost);
        return retrofitBuilder.baseUrl(baseHost).build();
    }

}
