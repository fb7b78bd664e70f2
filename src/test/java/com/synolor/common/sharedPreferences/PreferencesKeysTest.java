package com.synolor.common.sharedPreferences;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.Gson;
import com.synolor.common.CommonApplication;
import com.synolor.common.biz.user.AccountManager;
import com.synolor.common.network.bean.response.user.Student;
import com.synolor.common.sharedPreferences.login.LoginPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A value kept under a per-user key belongs to the student who set it: another student on the
 * same device does not see it, and the first one still does after switching back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CommonApplication.class)
public class PreferencesKeysTest {

    @Test
    public void eachStudentKeepsTheirOwnValue() {
        Application app = RuntimeEnvironment.getApplication();
        switchTo(app, "s1");
        TimuPreferences.setHadShowGuide(app);
        assertTrue(TimuPreferences.hadShowGuide(app));

        switchTo(app, "s2");
        assertFalse(TimuPreferences.hadShowGuide(app));

        switchTo(app, "s1");
        assertTrue(TimuPreferences.hadShowGuide(app));
    }

    private static void switchTo(Application app, String studentId) {
        LoginPreferences.setLoginToken(app, "token-" + studentId);
        LoginPreferences.setLoginStudent(app, new Gson().fromJson("{\"id\":\"" + studentId + "\",\"name\":\"Tom\"}", Student.class));
        AccountManager.offlineLogin(app);
    }
}
