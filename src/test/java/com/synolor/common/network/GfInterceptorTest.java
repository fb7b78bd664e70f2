/*
 * Exercises the Gf client's token handling against a MockWebServer whose three queued answers are
 * served in order: a 424, a token reply and a success. setUp stores an app token and a student,
 * restores the session and stores an old Gf token. One blocking call is made, then the three
 * recorded requests are taken in order to check the headers, the refresh query and the repeated
 * path. A second call, made after a token is stored directly, checks that the header follows the
 * stored token.
 */
package com.synolor.common.network;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.google.gson.Gson;
import com.synolor.common.CommonApplication;
import com.synolor.common.biz.user.AccountManager;
import com.synolor.common.network.bean.gf.TotalStudentPointResp;
import com.synolor.common.network.bean.response.gf.ApiGfGsonBean;
import com.synolor.common.network.bean.response.user.Student;
import com.synolor.common.network.constant.RootUrls;
import com.synolor.common.network.retrofit.KRetrofitGf;
import com.synolor.common.sharedPreferences.login.LoginPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * A Gf call carries the stored Gf token as a Bearer header; a 424 answer makes the interceptor
 * fetch a new token, store it and repeat the call with it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CommonApplication.class)
public class GfInterceptorTest {
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        System.setProperty(RootUrls.ROOT_URL_PROPERTY, server.url("/").toString());
        // Reset after the property is set so the Gf client's calls reach this server.
        KRetrofitGf.getInstance().resetAllRootUrl();
        Application app = RuntimeEnvironment.getApplication();
        LoginPreferences.setLoginToken(app, "app-token");
        LoginPreferences.setLoginStudent(app, new Gson().fromJson("{\"id\":\"s1\",\"name\":\"Tom\"}", Student.class));
        // The session is restored before the Gf token is stored; its app token appears as the
        // appToken header and inside the refresh password.
        AccountManager.offlineLogin(app);
        LoginPreferences.setGfToken(app, "old-token", "old-refresh");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void expiredTokenIsRefreshedAndTheCallRepeated() throws Exception {
        // The queue follows the order the interceptor is expected to ask in: the call, the
        // refresh, then the repeat.
        server.enqueue(new MockResponse().setResponseCode(424));
        server.enqueue(new MockResponse().setBody("{\"access_token\":\"new-token\",\"refresh_token\":\"new-refresh\",\"user_id\":\"u1\"}"));
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"data\":{\"point\":\"12\"}}"));

        // blockingFirst returns only after the refresh and the repeated call, so all three
        // requests are recorded by then.
        ApiGfGsonBean<TotalStudentPointResp> result = KRetrofitGf.getInstance().getGfXiaoHttpsService()
                .getGfCommomApi().getTotalStudentPointAPI().blockingFirst();

        RecordedRequest first = server.takeRequest();
        assertEquals("Bearer old-token", first.getHeader("Authorization"));
        assertEquals("app-token", first.getHeader("appToken"));
        RecordedRequest refresh = server.takeRequest();
        assertEquals("mobile", refresh.getRequestUrl().queryParameter("grant_type"));
        // The refresh password is the app token, here app-token, behind a fixed prefix.
        assertEquals("XSpark@app-token", refresh.getRequestUrl().queryParameter("password"));
        RecordedRequest retry = server.takeRequest();
        // Same path as the first request: the call is repeated, not replaced by another.
        assertEquals(first.getPath(), retry.getPath());
        assertEquals("Bearer new-token", retry.getHeader("Authorization"));
        assertEquals("12", result.data.getPoint());
        // The new token is written to the preferences, not only used for the one retry.
        assertEquals("new-token", LoginPreferences.getGfToken(RuntimeEnvironment.getApplication()));

        // a token stored since (a new login, or one that a Flutter page renewed) is the one that the next call carries
        LoginPreferences.setGfToken(RuntimeEnvironment.getApplication(), "renewed-token", null);
        // A single success is queued because the renewed token is expected to go through without a
        // refresh.
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"data\":{\"point\":\"13\"}}"));
        KRetrofitGf.getInstance().getGfXiaoHttpsService().getGfCommomApi().getTotalStudentPointAPI().blockingFirst();
        // The header carries renewed-token, not new-token, so the interceptor reads the stored
        // token for each call rather than keeping the one it fetched.
        assertEquals("Bearer renewed-token", server.takeRequest().getHeader("Authorization"));
    }
}
