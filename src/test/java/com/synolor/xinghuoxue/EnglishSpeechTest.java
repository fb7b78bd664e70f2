/*
 * Covers speech practice through the UI and the backend. One case checks that three rows of the
 * extension tab each start their own activity. Another records a library script, waits for it to
 * be scored and uploaded, submits it, and walks through the report, the records tab and the
 * library again. The last checks that the share dialog can be rebuilt from its class name. Each
 * new activity is reached by clearing the started-activity queue, acting, and following the next
 * started intent, while the home screen stays usable underneath.
 */
package com.synolor.xinghuoxue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentFactory;
import androidx.recyclerview.widget.RecyclerView;

import com.synolor.xinghuoxue.control.english.activity.ScoreQueryActivity;
import com.synolor.xinghuoxue.control.english.activity.SpeechHomeActivity;
import com.synolor.xinghuoxue.control.english.activity.SpeechReportActivity;
import com.synolor.xinghuoxue.control.english.activity.SpeechStartActivity;
import com.synolor.xinghuoxue.control.english.dialog.SpeechShareReportDialog;
import com.synolor.xinghuoxue.control.english.spell.SpellHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * Speech practice (job 6), opened from the 课外拓展 tab (with spelling and score query); the
 * practice test opens SpeechHomeActivity directly. A script from the library is recorded in full; the oral-evaluation stand-in ends
 * with an error, so the app scores it by its error path and stores the recording; submitting
 * opens the report of what the backend stored, the records tab lists it, and opened again the
 * script is offered as done.
 */
@RunWith(RobolectricTestRunner.class)
public class EnglishSpeechTest {

    /** Speech, spelling and score query open from their rows of the 课外拓展 tab. */
    @Test
    public void speechSpellingAndScoreQueryOpenFromTheExtensionTab() throws Exception {
        try (RunningApp app = new RunningApp(null)) {
            MainActivity main = app.loginToMain();
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
            RunningApp.tapText(main.getWindow().getDecorView(), "课外拓展");
            RecyclerView rows = main.findViewById(R.id.rv_after_class_extension);
            // Waiting for an earlier row's title shows that the list has loaded before any
            // scrolling.
            RunningApp.waitUntil("the extension rows", () -> RunningApp.texts(rows).contains("学习资料"));
            List<String> titles = List.of("英语演讲", "拼写", "成绩查询");
            List<Class<?>> screens = List.of(SpeechHomeActivity.class, SpellHomeActivity.class, ScoreQueryActivity.class);
            for (int i = 0; i < 3; i++) {
                String title = titles.get(i);
                // A RecyclerView binds only rows near the screen, so each target row, expected at
                // positions 2 to 4, is scrolled into view before its title is looked for and
                // tapped.
                rows.scrollToPosition(2 + i);
                RunningApp.waitUntil(title, () -> RunningApp.texts(rows).contains(title));
                RunningApp.tapText(rows, title);
                // The loop pairs titles and screens by index, so each tap must start the activity
                // at the same position.
                assertEquals(screens.get(i), app.follow().getClass());
            }
        }
    }

    @Test
    public void aScriptFromTheLibraryIsRecordedSubmittedAndReported() throws Exception {
        try (RunningApp app = new RunningApp(null)) {
            app.loginToMain();
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
            // Granting the microphone permission up front lets the record button start recording
            // without a permission prompt.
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
            // Tapping the visible recording layout ends the recording here; the scoring then
            // follows.
            RunningApp.tap(recording);
            View submit = start.findViewById(R.id.mIvSubmitRecord);
            // Scoring gets a longer wait, and submit must be both visible and enabled before it is
            // tapped.
            RunningApp.waitUntil("the scored recording", 60, () -> submit.getVisibility() == View.VISIBLE && submit.isEnabled());
            assertFalse(start.findViewById(R.id.mTvCountdownTime).isShown());
            RunningApp.print("speech scored", RunningApp.texts(start));
            // Submitting is held back until the backend holds at least one stored object, so the
            // report can read the uploaded recording.
            RunningApp.waitUntil("the uploaded recording", 30, () -> !app.backend.storedObjects().isEmpty());

            RunningApp.tap(submit);
            RunningApp.waitUntil("the report", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            Activity report = app.follow();
            assertTrue(report instanceof SpeechReportActivity);
            // A score line is any text of digits followed by 分, so the check does not depend on
            // the score's value.
            RunningApp.waitUntil("the stored recording's score", () -> RunningApp.texts(report).stream().anyMatch(t -> t.matches("\\d+分")));
            RunningApp.print("speech report", RunningApp.texts(report));

            RunningApp.tap(home.findViewById(R.id.tab_speech_practice_record));
            RunningApp.waitUntil("the practice record", () -> RunningApp.texts(home).contains("My School"));

            RunningApp.tap(home.findViewById(R.id.tab_speech_library));
            RunningApp.tapText(home.getWindow().getDecorView(), "My School");
            // Opening the finished script from the library again is expected to show the done
            // prompt on the home screen.
            RunningApp.waitUntil("the done prompt", () -> RunningApp.texts(home).contains("你已完成本篇演讲啦"));
        }
    }

    /** The report's share dialog is made anew by its class, as when the report screen is recreated while it shows. */
    @Test
    public void theShareDialogIsMadeAnewByItsClass() {
        // FragmentFactory builds the fragment by reflection through its no-argument constructor
        // and throws if it cannot. The system relies on this to restore a showing dialog when the
        // screen is recreated.
        assertNotNull(new FragmentFactory().instantiate(getClass().getClassLoader(), SpeechShareReportDialog.class.getName()));
    }
}
