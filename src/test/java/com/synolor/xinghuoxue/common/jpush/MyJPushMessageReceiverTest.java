/*
 * Follows one JPush message through the app until it reaches the report page it leads to. The test
 * first stores a token and a student parsed from JSON, then calls offlineLogin, so the app is
 * signed in before the message arrives. It then broadcasts the message and drains the main looper
 * so the receiver runs, and reads back the single notification. It fires that notification's
 * content intent and builds MainActivity from the intent the click started. Creating that screen
 * starts the page, whose extras are checked. tearDown destroys the screen and logs out, so the
 * next test starts signed out.
 */
package com.synolor.xinghuoxue.common.jpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.Gson;
import com.synolor.common.biz.user.AccountManager;
import com.synolor.common.network.bean.response.user.Student;
import com.synolor.common.sharedPreferences.login.LoginPreferences;
import com.synolor.xinghuoxue.MainActivity;
import com.synolor.xinghuoxue.control.webreport.XhooKtfkWebActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import cn.jpush.android.service.JPushMessageReceiver;

/**
 * A push message that JPush hands to the app becomes the app's own notification; a click on it
 * opens, through the main screen, the page of the push's type with the push's data.
 */
@RunWith(RobolectricTestRunner.class)
public class MyJPushMessageReceiverTest {
    /**
     * Kept only so tearDown can destroy the activity. It stays null when the test fails before
     * building it, which is why tearDown checks it.
     */
    private ActivityController<MainActivity> mainScreen;

    @After
    public void tearDown() {
        if (mainScreen != null) {
            mainScreen.destroy();
        }
        // The login state lives in static holders that outlast one test's Application.
        AccountManager.userLogout(false);
    }

    @Test
    public void aPushMessageMakesItsNotificationAndItsClickOpensItsPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // All three login steps use the same Application. The student is stored with id s1 before
        // offlineLogin runs.
        LoginPreferences.setLoginToken(app, "token-1");
        LoginPreferences.setLoginStudent(app, new Gson().fromJson("{\"id\":\"s1\",\"name\":\"Tom\"}", Student.class));
        AccountManager.offlineLogin(app);

        // setPackage restricts the broadcast to this app's package. The message JSON carries type,
        // alert, reportID and reportURL, and the assertions below check each of them.
        app.sendBroadcast(new Intent(JPushMessageReceiver.ACTION_MESSAGE_RECEIVED).setPackage(app.getPackageName())
                .putExtra(JPushMessageReceiver.EXTRA_MESSAGE, "{\"type\":\"KTFK\",\"alert\":\"课堂反馈已出\","
                        + "\"reportID\":\"r7\",\"reportURL\":\"https://h5.example/ktfk?id=r7\"}"));
        // Broadcast delivery is posted to the main looper, so nothing is notified until it is
        // idled.
        shadowOf(Looper.getMainLooper()).idle();

        List<Notification> shown = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(1, shown.size());
        // The notification's text must be the message's alert value exactly.
        assertEquals("课堂反馈已出", shadowOf(shown.get(0)).getContentText());

        // Sending the PendingIntent stands in for a tap. The idle that follows lets the resulting
        // start be recorded.
        shown.get(0).contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();

        // getNextStartedActivity returns started intents one at a time, in order. This first one
        // must be the click's target.
        Intent main = shadowOf(app).getNextStartedActivity();
        assertNotNull("the click opened no screen", main);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Creating MainActivity with the click's intent is what starts the page. The next recorded
        // start must carry reportURL as "url" and reportID as "reportId".
        mainScreen = Robolectric.buildActivity(MainActivity.class, main).create();
        Intent page = shadowOf(app).getNextStartedActivity();
        assertNotNull("the main screen opened no page", page);
        assertEquals(XhooKtfkWebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://h5.example/ktfk?id=r7", page.getStringExtra("url"));
        assertEquals("r7", page.getStringExtra("reportId"));
    }
}
