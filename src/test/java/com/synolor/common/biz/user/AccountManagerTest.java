/*
 * Runs a login and a logout against a MockWebServer that answers every request with code 0. setUp
 * points the root URL at the server, resets the Retrofit client and opens a screen so the login
 * has an activity on top. The test logs in and checks memory, preferences and the shared login
 * LiveData. It then records 40 seconds of learning time, logs out and checks what is cleared and
 * what is kept. Last, it searches the recorded requests for the upload carrying those 40 seconds
 * and checks its path and token header.
 */
package com.synolor.common.biz.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.synolor.common.CommonApplication;
import com.synolor.common.biz.learningtime.LearningTimeManager;
import com.synolor.common.biz.learningtime.LearningTimeModule;
import com.synolor.common.biz.user.view.userinfo.modify.ModifyGenderActivity;
import com.synolor.common.network.bean.response.user.Student;
import com.synolor.common.network.bean.response.user.StudentConfig;
import com.synolor.common.network.constant.RootUrls;
import com.synolor.common.network.retrofit.KRetrofit;
import com.synolor.common.sharedPreferences.login.LoginPreferences;
import com.synolor.framework.base.view.activity.ActivityManager;
import com.synolor.framework.base.vm.ApplicationSharedViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * A login is kept in memory and in the preferences and announced to the app; a logout first
 * uploads the student's learning time under their token, then clears the session and announces
 * it, keeping only the last phone.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CommonApplication.class)
public class AccountManagerTest {
    /**
     * One server per test instance, started in setUp and shut down in tearDown.
     */
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(new okhttp3.mockwebserver.Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The same success body for every path, so no request made by login or logout
                // fails and the test need not know their order.
                return new MockResponse().setBody("{\"code\":0}");
            }
        });
        server.start();
        // resetAllRootUrl comes after the property is set so the client takes up this test's
        // server address.
        System.setProperty(RootUrls.ROOT_URL_PROPERTY, server.url("/").toString());
        KRetrofit.getInstance().resetAllRootUrl();
        // A login completes with one of the app's screens on top.
        Student shown = new Gson().fromJson("{\"id\":\"s0\",\"gender\":\"1\"}", Student.class);
        // Built through setup() so it reaches the resumed state, as a screen on top would be.
        Robolectric.buildActivity(ModifyGenderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ModifyGenderActivity.class).putExtra("student", shown)).setup();
    }

    @After
    public void tearDown() throws Exception {
        // Clears the static top screen so the next test does not reach this test's activity.
        ActivityManager.mTopActivity = null;
        server.shutdown();
    }

    @Test
    public void loginIsKeptAndLogoutUploadsTheLearningTimeThenClearsIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Student student = new Gson().fromJson("{\"id\":\"s1\",\"name\":\"Tom\"}", Student.class);
        AccountManager.userLogin("13800000000", "token-1", student, new StudentConfig());
        // The login announcement runs on the main looper; draining it lets the LiveData hold TRUE
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(AccountManager.getInstance().hasUserLogined());
        assertEquals("token-1", AccountManager.getInstance().getLoginToken());
        assertEquals("token-1", LoginPreferences.getLoginToken(app));
        assertEquals("s1", LoginPreferences.getLoginStudent(app).getId());
        assertEquals(Boolean.TRUE, userLoginState(app).getValue());

        // 40 seconds under learning for this student; this is the value searched for in the upload
        // body below.
        LearningTimeManager.INSTANCE.updateRecord(app, "s1", LearningTimeManager.MODULE_LEARNING, 40);
        // A module still being timed at logout, so the null check after logout shows that it was
        // cleared.
        LearningTimeModule.INSTANCE.setMODULE(LearningTimeManager.MODULE_XPET);
        AccountManager.userLogout(true);
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(AccountManager.getInstance().hasUserLogined());
        assertNull(LoginPreferences.getLoginToken(app));
        assertNull(LoginPreferences.getLoginStudent(app));
        // The phone given at login survives the logout.
        assertEquals("13800000000", LoginPreferences.getLastLoginPhone(app));
        assertEquals(Boolean.FALSE, userLoginState(app).getValue());
        // CommonApplication.logout: no module keeps timing for the student who left.
        assertNull(LearningTimeModule.INSTANCE.getMODULE());

        RecordedRequest upload;
        // Requests are taken in arrival order and each body is read once, so any request that is
        // not the upload is skipped. Each wait lasts up to 5 seconds, and a null means the upload
        // never came.
        do {
            upload = server.takeRequest(5, TimeUnit.SECONDS);
            assertNotNull(upload);
        } while (!upload.getBody().readUtf8().contains("\"learningTime\":40"));
        assertEquals("/app-teach-service/learningCard/time", upload.getPath());
        // The upload carries the departing student's token, which shows it was sent before the
        // session was cleared.
        assertEquals("token-1", upload.getHeader("x-token"));
    }

    /**
     * Reads the app-wide login LiveData through the view-model provider the application hands out
     * for the current top screen.
     */
    private static MutableLiveData<Boolean> userLoginState(Application app) {
        return ((CommonApplication) app).getViewModleProvider(ActivityManager.mTopActivity)
                .get(ApplicationSharedViewModel.class).getMUserLogin();
    }
}
