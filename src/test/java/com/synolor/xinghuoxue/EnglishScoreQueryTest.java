/*
 * Drives the score query screen end to end against the backend. After login the test opens the
 * query screen with a plain intent and checks the name it was filled with. It then taps query and
 * follows whichever activity the app starts next. One case expects the results screen and the
 * backend's exam title. The other changes the name so it no longer matches the phone, and expects
 * a toast and no new screen.
 */
package com.synolor.xinghuoxue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.synolor.xinghuoxue.control.english.activity.ScoreQueryActivity;
import com.synolor.xinghuoxue.control.english.activity.ScoreQueryResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Score query (job 9). The test opens ScoreQueryActivity directly (its row of the 课外拓展 tab:
 * EnglishSpeechTest): it is filled in with the signed-in student and phone, and the query opens the
 * results with the backend's exam.
 */
@RunWith(RobolectricTestRunner.class)
public class EnglishScoreQueryTest {

    @Test
    public void queryingTheSignedInStudentShowsTheExamAndItsFiles() throws Exception {
        try (RunningApp app = new RunningApp(null)) {
            app.loginToMain();
            // Clearing the queue of started activities first means the later peek and follow see
            // only the screen launched by the query, not the ones that login started.
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
            Activity query = app.open(ScoreQueryActivity.class, new Intent(RuntimeEnvironment.getApplication(), ScoreQueryActivity.class));
            // The name field is expected to be filled from the signed-in student before anything
            // is typed.
            assertEquals("林小星", ((EditText) query.findViewById(R.id.editName)).getText().toString());

            RunningApp.tap(query.findViewById(R.id.btnQuery));
            RunningApp.waitUntil("the results screen", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            Activity result = app.follow();
            assertTrue(result instanceof ScoreQueryResultActivity);
            RunningApp.waitUntil("the exam", () -> RunningApp.texts(result).contains("2026春季英语测评"));
            RunningApp.print("score query result", RunningApp.texts(result));
        }
    }

    @Test
    public void aNameThatDoesNotMatchThePhoneFindsNothing() throws Exception {
        try (RunningApp app = new RunningApp(null)) {
            app.loginToMain();
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
            Activity query = app.open(ScoreQueryActivity.class, new Intent(RuntimeEnvironment.getApplication(), ScoreQueryActivity.class));
            ((EditText) query.findViewById(R.id.editName)).setText("林小月");

            RunningApp.tap(query.findViewById(R.id.btnQuery));
            RunningApp.waitUntil("the refusal", () -> "未查询到学生的考试成绩，请检查姓名和手机号".equals(RunningApp.lastToast()));
            // A null from getNextStartedActivity shows that the refused query launched no results
            // screen.
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        }
    }
}
