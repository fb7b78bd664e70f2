/*
 * Robolectric tests of online courses. The Me tab's 线上课 shows the course list as an
 * OnlineClassListFragment inside MainActivity when the student has courses, and otherwise starts
 * OnlineCourseActivity. course() opens a course's lecture list from that tab; the tests go on into
 * a section's videos and exercises, redeem codes, and pin and mark courses. Screens started by a
 * tap are taken with follow(). The one exception is a screen reused through a new intent, which is
 * delivered by hand. Data variants come from RunningApp.data, and the list's rows are located by
 * their text through courseRow.
 */
package com.synolor.xinghuoxue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonParser;
import com.synolor.xinghuoxue.control.fragment.MineFragment;
import com.synolor.xinghuoxue.control.fragment.OnlineClassListFragment;
import com.synolor.xinghuoxue.control.tab.learn.activity.OnlineCourseActivity;
import com.synolor.xinghuoxue.control.tab.learn.activity.OnlineCourseDetailActivity;
import com.synolor.xinghuoxue.control.tab.learn.activity.OnlineCourseExercisesActivity;
import com.synolor.xinghuoxue.control.tab.learn.activity.OnlineCourseExercisesResultActivity;
import com.synolor.xinghuoxue.control.tab.learn.activity.OnlineCourseResourcesListActivity;
import com.synolor.xinghuoxue.video.aliplayer.XhAliPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Path;

/**
 * Online courses against the backend replacement: the Me tab's 线上课 opens the course list (the 线上课
 * tab when the student has courses, else its own screen), a course its lectures, a section's videos
 * (watched to the end: the progress is stored) and exercises (answered, handed in, marked), and a
 * code redeemed adds a course to the list.
 */
@RunWith(RobolectricTestRunner.class)
public class OnlineCourseTest {

