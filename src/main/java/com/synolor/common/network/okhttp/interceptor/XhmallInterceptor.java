/*
 * Puts the stored H5 token into Authorization when the request has none and the user is logged in.
 * Otherwise the request goes out unchanged, apart from passing through
 * FTAutoTrack.trackRequestBuilder.
 */
package com.synolor.common.network.okhttp.interceptor;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ft.sdk.FTAutoTrack;
import com.synolor.common.biz.user.AccountManager;
import com.synolor.common.sharedPreferences.commonh5.CommonH5Preferences;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class XhmallInterceptor implements Interceptor {
    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        String h5Token = CommonH5Preferences.getH5Token();
        String bearerToken = request.header("Authorization");
        Request.Builder builder = request.newBuilder();
        if(TextUtils.isEmpty(bearerToken) && AccountManager.getInstance().hasUserLogined()) {
            // The raw token is used with no Bearer prefix, unlike the Authorization value
            // GfInterceptor builds.
            builder = builder.header("Authorization", h5Token);
        }
        return chain.proceed(FTAutoTrack.trackRequestBuilder(builder));
    }
}
