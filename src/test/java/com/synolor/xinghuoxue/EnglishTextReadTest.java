package com.synolor.xinghuoxue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.synolor.xinghuoxue.control.english.activity.TextReadActivity;
import com.synolor.xinghuoxue.control.english.activity.TextReadHomeActivity;
import com.synolor.xinghuoxue.control.english.activity.TextReadResultActivity;
import com.synolor.xinghuoxue.control.english.activity.TextReadTaskListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Text follow-read of a lecture, opened from its SENTENCE_READ material. */
@RunWith(RobolectricTestRunner.class)
public class EnglishTextReadTest {

    /** Reads the sentence of the current card (the record button tapped twice) and waits for its score. */
    static void readSentence(Activity read, String sentence) {
        View record = read.findViewById(R.id.mReadRecordView).findViewById(R.id.clRecord);
        ViewGroup cards = read.findViewById(R.id.mFlcardContainer);
        RunningApp.waitUntil(sentence, () -> RunningApp.texts(read).toString().contains(sentence));
        RunningApp.tap(record);
        RunningApp.tap(record);
        // The recording is turned into MP3 and uploaded before it is stored, which takes a while here.
        RunningApp.waitUntil("the score of " + sentence, 60,
                () -> cards.getChildAt(cards.getChildCount() - 1).findViewById(R.id.mIvScore).getVisibility() == View.VISIBLE);
    }

    /** Each sentence read (a tone throughout) is stored with its score; the finished topic counts in the result and earns the rule's 2 points. */
    @Test
    public void aTopicReadSentenceBySentenceEndsInItsStoredResult() throws Exception {
        try (RunningApp app = new RunningApp(null)) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
            Activity home = EnglishReviewTest.openMaterial(app, app.loginToMain(), "SENTENCE_READ", "sr14");
            assertTrue(home instanceof TextReadHomeActivity);
            View mode = home.findViewById(R.id.mClModeRead);
            RunningApp.waitUntil("the modes", () -> mode.getVisibility() == View.VISIBLE);
            // Two topics: the task list comes first.
            RunningApp.waitUntil("the task list", () -> {
                RunningApp.tap(mode);
                return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
            });
            Activity tasks = app.follow();
            assertTrue(tasks instanceof TextReadTaskListActivity);
            RunningApp.waitUntil("the topics", () -> RunningApp.texts(tasks).contains("Unit 4 Story"));
            RunningApp.tapText(tasks.getWindow().getDecorView(), "Unit 4 Story");
            Activity read = app.follow();
            assertTrue(read instanceof TextReadActivity);
            RunningApp.microphoneTone = 8000;

            for (int i = 0; i < 2; i++) {
                readSentence(read, i == 0 ? "cow." : "grass");
                // The last score ends the reading; its answer (the points) comes in before the tap, which would end it again.
                long ended = System.currentTimeMillis() + 1000;
                RunningApp.waitUntil("the ending", () -> System.currentTimeMillis() > ended);
                RunningApp.tap(read.findViewById(i == 0 ? R.id.next_view : R.id.mIvToResult));
                // The card flies out before the next one is current.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            }
            RunningApp.waitUntil("the result", () -> {
                if (shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null) {
                    // The ending is stored first; the tap then leads on.
                    RunningApp.tap(read.findViewById(R.id.mIvToResult));
                }
                return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
            });
            Activity result = app.follow();
            assertTrue(result instanceof TextReadResultActivity);
            RunningApp.waitUntil("the stored result", () -> "2".contentEquals(((TextView) result.findViewById(R.id.tv_learn_word_count)).getText()));
            RunningApp.waitUntil("the completed topics", () -> "1".contentEquals(((TextView) result.findViewById(R.id.tv_learn_complete_count)).getText()));
            TextView points = ShadowDialog.getLatestDialog().findViewById(R.id.tv_point);
            assertEquals("2", points.getText().toString());
        }
    }

    /** A free reading is recorded, uploaded and stored; the screen opened again plays it back with its length. */
    @Test
    public void aFreeReadingIsStoredAndShownAgain() throws Exception {
        try (RunningApp app = new RunningApp(null)) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
            Activity home = EnglishReviewTest.openMaterial(app, app.loginToMain(), "SENTENCE_READ", "sr14");
            View mode = home.findViewById(R.id.mClModeFreeRead);
            RunningApp.waitUntil("the modes", () -> mode.getVisibility() == View.VISIBLE);
            RunningApp.tap(mode);
            Activity free = app.follow();
            TextView duration = free.findViewById(R.id.tvDuration);
            RunningApp.tap(free.findViewById(R.id.mReadRecordView));
            RunningApp.waitUntil("a second's recording", () -> duration.getText().toString().compareTo("00:01.20") > 0);
            RunningApp.tap(free.findViewById(R.id.mReadRecordView));
            String length = duration.getText().toString();
            // The recording is turned into MP3 before it is uploaded, which takes a while here.
            long end = System.currentTimeMillis() + 60_000;
            while (app.backend.storedObjects().stream().noneMatch(key -> key.endsWith(".mp3"))) {
                assertTrue("nothing uploaded", System.currentTimeMillis() < end);
                RunningApp.waitUntil("a moment", () -> true);
                Thread.sleep(50);
            }
            RunningApp.waitUntil("the stored reading", () -> free.findViewById(R.id.mClPlayRecord).getVisibility() == View.VISIBLE);
            free.finish();

            RunningApp.tap(mode);
            Activity again = app.follow();
            RunningApp.waitUntil("the stored reading", () -> again.findViewById(R.id.mClPlayRecord).getVisibility() == View.VISIBLE
                    && length.contentEquals(((TextView) again.findViewById(R.id.tvDuration)).getText()));
        }
    }
}
