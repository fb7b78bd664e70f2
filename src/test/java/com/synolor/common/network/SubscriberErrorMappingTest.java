/*
 * Checks how two subscriber bases turn an HTTP error into onNewFailed arguments, and whether they
 * post the token-expiry event. setUp points both clients at one MockWebServer, subscribes to
 * TokenOutOfDateEvent on RxBus and restores a logged-in session so the Gf call carries an app
 * token. Each test queues one error answer, starts a call through subscriberGf or subscriberNew,
 * and polls the main looper until the failure callback fills the shared list with the code and the
 * message. The first case expects one expiry event and the second expects none.
 */
package com.synolor.common.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.synolor.common.CommonApplication;
import com.synolor.common.biz.user.AccountManager;
import com.synolor.common.event.RxEvents;
import com.synolor.common.network.bean.gf.TotalStudentPointResp;
import com.synolor.common.network.bean.response.chooseCourse.ChooseCourseProvince;
import com.synolor.common.network.bean.response.user.Student;
import com.synolor.common.network.constant.RootUrls;
import com.synolor.common.network.retrofit.BaseGfSubscriber;
import com.synolor.common.network.retrofit.KRetrofit;
import com.synolor.common.network.retrofit.KRetrofitGf;
import com.synolor.common.network.retrofit.api.BaseNewSubscriber;
import com.synolor.common.sharedPreferences.login.LoginPreferences;
import com.synolor.framework.rxbus.RxBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/**
 * An HTTP error reaches the subscriber as the body's code and message; 401 with code 10000000
 * also tells the app that the login has expired.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CommonApplication.class)
public class SubscriberErrorMappingTest {
    private final MockWebServer server = new MockWebServer();
    /**
     * Expiry events seen during the test; the subscription feeding it is disposed in tearDown.
     */
    private final List<Object> tokenEvents = new ArrayList<>();
    private Disposable tokenEventSubscription;
    /**
     * Filled by onNewFailed with the code and then the message; waitForFailure polls it until it
     * is non-empty.
     */
    private final List<Object> failure = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server.start();
        System.setProperty(RootUrls.ROOT_URL_PROPERTY, server.url("/").toString());
        KRetrofit.getInstance().resetAllRootUrl();
        KRetrofitGf.getInstance().resetAllRootUrl();
        // Subscribed before any call so an event posted while the failure is handled is not
        // missed.
        tokenEventSubscription = RxBus.getInstance().toObservable(RxEvents.TokenOutOfDateEvent.class).subscribe(tokenEvents::add);
        // A Gf call is made for a logged-in student: it carries the student's app token.
        Application app = RuntimeEnvironment.getApplication();
        LoginPreferences.setLoginToken(app, "app-token");
        LoginPreferences.setLoginStudent(app, new Gson().fromJson("{\"id\":\"s1\",\"name\":\"Tom\"}", Student.class));
        AccountManager.offlineLogin(app);
    }

    @After
    public void tearDown() throws Exception {
        tokenEventSubscription.dispose();
        server.shutdown();
    }

    @Test
    public void expiredLoginIsReportedAsTokenExpiry() {
        // A 401 whose body carries 10000000 under "code"; the message is expected to reach the
        // subscriber unchanged.
        server.enqueue(new MockResponse().setResponseCode(401).setBody("{\"code\":10000000,\"msg\":\"登录已过期\"}"));

        KRetrofitGf.subscriberGf(KRetrofitGf.getInstance().getGfXiaoHttpsService().getGfCommomApi().getTotalStudentPointAPI(),
                new BaseGfSubscriber<TotalStudentPointResp>() {
                    @Override
                    public void onNewSuccess(@Nullable TotalStudentPointResp result) {
                    }

                    @Override
                    public void onNewFailed(int errCode, @NonNull String msg, @Nullable TotalStudentPointResp data, boolean needShowToast) {
                        // Code first, then message, because the assertions read them by index.
                        failure.add(errCode);
                        failure.add(msg);
                    }
                });
        waitForFailure();

        assertEquals(10000000, failure.get(0));
        assertEquals("登录已过期", failure.get(1));
        // The failure callback and the expiry event both come from this one error.
        assertEquals(1, tokenEvents.size());
    }

    @Test
    public void otherErrorsArriveAsTheServersMessage() {
        // Here the status is 500 and the code sits under "errorCode", not "code"; the subscriber
        // is expected to take it from there.
        server.enqueue(new MockResponse().setResponseCode(500).setBody("{\"errorCode\":11050009,\"msg\":\"服务繁忙\"}"));

        // A call through the New Xiao client and its own subscriber base, unlike the Gf case
        // above.
        KRetrofit.subscriberNew(KRetrofit.getInstance().getNewXiaoHttpsService().getAuthApi().getNewCampaignCityList(),
                new BaseNewSubscriber<List<ChooseCourseProvince>>() {
                    @Override
                    public void onNewSuccess(@Nullable List<ChooseCourseProvince> provinces) {
                    }

                    @Override
                    public void onNewFailed(int errorCode, @NonNull String msg, @Nullable List<ChooseCourseProvince> provinces, boolean hadShownToast) {
                        failure.add(errorCode);
                        failure.add(msg);
                    }
                });
        waitForFailure();

        assertEquals(11050009, failure.get(0));
        assertEquals("服务繁忙", failure.get(1));
        // An error other than the expired-login case posts no expiry event.
        assertTrue(tokenEvents.isEmpty());
    }

    /**
     * The call runs on an io thread and reports on the main looper.
     */
    private void waitForFailure() {
        // A 10-second wall-clock limit; if it runs out the list stays empty and failure.get(0)
        // throws, instead of the loop hanging.
        long end = System.currentTimeMillis() + 10_000;
        while (failure.isEmpty() && System.currentTimeMillis() < end) {
            // Each idleFor advances the looper by 10 ms and runs whatever the io thread has posted
            // so far.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        // One more drain runs main-thread work queued alongside the failure callback before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
