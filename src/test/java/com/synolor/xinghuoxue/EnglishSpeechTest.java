package com.synolor.xinghuoxue;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.synolor.xinghuoxue.control.english.activity.SpeechHomeActivity;
import com.synolor.xinghuoxue.control.english.activity.SpeechReportActivity;
import com.synolor.xinghuoxue.control.english.activity.SpeechStartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Speech practice (job 6). Nothing in the app starts SpeechHomeActivity, so the test opens it
 * directly. A script from the library is recorded in full; the oral-evaluation stand-in ends
 * with an error, so the app scores it by its error path and stores the recording; submitting
 * opens the report of what the backend stored, the records tab lists it, and opened again the
 * script is offered as done.
 */
@RunWith(RobolectricTestRunner.class)
public class EnglishSpeechTest {

    @Test
    public void aScriptFromTheLibraryIsRecordedSubmittedAndReported() throws Exception {
        try (RunningApp app = new RunningApp(null)) {
            app.loginToMain();
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
            Activity home = app.open(SpeechHomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), SpeechHomeActivity.class));
            RunningApp.waitUntil("the library", () -> RunningApp.texts(home).contains("My School"));
            RunningApp.print("speech library", RunningApp.texts(home));

            RunningApp.tapText(home.getWindow().getDecorView(), "My School");
            RunningApp.waitUntil("the practice screen", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            Activity start = app.follow();
            assertTrue(start instanceof SpeechStartActivity);
            RunningApp.waitUntil("the script", () -> String.join(" ", RunningApp.texts(start)).contains("I love my school."));

            RunningApp.tap(start.findViewById(R.id.mIvStartRecord));
            View recording = start.findViewById(R.id.mClRecordingLayout);
            RunningApp.waitUntil("the recording", () -> recording.getVisibility() == View.VISIBLE);
            RunningApp.tap(recording);
            View submit = start.findViewById(R.id.mIvSubmitRecord);
            RunningApp.waitUntil("the scored recording", 60, () -> submit.getVisibility() == View.VISIBLE && submit.isEnabled());
            RunningApp.print("speech scored", RunningApp.texts(start));
            RunningApp.waitUntil("the uploaded recording", 30, () -> !app.backend.storedObjects().isEmpty());

            RunningApp.tap(submit);
            RunningApp.waitUntil("the report", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            Activity report = app.follow();
            assertTrue(report instanceof SpeechReportActivity);
            RunningApp.waitUntil("the stored recording's score", () -> RunningApp.texts(report).stream().anyMatch(t -> t.matches("\\d+分")));
            RunningApp.print("speech report", RunningApp.texts(report));

            RunningApp.tap(home.findViewById(R.id.tab_speech_practice_record));
            RunningApp.waitUntil("the practice record", () -> RunningApp.texts(home).contains("My School"));

            RunningApp.tap(home.findViewById(R.id.tab_speech_library));
            RunningApp.tapText(home.getWindow().getDecorView(), "My School");
            RunningApp.waitUntil("the done prompt", () -> RunningApp.texts(home).contains("你已完成本篇演讲啦"));
        }
    }
}
