/*
 * Checks per-module learning time against a timeline on the test clock. A logged-in student and an
 * empty time record are set up, and a plain activity stands for the app being in front. setMODULE
 * switches which module is timed, and idleFor moves the main looper's clock, which the
 * instrumented package reads, so each pass is an exact number of seconds. The student's cached
 * record is read back at the end.
 */
package com.synolor.common.biz.learningtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.google.gson.Gson;
import com.synolor.common.CommonApplication;
import com.synolor.common.biz.user.AccountManager;
import com.synolor.common.network.bean.response.other.LearningTime;
import com.synolor.common.network.bean.response.user.Student;
import com.synolor.common.sharedPreferences.LearningTimePref;
import com.synolor.common.sharedPreferences.login.LoginPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;

/**
 * The time spent on a module is added to that module when the student moves on, and the time the
 * app spends in the background counts for none.
 */
@RunWith(RobolectricTestRunner.class)
// Instrumented so that its clock is the test's clock.
@Config(application = CommonApplication.class, instrumentedPackages = "com.synolor.common.biz.learningtime")
public class LearningTimeModuleTest {

    @Test
    public void timeGoesToTheModuleOnScreenWhileTheAppIsInFront() {
        Application app = RuntimeEnvironment.getApplication();
        // Clears any module left by an earlier test so no timing runs before the record is reset.
        LearningTimeModule.INSTANCE.setMODULE(null);
        LoginPreferences.setLoginToken(app, "token-1");
        LoginPreferences.setLoginStudent(app, new Gson().fromJson("{\"id\":\"s1\",\"name\":\"Tom\"}", Student.class));
        AccountManager.offlineLogin(app);
        // An all-null record, so the cache ends up holding only what this timeline adds.
        LearningTimeManager.INSTANCE.setLearningTimeRecord(new LearningTime(null, null, null, null, null));
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();

        LearningTimeModule.INSTANCE.setMODULE(LearningTimeManager.MODULE_LEARNING);
        pass(30);
        // Switching module closes the 30 seconds on learning and starts timing collection.
        LearningTimeModule.INSTANCE.setMODULE(LearningTimeManager.MODULE_COLLECTION);
        pass(20);
        screen.pause().stop();
        // These 100 seconds while stopped must not count. Worked through: collection gets 20
        // before the stop plus 10 after the resume, 30 in all, while learning keeps its 30.
        pass(100);
        screen.start().resume();
        pass(10);
        // Setting null closes the last stretch, adding its 10 seconds to collection before the
        // cache is read.
        LearningTimeModule.INSTANCE.setMODULE(null);

        LearningTime cached = LearningTimePref.INSTANCE.getLearningTime(app, "s1", LearningTimePref.KEY_LEARNING_TIME_CACHE);
        assertEquals(Integer.valueOf(30), cached.getLearningTime());
        assertEquals(Integer.valueOf(30), cached.getCollectionTime());
        // No time went to xpet, so its field stays null rather than 0.
        assertNull(cached.getXpetTime());
    }

    private static void pass(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
}
