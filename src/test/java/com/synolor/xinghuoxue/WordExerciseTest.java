/*
 * Tests the English text follow-read reached from a lesson's task list, on data that adds a
 * follow-read material to lecture mcc101-16. data builds that data and applies a further change.
 * tasks walks from the home tab through the schedule and lesson 16 to the topic list. record taps
 * the sentence's record button until recording starts, then stops it after a second. The cases
 * check a silent recording's toast and the speed setting, a failed evaluation fed in by
 * reflection, a finished topic's stored result, and a reading resumed at its unread sentence;
 * reading and readings build the stored records that the last two cases need.
 */
package com.synolor.xinghuoxue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.synolor.xinghuoxue.control.preferences.CommonPreferences;
import com.synolor.xinghuoxue.control.tab.learn.activity.CurriculumScheduleActivity;
import com.synolor.xinghuoxue.control.tab.learn.wordexercise.activity.EnFollowReadActivity;
import com.synolor.xinghuoxue.control.tab.learn.wordexercise.activity.EnFollowReadResultActivity;
import com.synolor.xinghuoxue.control.tab.learn.wordexercise.activity.SetAudioSpeedActivity;
import com.synolor.xinghuoxue.control.tab.learn.wordexercise.activity.TextFollowReadTaskActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.Consumer;

