/*
 * Robolectric test that walks a first start from the launcher activity named in the manifest
 * through privacy consent, every guide page and the login by code to the main screen. It prints
 * each screen's texts through RunningApp.print. Before launching, it resets the stored consent and
 * new-user flags, so the consent dialog and the guide show. The start button leads to
 * MainActivity, which is followed by LoginActivity, so two follow calls are needed in that order.
 * After the login, the test waits until the backend's student name and subject tabs appear.
 */
package com.synolor.xinghuoxue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.synolor.common.biz.user.view.login.LoginActivity;
import com.synolor.xinghuoxue.control.preferences.CommonPreferences;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The program's start: the backend replacement, then the app from the manifest's launcher
 * activity on a first start — privacy consent, guide, login by a code the backend sent, the main
 * screen with the student's tabs — printing what each screen shows.
 * Run: mvn -B -q test -Dtest=StartAppTest
 */
@RunWith(RobolectricTestRunner.class)
public class StartAppTest {

    @Test
    public void firstStartShowsConsentGuideLoginThenTheStudentsTabs() throws Exception {
        try (RunningApp app = new RunningApp(null)) {
            // Marks consent as not given and the user as new, so the splash screen shows the
            // consent dialog and then the guide, whatever state earlier tests left behind.
            CommonPreferences.getInstance().setLoginProtocolConfirm(false);
            CommonPreferences.getInstance().setNewUser(true);
            String packageName = RuntimeEnvironment.getApplication().getPackageName();
            // Takes the launcher activity from the manifest instead of naming a class, so the test
            // starts where a real launch does.
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(packageName);
            FragmentActivity splash = (FragmentActivity) app.open(
                    Class.forName(launch.getComponent().getClassName()).asSubclass(FragmentActivity.class), launch);

            // The consent dialog is found by its fragment tag and agreed to through its positive
            // button.
            DialogFragment consent = (DialogFragment) splash.getSupportFragmentManager().findFragmentByTag("LoginProtocolDialog");
            assertNotNull("the privacy consent is shown", consent);
            RunningApp.print(splash.getClass().getSimpleName() + ": privacy consent", RunningApp.texts(splash));
            RunningApp.tap(consent.requireView().findViewById(R.id.mPositiveTv));

            ViewPager guide = splash.findViewById(R.id.mGuideViewPager);
            assertEquals("the guide is shown once agreed", View.VISIBLE, guide.getVisibility());
            for (int page = 0; page < guide.getAdapter().getCount(); page++) {
                guide.setCurrentItem(page);
                // Idles after each page change, so the page is laid out before its texts are read.
                RunningApp.idle();
                RunningApp.print(splash.getClass().getSimpleName() + ": guide page " + (page + 1), RunningApp.texts(guide));
            }
            View start = splash.findViewById(R.id.mStartTv);
            RunningApp.print(splash.getClass().getSimpleName() + ": start button", RunningApp.texts(start));
            RunningApp.tap(start);

            // Tapping start queues MainActivity first and LoginActivity after it, and the follow
            // calls must take them in that order.
            Activity main = app.follow();
            Activity login = app.follow();
            assertTrue("the login screen follows the guide", login instanceof LoginActivity);
            RunningApp.print(login.getClass().getSimpleName(), RunningApp.texts(login));

            // Types exactly the code the backend sent, so the login succeeds, unlike the
            // wrong-code test in SignInAndMainTest.
            app.loginByCode(login, code -> code);
            RunningApp.waitUntil("the login to finish", login::isFinishing);
            assertTrue(main instanceof MainActivity);
            // The tabs and the student's name come from the backend after the login, so the test
            // waits for them before reading the screen.
            RunningApp.waitUntil("the student's tabs and name", () -> RunningApp.texts(main).containsAll(List.of("逻辑素养", "林小星")));
            List<String> shown = RunningApp.texts(main);
            RunningApp.print(main.getClass().getSimpleName() + " after the login", shown);
            assertTrue("the student's name and tabs: " + shown, shown.containsAll(List.of("林小星", "首页", "逻辑素养", "国际素养", "我的")));
        }
    }
}
