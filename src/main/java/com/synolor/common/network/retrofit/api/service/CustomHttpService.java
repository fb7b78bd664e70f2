/*
 * Builds a fresh Retrofit and CustomUrlApi proxy for the given base URL on every call and caches
 * nothing; synchronized serialises use of the shared builder within this instance.
 */
package com.synolor.common.network.retrofit.api.service;

import com.synolor.common.network.retrofit.api.custom.CustomUrlApi;
import com.synolor.framework.network.retrofit.RetrofitBuilder;

public class CustomHttpService {
    private RetrofitBuilder retrofitBuilder;

    public CustomHttpService(RetrofitBuilder retrofitBuilder) {
        this.retrofitBuilder = retrofitBuilder;
    }

    public synchronized CustomUrlApi createCustomUrlApi(String baseUrl) {
        return retrofitBuilder.baseUrl(baseUrl).build().create(CustomUrlApi.class);
    }

}