/** Text follow-read from a lesson's task list: its topics, reading one with its settings, and an earlier result. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h900dp")
public class WordExerciseTest {

    /** The default data with today's lesson given the English lecture's text follow-read, changed further. */
    private static Path data(Consumer<JsonObject> change) throws Exception {
        return RunningApp.data(data -> {
            // Only the lecture with id mcc101-16 gets the material, and its name 课文跟读 is the text
            // that tasks later taps on the lesson screen.
            for (var lecture : data.getAsJsonObject("lessons").getAsJsonArray("lectures")) {
                if ("mcc101-16".equals(lecture.getAsJsonObject().get("miniClassCourseId").getAsString())) {
                    lecture.getAsJsonObject().getAsJsonArray("materials").add(JsonParser.parseString(
                            "{\"eventType\": \"SENTENCE_READ\", \"textbookContentResourceId\": \"r101-16-sr\", \"eventId\": \"sr14\", \"name\": \"课文跟读\", \"openFlag\": true, \"openStatus\": \"1\"}"));
                }
            }
            // The caller's change runs after the material has been added, so it sees the full data
            // and may edit it.
            change.accept(data);
        });
    }

    /** From the schedule, today's lesson and its text follow-read task list. */
    private static Activity tasks(RunningApp app) throws Exception {
        // Set before loginToMain, so the setting is already in place when the main screen starts.
        CommonPreferences.getInstance().setHadShowMainGuide(true); // the home tab's one-time guide was seen before
        MainActivity main = app.loginToMain();
        // Waits for the lesson's materials, so the next-course tap lands on a loaded home tab.
        RunningApp.waitUntil("the lesson's materials", () -> RunningApp.texts(main).contains("课前预习"));
        RunningApp.tap(main.findViewById(R.id.text_course_next));
        Activity schedule = app.follow();
        assertTrue(schedule instanceof CurriculumScheduleActivity);
        RunningApp.waitUntil("today's lesson", () -> RunningApp.texts(schedule).contains("第16讲"));
        RunningApp.tapText(schedule.getWindow().getDecorView(), "第16讲");
        Activity lesson = app.follow();
        RunningApp.waitUntil("the lesson's tasks", () -> RunningApp.texts(lesson).contains("课文跟读"));
        RunningApp.tapText(lesson.getWindow().getDecorView(), "课文跟读");
        Activity tasks = app.follow();
        assertTrue(tasks instanceof TextFollowReadTaskActivity);
        // Unit 4 Chant serves as the sign that the topic list has loaded; the cases then tap Unit
        // 4 Story.
        RunningApp.waitUntil("the topics", () -> RunningApp.texts(tasks).contains("Unit 4 Chant"));
        return tasks;
    }

    /** A silent recording scores below 20, which the screen answers with its encouragement; the speed is set. */
    @Test
    public void aSilentRecordingIsEncouragedAndTheSpeedIsSet() throws Exception {
        Path file = data(d -> { });
        try (RunningApp app = new RunningApp(file)) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
            Activity tasks = tasks(app);
            // The task list counts finished topics out of two: 0/2 with no stored readings, and
            // 1/2 with a finished one in aFinishedTopicShowsItsStoredResult. The reading screen
            // instead counts sentences, starting at 1/2.
            assertTrue(RunningApp.texts(tasks).contains("0/2"));
            RunningApp.tapText(tasks.getWindow().getDecorView(), "Unit 4 Story");
            Activity read = app.follow();
            assertTrue(read instanceof EnFollowReadActivity);
            RunningApp.waitUntil("the sentences", () -> RunningApp.texts(read).contains("I can see a cow."));
            assertTrue(RunningApp.texts(read).contains("1/2"));

            record(read);
            // The larger wait bound leaves time for the recording to be evaluated.
            RunningApp.waitUntil("the encouragement", 60, () -> "继续加油".equals(RunningApp.lastToast()));

            RunningApp.tapText(read.getWindow().getDecorView(), "设置");
            Activity settings = app.follow();
            assertTrue(settings instanceof SetAudioSpeedActivity);
            RunningApp.tap(settings.findViewById(R.id.mRbSpeed06));
            RunningApp.tapText(read.getWindow().getDecorView(), "设置");
            // app.follow() returns a newly started settings screen, so a checked button there
            // means the choice was kept from the earlier screen.
            assertTrue(((RadioButton) app.follow().findViewById(R.id.mRbSpeed06)).isChecked());
        } finally {
            Files.delete(file);
        }
    }

    /** An evaluation that fails with a code and no message (as the evaluator's answer is read after the recording) shows the screen's own error. */
    @Test
    public void aFailedEvaluationWithoutMessageShowsTheScreensError() throws Exception {
        Path file = data(d -> { });
        try (RunningApp app = new RunningApp(file)) {
            Activity tasks = tasks(app);
            RunningApp.tapText(tasks.getWindow().getDecorView(), "Unit 4 Story");
            Activity read = app.follow();
            RunningApp.waitUntil("the sentences", () -> RunningApp.texts(read).contains("I can see a cow."));
            // The evaluator's answer is written straight into the private field and then handled,
            // so no recording or permission is needed; it carries code 1 and final 1 but no
            // message.
            ReflectionHelpers.setField(read, "oralResultJson", "{\"code\": 1, \"final\": 1}");
            ReflectionHelpers.callInstanceMethod(read, "handleEvaluationResult");
            RunningApp.waitUntil("the error", () -> "评测失败，请重新录音".equals(RunningApp.lastToast()));
        } finally {
            Files.delete(file);
        }
    }

    /** Records the current sentence for a second. */
    private static void record(Activity read) {
        RunningApp.waitUntil("the sentence's record button", () -> RunningApp.texts(read).contains("点击录音"));
        // the tokens come in after the list: a tap before them asks for them again
        RunningApp.waitUntil("the recording", () -> {
            RunningApp.tapText(read.getWindow().getDecorView(), "点击录音");
            // Each attempt taps once and gives the screen up to a second to switch to the stop
            // text; if it does not, the outer wait retries the tap.
            long answered = System.currentTimeMillis() + 1000;
            RunningApp.waitUntil("the tap's answer", () -> System.currentTimeMillis() > answered || RunningApp.texts(read).contains("结束录音"));
            return RunningApp.texts(read).contains("结束录音");
        });
        // The one-second span is measured by wall clock, so the recording runs for real time while
        // waitUntil polls.
        long recorded = System.currentTimeMillis() + 1000;
        RunningApp.waitUntil("a second's recording", () -> System.currentTimeMillis() > recorded);
        RunningApp.tapText(read.getWindow().getDecorView(), "结束录音");
    }

    /** The student's reading of Unit 4 Story stored earlier, finished ("1") or left ("0") with the second sentence unread. */
    private static String reading(String id, String completion, String secondScores) {
        // The first sentence always carries scores. secondScores is spliced in as raw JSON after
        // the second sentence's translation, so passing score fields marks that sentence read and
        // passing none leaves it unread.
        return "{\"recordId\": \"" + id + "\", \"seq\": 0, \"studentId\": \"s1001\", \"miniClassCourseId\": \"mcc101-16\", \"sentenceReadTopicId\": \"st14-1\","
                + "\"completionStatus\": \"" + completion + "\", \"createTime\": \"2026-12-01 10:00:00\", \"recordList\": ["
                + "{\"recordId\": \"" + id + "-1\", \"sentenceReadId\": \"s14-1\", \"content\": \"I can see a cow.\", \"translation\": \"我能看见一头奶牛。\", \"suggestedScore\": 86, \"pronAccuracy\": 80, \"pronFluency\": 90, \"matchingJson\": \"[]\"},"
                + "{\"recordId\": \"" + id + "-2\", \"sentenceReadId\": \"s14-2\", \"content\": \"The cow is eating grass.\", \"translation\": \"奶牛在吃草。\"" + secondScores + "}]}";
    }

    private static Path readings(String... readings) throws Exception {
        // Puts the readings, in the order given, under english.records.sentenceReads, replacing
        // any member already there, on top of the follow-read data.
        return data(d -> d.getAsJsonObject("english").add("records", JsonParser.parseString("{\"sentenceReads\": [" + String.join(",", readings) + "]}")));
    }

    /** A finished topic offers its last result, read back from what was stored. */
    @Test
    public void aFinishedTopicShowsItsStoredResult() throws Exception {
        // One finished reading with both sentences scored, so the topic counts as done.
        Path file = readings(reading("ssr1", "1", ", \"suggestedScore\": 64, \"pronAccuracy\": 60, \"pronFluency\": 70, \"matchingJson\": \"[]\""));
        try (RunningApp app = new RunningApp(file)) {
            Activity tasks = tasks(app);
            assertTrue(RunningApp.texts(tasks).contains("1/2"));
            RunningApp.tapText(tasks.getWindow().getDecorView(), "Unit 4 Story");
            RunningApp.waitUntil("the offer of the last result", () -> RunningApp.texts(tasks).contains("是否查看上次练习结果"));
            // The offer is a dialog, so the tap goes to the latest dialog's window rather than to
            // the task screen.
            RunningApp.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "查看");
            Activity result = app.follow();
            assertTrue(result instanceof EnFollowReadResultActivity);
            // The result is rebuilt from the stored record: two sentences, including the second
            // one, scored 64.
            RunningApp.waitUntil("the stored sentences", () -> RunningApp.texts(result).contains("本次学习句子2个")
                    && RunningApp.texts(result).contains("The cow is eating grass."));
            assertEquals("Unit 4 Story", ((android.widget.TextView) result.findViewById(R.id.tvTitle)).getText().toString());
        } finally {
            Files.delete(file);
        }
    }

    /**
     * Declining the last result starts a reading; one left halfway goes on at its first unread sentence, whose
     * recording (a tone throughout) is scored 100 from its sound and stored with the reading's end.
     */
    @Test
    public void aReadingLeftHalfwayGoesOnWhereItStoppedAndIsFinished() throws Exception {
        // Two stored readings of the same topic. ssr1 is finished, which brings up the last-result
        // offer; ssr2 was left with sentence two unread, which brings up the offer to go on.
        Path file = readings(reading("ssr1", "1", ", \"suggestedScore\": 64, \"pronAccuracy\": 60, \"pronFluency\": 70, \"matchingJson\": \"[]\""), reading("ssr2", "0", ""));
        try (RunningApp app = new RunningApp(file)) {
            Activity tasks = tasks(app);
            RunningApp.tapText(tasks.getWindow().getDecorView(), "Unit 4 Story");
            RunningApp.waitUntil("the offer of the last result", () -> RunningApp.texts(tasks).contains("是否查看上次练习结果"));
            RunningApp.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "进入练习");
            Activity read = app.follow();
            assertTrue(read instanceof EnFollowReadActivity);
            RunningApp.waitUntil("the offer to go on", () -> RunningApp.texts(read).contains("是否继续上次的练习"));
            assertTrue(RunningApp.texts(read).contains("1/2"));
            RunningApp.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "继续上次练习");
            // Going on skips the sentence already read, so the count moves from 1/2 to 2/2.
            RunningApp.waitUntil("the unread sentence", () -> RunningApp.texts(read).contains("2/2"));

            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
            // Set after resuming and before recording, so the recorder hears the tone for this
            // sentence.
            RunningApp.microphoneTone = 8000;
            record(read);
            // the button takes taps once the sentence's score is stored
            RecyclerView rows = read.findViewById(R.id.mRecyclerView);
            // The first row, read in the earlier session, shows no record control.
            assertTrue(!rows.getLayoutManager().findViewByPosition(0).findViewById(R.id.mPsvRecord).isShown());
            // Polls the second row, at adapter position 1, with the longer bound, because
            // evaluation and storage both have to finish first.
            RunningApp.waitUntil("the stored sentence", 60, () -> rows.getLayoutManager().findViewByPosition(1).findViewById(R.id.btnComplete).hasOnClickListeners());
            RunningApp.tap(rows.getLayoutManager().findViewByPosition(1).findViewById(R.id.btnComplete));
            RunningApp.waitUntil("the result", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            Activity result = app.follow();
            assertTrue(result instanceof EnFollowReadResultActivity);
            RecyclerView sentences = result.findViewById(R.id.mRecyclerView);
            // Both sentence rows must be bound before the second row's score is read.
            RunningApp.waitUntil("the stored scores", () -> sentences.getChildCount() == 2);
            assertEquals("100", ((android.widget.TextView) sentences.getChildAt(1).findViewById(R.id.tv_score)).getText().toString());
        } finally {
            Files.delete(file);
        }
    }
}
