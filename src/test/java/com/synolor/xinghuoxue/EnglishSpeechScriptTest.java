/*
 * Exercises the AI tab of speech practice. A shared helper logs in, opens the speech home screen,
 * switches to the AI tab and waits for a category and the count of generations left. The first
 * case types a topic, picks a length and generates, then follows to the practice screen. There it
 * waits for the streamed script to finish, checks its opening and word count, and waits for it to
 * be saved. It then checks the sentence tab and the lowered count back on the home screen. The
 * second case runs on a data file without script templates and expects a toast and an empty
 * script.
 */
package com.synolor.xinghuoxue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.synolor.xinghuoxue.control.english.activity.SpeechHomeActivity;
import com.synolor.xinghuoxue.control.english.activity.SpeechStartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Path;

/**
 * The AI speech script (speech practice's AI tab): the script is streamed from the backend,
 * written on the typed topic to the chosen length, and kept as the student's own script, a
 * sentence a line to practise, with one generation fewer left; a category without a script
 * template is refused with the app's own message.
 */
@RunWith(RobolectricTestRunner.class)
public class EnglishSpeechScriptTest {

    /**
     * Returns the home activity, which callers keep using after they follow to the practice
     * screen. The test waits for 3/3 as the starting number of generations.
     */
    private static Activity aiTab(RunningApp app) throws Exception {
        app.loginToMain();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Activity home = app.open(SpeechHomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), SpeechHomeActivity.class));
        RunningApp.tap(home.findViewById(R.id.tab_speech_ai));
        RunningApp.waitUntil("the categories and generations left", () -> RunningApp.texts(home).contains("校园生活")
                && RunningApp.texts(home).contains("3/3"));
        return home;
    }

    @Test
    public void aScriptIsStreamedOnTheTopicAndKeptSentenceBySentence() throws Exception {
        try (RunningApp app = new RunningApp(null)) {
            Activity home = aiTab(app);
            ((EditText) home.findViewById(R.id.mEtInputTopic)).setText("Reading Books");
            RunningApp.tapText(home.getWindow().getDecorView(), "100词");
            RunningApp.tap(home.findViewById(R.id.mbtnGenerateSpeech));
            Activity start = app.follow();
            assertTrue(start instanceof SpeechStartActivity);

            TextView script = start.findViewById(R.id.mTvContent);
            RunningApp.waitUntil("the whole script", () -> script.getText().toString().endsWith("Thank you for listening."));
            String text = script.getText().toString();
            assertTrue(text.startsWith("Good morning, teachers and classmates. Today I want to talk about Reading Books."));
            // Splitting on runs of whitespace counts the words. The 100-word choice is expected to
            // give from 100 up to 119, so a script that is cut short or too long fails with its
            // count as the message.
            int words = text.split("\\s+").length;
            assertTrue(words + " words", words >= 100 && words < 120);
            // The tabs are enabled again once the script is kept (saved) on the server.
            RunningApp.waitUntil("the kept script", () -> start.findViewById(R.id.mTvSentenceSpeech).isEnabled());
            RunningApp.tap(start.findViewById(R.id.mTvSentenceSpeech));
            RunningApp.waitUntil("the kept script's sentences", () -> RunningApp.texts(start).contains("Today I want to talk about Reading Books."));

            // After leaving the AI tab and coming back, the home screen is expected to show the
            // count again, now one lower.
            RunningApp.tap(home.findViewById(R.id.tab_speech_library));
            RunningApp.tap(home.findViewById(R.id.tab_speech_ai));
            RunningApp.waitUntil("one generation fewer", () -> RunningApp.texts(home).contains("2/3"));
        }
    }

    @Test
    public void aCategoryWithoutATemplateIsRefused() throws Exception {
        // RunningApp.data is given an edit that drops the speechScripts entry, and it returns the
        // path of the file it wrote. The finally block deletes that file even when the test fails.
        Path file = RunningApp.data(data -> data.remove("speechScripts"));
        try (RunningApp app = new RunningApp(file)) {
            Activity home = aiTab(app);
            ((EditText) home.findViewById(R.id.mEtInputTopic)).setText("Reading Books");
            RunningApp.tap(home.findViewById(R.id.mbtnGenerateSpeech));
            Activity start = app.follow();
            RunningApp.waitUntil("the refusal", () -> "该类型未配置提示词".equals(RunningApp.lastToast()));
            assertEquals("", ((TextView) start.findViewById(R.id.mTvContent)).getText().toString());
        } finally {
            Files.delete(file);
        }
    }
}
