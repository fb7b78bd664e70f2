/*
 * Replaces any Authorization header with an empty value on every request, then passes the builder
 * through FTAutoTrack.trackRequestBuilder. The stored H5 token is read only to log whether it is
 * present, so its value reaches neither the log nor the request.
 */
package com.synolor.common.network.okhttp.interceptor;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ft.sdk.FTAutoTrack;
import com.ft.sdk.garble.utils.TrackLog;
import com.synolor.common.sharedPreferences.commonh5.CommonH5Preferences;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class InsightInterceptor implements Interceptor {
    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        String h5Token = CommonH5Preferences.getH5Token();
        request.header("Authorization");
        Request.Builder builder = request.newBuilder();
        TrackLog.e("city", "InsightInterceptor  h5Token: " + (TextUtils.isEmpty(h5Token) ? "empty" : "present"));
        builder = builder.header("Authorization", "");
        return chain.proceed(FTAutoTrack.trackRequestBuilder(builder));
    }
}