    /** Taps 线上课 in the Me tab's menu. */
    private static void meTabOnlineCourses(MainActivity main) {
        RunningApp.tapText(main.getWindow().getDecorView(), "我的");
        // The Me tab's view is looked up after the tab is selected, so the MineFragment exists and
        // has a view.
        View mine = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MineFragment).findFirst().get().requireView();
        RunningApp.tapText(mine, "线上课");
    }

    /** From the Me tab to the student's course list (the 线上课 tab) and into the course: its lecture list. */
    private static Activity course(RunningApp app, MainActivity main) throws Exception {
        meTabOnlineCourses(main);
        // With courses for the student, the list is a fragment inside main rather than a started
        // activity.
        View list = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof OnlineClassListFragment).findFirst().get().requireView();
        RunningApp.waitUntil("the courses by subject", () -> RunningApp.texts(list).contains("逻辑素养")
                && RunningApp.texts(list).contains("趣味思维训练"));
        // The subject is tapped first so that its courses are shown, then the course is tapped by
        // name.
        RunningApp.tapText(list, "逻辑素养");
        RunningApp.tapText(list, "趣味思维训练");
        Activity detail = app.follow();
        assertTrue(detail instanceof OnlineCourseDetailActivity);
        // The lecture list is taken as loaded once the 练 entry of a section appears.
        RunningApp.waitUntil("the lectures", () -> RunningApp.texts(detail).contains("练"));
        return detail;
    }

    @Test
    @Config(qualifiers = "w640dp") // the player's progress bar shares its row with the episode list
    public void aVideoWatchedToTheEndCountsForTheSection() throws Exception {
        try (RunningApp app = new RunningApp(null)) {
            MainActivity main = app.loginToMain();
            Activity detail = course(app, main);
            RunningApp.tapText(detail.getWindow().getDecorView(), "学");
            Activity resources = app.follow();
            assertTrue(resources instanceof OnlineCourseResourcesListActivity);
            RunningApp.waitUntil("the section's videos", () -> RunningApp.texts(resources).contains("例题精讲"));

            RunningApp.tapText(resources.getWindow().getDecorView(), "找规律讲解");
            Activity player = app.follow();
            assertTrue(player instanceof XhAliPlayerActivity);
            // drag the progress bar to its end and go back (the player saves the progress when it stops)
            SeekBar bar = player.findViewById(R.id.superplayer_seekbar_progress);
            // A width above zero means the player has been laid out. The touch position below
            // depends on that width.
            RunningApp.waitUntil("the player shown", () -> bar.getWidth() > 0);
            long now = SystemClock.uptimeMillis();
            // A single ACTION_UP at the bar's right edge, halfway down, moves the progress to the
            // end, as the next assertion checks.
            bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, bar.getWidth(), bar.getHeight() / 2f, 0));
            assertEquals(bar.getMax(), bar.getProgress());
            player.finish();
            // The app is sent to the background and brought back after the player finishes, so the
            // player's save on stopping runs before the course is reopened.
            app.backgroundAndBack();

            // the course opened again shows what the server stored: one of the section's two videos done
            Activity again = course(app, main);
            // 50% comes from one watched video out of the section's two.
            RunningApp.waitUntil("the stored progress", () -> RunningApp.texts(again).contains("50%"));
        }
    }

    @Test
    public void theSectionsExerciseIsAnsweredHandedInAndMarked() throws Exception {
        try (RunningApp app = new RunningApp(null)) {
            Activity detail = course(app, app.loginToMain());
            RunningApp.tapText(detail.getWindow().getDecorView(), "练");
            Activity resources = app.follow();
            RunningApp.waitUntil("the section's exercise", () -> RunningApp.texts(resources).contains("找规律练习"));
            RunningApp.tapText(resources.getWindow().getDecorView(), "找规律练习");
            Activity exercise = app.follow();
            assertTrue(exercise instanceof OnlineCourseExercisesActivity);

            RunningApp.waitUntil("the first question", () -> RunningApp.texts(exercise).contains("单选题"));
            // The first question is answered with choice 1 and submitted before the second
            // question is awaited.
            LessonsTest.answer(exercise, "oq1", "choice", "1");
            LessonsTest.submit(exercise);
            RunningApp.waitUntil("the second question", () -> RunningApp.texts(exercise).contains("判断题"));
            LessonsTest.answer(exercise, "oq2", "choice", "0"); // wrong: they are odd numbers
            LessonsTest.submit(exercise);
            // Handing in the whole paper asks for confirmation in a dialog, which is accepted by
            // its label.
            RunningApp.tap(exercise.findViewById(R.id.btn_submit_all));
            RunningApp.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认交卷");
            // The hand-in is asynchronous. The result screen is followed only after its start has
            // been recorded.
            RunningApp.waitUntil("the paper handed in", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            Activity result = app.follow();
            assertTrue(result instanceof OnlineCourseExercisesResultActivity);
            TextView correct = result.findViewById(R.id.text_correct_num);
            // One of the two answers was right and one was wrong.
            RunningApp.waitUntil("the marks", () -> "1".contentEquals(correct.getText()));
            assertEquals("1", ((TextView) result.findViewById(R.id.text_error_num)).getText().toString());

            // on to the section's next unfinished work: its test, in the list screen still open (a single task)
            RunningApp.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "前往下一关");
            // getNextStartedActivity consumes the intent. The resource list is still open in the
            // same task, so the intent is delivered to it with onNewIntent instead of starting a
            // new screen.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(OnlineCourseResourcesListActivity.class.getName(), next.getComponent().getClassName());
            InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(resources, next);
            // The reused list must now show the section's next unfinished work, its test.
            RunningApp.waitUntil("the section's test", () -> RunningApp.texts(resources).contains("找规律小测"));
        }
    }

    @Test
    public void anExerciseThatFailedToLoadStaysOpenWhenPreviousIsTapped() throws Exception {
        try (RunningApp app = new RunningApp(null)) {
            app.loginToMain();
            // Opening the exercise directly with an unknown resource id makes its load fail.
            Activity exercise = app.open(OnlineCourseExercisesActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                    OnlineCourseExercisesActivity.class).putExtra("courseResourceId", "no-such-resource"));
            // String.valueOf guards against a null toast while the load is still pending.
            RunningApp.waitUntil("the failed load", () -> String.valueOf(RunningApp.lastToast()).contains("资源不存在"));
            RunningApp.tap(exercise.findViewById(R.id.btn_pre));
            // The message lists the screen's texts in case the screen is finishing.
            assertTrue(RunningApp.texts(exercise).toString(), !exercise.isFinishing());
        }
    }

    @Test
    public void aCodeIsRedeemedForAStudentOfTheAccountThatLacksItsCourseAUsedOneIsRefused() throws Exception {
        // 林小星 has no online course (so the Me tab opens the course screen), her sister 林小月 has the code's
        Path file = RunningApp.data(d -> d.add("onlineCourses", JsonParser.parseString("[{\"appStudentId\": \"s1002\", \"courseId\": \"oc02\", "
                + "\"courseUserId\": \"ocu09\", \"name\": \"水的旅行\", \"subject\": \"自然探究\", \"grade\": \"三年级\", \"gradeId\": \"3\"}]")));
        try (RunningApp app = new RunningApp(file)) {
            MainActivity main = app.loginToMain();
            meTabOnlineCourses(main);
            // Without courses, the Me tab starts the separate course screen instead of showing the
            // 线上课 tab.
            Activity online = app.follow();
            assertTrue(online instanceof OnlineCourseActivity);
            RunningApp.waitUntil("the empty list", () -> RunningApp.texts(online).contains("暂无线上课程"));

            RunningApp.tapText(online.getWindow().getDecorView(), "兑换课程");
            RunningApp.waitUntil("the exchange dialog", () -> RunningApp.texts(online).contains("下一步"));
            View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            ((EditText) dialog.findViewById(R.id.et_exchange_code)).setText("XHOC20260002");
            RunningApp.tap(dialog.findViewById(R.id.tv_exchange));
            RunningApp.waitUntil("the refusal", () -> "兑换码已兑换".equals(RunningApp.lastToast()));

            // the account's own code, listed in the dialog
            RunningApp.tapText(dialog, "水的旅行");
            RunningApp.tap(dialog.findViewById(R.id.tv_exchange));
            RunningApp.waitUntil("the students", () -> RunningApp.texts(dialog).contains("林小月"));
            RunningApp.tapText(dialog, "林小月");
            // The student who already owns the course is refused at once. The other student is
            // then chosen and confirmed.
            assertEquals("该课程已经兑换，无需再重复兑换。请直接前往线上课界面学习吧", RunningApp.lastToast());
            RunningApp.tapText(dialog, "林小星");
            RunningApp.tap(dialog.findViewById(R.id.tv_student_confirm));
            // The redeemed course appears in the list with its name and subject.
            RunningApp.waitUntil("the redeemed course", () -> RunningApp.texts(online).contains("水的旅行")
                    && RunningApp.texts(online).contains("自然探究"));
            assertEquals("兑换成功", RunningApp.lastToast());
        }
    }

    @Test
    public void withOneStudentACodeGoesToHerAnExpiredOneIsRefused() throws Exception {
        // Leaves the first account with the single student s1001, so redeeming skips the choice of
        // student.
        Path file = RunningApp.data(d -> d.getAsJsonArray("accounts").get(0).getAsJsonObject().add("students", JsonParser.parseString("[\"s1001\"]")));
        try (RunningApp app = new RunningApp(file)) {
            MainActivity main = app.loginToMain();
            meTabOnlineCourses(main);
            View list = main.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof OnlineClassListFragment).findFirst().get().requireView();
            RunningApp.waitUntil("the course list", () -> RunningApp.texts(list).contains("趣味思维训练"));

            RunningApp.tapText(list, "兑换课程");
            // Waits for the dialog to exist before its window is read.
            RunningApp.waitUntil("the exchange dialog", () -> ShadowDialog.getLatestDialog() != null && RunningApp.texts(main).contains("兑换"));
            View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            ((EditText) dialog.findViewById(R.id.et_exchange_code)).setText("XHOC20250009");
            RunningApp.tap(dialog.findViewById(R.id.tv_exchange));
            RunningApp.waitUntil("the refusal", () -> "兑换码已失效".equals(RunningApp.lastToast()));

            // The dialog is opened again after the refusal, and the account's code is taken from
            // its list.
            RunningApp.tapText(list, "兑换课程");
            RunningApp.waitUntil("the account's codes", () -> RunningApp.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("水的旅行"));
            View again = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            RunningApp.tapText(again, "水的旅行");
            // With one student, a single tap on the exchange button redeems the code. No confirm
            // step follows.
            RunningApp.tap(again.findViewById(R.id.tv_exchange));
            RunningApp.waitUntil("the redeemed course", () -> RunningApp.texts(list).contains("水的旅行"));
            assertEquals("兑换成功", RunningApp.lastToast());
        }
    }

    /** The course grid's row that shows the course's name. */
    private static View courseRow(View list, String name) {
        // Only rows the grid currently has as children are searched. A course that is not laid out
        // fails with an AssertionError naming it.
        ViewGroup grid = list.findViewById(R.id.class_recycleView);
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (RunningApp.texts(grid.getChildAt(i)).contains(name)) {
                return grid.getChildAt(i);
            }
        }
        throw new AssertionError("no course " + name);
    }

    @Test
    public void aPinnedCourseComesFirstAFinishedOneIsMarked() throws Exception {
        // 林小星 also has 水的旅行, whose one video she has watched
        Path file = RunningApp.data(d -> {
            // Adds the second course unpinned (topFlag 0) for s1001, with its single resource
            // recorded as complete at 100.
            d.getAsJsonArray("onlineCourses").add(JsonParser.parseString("{\"appStudentId\": \"s1001\", \"courseId\": \"oc02\", \"courseUserId\": \"ocu08\", "
                    + "\"name\": \"水的旅行\", \"subject\": \"自然探究\", \"grade\": \"三年级\", \"gradeId\": \"3\", \"topFlag\": 0}"));
            d.getAsJsonObject("onlineCourseCatalog").add("progress", JsonParser.parseString("[{\"progressId\": \"op01\", \"appStudentId\": \"s1001\", "
                    + "\"courseId\": \"oc02\", \"courseResourceId\": \"ocr301\", \"completeStatus\": \"1\", \"progress\": \"100\"}]"));
        });
        try (RunningApp app = new RunningApp(file)) {
            MainActivity main = app.loginToMain();
            meTabOnlineCourses(main);
            View list = main.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof OnlineClassListFragment).findFirst().get().requireView();
            RunningApp.waitUntil("the finished course marked", () -> RunningApp.texts(list).contains("水的旅行")
                    && courseRow(list, "水的旅行").findViewById(R.id.iv_completion_1).getVisibility() == View.VISIBLE);
            // The unfinished course keeps its mark hidden. Before any pinning, the existing course
            // is listed first.
            assertEquals(View.GONE, courseRow(list, "趣味思维训练").findViewById(R.id.iv_completion_1).getVisibility());
            assertTrue(RunningApp.texts(list).indexOf("趣味思维训练") < RunningApp.texts(list).indexOf("水的旅行"));

            // Pinning the second course moves it ahead of the first in the list.
            RunningApp.tap(courseRow(list, "水的旅行").findViewById(R.id.iv_fix_top_1));
            RunningApp.waitUntil("the pinned course first", () -> RunningApp.texts(list).indexOf("水的旅行") < RunningApp.texts(list).indexOf("趣味思维训练"));
        }
    }
}
