/*
 * Adds an x-token, a user agent built from the app version, and fixed client headers to each
 * request before it is sent.
 */
package com.synolor.common.network.okhttp.interceptor;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.ft.sdk.FTAutoTrack;
import com.synolor.common.biz.user.AccountManager;
import com.synolor.common.util.AppInfoUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class UserAgentInterceptor implements Interceptor {

    private final String userAgent;

    /**
     * Built once per instance from the app's version name and code; version 2.0 with code 20 gives
     * Android-2.0(20).
     */
    public UserAgentInterceptor(Context context) {
        this.userAgent = "Android-" + AppInfoUtil.getVersionName(context.getApplicationContext())
                + "(" + AppInfoUtil.getVersionCode(context.getApplicationContext()) + ")";
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String token = request.header("x-token");

        Request.Builder builder = request.newBuilder();
        // A caller-supplied x-token is kept, and none is added for a logged-out user.
        if (TextUtils.isEmpty(token) && AccountManager.getInstance().hasUserLogined()) {
            builder = builder.header("x-token", AccountManager.getInstance().getLoginToken());
        }
        // header() replaces X-User-Agent and app-tag, while addHeader appends the rest, so a
        // request that already has one of those names carries both values.
        builder = builder.header("X-User-Agent", userAgent).header("app-tag", "xh").addHeader("register_channel", "synolor_xue")
                .addHeader("xh_platform", "android")
                .addHeader("xh_system", Build.MODEL + "_Android_" + Build.VERSION.SDK_INT)
                .addHeader("xh_version", "1.4.3");
        return chain.proceed(FTAutoTrack.trackRequestBuilder(builder));
    }
}
