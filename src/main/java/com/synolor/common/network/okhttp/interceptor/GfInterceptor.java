/*
 * Adds auth and client headers to each request, and recovers once from an HTTP 424 by refreshing
 * the token and resending. intercept sends the request built by addCommonHeaders. On 424 it closes
 * that response and passes the original request to retryWithRefreshedToken. There refreshLock and
 * the refreshing flag let one thread call refreshToken while the others wait, and then the threads
 * rebuild headers and send again. The resent response is returned as it is, even if it is another
 * 424.
 */
package com.synolor.common.network.okhttp.interceptor;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ft.sdk.FTAutoTrack;
import com.synolor.common.biz.user.AccountManager;
import com.synolor.common.event.RxEvents;
import com.synolor.common.network.bean.response.gf.GfUserResp;
import com.synolor.common.network.retrofit.KRetrofitGf;
import com.synolor.common.sharedPreferences.commonh5.CommonH5Preferences;
import com.synolor.common.sharedPreferences.login.LoginPreferences;
import com.synolor.framework.BaseApplication;
import com.synolor.framework.rxbus.RxBus;

import java.io.IOException;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class GfInterceptor implements Interceptor {

    public static final String CLIENT_TOC = "Y";
    private final Object refreshLock = new Object();
    private volatile boolean refreshing = false;

    /**
     * 当收到 424 状态码时，尝试刷新 token 并重试请求。
     * <p>
     * 同一时刻只允许一个线程执行刷新，其余线程等待刷新完成后直接使用新 token 重试。
     *
     * @param chain   拦截器链
     * @param request 原始请求
     * @return 刷新 token 后重新执行的响应
     * @throws IOException 当刷新 token 失败或等待被中断时抛出
     */
    private Response retryWithRefreshedToken(Chain chain, Request request) throws IOException {
        boolean shouldRefresh;

        synchronized (refreshLock) {
            if (!refreshing) {
                refreshing = true;
                shouldRefresh = true;
            } else {
                shouldRefresh = false;
            }
        }

        if (shouldRefresh) {
            // 只有“刷新线程”才执行真正的 refreshToken()，避免多个 424 并发重复请求刷新接口
            try {
                refreshToken();
            } catch (Exception e) {
                // A failed refresh fails only the refresher's call. The finally block still runs
                // first, so waiters wake and resend with whatever token is stored.
                throw new IOException("Token refresh failed", e);
            } finally {
                // 成功/失败都要把状态复位，并唤醒等待线程
                synchronized (refreshLock) {
                    refreshing = false;
                    refreshLock.notifyAll();
                }
            }
        } else {
            // 等待刷新线程完成；最多等 5 秒，避免永久阻塞
            synchronized (refreshLock) {
                try {
                    // Rechecked under the lock, so a thread does not wait if the refresh ended
                    // between the two synchronized blocks. Waiters are not told whether the
                    // refresh succeeded, and after the 5-second limit they resend anyway.
                    if (refreshing) {
                        refreshLock.wait(5000);
                    }
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    throw new IOException("Waiting for token refresh interrupted", e);
                }
            }
        }

        // Headers are rebuilt from the original request, not the first attempt. addCommonHeaders
        // sets Authorization only when it is absent, so starting from the first attempt would keep
        // the old token and append its fixed headers a second time.
        Request newRequest = addCommonHeaders(request);
        return chain.proceed(newRequest);
    }

    private Request addCommonHeaders(Request request) {
        // The token is read from preferences on each call, so a refresh takes effect for the next
        // request.
        String bearerToken = "Bearer " + LoginPreferences.getGfToken(BaseApplication.getApplication());
        String bearerTokenOld = request.header("Authorization");

        Request.Builder builder = request.newBuilder();
        // A caller-supplied Authorization is kept, and none is added for a logged-out user.
        if (TextUtils.isEmpty(bearerTokenOld) && AccountManager.getInstance().hasUserLogined()) {
            builder = builder.header("Authorization", bearerToken);
        }
        // needH5Token and needAppToken are marker headers: each is removed and replaced with
        // appToken. If both are present, appToken ends up holding the login token, because
        // header() replaces the value set just before.
        List<String> need = request.headers("needH5Token");
        if (need != null && need.size() > 0) {
            builder.removeHeader("needH5Token");
            builder = builder.header("appToken", CommonH5Preferences.getH5Token());
        }
        List<String> needAppToken = request.headers("needAppToken");
        if (needAppToken != null && needAppToken.size() > 0) {
            builder.removeHeader("needAppToken");
            builder = builder.header("appToken", AccountManager.getInstance().getLoginToken());
        }

        // These use addHeader, which appends. A request that already carries one of these names,
        // User-Agent for example, goes out with both values. The builder then passes through
        // FTAutoTrack.trackRequestBuilder, whose result is the request sent.
        return FTAutoTrack.trackRequestBuilder(builder.addHeader("CLIENT-TOC", CLIENT_TOC)
                .addHeader("User-Agent", getDefaultUserAgent())
                .addHeader("Referer", "https://app.edu.example")
                .addHeader("register_channel", "synolor_xue")
                .addHeader("xh_platform", "android")
                .addHeader("xh_system", Build.MODEL + "_Android_" + Build.VERSION.SDK_INT)
                .addHeader("xh_version", "1.4.3"));
    }

    /**
     * Every failure path posts TokenOutOfDateEvent and ends in an IOException.
     */
    private void refreshToken() throws IOException {
        try {
            String grantType = "mobile";
            String password = "XSpark@" + AccountManager.getInstance().getLoginToken();
            String tenantId = "server";
            retrofit2.Response<GfUserResp> userApiRes = KRetrofitGf.getInstance().getGfXiaoHttpsService().getUseApi().refreshGfTokenAPI(grantType, password, tenantId).execute();
            if (!userApiRes.isSuccessful() || userApiRes.body() == null) {
                throw new IOException("Token refresh failed with code: " + userApiRes.code());
            }
            GfUserResp gfUserResp = userApiRes.body();
            if (gfUserResp.getAccessToken() == null) {
                throw new IOException("Token refresh returned invalid access token");
            }
            // The token is stored together with the refresh token and user id, where every request
            // reads it.
            LoginPreferences.setGfToken(BaseApplication.getApplication(), gfUserResp.getAccessToken(), gfUserResp.getRefreshToken());
            LoginPreferences.setGfUserId(BaseApplication.getApplication(), gfUserResp.getUserId());
        } catch (Exception e) {
            // The failures thrown above end here too, so the event is posted once for each.
            RxBus.getInstance().post(new RxEvents.TokenOutOfDateEvent());
            throw new IOException("Token refresh network exception", e);
        }
    }

    public static String getDefaultUserAgent() {
        return "SynoLorXue_Android/1.4.3";
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        Request newRequest = addCommonHeaders(request);
        Response response = chain.proceed(newRequest);
        if (response.code() == 424) {
            // Closed before the retry so the unused 424 body does not keep its connection.
            response.close();
            return retryWithRefreshedToken(chain, request);
        }
        return response;
    }
}
